/*
 * Input callbacks for mouse, wheel, focus and key events; Engine2D implements each as an empty
 * method, so a subclass overrides only the ones it needs.
 */
package fr.obnevan.engine2d.Interfaces;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

public interface IInput {

    void MouseClick(MouseEvent e);

    void MouseMove(MouseEvent e);

    void MouseDrag(MouseEvent e);

    void MouseEnter(MouseEvent e);

    void MouseLeave(MouseEvent e);

    void MouseWheel(MouseWheelEvent e);

    void MousePress(MouseEvent e);

    void MouseRelease(MouseEvent e);

    void FocusGained(FocusEvent e);

    void FocusLost(FocusEvent e);

    void KeyPressed(KeyEvent e);

    void KeyReleased(KeyEvent e);

    void KeyTyped(KeyEvent e);

}
