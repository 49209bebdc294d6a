/*
 * Gathers the segmentation channels one frame can yield into one object: body, hair, skin, sky,
 * face contour, fine facial parts, head, cloth, multi-region, eyebrows, a general channel and
 * midasSegment, along with the processing time. Clone replaces each of the twenty-six non-null
 * MTSegment fields with that segment's own clone and rebuilds the eyebrow array element by
 * element. Fields that are null stay null in the copy.
 */
package com.renvozo.mtlab.MTAiInterface.MTSegmentModule;

import com.res.ANRTrace;

/**
 * 描述：RGBA8888分割测试结果
 */

public class MTSegmentResult implements Cloneable {
    /** 图像分割检测结略 START */
    public MTSegment  halfBodySegment;          // 上半身图像分割结果
    public MTSegment  wholeBodySegment;         // 全身图像分割结果
    public MTSegment  hairSegment;              // 头发图像分割结果
    public MTSegment  skinSegment;              // 皮肤图像分割结果
    public MTSegment  skySegment;               // 天空图像分割结果
    public MTSegment  cwSegment;                // 猫豚图像分割结果
    /** 图像分割检测结略 END */

    /** 脸部轮廓分割检测结略 START */
    public MTSegment  faceContourSkinSegment;               // 脸部轮廓皮肤区域分割结果
    public MTSegment  faceContourBackgroudSegment;               // 脸部轮廓背影区域分割结果
    /** 脸部轮廓分割检测结略 END */

    /** 脸部精细化分割检测结略 START */
    public MTSegment  facialBackgroundSegment;
    /**
     * Each facial field from facialBackgroundSegment to facialBeardSegment has its own branch in
     * clone. A new field added here needs a matching branch, or the copy will share that segment
     * with the source.
     */
    public MTSegment  facialFaceSkinSegment;
    public MTSegment  facialBrowSegment;
    public MTSegment  facialEyeSegment;
    public MTSegment  facialNoseSegment;
    public MTSegment  facialLipSegment;
    public MTSegment  facialTeethSegment;
    public MTSegment  facialPupillaSegment;
    public MTSegment  facialGlassesSegment;
    public MTSegment  facialBeardSegment;
    /** 脸部精细化分割检测结略 END */

    /** 人头图像分割结果 */
    public MTSegment  headSegment;               // 人头图像分割结果


    /**  衣服分割 */
    public MTSegment  clothSegment;                   // 衣服分割结果

    /** 多区域测试 START */
    public MTSegment  mutiBodySegment;
    /**
     * The four multi-region fields follow the same rule, with one clone branch each.
     */
    public MTSegment  mutiSkinSegment;
    public MTSegment  mutiHairSegment;
    public MTSegment  mutiClothSegment;            // 多区域分割结果
    /** 多区域测试 END */

    public MTBrowSegment[] browSegments;           // 眉毛分割结果

    /**
     * runTime is a primitive, so Object.clone already copies it and clone needs no branch for it.
     */
    public float      runTime;                  // 处理图像所用时间
    public MTSegment  segmentationSegment;      // 通用图像分割通道结果

    public MTSegment  midasSegment;

    /**
     * super.clone makes the shallow copy first. Each reference field is then overwritten with a
     * copy, so the clone's MTSegment objects are separate from this object's.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ANRTrace.e(48774);
        MTSegmentResult result = (MTSegmentResult) super.clone();
        if (null != result) {
            // Each branch skips a null source field, so the copy's field keeps the null that
            // Object.clone gave it.
            if (null != halfBodySegment) {
                result.halfBodySegment = (MTSegment) halfBodySegment.clone();
            }
            if (null != wholeBodySegment) {
                result.wholeBodySegment = (MTSegment) wholeBodySegment.clone();
            }
            if (null != hairSegment) {
                result.hairSegment = (MTSegment) hairSegment.clone();
            }
            if (null != skinSegment) {
                result.skinSegment = (MTSegment) skinSegment.clone();
            }
            if (null != skySegment) {
                result.skySegment = (MTSegment) skySegment.clone();
            }
            if (null != cwSegment) {
                result.cwSegment = (MTSegment) cwSegment.clone();
            }
            if (null != faceContourSkinSegment) {
                result.faceContourSkinSegment = (MTSegment) faceContourSkinSegment.clone();
            }
            if (null != faceContourBackgroudSegment) {
                result.faceContourBackgroudSegment = (MTSegment) faceContourBackgroudSegment.clone();
            }
            if (null != facialBackgroundSegment) {
                result.facialBackgroundSegment = (MTSegment) facialBackgroundSegment.clone();
            }
            if (null != facialFaceSkinSegment) {
                result.facialFaceSkinSegment = (MTSegment) facialFaceSkinSegment.clone();
            }
            if (null != facialBrowSegment) {
                result.facialBrowSegment = (MTSegment) facialBrowSegment.clone();
            }
            if (null != facialEyeSegment) {
                result.facialEyeSegment = (MTSegment) facialEyeSegment.clone();
            }
            if (null != facialNoseSegment) {
                result.facialNoseSegment = (MTSegment) facialNoseSegment.clone();
            }
            if (null != facialLipSegment) {
                result.facialLipSegment = (MTSegment) facialLipSegment.clone();
            }
            if (null != facialTeethSegment) {
                result.facialTeethSegment = (MTSegment) facialTeethSegment.clone();
            }
            if (null != facialPupillaSegment) {
                result.facialPupillaSegment = (MTSegment) facialPupillaSegment.clone();
            }
            if (null != facialGlassesSegment) {
                result.facialGlassesSegment = (MTSegment) facialGlassesSegment.clone();
            }
            if (null != facialBeardSegment) {
                result.facialBeardSegment = (MTSegment) facialBeardSegment.clone();
            }
            if (null != this.headSegment) {
                result.headSegment = (MTSegment) headSegment.clone();
            }
            // clothSegment and mutiClothSegment are separate fields, and each is cloned on its
            // own.
            if (null != clothSegment) {
                result.clothSegment = (MTSegment) clothSegment.clone();
            }
            if (null != mutiBodySegment) {
                result.mutiBodySegment = (MTSegment) mutiBodySegment.clone();
            }
            if (null != mutiSkinSegment) {
                result.mutiSkinSegment = (MTSegment) mutiSkinSegment.clone();
            }
            if (null != mutiHairSegment) {
                result.mutiHairSegment = (MTSegment) mutiHairSegment.clone();
            }
            if (null != mutiClothSegment) {
                result.mutiClothSegment = (MTSegment) mutiClothSegment.clone();
            }
            // A null or empty array stays shared. Otherwise every element must be non-null, since
            // it is cloned without a check. With two eyebrows, for example, the copy holds two new
            // MTBrowSegment objects.
            if (null != browSegments && browSegments.length > 0) {
                MTBrowSegment[] browinfos = new MTBrowSegment[browSegments.length];
                for(int i = 0; i< browSegments.length;++i){
                    browinfos[i] = (MTBrowSegment)browSegments[i].clone();
                }
                result.browSegments = browinfos;
            }
            // midasSegment and segmentationSegment are cloned after the eyebrow array. The order
            // has no effect, because each branch touches only its own field.
            if (null != midasSegment) {
                result.midasSegment = (MTSegment) midasSegment.clone();
            }
            if (null != segmentationSegment) {
                result.segmentationSegment = (MTSegment) segmentationSegment.clone();
            }
        }
        ANRTrace.a(48774);
        return result;
    }
}
