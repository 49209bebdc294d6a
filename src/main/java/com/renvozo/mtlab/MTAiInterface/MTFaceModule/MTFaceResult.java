/*
 * Groups static face-geometry and face-feature helpers, each a thin wrapper over a JNI function,
 * with an instance that carries one detection result. The compare, batchCompare and searchFace
 * wrappers return a fixed value without reaching native code when an argument is null. clone()
 * makes a copy whose size, face and part arrays and mesh buffers are new objects, so the copy can
 * be kept after the original changes.
 */
package com.renvozo.mtlab.MTAiInterface.MTFaceModule;

import android.graphics.PointF;

import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineImage;
import com.renvozo.mtlab.MTAiInterface.common.MTAiEngineSize;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class MTFaceResult implements Cloneable {

    private static native PointF[] nativeConvert83FacePoints(PointF[] pt);
    /**
     * Forwards the array unchanged to native code; no null check is done here, unlike compare and
     * searchFace.
     */
    public static PointF[] Convert83FacePoints(PointF[] pt) {
        return nativeConvert83FacePoints(pt);
    }

    private static native PointF[] nativeConvert171FacePoints(PointF[] pt);
    public static PointF[] Convert171FacePoints(PointF[] pt) {
        return nativeConvert171FacePoints(pt);
    }

    private static native PointF[] nativeRotateFacePoints(PointF[] pt, int width, int height);
    public static PointF[] RotateFacePoints(PointF[] pt, int width, int height) {
        return nativeRotateFacePoints(pt, width, height);
    }
    /**
     * Passes nCount straight through; the result is a list of point lists built in native code.
     */
    private static native ArrayList<ArrayList<PointF>> nativeInterpFacePoints(PointF[] startPts, PointF[] endPts, int nCount);
    public static ArrayList<ArrayList<PointF>> InterpFacePoints(PointF[] startPts, PointF[] endPts, int nCount) {
        return nativeInterpFacePoints(startPts, endPts, nCount);
    }


    private static native float[] nativeRotateLipMaskMatrix(int width, int height, int lefteye, int righteye, int nosetip, int mouthcenter, float[] lippoints);
    public static float[] RotateLipMaskMatrix(int width, int height, int lefteye, int righteye, int nosetip, int mouthcenter, float[] lippoints) {
        return nativeRotateLipMaskMatrix(width, height, lefteye, righteye, nosetip, mouthcenter, lippoints);
    }

    private static native boolean nativeWarpFaceByFacePoints(MTAiEngineImage src, MTAiEngineImage dst, PointF[] facePoints, float wTranslation, float hTranslation, float wGain, float hGain);
    /**
     * This overload supplies zero translation and zero gains to the full version below.
     */
    public static boolean WarpFaceByFacePoints(MTAiEngineImage src,MTAiEngineImage dst, PointF[] facePoints) {
        return WarpFaceByFacePoints(src, dst, facePoints, 0, 0, 0.0f, 0.0f);
    }
    public static boolean WarpFaceByFacePoints(MTAiEngineImage src,MTAiEngineImage dst, PointF[] facePoints, float wTranslation, float hTranslation, float wGain, float hGain) {
        return nativeWarpFaceByFacePoints(src, dst, facePoints, wTranslation, hTranslation, wGain, hGain);
    }

    private static native int[] nativeSearchFace(ArrayList<float[]> faceFeatures, float[] faceFeature, float thr);
    /**
     * Uses 0.5f as the default match threshold.
     */
    public static int[] searchFace(ArrayList<float[]> faceFeatures, float[] faceFeature) {
        return searchFace(faceFeatures, faceFeature, 0.5f);
    }
    public static int[] searchFace(ArrayList<float[]> faceFeatures, float[] faceFeature, float thr) {
        // A null list or query returns null without a native call; an empty list is still passed
        // on, unlike batchCompare.
        if(faceFeatures == null) return null;
        if(faceFeature == null) return null;
        return nativeSearchFace(faceFeatures, faceFeature, thr);
    }

    private static native float nativeCompare(float[] faceFeature1, float[] faceFeature2);

    public static float compare(float[] faceFeature1, float[] faceFeature2) {
        // If either feature is null the result is -1.0f and no native call is made.
        if(faceFeature1 == null) return -1.0f;
        if(faceFeature2 == null) return -1.0f;
        return nativeCompare(faceFeature1, faceFeature2);
    }

    private static native float[] nativeBatchCompare(ArrayList<float[]> faceFeatures, float[] faceFeature);
    public static float[] batchCompare(ArrayList<float[]> faceFeatures, float[] faceFeature) {
        // A null or empty list, or a null query, returns null before native code runs.
        if(faceFeatures == null || faceFeatures.isEmpty()) return null;
        if(faceFeature == null) return null;
        return nativeBatchCompare(faceFeatures, faceFeature);
    }

    public boolean normalize;

    public MTAiEngineSize size;
    public int orientation;

    public MTFace[] faces;

    public MTPartFace[] leftEyes;

    public MTPartFace[] rightEyes;

    public MTPartFace[] mouths;

    public ByteBuffer txtrCrdntData;

    public ByteBuffer trglListData;

    public float runTime;

    /**
     * Camera parameters start at -1 and keep that value unless a producer sets them.
     */
    public float cameraFar = -1;
    public float cameraNear = -1;
    public float cameraFov = -1;

    public MTFaceResult(){
        super();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone() copies every field by value, so the primitives are done here, but the
        // arrays and buffers still point at the original's objects until replaced below.
        MTFaceResult cloneFaceResult = (MTFaceResult)super.clone();

        if(cloneFaceResult == null) {
            return cloneFaceResult;
        }

        // size
        if(size != null){
            cloneFaceResult.size = new MTAiEngineSize(size.width,size.height);
        }

        // faces
        if(faces != null && faces.length > 0){
            MTFace[] cloneFaces = new MTFace[faces.length];
            for(int i = 0;i<faces.length;i++){
                cloneFaces[i] = (MTFace)faces[i].clone();
            }
            cloneFaceResult.faces = cloneFaces;
        }
        // leftEyes
        if(cloneFaceResult.leftEyes != null && leftEyes.length > 0){
            MTPartFace[] cloneLeftEyes = new MTPartFace[leftEyes.length];
            for(int i = 0;i<leftEyes.length;i++){
                cloneLeftEyes[i] = (MTPartFace)leftEyes[i].clone();
            }
            cloneFaceResult.leftEyes = cloneLeftEyes;
        }

        // rightEyes
        if(rightEyes != null && rightEyes.length > 0){
            MTPartFace[] cloneRightEyes = new MTPartFace[rightEyes.length];
            for(int i = 0;i<rightEyes.length;i++){
                cloneRightEyes[i] = (MTPartFace)rightEyes[i].clone();
            }
            cloneFaceResult.rightEyes = cloneRightEyes;
        }

        // mouths
        if(cloneFaceResult.mouths != null && mouths.length > 0){
            MTPartFace[] cloneMouths = new MTPartFace[mouths.length];
            for(int i = 0;i<mouths.length;i++){
                cloneMouths[i] = (MTPartFace)mouths[i].clone();
            }
            cloneFaceResult.mouths = cloneMouths;
        }

        // txtrCrdntData
        if(txtrCrdntData != null && txtrCrdntData.capacity()>0){
            // put copies only the source's remaining bytes and advances its position, rewind then
            // leaves the source at position 0 rather than where it was, and flip sets the copy's
            // limit to the bytes written. For example, a 16-byte source at position 0 gives a
            // 16-byte copy; at position 4 only 12 bytes are copied and the copy's limit is 12. The
            // new buffer has the default big-endian order whatever the source's order.
            ByteBuffer newBuffer = ByteBuffer.allocateDirect(txtrCrdntData.capacity());
            newBuffer.rewind();
            newBuffer.put(txtrCrdntData);
            txtrCrdntData.rewind();
            newBuffer.flip();
            cloneFaceResult.txtrCrdntData = newBuffer;
        }

        // trglListData
        if(trglListData != null && trglListData.capacity()>0){
            // Copied the same way as txtrCrdntData, with the same effect on the source position.
            ByteBuffer newBuffer = ByteBuffer.allocateDirect(trglListData.capacity());
            newBuffer.rewind();
            newBuffer.put(trglListData);
            trglListData.rewind();
            newBuffer.flip();
            cloneFaceResult.trglListData = newBuffer;
        }
        return cloneFaceResult;
    }
}
