/*
 * Holds blackhead results (a count, an area percentage, rectangles and contour point lists) and
 * clones them so the copy shares no RectF or PointF with the original. super.clone copies the
 * count and the percentage; the contour lists are then rebuilt two levels deep and the rectangle
 * array element by element.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;
import android.graphics.RectF;

import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * @info 黑头
 */

public class MTBlackHead implements Cloneable {
    public int blackheads_count = 0;
    public RectF[] blackheads_rect;
    public ArrayList<ArrayList<PointF>> path_points;
    public float blackheads_area_percent = 0f;

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48485);
        MTBlackHead cloneMTBlackHead = (MTBlackHead) super.clone();
        if (cloneMTBlackHead != null){
            // Each contour gets a new list and each point a new PointF built from its x and y; a
            // null contour or a null point throws NullPointerException.
            if (path_points != null && path_points.size() > 0){
                ArrayList<ArrayList<PointF>> pathPoints = new ArrayList<>();
                for (int jj = 0; jj < path_points.size(); ++jj){
                    ArrayList<PointF> tempPoint = new ArrayList<>();
                    ArrayList<PointF> pathPointIn = path_points.get(jj);
                    for (int ii = 0; ii < pathPointIn.size(); ++ii){
                        tempPoint.add(new PointF(pathPointIn.get(ii).x, pathPointIn.get(ii).y));
                    }
                    pathPoints.add(tempPoint);
                }
                cloneMTBlackHead.path_points = pathPoints;
            }

            if (blackheads_rect != null && blackheads_rect.length > 0){
                RectF[] facesRect = new RectF[blackheads_rect.length];
                for (int ii = 0; ii < blackheads_rect.length; ++ii){
                    facesRect[ii] = new RectF(blackheads_rect[ii]);
                }
                cloneMTBlackHead.blackheads_rect = facesRect;
            }
        }
        ANRTrace.a(48485);
        return cloneMTBlackHead;
    }
}
