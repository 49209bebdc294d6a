package com.renvozo.media.tools.editor;

import android.media.MediaFormat;

/** A selected track's format as the extractor read it: its mime type and the codec format. */
public class TrackFormat {
    public String mimeType;
    private MediaFormat mediaFormat;

    /**
     * Leaves both fields null, so getMediaFormat returns null.
     */
    public TrackFormat() {
    }

    public TrackFormat(MediaFormat mediaFormat) {
        this.mediaFormat = mediaFormat;
        // The mime type is read once here. A null format throws at this line.
        this.mimeType = mediaFormat.getString(MediaFormat.KEY_MIME);
    }

    public MediaFormat getMediaFormat() {
        return mediaFormat;
    }
}
