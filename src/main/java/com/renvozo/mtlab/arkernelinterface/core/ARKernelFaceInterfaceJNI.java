package com.renvozo.mtlab.arkernelinterface.core;

import android.graphics.RectF;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

/**
 * <pre>
 *   ARKernelFaceInterfaceJNI 人脸信息类，定义要传入的人脸信息是否传入
 * </pre>
 */

public class ARKernelFaceInterfaceJNI extends ARKernelBaseDataInterfaceClass {
    /**
     * Sentinel face ID value shared with callers, for a face with no valid ID.
     */
    public static final int InvalidFaceID = -1;

    /**
     * Creates a native instance only if nativeInstance is still 0 once the superclass constructor
     * has run. This avoids leaking a second native object when the base class has already bound
     * one.
     */
    public ARKernelFaceInterfaceJNI() {
        // 尚未绑定native实例时才创建
        if (nativeInstance == 0L) {
            nativeInstance = nativeCreateInstance();
        }
    }

    /**
     * Wraps an existing native handle without creating one. This wrapper then calls
     * nativeDestroyInstance on that handle in finalize, so the caller must not free it elsewhere.
     */
    public ARKernelFaceInterfaceJNI(
            long handle) {
        // The handle is stored as given, with no check, so a zero handle is passed straight to
        // every native call.
        nativeInstance = handle;
    }

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long handle);

    private native void nativeReset(long handle);

    private native void nativeSetFaceCount(long handle, int faceCount);

    private native int nativeGetFaceCount(long handle);

    private native void nativeSetFaceID(long handle, int index, int faceID);

    private native int nativeGetFaceID(long handle, int index);

    private native void nativeSetFaceRect(long handle, int index, float left, float top, float right, float bottom);

    private native float[] nativeGetFaceRect(long handle, int index);

    private native void nativeSetLeftEarPointCount2D(long handle, int index, int pointCount);

    private native int nativeGetLeftEarPointCount2D(long handle, int index);

    private native void nativeSetLeftEarLandmark2D(long handle, int index, float[] pointArray);

    private native float[] nativeGetLeftEarLandmark2D(long handle, int index);

    private native void nativeSetRightEarPointCount2D(long handle, int index, int pointCount);

    private native int nativeGetRightEarPointCount2D(long handle, int index);

    private native void nativeSetRightEarLandmark2D(long handle, int index, float[] pointArray);

    private native float[] nativeGetRightEarLandmark2D(long handle, int index);

    private native void nativeSetPointCount2D(long handle, int index, int pointCount);

    private native int nativeGetPointCount2D(long handle, int index);

    private native void nativeSetFacialLandmark2D(long handle, int index, float[] pointArray);

    private native float[] nativeGetFacialLandmark2D(long handle, int index);

    private native void nativeSetFacialLandmark2DVisible(long handle, int index, float[] pointArray);

    private native float[] nativeGetFacialLandmark2DVisible(long handle, int index);

    private native void nativeSetGender(long handle, int index, int gender);

    private native int nativeGetGender(long handle, int index);

    private native void nativeSetAge(long handle, int index, int age);

    private native int nativeGetAge(long handle, int index);

    private native void nativeSetPosEstimate(long handle, int index, float estimate00, float estimate01, float estimate02, float estimate10, float estimate11, float estimate12);

    private native float[] nativeGetPosEstimate(long handle, int index);

    private native void nativeSetNeckRect(long handle, int index, float left, float top, float right, float bottom);

    private native float[] nativeGetNeckRect(long handle, int index);

    private native void nativeSetNeckPoints(long handle, int index, float[] pointArray);

    private native float[] nativeGetNeckPoints(long handle, int index);

    private native void nativeSetHeadPoints(long handle, int index, float[] pointArray);

    private native float[] nativeGetHeadPoints(long handle, int index);

    private native void nativeSetFaceEmotionFactor(long handle, int index, float[] emotionArray);

    private native float[] nativeGetFaceEmotionFactor(long handle, int index);

    private native void nativeSetFacialInterPoint(long handle, int index, float[] interPoint);

    private native float[] nativeGetFacialInterPoint(long handle, int index);

    private native void nativeSetSegmentMouthMaskInfo(long handle, int index, ByteBuffer maskArray32, int maskLength, int maskWidth, float[] trans,
                                                      int inverseMatch, int format, int maskRotate);

    private native void nativeSetSegmentFaceMaskInfo(long handle, int index, ByteBuffer maskArray32, int maskLength, int maskWidth, float[] trans,
                                                     int inverseMatch, int format, int maskRotate);

    private native void nativeSetLeftEyeMask(long handle, int index, ByteBuffer maskArray32, ByteBuffer weightArray, ByteBuffer hairWeightArray,
                                             int ldpUsed, int outScale, int outShiftX, int outShiftY);

    private native void nativeSetRightEyeMask(long handle, int index, ByteBuffer maskArray32, ByteBuffer weightArray, ByteBuffer hairWeightArray,
                                              int ldpUsed, int outScale, int outShiftX, int outShiftY);

    private native void nativeSetEyeLid(long handle, int index, int leftEye, int rightEye);

    private native void nativeSetPostureInfo(long handle, int index, float[] pmvData, float[] normData, float[] projData, float[] vertexData,
                                             float[] inverseData, float[] vertexCorData, float[] texCorData);

    private native void nativeSetExpressionInfo(long handle, int index, int expWeightSize, long expWeightVector1, int expSize,
                                                long expWeightVector2Array);

    private native void nativeSetExpressionInfoByteBuffer(long handle, int index, ByteBuffer expWeightVector1, ByteBuffer expWeightVector2Array);

    private native void nativeSetMeshInfo(long handle, int index, int vertexArrayLen, long verticesArraySize, long texcoordsArraySize,
                                          long indicesArraySize, int indicesLen, long normalsArraySize);

    private native void nativeSetMeshInfoByteBuffer(long handle, int index, ByteBuffer verticesArray, ByteBuffer texcoordsArray,
                                                    ByteBuffer indicesArray, ByteBuffer normalsArray);

    /**
     * Clears all per-face data held by the native instance. Per-face setters called after this
     * presumably need the face count set again first.
     */
    @Override
    public void reset() {
        // Every public method wraps its native call in ANRTrace.e and ANRTrace.a with the same
        // number. Each method has its own number, and a new method needs a new pair that is closed
        // on every return path.
        ANRTrace.e(59101);
        nativeReset(nativeInstance);
        ANRTrace.a(59101);
    }

    /**
     * <pre>
     *   SetFaceCount 设置人脸个数，根据实际输入的人脸个数进行设置
     * </pre>
     *
     * @param count 人脸个数
     */
    public void setFaceCount(int count) {
        ANRTrace.e(59102);
        nativeSetFaceCount(nativeInstance, count);
        ANRTrace.a(59102);
    }

    /**
     * <pre>
     *   GetFaceCount 获取人脸的个数
     * </pre>
     *
     * @return 当前的人脸个数
     */
    public int getFaceCount() {
        ANRTrace.e(59103);
        int result = nativeGetFaceCount(nativeInstance);
        ANRTrace.a(59103);
        return result;
    }

    /**
     * <pre>
     *   SetFaceID 设置人脸ID，设置第index个人脸的人脸ID
     * </pre>
     *
     * @param index  人脸索引
     * @param faceID 人脸的ID
     */
    public void setFaceID(int index, int faceID) {
        ANRTrace.e(59104);
        nativeSetFaceID(nativeInstance, index, faceID);
        ANRTrace.a(59104);
    }

    /**
     * <pre>
     *   GetFaceID 获取人脸ID，获取第index个人脸的人脸ID
     * </pre>
     *
     * @param index 第index个人脸
     * @return 返回第index个人脸的ID
     */
    public int getFaceID(int index) {
        ANRTrace.e(59105);
        int result = nativeGetFaceID(nativeInstance, index);
        ANRTrace.a(59105);
        return result;
    }

    /**
     * <pre>
     *   SetFaceRect 给集合中添加第index个人脸矩形
     * </pre>
     *
     * @param index  人脸索引（>=0）
     * @param left   人脸Rect 人脸区域的左边界
     * @param top    人脸Rect 人脸区域的上边界
     * @param right  人脸Rect 人脸区域的右边界
     * @param bottom 人脸Rect 人脸区域的下边界
     */
    public void setFaceRect(int index, float left, float top, float right, float bottom) {
        ANRTrace.e(59106);
        nativeSetFaceRect(nativeInstance, index, left, top, right, bottom);
        ANRTrace.a(59106);
    }

    /**
     * <pre>
     *  GetFaceRect 返回第index个人脸矩形
     * </pre>
     *
     * @param index 返回第index个人脸矩形
     * @return 返回第index个人脸矩形，数据不足4个值时返回null
     */
    public RectF getFaceRect(int index) {
        ANRTrace.e(59107);
        float[] rectRaw = nativeGetFaceRect(nativeInstance, index);
        // Only an array of exactly four values is read as left, top, right, bottom. Any other
        // length gives null, so callers must check for null. A null array from the native side
        // would throw here before the closing trace mark is written.
        if (rectRaw.length == 4) {
            // The closing trace mark comes before each return so that the 59107 entry and exit
            // pair stay balanced on both paths.
            ANRTrace.a(59107);
            return new RectF(rectRaw[0], rectRaw[1], rectRaw[2], rectRaw[3]);
        } else {
            ANRTrace.a(59107);
            return null;
        }
    }

    /**
     * <pre>
     * 设置第index个人脸使用的左耳关键点个数
     * </pre>
     *
     * @param index      第index个人脸
     * @param pointCount 第index个人脸使用的左耳关键点个数
     */
    public void setLeftEarPoint2D(int index, int pointCount) {
        ANRTrace.e(59108);
        nativeSetLeftEarPointCount2D(nativeInstance, index, pointCount);
        ANRTrace.a(59108);
    }

    /**
     * <pre>
     * 获取第index个人脸使用的左耳关键点个数
     * </pre>
     *
     * @param index 第index个人脸
     * @return 第index个人脸使用的左耳关键点个数
     */
    public int getLeftEarPoint2D(int index) {
        ANRTrace.e(59109);
        int result = nativeGetLeftEarPointCount2D(nativeInstance, index);
        ANRTrace.a(59109);
        return result;
    }

    /**
     * <pre>
     * 设置第index个人脸使用的左耳关键点
     * </pre>
     *
     * @param index      第index个人脸
     * @param pointArray 传入的左耳关键点数据
     */
    public void setLeftEarLandmark2D(int index, float[] pointArray) {
        ANRTrace.e(59110);
        nativeSetLeftEarLandmark2D(nativeInstance, index, pointArray);
        ANRTrace.a(59110);
    }

    /**
     * <pre>
     * 获取第index个人脸使用的左耳关键点
     * </pre>
     *
     * @param index 第index个人脸
     * @return 第index个人脸使用的左耳关键点
     */
    public float[] getLeftEarLandmark2D(int index) {
        ANRTrace.e(59111);
        float[] result = nativeGetLeftEarLandmark2D(nativeInstance, index);
        ANRTrace.a(59111);
        return result;
    }

    /**
     * <pre>
     * 设置第index个人脸使用的右耳关键点个数
     * </pre>
     *
     * @param index      第（index）个人脸
     * @param pointCount 第index个人脸使用的耳关键点个数
     */
    public void setRightEarPoint2D(int index, int pointCount) {
        ANRTrace.e(59112);
        nativeSetRightEarPointCount2D(nativeInstance, index, pointCount);
        ANRTrace.a(59112);
    }

    /**
     * <pre>
     * 获取第index个人脸使用的右耳关键点个数
     * </pre>
     *
     * @param index 第index个人脸
     * @return 第index个人脸使用的右耳关键点个数
     */
    public int getRightEarPoint2D(int index) {
        ANRTrace.e(59113);
        int result = nativeGetRightEarPointCount2D(nativeInstance, index);
        ANRTrace.a(59113);
        return result;
    }

    /**
     * <pre>
     * 设置第index个人脸使用的右耳关键点
     * </pre>
     *
     * @param index      第index个人脸
     * @param pointArray 传入的右耳关键点数据
     */
    public void setRightEarLandmark2D(int index, float[] pointArray) {
        ANRTrace.e(59114);
        nativeSetRightEarLandmark2D(nativeInstance, index, pointArray);
        ANRTrace.a(59114);
    }

    /**
     * <pre>
     * 获取第index个人脸使用的右耳关键点
     * </pre>
     *
     * @param index 第index个人脸
     * @return 第index个人脸使用的右耳关键点
     */
    public float[] getRightEarLandmark2D(int index) {
        ANRTrace.e(59115);
        float[] result = nativeGetRightEarLandmark2D(nativeInstance, index);
        ANRTrace.a(59115);
        return result;
    }

    /**
     * <pre>
     * 设置第index个人脸使用脸部关键点集合个数
     * </pre>
     *
     * @param index      第index个人脸
     * @param pointCount 人脸使用脸部关键点集合个数
     */
    public void setPointCount2D(int index, int pointCount) {
        ANRTrace.e(59116);
        nativeSetPointCount2D(nativeInstance, index, pointCount);
        ANRTrace.a(59116);
    }

    /**
     * <pre>
     * 获取第index个人脸使用脸部关键点集合个数
     * </pre>
     *
     * @param index 第index个人脸
     * @return 返回人脸使用脸部关键点集合个数
     */
    public int getPointCount2D(int index) {
        ANRTrace.e(59117);
        int result = nativeGetPointCount2D(nativeInstance, index);
        ANRTrace.a(59117);
        return result;
    }

    /**
     * <pre>
     * 设置第index个人脸使用的脸部关键点
     * </pre>
     *
     * @param index      第index个人脸
     * @param pointArray 面部关键点
     */
    public void setFacialLandmark2D(int index, float[] pointArray) {
        ANRTrace.e(59118);
        nativeSetFacialLandmark2D(nativeInstance, index, pointArray);
        ANRTrace.a(59118);
    }

    /**
     * <pre>
     * 获取第index个人脸使用的脸部关键点
     * </pre>
     *
     * @param index 第index个人脸
     * @return 返回第index个人脸使用的脸部关键点
     */
    public float[] getFacialLandmark2D(int index) {
        ANRTrace.e(59119);
        float[] result = nativeGetFacialLandmark2D(nativeInstance, index);
        ANRTrace.a(59119);
        return result;
    }

    /**
     * <pre>
     * 设置第index个人脸独立的关键点的可见性
     * </pre>
     *
     * @param index      第index个人脸
     * @param pointArray 第index个人脸独立的关键点的可见性
     */
    public void setFacialLandmark2DVisible(int index, float[] pointArray) {
        ANRTrace.e(59120);
        nativeSetFacialLandmark2DVisible(nativeInstance, index, pointArray);
        ANRTrace.a(59120);
    }

    /**
     * <pre>
     * 获取第index个人脸独立的关键点的可见性
     * </pre>
     *
     * @param index 第index个人脸
     * @return 第index个人脸独立的关键点的可见性
     */
    public float[] getFacialLandmark2DVisible(int index) {
        ANRTrace.e(59121);
        float[] result = nativeGetFacialLandmark2DVisible(nativeInstance, index);
        ANRTrace.a(59121);
        return result;
    }

    /**
     * <pre>
     * 设置性别检测信息
     * </pre>
     *
     * @param index  第index个人脸
     * @param gender 性别
     *
     * @see ARKernelFaceInterfaceJNI.FaceGenderType
     */
    public void setGender(int index, @FaceGenderType.ConstantEnum int gender) {
        ANRTrace.e(59122);
        nativeSetGender(nativeInstance, index, gender);
        ANRTrace.a(59122);
    }

    /**
     * <pre>
     * 获取性别检测信息
     * </pre>
     *
     * @param index 第index个人脸
     *
     * @return gender 性别
     * @see ARKernelFaceInterfaceJNI.FaceGenderType
     */
    public int getGender(int index) {
        ANRTrace.e(59123);
        int result = nativeGetGender(nativeInstance, index);
        ANRTrace.a(59123);
        return result;
    }

    /**
     * <pre>
     * 设置年龄检测信息
     * </pre>
     *
     * @param index 第index个人脸
     * @param age   年龄
     */
    public void setAge(int index, int age) {
        ANRTrace.e(59124);
        nativeSetAge(nativeInstance, index, age);
        ANRTrace.a(59124);
    }

    /**
     * <pre>
     * 获取年龄检测信息
     * </pre>
     *
     * @param index 第index个人脸
     * @return age 年龄
     */
    public int getAge(int index) {
        ANRTrace.e(59125);
        int result = nativeGetAge(nativeInstance, index);
        ANRTrace.a(59125);
        return result;
    }

    /**
     * <pre>
     * 设置姿势角度信息
     * </pre>
     *
     * @param index 第index个人脸
     * @param pitch 仰俯角
     * @param yaw   偏航角
     * @param roll  翻滚角
     * @param tx    tx
     * @param ty    ty
     * @param tz    tz
     */
    public void setFacePosEstimate(int index, float pitch, float yaw, float roll, float tx, float ty, float tz) {
        ANRTrace.e(59126);
        nativeSetPosEstimate(nativeInstance, index, pitch, yaw, roll, tx, ty, tz);
        ANRTrace.a(59126);
    }

    /**
     * <pre>
     * 获取姿势角度信息
     * </pre>
     *
     * @param index 第index个人脸
     * @return 人脸姿态估计，包含六个值
     */
    public float[] getFacePosEstimate(int index) {
        ANRTrace.e(59127);
        float[] result = nativeGetPosEstimate(nativeInstance, index);
        ANRTrace.a(59127);
        return result;
    }

    /**
     * <pre>
     * 设定颈部区域范围
     * </pre>
     *
     * @param index  GetFaceCount以内的返回值
     * @param left   颈部区域的左边界
     * @param top    颈部区域的上边界
     * @param right  颈部区域的右边界
     * @param bottom 颈部区域的下边界
     */
    public void setNeckRect(int index, float left, float top, float right, float bottom) {
        ANRTrace.e(59128);
        nativeSetNeckRect(nativeInstance, index, left, top, right, bottom);
        ANRTrace.a(59128);
    }

    /**
     * <pre>
     * 返回脖子区域范围
     * </pre>
     *
     * @param index GetFaceCount以内的返回值
     * @return 颈部Rect，数据不足4个值时返回null
     */
    public RectF getNeckRect(int index) {
        ANRTrace.e(59129);
        float[] rectRaw = nativeGetNeckRect(nativeInstance, index);
        // Same rule as getFaceRect: exactly four values become a RectF, and any other length
        // returns null after closing trace 59129.
        if (rectRaw.length == 4) {
            ANRTrace.a(59129);
            return new RectF(rectRaw[0], rectRaw[1], rectRaw[2], rectRaw[3]);
        } else {
            ANRTrace.a(59129);
            return null;
        }
    }

    /**
     * <pre>
     * 设置颈部轮廓关键点
     * </pre>
     *
     * @param index      第index个人脸
     * @param pointArray 颈部轮廓关键点2D坐标
     */
    public void setNeckPoints(int index, float[] pointArray) {
        ANRTrace.e(59130);
        nativeSetNeckPoints(nativeInstance, index, pointArray);
        ANRTrace.a(59130);
    }

    /**
     * <pre>
     * 获取颈部轮廓关键点
     * </pre>
     *
     * @param index GetFaceCount以内的返回值
     * @return 颈部轮廓关键点2D坐标
     */
    public float[] getNeckPoints(int index) {
        ANRTrace.e(59131);
        float[] result = nativeGetNeckPoints(nativeInstance, index);
        ANRTrace.a(59131);
        return result;
    }

    /**
     * <pre>
     * 设置头部轮廓关键点
     * </pre>
     *
     * @param index      第index个人脸
     * @param pointArray 头部轮廓关键点2D坐标
     */
    public void setHeadPoints(int index, float[] pointArray) {
        ANRTrace.e(59132);
        nativeSetHeadPoints(nativeInstance, index, pointArray);
        ANRTrace.a(59132);
    }

    /**
     * <pre>
     * 获取头部轮廓关键点
     * </pre>
     *
     * @param index GetFaceCount以内的返回值
     * @return 头部轮廓关键点2D坐标
     */
    public float[] getHeadPoints(int index) {
        ANRTrace.e(59133);
        float[] result = nativeGetHeadPoints(nativeInstance, index);
        ANRTrace.a(59133);
        return result;
    }

    /**
     * <pre>
     * 设置情绪识别信息
     * </pre>
     *
     * @param index          第index个人脸
     * @param emotionArray   情绪数组数据(参照ARKernelFaceInterfaceJNI.EmotionType)
     * @see ARKernelFaceInterfaceJNI.EmotionType
     */
    public void setFaceEmotionFactor(int index, float[] emotionArray) {
        ANRTrace.e(59134);
        nativeSetFaceEmotionFactor(nativeInstance, index, emotionArray);
        ANRTrace.a(59134);
    }

    /**
     * <pre>
     *  返回情绪识别信息
     * </pre>
     *
     * @param index 第index个人脸
     * @return 情绪数组数据(参照ARKernelFaceInterfaceJNI.EmotionType)
     * @see ARKernelFaceInterfaceJNI.EmotionType
     */
    public float[] getFaceEmotionFactor(int index) {
        ANRTrace.e(59135);
        float[] result = nativeGetFaceEmotionFactor(nativeInstance, index);
        ANRTrace.a(59135);
        return result;
    }

    /**
     * <pre>
     *   设置上下眼皮信息
     * </pre>
     *
     * @param index    人脸索引（>=0）
     * @param leftEye  左眼皮类型
     * @param rightEye 右眼皮类型
     * @see EyeLidType
     */
    public void setEyeLid(int index, @EyeLidType.ConstantEnum int leftEye, @EyeLidType.ConstantEnum int rightEye) {
        ANRTrace.e(59136);
        nativeSetEyeLid(nativeInstance, index, leftEye, rightEye);
        ANRTrace.a(59136);
    }

    /**
     * <pre>
     *   SetFacialInterPoint 设置脸部内部关键点，包括虹膜，鼻孔，边界，瞳孔等关键点
     * </pre>
     *
     * @param index    人脸索引（>=0）
     * @param pointArr 脸部内部关键点，包括虹膜，鼻孔，边界，瞳孔等关键点
     */
    public void setFacialInterPoint(int index, float[] pointArr) {
        ANRTrace.e(59137);
        nativeSetFacialInterPoint(nativeInstance, index, pointArr);
        ANRTrace.a(59137);
    }

    /**
     * <pre>
     *   获取脸部内部关键点，包括虹膜，鼻孔，边界，瞳孔等关键点
     * </pre>
     *
     * @param index 人脸索引（>=0）
     * @return 脸部内部关键点
     */
    public float[] getFacialInterPoint(int index) {
        ANRTrace.e(59138);
        float[] result = nativeGetFacialInterPoint(nativeInstance, index);
        ANRTrace.a(59138);
        return result;
    }

    /**
     * <pre>
     *   SetSegmentMouthMaskInfo 设置mask信息
     * </pre>
     *
     * @param index             第index个人脸
     * @param mouthMaskArray32  嘴部抠图Mask的数据指针
     * @param maskLen           嘴部抠图Mask的宽度
     * @param maskWidth         嘴部抠图Mask的高度
     * @param trans             将人脸关键点映射到抠图所用的仿射变换矩阵
     * @param need_inverse_trans 是否进行逆变换
     * @param pixFormat         抠图数据的像素格式
     * @param callImgType       callImgType
     */
    public void SetSegmentMouthMaskInfo(int index, ByteBuffer mouthMaskArray32, int maskLen, int maskWidth, float[] trans,
                                        int need_inverse_trans, int pixFormat, int callImgType) {
        ANRTrace.e(59139);
        nativeSetSegmentMouthMaskInfo(nativeInstance, index, mouthMaskArray32, maskLen, maskWidth, trans, need_inverse_trans, pixFormat, callImgType);
        ANRTrace.a(59139);
    }

    /**
     * <pre>
     *   SetSegmentFaceMaskInfo 设置mask信息
     * </pre>
     *
     * @param index             第index个人脸
     * @param maskArray32       人脸抠图Mask的数据指针
     * @param maskLen           人脸抠图Mask的宽度
     * @param maskWidth         人脸抠图Mask的高度
     * @param trans             将人脸关键点映射到抠图所用的仿射变换矩阵
     * @param need_inverse_trans 是否进行逆变换
     * @param pixFormat         抠图数据的像素格式
     * @param callImgType       callImgType
     */
    public void SetSegmentFaceMaskInfo(int index, ByteBuffer maskArray32, int maskLen, int maskWidth, float[] trans, int need_inverse_trans,
                                       int pixFormat, int callImgType) {
        ANRTrace.e(59140);
        nativeSetSegmentFaceMaskInfo(nativeInstance, index, maskArray32, maskLen, maskWidth, trans, need_inverse_trans, pixFormat, callImgType);
        ANRTrace.a(59140);
    }

    /**
     * <pre>
     *   SetLeftEyeMask 设置眼妆需要的左侧的遮罩数据
     * </pre>
     *
     * @param index             第index个人脸
     * @param leftEyeMaskArray  眼妆需要的左侧的遮罩图的数据指针
     * @param leftEyeWeightArray 眼妆需要的左侧的权重图
     * @param leftHairWeightArray 眼妆需要的左侧的头发权重图
     * @param maskLen           眼妆需要的左侧的遮罩图的宽度
     * @param maskWidth         眼妆需要的左侧的遮罩图的高度
     * @param weightLen         眼妆需要的左侧的权重图宽度
     * @param weightWidth       眼妆需要的左侧的权重图高度
     */
    public void SetLeftEyeMask(int index, ByteBuffer leftEyeMaskArray, ByteBuffer leftEyeWeightArray, ByteBuffer leftHairWeightArray, int maskLen,
                               int maskWidth, int weightLen, int weightWidth) {
        ANRTrace.e(59141);
        nativeSetLeftEyeMask(nativeInstance, index, leftEyeMaskArray, leftEyeWeightArray, leftHairWeightArray, maskLen, maskWidth, weightLen,
                weightWidth);
        ANRTrace.a(59141);
    }

    /**
     * <pre>
     *   SetRightEyeMask 设置眼妆需要的右侧的遮罩数据
     * </pre>
     *
     * @param index              第index个人脸
     * @param rightEyeMaskArray  眼妆需要的右侧的遮罩图的数据指针
     * @param rightEyeWeightArray 眼妆需要的右侧的权重图
     * @param rightHairWeightArray 眼妆需要的右侧的头发权重图
     * @param maskLen            眼妆需要的右侧的遮罩图的宽度
     * @param maskWidth          眼妆需要的右侧的遮罩图的高度
     * @param weightLen          眼妆需要的右侧的权重图宽度
     * @param weightWidth        眼妆需要的右侧的权重图高度
     */
    public void SetRightEyeMask(int index, ByteBuffer rightEyeMaskArray, ByteBuffer rightEyeWeightArray, ByteBuffer rightHairWeightArray,
                                int maskLen, int maskWidth, int weightLen, int weightWidth) {
        ANRTrace.e(59142);
        nativeSetRightEyeMask(nativeInstance, index, rightEyeMaskArray, rightEyeWeightArray, rightHairWeightArray, maskLen, maskWidth, weightLen
                , weightWidth);
        ANRTrace.a(59142);
    }

    /**
     * <pre>
     *   SetPostureInfo 设置渲染参数信息
     * </pre>
     *
     * @param index       第index个人脸
     * @param pmvData     pmvData
     * @param normData    normData
     * @param pro         pro
     * @param resVrtxData resVrtxData
     * @param invproData  invproData
     * @param imgPointArr imgPointArr
     * @param imgTexArr   imgTexArr
     */
    public void setPostureInfo(int index, float[] pmvData, float[] normData, float[] pro, float[] resVrtxData, float[] invproData,
                               float[] imgPointArr, float[] imgTexArr) {
        ANRTrace.e(59143);
        nativeSetPostureInfo(nativeInstance, index, pmvData, normData, pro, resVrtxData, invproData, imgPointArr, imgTexArr);
        ANRTrace.a(59143);
    }

    /**
     * <pre>
     *   SetExpressionInfo 设置表情信息
     * </pre>
     *
     * @param index             第index个人脸
     * @param expressionLen     表情组的数目
     * @param expressionWeight   表情的数值
     * @param expVertexNum      每个表情对应的关键点的数目
     * @param expVertexVecArray 表情对应的关键点数据
     */
    public void setExpressionInfo(int index, int expressionLen, long expressionWeight, int expVertexNum, long expVertexVecArray) {
        ANRTrace.e(59144);
        nativeSetExpressionInfo(nativeInstance, index, expressionLen, expressionWeight, expVertexNum, expVertexVecArray);
        ANRTrace.a(59144);
    }

    /**
     * <pre>
     *   SetExpressionInfo 设置表情信息
     * </pre>
     *
     * @param index             第index个人脸
     * @param expressionWeight   表情的数值
     * @param expVertexVecArray 表情对应的关键点数据
     */
    public void setExpressionInfo(int index, ByteBuffer expressionWeight, ByteBuffer expVertexVecArray) {
        ANRTrace.e(59145);
        nativeSetExpressionInfoByteBuffer(nativeInstance, index, expressionWeight, expVertexVecArray);
        ANRTrace.a(59145);
    }

    /**
     * <pre>
     *   设置人脸Mesh利用的底纹变形信息
     * </pre>
     *
     * @param index             第index个人脸
     * @param vertexsArrLen      底纹的顶点数据长度
     * @param vertices          底纹的顶点数据指针
     * @param texVertices       底纹的纹理顶点数据指针，和VertexArr一一对应
     * @param indices           底纹的顶点连接顺序指针
     * @param indicesLength     顶点连接顺序指针长度
     * @param normals           每个顶点的法向量数据指针，和VertexArr一一对应
     */
    public void setMeshInfo(int index, int vertexsArrLen, long vertices, long texVertices, long indices, int indicesLength, long normals) {
        ANRTrace.e(59146);
        nativeSetMeshInfo(nativeInstance, index, vertexsArrLen, vertices, texVertices, indices, indicesLength, normals);
        ANRTrace.a(59146);
    }

    /**
     * <pre>
     *   设置人脸Mesh利用的底纹变形信息
     * </pre>
     *
     * @param index             第index个人脸
     * @param vertices          底纹的顶点数据指针
     * @param texVertices       底纹的纹理顶点数据指针，和VertexArr一一对应
     * @param indices           底纹的顶点连接顺序指针
     * @param normals           每个顶点的法向量数据指针，和VertexArr一一对应
     */
    public void setMeshInfo(int index, ByteBuffer vertices, ByteBuffer texVertices, ByteBuffer indices, ByteBuffer normals) {
        ANRTrace.e(59147);
        nativeSetMeshInfoByteBuffer(nativeInstance, index, vertices, texVertices, indices, normals);
        ANRTrace.a(59147);
    }

    /**
     * Frees the native face data when this object is collected. Nothing here guards against a
     * handle shared with another wrapper or one passed in through the long constructor, so two
     * wrappers on one handle would both call nativeDestroyInstance on it.
     */
    @Override
    protected void finalize()
            throws Throwable {
        ANRTrace.e(59100);
        try {
            // The native instance is released before super.finalize runs. The finally block makes
            // sure the parent cleanup and the closing trace mark still run if the native call
            // throws.
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            // The closing trace mark sits inside finally, so every entry mark 59100 gets a
            // matching exit even when destruction fails.
            ANRTrace.a(59100);
        }
    }

    /**
     * The constants are not in numeric order (Laugh is 3, Smile is 2), so read them by name.
     * kFaceEmotionNum is 8, one past the highest valid value 7, and can serve as a count. -1 marks
     * an unidentified emotion.
     */
    public static class EmotionType {
        public static final int kFaceEmotionUnidentified = -1;
        public static final int kFaceEmotionSad = 0;
        public static final int kFaceEmotionNeutral = 1;
        public static final int kFaceEmotionLaugh = 3;
        public static final int kFaceEmotionSmile = 2;
        public static final int kFaceEmotionFear = 5;
        public static final int kFaceEmotionSurprise = 4;
        public static final int kFaceEmotionAngry = 6;
        public static final int kFaceEmotionDisgust = 7;
        public static final int kFaceEmotionNum = 8;

        /**
         * Kept only in source, for marking int parameters. It does not constrain values at
         * runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {
        }
    }

    /**
     * The values start at 1: Male is 1, Female is 2, and Unidentified is 3. No constant is 0.
     */
    public static class FaceGenderType {
        public static final int kFaceGenderFemale = 2;
        public static final int kFaceGenderUnidentified = 3;
        public static final int kFaceGenderMale = 1;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {
        }
    }

    /**
     * kEyeLidNone is 0, and the other types run from 1 to 3.
     */
    public static class EyeLidType {
        public static final int kEyeLidNone = 0;
        public static final int kEyeLidSingle = 1;
        public static final int kEyeLidDouble = 2;
        public static final int kEyeLidDoubleInside = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {
        }
    }

}
