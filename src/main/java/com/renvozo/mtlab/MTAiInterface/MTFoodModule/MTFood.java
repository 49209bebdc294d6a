/*
 * Holds one detected food item's type, score and bounding rectangle. clone gives the copy its own
 * RectF, so changing one object's bounds leaves the other's alone.
 */
package com.renvozo.mtlab.MTAiInterface.MTFoodModule;

import android.graphics.RectF;

import com.res.ANRTrace;

/**
 * 包含一张图片内全部检测到的Food元素的信息，
 */

public class MTFood implements Cloneable {
    /**
     * 美食种类
     */
    public int foodtype;

    /**
     * 美食的概率
     */
    public float score;

    /**
     * 美食的bound
     */
    public RectF foodBounds;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48189);
        MTFood food = (MTFood) super.clone();
        // The RectF copy constructor makes a separate rectangle; a null foodBounds stays null in
        // the copy.
        if (food != null && foodBounds != null) {
            food.foodBounds = new RectF(foodBounds);
        }
        ANRTrace.a(48189);
        return food;
    }
}
