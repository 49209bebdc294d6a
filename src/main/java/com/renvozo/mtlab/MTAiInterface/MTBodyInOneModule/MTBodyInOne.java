/*
 * Holds one detected person: a whole-body box and its score, pose keypoints, contour points,
 * shoulder points, and a shoulder box with its score. It also gives a deep copy through clone. The
 * copy starts as a field-by-field copy from Object.clone. Each non-null box is then replaced with
 * a new RectF, and each non-empty point array with a new array of cloned MTBodyInOnePoint, so
 * editing the copy leaves the original untouched.
 */
package com.renvozo.mtlab.MTAiInterface.MTBodyInOneModule;

import android.graphics.RectF;

import com.res.ANRTrace;

/**
 * 单人人体识别数据结构
 */
public class MTBodyInOne implements Cloneable {
    // 整个人体的边界框
    public RectF box = null;
    // 整个人体的边界框得分
    public float box_score = 0;
    // 当前人体姿态 关键点位置信息
    public MTBodyInOnePoint[] pose;
    // 轮廓回归的返回结果
    public MTBodyInOnePoint[] contour;
    public MTBodyInOnePoint[] shoulder;
    public RectF shoulderBox = null;
    public float shoulderBoxScore = 0;

    /**
     * Null fields and empty arrays keep the reference set by super.clone, and sharing an empty
     * array is harmless because it holds no elements. The scores are primitives that super.clone
     * already copied, so assigning them again changes nothing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48199);
        MTBodyInOne cloneBody = (MTBodyInOne) super.clone();
        if (cloneBody != null) {
            if (null != box) {
                cloneBody.box = new RectF(box);
            }
            cloneBody.box_score = box_score;
            if (null != pose && pose.length > 0) {
                MTBodyInOnePoint[] tmpPose = new MTBodyInOnePoint[pose.length];
                for (int i = 0; i < pose.length; i++) {
                    tmpPose[i] = (MTBodyInOnePoint) pose[i].clone();
                }
                cloneBody.pose = tmpPose;
            }
            if (null != contour && contour.length > 0) {
                MTBodyInOnePoint[] tmpContour = new MTBodyInOnePoint[contour.length];
                for (int i = 0; i < contour.length; i++) {
                    tmpContour[i] = (MTBodyInOnePoint) contour[i].clone();
                }
                cloneBody.contour = tmpContour;
            }
            if (null != shoulder && shoulder.length > 0) {
                MTBodyInOnePoint[] tmpShoulder = new MTBodyInOnePoint[shoulder.length];
                for (int i = 0; i < shoulder.length; i++) {
                    tmpShoulder[i] = (MTBodyInOnePoint) shoulder[i].clone();
                }
                cloneBody.shoulder = tmpShoulder;
            }
            if (null != shoulderBox) {
                cloneBody.shoulderBox = new RectF(shoulderBox);
            }
            cloneBody.shoulderBoxScore = shoulderBoxScore;
        }
        ANRTrace.a(48199);
        return cloneBody;
    }
}
