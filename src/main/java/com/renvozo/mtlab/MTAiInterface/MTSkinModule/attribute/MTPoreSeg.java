/*
 * Stores the pore segmentation result (counts, scores, areas, a mask image, two polygon point
 * lists and two primitive arrays) and makes deep copies of it. clone() lets Object.clone() copy
 * every field, then rebuilds pore_region and path_points point by point, copies score_datas and
 * pore_coarse_region with System.arraycopy, and replaces a non-null pore_mask with that image's
 * own clone(). The copy can then be changed without touching this instance's lists, points, arrays
 * or mask reference.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * 毛孔分割 输出结构体
 *
 */
public class MTPoreSeg implements Cloneable {
    /**
     * 毛孔数量.
     */
    public int pore_count = 0;
    /**
     * 毛孔的二值图像.
     */
    public MTAiEngineImage pore_mask = null;
    /**
     * 被判定为毛孔的点集.
     */
    public ArrayList<ArrayList<PointF>> pore_region = null;

    /**
     * 毛孔点集的得分.
     */
    public float pore_score = 0;
    /**
     * 粗毛孔区域.
     */
    public int[] pore_coarse_region = null;
    /**
     * 毛孔面积.
     */
    public float pore_area = 0;

    /**
     * 毛孔面积占总皮肤面积（不包括五官）的百分比.
     */
    public float pore_percent = 0;

    /**
     * 得分数据.
     */
    public float[] score_datas = null;
    /**
     * length = pore_count 中每一个元素存储毛孔的多边形中的点集合.
     */
    public ArrayList<ArrayList<PointF>> path_points = null;


    /**
     * 复制 MTPoreSeg 结构体
     *
     * @return 返回 MTPoreSeg 复制出来对象
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48153);

        MTPoreSeg object = (MTPoreSeg) super.clone();
        if (object != null) {
            // A null or empty list is not rebuilt, so an empty list stays shared; for example,
            // pore_region with 2 polygons of 3 and 4 points becomes a new outer list of two new
            // inner lists with 7 new PointF objects.
            if (null != pore_region && pore_region.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < pore_region.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = pore_region.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        // A null inner list or point throws NullPointerException here.
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.pore_region = polygen_points;

            }
            if (null != path_points && path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < path_points.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = path_points.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.path_points = polygen_points;
            }

            // Unlike the point lists, these arrays are copied whenever non-null, so even a
            // zero-length array gets its own new array.
            if (null != score_datas) {
                float[] floatS = new float[score_datas.length];
                System.arraycopy(score_datas, 0, floatS, 0, score_datas.length);
                object.score_datas = floatS;
            }

            if (null != pore_coarse_region) {
                int[] intS = new int[pore_coarse_region.length];
                System.arraycopy(pore_coarse_region, 0, intS, 0, pore_coarse_region.length);
                object.pore_coarse_region = intS;
            }

            // The mask goes last; each field is set independently, so the order of these steps
            // does not change the result.
            if (null != pore_mask)
                object.pore_mask = (MTAiEngineImage) pore_mask.clone();

        }

        ANRTrace.a(48153);

        return object;
    }

}
