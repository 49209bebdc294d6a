/*
 * Mutable holder for three int values, set together by the constructor and changed one at a time
 * through setters.
 */
package com.elrovio.beautyplus.util.bean;

import com.res.ANRTrace;

public class IntTriple {
    private int first;
    private int second;
    private int third;

    /**
     * Arguments are stored in order: i as first, i2 as second, i3 as third.
     */
    public IntTriple(int i, int i2, int i3) {
        this.first = i;
        this.second = i2;
        this.third = i3;
    }

    public int getFirst() {
        ANRTrace.e(34557);
        int i = this.first;
        ANRTrace.a(34557);
        return i;
    }

    public int getThird() {
        ANRTrace.e(34561);
        int i = this.third;
        ANRTrace.a(34561);
        return i;
    }

    public int getSecond() {
        ANRTrace.e(34559);
        int i = this.second;
        ANRTrace.a(34559);
        return i;
    }

    public void setFirst(int i) {
        ANRTrace.e(34558);
        this.first = i;
        ANRTrace.a(34558);
    }

    public void setThird(int i) {
        ANRTrace.e(34562);
        this.third = i;
        ANRTrace.a(34562);
    }

    public void setSecond(int i) {
        ANRTrace.e(34560);
        this.second = i;
        ANRTrace.a(34560);
    }
}
