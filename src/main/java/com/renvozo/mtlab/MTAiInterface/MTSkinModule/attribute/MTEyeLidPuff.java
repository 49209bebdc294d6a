/*
 * Keeps the under-eye puffiness result for both eyes (an overall score and rank, a rank per eye, a
 * polygon outline list per eye and an image per eye) and makes deep copies of it. clone() takes
 * Object.clone()'s field-by-field copy, then rebuilds the left and right outline lists with fresh
 * PointF objects and swaps each non-null image for that image's own clone(). Left and right fields
 * are handled independently, so one side may be null while the other is copied.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * 眼部产品检测能力: 卧蚕检测能力 输出结构体
 *
 */
public class MTEyeLidPuff implements Cloneable {
    /**
     * 卧蚕整体严重程度(范围:0~1).
     */
    public float score = 0;
    /**
     * 卧蚕整体严重程度排名（0：最严重）
     */
    public int rank = 0;
    /**
     * 左眼卧蚕整体严重程度排名（0：最严重）
     */
    public int left_rank = 0;
    /**
     * 右眼卧蚕整体严重程度排名（0：最严重）
     */
    public int right_rank = 0;
    /**
     * 左眼卧蚕的多边形中的点集合.
     */
    public ArrayList<ArrayList<PointF>> left_path_points = null;
    /**
     * 右眼卧蚕的多边形中的点集合.
     */
    public ArrayList<ArrayList<PointF>> right_path_points = null;
    /**
     * 左眼卧蚕的二值图像(唯一).
     */
    public MTAiEngineImage left_mask = null;
    /**
     * 右眼卧蚕的二值图像(唯一).
     */
    public MTAiEngineImage right_mask = null;

    /**
     * 复制 MTEyeLidPuff 结构体
     *
     * @return 返回 MTEyeLidPuff 复制出来对象
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48236);
        // score and the three ranks are primitives, so this copy alone settles them.
        MTEyeLidPuff object = (MTEyeLidPuff) super.clone();
        if (object != null) {

            // Skipped when null or empty; an empty list then stays the same object in both
            // instances.
            if (null != left_path_points && left_path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> polygen_points = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < left_path_points.size(); i++) {
                    ArrayList<PointF> points = new ArrayList<PointF>();
                    ArrayList<PointF> polygen_pv = left_path_points.get(i);
                    for (int j = 0; j < polygen_pv.size(); j++) {
                        // Copying x and y into a new PointF keeps later edits of the copy's points
                        // away from the original; a null inner list or point stops the copy with
                        // NullPointerException.
                        PointF point = new PointF(polygen_pv.get(j).x, polygen_pv.get(j).y);
                        points.add(point);
                    }
                    polygen_points.add(points);
                }
                object.left_path_points = polygen_points;
            }

            // Mirrors the left side: a right outline of one polygon with 6 points yields one new
            // inner list of 6 new points.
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

            // Images are copied after the outlines; the order does not matter, since each field is
            // set on its own.
            if (null != left_mask)
                object.left_mask = (MTAiEngineImage) left_mask.clone();
            if (null != right_mask)
                object.right_mask = (MTAiEngineImage) right_mask.clone();
        }


        ANRTrace.a(48236);

        return object;
    }
}
