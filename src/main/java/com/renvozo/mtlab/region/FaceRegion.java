/*
 * Holds an integer type and four edge values of a region. They are set together in the constructor
 * and then read or changed one at a time. top is set only in the constructor and has no getter or
 * setter here.
 */
package com.renvozo.mtlab.region;

import com.res.ANRTrace;

/**
 * 区域信息封装
 */
public class FaceRegion {
    //类型
    private int type;
    //左边距
    private int left;
    //底部距
    private int bottom;
    //右边距
    private int right;
    //顶部距
    private int top;

    /**
     * Arguments go in the order type, left, bottom, right, top. No check is made that the edges
     * are ordered, so any ints are stored as given.
     */
    public FaceRegion(int type, int left, int bottom, int right, int top){
        this.type = type;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
        this.top = top;
    }

    public int getType() {
        ANRTrace.e(56286);
        int type = this.type;
        ANRTrace.a(56286);
        return type;
    }

    public int getLeft() {
        ANRTrace.e(56288);
        int left = this.left;
        ANRTrace.a(56288);
        return left;
    }

    public int getRight() {
        ANRTrace.e(56292);
        int right = this.right;
        ANRTrace.a(56292);
        return right;
    }

    public int getBottom() {
        ANRTrace.e(56290);
        int bottom = this.bottom;
        ANRTrace.a(56290);
        return bottom;
    }

    public void setType(int type) {
        ANRTrace.e(56287);
        this.type = type;
        ANRTrace.a(56287);
    }

    public void setLeft(int left) {
        ANRTrace.e(56289);
        this.left = left;
        ANRTrace.a(56289);
    }

    public void setRight(int right) {
        ANRTrace.e(56293);
        this.right = right;
        ANRTrace.a(56293);
    }

    public void setBottom(int bottom) {
        ANRTrace.e(56291);
        this.bottom = bottom;
        ANRTrace.a(56291);
    }
}
