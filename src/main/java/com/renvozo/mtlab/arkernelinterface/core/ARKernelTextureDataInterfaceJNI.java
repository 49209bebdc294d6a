/*
 * Describes textures handed to a native engine. pushTextureData passes a texture's id, type and
 * size to native code and returns its int result. Per-index getters read back a texture's type,
 * id, width, height, valid rectangle and user-defined int flag. The native object lives behind
 * nativeInstance: the constructor creates it, reset clears it and finalize destroys it. Each
 * public method forwards to one private native method between ANRTrace.e and ANRTrace.a calls that
 * share one number. TextureType supplies int codes for the type argument.
 */
package com.renvozo.mtlab.arkernelinterface.core;

import android.graphics.RectF;

import com.res.ANRTrace;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ARKernelTextureDataInterfaceJNI extends ARKernelBaseDataInterfaceClass {
    public ARKernelTextureDataInterfaceJNI() {
        // A new native object is made only when no handle is held yet, so a nonzero nativeInstance
        // is kept.
        if (0 == nativeInstance) {
            nativeInstance = nativeCreateInstance();
        }
    }

    private native long nativeCreateInstance();

    private native void nativeDestroyInstance(long nativeObj);

    private native void nativeReset(long nativeObj);

    private native void nativeSetTextureValidRect(long nativeObj, int index, int valid_rect_left, int valid_rect_top, int valid_rect_right, int valid_rect_bottom);

    /**
     * The int passed here is the rect_index given to getTextureValidRect.
     */
    private native float[] nativeGetTextureValidRect(long nativeObj, int valid_rect);

    private native void nativeSetAffineTransformMatrix(long nativeObj, int mode, float[] matrix);

    private native int nativePushTextureData(long nativeObj, int texture_id, int texture_type, int texture_width, int texture_height);

    /**
     * For these four getters, the int passed is the index given to the matching public getter
     * below.
     */
    private native int nativeGetTextureType(long nativeObj, int texture_type);

    private native int nativeGetTextureID(long nativeObj, int texture_id);

    private native int nativeGetTextureWidth(long nativeObj, int texture_width);

    private native int nativeGetTextureHeight(long nativeObj, int texture_height);

    private native void nativeSetTextureUserDefineFlag(long nativeObj, int index, int value);

    private native int nativeGetTextureUserDefineFlag(long nativeObj, int index);

    /**
     * Destroys the native object on collection. The finally block keeps super.finalize and
     * ANRTrace.a running if destruction throws.
     */
    @Override
    protected void finalize() throws Throwable {
        ANRTrace.e(59719);
        try {
            nativeDestroyInstance(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.a(59719);
        }
    }

    @Override
    public void reset() {
        ANRTrace.e(59720);
        nativeReset(nativeInstance);
        ANRTrace.a(59720);
    }

    /**
     * The edges go in as ints in left, top, right, bottom order, while getTextureValidRect returns
     * them as floats in a RectF.
     */
    public void setTextureValidRect(int index, int rect_left, int rect_top, int rect_right, int rect_bottom) {
        ANRTrace.e(59721);
        nativeSetTextureValidRect(nativeInstance, index, rect_left, rect_top, rect_right, rect_bottom);
        ANRTrace.a(59721);
    }

    public RectF getTextureValidRect(int rect_index) {
        ANRTrace.e(59722);
        // A four-element result maps to left, top, right, bottom, so [0, 0, 1080, 1920] becomes
        // RectF(0, 0, 1080, 1920). Any other length yields null after ANRTrace.a is called.
        float[] res = nativeGetTextureValidRect(nativeInstance, rect_index);
        if (res.length == 4) {
            RectF ret = new RectF(res[0], res[1], res[2], res[3]);
            ANRTrace.a(59722);
            return ret;
        } else {
            ANRTrace.a(59722);
            return null;
        }
    }

    /**
     * The mode and matrix reach native code unchanged. Nothing here checks the matrix length or
     * whether the mode value is known.
     */
    public void setAffineTransformMatrix(int affine_mode, float[] matrix) {
        ANRTrace.e(59723);
        nativeSetAffineTransformMatrix(nativeInstance, affine_mode, matrix);
        ANRTrace.a(59723);
    }

    /**
     * The native result is returned unchanged and is not interpreted on the Java side.
     */
    public int pushTextureData(int ID, int TYPE, int TextureWidth, int TextureHeight) {
        ANRTrace.e(59724);
        int ret = nativePushTextureData(nativeInstance, ID, TYPE, TextureWidth, TextureHeight);
        ANRTrace.a(59724);
        return ret;
    }


    public int getTextureType(int index) {
        ANRTrace.e(59725);
        int ret = nativeGetTextureType(nativeInstance, index);
        ANRTrace.a(59725);
        return ret;
    }

    public int getTextureID(int index) {
        ANRTrace.e(59726);
        int ret = nativeGetTextureID(nativeInstance, index);
        ANRTrace.a(59726);
        return ret;
    }

    public int getTextureWidth(int index) {
        ANRTrace.e(59727);
        int ret = nativeGetTextureWidth(nativeInstance, index);
        ANRTrace.a(59727);
        return ret;
    }

    public int getTextureHeight(int index) {
        ANRTrace.e(59728);
        int ret = nativeGetTextureHeight(nativeInstance, index);
        ANRTrace.a(59728);
        return ret;
    }

    /**
     * Stores an int per index that only callers interpret. getTextureUserDefineFlag reads it back
     * for the same index.
     */
    public void setTextureUserDefineFlag(int index, int value) {
        ANRTrace.e(59729);
        nativeSetTextureUserDefineFlag(nativeInstance, index, value);
        ANRTrace.a(59729);
    }

    public int getTextureUserDefineFlag(int index) {
        ANRTrace.e(59730);
        int ret = nativeGetTextureUserDefineFlag(nativeInstance, index);
        ANRTrace.a(59730);
        return ret;
    }


    /**
     * Groups the int type codes used with pushTextureData and getTextureType. They are plain
     * constants, not an enum, so any int can be passed and nothing here rejects an unknown code.
     */
    public static class TextureType {


        /**
         * define texture type
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ConstantEnum {
        }

        /**
         * 0-100用户自定义Texture类型，AI引擎不理解其含义
         */
        public static final int kUserDefined = 0;

        public static final int kSourceTexture = 1;

        /**
         * The sixteen multi-channel inputs are numbered consecutively, so channel n has code 100 +
         * n. For example, kMultiChannelInputTexture7 is 107 and channel 15 is 115.
         */
        public static final int kMultiChannelInputTexture0 = 100;
        public static final int kMultiChannelInputTexture1 = 101;
        public static final int kMultiChannelInputTexture2 = 102;
        public static final int kMultiChannelInputTexture3 = 103;
        public static final int kMultiChannelInputTexture4 = 104;
        public static final int kMultiChannelInputTexture5 = 105;
        public static final int kMultiChannelInputTexture6 = 106;
        public static final int kMultiChannelInputTexture7 = 107;
        public static final int kMultiChannelInputTexture8 = 108;
        public static final int kMultiChannelInputTexture9 = 109;
        public static final int kMultiChannelInputTexture10 = 110;
        public static final int kMultiChannelInputTexture11 = 111;
        public static final int kMultiChannelInputTexture12 = 112;
        public static final int kMultiChannelInputTexture13 = 113;
        public static final int kMultiChannelInputTexture14 = 114;
        public static final int kMultiChannelInputTexture15 = 115;

        /**
         * Mask codes 2 through 8 are each used once but are not declared in numeric order. Head is
         * 6 while hair is 3, and sky, skin, cloth and eraser take 4, 5, 7 and 8.
         */
        public static final int kBodySegmentMaskTexture = 2;
        public static final int kHeadSegmentMaskTexture = 6;
        public static final int kHairSegmentMaskTexture = 3;

        /*天空分割*/
        public static final int kSkySegmentMaskTexture = 4;

        /*皮肤分割*/
        public static final int kSkinSegmentMaskTexture = 5;

        /*衣服分割*/
        public static final int kClothSegmentMaskTexture = 7;
        /*橡皮檫*/
        public static final int kEraserSegmentMaskTexture = 8;

        /**
         * 200-300预留给AI引擎使用
         */
        public static final int kEffectTextureCG = 200;
    }
}
