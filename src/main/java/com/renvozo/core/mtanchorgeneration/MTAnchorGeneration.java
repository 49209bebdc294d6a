package com.renvozo.core.mtanchorgeneration;

public class MTAnchorGeneration {
    public static int Parameters;

    public void DetectMatch(byte[] bytes, int value, int value2, int value3, int value4) {
    }

    public void DetectAnchor(byte[] bytes, int value, int value2, int value3, int value4) {
    }
}
