/*
 * Holds one eye-area spot result (count, severity rank and score, area ratio, two images and two
 * sets of polygon outlines) and makes deep copies of it. clone() first lets Object.clone() copy
 * every field, which duplicates the primitives but leaves the four reference fields pointing at
 * the original's objects. It then replaces each non-null image with that image's own clone() and
 * rebuilds each non-empty polygon list point by point, so edits to the copy's outlines never reach
 * the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * 眼部产品检测能力: 色斑探测能力 输出结构体
 *
 */
public class MTEyeFleck implements Cloneable {
    /**
     * 色斑数量.
     */
    public int count = 0;
    /**
     * 严重程度排序（0：最严重）
     */
    public int rank = 0;
    /**
     * 色斑的二值图像(唯一).
     */
    public MTAiEngineImage mask = null;
    /**
     * 色斑整体严重程度.
     */
    public float score = 0;
    /**
     * 色斑占脸部面积百分比(范围:0~1).
     */
    public float area_ratio = 0;
    /**
     * 色斑轮廓二值图像(唯一).
     */
    public MTAiEngineImage contour_mask = null;
    /**
     * 色斑轮廓下的多边形中的点集合.
     */
    public ArrayList<ArrayList<PointF>> contour_path_points = null;
    /**
     * 色斑的多边形中的点集合.
     */
    public ArrayList<ArrayList<PointF>> path_points = null;

    /**
     * 复制 MTEyeFleck 结构体
     *
     * @return 返回 MTEyeFleck 复制出来对象
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48411);
        // Shallow copy first; the steps below only overwrite references, so primitive fields such
        // as count and score need no further work.
        MTEyeFleck object = (MTEyeFleck) super.clone();
        if (object != null) {
            if (null != mask)
                object.mask = (MTAiEngineImage) mask.clone();
            if (null != contour_mask)
                object.contour_mask = (MTAiEngineImage) contour_mask.clone();

            // A null or empty list is left as super.clone() set it, so an empty list object stays
            // shared between the original and the copy.
            if (null != path_points && path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < path_points.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = path_points.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        // A new PointF per point is needed because PointF is mutable; copying only
                        // the lists would still share the points. Each inner list and each point
                        // must be non-null here, or this line throws NullPointerException.
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.path_points = polygen_points;
            }

            // Same rebuild as for path_points: two contours of 5 and 8 points give a new outer
            // list with two new inner lists and 13 new PointF objects.
            if (null != contour_path_points && contour_path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < contour_path_points.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = contour_path_points.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.contour_path_points = polygen_points;
            }
        }

        ANRTrace.a(48411);

        return object;
    }

}
