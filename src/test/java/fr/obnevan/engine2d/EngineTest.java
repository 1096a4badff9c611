/*
 * Builds real games as anonymous Engine2D subclasses. Because construction runs the whole loop,
 * each check happens inside an overridden callback or after the constructor returns, and Update
 * ends the loop by calling disableLoop. Results leave the anonymous classes through one-element
 * arrays or static fields, since captured locals must be effectively final. Every test disposes
 * its window afterwards, and all of them need a display; drawnBufferShowsInWindow also reads
 * screen pixels with Robot.
 */
package fr.obnevan.engine2d;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.obnevan.engine2d.Basics.Time;
import fr.obnevan.engine2d.Events.Hooks;

import java.awt.Color;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Games built the way a user builds one: a subclass of Engine2D whose constructor runs the loop.
 */
public class EngineTest {

    /**
     * Set by onClick when the MouseClicked hook "test" fires; later compared with the dispatched
     * event.
     */
    static MouseEvent hooked;
    /**
     * Counts calls to a handler whose hook is removed before any event is sent, so it must stay 0.
     */
    static int removedCalls;

    public static void onClick(MouseEvent e)
    {
        hooked = e;
    }

    public static void onClickRemoved(MouseEvent e)
    {
        removedCalls++;
    }

    /**
     * Disposes the frame that holds the game's canvas; by the time this runs the constructor has
     * returned, so the loop is already over.
     */
    static void close(Display game)
    {
        SwingUtilities.getWindowAncestor(game.canvas).dispose();
    }

    @Test
    public void windowOpensAndLoopRunsUntilDisabled()
    {
        StringBuilder log = new StringBuilder();
        JFrame[] frame = new JFrame[1];
        new Engine2D(120, 90, "loop test") {
            @Override
            public void Init()
            {
                log.append('I');
                // Init already sees a visible frame and a canvas of exactly the requested 120 by
                // 90 pixels.
                frame[0] = (JFrame) SwingUtilities.getWindowAncestor(canvas);
                assertTrue(frame[0].isShowing());
                assertEquals(120, canvas.getWidth());
                assertEquals(90, canvas.getHeight());
            }

            @Override
            public void Update()
            {
                log.append('U');
                if (log.chars().filter(c -> c == 'U').count() == 3) disableLoop();
            }

            @Override
            public void Draw()
            {
                log.append('D');
                super.Draw();
            }

            @Override
            public void Sync()
            {
                log.append('S');
                super.Sync();
            }
        };
        assertEquals("loop test", frame[0].getTitle());
        // disableLoop is called on the third Update, yet the expected log shows that tick
        // finishing with D and S and one more full U, D, S tick before the constructor returns.
        assertEquals("IUDSUDSUDSUDS", log.toString());
        frame[0].dispose();
    }

    @Test
    public void drawnBufferShowsInWindow() throws Exception
    {
        Color color = new Color(0x12, 0xA4, 0x56);
        Robot robot = new Robot();
        Color[] seen = new Color[1];
        close(new Engine2D(100, 80, "draw test") {
            @Override
            public void Init()
            {
                frameRate(30);
                TPS(10);
            }

            @Override
            public void Update()
            {
                // The point (50, 40) is the center of the 100 by 80 canvas, in screen coordinates.
                Point p = canvas.getLocationOnScreen();
                seen[0] = robot.getPixelColor(p.x + 50, p.y + 40);
                // Update polls the screen about ten times a second at TPS 10. After 5000 ms of
                // runTime it gives up, and the assertion below then fails with the last colour
                // seen.
                if (seen[0].equals(color) || runTime() > 5000) disableLoop();
            }

            @Override
            public void Draw()
            {
                bitmap.clear(color);
                super.Draw();
            }
        });
        assertEquals(color, seen[0]);
    }

