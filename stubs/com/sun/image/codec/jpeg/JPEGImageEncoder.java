/*
 * REPLACEMENT for com.sun.image.codec.jpeg.JPEGImageEncoder, removed from the
 * JDK: writes a BufferedImage as JPEG through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes a BufferedImage as JPEG through javax.imageio at the param's quality.
 */
public class JPEGImageEncoder {
    OutputStream out;

    JPEGImageEncoder(OutputStream out) {
        this.out = out;
    }

    /**
     * Ignores the image, unlike the Sun codec, which fits the param to it.
     */
    public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage img) {
        return new JPEGEncodeParam();
    }

    public void encode(BufferedImage img, JPEGEncodeParam param) throws IOException {
        if (img.getColorModel().hasAlpha()) { // JPEG holds no alpha channel
            BufferedImage rgb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
            rgb.createGraphics().drawImage(img, 0, 0, java.awt.Color.WHITE, null);
            img = rgb;
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam p = writer.getDefaultWriteParam();
        p.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        p.setCompressionQuality(param.quality);
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            writer.write(null, new IIOImage(img, null, null), p);
        } finally {
            writer.dispose();
        }
    }
}
