/*
 * Stores the frown-line result between the brows (length, rank, score, area ratio, a mask image
 * and two polygon point lists) and makes deep copies of it. clone() takes Object.clone()'s shallow
 * copy, swaps a non-null mask for that image's own clone(), then rebuilds path_points and
 * bezier_path_points with new lists and PointF objects.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * 眉间纹检测 输出结构体.
 *
 */
public class MTEyebrowLine implements Cloneable {

    /**
     * 长度.
     */
    public float length = 0;
    /**
     * Severity rank, an int copied as it is by super.clone().
     */
    public int rank = 0;
    /**
     * 严重程度.
     */
    public float score = 0;
    /**
     * mask 图像.
     */
    public MTAiEngineImage mask = null;
    /**
     * 纹路中的点集合.
     */
    public ArrayList<ArrayList<PointF>> path_points = null;
    /**
     * 对应（path_points）点集合的贝塞尔点集合.
     */
    public ArrayList<ArrayList<PointF>> bezier_path_points = null;
    /**
     * 面积百分占比.
     */
    public float area_ratio = 0;

    /**
     * 复制 MTEyebrowLine 结构体
     *
     * @return 返回 MTEyebrowLine 复制出来对象
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48618);
        // Object.clone() never returns null, so the copy is used directly without a check.
        MTEyebrowLine object = (MTEyebrowLine) super.clone();
        if (null != mask)
            object.mask = (MTAiEngineImage) mask.clone();

        // Skipped when null or empty, leaving an empty list shared between both objects.
        if (null != path_points && path_points.size() > 0) {
            ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
            for (int i = 0; i < path_points.size(); i++) {
                ArrayList<PointF> points = new ArrayList<PointF>();
                ArrayList<PointF> polygen_pv = path_points.get(i);
                for (int j = 0; j < polygen_pv.size(); j++) {
                    // Each point is copied by value; a null inner list or point throws
                    // NullPointerException.
                    PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                    points.add(point);
                }
                polygen_points.add(points);
            }
            object.path_points = polygen_points;
        }


        // Same deep rebuild as path_points; the two lists are copied separately, so their sizes
        // need not match.
        if (null != bezier_path_points && bezier_path_points.size() > 0) {
            ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
            for (int i = 0; i < bezier_path_points.size(); i++) {
                ArrayList<PointF> points = new ArrayList<PointF>();
                ArrayList<PointF> polygen_pv = bezier_path_points.get(i);
                for (int j = 0; j < polygen_pv.size(); j++) {
                    PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                    points.add(point);
                }
                polygen_points.add(points);
            }
            object.bezier_path_points = polygen_points;
        }

        ANRTrace.a(48618);

        return object;
    }
}
