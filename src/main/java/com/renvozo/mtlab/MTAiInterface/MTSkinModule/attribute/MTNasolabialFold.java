/*
 * Stores the nasolabial-fold result for both sides (presence flags, polygon outlines and area
 * percentages) and makes deep copies of it. clone() lets Object.clone() copy the flags and
 * percentages, then rebuilds the left and right outline lists with fresh lists and PointF objects,
 * each side on its own.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * 法令纹检测能力 输出结构体
 *
 */
public class MTNasolabialFold implements Cloneable {
    /**
     * 布尔值，true为有，false为无.
     */
    public boolean nasolabialfold_left = false;
    /**
     * 布尔值，true为有，false为无.
     */
    public boolean nasolabialfold_right = false;
    /**
     * 左法令纹contours中的点的集合.
     */
    public ArrayList<ArrayList<PointF>> left_path_points = null;
    /**
     * 右法令纹contours中的点的集合.
     */
    public ArrayList<ArrayList<PointF>> right_path_points = null;

    /**
     * 左法令纹面积百分比.
     */
    public float left_area_percent = 0;
    /**
     * 右法令纹面积百分比.
     */
    public float right_area_percent = 0;

    /**
     * Returns a copy whose outline lists and points are new objects, so editing them leaves this
     * instance unchanged; the flags and percentages are primitives and need no extra work.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48468);
        MTNasolabialFold object = (MTNasolabialFold) super.clone();
        if (object != null) {
            // A null or empty list is left as super.clone() set it, so an empty list object is
            // shared.
            if (null != left_path_points && left_path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < left_path_points.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = left_path_points.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        // A null inner list or point stops the copy with NullPointerException.
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.left_path_points = polygen_points;
            }
            // Same rebuild for the right side: two contours of 3 and 6 points give 9 new PointF
            // objects.
            if (null != right_path_points && right_path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < right_path_points.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = right_path_points.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.right_path_points = polygen_points;
            }
        }

        ANRTrace.a(48468);
        return object;
    }
}
