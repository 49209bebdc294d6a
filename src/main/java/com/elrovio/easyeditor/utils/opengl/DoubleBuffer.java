/*
 * Holds two equally sized textures and flips which one is current, so one can be drawn into while
 * the other is read. getCurrent and getOther always return different entries, and swap exchanges
 * them.
 */
package com.elrovio.easyeditor.utils.opengl;

/**
 * GLES Double Buffer
 */

public class DoubleBuffer {

    private FboEntity[] buffers = new FboEntity[2];
    private int index = 0;

    public DoubleBuffer(int w, int h) {
        buffers[0] = TextureHelper.createTexture(w, h);
        buffers[1] = TextureHelper.createTexture(w, h);
    }

    public void swap() {
        index = 1 - index;
    }

    public FboEntity getCurrent() {
        return buffers[index];
    }

    public int getBackBufferHeight() {
        // Always reads slot 1, whatever the swaps; both slots are created with the same size.
        return buffers[1] != null ? buffers[1].height : 0;
    }

    public FboEntity getOther() {
        return buffers[1 - index];
    }

    public int getFrontBufferWidth() {
        return buffers[0] != null ? buffers[0].width : 0;
    }

    public void releaseBuffers() {
        if (buffers[0] != null) buffers[0].release();
        if (buffers[1] != null) buffers[1].release();
    }
}
