package com.renvozo.library.renderkit.gl;

public class ImageReaderSurface {

    public void release() {
    }

    public void open() {
    }

    public void swapBuffers() {
    }
}
