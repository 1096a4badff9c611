/*
 * Base class for a game: the constructor sets itself as m_input's engine, registers with Time,
 * then blocks in run(), calling Init once and then Update and Draw in a loop until loop is false.
 * Subclasses override Init, Update, Draw and the input callbacks; Draw here keeps deltaTime and
 * the frame counters, so an override that skips super.Draw() leaves Time.getDeltaTime() unchanged.
 */
package fr.obnevan.engine2d;

import fr.obnevan.engine2d.Basics.Time;
import fr.obnevan.engine2d.Interfaces.IDrawCall;
import fr.obnevan.engine2d.Interfaces.IInput;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Scanner;

public class Engine2D extends Display implements IDrawCall, IInput {

    public Engine2D(int width,int height,String title)
    {
        super(width,height,title);
        m_input.engine = this;
        Time.SetEngineRef(this);
        // Field initializers have already run at this point, so the timestamps start before the
        // loop; the constructor returns only once the loop ends.
        run();
    }

    /**
     * -1 means no limit; frameRate and TPS map any value below 1 to -1.
     */
    private int framerate = -1;
    private int tps = -1;
    public long deltaTime = 0;
    private long deltaTimeEnd = time();
    private long startTime = time();
    private long temps = time();
    private double fps = 0;
    private double RFps = 0;
    private double TFps = 0;
    public double tpscount = 0;


    public double RealFpsCount()
    {
        return RFps;
    }

    public double TheoricalFpsCount()
    {
        return TFps;
    }

    /**
     * volatile so that disableLoop called from another thread is seen by the running loop.
     */
    public volatile boolean loop = true;

    public void disableLoop()
    {
        loop = false;
    }

    public void enableLoop()
    {
        loop = true;
    }

    private void run() {
        long tmpFrame = time();
        long tmpTPS = time();
        Init();
        // Update and Draw are throttled independently; -1 means unlimited
        while (loop) {
            if (tps > -1) {
                // Integer division: tps 60 gives a 16 ms interval, about 62 updates per second,
                // and any tps above 1000 gives 0 ms, so Update runs on every pass.
                if (time() - tmpTPS >= (1000 / tps)) {
                    Update();
                    tpscount++;
                    tmpTPS = time();
                }
            } else {
                Update();
                tpscount++;
            }
            if (framerate > -1) {
                if (time() - tmpFrame >= (1000 / framerate)) {
                    Draw();
                    Sync();
                    tmpFrame = time();
                }
            } else {
                Draw();
                Sync();
            }
        }
        // After the loop stops, one more Update, Draw and Sync run unconditionally.
        Update();
        Draw();
        Sync();
    }
    public void println(Object str)
    {
        System.out.println(str.toString());
    }

    public void print(Object str)
    {
        System.out.print(str.toString());
    }

    public Scanner read()
    {
        return new Scanner(System.in);
    }

    @Override
    public void Init()
    {

    }

    @Override
    public void Update()
    {

    }

    public long time()
    {
        return System.currentTimeMillis();
    }

    @Override
    public void Draw()
    {
        // Milliseconds since the previous Draw finished, or since construction on the first frame.
        deltaTime = time() - deltaTimeEnd;
        fps++;
        double dT = time() - temps;
        // Frames so far in the current window divided by its elapsed seconds: 30 frames after 500
        // ms gives 60.
        TFps = fps / (dT / 1000);
        // Once a window reaches 1000 ms, RFps keeps its frame count and a new window starts.
        if (time() - temps >= 1000) {
            RFps = fps;
            fps = 0;
            temps = time();
        }
        deltaTimeEnd = time();
    }

    public long runTime()
    {
        return (time() - startTime);
    }

    public void frameRate(int fps)
    {
        if (fps < 1) {framerate = -1;}
        else {framerate = fps;}
    }

    public void TPS(int tps)
    {
        if (tps < 1) {this.tps = -1;}
        else {this.tps = tps;}
    }

    public int getTPS()
    {
        return tps;
    }

    public double countTPS()
    {
        // Updates per second since the start: 60 updates over 1000 ms gives 60.
        return (tpscount / (runTime() / 1000.0));
    }

    public int getFrameRate()
    {
        return framerate;
    }

    public long frameTime()
    {
        // deltaTimeEnd is about the current time after a Draw, so subtracting the last delta gives
        // roughly the epoch-millisecond timestamp at which the previous Draw ended.
        return (deltaTimeEnd - deltaTime);
    }

    public void MouseClick(MouseEvent e)
    {

    }

    public void MouseMove(MouseEvent e)
    {

    }

    public void MouseDrag(MouseEvent e)
    {

    }

    public void MouseEnter(MouseEvent e)
    {

    }

    public void MouseLeave(MouseEvent e)
    {

    }

    public void MouseWheel(MouseWheelEvent e)
    {

    }

    public void MousePress(MouseEvent e)
    {

    }

    public void MouseRelease(MouseEvent e)
    {

    }

    public void FocusGained(FocusEvent e)
    {

    }

    public void FocusLost(FocusEvent e)
    {

    }

    public void KeyPressed(KeyEvent e)
    {

    }

    public void KeyReleased(KeyEvent e)
    {

    }

    public void KeyTyped(KeyEvent e)
    {

    }

}
