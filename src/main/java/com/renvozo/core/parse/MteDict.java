package com.renvozo.core.parse;

public class MteDict<T> {
    public Object keyValue;
    public static final int DICT_TYPE = 0;
    public Object key;

    public int size() {
        return 0;
    }

    public Object objectForIndex(int value) {
        return null;
    }

    public Object objectForKey(String text) {
        return null;
    }

    public String booleanValueForKey(String text) {
        return null;
    }

    public String intValueForKey(String text) {
        return null;
    }

    public String stringValueForKey(String text) {
        return null;
    }

    public MteDict dictForKey(String text) {
        return null;
    }

    public int indexOfKey(String text) {
        return 0;
    }

    public String keyForIndex(int value) {
        return null;
    }

    public float floatValueForIndex(int value) {
        return 0f;
    }

    public String stringValueForIndex(int value) {
        return null;
    }

    public String floatValueForKey(String text) {
        return null;
    }

    public Object type() {
        return null;
    }
}
