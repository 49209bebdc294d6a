/*
 * Describes one detected hand: bounds, a tracked point, a gesture code, a score and pose key
 * points. clone copies the fields and then replaces the rectangle, the point and each pose point
 * with new instances, so the copy can be edited without touching the source.
 */
package com.renvozo.mtlab.MTAiInterface.MTHandModule;

import android.graphics.PointF;
import android.graphics.RectF;

import com.res.ANRTrace;

public class MTHand implements Cloneable {
    public RectF handBounds; // for gesture
    public PointF handPoint; // for dynamic gesture
    public int gesture;
    public float score;
    public PointF[] handPosePoints; ///< Pose 关键点坐标

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48643);
        MTHand stRet = null;

        stRet = (MTHand) super.clone();
        if (stRet == null) {
            ANRTrace.a(48643);
            return stRet;
        }

        if (handBounds != null) {
            stRet.handBounds = new RectF(handBounds);
        }

        if (handPoint != null) {
            stRet.handPoint = new PointF(handPoint.x, handPoint.y);
        }

        // A non-empty handPosePoints array must not hold null entries, because the x and y of each
        // element are read.
        if (handPosePoints != null && handPosePoints.length > 0) {
            stRet.handPosePoints = new PointF[handPosePoints.length];
            for (int i = 0; i < handPosePoints.length; i++) {
                stRet.handPosePoints[i] = new PointF(handPosePoints[i].x, handPosePoints[i].y);
            }
        }

        ANRTrace.a(48643);
        return stRet;
    }
}
