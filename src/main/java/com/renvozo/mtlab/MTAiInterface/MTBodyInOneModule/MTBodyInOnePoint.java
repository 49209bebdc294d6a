/*
 * Holds one keypoint with its position, detection score and occlu_score. It clones itself deeply
 * by giving the copy its own PointF built from the x and y values, so moving a cloned point does
 * not move the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTBodyInOneModule;

import android.graphics.PointF;

import com.res.ANRTrace;

/**
 * 人体/皮肤 关键点数据结构
 */
public class MTBodyInOnePoint implements Cloneable {
    // 关键点
    public PointF point = null;
    // 关键点检测得分
    public float score = 0f;
    public float occlu_score = 0f;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48283);
        MTBodyInOnePoint cloneKeyPoint = (MTBodyInOnePoint) super.clone();
        if (null != cloneKeyPoint) {
            if (null != point) {
                cloneKeyPoint.point = new PointF(point.x, point.y);
            }
            cloneKeyPoint.score = score;
            cloneKeyPoint.occlu_score = occlu_score;
        }
        ANRTrace.a(48283);
        return cloneKeyPoint;
    }
}
