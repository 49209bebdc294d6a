/*
 * Wraps one native pose-effect object per instance. The constructor creates it and keeps it as a
 * handle in nativeInstance, and each method passes that handle as the first native argument.
 * Because the class extends MTuneNativeBaseClass, that class's static initializer loads the native
 * libraries before this class is initialized. Callers feed in frame sizes, color and pose data,
 * mask data, rectangles and parameter values through the setters and draw with drawToTexture. The
 * getters read back rectangles, landmarks and a rate exactly as native code returns them. init,
 * reset and release forward only the handle, and finalize calls nFinalize and then zeroes the
 * handle.
 */
package com.renvozo.core.processor;

import com.res.ANRTrace;

public class MTPoseProcessor extends MTuneNativeBaseClass {
    /**
     * Native entry points: each takes, as nativeHandle, the value that nCreate returned.
     */
    private static native long  nCreate();
    private static native void	nFinalize     						   (long nativeHandle);
    private static native void	nInitialize     					   (long nativeHandle);
    private static native void	nSetPoseParam     					   (long nativeHandle, int leftFrameWidth, int leftFrameHeight, float[] leftColorData,
                                                                        int rightFrameWidth, float[] rightColorData, float[] leftFramePoseData, float[] rightFramePoseData, int dataSize);
    private static native int[]	nGetPoseEffectCapacity     			   (long nativeHandle, int width, int height);
    private static native void	nSetParameterValues     			   (long nativeHandle, int type, float[] values, int tex_width);
    private static native void	nDrawTexture     					   (long nativeHandle, int frameWidth, int frameHeight, int color_texture_id, int type_pose, int width, int height, int width_ratio, int height_ratio);
    private static native int[]	nGetRectForOutputTex     			   (long nativeHandle);
    private static native int[]	nGetRealOutputRect   				   (long nativeHandle);
    private static native void	nCopyTexToAnotherTexWithRealRect	   (long nativeHandle, int another_texture_id, int i, int j);
    private static native void	nSetBackgroundColor     		       (long nativeHandle, float r, float g, float b, float a);
    private static native void	nLoadMaskDataToTex     		           (long nativeHandle, int texture_id);
    private static native void	nSetNewMaskData     		           (long nativeHandle, int width, int height, int format, int pixels_size);
    private static native void	nSetMaxTexWHInfo     				   (long nativeHandle, int width, int height);
    private static native void	nSetOriginWHInfo     				   (long nativeHandle, int source_width, int source_height, int texture_width, int texture_height);
    private static native void	nSetIncreasedRect     				   (long nativeHandle, float[] rects, float orig_edge_len);
    private static native float[] nGetEffectIncreasedRect  			   (long nativeHandle);
    private static native float[] nGetLimitIncreasedRect  			   (long nativeHandle);
    private static native float[] nGetOrigEdgePoseLandmarks  		   (long nativeHandle, int change);
    private static native float nGetTexRaduceRate     		           (long nativeHandle);

    private static native void	nSetDebug     						   (long nativeHandle, int isDebug);
    private static native void	nReset     							   (long nativeHandle);
    private static native void	nRelease     						   (long nativeHandle);

    /**
     * Handle to the native object. It is set in the constructor and zeroed only in finalize, and
     * no method checks it for 0.
     */
    private long nativeInstance = 0;

    public MTPoseProcessor() {
        // If the first nCreate throws UnsatisfiedLinkError, nCreate is called once more. An error
        // from that second call leaves the constructor, and no object is built.
        try {
            nativeInstance = nCreate();
        } catch (UnsatisfiedLinkError e) {
            nativeInstance = nCreate();
        }
    }

    /**
     * Asks native code for the effect capacity at the given size and returns its array directly;
     * temp starts as null only as a placeholder.
     */
    public int[] getPoseEffectCapacity(int width, int height) {

        int[] temp = null;
        ANRTrace.e(49065);
        {
            temp = nGetPoseEffectCapacity(nativeInstance, width, height); 
        }
        ANRTrace.a(49065);
        return temp;
    }

    /**
     * This getter and getRealOutputRect return native int arrays untouched, so their layout is
     * whatever native code produces.
     */
    public int[] getRectForOutputTex() {

        int[] temp = null;
        ANRTrace.e(49066);
        {
            temp = nGetRectForOutputTex(nativeInstance); 
        }
        ANRTrace.a(49066);
        return temp;
    }

    public int[] getRealOutputRect() {

        int[] temp = null;
        ANRTrace.e(49067);
        {
            temp = nGetRealOutputRect(nativeInstance); 
        }
        ANRTrace.a(49067);
        return temp;
    }

    public void loadMaskDataToTex(int texture_id) {
        ANRTrace.e(49070);
        nLoadMaskDataToTex(nativeInstance, texture_id);
        ANRTrace.a(49070);
    }

    public float[] getEffectIncreasedRect() {

        float[] temp = null;
        ANRTrace.e(49075);
        {
            temp = nGetEffectIncreasedRect(nativeInstance); 
        }
        ANRTrace.a(49075);
        return temp;
    }

    public float[] getLimitIncreasedRect() {

        float[] temp = null;
        ANRTrace.e(49076);
        {
            temp = nGetLimitIncreasedRect(nativeInstance); 
        }
        ANRTrace.a(49076);
        return temp;
    }

