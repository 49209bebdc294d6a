/*
 * Gives Java access to one layer held in native code. Each public getter or setter passes the
 * stored nativeInstance handle to a matching private native method and returns the result
 * unchanged. No value is cached in Java: each get reads native state afresh and each set writes
 * through at once. Every call sits between ANRTrace.e and ANRTrace.a with a shared number and no
 * try/finally, so if the native call throws, the closing ANRTrace.a is not reached. Animations are
 * handled through long tags: appendAnimation returns one, and animationList, getAnimation and
 * subtractAnimation list or take such tags.
 */
package com.renvozo.mtlab.arkernelinterface.interaction;

import com.res.ANRTrace;

public class ARKernelLayerInteraction {
    /**
     * The constructor is protected and assigns nothing, so nativeInstance keeps Java's default 0
     * until something else writes it. Layer objects come back from native code, as
     * ARKernelPublicInteractionService.findLayer shows, rather than being built by callers outside
     * the package.
     */
    protected ARKernelLayerInteraction()
    {

    }

    private native long[] nativeAnimationList(long instance);

    private native long nativeAppendAnimation(long instance);

    private native float nativeGetAlpha(long instance);

    private native ARKernelLayerAnimationInteraction nativeGetAnimation(long instance, long animation_tag);

    private native boolean nativeGetAreaLimit(long instance);

    private native int nativeGetBlendMode(long instance);

    private native float nativeGetBorderPadding(long instance, int index);

    private native int[] nativeGetBorderVertexPosition(long instance, int index);

    private native int[] nativeGetDefaultSize(long instance);

    private native boolean nativeGetEnableFlip(long instance);

    private native int[] nativeGetFinalSize(long instance);

    private native boolean nativeGetMirror(long instance);

    private native  int[] nativeGetOriginalSize(long instance);

    private native float nativeGetRotate(long instance);

    private native float nativeGetScale(long instance);

    private native long nativeGetTag(long instance);

    private native ARKernelTextInteraction[] nativeGetTextFuncStructVector(long instance);

    private native long nativeGetTimestamp(long instance);

    private native int[] nativeGetTrans(long instance);

    private native boolean nativeGetVisibility(long instance);

    private native void nativeSetAlpha(long instance, float value);

    private native void nativeSetAreaLimit(long instance, boolean value);

    private native void nativeSetBlendMode(long instance, int value);

    private native void nativeSetEnableFlip(long instance, boolean value);

    private native void nativeSetMirror(long instance, boolean value);

    private native void nativeSetOriginalSize(long instance, int width, int height);

    private native void nativeSetRotate(long instance, float value);

    private native void nativeSetScale(long instance, float value);

    private native void nativeSetTimestamp(long instance, long value);

    private native void nativeSetTrans(long instance, int trans_x, int trans_y);

    private native void nativeSetVisibility(long instance, boolean value);

    private native void nativeSubtractAnimation(long instance, long animation_tag);

    /**
     * The attribute goes to native code as its index argument without any range check in Java, and
     * the padding comes back as native code computed it.
     */
    public float GetBorderPadding(int attribute)
    {
        ANRTrace.e(59257);
        float value = nativeGetBorderPadding(nativeInstance, attribute);
        ANRTrace.a(59257);
        return value;
    }

    /**
     * The array is built on the native side for the given index, which sets its length and layout,
     * so check the length before indexing into it.
     */
    public int[] GetBorderVertexPosition(int attribute)
    {
        ANRTrace.e(59256);
        int[] position = nativeGetBorderVertexPosition(nativeInstance, attribute);
        ANRTrace.a(59256);
        return position;
    }

    /**
     * The returned tags are the same kind of long that getAnimation and subtractAnimation take.
     */
    public long[] animationList()
    {
        ANRTrace.e(59260);
        long[] animation_tag_list = nativeAnimationList(nativeInstance);
        ANRTrace.a(59260);
        return animation_tag_list;
    }

    /**
     * The tag comes from native code; keep it to look the animation up with getAnimation or to
     * remove it with subtractAnimation.
     */
    public long appendAnimation()
    {
        ANRTrace.e(59258);
        long animation_tag = nativeAppendAnimation(nativeInstance);
        ANRTrace.a(59258);
        return animation_tag;
    }

