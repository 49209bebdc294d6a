/*
 * Wraps an MTHeadScale effect. initHeadScale prepares it for a mode. updateFaceData passes the
 * single faceData object to RtEffectFaceUtil together with each detection result. drawFrame
 * renders a frame with the given strength multiplied by drawScale. setMode stores mode and
 * groupMode and sets the effect's group-photo value from them, so setFieMode only acts after
 * setMode has stored mode 3 with groupMode true. releaseHeadScale frees the effect, while
 * getHeadScale and getFaceData return the live field instances.
 */
package com.elrovio.camera.newrender.renderproxy;

import com.renvozo.core.MTRtEffectFaceData;
import com.renvozo.core.facelift.MTHeadScale;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.elrovio.beautyplus.face.RtEffectFaceUtil;

public class FaceScaleHelper {

    private static final String TAG = FaceScaleHelper.class.getSimpleName();

    /**
     * Multiplier applied to every drawFrame strength; with the default 1.5, a strength of 0.4
     * reaches the effect as 0.6.
     */
    private float drawScale = 1.5f;

    private MTHeadScale headScale = new MTHeadScale();

    private MTRtEffectFaceData faceData = new MTRtEffectFaceData();

    public static final int SCALE_MODE_0 = 0;
    public static final int SCALE_MODE_1 = 1;
    public static final int SCALE_MODE_2 = 2;
    public static final int SCALE_MODE_3 = 3;
    public static final int SCALE_MODE_4 = 4;
    public static final int SCALE_MODE_5 = 5;

    public static final short SCALE_TYPE_0 = 0;
    public static final short SCALE_TYPE_1 = 1;
    public static final short SCALE_TYPE_2 = 2;
    public static final short SCALE_TYPE_3 = 3;

    /**
     * 当前状态
     */
    private int mode;
    /**
     * 是否是合影
     */
    private boolean groupMode;

    /**
     * @param drawScale 绘制时与强度相乘的系数
     */
    public void setDrawScale(float drawScale) {
        this.drawScale = drawScale;
    }

    /**
     * 初始化
     */
    public void initHeadScale(int mode) {
        // The dense mesh is switched on before init() and only for mode 3; this method never
        // switches it off for other modes.
        if (mode == SCALE_MODE_3) {
            headScale.setDenseMesh(true);
        }
        headScale.init();
        headScale.setHeadScale(mode);
        this.mode = mode;
        // Every init starts outside group-photo mode, with weight 0 and group mode 0, matching
        // groupMode = false.
        headScale.setGroupParaWeight(0);
        headScale.setGroupfieMode(0);
        groupMode = false;
    }

    public void releaseHeadScale() {
        headScale.release();
    }

    public void updateFaceData(final MTFaceResult mtFaceData) {
        // A null result is logged and ignored, so faceData keeps whatever values it already held.
        if (mtFaceData == null) {
            Debug.debug(TAG, "mtFaceData == null");
            return;
        }
        RtEffectFaceUtil.fillRtEffectFaceData(faceData, mtFaceData);
    }

    /**
     * 绘制一帧
     *
     * @param inputFrameBuffer  输入图像的buffer
     * @param inputFrameWidth   输入图像的宽度
     * @param inputFrameHeight  输入图像的高度
     * @param outputFrameBuffer 输出的buffer
     * @param outputWidth       输出的宽度
     * @param outputHeight      输出的高度
     * @param isTrack           强度
     * @return 渲染完成的纹理
     */
    public int drawFrame(int inputFrameBuffer, int inputFrameWidth, int inputFrameHeight, int outputFrameBuffer,
                         int outputWidth, int outputHeight, final float isTrack) {

        // Logs the current drawScale on every frame before drawing.
        StringBuilder sb = new StringBuilder();
        sb.append(drawScale);
        sb.append("");
        Debug.debug("hwt", sb.toString());
        return headScale.drawFrame(inputFrameBuffer, inputFrameWidth, inputFrameHeight, outputFrameBuffer, outputWidth, outputHeight, isTrack * drawScale);
    }

    public void setSmartIntensity(final float intensity) {
        headScale.setSmartFaceIntensity(intensity);
    }

    public MTHeadScale getHeadScale() {
        return headScale;
    }

    public MTRtEffectFaceData getFaceData() {
        return faceData;
    }

    public int getFaceId() {
        return headScale.getFaceID();
    }

    public void setNeedFixFaceId(boolean fixFaceId) {
        headScale.setIsNeedFixFaceID(fixFaceId);
    }

    /**
     * 调整mode模式
     *
     * @param value     跟随 SCALE_MODE_常量
     * @param groupMode 是否是合影
     */
    public void setMode(int value, boolean groupMode) {
        headScale.setHeadScale(value);
        mode = value;
        // Group-photo value 1 is requested only for modes 0, 1 and 3 with groupMode true; any
        // other mode, or groupMode false, sets it to 0.
        if (groupMode && (value == SCALE_MODE_0 || value == SCALE_MODE_1 || value == SCALE_MODE_3)) {
            headScale.setGroupfieMode(1);
        } else {
            headScale.setGroupfieMode(0);
        }
        this.groupMode = groupMode;
    }

    public void setFieMode(boolean front) {
        // Only mode 3 in group mode switches between 2 (front) and 1; in every other state the
        // call does nothing.
        if (mode == SCALE_MODE_3 && groupMode) {
            headScale.setGroupfieMode(front ? 2 : 1);
        }
    }

}
