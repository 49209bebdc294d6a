/*
 * Holds results for a left and a right side: a found flag, contour point lists and an area
 * percentage per side. clone lets super.clone copy the flags and percentages, then rebuilds the
 * left and right contour lists independently. When those lists are non-empty, the copy shares no
 * list or PointF with the original.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * @info 鱼尾纹
 */
public class MTCrowFeet implements Cloneable {
    /**
     * A side's flag and its path list are not kept in step here; clone copies each regardless of
     * the other.
     */
    public boolean crowfeet_left = false;
    public boolean crowfeet_right = false;
    public ArrayList<ArrayList<PointF>> left_path_points;
    public ArrayList<ArrayList<PointF>> right_path_points;
    public float left_area_percent = 0;
    public float right_area_percent = 0;


    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48435);
        MTCrowFeet cloneMTCrowFeet = (MTCrowFeet) super.clone();
        if (cloneMTCrowFeet != null){
            if (left_path_points != null && left_path_points.size() > 0){
                ArrayList<ArrayList<PointF>> leftPathPoints = new ArrayList<>();
                for (int jj = 0; jj < left_path_points.size(); ++jj){
                    ArrayList<PointF> temLefPoint = new ArrayList<>();
                    ArrayList<PointF> leftPoint = left_path_points.get(jj);
                    for (int ii = 0; ii < leftPoint.size(); ++ii){
                        temLefPoint.add(new PointF(leftPoint.get(ii).x, leftPoint.get(ii).y));
                    }
                    leftPathPoints.add(temLefPoint);
                }
                cloneMTCrowFeet.left_path_points = leftPathPoints;
            }

            // The right side repeats the left side's copy; a null or empty list is left shared,
            // and a null point throws NullPointerException.
            if (right_path_points != null && right_path_points.size() > 0){
                ArrayList<ArrayList<PointF>> rightPathPoints = new ArrayList<>();
                for (int jj = 0; jj < right_path_points.size(); ++jj){
                    ArrayList<PointF> temRightPoint = new ArrayList<>();
                    ArrayList<PointF> rightPointss = right_path_points.get(jj);
                    for (int ii = 0; ii < rightPointss.size(); ++ii){
                        temRightPoint.add(new PointF(rightPointss.get(ii).x, rightPointss.get(ii).y));
                    }
                    rightPathPoints.add(temRightPoint);
                }
                cloneMTCrowFeet.right_path_points = rightPathPoints;
            }
        }
        ANRTrace.a(48435);
        return cloneMTCrowFeet;
    }
}