    public float getAlpha()
    {
        ANRTrace.e(59253);
        float value = nativeGetAlpha(nativeInstance);
        ANRTrace.a(59253);
        return value;
    }

    /**
     * Takes a tag from appendAnimation or animationList; native code builds the returned object
     * and decides what comes back for a tag it does not know.
     */
    public ARKernelLayerAnimationInteraction getAnimation(long animation_tag)
    {
        ANRTrace.e(59261);
        ARKernelLayerAnimationInteraction struct = nativeGetAnimation(nativeInstance, animation_tag);
        ANRTrace.a(59261);
        return struct;
    }

    public boolean getAreaLimit()
    {
        ANRTrace.e(59251);
        boolean value = nativeGetAreaLimit(nativeInstance);
        ANRTrace.a(59251);
        return value;
    }

    /**
     * The raw int can be matched against LayerBlendModeEnum, where for example 4 is
     * LayerBlendMultiply and 0 is LayerBlendNone.
     */
    public int getBlendMode()
    {
        ANRTrace.e(59255);
        int blend_mode = nativeGetBlendMode(nativeInstance);
        ANRTrace.a(59255);
        return blend_mode;
    }

    /**
     * Like the other size getters, this returns whatever int array native code produced, and Java
     * does not check its length.
     */
    public int[] getDefaultSize()
    {
        ANRTrace.e(59237);
        int[] size = nativeGetDefaultSize(nativeInstance);
        ANRTrace.a(59237);
        return size;
    }

    public boolean getEnableFlip()
    {
        ANRTrace.e(59264);
        boolean value = nativeGetEnableFlip(nativeInstance);
        ANRTrace.a(59264);
        return value;
    }

    public int[] getFinalSize()
    {
        ANRTrace.e(59236);
        int[] size = nativeGetFinalSize(nativeInstance);
        ANRTrace.a(59236);
        return size;
    }

    public boolean getMirror()
    {
        ANRTrace.e(59247);
        boolean mirror = nativeGetMirror(nativeInstance);
        ANRTrace.a(59247);
        return mirror;
    }

    /**
     * The getter returns an array, but setOriginalSize takes width and height as two separate
     * ints. Native code fixes the array's element order.
     */
    public int[] getOriginalSize()
    {
        ANRTrace.e(59235);
        int[] size = nativeGetOriginalSize(nativeInstance);
        ANRTrace.a(59235);
        return size;
    }

    public float getRotate()
    {
        ANRTrace.e(59245);
        float rotate = nativeGetRotate(nativeInstance);
        ANRTrace.a(59245);
        return rotate;
    }

    public float getScale()
    {
        ANRTrace.e(59243);
        float scale = nativeGetScale(nativeInstance);
        ANRTrace.a(59243);
        return scale;
    }

    public long getTag()
    {
        ANRTrace.e(59233);
        long tag = nativeGetTag(nativeInstance);
        ANRTrace.a(59233);
        return tag;
    }

    /**
     * Native code builds this array of text objects, and it is returned without any copy or check
     * in Java.
     */
    public ARKernelTextInteraction[] getTextFuncStructVector()
    {
        ANRTrace.e(59262);
        ARKernelTextInteraction[] text_array = nativeGetTextFuncStructVector(nativeInstance);
        ANRTrace.a(59262);
        return text_array;
    }

    public long getTimestamp()
    {
        ANRTrace.e(59239);
        long timestamp = nativeGetTimestamp(nativeInstance);
        ANRTrace.a(59239);
        return timestamp;
    }

    /**
     * The translation comes back as an array, while setTrans takes the two values as separate
     * ints.
     */
    public int[] getTrans()
    {
        ANRTrace.e(59241);
        int[] trans = nativeGetTrans(nativeInstance);
        ANRTrace.a(59241);
        return trans;
    }

    public boolean getVisibility()
    {
        ANRTrace.e(59249);
        boolean visibility = nativeGetVisibility(nativeInstance);
        ANRTrace.a(59249);
        return visibility;
    }

    public void setAlpha(float value)
    {
        ANRTrace.e(59252);
        nativeSetAlpha(nativeInstance, value);
        ANRTrace.a(59252);
    }

    public void setAreaLimit(boolean value)
    {
        ANRTrace.e(59250);
        nativeSetAreaLimit(nativeInstance, value);
        ANRTrace.a(59250);
    }

