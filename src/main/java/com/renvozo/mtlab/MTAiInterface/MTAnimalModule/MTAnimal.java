/*
 * Describes one detected animal by its key points, bounding rectangle, confidence, ID and label,
 * and can make a deep copy of itself.
 */
package com.renvozo.mtlab.MTAiInterface.MTAnimalModule;

import android.graphics.PointF;
import android.graphics.RectF;

import com.res.ANRTrace;

public class MTAnimal implements Cloneable {
    public PointF[] animalPoints;   //动物关键点坐标
    public RectF animalBounds;      //动物在图像中的矩形区域
    public float score;             //动物置信度
    public int  ID;                 //动物ID
    public int  label;              //动物label

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.enter(48343);
        MTAnimal ret = (MTAnimal) super.clone();
        if(ret != null){
            if(animalBounds != null){
                // After super.clone(), ret.animalBounds still points at this object's RectF, so
                // building a new RectF from it gives the clone its own rectangle.
                ret.animalBounds = new RectF(ret.animalBounds);
            }
            if(animalPoints != null && animalPoints.length > 0){
                // Points are rebuilt from their x and y, so every element must be non-null; score,
                // ID and label are primitives that super.clone() has already copied.
                PointF[] tmp = new PointF[animalPoints.length];
                for(int i = 0, len = animalPoints.length; i < len; ++i){
                    tmp[i] = new PointF(animalPoints[i].x, animalPoints[i].y);
                }
                ret.animalPoints = tmp;
            }
        }
        ANRTrace.exit(48343);
        return ret;
    }
}
