/*
 * Forwards each mouse, wheel, focus and key event from the canvas first to the game's IInput
 * callback, then to Hooks.queueEvent under the matching Hooks.Events constant. All thirteen
 * listener methods follow the same three steps: drop the event while engine is null, call the
 * game, then queue the hook. Because the game is called first, its handler sees each event before
 * any hook does. If that handler throws, the hook for that event is never queued.
 */
package fr.obnevan.engine2d;

import fr.obnevan.engine2d.Events.Hooks;
import fr.obnevan.engine2d.Interfaces.IInput;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

/**
 * Hands each AWT event of the canvas to the game's IInput callback, then queues the matching hook.
 * Events that come before engine is set are dropped.
 */
public class Input implements MouseListener, MouseMotionListener, MouseWheelListener, FocusListener, KeyListener {

    /**
     * Public and never assigned in this class. Until other code sets it, every event is discarded
     * and reaches neither the game nor the hooks.
     */
    public IInput engine;

    @Override
    public void mouseClicked(MouseEvent e)
    {
        if (engine == null) return;
        engine.MouseClick(e);
        // Hooks get the very event object the game received; EngineTest checks this with
        // assertSame on a dispatched click.
        Hooks.queueEvent(Hooks.Events.MouseClicked,e);
    }

    @Override
    public void mouseMoved(MouseEvent e)
    {
        if (engine == null) return;
        engine.MouseMove(e);
        Hooks.queueEvent(Hooks.Events.MouseMoved,e);
    }

    @Override
    public void mouseDragged(MouseEvent e)
    {
        if (engine == null) return;
        engine.MouseDrag(e);
        Hooks.queueEvent(Hooks.Events.MouseDragged,e);
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent e)
    {
        if (engine == null) return;
        engine.MouseWheel(e);
        Hooks.queueEvent(Hooks.Events.MouseWheelMoved,e);
    }

    @Override
    public void mouseExited(MouseEvent e)
    {
        if (engine == null) return;
        engine.MouseLeave(e);
        Hooks.queueEvent(Hooks.Events.MouseExited,e);
    }

    @Override
    public void mouseEntered(MouseEvent e)
    {
        if (engine == null) return;
        engine.MouseEnter(e);
        Hooks.queueEvent(Hooks.Events.MouseEntered,e);
    }

    @Override
    public void mousePressed(MouseEvent e)
    {
        if (engine == null) return;
        engine.MousePress(e);
        Hooks.queueEvent(Hooks.Events.MousePressed,e);
    }

    @Override
    public void mouseReleased(MouseEvent e)
    {
        if (engine == null) return;
        engine.MouseRelease(e);
        Hooks.queueEvent(Hooks.Events.MouseReleased,e);
    }

    @Override
    public void focusGained(FocusEvent e)
    {
        if (engine == null) return;
        engine.FocusGained(e);
        Hooks.queueEvent(Hooks.Events.FocusGained,e);
    }

    @Override
    public void focusLost(FocusEvent e)
    {
        if (engine == null) return;
        engine.FocusLost(e);
        Hooks.queueEvent(Hooks.Events.FocusLost,e);
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        if (engine == null) return;
        engine.KeyPressed(e);
        Hooks.queueEvent(Hooks.Events.KeyPressed,e);
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
        if (engine == null) return;
        engine.KeyReleased(e);
        Hooks.queueEvent(Hooks.Events.KeyReleased,e);
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
        if (engine == null) return;
        engine.KeyTyped(e);
        // The constant for typed keys is KeyType, not KeyTyped, so hooks for typed keys have to be
        // registered under that name.
        Hooks.queueEvent(Hooks.Events.KeyType,e);
    }
}
