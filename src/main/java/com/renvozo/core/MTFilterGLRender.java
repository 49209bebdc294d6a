/*
 * Wraps a native filter renderer held through the handle nativeInstance, which the constructor
 * creates and finalize releases, and forwards each setter and render call to a JNI method with
 * that handle as its first argument. Callers give the renderer its inputs: filter data, face data,
 * body, skin and hair textures, orientation, display view, scale type and masks. Then they render
 * into a GL texture, a Bitmap or a NativeBitmap, and each of those three render calls also
 * receives falpha. Many wrappers catch UnsatisfiedLinkError, reload the libraries through
 * MTFilterLibrary.loadMTFilterLibrary and make the native call once more. The EGL, release and
 * most bitmap-processing calls have no such retry.
 */
package com.renvozo.core;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;

import androidx.annotation.FloatRange;
import androidx.annotation.Keep;
import androidx.annotation.WorkerThread;

import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;
import com.renvozo.core.types.NDebug;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.parse.FilterData;
import com.res.ANRTrace;

@Keep
public class MTFilterGLRender extends MTFilterLibrary {

    /**
     * Handle returned by nCreate; it stays 0 until the constructor's task sets it. Every native
     * call receives it, and only setInputBitmap checks it for 0 first.
     */
    protected long nativeInstance = 0;
    //ALPHA通道参数
    protected float falpha = 1.0f;

