/*
 * Keeps the forehead-wrinkle result (a polygon point list, an area ratio and a presence flag) and
 * makes deep copies of it: clone() takes Object.clone()'s copy and then rebuilds path_points with
 * new lists and PointF objects.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * 抬头纹结构体.
 *
 */
public class MTForeheadWrinkle implements Cloneable {

    /// 包含点位置信息
    public ArrayList<ArrayList<PointF>> path_points = null;
    /// 额头纹面积占全部面积的比例：（额头纹面积/全部面积）
    public float wrinkle_area_percent = 0;
    //是否存在抬头纹
    //true：存在抬头纹，false：不存在抬头纹.
    public boolean forehead_wrinkle = false;

    /**
     * 复制 MTForeheadWrinkle 结构体
     *
     * @return 返回 MTForeheadWrinkle 复制出来对象
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48635);
        MTForeheadWrinkle object = (MTForeheadWrinkle) super.clone();
        if (object != null) {
            // Null or empty lists are not rebuilt; an empty list stays the same object in the
            // original and the copy.
            if (null != path_points && path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < path_points.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = path_points.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        // Copying x and y into a fresh PointF keeps the copy independent; for
                        // example, one polygon of 4 points becomes one new list of 4 new points. A
                        // null entry throws NullPointerException.
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.path_points = polygen_points;
            }
        }

        ANRTrace.a(48635);

        return object;
    }
}
