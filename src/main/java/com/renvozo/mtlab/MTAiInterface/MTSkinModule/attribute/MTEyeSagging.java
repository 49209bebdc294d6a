/*
 * Stores the eye-bag result: an overall score and rank plus, for each eye, a score, a rank, three
 * float measures and two polygon point lists, and makes deep copies of it. clone() lets
 * Object.clone() copy every field, then rebuilds the four point lists (left_mask0, left_mask1,
 * right_mask0, right_mask1) so the copy owns its own lists and PointF objects. Despite their names
 * these four fields hold polygon point lists, not images.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * 眼部产品检测能力: 眼袋检测能力 输出结构体
 *
 */
public class MTEyeSagging implements Cloneable {
    /**
     * 严重程度
     */
    public float score = 0;
    /**
     * 严重程度排序（0：最严重）
     */
    public int rank = 0;

    /**
     * 左眼程度
     */
    public float left_score = 0;
    /**
     * 左眼严重程度排名（0：最严重）
     */
    public int left_rank = 0;
    /**
     * left_D1 to left_D3 are plain floats that super.clone() copies as they are; clone() does
     * nothing else with them.
     */
    public float left_D1 = 0;
    public float left_D2 = 0;
    public float left_D3 = 0;
    /**
     * Lists of polygons, each polygon a list of points; both are rebuilt with new lists and points
     * in clone().
     */
    public ArrayList<ArrayList<PointF>> left_mask0 = null;
    public ArrayList<ArrayList<PointF>> left_mask1 = null;
    /**
     * 右眼程度
     */
    public float right_score = 0;

    /**
     * 右眼严重程度排名（0：最严重）
     */
    public int right_rank = 0;
    /**
     * Right-eye counterparts of left_D1 to left_D3, copied only by super.clone().
     */
    public float right_D1 = 0;
    public float right_D2 = 0;
    public float right_D3 = 0;
    /**
     * Right-eye counterparts of left_mask0 and left_mask1, rebuilt in clone() the same way.
     */
    public ArrayList<ArrayList<PointF>> right_mask0 = null;
    public ArrayList<ArrayList<PointF>> right_mask1 = null;

    /**
     * 复制 MTEyeSagging 结构体
     *
     * @return 返回 MTEyeSagging 复制出来对象
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48427);
        // Shallow copy: every float and int is fully copied by this line, and only the four lists
        // are replaced below.
        MTEyeSagging object = (MTEyeSagging) super.clone();
        if (object != null) {
            // A null or empty list is not rebuilt, so an empty list stays shared with the
            // original.
            if (null != left_mask0 && left_mask0.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < left_mask0.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = left_mask0.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        // One new PointF per source point; a null inner list or point would throw
                        // NullPointerException here.
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.left_mask0 = polygen_points;
            }


            // For example, two polygons of 4 and 3 points become a new outer list holding two new
            // inner lists and 7 new points.
            if (null != left_mask1 && left_mask1.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < left_mask1.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = left_mask1.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.left_mask1 = polygen_points;
            }


            // The right-eye lists are rebuilt exactly like the left ones, each only when it is
            // non-null and non-empty.
            if (null != right_mask0 && right_mask0.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < right_mask0.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = right_mask0.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.right_mask0 = polygen_points;

            }
            if (null != right_mask1 && right_mask1.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < right_mask1.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = right_mask1.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.right_mask1 = polygen_points;

            }

        }

        ANRTrace.a(48427);

        return object;
    }
}