    /**
     * Any int reaches native code here, because Java does not hold the value to the 0 to 28 span
     * of LayerBlendModeEnum.
     */
    public void setBlendMode(int value)
    {
        ANRTrace.e(59254);
        nativeSetBlendMode(nativeInstance, value);
        ANRTrace.a(59254);
    }

    public void setEnableFlip(boolean value)
    {
        ANRTrace.e(59263);
        nativeSetEnableFlip(nativeInstance, value);
        ANRTrace.a(59263);
    }

    public void setMirror(boolean mirror)
    {
        ANRTrace.e(59246);
        nativeSetMirror(nativeInstance, mirror);
        ANRTrace.a(59246);
    }

    /**
     * Width and height pass through unchanged, and Java checks neither zero nor negative sizes.
     */
    public void setOriginalSize(int width, int height)
    {
        ANRTrace.e(59234);
        nativeSetOriginalSize(nativeInstance, width, height);
        ANRTrace.a(59234);
    }

    public void setRotate(float value)
    {
        ANRTrace.e(59244);
        nativeSetRotate(nativeInstance, value);
        ANRTrace.a(59244);
    }

    public void setScale(float value)
    {
        ANRTrace.e(59242);
        nativeSetScale(nativeInstance, value);
        ANRTrace.a(59242);
    }

    public void setTimestamp(long timestamp)
    {
        ANRTrace.e(59238);
        nativeSetTimestamp(nativeInstance, timestamp);
        ANRTrace.a(59238);
    }

    /**
     * The two offsets go to native code as they are, with no clamping in Java.
     */
    public void setTrans(int trans_x, int trans_y)
    {
        ANRTrace.e(59240);
        nativeSetTrans(nativeInstance, trans_x, trans_y);
        ANRTrace.a(59240);
    }

    public void setVisibility(boolean value)
    {
        ANRTrace.e(59248);
        nativeSetVisibility(nativeInstance, value);
        ANRTrace.a(59248);
    }

    /**
     * Takes a tag from appendAnimation or animationList; the long is passed through without any
     * check in Java.
     */
    public void subtractAnimation(long animation_tag)
    {
        ANRTrace.e(59259);
        nativeSubtractAnimation(nativeInstance, animation_tag);
        ANRTrace.a(59259);
    }

    /**
     * Every method in this class passes this handle as the first native argument. Nothing in the
     * class writes it, so its value comes from whoever creates the object.
     */
    protected long nativeInstance;

    /**
     * These are int codes for setBlendMode and getBlendMode, numbered without gaps from 0
     * (LayerBlendNone) to 28 (LayerBlendIntensity). Because they are plain ints rather than a Java
     * enum, the type system lets any other int through.
     */
    public static class LayerBlendModeEnum {
        public static final int LayerBlendNone = 0;
        public static final int LayerBlendNormal = 1;
        public static final int LayerBlendDissolve = 2;
        public static final int LayerBlendDarken = 3;
        public static final int LayerBlendMultiply = 4;
        public static final int LayerBlendColorBurn = 5;
        public static final int LayerBlendLinearBurn = 6;
        public static final int LayerBlendDarkerColor = 7;
        public static final int LayerBlendLighten = 8;
        public static final int LayerBlendScreen = 9;
        public static final int LayerBlendColorDodge = 10;
        public static final int LayerBlendLinearDodgeAdd = 11;
        public static final int LayerBlendLighterColor = 12;
        public static final int LayerBlendOverlay = 13;
        public static final int LayerBlendSoftLight = 14;
        public static final int LayerBlendHardLight = 15;
        public static final int LayerBlendVividLight = 16;
        public static final int LayerBlendLinearLight = 17;
        public static final int LayerBlendPinLight = 18;
        public static final int LayerBlendHardMix = 19;
        public static final int LayerBlendDifference = 20;
        public static final int LayerBlendExlusion = 21;
        public static final int LayerBlendSubtract = 22;
        public static final int LayerBlendDivide = 23;
        public static final int LayerBlendHue = 24;
        public static final int LayerBlendSaturation = 25;
        public static final int LayerBlendColor = 26;
        public static final int LayerBlendLuminosity = 27;
        public static final int LayerBlendIntensity = 28;
    }
}
