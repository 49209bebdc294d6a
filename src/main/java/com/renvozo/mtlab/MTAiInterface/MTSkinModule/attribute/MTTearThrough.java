/*
 * Holds an overall score and level, plus for each of the left and right sides a score, a presence
 * flag, a level, a probability, a mask image and contour point paths, all as public fields.
 * clone() takes Object.clone's shallow copy, which already duplicates the primitives, then gives
 * the clone its own path lists and points and replaces each non-null mask with its own clone.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

public class MTTearThrough implements Cloneable {
    public float score = 0.0f;
    public int level = 0;
    public float left_score = 0.0f;
    public boolean left_have = false;
    public int left_level = 0;
    public float left_prob = 0.0f;
    public MTAiEngineImage left_mask = null;
    public ArrayList<ArrayList<PointF>> left_path_points = null;
    public float right_score = 0.0f;
    public boolean right_have = false;
    public int right_level = 0;
    public float right_prob = 0.0f;
    public MTAiEngineImage right_mask = null;
    public ArrayList<ArrayList<PointF>> right_path_points = null;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // ANRTrace.e and ANRTrace.a bracket the method with the same id. An exception between them
        // skips the closing call.
        ANRTrace.e(48634);
        MTTearThrough tearThroughData = (MTTearThrough) super.clone();

        if (tearThroughData != null) {
            // Paths are copied two levels deep with a new PointF per point, so changing a point in
            // the clone leaves this object's points alone. An empty list keeps the shared
            // reference, and a null inner list or point throws NullPointerException.
            if (left_path_points != null && left_path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> left_path_points_copy = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < left_path_points.size(); i++) {
                    ArrayList<PointF> left_path_points_list_copy = new ArrayList<PointF>();
                    ArrayList<PointF> left_path_points_list = left_path_points.get(i);
                    for (int j = 0; j < left_path_points_list.size(); j++) {
                        PointF point = new PointF(left_path_points_list.get(j).x, left_path_points_list.get(j).y);
                        left_path_points_list_copy.add(point);
                    }
                    left_path_points_copy.add(left_path_points_list_copy);
                }
                tearThroughData.left_path_points = left_path_points_copy;
            }

            if (right_path_points != null && right_path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> right_path_points_copy = new ArrayList<ArrayList<PointF>>();
                for (int i = 0; i < right_path_points.size(); i++) {
                    ArrayList<PointF> right_path_points_list_copy = new ArrayList<PointF>();
                    ArrayList<PointF> right_path_points_list = right_path_points.get(i);
                    for (int j = 0; j < right_path_points_list.size(); j++) {
                        PointF point = new PointF(right_path_points_list.get(j).x, right_path_points_list.get(j).y);
                        right_path_points_list_copy.add(point);
                    }
                    right_path_points_copy.add(right_path_points_list_copy);
                }
                tearThroughData.right_path_points = right_path_points_copy;
            }

            // Masks are copied after the paths. The order has no effect, since each step reads
            // this object and writes only the clone. Each mask becomes whatever its own clone()
            // returns.
            if (left_mask != null) {
                tearThroughData.left_mask = (MTAiEngineImage) left_mask.clone();
            }

            if (right_mask != null) {
                tearThroughData.right_mask = (MTAiEngineImage) right_mask.clone();
            }
        }
        ANRTrace.a(48634);
        return (tearThroughData);
    }
}
