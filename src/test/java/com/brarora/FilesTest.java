/*
 * Runs three library helpers against temporary directories. The helpers are a visit counter that
 * keeps its count in counter/count.txt and renders digit images, an image scaler that writes
 * scaled copies into a scalerT subfolder, and a registration check that must refuse a wrong code.
 * Each test makes its own temp directory, so the tests share no files. Two of them also read files
 * under src/main/webapp, so they must run from the project root.
 */
package com.brarora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarora.counter.Counter;
import com.brarora.image.ScaledImage;
import com.brarora.register.RegisterCode;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import org.junit.Test;

// The counter, scaled images and the registration check.
public class FilesTest {

    @Test
    public void counterAddsOneAndShowsEachDigit() throws Exception {
        File root = Files.createTempDirectory("webroot").toFile();
        new File(root, "counter").mkdir();
        // The count rises by one on each call: the first call on an empty folder shows 2 and the
        // next shows 3. The framed style wraps the digits in l and r images, and the prefix is
        // joined directly before counter/.
        assertEquals("<img src=\"/shop/counter/plain/2.png\">", Counter.getDigits(root.getPath(), "/shop/", "plain"));
        assertEquals("<img src=\"/shop/counter/framed/l.png\"><img src=\"/shop/counter/framed/3.png\">"
                + "<img src=\"/shop/counter/framed/r.png\">", Counter.getDigits(root.getPath(), "/shop/", "framed"));
        // After setCount 119, the next call shows 1, 2, 0 and writes "120", so getDigits adds one
        // before it renders and saves. An unknown style falls back to plain.
        Counter.setCount(root.getPath(), 119);
        assertEquals("<img src=\"/counter/plain/1.png\"><img src=\"/counter/plain/2.png\"><img src=\"/counter/plain/0.png\">",
                Counter.getDigits(root.getPath(), "/", "no-such-style"));
        assertEquals("120", new String(Files.readAllBytes(new File(root, "counter/count.txt").toPath())));
        // visitors at the same time each add one
        Runnable visitor = () -> {
            for (int i = 0; i < 50; i++)
                Counter.getDigits(root.getPath(), "/", "plain");
        };
        Thread other = new Thread(visitor);
        other.start();
        // Two threads make 50 calls each, so 120 + 100 = 220; any lost increment leaves a smaller
        // number and fails the test.
        visitor.run();
        other.join();
        assertEquals("220", new String(Files.readAllBytes(new File(root, "counter/count.txt").toPath())));
        // the web app ships an image for each digit of each style
        for (String style : new String[] {"plain", "framed"})
            for (int digit = 0; digit < 10; digit++)
                assertTrue(new File("src/main/webapp/counter/" + style + "/" + digit + ".png").exists());
    }

    @Test
    public void imagesAreScaledIntoScalerT() throws Exception {
        File root = Files.createTempDirectory("images").toFile();
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", new File(root, "pic.png"));
        // A 200 by 100 image at factor 0.5 gives 100 by 50; the return value is the path of the
        // copy relative to root.
        assertEquals("/scalerT/pic.png", ScaledImage.getFullName(root.getPath(), "pic.png", 0.5));
        BufferedImage half = ImageIO.read(new File(root, "scalerT/pic.png"));
        assertEquals(100, half.getWidth());
        assertEquals(50, half.getHeight());
        // The two-int form writes to the same scalerT/pic.png, overwriting the half-size copy;
        // only its height of 40 is checked.
        assertEquals("/scalerT/pic.png", ScaledImage.getFullName(root.getPath(), "pic.png", 40, 40));
        assertEquals(40, ImageIO.read(new File(root, "scalerT/pic.png")).getHeight());
        // a missing or unreadable image gives no name
        assertEquals("", ScaledImage.getFullName(root.getPath(), "none.png", 0.5));
        Files.write(new File(root, "text.png").toPath(), "text".getBytes());
        // A .png file that holds no image data also yields "".
        assertEquals("", ScaledImage.getFullName(root.getPath(), "text.png", 0.5));
        // a grey picture with alpha
        BufferedImage grey = new BufferedImage(new ComponentColorModel(ColorSpace.getInstance(ColorSpace.CS_GRAY), true, false,
                Transparency.TRANSLUCENT, DataBuffer.TYPE_BYTE), Raster.createInterleavedRaster(DataBuffer.TYPE_BYTE, 20, 10, 2, null), false, null);
        // A grey image with alpha, two bytes per pixel, 20 by 10; at factor 2.0 its copy must be
        // 40 wide.
        ImageIO.write(grey, "png", new File(root, "grey.png"));
        // Only the written file is checked, not the returned name.
        ScaledImage.getFullName(root.getPath(), "grey.png", 2.0);
        assertEquals(40, ImageIO.read(new File(root, "scalerT/grey.png")).getWidth());
    }

    @Test
    public void registrationRefusesAWrongCode() throws Exception {
        // A code in the four-group form that is expected not to match.
        String wrong = "FFFFFF-FFFFFF-FFFFFF-FFFFFF";
        assertFalse(RegisterCode.checkRegistration(wrong, "範例商店", "Example Shop", "12345678"));
        File context = Files.createTempDirectory("context").toFile();
        new File(context, "WEB-INF/initfile").mkdirs();
        // The project's RegisterInfo is copied into a temp WEB-INF/initfile so that the form
        // taking a context directory reads it from there.
        Files.copy(Paths.get("src/main/webapp/WEB-INF/initfile/RegisterInfo"), new File(context, "WEB-INF/initfile/RegisterInfo").toPath());
        assertFalse(RegisterCode.checkRegistration(context.getPath(), wrong, "範例商店", "Example Shop", "12345678"));
        // A refused check leaves no WEB-INF/classes folder in the context.
        assertFalse(new File(context, "WEB-INF/classes").exists());
        // locales returns the names for the key locale.names joined with semicolons.
        assertEquals("繁體中文;简体中文;English", RegisterCode.locales("locale.names"));
    }
}
