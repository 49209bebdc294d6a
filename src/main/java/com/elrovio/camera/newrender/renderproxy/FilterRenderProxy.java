/*
 * Drives a SkinFilterRender for the chosen Filter on the render thread. The @MainThread setters
 * store filter and filterAlpha and post small Runnable tasks through runOnRenderThread. If no
 * renderer exists yet they only store, and initRender applies the stored filter once it creates
 * the renderer. applyFilter parses the filter's data, enables the face, body-mask and hair-mask
 * components it needs, and posts its dark style to the callback. renderToTexture2 pushes those
 * components into the renderer each frame; when second pass is enabled, it wraps the main pass
 * between two runs of a second renderer that is given a copy of the input frame as blendTexture.
 */
package com.elrovio.camera.newrender.renderproxy;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceInfo;
import com.elrovio.camera.data.FaceYuvFrame;
import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.util.AssetCopyUtil;
import com.renvozo.core.MTFilterType;
import com.renvozo.core.filtergl.facedata.MTFilterFaceDataJNI;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.parse.FilterData;
import com.renvozo.parse.FilterDataHelper;
import com.renvozo.template.bean.Filter;

import java.io.File;
import java.io.InputStream;

public class FilterRenderProxy extends RenderProxyBase {

    /**
     * Upper bound of the 0–100 alpha scale; setFilterAlpha rejects values outside 0 to this bound.
     */
    private static final int MAX_ALPHA = 100;

    private static final String TAG = "FilterRendererProxy";

    private Filter filter;

    /** 二次绘制时需要将第一次渲染的结果拷贝进来给二次渲染使用，此纹理用来存放这个拷贝的纹理 */
    private FboEntity blendTexture = null;

    /** 如果当前是二次绘制，则为true。 */
    private volatile boolean useSecondPass = false;

    private com.renvozo.render.SkinFilterRender secondRenderer = null;

    /**
     * Alpha used whenever applyFilterDefault applies a filter; the -1 stored by setFilter means
     * the filter's intensity is left untouched.
     */
    private int filterAlpha = MAX_ALPHA;

    private ParamRenderProxy callback;
    private com.renvozo.render.SkinFilterRender renderer;
    private MTFilterFaceDataJNI faceData;

    public FilterRenderProxy(ParamRenderProxy callback) {
        this.callback = callback;
        faceData = new MTFilterFaceDataJNI();
    }

    public void setSecondaryIntensity(int intensity) {
        setAlternateIntensity(intensity);
    }

    private void setAlternateIntensity(int intensity) {
        if (renderer == null) return;
        // Both intensity setters map 0–100 to 0–1, e.g. 75 becomes 0.75; with no renderer the call
        // is dropped.
        renderer.setOldAlpha(intensity / 100f);
    }

    public void setIntensityValue(int intensity){
        setIntensity(intensity);
    }

    private void setIntensity(int intensity) {
        if (renderer == null) return;
        renderer.setSmoothAlpha(intensity / 100f);
    }

    public void setIntensityMode(boolean newMode, int alpha) {
        applyIntensity(newMode, alpha);
    }

    private void applyIntensity(boolean newMode, int alpha) {
        if (renderer == null) return;
        // Example: alpha 40 gives 0.4, sent to setSmoothAlpha when newMode is true and to
        // setOldAlpha otherwise.
        float intensity = alpha / 100f;
        if (newMode) {
            renderer.setSmoothAlpha(intensity);
        } else {
            renderer.setOldAlpha(intensity);
        }
    }

