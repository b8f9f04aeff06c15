/*
 * REPLACEMENT for com.sun.image.codec.jpeg.JPEGEncodeParam, removed from the
 * JDK: the quality that javax.imageio's JPEG writer is given.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {
    float quality = 0.75f;

    public void setQuality(float quality, boolean forceBaseline) {
        this.quality = quality;
    }
}
