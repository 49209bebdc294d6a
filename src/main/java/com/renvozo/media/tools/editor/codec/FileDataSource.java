package com.renvozo.media.tools.editor.codec;

/** A media file read from local storage; the listener, when given, hears nothing extra here. */
public class FileDataSource {
    /**
     * SampleExtractor.prepare passes this to MediaExtractor.setDataSource as it is.
     */
    private final String path;
    private final Object listener;

    public FileDataSource(String path, Object listener) {
        this.path = path;
        this.listener = listener;
    }

    public String getPath() {
        return path;
    }
}
