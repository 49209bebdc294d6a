/*
 * Holds a sensitive-skin result with a flag, score, area, a mask image and outlines of the
 * sensitive region. clone starts from Object.clone, then replaces the mask with the image's own
 * clone and rebuilds the outline lists point by point, so the copy's outlines share no list or
 * PointF with the source.
 */
package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.res.ANRTrace;

import java.util.ArrayList;

/*
 * 敏感肌检测结果类
 * 包含是否敏感肌、敏感度评分、敏感面积、敏感区域的路径点以及掩膜图片
 * */
public class MTSkinSensitivityFront implements Cloneable {

    //是否敏感肌
    public boolean isSensitive;

    //敏感分数
    public float sensitiveScore;

    //敏感面积
    public float sensitiveArea;

    //敏感面积掩膜图
    public MTAiEngineImage sensitiveMask;

    /**
     * Each inner list is one outline of PointF; the constructor does not set this field, so it
     * stays null until a caller fills it.
     */
    public ArrayList<ArrayList<PointF>> sensitivePath;


    public MTSkinSensitivityFront(){
        isSensitive = false;
        sensitiveScore = 0;
        sensitiveArea = 0;
        sensitiveMask = null;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.begin(48227);
        MTSkinSensitivityFront result = (MTSkinSensitivityFront) super.clone();
        // How deep the mask copy goes depends on MTAiEngineImage.clone; with a null mask the copy
        // keeps null.
        if(sensitiveMask != null) {
            result.sensitiveMask = (MTAiEngineImage) sensitiveMask.clone();
        }
        // A null or empty list keeps the reference from super.clone; e.g. one outline of 4 points
        // becomes one new list of 4 new PointF.
        if(sensitivePath != null && sensitivePath.size() > 0) {
            ArrayList<ArrayList<PointF>> pointFs = new ArrayList<>();
            for (int i = 0; i < sensitivePath.size(); i ++) {
                ArrayList<PointF> tempPointFs = new ArrayList<>();
                ArrayList<PointF> tempSensitive = sensitivePath.get(i);
                for (int j = 0; j < tempSensitive.size(); j++) {
                    tempPointFs.add(new PointF(tempSensitive.get(j).x, tempSensitive.get(j).y));
                }
                pointFs.add(tempPointFs);
            }
            result.sensitivePath = pointFs;
        }
        ANRTrace.end(48227);
        return result;
    }
}