    @Test
    public void deltaTimeIsLastFrameInSeconds()
    {
        Time.SetEngineRef(null);
        float[] delta = new float[2];
        close(new Engine2D(60, 40, "delta test") {
            @Override
            public void Update()
            {
                // tpscount 0 is the first Update, before any frame has been timed, so its delta
                // must be exactly 0.
                if (tpscount == 0) delta[1] = Time.getDeltaTime();
                if (tpscount == 3) {
                    delta[0] = Time.getDeltaTime();
                    disableLoop();
                }
            }

            @Override
            public void Draw()
            {
                // Each frame sleeps 30 ms, so the delta read at tpscount 3 must be at least 0.03
                // s. The upper bound of 1 s rejects a value given in milliseconds, which would
                // read as 30.
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                super.Draw();
            }
        });
        assertTrue(delta[0] >= 0.03f && delta[0] < 1f, "delta " + delta[0]);
        assertEquals(0f, delta[1]);
    }

    @Test
    public void ratesAreThrottledAndCountedPerSecond()
    {
        Engine2D game = new Engine2D(60, 40, "rate test") {
            @Override
            public void Init()
            {
                TPS(50);
                frameRate(25);
            }

            @Override
            public void Update()
            {
                // About 1.3 s of running lets a full one-second count finish at TPS 50 and a frame
                // rate of 25.
                if (runTime() > 1300) disableLoop();
            }
        };
        close(game);
        // The ranges, 25 to 55 ticks and 12 to 30 frames around the targets 50 and 25, leave room
        // for timer and scheduling jitter.
        assertTrue(game.countTPS() > 25 && game.countTPS() < 55, "tps " + game.countTPS());
        assertTrue(game.RealFpsCount() > 12 && game.RealFpsCount() < 30, "fps " + game.RealFpsCount());
        // A rate of 0 reads back as -1 from the matching getter.
        game.TPS(0);
        game.frameRate(0);
        assertEquals(-1, game.getTPS());
        assertEquals(-1, game.getFrameRate());
    }

    @Test
    public void consoleHelpersWriteAndRead()
    {
        Engine2D game = new Engine2D(60, 40, "console test") {
            @Override
            public void Update()
            {
                // Stopping at the first Update only yields a built game whose console helpers can
                // be called after its window closes.
                disableLoop();
            }
        };
        close(game);
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(captured, true));
            // The console streams are swapped for in-memory ones and restored in finally, so later
            // tests see the real console. print writes no line end, and println adds
            // System.lineSeparator.
            System.setIn(new ByteArrayInputStream("hello there\n".getBytes()));
            game.print("a");
            game.print(1);
            game.println("b");
            assertEquals("a1b" + System.lineSeparator(), captured.toString());
            assertEquals("hello there", game.read().nextLine());
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
    }

    @Test
    public void inputReachesGameAndHooks()
    {
        // Hooks outlive the game, so "test" is removed at the end. "removed" is added and dropped
        // at once to show that a removed hook never fires.
        Hooks.Add(Hooks.Events.MouseClicked, "test", EngineTest.class, "onClick");
        Hooks.Add(Hooks.Events.MouseClicked, "removed", EngineTest.class, "onClickRemoved");
        Hooks.Remove(Hooks.Events.MouseClicked, "removed");
        MouseEvent[] received = new MouseEvent[1];
        MouseEvent[] sent = new MouseEvent[1];
        close(new Engine2D(60, 40, "input test") {
            @Override
            public void Update()
            {
                // A synthetic click at (5, 7) dispatched on the canvas passes through Input, which
                // calls MouseClick and then queues the hook; both must receive this same object.
                sent[0] = new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 7, 1, false);
                canvas.dispatchEvent(sent[0]);
                disableLoop();
            }

            @Override
            public void MouseClick(MouseEvent e)
            {
                received[0] = e;
            }
        });
        Hooks.Remove(Hooks.Events.MouseClicked, "test");
        assertSame(sent[0], received[0]);
        assertSame(sent[0], hooked);
        assertEquals(0, removedCalls);
    }
}
