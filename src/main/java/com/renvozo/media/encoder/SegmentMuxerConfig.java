/*
 * Declares a public class that has no declared fields or methods.
 */
package com.renvozo.media.encoder;

public class SegmentMuxerConfig {
}
