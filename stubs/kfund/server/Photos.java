/*
 * Stand-in for the app's web services (the real ASMX services can't be had): placeholder
 * employee photos made in code.
 */
package kfund.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import javax.imageio.ImageIO;

/** Solid-colour square PNGs, one colour per user. */
final class Photos {
    static final int SIZE = 96;

    private Photos() {}

    /** A SIZE x SIZE PNG in a colour taken from the name. */
    static byte[] png(String name) throws IOException {
        int h = name.toLowerCase(Locale.ROOT).hashCode();
        // mid-tone colours: each channel 64..191
        int rgb = ((64 + ((h >>> 16) & 0x7F)) << 16) | ((64 + ((h >>> 8) & 0x7F)) << 8) | (64 + (h & 0x7F));
        BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
