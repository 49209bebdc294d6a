/*
 * Carries the track format that SampleExtractor.readData fills in when it reports FORMAT_READ.
 */
package com.renvozo.media.tools.editor;

public class SampleHolder {
    public TrackFormat format;
}
