/*
 * Holds a pupil-brightness result for both eyes: a success flag and score per eye, an overall
 * score and rank, and per-eye outlines of points. clone starts from the shallow copy made by
 * Object.clone and then rebuilds each non-empty outline list, so the copy shares no list or PointF
 * with the source.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.res.ANRTrace;

import java.util.ArrayList;

public class MTPupilBrightness implements Cloneable{

    public boolean left_success = false;
    public boolean right_success = false;
    public float score = 0;
    public float left_score;
    public float right_score;
    public int   rank     = 0;
    //瞳孔点
    public ArrayList<ArrayList<PointF>> left_path_points;
    public ArrayList<ArrayList<PointF>> right_path_points;

    public MTPupilBrightness(){
        left_score = 0;
        right_score = 0;
        left_path_points = null;
        right_path_points = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The begin and end calls wrap the copy with one matching id, the same pattern every clone
        // in these classes follows.
        ANRTrace.begin(48648);
        // super.clone copies references, so until they are replaced below both path fields still
        // point at this object's lists.
        MTPupilBrightness result = (MTPupilBrightness) super.clone();
        if(result != null) {
            // A null or empty list keeps the reference that super.clone copied; only a list with
            // at least one outline gets a new copy.
            if(left_path_points != null && left_path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> outlines = new ArrayList<>();
                for (int i = 0; i < left_path_points.size(); i ++) {
                    ArrayList<PointF> points = new ArrayList<>();
                    ArrayList<PointF> line = left_path_points.get(i);
                    for (int j = 0; j < line.size(); j++) {
                        // A new PointF built from x and y means moving a point in one object
                        // leaves the other unchanged; e.g. 2 outlines of 5 points give 10 new
                        // PointF.
                        points.add(new PointF(line.get(j).x, line.get(j).y));
                    }
                    outlines.add(points);
                }
                result.left_path_points = outlines;
            }
            if(right_path_points != null && right_path_points.size() > 0) {
                ArrayList<ArrayList<PointF>> outlines = new ArrayList<>();
                for (int i = 0; i < right_path_points.size(); i ++) {
                    ArrayList<PointF> points = new ArrayList<>();
                    ArrayList<PointF> line = right_path_points.get(i);
                    for (int j = 0; j < line.size(); j++) {
                        points.add(new PointF(line.get(j).x, line.get(j).y));
                    }
                    outlines.add(points);
                }
                result.right_path_points = outlines;
            }
        }
        ANRTrace.end(48648);
        return result;
    }
}
