package com.renvozo.media.util.plist;

public class String {
    private Object value;

    public Object getValue() {
        return value;
    }
}
