package com.renvozo.core.mtanchorgeneration;

public class MTAnchorGeneration {

    public void DetectMatch(byte[] bytes, int value, int value2, int value3, int value4) {
    }

    public void DetectAnchor(byte[] bytes, int value, int value2, int value3, int value4) {
    }
    public static int Parameters;

    public static class MTAnchorArray {
        public int size;
        public int anchor_point;
    }

    public static class MTAnchorMatchingResult {
        public boolean match_array;
    }
}
