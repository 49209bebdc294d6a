/*
 * Static key-frame PTS lookup; getKeyFramePtsTimeList returns null for any text.
 */
package com.renvozo.media.tools.utils;

public class KeyFramePtsExtractor {

    public static long[] getKeyFramePtsTimeList(String text) {
        return null;
    }
}
