/*
 * Accepts a text and an array of doubles in generate and returns at once, leaving both untouched.
 */
package com.renvozo.media.tools.editor;

public class ThumbnailGenerator {

    public void generate(String text, double[] doubles) {
    }
}
