/*
 * Gives a frame's width, height and rotation to whoever reads it.
 */
package com.renvozo.library.preview.info.bitmap;

public interface FrameSource {

    int getWidth();

    int getHeight();

    int getRotation();
}
