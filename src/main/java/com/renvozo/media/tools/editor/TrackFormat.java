package com.renvozo.media.tools.editor;

public class TrackFormat {
    public int mimeType;
    private int mediaFormat;

    public int getMediaFormat() {
        return mediaFormat;
    }
}
