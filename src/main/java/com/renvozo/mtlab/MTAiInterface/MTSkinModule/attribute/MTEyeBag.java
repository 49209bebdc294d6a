/*
 * Holds left, right and total class and score values, along with a mask image and contour point
 * lists for each side. clone starts from super.clone, which copies every int. It then rebuilds the
 * two contour lists two levels deep and replaces each non-null mask with the result of
 * MTAiEngineImage.clone. The total values have no separate copy step and come from super.clone
 * alone.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * @info 眼袋
 */

public class MTEyeBag implements Cloneable {
    public int left_class;
    /**
     * Scores are ints here, not floats as in the other skin results.
     */
    public int left_score;
    public MTAiEngineImage left_mask;
    public ArrayList<ArrayList<PointF>> left_path_points;
    public int right_class;
    public int right_score;
    public MTAiEngineImage right_mask;
    public ArrayList<ArrayList<PointF>> right_path_points;
    public int total_class;
    public int total_score;


    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48344);
        MTEyeBag cloneMTEyBag = (MTEyeBag) super.clone();
        if (cloneMTEyBag != null){
            // For example, a left outline made of 2 contours with 10 points each yields 2 new
            // inner lists and 20 new PointF objects.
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
                cloneMTEyBag.left_path_points = leftPathPoints;
            }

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
                cloneMTEyBag.right_path_points = rightPathPoints;
            }

            // Masks are checked only for null; the cast assumes MTAiEngineImage.clone returns that
            // type.
            if (left_mask != null){
                cloneMTEyBag.left_mask = (MTAiEngineImage)left_mask.clone();
            }

            if (right_mask != null){
                cloneMTEyBag.right_mask = (MTAiEngineImage)right_mask.clone();
            }


        }
        // Closes the ANRTrace.e(48344) call made at the start, using the same number.
        ANRTrace.a(48344);
        return cloneMTEyBag;
    }
}