    /**
     * nCreate runs through trySyncRunNativeMethod, so a first UnsatisfiedLinkError triggers one
     * library reload and retry. If the retry fails too, an IllegalStateException escapes and no
     * renderer is constructed.
     */
    public MTFilterGLRender() {
        MTFilterLibrary.trySyncRunNativeMethod(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(48805);
                nativeInstance = nCreate();
                ANRTrace.exit(48805);
            }
        });
    }

    /**
     * Only this private method changes falpha, which starts at 1.0 and is forwarded to
     * nRenderToOutTexture, nRenderToBitmap and nRenderToNativeBitmap.
     */
    private void setRenderAlpha(float alpha) {
        ANRTrace.enter(48995);
        this.falpha = alpha;
        ANRTrace.exit(48995);
    }

    /**
     * Passes programIndex -1 and shaderType 1 to the four-argument overload.
     */
    public void changeUniformValue(String name, float value) {
        ANRTrace.enter(48987);
        changeUniformValue(-1, name, value, 1);
        ANRTrace.exit(48987);
    }

    /**
     * On UnsatisfiedLinkError the libraries are reloaded and the native call is made exactly once
     * more. An error from that second call reaches the caller, and ANRTrace.exit is then skipped.
     * The other wrappers with a catch block follow the same pattern.
     */
    public void changeUniformValue(int programIndex, String name, float value, int shaderType) {
        ANRTrace.enter(48989);
        try {
            nChangeUniformValue(nativeInstance, programIndex, name, value, shaderType);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nChangeUniformValue link error. try again!");
            loadMTFilterLibrary();
            nChangeUniformValue(nativeInstance, programIndex, name, value, shaderType);
        }
        ANRTrace.exit(48989);
    }

    /**
     * The float array is handed to native code as given; its length is not checked here.
     */
    public void changeUniformValue_floatArray(int programIndex, String name, float[] value, int shaderType) {
        ANRTrace.enter(48990);
        try {
            nChangeUniformValue_floatArray(nativeInstance, programIndex, name, value, shaderType);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nChangeUniformValue_floatArray link error. try again!");
            loadMTFilterLibrary();
            nChangeUniformValue_floatArray(nativeInstance, programIndex, name, value, shaderType);
        }
        ANRTrace.exit(48990);
    }

    public void setDisPlayView(RectF displayView) {
        ANRTrace.enter(48998);
        // The rectangle is flattened as left, top, right, bottom, so RectF(0, 0, 720, 1280)
        // becomes {0, 0, 720, 1280}. A null displayView throws NullPointerException before any
        // native call.
        float tempDisplayViewArray[] = {displayView.left, displayView.top, displayView.right, displayView.bottom};
        try {
            nSetDisPlayView(nativeInstance, tempDisplayViewArray);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nSetDisPlayView link error. try again!");
            loadMTFilterLibrary();
            nSetDisPlayView(nativeInstance, tempDisplayViewArray);
        }
        ANRTrace.exit(48998);
    }

    public boolean preLoadMaterialTexture(int imageW, int imageH) {
        ANRTrace.enter(48988);
        // This call has no link-error retry, so an UnsatisfiedLinkError goes straight to the
        // caller.
        boolean result = nPreLoadMaterialTexture(nativeInstance, imageW, imageH);
        ANRTrace.exit(48988);
        return result;
    }

    public void createEGLContext() {
        ANRTrace.enter(49002);
        nCreateEGLContext(nativeInstance);
        ANRTrace.exit(49002);
    }

    public void setFaceData(MTFilterFaceDataJNI faceData) {
        ANRTrace.enter(48994);
        try {
            // A null faceData is sent as handle 0.
            nSetFaceData(nativeInstance, faceData != null ? faceData.getNativeInstance() : 0);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nSetFaceData link error. try again!");
            loadMTFilterLibrary();
            nSetFaceData(nativeInstance, faceData != null ? faceData.getNativeInstance() : 0);
        }
        ANRTrace.exit(48994);
    }

    /**
     * Returns whatever texture id nRenderToOutTexture reports and uses falpha as the alpha.
     * ANRTrace.exit appears in both the try and the catch branch because each of them returns
     * directly.
     */
    @WorkerThread
    public int renderToTexture(int srcBodyTextureId, int dstGlTextureID, int outWidth, int outHeigth, int inWidth, int inHeigth) {
        ANRTrace.enter(48991);
        try {
            int textureId = nRenderToOutTexture(nativeInstance, srcBodyTextureId, dstGlTextureID, outWidth, outHeigth, inWidth, inHeigth, falpha);
            ANRTrace.exit(48991);
            return textureId;
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nRenderToOutTexture link error. try again!");
            loadMTFilterLibrary();
            int textureId = nRenderToOutTexture(nativeInstance, srcBodyTextureId, dstGlTextureID, outWidth, outHeigth, inWidth, inHeigth, falpha);
            ANRTrace.exit(48991);
            return textureId;
        }
    }

    /**
     * Protected, so only this package and subclasses can switch the blur-along-mask flag.
     */
    protected void isNeedBlurAlongMask(boolean isNeed) {
        ANRTrace.enter(48996);
        try {
            nIsNeedBlurAlongMask(nativeInstance, isNeed);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nIsNeedBlurAlongMask link error. try again!");
            loadMTFilterLibrary();
            nIsNeedBlurAlongMask(nativeInstance, isNeed);
        }
        ANRTrace.exit(48996);
    }

    public void isNeedEyeMouthMask(boolean isNeed) {
        ANRTrace.enter(49007);
        try {
            nIsNeedEyeMouthMask(nativeInstance, isNeed);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nIsNeedEyeMouthMask link error. try again!");
            loadMTFilterLibrary();
            nIsNeedEyeMouthMask(nativeInstance, isNeed);
        }
        ANRTrace.exit(49007);
    }

    /**
     * No retry here, and nothing in this class stops the handle from being used after this call or
     * after releaseGL.
     */
    public void terminateEGL() {
        ANRTrace.enter(49003);
        nTerminateEGL(nativeInstance);
        ANRTrace.exit(49003);
    }

    public void releaseGL() {
        ANRTrace.enter(48985);
        nGLRelease(nativeInstance);
        ANRTrace.exit(48985);
    }

    protected boolean setFilterData(FilterData filterData) {
        ANRTrace.enter(48986);
        boolean res = false;
        try {
            // A null filterData is sent as handle 0. The native boolean is returned unchanged, and
            // res keeps its initial false only when the call throws.
            res = nSetFilterData(nativeInstance, filterData != null ? filterData.nativeInstance : 0);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nSetFilterData link error. try again!");
            loadMTFilterLibrary();
            res = nSetFilterData(nativeInstance, filterData != null ? filterData.nativeInstance : 0);
        }
        ANRTrace.exit(48986);
        return res;
    }

    @Override
    protected void finalize() throws Throwable {
        ANRTrace.enter(49012);
        // The finally block makes super.finalize and the trace exit run even if nFinalizer throws.
        try {
            nFinalizer(nativeInstance);
        } finally {
            super.finalize();
            ANRTrace.exit(49012);
        }
    }

    //绘制图片
    public void renderToBitmap(Bitmap bitmap) {
        ANRTrace.enter(48992);
        // The alpha used is the current falpha, which is 1.0 unless setRenderAlpha changed it.
        nRenderToBitmap(nativeInstance, bitmap, falpha);
        ANRTrace.exit(48992);
    }

    //绘制NativeBitmap
    public void renderToNativeBitmap(NativeBitmap bitmap) {
        ANRTrace.enter(48993);
        // bitmap.nativeInstance() is read before the native call, so a null NativeBitmap throws
        // NullPointerException.
        nRenderToNativeBitmap(nativeInstance, bitmap.nativeInstance(), falpha);
        ANRTrace.exit(48993);
    }

    public void renderCutOutMaskBlurProcessToBitmap(Bitmap maskImageBitmap, int threshold) {
        ANRTrace.enter(49004);
        nRenderCutOutMaskBlurProcessToBitmap(nativeInstance, maskImageBitmap, threshold);
        ANRTrace.exit(49004);
    }

    public Bitmap renderCutoutBlendMaskProcessBitmap(Bitmap mMaskBitmap, Bitmap maskBlurBitmap, float weight) {
        ANRTrace.enter(49011);
        // If either input bitmap is null, the method returns null without touching native code.
        // Otherwise it returns the bitmap that native code produced.
        if (mMaskBitmap == null || maskBlurBitmap == null) {
            NDebug.i(NDebug.TAG, "MTFilterGLRender bitmap is null.");
            ANRTrace.exit(49011);
            return null;
        }
        Bitmap result = nRenderCutoutBlendMaskProcessBitmap(nativeInstance, mMaskBitmap, maskBlurBitmap, weight);
        ANRTrace.exit(49011);
        return result;
    }

    public void renderCutOutMaskBinarProcessToBitmap(Bitmap mMaskBitmap) {
        ANRTrace.enter(49010);
        nRenderCutOutMaskBinarProcessToBitmap(nativeInstance, mMaskBitmap);
        ANRTrace.exit(49010);
    }

    public void renderCutOutTearFilterProcessToBitmap(Bitmap srcBitmap, Bitmap dstBitmap, int filterIndex, @FloatRange(from = 0.0, to = 255.0) float[] params) {
        ANRTrace.enter(49006);
        // Only the first three entries are read, and each is truncated toward zero, so {12.9,
        // 200.5, 255.0} becomes {12, 200, 255}. An array shorter than three throws
        // ArrayIndexOutOfBoundsException.
        int RT = (int) params[0];
        int GT = (int) params[1];
        int BT = (int) params[2];
        int[] RGB = new int[]{RT, GT, BT};
        nRenderCutOutTearFilterProcessToBitmap(nativeInstance, srcBitmap, dstBitmap, filterIndex, RGB);
        ANRTrace.exit(49006);
    }

    public void setInputCustomMask(String assetsInMaskPath, int selectedIndex) {
        ANRTrace.enter(49008);
        try {
            nSetInputCustomMask(nativeInstance, assetsInMaskPath, selectedIndex);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nSetInputCustomMask link error. try again!");
            loadMTFilterLibrary();
            nSetInputCustomMask(nativeInstance, assetsInMaskPath, selectedIndex);
        }
        ANRTrace.exit(49008);
    }

    public void setInputBitmap(Bitmap mMaskBitmap){
        ANRTrace.enter(49009);
        // When the handle is still 0, the bitmap is silently ignored.
        if(nativeInstance != 0){
            nSetInputImageData(nativeInstance,mMaskBitmap);
        }
        ANRTrace.exit(49009);
    }

    public void setOrientation(int orientation) {
        ANRTrace.enter(48999);
        try {
            nSetOrientation(nativeInstance, orientation);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nSetOrientation link error. try again!");
            loadMTFilterLibrary();
            nSetOrientation(nativeInstance, orientation);
        }
        ANRTrace.exit(48999);
    }

    public void setFilterScaleType(MTFilterType.MTFilterScaleType mtFilterScaleType) {
        ANRTrace.enter(48997);
        // Any enum value not listed below keeps 0. For example, Filter_Scale_16_9 sends 2, and a
        // null argument makes the switch throw NullPointerException.
        int scaleType = 0;
        switch (mtFilterScaleType) {
            case Filter_Scale_4_3:
                scaleType = 1;
                break;
            case Filter_Scale_16_9:
                scaleType = 2;
                break;
            case Filter_Scale_1_1:
                scaleType = 3;
                break;
            case Filter_Scale_Other:
                scaleType = 4;
                break;
        }
        try {
            nSetFilterScaleType(nativeInstance, scaleType);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nSetFilterScaleType link error. try again!");
            loadMTFilterLibrary();
            nSetFilterScaleType(nativeInstance, scaleType);
        }
        ANRTrace.exit(48997);
    }

    @WorkerThread
    public void setBodyTexture(int textureId) {
        ANRTrace.enter(49000);
        try {
            // The body texture id is forwarded to nSetFabbyTexture.
            nSetFabbyTexture(nativeInstance, textureId);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nSetFabbyTexture link error. try again!");
            loadMTFilterLibrary();
            nSetFabbyTexture(nativeInstance, textureId);
        }
        ANRTrace.exit(49000);
    }

    @WorkerThread
    public void setSkinTexture(int textureId) {
        ANRTrace.enter(49001);
        // Unlike the body and hair setters, this one has no link-error retry.
        nSetSkinTexture(nativeInstance, textureId);
        ANRTrace.exit(49001);
    }

    @WorkerThread
    public void setHairTexture(int textureId) {
        ANRTrace.enter(49005);
        try {
            nSetHairTexture(nativeInstance, textureId);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            Log.e(FILTERGL_TAG, " MTFilterGLRender nSetHairTexture link error. try again!");
            loadMTFilterLibrary();
            nSetHairTexture(nativeInstance, textureId);
        }
        ANRTrace.exit(49005);
    }

    /****************************native****************************/
    private native long nCreate();

    private native void nFinalizer(long obj);

    private native void nChangeUniformValue(long obj, int programIndex, String name, float value, int shaderType);

    private native void nChangeUniformValue_floatArray(long obj, int programIndex, String name, float[] value, int shaderType);

    private native boolean nPreLoadMaterialTexture(long obj, int imageW, int imageH);

    private native void nCreateEGLContext(long obj);

    private native void nTerminateEGL(long obj);

    private native void nGLRelease(long obj);

    private native boolean nSetFilterData(long obj, long filterData);

    private native int nRenderToOutTexture(long obj, int srcBodyTextureId, int dstGlTextureID, int outWidth, int outHeigth, int inWidth, int inHeigth, float falpha);

    private native void nSetOrientation(long obj, int orientation);

    private native void nSetDisPlayView(long obj, float[] displayViewFloat);

    private native void nRenderToBitmap(long obj, Bitmap bitmap, float falpha);

    private native void nRenderToNativeBitmap(long obj, long nativeBitmap, float falpha);

    private native void nSetFilterScaleType(long obj, int scaleType);

    private native void nSetFabbyTexture(long obj, int textureId);

    private native void nSetSkinTexture(long obj, int textureId);

    private native void nSetHairTexture(long obj, int textureId);

    private native void nSetFaceData(long obj, long faceData);

    private native void nRenderCutOutMaskBlurProcessToBitmap(long obj, Bitmap handleBitmap, int blur);

    private native Bitmap nRenderCutoutBlendMaskProcessBitmap(long obj, Bitmap handleBitmap, Bitmap blurBitmap, float weight);

    private native void nRenderCutOutMaskBinarProcessToBitmap(long obj, Bitmap handleBitmap);

    private native void nRenderCutOutTearFilterProcessToBitmap(long obj, Bitmap handleBitmap, Bitmap outBitmap, int filterType, int[] RGB);

    private native void nIsNeedBlurAlongMask(long obj, boolean isNeed);

    private native void nIsNeedEyeMouthMask(long obj, boolean isNeed);

    private native void nSetInputCustomMask(long obj, String mFilePath, int mSelectedIndex);

    private native void nSetInputImageData(long obj, Bitmap mMaskBitmap);
}
