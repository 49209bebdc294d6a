package com.renvozo.media.util.plist;

public class Array {

    public int size() {
        return 0;
    }

    public Object get(int value) {
        return null;
    }
}
