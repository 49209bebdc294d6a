/*
 * Pairs a sketch result with its run time. The clone replaces the sketch with its own deep copy
 * from MTCsketch.clone and leaves a null sketch as null.
 */
package com.renvozo.mtlab.MTAiInterface.MTCsketchModule;

import com.res.ANRTrace;

/**
 * 漫画素描分析结果集
 */

public class MTCsketchResult implements Cloneable {

    public  MTCsketch	csketch;//漫画素描图像，包含null情况

    /**
     * 分析运行时间<br>
     * 默认为 0f
     * */
    public  float	runTime;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48412);
        MTCsketchResult clone = (MTCsketchResult) super.clone();
        if (clone != null) {
            if (clone.csketch != null) {
                clone.csketch = (MTCsketch) clone.csketch.clone();
            }
        }
        ANRTrace.a(48412);
        return clone;
    }

}
