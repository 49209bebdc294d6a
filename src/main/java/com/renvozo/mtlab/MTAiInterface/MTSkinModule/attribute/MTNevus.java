/*
 * Keeps the mole result (a count, one RectF and one confidence per mole, an area percentage and a
 * score) and makes deep copies of it. clone() copies every RectF through RectF's copy constructor
 * and the confidence array with System.arraycopy, so the copy owns both arrays.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.RectF;

import com.res.ANRTrace;

/**
 * 痣点检测能力 坐标集合与概率
 *
 */
public class MTNevus implements Cloneable {
    /**
     * 痣点数.
     */
    public int nevus_count = 0;
    /**
     * 痣点矩形.
     */
    public RectF[] nevus_rects = null;

    /**
     * 痣点可信度（范围:0~1）.
     */
    public float[] nevus_rect_conf = null;
    /**
     * 痣点面积占比.
     */
    public float nevus_area_percent = 0;
    /**
     * 得分.
     */
    public float nevus_score = 0;


    /**
     * 复制 MTNevus 结构体
     *
     * @return 返回 MTNevus 复制出来对象
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48363);
        MTNevus object = (MTNevus) super.clone();
        if (object != null) {

            // Null or empty arrays are not copied; an empty array stays shared.
            if (null != nevus_rects && nevus_rects.length > 0) {

                RectF rectFS[] = new RectF[nevus_rects.length];
                for (int i = 0; i < nevus_rects.length; i++) {
                    // New RectF with the same edges, since RectF is mutable.
                    RectF rectF = new RectF(nevus_rects[i]);
                    rectFS[i] = rectF;
                }
                object.nevus_rects = rectFS;
            }

            if (null!=nevus_rect_conf && nevus_rect_conf.length > 0) {
                float floatS[] = new float[nevus_rect_conf.length];
                System.arraycopy(nevus_rect_conf, 0, floatS, 0, nevus_rect_conf.length);
                object.nevus_rect_conf = floatS;
            }
        }

        ANRTrace.a(48363);

        return object;
    }
}
