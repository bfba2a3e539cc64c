// Stand-in for Minecraft's NativeImage (intermediary class_1011): pixels in a BufferedImage, colours as ABGR, PNG through javax.imageio.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class class_1011 implements AutoCloseable {
    final BufferedImage image;

    /**
     * useStb is ignored and the pixels live on the Java heap, so close() frees nothing.
     */
    public class_1011(int width, int height, boolean useStb) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }
    public int method_4307() { return image.getWidth(); }
    public int method_4323() { return image.getHeight(); }
    // ABGR to ARGB: red and blue exchanged
    public void method_4305(int x, int y, int abgr) { image.setRGB(x, y, abgr & 0xFF00FF00 | abgr >> 16 & 0xFF | (abgr & 0xFF) << 16); }
    public void method_4325(File file) throws IOException { ImageIO.write(image, "png", file); }

    public static class_1011 method_4309(InputStream in) throws IOException {
        BufferedImage read = ImageIO.read(in);
        if (read == null) throw new IOException("not an image");
        class_1011 img = new class_1011(read.getWidth(), read.getHeight(), false);
        img.image.createGraphics().drawImage(read, 0, 0, null);
        return img;
    }

    public byte[] method_24036() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Override
    public void close() { }
}
