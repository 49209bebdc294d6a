/*
 * Owns one native interaction instance and forwards every public call to it. The constructor
 * creates the instance, the methods pass its handle with their arguments to matching native
 * methods, and finalize destroys it when the object is collected. Layers are addressed by long
 * tags, either through the per-layer getters and setters here or through an
 * ARKernelLayerInteraction fetched with findLayer. Touch input, canvas resizing and callbacks are
 * passed through in the same way, with no state kept in Java. Of the ANRTrace.e and ANRTrace.a
 * pairs around each call, only the one in finalize closes in a finally block.
 */
package com.renvozo.mtlab.arkernelinterface.interaction;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ARKernelPublicInteractionService {
    /**
     * A value of 0 means no native instance. The constructor sets the handle once, and every
     * method reads it, getNativeInstance included.
     */
    protected long nativeInstance;
    /**
     * These are public values for callers to use. The methods here return native results as they
     * come and never compare them with these constants.
     */
    public static final int kInvalidNumber = -1;
    public static final int kInvalidTag = 0;
    public static final int kInvalidTimestamp = -1;

    /**
     * The field is zeroed just before the test, so the test always passes and each construction
     * creates exactly one native instance. Whatever nativeCreateInstance returns, including 0, is
     * stored without a check.
     */
    public ARKernelPublicInteractionService()
    {
        nativeInstance = 0;
        if (0 == nativeInstance)
        {
            nativeInstance = nativeCreateInstance();
        }
    }

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long instance);

    private native void nativeDispatch(long instance);

    private native ARKernelLayerInteraction nativeFindLayer(long instance, long layer_tag);

    private native boolean nativeGetEnableDeselect(long instance);

    private native boolean nativeGetEnablePickup(long instance, long type);

    private native float nativeGetLayerAlpha(long instance, long layer_tag);

    private native boolean nativeGetLayerAreaLimit(long instance, long layer_tag);

    private native boolean nativeGetLayerVisibility(long instance, long layer_tag);

    private native long nativeGetSelectedLayer(long instance);

    private native void nativeRegisterVertexEventMark(long instance, int[] vertex_mark_struct);

    private native void nativeResizeCanvas(long instance, long canvas_property_instance);

    private native void nativeSetEnableDeselect(long instance, boolean deselect);

    private native void nativeSetEnablePickup(long instance, long type, boolean enable);

    private native void nativeSetInteractionCallbackFunctionStruct(long instance, ARKernelInteractionCallback function_struct);

    private native void nativeSetLayerAlpha(long instance, long layer_tag, float alpha);

    private native void nativeSetLayerAreaLimit(long instance, long layer_tag, boolean areaLimit);

    private native void nativeSetLayerVisibility(long instance, long layer_tag, boolean visible);

    private native void nativeSetSelectedLayer(long instance, long type);

    private native void nativeSortLayer(long instance);

    private native void nativeTouchBegin(long instance, float x, float y, int vertexId);

    private native void nativeTouchEnd(long instance, float x, float y, int vertexId);

    private native void nativeTouchMove(long instance, float x, float y, int vertexId);

    public void dispatch()
    {
        ANRTrace.e(59518);
        nativeDispatch(nativeInstance);
        ANRTrace.a(59518);
    }

    /**
     * Destroys the native instance when the object is garbage collected. The finally block makes
     * super.finalize and the closing ANRTrace.a run even if nativeDestroyInstance throws. After
     * this the handle is stale, so no copy taken from getNativeInstance may still be used.
     */
    protected void finalize() throws Throwable
    {
        ANRTrace.e(59511);
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(59511);
        }
    }

    /**
     * Native code builds the returned layer object for layer_tag. That object uses its own
     * nativeInstance, so changes made through it go straight to native state instead of through
     * this service.
     */
    public ARKernelLayerInteraction findLayer(long layer_tag)
    {
        ANRTrace.e(59521);
        ARKernelLayerInteraction struct = nativeFindLayer(nativeInstance, layer_tag);
        ANRTrace.a(59521);
        return struct;
    }

    public boolean getEnableDeselect()
    {
        ANRTrace.e(59533);
        boolean enable = nativeGetEnableDeselect(nativeInstance);
        ANRTrace.a(59533);
        return enable;
    }

    /**
     * The int type widens to long for the native call; for example, passing 2 sends 2L.
     */
    public boolean getEnablePickup(int type)
    {
        ANRTrace.e(59530);
        boolean enable = nativeGetEnablePickup(nativeInstance, type);
        ANRTrace.a(59530);
        return enable;
    }

    /**
     * Reads a layer's alpha by tag through this service's handle, without fetching an
     * ARKernelLayerInteraction first.
     */
    public float getLayerAlpha(long layer_tag)
    {
        ANRTrace.e(59528);
        float alpha = nativeGetLayerAlpha(nativeInstance, layer_tag);
        ANRTrace.a(59528);
        return alpha;
    }

    public boolean getLayerAreaLimit(long layer_tag)
    {
        ANRTrace.e(59526);
        boolean areaLimit = nativeGetLayerAreaLimit(nativeInstance, layer_tag);
        ANRTrace.a(59526);
        return areaLimit;
    }

    public boolean getLayerVisibility(long layer_tag)
    {
        ANRTrace.e(59524);
        boolean visible = nativeGetLayerVisibility(nativeInstance, layer_tag);
        ANRTrace.a(59524);
        return visible;
    }

    /**
     * Returns the raw handle, which stays the same for the object's whole life; even this plain
     * field read is bracketed by ANRTrace.
     */
    public long getNativeInstance()
    {
        ANRTrace.e(59512);
        long instance = nativeInstance;
        ANRTrace.a(59512);
        return instance;
    }

    public long getSelectedLayer()
    {
        ANRTrace.e(59522);
        long layer_tag = nativeGetSelectedLayer(nativeInstance);
        ANRTrace.a(59522);
        return layer_tag;
    }

    /**
     * The array is handed over as it is, because its layout is defined on the native side and Java
     * does not check its length.
     */
    public void registerVertexEventMark(int[] vertex_mark_struct)
    {
        ANRTrace.e(59514);
        nativeRegisterVertexEventMark(nativeInstance, vertex_mark_struct);
        ANRTrace.a(59514);
    }

    /**
     * Unwraps the canvas property object to its own native handle before the call. A null argument
     * throws NullPointerException after ANRTrace.e has run, so ANRTrace.a is skipped.
     */
    public void resizeCanvas(ARKernelCanvasPropertyJNI canvas_property_instance)
    {
        ANRTrace.e(59513);
        nativeResizeCanvas(nativeInstance, canvas_property_instance.getNativeInstance());
        ANRTrace.a(59513);
    }

    public void setEnableDeselect(boolean deselect)
    {
        ANRTrace.e(59532);
        nativeSetEnableDeselect(nativeInstance, deselect);
        ANRTrace.a(59532);
    }

    public void setEnablePickup(int type, boolean enable)
    {
        ANRTrace.e(59531);
        nativeSetEnablePickup(nativeInstance, type, enable);
        ANRTrace.a(59531);
    }

    /**
     * Hands the callback object itself to native code, which decides whether it keeps a reference.
     */
    public void setInteractionCallbackFunctionStruct(ARKernelInteractionCallback function_struct)
    {
        ANRTrace.e(59520);
        nativeSetInteractionCallbackFunctionStruct(nativeInstance, function_struct);
        ANRTrace.a(59520);
    }

    public void setLayerAlpha(long layer_tag, float alpha)
    {
        ANRTrace.e(59529);
        nativeSetLayerAlpha(nativeInstance, layer_tag, alpha);
        ANRTrace.a(59529);
    }

    public void setLayerAreaLimit(long layer_tag, boolean areaLimit)
    {
        ANRTrace.e(59527);
        nativeSetLayerAreaLimit(nativeInstance, layer_tag, areaLimit);
        ANRTrace.a(59527);
    }

    public void setLayerVisibility(long layer_tag, boolean visible)
    {
        ANRTrace.e(59525);
        nativeSetLayerVisibility(nativeInstance, layer_tag, visible);
        ANRTrace.a(59525);
    }

    /**
     * The long argument reaches native code unchanged, with no conversion or check in Java.
     */
    public void setSelectedLayer(long type)
    {
        ANRTrace.e(59523);
        nativeSetSelectedLayer(nativeInstance, type);
        ANRTrace.a(59523);
    }

    public void sortLayer()
    {
        ANRTrace.e(59519);
        nativeSortLayer(nativeInstance);
        ANRTrace.a(59519);
    }

    /**
     * The three touch methods forward the coordinates and vertexId unchanged. Java keeps no touch
     * state, so it does not enforce a begin, move, end order.
     */
    public void touchBegin(float x, float y, int vertexId)
    {
        ANRTrace.e(59515);
        nativeTouchBegin(nativeInstance, x, y, vertexId);
        ANRTrace.a(59515);
    }

    public void touchEnd(float x, float y, int vertexId)
    {
        ANRTrace.e(59517);
        nativeTouchEnd(nativeInstance, x, y, vertexId);
        ANRTrace.a(59517);
    }

    public void touchMove(float x, float y, int vertexId)
    {
        ANRTrace.e(59516);
        nativeTouchMove(nativeInstance, x, y, vertexId);
        ANRTrace.a(59516);
    }

    /**
     * Layer kinds are numbered 1 to 4. ConstantEnum has SOURCE retention, so it is dropped from
     * the class files and works only at compile time.
     */
    public static class LayerEnum {
        public static final int kLayerWidget = 1;
        public static final int kLayerSticker = 2;
        public static final int kLayerText = 3;
        public static final int kLayerFrames = 4;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}
    }

    /**
     * Six codes run from 0 (kLayerVertexMarkNone) to 5 (kLayerVertexMarkEditText), with the same
     * source-only ConstantEnum annotation as LayerEnum.
     */
    public static class LayerVertexMarkEnum {
        public static final int kLayerVertexMarkNone = 0;
        public static final int kLayerVertexMarkMirror = 1;
        public static final int kLayerVertexMarkCopy = 2;
        public static final int kLayerVertexMarkRemove = 3;
        public static final int kLayerVertexMarkRotateAndScale = 4;
        public static final int kLayerVertexMarkEditText = 5;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}
    }

    /**
     * Four corner codes, 0 to 3, run left-top, right-top, left-bottom, right-bottom, so the two
     * top corners are 0 and 1.
     */
    public static class LayerVertexEnum {
        public static final int kLayerVertexLeftTop = 0;
        public static final int kLayerVertexRightTop = 1;
        public static final int kLayerVertexLeftBottom = 2;
        public static final int kLayerVertexRightBottom = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {}
    }
}
