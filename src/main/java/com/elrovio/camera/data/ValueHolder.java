package com.elrovio.camera.data;

/**
 * Holds one value of the named type; getter and setter only.
 */
public class ValueHolder {
    private com.renvozo.library.d.b.f_2.b value;

    public com.renvozo.library.d.b.f_2.b getValue() {
        return value;
    }

    public void setValue(com.renvozo.library.d.b.f_2.b value) {
        this.value = value;
    }
}
