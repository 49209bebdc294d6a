package com.renvozo.media.tools.editor;

public class SampleBuffer {
    public int timeUs;
    public Object size;
    public Object flags;
    public Object data;

    public void ensureCapacity(int value) {
    }
}
