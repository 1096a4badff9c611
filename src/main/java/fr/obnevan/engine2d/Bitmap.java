/*
 * Image type that can wrap an existing BufferedImage, decode images through ImageIO, fill itself
 * with one colour and export its raw bytes. The wrapping constructor shares the source raster, so
 * drawing on either image shows in both.
 */
package fr.obnevan.engine2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.awt.image.IndexColorModel;
import java.io.File;
import java.io.InputStream;
import java.util.Hashtable;

import javax.imageio.ImageIO;

public class Bitmap extends BufferedImage {

    /**
     * Properties go through a static helper because the arguments to super must be computed before
     * this exists.
     */
    public Bitmap(BufferedImage buffer)
    {
        super(buffer.getColorModel(),buffer.getRaster(),buffer.isAlphaPremultiplied(),Bitmap.getProperties(buffer));
    }

    public Bitmap(int width,int height,int imageType)
    {
        super(width,height,imageType);
    }

    /**
     * Returns null after printing the stack trace on failure; ImageIO.read also returns null when
     * no reader handles the format.
     */
    public static BufferedImage loadImage(String filename) {
        try {
            return ImageIO.read(new File(filename));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static BufferedImage loadImage(InputStream stream) {
        try {
            return ImageIO.read(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Bitmap(int width, int height, int imageType, IndexColorModel cm) {
        super(width, height, imageType, cm);
    }

    /**
     * Color(int) reads only the low 24 bits and makes the colour opaque, so 0xFF0000 fills the
     * image with red.
     */
    public void clear(int rgb)
    {
        clear(new Color(rgb));
    }

    public void clear(Color color)
    {
        Graphics g = createGraphics();
        g.setColor(color);
        g.fillRect(0,0,getWidth(),getHeight());
        g.dispose();
    }

    private static Hashtable<String,Object> getProperties(BufferedImage buffer)
    {
        Hashtable<String,Object> data = new Hashtable<String,Object>();
        String[] names = buffer.getPropertyNames();
        // getPropertyNames() returns null when the image has no properties
        if (names == null)
        {
            return data;
        }
        for(String propertie:names)
        {
            data.put(propertie,buffer.getProperty(propertie));
        }
        return data;
    }

    public Hashtable<String,Object> getProperties()
    {
        Hashtable<String,Object> data = new Hashtable<String,Object>();
        String[] names = this.getPropertyNames();
        if (names == null)
        {
            return data;
        }
        for(String propertie:names)
        {
            data.put(propertie,this.getProperty(propertie));
        }
        return data;
    }

    /**
     * Needs a byte-backed raster such as TYPE_3BYTE_BGR, otherwise the cast throws; a 4x4 BGR
     * image holds 48 bytes, and a 32-byte dest receives the first 32. A null dest copies nothing.
     */
    public void copyToByteArray(byte[] dest)
    {
        byte[] data = ((DataBufferByte) getRaster().getDataBuffer()).getData();
        if (dest != null)
        {
            System.arraycopy(data, 0, dest, 0, Math.min(data.length, dest.length));
        }
    }
}
