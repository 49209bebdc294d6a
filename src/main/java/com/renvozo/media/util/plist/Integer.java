/*
 * Holds one plist int, 0 until set; booleans arrive as 1 or 0.
 */
package com.renvozo.media.util.plist;

/**
 * A plist integer.
 */
public class Integer extends PListObject {

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
