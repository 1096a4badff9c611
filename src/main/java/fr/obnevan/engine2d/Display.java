package fr.obnevan.engine2d;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/**
 * The window under Engine2D: a width x height canvas, a Bitmap back buffer that Draw paints on,
 * and the input listener registered on the canvas.
 */
public class Display {

    protected Canvas canvas = new Canvas();
    protected Bitmap bitmap;
    protected Input m_input = new Input();

    public Display(int width,int height,String title)
    {
        bitmap = new Bitmap(width,height,BufferedImage.TYPE_INT_RGB);
        canvas.setPreferredSize(new Dimension(width,height));
        canvas.addMouseListener(m_input);
        canvas.addMouseMotionListener(m_input);
        canvas.addMouseWheelListener(m_input);
        canvas.addFocusListener(m_input);
        canvas.addKeyListener(m_input);
        JFrame frame = new JFrame(title);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setResizable(false);
        frame.add(canvas);
        frame.pack();
        frame.setVisible(true);
        canvas.requestFocus();
    }

    /**
     * Shows the back buffer in the window.
     */
    public void Sync()
    {
        Graphics g = canvas.getGraphics();
        g.drawImage(bitmap,0,0,null);
        g.dispose();
        Toolkit.getDefaultToolkit().sync();
    }
}
