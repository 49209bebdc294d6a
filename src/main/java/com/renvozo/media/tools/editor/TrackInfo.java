/*
 * Carries a track's mime type, which SampleExtractor.getTrackInfo fills in from the extractor's
 * format.
 */
package com.renvozo.media.tools.editor;

public class TrackInfo {
    public String mimeType;
}
