/*
 * Holds blackhead results from the DL path: contour points, count, score, level, area and density
 * ratios, nose contour points and a mask image. clone rebuilds both point-list fields two levels
 * deep when they are non-empty and leaves everything else as super.clone copied it, so
 * blackheads_mask refers to the same MTAiEngineImage in both objects.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

public class MTBlackHeadDL implements Cloneable{
    public ArrayList<ArrayList<PointF>> path_points;    //黑头轮廓坐标
    public int blackheads_count = 0;                    //黑头数目
    public float blackheads_score = 0;                  //黑头分数
    public int blackheads_level = 0;                    //黑头等级
    public float blackheads_area_percent = 0f;          //黑头面积占比
    public float blackheads_Dense_ratio = 0f;           //黑头密集度
    /**
     * Nose contours use the same nesting as path_points: a list of contours, each a list of
     * points.
     */
    public ArrayList<ArrayList<PointF>> nose_contour_points;
    public MTAiEngineImage blackheads_mask = null; // 黑头掩码图

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48645);
        MTBlackHeadDL cloneMTBlackHeadDL = (MTBlackHeadDL) super.clone();
        if (cloneMTBlackHeadDL != null){
            // An empty outer list is not replaced, so both objects keep one list object; an empty
            // inner list does become a new empty list.
            if (path_points != null && path_points.size() > 0){
                ArrayList<ArrayList<PointF>> pathPointsDL = new ArrayList<>();
                for (int jj = 0; jj < path_points.size(); ++jj){
                    ArrayList<PointF> tempPoint = new ArrayList<>();
                    ArrayList<PointF> pathPointInDL = path_points.get(jj);
                    for (int ii = 0; ii < pathPointInDL.size(); ++ii){
                        tempPoint.add(new PointF(pathPointInDL.get(ii).x, pathPointInDL.get(ii).y));
                    }
                    pathPointsDL.add(tempPoint);
                }
                cloneMTBlackHeadDL.path_points = pathPointsDL;
            }

            // For example, a nose outline of one contour with 6 points produces one new inner list
            // and 6 new PointF objects.
            if (nose_contour_points != null && nose_contour_points.size() > 0){
                ArrayList<ArrayList<PointF>> noseContourPoints = new ArrayList<>();
                for (int jj = 0; jj < nose_contour_points.size(); ++jj){
                    ArrayList<PointF> tempPointDl = new ArrayList<>();
                    ArrayList<PointF> nosePointIn = nose_contour_points.get(jj);
                    for (int ii = 0; ii < nosePointIn.size(); ++ii){
                        tempPointDl.add(new PointF(nosePointIn.get(ii).x, nosePointIn.get(ii).y));
                    }
                    noseContourPoints.add(tempPointDl);
                }
                cloneMTBlackHeadDL.nose_contour_points = noseContourPoints;
            }
        }
        ANRTrace.a(48645);
        return cloneMTBlackHeadDL;
    }
}