    /**
     * Off the main thread the intensity is applied directly (nothing without a renderer), so
     * callers must already be on the render thread. newMode picks e() and otherwise g(), the same split applyIntensity uses.
     */
    public void changeIntensity(@IntRange(from = 0, to = 100) int intensity, boolean newMode) {
        // 主线程调用时转到渲染线程执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The task captures newMode and intensity now and applies them when the render thread
            // runs it.
            runOnRenderThread(new ChangeIntensityTask(this, newMode, intensity));
        } else {
            applyIntensity(newMode, intensity);
        }
    }

    private void setBodyMask(GlTextureHolder body) {
        if (renderer == null || body == null) return;
        renderer.setBodyTexture(body.getTextureId());
    }

    private void applyFaceData(FaceDataHolder faceData) {
        if (renderer == null || faceData == null) return;

        // The one JNI face-data object created in the constructor is handed to the holder first
        // and then to the renderer, so no new object is made per frame.
        faceData.applyToFilterJni(this.faceData);
        renderer.setFaceData(this.faceData);
    }

    private void applyCameraParams(FaceInfo cameraInfo) {
        if (!FaceInfo.isValid(cameraInfo) || renderer == null) return;

        renderer.setOrientation(cameraInfo.getWidth()); //orientation
        renderer.setDisPlayView(cameraInfo.getFaceRect());

        // The scale type falls back to 16:9. An anchor of (1,1) selects 1:1 and (4,3) selects 4:3;
        // any other anchor, or a null one, keeps 16:9.
        MTFilterType.MTFilterScaleType scaleType =
                MTFilterType.MTFilterScaleType.Filter_Scale_16_9;
        if (cameraInfo.getAnchor() != null) {

            if (cameraInfo.getAnchor().x == 1 && cameraInfo.getAnchor().y == 1) {
                scaleType = MTFilterType.MTFilterScaleType.Filter_Scale_1_1;
            } else if (cameraInfo.getAnchor().x == 4 && cameraInfo.getAnchor().y == 3) {
                scaleType = MTFilterType.MTFilterScaleType.Filter_Scale_4_3;
            }
        }

        renderer.setFilterScaleType(scaleType);
    }

    private void setHairMask(FaceYuvFrame hairMask) {
        if (renderer == null || hairMask == null) return;

        renderer.setHairTexture(hairMask.getTextureId());
    }

    private boolean checkConfigExists(Filter filter) {
        // There is nothing to check for a null filter, id 0 or an empty config path, so these
        // count as present.
        if (filter == null || filter.getFilterId() == 0 || TextUtils.isEmpty(filter.getConfigPath())) {
            return true;
        }

        boolean plistExists = false;

        Context context = BaseApplication.getApplication();

        // Without an application context the check cannot run, and the filter is let through.
        if (context == null) return true;

        /* check workflow in assets */
        InputStream workflowAsset = null;
        try {
            // An asset path that opens is enough; otherwise the same path is tried as a readable
            // file.
            workflowAsset = context.getAssets().open(filter.getConfigPath());
            plistExists = workflowAsset != null;
        } catch (Exception e) {
            /* not bundled in assets */
        } finally {
            AssetCopyUtil.closeQuietly(workflowAsset);
        }

        if (plistExists) return true;

        /* check workflow in file system */
        File workflowFile = new File(filter.getConfigPath());
        plistExists = workflowFile.exists() && workflowFile.canRead();

        // False only when the config is neither a bundled asset nor a readable file; applyFilter
        // then returns without changing the current filter data.
        if (!plistExists) {
            com.renvozo.library.camera.util.ThrottledCameraLog.debug(TAG, "Failed to apply filter due to config file missing.");
            return false;
        }

        return true;
    }

    private void initSecondaryFilter() {
        if (secondRenderer == null) {
            secondRenderer = new com.renvozo.render.SkinFilterRender();
        }

        // The second renderer always loads the same fixed plist, whatever filter is set.
        FilterData filterData = FilterDataHelper.parserFilterData(
                "armaterial/AlphaProcessFilter/drawArray.plist");
        secondRenderer.setFilterData(filterData);
    }

    public void applyFilterWithAlpha(Filter filter) {
        applyFilterDefault(filter);
    }

    private void applyFilterDefault(Filter filter) {
        applyFilter(filter, filterAlpha);
    }

    /**
     * 设置滤镜。
     *
     * @param filter 为 null 时无滤镜。
     */
    @MainThread
    public void setFilter(Filter filter) {
        // Alpha -1 leaves the renderer's intensity as it is when the filter is applied, since
        // applyFilter only sets alpha when it is 0 or more.
        setFilterWithAlpha(filter, -1);
    }

    /**
     * 上层通知渲染线程设置滤镜及强度。
     *
     * @param filter 为 null 时无滤镜。
     */
    @MainThread
    public void setFilterWithAlpha(Filter filter, int alpha) {
        // Stored first so that initRender can apply them if no renderer exists yet; with a
        // renderer, the change is posted to the render thread.
        this.filterAlpha = alpha;
        this.filter = filter;
        if (renderer == null) {
            return;
        }
        runOnRenderThread(new SetFilterTask(this, filter));
    }

    @MainThread
    public void setFilterAlpha(int alpha) {
        // Out-of-range values are logged and ignored, leaving filterAlpha unchanged.
        if (alpha < 0 || alpha > MAX_ALPHA) {
            Debug.trace(TAG, "set filter alpha out of range !");
            return;
        }
        filterAlpha = alpha;
        if (renderer != null) {
            runOnRenderThread(new SetFilterAlphaTask(this, alpha));
        }
    }

    @MainThread
    public void setFilterAlphaAsync(@IntRange(from = 0, to = 100) int alpha){
        // Unlike setFilterAlpha, the value is stored without a range check.
        filterAlpha = alpha;
        if (renderer != null) {
            runOnRenderThread(new SetFilterAlphaAsyncTask(this, alpha));
        }
    }

    public FilterRenderProxy setSecondPassEnabled(boolean enabled) {
        // Read only by initRender, so it must be set before initRender for the second renderer to
        // be created. renderToTexture2 also skips the second pass while secondRenderer is null.
        useSecondPass = enabled;
        return this;
    }

    /**
     * @param rotation -3.f~3.f
     */
    public void setRotation(@FloatRange(from = -3.0f, to = 3.0f) float rotation) {
        if (renderer != null) {
            Debug.e("kqx", "setRotation: " + rotation);
            renderer.changeUniformValue(1113, "Rotation", rotation, MTFilterType.uvt_FLOAT);
        }
    }

    /**
     * @param zoom 0.6f~1.6f
     */
    public void setZoom(@FloatRange(from = 0.6f, to = 1.6f) float zoom) {
        if (renderer != null) {
            Debug.e("kqx", "setZoom: " + zoom);
            renderer.changeUniformValue(1113, "Zoom", zoom, MTFilterType.uvt_FLOAT);
        }
    }

    public void setTouchPoint(float[] points) {
        if (renderer != null) {
            // When a renderer exists, points must hold at least two values, since both are read
            // for the log.
            Debug.e("kqx", "setCenterPoint: " + points[0] + ", " + points[1]);
            renderer.changeUniformValue_floatArray(1113, "TouchPoint", points, MTFilterType.uvt_VECT2);
        }
    }

    public void setBackgroundAlpha(@IntRange(from = 0, to = 100) int alpha) {
        if (renderer != null) {
            renderer.changeUniformValue(MTFilterType.Filter_MeiYan_Normal, "backGroundAlpha", alpha / 100f, MTFilterType.uvt_FLOAT);
        }
    }

    /**
     * @param displace 位移 0~100
     */
    public void setDisplace(@IntRange(from = 0, to = 100) int displace) {
        if (renderer != null) {
            // Scaled to a 0–0.2 range: displace 100 gives 0.2 and 50 gives 0.1.
            renderer.changeUniformValue(1113, "Displace", displace / 100f / 5f, MTFilterType.uvt_FLOAT);
        }
    }

    /**
     * @param blur 模糊程度 0~100
     */
    public void setBlur(@IntRange(from = 0, to = 100) int blur) {
        if (renderer != null) {
            // Scaled to 0–0.25: blur 100 gives 0.25 and 40 gives 0.1.
            renderer.changeUniformValue(1113, "BlurValue", blur / 100f / 4f, MTFilterType.uvt_FLOAT);
        }
    }

    /**
     * @param aberration 色差，范围 0~100
     */
    public void setAberration(@IntRange(from = 0, to = 100) int aberration) {
        if (renderer != null) {
            renderer.changeUniformValue(1113, "aberration", aberration / 100f, MTFilterType.uvt_FLOAT);
        }
    }

    /**
     * 该方法允许后台线程调用.
     */
    @WorkerThread
    public void applyFilter(Filter filter, int alpha) {
        if (renderer == null) {
            return;
        }

        FilterData filterData;

        boolean needParam = false;
        // A filter with id 0 or group id 5025 is handled like no filter: the data is cleared, all
        // three components are disabled and null is posted to the callback.
        if (filter != null && filter.getFilterId() != 0 && filter.getGroupId() != 5025) {
            if (!checkConfigExists(filter)) return;
            filterData = FilterDataHelper.parserFilterData(filter.getMaterialPath(), filter.getConfigPath(), filter.getFilterId(), 0);
            renderer.setFilterData(filterData);
            needParam = true;

            // Each component is enabled only if the parsed data asks for it; renderToTexture2
            // reads them through getComponent on every frame.
            setComponentEnabled(filterData.isNeedFaceData(), FaceDataHolder.class);
            setComponentEnabled(filterData.isNeedBodyMask(), GlTextureHolder.class);
            setComponentEnabled(filterData.isNeedHairMask(), FaceYuvFrame.class);

            if (callback != null) {
                callback.postParam(filterData.getDarkStyle());
            }

            // A negative alpha keeps the intensity the renderer already has. Otherwise needNewMode
            // 1 routes it to the smooth alpha and any other value to the old alpha, e.g. 60
            // becomes 0.6.
            if (alpha >= 0) {
                if (filter.getNeedNewMode() == 1) {
                    renderer.setSmoothAlpha(alpha / 100f);
                } else if (needParam) {
                    renderer.setOldAlpha(alpha / 100f);
                }
            }

        } else {
            filterData = null;
            renderer.setFilterData(filterData);

            setComponentEnabled(false, FaceDataHolder.class);
            setComponentEnabled(false, GlTextureHolder.class);
            setComponentEnabled(false, FaceYuvFrame.class);
            if (callback != null) {
                callback.postParam(null);
            }
        }
    }

    @Override
    public void initRender() {
        // If construction throws, the error is logged and renderer keeps its earlier value, so on
        // a first init every renderer-guarded method does nothing.
        try {
            renderer = new com.renvozo.render.SkinFilterRender();
        } catch (Throwable e) {
            Debug.printThrowable(e);
        }
        if (useSecondPass) {
            initSecondaryFilter();
        }
        // Applies the filter and alpha that the main thread stored before the renderer existed.
        applyFilterDefault(filter);
    }

    @Override
    public void releaseRender() {
        if (renderer != null) {
            renderer.releaseGL();
        }

        // The second renderer and blend texture are nulled, so a later initRender and the next
        // second-pass frame create them again.
        if (secondRenderer != null) {
            secondRenderer.releaseGL();
            secondRenderer = null;
        }

        if (blendTexture != null) {
            blendTexture.release();
            blendTexture = null;
        }
    }

    @Override
    public int renderToTexture2(int fboFlag, int textureFlag,
                                int key, int bgFlag, int fgFlag, int cameraRotate, boolean useBlend) {
        // Without a renderer the input texture is returned unchanged.
        if (renderer == null) {
            return key;
        }

        int inputTexture = key;

        /* Frame blending between two frames. */
        if (useSecondPass && secondRenderer != null) {
            // The blend texture is created once and rebuilt only when its width differs from
            // fgFlag or its height from cameraRotate.
            if (blendTexture == null) {
                blendTexture = TextureHelper.createTexture(fgFlag, cameraRotate);
            } else if (blendTexture.width != fgFlag || blendTexture.height != cameraRotate) {
                blendTexture.release();
                blendTexture = TextureHelper.createTexture(fgFlag, cameraRotate);
            }
            // The input frame is copied into blendTexture, then the second renderer runs with
            // calculateModeFlag 2 before the main filter.
            TextureHelper.copyTextureRegion(inputTexture, blendTexture.textureId, fgFlag,
                    cameraRotate, fboFlag);
            secondRenderer.changeUniformValue("calculateModeFlag", 2f);
            secondRenderer.setInputCustomMask("blendTexture", blendTexture.textureId);
            inputTexture = secondRenderer.renderToTexture(fboFlag, inputTexture, textureFlag, bgFlag, fgFlag, cameraRotate);
        }

        // Camera, face, body and hair inputs are pushed just before the main pass; each setter
        // returns early when its component is missing or invalid.
        applyCameraParams(getComponent(FaceInfo.class));
        applyFaceData(getComponent(FaceDataHolder.class));
        setBodyMask(getComponent(GlTextureHolder.class));
        setHairMask(getComponent(FaceYuvFrame.class));
        // The argument order passed to renderToTexture depends on whether an earlier pass already
        // replaced the input texture.
        if (inputTexture == key) {
            inputTexture = renderer.renderToTexture(fboFlag, key, textureFlag, bgFlag, fgFlag, cameraRotate);
        } else {
            inputTexture = renderer.renderToTexture(textureFlag, bgFlag, fboFlag, key, fgFlag, cameraRotate);
        }

        // After the main pass, the second renderer runs again with calculateModeFlag 10 against
        // the same blendTexture.
        if (useSecondPass && secondRenderer != null) {
            secondRenderer.changeUniformValue("calculateModeFlag", 10f);
            secondRenderer.setInputCustomMask("blendTexture", blendTexture.textureId);

            if (inputTexture == key) {
                inputTexture = secondRenderer.renderToTexture(fboFlag, key, textureFlag, bgFlag, fgFlag, cameraRotate);
            } else {
                inputTexture = secondRenderer.renderToTexture(textureFlag, bgFlag, fboFlag, key, fgFlag, cameraRotate);
            }

        }

        return inputTexture;
    }

    public ParamRenderProxy getCallback() {
        return callback;
    }

    public Filter getFilter() {
        return filter;
    }

    /** The intensity change, run on the render thread. */
    static class ChangeIntensityTask implements Runnable {
        private final FilterRenderProxy proxy;
        private final boolean newMode;
        private final int intensity;

        ChangeIntensityTask(FilterRenderProxy proxy, boolean newMode, int intensity) {
            this.proxy = proxy;
            this.newMode = newMode;
            this.intensity = intensity;
        }

        @Override
        public void run() {
            proxy.applyIntensity(newMode, intensity);
        }
    }

    /** The filter change with the stored alpha, run on the render thread. */
    static class SetFilterTask implements Runnable {
        private final FilterRenderProxy proxy;
        private final Filter filter;

        SetFilterTask(FilterRenderProxy proxy, Filter filter) {
            this.proxy = proxy;
            this.filter = filter;
        }

        @Override
        public void run() {
            proxy.applyFilterDefault(filter);
        }
    }

    /** The current filter's alpha, in its mode, run on the render thread. */
    static class SetFilterAlphaTask implements Runnable {
        private final FilterRenderProxy proxy;
        private final int alpha;

        SetFilterAlphaTask(FilterRenderProxy proxy, int alpha) {
            this.proxy = proxy;
            this.alpha = alpha;
        }

        @Override
        public void run() {
            // The mode is read from the filter that is current when the task runs, not when it was
            // posted; with no filter, the old alpha is used.
            if (proxy.renderer != null) {
                proxy.applyIntensity(proxy.filter != null && proxy.filter.getNeedNewMode() == 1, alpha);
            }
        }
    }

    /** As SetFilterAlphaTask, for the alpha set without a range check. */
    static class SetFilterAlphaAsyncTask extends SetFilterAlphaTask {
        SetFilterAlphaAsyncTask(FilterRenderProxy proxy, int alpha) {
            super(proxy, alpha);
        }
    }

    /** Same as {@link #changeIntensity}, under the name the Kotlin style processor calls. */
    public void setIntensityAsync(@IntRange(from = 0, to = 100) int intensity, boolean newMode) {
        changeIntensity(intensity, newMode);
    }

    /** The scale the style's texture is drawn at (1: its own size). */
    public void setTextureScale(float scale) {
        if (renderer != null) {
            renderer.changeUniformValue(1113, "TextureScale", scale, MTFilterType.uvt_FLOAT);
        }
    }
}
