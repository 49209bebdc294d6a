/*
 * Holds one detected boundary line as an array of points; clone gives the copy new PointF objects,
 * so moving a point in the copy leaves the source unchanged.
 */
package com.renvozo.mtlab.MTAiInterface.MTSceneryBoundaryLineModule;

import android.graphics.PointF;

import com.res.ANRTrace;

/**
 * 边界线数据结构体类
 */
public class MTSceneryBoundaryLine implements Cloneable {
    public PointF[]     boundaryline;    // 返回全部检测边界线点位，单个边界线包含全部线上点

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48187);
        MTSceneryBoundaryLine info = (MTSceneryBoundaryLine) super.clone();
        // A null or empty array skips the copy, and the clone keeps the source's array reference.
        if (null != boundaryline && boundaryline.length > 0) {
            info.boundaryline = new PointF[boundaryline.length];
            for (int i = 0; i < boundaryline.length; ++i) {
                info.boundaryline[i] = new PointF(boundaryline[i].x,boundaryline[i].y);
            }
        }
        ANRTrace.a(48187);
        return info;
    }

}
