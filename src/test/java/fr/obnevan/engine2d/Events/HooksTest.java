/*
 * Tests Hooks with static handlers that record their calls in a shared list. reset empties that
 * list and Hooks.events before each test, so registrations from one test cannot fire in another.
 * The tests expect a hook added with the enum to fire when queued by its name string, a removed
 * hook to stop firing, and an id added again to replace its handler. They also expect a throwing
 * handler not to stop the others.
 */
package fr.obnevan.engine2d.Events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class HooksTest {

    static List<String> calls = new ArrayList<>();
    /**
     * One key event is reused for every queueEvent call; the handlers ignore its contents.
     */
    KeyEvent event = new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a');

    public static void first(KeyEvent e)
    {
        calls.add("first");
    }

    public static void second(KeyEvent e)
    {
        calls.add("second");
    }

    public static void fails(KeyEvent e)
    {
        throw new IllegalStateException("handler failure");
    }

    @BeforeEach
    public void reset()
    {
        calls.clear();
        Hooks.events.clear();
    }

    @Test
    public void enumAndNameShareHandlersUntilRemoved()
    {
        Hooks.Add(Hooks.Events.KeyPressed, "a", HooksTest.class, "first");
        Hooks.queueEvent("KeyPressed", event);
        assertEquals(List.of("first"), calls);

        Hooks.Remove(Hooks.Events.KeyPressed, "a");
        Hooks.queueEvent(Hooks.Events.KeyPressed, event);
        assertEquals(List.of("first"), calls);
    }

    @Test
    public void throwingHandlerSpareOthersAndRepeatedIdReplaces()
    {
        Hooks.Add("KeyPressed", "x", HooksTest.class, "fails");
        Hooks.Add("KeyPressed", "y", HooksTest.class, "first");
        Hooks.Add(Hooks.Events.KeyPressed, "y", HooksTest.class, "second");
        Hooks.queueEvent(Hooks.Events.KeyPressed, event);
        // Only "second" is recorded: "y" now points at second, so first never runs, and the
        // throwing "x" does not stop the other handler or fail the test.
        assertEquals(List.of("second"), calls);
    }
}
