package com.elrovio.camera.data;

/**
 * Holds one inner value of the named type; getter and setter only.
 */
public class InnerHolder {
    com.renvozo.library.d.b.c_2.c_3 inner;

    public com.renvozo.library.d.b.c_2.c_3 getInner() {
        return inner;
    }

    public void setInner(com.renvozo.library.d.b.c_2.c_3 inner) {
        this.inner = inner;
    }
}
