/*
 * Loads class-path resources, either decoding one into an image or listing the files at a path;
 * both return null rather than throwing on failure.
 */
package fr.obnevan.engine2d;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

public class AssetsManager {
    /**
     * Captured once when the class loads, so lookups use the context class loader of whichever
     * thread first touched this class.
     */
    static ClassLoader classloader = Thread.currentThread().getContextClassLoader();

    public static BufferedImage LoadTexture(String name) {
        try (InputStream inputstr = classloader.getResourceAsStream(name)) {
            if (inputstr == null)
            {
                return null;
            }
            return Bitmap.loadImage(inputstr);
        } catch (Exception e) {
            return null;
        }
    }

    public static File[] FilesList(String path)
    {
        try {
            Enumeration<URL> urls = classloader.getResources(path);
            if (!urls.hasMoreElements())
            {
                return null;
            }
            // Only the first match is used; File(URI) accepts only file: URIs, so a resource
            // packed inside a jar ends in the catch and returns null.
            File file = new File(urls.nextElement().toURI());
            if (file.isDirectory())
            {
                return file.listFiles();
            }
            else
                return new File[]{file};
        }catch (Exception e)
        {
            return null;
        }
    }
}