    /**
     * change is forwarded unchanged to nGetOrigEdgePoseLandmarks, and the float array comes back
     * as is.
     */
    public float[] getOrigEdgePoseLandmarks(int change) {

        float[] temp = null;
        ANRTrace.e(49077);
        {
            temp = nGetOrigEdgePoseLandmarks(nativeInstance, change); 
        }
        ANRTrace.a(49077);
        return temp;
    }

    /**
     * The initial 0 is only a placeholder and is always replaced by the native float.
     */
    public float getTexRaduceRate() {

        float temp = 0;
        ANRTrace.e(49078);
        {
            temp = nGetTexRaduceRate(nativeInstance); 
        }
        ANRTrace.a(49078);
        return temp;
    }



    public void setBackgroundColor(float r, float g, float b, float a) {
        ANRTrace.e(49068);
        nSetBackgroundColor(nativeInstance, r, g, b, a);
        ANRTrace.a(49068);
    }

    public void setOriginWHInfo(int source_width, int source_height, int texture_width, int texture_height) {
        ANRTrace.e(49073);
        nSetOriginWHInfo(nativeInstance, source_width, source_height, texture_width, texture_height);
        ANRTrace.a(49073);
    }

    /**
     * rects and orig_edge_len go to native code unchanged. getEffectIncreasedRect and
     * getLimitIncreasedRect read their rectangles from the same native object.
     */
    public void setIncreasedRect(float[] rects, float orig_edge_len) {
        ANRTrace.e(49074);
        nSetIncreasedRect(nativeInstance, rects, orig_edge_len);
        ANRTrace.a(49074);
    }

    public void setMaxTexWHInfo(int width, int height) {
        ANRTrace.e(49072);
        nSetMaxTexWHInfo(nativeInstance, width, height);
        ANRTrace.a(49072);
    }

    /**
     * Sets the mask width, height, format and pixel size on the native object; loadMaskDataToTex
     * is the separate call that takes a texture id.
     */
    public void setNewMaskData(int width, int height, int format, int pixels_size) {
        ANRTrace.e(49071);
        nSetNewMaskData(nativeInstance, width, height, format, pixels_size);
        ANRTrace.a(49071);
    }

    /**
     * Only the left frame has a height; the right frame is given by its width alone. All arrays
     * and dataSize pass through unchanged and in the same order.
     */
    public void setPoseParam(int leftFrameWidth, int leftFrameHeight, float[] leftColorData, int rightFrameWidth,
                             float[] rightColorData, float[] leftFramePoseData, float[] rightFramePoseData, int dataSize) {
        ANRTrace.e(49079);
        nSetPoseParam(nativeInstance, leftFrameWidth, leftFrameHeight, leftColorData, rightFrameWidth,
                rightColorData, leftFramePoseData, rightFramePoseData, dataSize);
        ANRTrace.a(49079);
    }

    public void copyTexToAnotherTexWithRealRect(int another_texture_id, int i, int j) {
        ANRTrace.e(49069);
        nCopyTexToAnotherTexWithRealRect(nativeInstance, another_texture_id, i, j);
        ANRTrace.a(49069);
    }

    /**
     * Runs when the garbage collector finalizes this object: it frees the native side with
     * nFinalize, zeroes the handle, then lets the inherited finalize run.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(49085);
        nFinalize(nativeInstance);

        this.nativeInstance = 0;
        super.finalize();
        ANRTrace.a(49085);
    }

    /**
     * init, reset and release each forward only the handle to their native call.
     */
    public void init() {
        ANRTrace.e(49064);
        nInitialize(nativeInstance);
        ANRTrace.a(49064);
    }

    public void setParameterValues(int type, float[] values, int tex_width) {
        ANRTrace.e(49082);
        nSetParameterValues(nativeInstance, type, values, tex_width);
        ANRTrace.a(49082);
    }

    /**
     * The Java parameter order differs from the native one: leftFrameWidth and leftFrameHeight
     * move to the front, ahead of color_texture_id and type_pose. So drawToTexture(7, 1, 640, 480,
     * ...) calls nDrawTexture(handle, 640, 480, 7, 1, ...), while the destination size and the two
     * ratios keep their places.
     */
    public void drawToTexture(int color_texture_id, int type_pose, int leftFrameWidth, int leftFrameHeight,
                              int frame_dest_width, int frame_dest_height, int width_ratio, int height_ratio) {
        ANRTrace.e(49083);
        nDrawTexture(nativeInstance, leftFrameWidth, leftFrameHeight, color_texture_id, type_pose,
                frame_dest_width, frame_dest_height, width_ratio, height_ratio);
        ANRTrace.a(49083);
    }

    /**
     * isDebug is an int flag, forwarded unchanged.
     */
    public void setDebug(int isDebug) {
        ANRTrace.e(49081);
        nSetDebug(nativeInstance, isDebug);
        ANRTrace.a(49081);
    }

    public void reset() {
        ANRTrace.e(49080);
        nReset(nativeInstance);
        ANRTrace.a(49080);
    }

    public void release() {
        ANRTrace.e(49084);
        nRelease(nativeInstance);
        ANRTrace.a(49084);
    }
}
