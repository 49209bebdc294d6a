package com.renvozo.media.util.plist;

/**
 * A plist string (also a real, a date or data, kept as their text).
 */
public class String extends PListObject {

    /**
     * null until setValue; the handler stores trimmed element text.
     */
    private java.lang.String value;

    public java.lang.String getValue() {
        return value;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }
}
