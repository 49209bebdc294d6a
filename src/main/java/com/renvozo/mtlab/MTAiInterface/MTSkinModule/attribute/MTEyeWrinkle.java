/*
 * Keeps the crow's-feet result for both eyes (per-eye polygon outlines, fine-line and wrinkle
 * flags and area percentages) and makes deep copies of it. clone() lets Object.clone() copy the
 * flags and percentages, then rebuilds both outline lists with new PointF objects so the copy and
 * the original share no points.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * 眼部产品检测能力: 鱼尾纹检测能力 输出结构体
 *
 */
public class MTEyeWrinkle implements Cloneable {


    /**
     * 左眼鱼尾纹的多边形中的点集合
     */
    public ArrayList<ArrayList<PointF>> left_path_points = null;
    /**
     * fineline_left and left_area_percent are primitives; only super.clone() copies them.
     */
    public boolean fineline_left = false;
    public float left_area_percent = 0;
    /**
     * 右眼鱼尾纹的多边形中的点集合
     */
    public ArrayList<ArrayList<PointF>> right_path_points = null;
    public boolean fineline_right = false;
    public float right_area_percent = 0;

    /**
     * Per-eye wrinkle flags, copied as they are by super.clone().
     */
    public boolean wrinkle_left = false;
    public boolean wrinkle_right = false;

    /**
     * 复制 MTEyeWrinkle 结构体
     *
     * @return 返回 MTEyeWrinkle 复制出来对象
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48649);
        MTEyeWrinkle object = (MTEyeWrinkle) super.clone();
        if (object != null) {

            // Null or empty lists are left as super.clone() set them, so an empty list stays
            // shared.
            if (null != left_path_points && left_path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < left_path_points.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = left_path_points.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        // A fresh PointF per point keeps the copy's coordinates independent; a
                        // null entry throws NullPointerException.
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.left_path_points = polygen_points;
            }

            // Right outline rebuilt the same way: three polygons of 2, 5 and 4 points give 11 new
            // points in three new lists.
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

        ANRTrace.a(48649);

        return object;
    }
}
