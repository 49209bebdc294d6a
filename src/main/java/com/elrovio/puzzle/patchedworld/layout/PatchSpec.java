/*
 * Immutable labelled layout spec holding a width, a height and a count. The package-private
 * constructor takes label, count, width, height in that order, so instances such as
 * CropRatios.SQUARE come from this package.
 */
package com.elrovio.puzzle.patchedworld.layout;

public class PatchSpec {

    private final int width, height, count;
    private final String label;

    PatchSpec(String label, int count, int width, int height) {
        this.height = height;
        this.width = width;
        this.count = count;
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

}
