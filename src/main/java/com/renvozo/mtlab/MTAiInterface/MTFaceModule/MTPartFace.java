/*
 * Holds one face part's bounds, points and ID, and clone() gives a copy with its own RectF and a
 * new PointF for each point, so changing the copy's geometry leaves the original's untouched.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceModule;

import android.graphics.PointF;
import android.graphics.RectF;

public class MTPartFace implements Cloneable {
    public RectF Bounds;
    public PointF[] Points;
    public int ID;

    public MTPartFace() {
        super();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        MTPartFace cloneFace = (MTPartFace)super.clone();

        if(cloneFace == null) {
            return cloneFace;
        }
        // Bounds
        if(Bounds != null){
            cloneFace.Bounds = new RectF(Bounds);
        }
        // Points
        if(Points != null && Points.length > 0){
            PointF[] clonePoints = new PointF[Points.length];
            for(int i = 0;i<Points.length;i++){
                PointF pt = new PointF(Points[i].x,Points[i].y);
                clonePoints[i] = pt;
            }
            cloneFace.Points = clonePoints;
        }
        return cloneFace;
    }
}
