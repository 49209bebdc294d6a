/*
 * Mutable holder for four float values, each read and written through its own getter and setter.
 */
package com.elrovio.beautyplus.util.bean;

import com.res.ANRTrace;

public class FloatQuad {
    /**
     * Fields are package-private, so code in this package can read or set them without the
     * accessors; all start at 0.
     */
    float first;
    float fourth;
    float second;
    float third;

    public float getFourth() {
        ANRTrace.e(30099);
        float f = this.fourth;
        ANRTrace.a(30099);
        return f;
    }

    public float getFirst() {
        ANRTrace.e(30093);
        float f = this.first;
        ANRTrace.a(30093);
        return f;
    }

    public float getSecond() {
        ANRTrace.e(30095);
        float f = this.second;
        ANRTrace.a(30095);
        return f;
    }

    public float getThird() {
        ANRTrace.e(30097);
        float f = this.third;
        ANRTrace.a(30097);
        return f;
    }

    public void setFourth(float f) {
        ANRTrace.e(30100);
        this.fourth = f;
        ANRTrace.a(30100);
    }

    public void setFirst(float f) {
        ANRTrace.e(30094);
        this.first = f;
        ANRTrace.a(30094);
    }

    public void setSecond(float f) {
        ANRTrace.e(30096);
        this.second = f;
        ANRTrace.a(30096);
    }

    public void setThird(float f) {
        ANRTrace.e(30098);
        this.third = f;
        ANRTrace.a(30098);
    }
}
