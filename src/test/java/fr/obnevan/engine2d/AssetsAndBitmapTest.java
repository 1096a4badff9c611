/*
 * Checks AssetsManager and Bitmap against a red 2 by 2 PNG that writeTexture saves under the
 * compiled test classes before any test runs. The asset tests load and list that file through
 * relative paths, including a folder whose name has a space. The Bitmap tests cover clearing,
 * pixel sharing with a wrapped image, copying raster bytes into arrays of various sizes, and
 * loading an image that does not exist.
 */
package fr.obnevan.engine2d;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class AssetsAndBitmapTest {

    /**
     * Writes a 2x2 red PNG into two folders of the test classpath, where the engine's class loader
     * finds it.
     */
    @BeforeAll
    public static void writeTexture() throws Exception
    {
        BufferedImage dot = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        Graphics g = dot.createGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 2, 2);
        g.dispose();
        for (String folder : new String[]{"assets", "game assets"}) {
            // The second folder, "game assets", checks that a space in the name survives the
            // URI-to-path conversion and the later lookup.
            Path assets = Path.of(AssetsAndBitmapTest.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve(folder);
            Files.createDirectories(assets);
            ImageIO.write(dot, "png", assets.resolve("dot.png").toFile());
        }
    }

    @Test
    public void loadsTexturesFromClasspath()
    {
        BufferedImage dot = AssetsManager.LoadTexture("assets/dot.png");
        assertEquals(2, dot.getWidth());
        // getRGB always answers in ARGB, so the opaque red pixel reads 0xFFFF0000 even though the
        // image was written without alpha.
        assertEquals(0xFFFF0000, dot.getRGB(1, 1));
        // A texture that does not exist gives null rather than an exception.
        assertNull(AssetsManager.LoadTexture("assets/none.png"));
    }

    @Test
    public void listsFolderFileOrNothing()
    {
        File[] folder = AssetsManager.FilesList("assets");
        // Listing a folder gives its entries; writeTexture puts only dot.png there, so exactly one
        // entry is expected.
        assertEquals(1, folder.length);
        assertEquals("dot.png", folder[0].getName());
        File[] file = AssetsManager.FilesList("assets/dot.png");
        assertEquals(1, file.length);
        // A path naming a single file gives a one-element array holding that file, equal to the
        // entry found by listing its folder. A path that does not exist gives null.
        assertEquals(folder[0], file[0]);
        assertNull(AssetsManager.FilesList("no/such/folder"));
        assertEquals("dot.png", AssetsManager.FilesList("game assets")[0].getName());
    }

    @Test
    public void clearFillsEveryPixelOpaque()
    {
        Bitmap bitmap = new Bitmap(3, 2, BufferedImage.TYPE_INT_ARGB);
        bitmap.clear(Color.BLUE);
        for (int y = 0; y < 2; y++)
            for (int x = 0; x < 3; x++)
                assertEquals(Color.BLUE.getRGB(), bitmap.getRGB(x, y));
        // clear forces full alpha: the int 0x00FF0000 has alpha zero, yet the pixel reads back as
        // 0xFFFF0000.
        bitmap.clear(0x00FF0000);
        assertEquals(0xFFFF0000, bitmap.getRGB(2, 1));
    }

    @Test
    public void wrapsSourceRaster()
    {
        BufferedImage source = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        Bitmap bitmap = new Bitmap(source);
        // The Bitmap and its source share one raster, so a write through either shows in the
        // other; getRGB adds full alpha, so 0x00FF00 reads as 0xFF00FF00.
        bitmap.setRGB(1, 0, 0x00FF00);
        assertEquals(0xFF00FF00, source.getRGB(1, 0));
        source.setRGB(0, 1, 0x0000FF);
        assertEquals(0xFF0000FF, bitmap.getRGB(0, 1));
    }

    @Test
    public void copiesBytesTruncatedOrNotAtAll()
    {
        Bitmap bitmap = new Bitmap(2, 2, BufferedImage.TYPE_BYTE_GRAY);
        bitmap.getRaster().setSamples(0, 0, 2, 2, 0, new int[]{1, 2, 3, 4});
        byte[] all = new byte[4];
        bitmap.copyToByteArray(all);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, all);
        byte[] part = new byte[3];
        // A three-byte target gets only the first three samples in row order, 1, 2, 3; the fourth
        // is dropped.
        bitmap.copyToByteArray(part);
        assertArrayEquals(new byte[]{1, 2, 3}, part);
        // A null target is accepted: the test passes only if no exception is thrown here.
        bitmap.copyToByteArray(null);
    }

    @Test
    public void loadImageGivesNullForMissingFile()
    {
        // A missing image file gives null rather than an exception, matching LoadTexture.
        assertNull(Bitmap.loadImage("no/such/image.png"));
    }
}
