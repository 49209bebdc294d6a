/*
 * Feeds augmented-reality frame data to a native object through the inherited handle. The data
 * covers source type, front-camera flag, device orientation, gyroscope quaternion, projection and
 * view matrices, light estimate, detected planes, an instant-placement pose and face meshes. Each
 * public setter forwards its arguments unchanged to one native call, and three getters read back
 * the source type, the camera flag and the orientation. Plane and face-mesh data arrive as a count
 * plus per-index entries; the Java side checks no count, index or array length. The constructor
 * creates the native object, reset clears it, and finalize destroys it.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

//增强现实的数据接口
public class ARKernelAugmentedRealityDataInterfaceJNI extends ARKernelBaseDataInterfaceClass {

    /**
     * These are the values for setDataSourceType, 0 through 2. SOURCE retention means only lint
     * sees the IntDef, so other ints still reach native code.
     */
    public static class DataSourceType {
        @IntDef({
                (kDataSourceGyroscope),
                (kDataSourceARKit),
                (kDataSourceARCore)
                })
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}

        public static final int kDataSourceGyroscope = 0x00;
        public static final int kDataSourceARKit     = 0x01;
        public static final int kDataSourceARCore    = 0x02;
    }

    //陀螺仪四元数(x, y, z, w)
    private native void nativeSetGyroscopeQuaternionData(long nativeInstance, float x, float y, float z, float w);

    //设备方向类型
    public static class DeviceOrientationType {
        @IntDef({
                (kDeviceOrientationFrontBottom),
                (kDeviceOrientationFrontRight),
                (kDeviceOrientationFrontTop),
                (kDeviceOrientationFrontLeft),
                (kDeviceOrientationBackBottom),
                (kDeviceOrientationBackRight),
                (kDeviceOrientationBackTop),
                (kDeviceOrientationBackLeft)
                })
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}

        /**
         * Orientation codes start at 1, not 0. Each back value is its front counterpart plus 4;
         * for example, FrontTop is 3 and BackTop is 7.
         */
        public static final int kDeviceOrientationFrontBottom = 0x01;
        public static final int kDeviceOrientationFrontRight  = 0x02;
        public static final int kDeviceOrientationFrontTop    = 0x03;
        public static final int kDeviceOrientationFrontLeft   = 0x04;
        public static final int kDeviceOrientationBackBottom  = 0x05;
        public static final int kDeviceOrientationBackRight   = 0x06;
        public static final int kDeviceOrientationBackTop     = 0x07;
        public static final int kDeviceOrientationBackLeft    = 0x08;
    }
    private native void nativeSetDeviceOrientationType(long nativeInstance, int orientation);

    //设置增强现实矩阵：投影矩阵与视图矩阵
    private native void nativeSetAugmentedRealityMatrix(long nativeInstance, float[] dataArr3DProjectionMatrix, float[] dataArr2DViewMatrix);

    //设置灯光估计信息
    private native void nativeSetLightEstimate(long nativeInstance, float[] dataArrLightInfo, float dataAmbientIntensity);

    //平面数目。
    private native void nativeSetARPlaneCount(long nativeInstance, int planeCount);
    //平面对应的信息，其中type存取的是PlaneAlignmentType中的定义。
    private native void nativeSetARPlaneInfo(
            long nativeInstance,
            int  planeType,
            int  index,
            int  planeID,
            float[] dataArr3DPose,
            float[] dataArr2DExtent,
            float[] dataArr3DCenter);

    private native void nativeSetInstantPlacementInfo(
            long nativeInstance,
            float[] dataArr3DPose,
            int     version,
            float[] dataArr2DExtent,
            int     index);

    //设置当前的输入素材源：Gyroscope，或者是ARKit以及ARCore
    private native void nativeSetDataSourceType(long nativeInstance, int type);

    //设置当前输入素材是否是前置摄像头。
    private native void nativeSetIsFrontCamera(long nativeInstance, boolean isFrontCamera);

    private native int  nativeGetDataSourceType(long nativeInstance);
    private native boolean nativeGetIsFrontCamera(long nativeInstance);
    private native int  nativeGetDeviceOrientationType(long nativeInstance);
    //人脸网格的数目、顶点数据与变换信息，按meshIndex设置。
    private native void nativeSetFaceMeshCount(long nativeInstance, int meshCount);
    /**
     * This takes one mesh's vertex, texture-coordinate, normal and index data as NIO buffers
     * rather than arrays, keyed by meshIndex.
     */
    private native void nativeSetFaceMeshData(long nativeInstance,
                                              int meshIndex,
                                              FloatBuffer vertexBuffer,
                                              FloatBuffer textureCoordBuffer,
                                              FloatBuffer normalsBuffer,
                                              ShortBuffer indicesBuffer);
    private native void nativeSetFaceMeshTransformInfo(long nativeInstance,
                                                       int meshIndex,
                                                       float[] faceCenter,
                                                       float[] faceMatrix);


    private native void nativeReset(long nativeInstance);
    private native long nativeCreateInstance();
    private native void nativeDestroyInstance(long nativeInstance);

    public ARKernelAugmentedRealityDataInterfaceJNI() {
        // The native object is created only if the inherited handle is still zero, so a handle
        // already set is not overwritten.
        if (0 == nativeInstance) {
            nativeInstance = nativeCreateInstance();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // Destroying the native object sits in try so that super.finalize in finally still
            // runs if it throws.
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
        }
    }

    @Override
    public void reset() {
        nativeReset(nativeInstance);
    }

    /**
     * This expects a DataSourceType value, but any int is forwarded, since the IntDef is not
     * enforced at run time.
     */
    public void setDataSourceType(int type) {
        nativeSetDataSourceType(nativeInstance, type);
    }

    public void setIsFrontCamera(boolean isFrontCamera) {
        nativeSetIsFrontCamera(nativeInstance, isFrontCamera);
    }

    //陀螺仪四元数
    public void setGyroscopeQuaternionData(float x, float y, float z, float w) {
        // Components go to native as x, y, z, w in that order; an identity rotation is therefore
        // (0, 0, 0, 1).
        nativeSetGyroscopeQuaternionData(nativeInstance, x, y, z, w);
    }

    public void setDeviceOrientationType(int orientation) {
        nativeSetDeviceOrientationType(nativeInstance, orientation);
    }

    //设置增强现实矩阵
    //3DProjection是摄像机的投影矩阵
    public void setAugmentedRealityMatrix(float[] dataArr3DProjectionMatrix, float[] dataArrModelViewMatrix) {
        // The second array fills the native view-matrix parameter. Neither array's length is
        // checked here.
        nativeSetAugmentedRealityMatrix(nativeInstance, dataArr3DProjectionMatrix, dataArrModelViewMatrix);
    }

    public void setLightEstimate(float[] dataArrLightInfo, float dataAmbientIntensity) {
        nativeSetLightEstimate(nativeInstance, dataArrLightInfo, dataAmbientIntensity);
    }

    public void setARPlaneCount(int planeCount){
        // This sets the native plane count, while setARPlaneInfo supplies the individual entries.
        // No link between the count and later indices is enforced in Java.
        nativeSetARPlaneCount(nativeInstance, planeCount);
    }

    public void setARPlaneInfo(int planeType, int isSubsumedBy, int planeID, float[] dataArr3DPose, float[] dataArr2DExtent, float[] dataArr3DCenter) {
        // The arguments go to native in the order given, so the second int, isSubsumedBy, fills
        // the native index parameter.
        nativeSetARPlaneInfo(nativeInstance, planeType, isSubsumedBy, planeID, dataArr3DPose, dataArr2DExtent, dataArr3DCenter);
    }

    //设置即时放置信息
    public void setInstantPlacementInfo(float[] dataArr3DPose, int version, float[] dataArr2DExtent, int index) {
        // Pose and extent arrays plus the version and index ints are forwarded in the same order
        // as the native signature.
        nativeSetInstantPlacementInfo(nativeInstance, dataArr3DPose, version, dataArr2DExtent, index);
    }

    public void setFaceMeshCount(int meshCount) {
        // This sets how many face meshes the native side holds, while setFaceMeshTransformInfo and
        // setFaceMeshData fill them per meshIndex.
        nativeSetFaceMeshCount(nativeInstance, meshCount);
    }
    public void setFaceMeshTransformInfo(int meshIndex, float[] faceCenter, float[] faceMatrix) {
        nativeSetFaceMeshTransformInfo(nativeInstance, meshIndex, faceCenter, faceMatrix);
    }
    public void setFaceMeshData(int meshIndex, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer, FloatBuffer normalsBuffer, ShortBuffer indicesBuffer) {
        // The four buffers are handed over as is; their position and limit are not touched on the
        // Java side.
        nativeSetFaceMeshData(nativeInstance, meshIndex, vertexBuffer, texCoordBuffer, normalsBuffer, indicesBuffer);
    }

    public int getDataSourceType() {
        // These getters read from the native object each time instead of caching in Java, so they
        // reflect its current state, including after reset.
        return nativeGetDataSourceType(nativeInstance);
    }

    public boolean getIsFrontCamera() {
        return nativeGetIsFrontCamera(nativeInstance);
    }

    public  int getDeviceOrientationType() {
        return nativeGetDeviceOrientationType(nativeInstance);
    }

    //ARPlane的对齐类型：水平面或竖直面
    public static class PlaneAlignmentType{
        @IntDef({
                (kPlaneAlignmentHorizontal),
                (kPlaneAlignmentVertical)
                })
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}

        /**
         * The same SOURCE-retention IntDef pattern applies here, so horizontal 0 and vertical 1
         * are plain ints at run time.
         */
        public static final int kPlaneAlignmentHorizontal = 0x00;
        public static final int kPlaneAlignmentVertical   = 0x01;
    }
}
