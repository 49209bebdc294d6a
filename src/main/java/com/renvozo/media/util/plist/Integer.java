package com.renvozo.media.util.plist;

public class Integer {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
