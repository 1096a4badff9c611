/*
 * Runs a window where an orange 40 by 40 square moves at 200 pixels per second while an arrow key
 * is held. The key callbacks pass each key code to arrow, which sets dx and dy to -1, 0 or 1.
 * Update scales these by the tick's delta time, and Draw paints the square at the truncated
 * position. main adds the click hook before building the game, because the constructor returns
 * only once the loop ends.
 */
import fr.obnevan.engine2d.Basics.Time;
import fr.obnevan.engine2d.Engine2D;
import fr.obnevan.engine2d.Events.Hooks;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * A square moved by the arrow keys; a hook prints each mouse click's position.
 */
public class Demo extends Engine2D {

    // No initializers: they would run only after the constructor's loop has ended.
    private float x;
    private float y;
    /**
     * Direction on each axis, always -1, 0 or 1; written from key events and read by Update.
     */
    private int dx;
    private int dy;

    public Demo(int width, int height, String title)
    {
        super(width, height, title);
    }

    public static void main(String[] args)
    {
        Hooks.Add(Hooks.Events.MouseClicked, "print", Demo.class, "clicked");
        new Demo(640, 480, "engine2d demo");
    }

    public static void clicked(MouseEvent e)
    {
        System.out.println("click at " + e.getX() + ", " + e.getY());
    }

    @Override
    public void Init()
    {
        x = 300;
        y = 220;
        frameRate(60);
        TPS(60);
    }

    @Override
    public void Update()
    {
        // For example, dx 1 with a 0.016 s delta adds 3.2 to x, so the speed stays 200 per second
        // at any tick rate.
        x += dx * 200 * Time.getDeltaTime();
        y += dy * 200 * Time.getDeltaTime();
    }

    @Override
    public void Draw()
    {
        bitmap.clear(Color.DARK_GRAY);
        Graphics g = bitmap.createGraphics();
        g.setColor(Color.ORANGE);
        g.fillRect((int) x, (int) y, 40, 40);
        g.dispose();
        super.Draw();
    }

    @Override
    public void KeyPressed(KeyEvent e)
    {
        arrow(e.getKeyCode(), 1);
    }

    @Override
    public void KeyReleased(KeyEvent e)
    {
        arrow(e.getKeyCode(), 0);
    }

    /**
     * on is 1 for a press and 0 for a release. A release on either key of an axis zeroes that
     * axis, so releasing right while left is still held stops the square.
     */
    private void arrow(int code, int on)
    {
        if (code == KeyEvent.VK_LEFT) dx = -on;
        if (code == KeyEvent.VK_RIGHT) dx = on;
        if (code == KeyEvent.VK_UP) dy = -on;
        if (code == KeyEvent.VK_DOWN) dy = on;
    }
}
