/*
 * Wraps one int value set at construction; the constants hold 1 to 3, but any int is accepted.
 */
package com.elrovio.camera.fastcapture.model;

public class CaptureType {

    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    private int value;

    public CaptureType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
