/*
 * Renders one still bitmap offline through a list of render proxies and returns the result.
 * Builder-style setters store the source bitmap, face data and render params; render then
 * optionally creates a GL context and calls initRender on each proxy. It then pushes params, frame
 * data and the detection components each proxy asks for, optionally cleans acne on a copy, draws
 * through GlBitmapProcessor, releases the proxies, and finally applies an oil-paint filter in
 * place. Call addRenderers and setSourceBitmap before render, since render returns null without a
 * source bitmap.
 */
package com.elrovio.camera.dispatch;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.face.FaceUtil;
import com.elrovio.camera.animation.FilterUtils;
import com.elrovio.camera.fastcapture.processing.OilPaintRenderer;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceInfo;
import com.elrovio.camera.data.FaceYuvFrame;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.data.Model3DHolder;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.widget.GlBitmapProcessor;
import com.google.android.gms.common.util.CollectionUtils;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.core.util.MTEglHelper;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.renvozo.mtlab.MTAiInterface.MTSegmentModule.MTSegment;
import com.renvozo.mtlab.beautyplus.imageproc.MeituFleckCleaner;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.ai.image.AiEngineImageUtil;
import app.ai.image.SegmentUtils;
import app.settings.CameraConfig2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Detection and frame results are computed lazily into fields and kept for the life of the
 * instance; setSourceBitmap does not clear them.
 */
public class RenderPipeline {

    /**
     * Proxies are appended by addRenderers and never removed; every step below iterates them in
     * insertion order.
     */
    private List<RenderProxyBase> renderers = new ArrayList<>();

    private Bitmap                sourceBitmap;
    /**
     * Acne-cleaned copy of the source made during render; renderBitmap draws from it instead of
     * sourceBitmap when acne removal applies.
     */
    private Bitmap                cachedBitmap;
    /**
     * Stays null until setFilter, setMakeupParams or setRenderParams is called. While null, no
     * node params are pushed, frame orientation defaults to 90 and no oil-paint filter runs.
     */
    private RenderParams          effectConfig;
    private FaceInfo              cropConfig;
    private FaceDataHolder        faceInfo;
    /**
     * Segmentation holders stay null if SegmentUtils returns no segment, in which case proxies
     * receive a null component.
     */
    private GlTextureHolder bodySegment;
    private FaceYuvFrame portraitSegment;
    private FrameProcessor        bitmapAnalyzer;
    /**
     * When true, acne removal is switched off whatever the camera setting says.
     */
    private boolean               enabled;
    private RenderDataResult      frameData;

    /**
     * Lets setFilter and setMakeupParams work without a prior setRenderParams call.
     */
    private void ensureRenderParams() {
        ANRTrace.e(29338);
        if (effectConfig == null) {
            effectConfig = new RenderParams();
        }
        ANRTrace.a(29338);
    }

    /**
     * Acne removal applies only when enabled is false and the CameraConfig2 flag is on.
     */
    private boolean shouldRemoveAcne() {
        ANRTrace.e(29337);
        boolean z=
                !enabled && CameraConfig2.isRemoveBeverageAcne(BaseApplication.getApplication());
        ANRTrace.a(29337);
        return z;
    }

    /**
     * Pairs with notifyAfterRender; render calls this before any params or data are pushed to the
     * proxies.
     */
    private void notifyBeforeRender() {
        ANRTrace.e(29344);
        if (CollectionUtils.isEmpty(renderers)) {
            ANRTrace.a(29344);
            return;
        }
        for (RenderProxyBase renderProxyBase : renderers) {
            renderProxyBase.initRender();
        }
        ANRTrace.a(29344);
    }

    private void notifyAfterRender() {
        ANRTrace.e(29348);
        if (CollectionUtils.isEmpty(renderers)) {
            ANRTrace.a(29348);
            return;
        }
        for (RenderProxyBase renderProxyBase : renderers) {
            renderProxyBase.releaseRender();
        }
        ANRTrace.a(29348);
    }

    /**
     * Each proxy declares the component types it wants. Each component is built once, on the first
     * proxy that needs it, and the same instance is handed to every later proxy. Segmentation runs
     * on a 640x640-bounded native copy, while face detection and frame analysis use the full
     * source.
     */
    private void prepareDetectionData() {
        ANRTrace.e(29346);
        if (CollectionUtils.isEmpty(renderers)) {
            ANRTrace.a(29346);
            return;
        }
        // The scaled copy is made even when no proxy asks for segmentation, and it is recycled
        // once the loop ends.
        NativeBitmap bitmap = NativeBitmap.createBitmap(BitmapUtil.scale(sourceBitmap, 640, 640));
        RenderProxyBase renderProxy;
        for (int i = 0; i < renderers.size(); i++) {
            renderProxy = renderers.get(i);
            if (renderProxy.isComponentEnabled(FaceDataHolder.class)) {
                // Face detection is skipped whenever setFaceData or setFaceResult already created
                // the holder, even if only one of its two values was set.
                if (faceInfo == null) {
                    faceInfo = new FaceDataHolder();
                    MTFaceResult faceResult = FaceDetector.getInstance().detectFaceResult(sourceBitmap);
                    FaceData faceData = new FaceData();
                    FaceUtil.setFaceDataFromResult(faceResult, faceData);
                    faceInfo.setFaceData(faceData);
                    faceInfo.setFaceResult(faceResult);
                }
                renderProxy.setComponent(faceInfo, FaceDataHolder.class);
            }
            if (renderProxy.isComponentEnabled(GlTextureHolder.class)) {
                if (bodySegment == null) {
                    MTSegment segment = SegmentUtils.getBodySegment(bitmap);
                    if (segment != null) {
                        bodySegment = new GlTextureHolder();
                        bodySegment.setWidth(segment.width);
                        bodySegment.setHeight(segment.height);
                        bodySegment.setTexture(SegmentUtils.INSTANCE.createTexture(segment));
                    }
                }
                renderProxy.setComponent(bodySegment, GlTextureHolder.class);
            }
            if (renderProxy.isComponentEnabled(FaceYuvFrame.class)) {
                if (portraitSegment == null) {
                    MTSegment segment = SegmentUtils.INSTANCE.detectPortraitSegment(bitmap);
                    if (segment != null) {
                        portraitSegment = new FaceYuvFrame();
                        portraitSegment.setYuvBuffer(SegmentUtils.INSTANCE.toMaskData(segment));
                        portraitSegment.setWidth(segment.width);
                        portraitSegment.setHeight(segment.height);
                    }
                }
                renderProxy.setComponent(portraitSegment, FaceYuvFrame.class);
            }
            if (renderProxy.isComponentEnabled(FrameProcessor.class)) {
                if (bitmapAnalyzer == null && sourceBitmap != null) {
                    bitmapAnalyzer = new FrameProcessor();
                    bitmapAnalyzer.setBitmap(sourceBitmap);
                    bitmapAnalyzer.analyze();
                }
                renderProxy.setComponent(bitmapAnalyzer, FrameProcessor.class);
            }

            // Recomputed on every call rather than cached. It needs a face result, so it runs only
            // if a setter or an earlier FaceDataHolder branch has already filled faceInfo.
            if (renderProxy.isComponentEnabled(Model3DHolder.class) || renderProxy.isComponentEnabled(Model3DHolder.OwnerRef.class)) {
                if (sourceBitmap != null && faceInfo != null && faceInfo.getFaceResult() != null) {
                    renderProxy.setComponent(AiEngineImageUtil.detectDl3d(sourceBitmap, faceInfo.getFaceResult()), Model3DHolder.class);
                }
            }
        }
        bitmap.recycle();
        ANRTrace.a(29346);
    }

    private Bitmap renderBitmap() {
        ANRTrace.e(29347);
        Bitmap src = sourceBitmap;
        if (shouldRemoveAcne() && cachedBitmap != null && !cachedBitmap.isRecycled()) {
            src = this.cachedBitmap;
        }
        Bitmap bitmap = GlBitmapProcessor.applyRenderProxies(src, renderers, false);
        ANRTrace.a(29347);
        return bitmap;
    }

    /**
     * Builds a full-frame FaceInfo and a 640-bounded RenderDataResult, then feeds the frame data
     * to every proxy. It returns early when there are no proxies or no source bitmap.
     */
    private void prepareFrameData() {
        ANRTrace.e(29345);
        if (CollectionUtils.isEmpty(renderers)) {
            ANRTrace.a(29345);
            return;
        }
        if (sourceBitmap == null) {
            ANRTrace.a(29345);
            return;
        }
        if (cropConfig == null) {
            cropConfig = new FaceInfo();
            cropConfig.setDisplayRect(new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()));
            cropConfig.setCropRect(new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()));
            // A normalised face rect of 0..1 in both axes marks the whole frame.
            cropConfig.setFaceRect(new RectF(0, 0, 1, 1));
            cropConfig.setRotation(0);
            cropConfig.setExifOrientation(0);
            int w = sourceBitmap.getWidth();
            int h = sourceBitmap.getHeight();
            float ratio;
            // Ratio is short side over long side, so it is at most 1. For example, 3000x4000 gives
            // 0.75, which maps to 4:3. 1080x1920 gives 0.5625 and 2:3 gives about 0.667; both fall
            // through to 16:9.
            if (w < h) {
                ratio = w * 1F / h;
            } else {
                ratio = h * 1F / w;
            }
            // Snap to the closest of 1:1, 4:3 and 16:9.
            if (Math.abs(1F - ratio) <= 0.05) {
                cropConfig.setAnchor(new Point(1, 1));
            } else if (Math.abs(0.75 - ratio) <= 0.05) {
                cropConfig.setAnchor(new Point(4, 3));
            } else {
                cropConfig.setAnchor(new Point(16, 9));
            }
            // FaceInfo is pushed only when first created; later render calls reuse the proxies'
            // existing component.
            for (RenderProxyBase renderProxy : renderers) {
                renderProxy.setComponent(cropConfig, FaceInfo.class);
            }
        }
        // Built once. If the scale returns null, the object is still kept and pushed to the
        // proxies without its data filled.
        if (frameData == null && BitmapUtil.isAvailable(sourceBitmap)) {
            frameData = new RenderDataResult();
            Bitmap s = BitmapUtil.scale(sourceBitmap, 640, 640);
            if (s != null) {
                frameData.valid = true;
                if (effectConfig == null) {
                    frameData.faceOrientation = frameData.dataOrientation = 90;
                } else {
                    // Screen orientation is shifted by 90 and wrapped, so 270 becomes 0 and 0
                    // becomes 90.
                    frameData.faceOrientation = frameData.dataOrientation = (effectConfig.getScreenOrientation() + 90) % 360;
                }
                byte[] bytes = BitmapUtils.toByteArray(s);
                if (bytes != null) {
                    frameData.byteData.data = bytes;
                    frameData.byteData.width = s.getWidth();
                    frameData.byteData.height = s.getHeight();
                    frameData.byteData.format = 1;
                    frameData.byteData.orientation = 0;
                }
                // RGBA pixels, 4 bytes per pixel.
                ByteBuffer buffer = ByteBuffer.allocateDirect(s.getByteCount());
                s.copyPixelsToBuffer(buffer);
                frameData.bufferData.buffer = buffer;
                frameData.bufferData.format = 1;
                frameData.bufferData.width = s.getWidth();
                frameData.bufferData.height = s.getHeight();
                // Row stride follows the 4-byte layout, so a 640-pixel-wide row is 2560 bytes.
                frameData.bufferData.stride = s.getWidth() * 4;
                frameData.bufferData.orientation = 0;
            }
        }
        if (frameData != null) {
            for (RenderProxyBase renderProxy : renderers) {
                // Runs on every render, including when frameData was cached from an earlier call.
                renderProxy.updateFromData(frameData);
            }
        }
        ANRTrace.a(29345);
    }

    /**
     * Draws into the given bitmap in place, using a fresh OilPaintRenderer each time with the type
     * derived from the filter id.
     */
    private void applyOilPaint(Filter filter, Bitmap bitmap) {
        ANRTrace.e(29350);
        new OilPaintRenderer()
                .render(bitmap, FilterUtils.getOilPaintType(filter.getFilterId()), filter.getFilterId());
        ANRTrace.a(29350);
    }

    /**
     * Cleans the bitmap in place and does nothing when it is unavailable or has no faces. 310
     * landmarks per face are packed as interleaved x,y pairs, so point j of face i sits at i*620 +
     * j*2; for example, face 1, point 0 starts at index 620.
     */
    public static void removeAcne(Bitmap bitmap, FaceData faceData) {
        ANRTrace.e(29349);
        if (!BitmapUtil.isAvailable(bitmap) || faceData == null
                || faceData.getFaceCount() == 0) {
            ANRTrace.a(29349);
            return;
        }
        Bitmap fleckMask = SegmentUtils.INSTANCE.detectFleckMask(bitmap);
        int faceCount = faceData.getFaceCount();
        float[] allPoint310 = new float[faceCount * 310 * 2];
        InterPoint points310 = new InterPoint();
        points310.run(bitmap, faceData);
        for (int i = 0; i < faceCount; i++) {

            ArrayList<PointF> points = points310.getLandmarks(i, InterPoint.PointType.TYPE_310);
            for (int j = 0; j < 310; j++) {
                allPoint310[i * 310 * 2 + j * 2] = points.get(j).x;
                allPoint310[i * 310 * 2 + j * 2 + 1] = points.get(j).y;
            }
        }
        // The last argument is a region flag from LocationUtils.
        MeituFleckCleaner.cleanFleck(bitmap, fleckMask, faceCount, allPoint310,
                                LocationUtils.isIndia(AppContext.getContext()));
        ANRTrace.a(29349);
    }

    /**
     * Every proxy gets a listener whose execute and enqueue both run the task at once on the
     * calling thread and ignore null tasks. The proxies are appended to any already added, and
     * this returns the pipeline for chaining.
     */
    public RenderPipeline addRenderers(@NonNull List<RenderProxyBase> renderers) {
        ANRTrace.e(29330);
        // Offline rendering: run every task directly on the calling thread.
        FrameCallbackListener callbackListener = new FrameCallbackListener() {
            @Override
            public void execute(Runnable runnable) {
                ANRTrace.e(4487);
                if (runnable != null) {
                    runnable.run();
                }
                ANRTrace.a(4487);
            }

            @Override
            public void enqueue(Runnable runnable) {
                ANRTrace.e(4488);
                if (runnable != null) {
                    runnable.run();
                }
                ANRTrace.a(4488);
            }
        };

        for (RenderProxyBase renderer : renderers) {
            renderer.setFrameCallbackListener(callbackListener);
        }
        this.renderers.addAll(renderers);
        RenderPipeline renderPipeline = this;
        ANRTrace.a(29330);
        return renderPipeline;
    }

    /**
     * Uses the beauty-node branch of render.
     */
    @WorkerThread
    public Bitmap render(boolean skipGlContext) {
        ANRTrace.e(29339);
        Bitmap bitmap = render(skipGlContext, false);
        ANRTrace.a(29339);
        return bitmap;
    }

    /**
     * Returns null when no source bitmap is set. When skipGlContext is true, no context is created
     * here, so the proxies run in whatever context the calling thread has. The isThresholdLookNode
     * flag picks whether the params go to look nodes or beauty nodes.
     */
    @WorkerThread
    public Bitmap render(boolean skipGlContext, boolean isThresholdLookNode) {
        ANRTrace.e(29340);
        Bitmap bitmap = null;
        if (sourceBitmap != null && renderers != null) {
            MTEglHelper eGlUtil = null;
            if (!skipGlContext) {
                eGlUtil = new MTEglHelper();
                eGlUtil.createGLContext(sourceBitmap.getWidth(), sourceBitmap.getHeight());
            }
            // Order matters: proxies are initialised first, then params, frame data and detection
            // components are pushed before drawing.
            notifyBeforeRender();
            if (effectConfig != null) {
                if (isThresholdLookNode) {
                    effectConfig.applyToLookNodes(renderers);
                } else {
                    effectConfig.applyToBeautyNodes(renderers);
                }
            }
            prepareFrameData();
            prepareDetectionData();
            // Acne removal works on a copy so sourceBitmap stays untouched; applyAcneRemoval
            // cleans that copy in place and returns it.
            if (shouldRemoveAcne()) {
                Bitmap callBack = sourceBitmap.copy(sourceBitmap.getConfig(), false);
                cachedBitmap = applyAcneRemoval(callBack);
            }
            bitmap = renderBitmap();
            notifyAfterRender();
            // The GL context is released before the oil-paint step, which works directly on the
            // output bitmap.
            if (eGlUtil != null) {
                eGlUtil.releaseGLContext();
            }
            bitmap = applyFilterEffect(bitmap);
        }
        ANRTrace.a(29340);
        return bitmap;
    }

    /**
     * Applies the same post steps as render to a bitmap produced elsewhere: acne removal, then oil
     * paint, both in place. Unavailable bitmaps come back unchanged.
     */
    public Bitmap postProcess(Bitmap bitmap) {
        ANRTrace.e(29341);
        if (!BitmapUtil.isAvailable(bitmap)) {
            ANRTrace.a(29341);
            return bitmap;
        }
        bitmap = applyAcneRemoval(bitmap);
        bitmap = applyFilterEffect(bitmap);
        ANRTrace.a(29341);
        return bitmap;
    }

    /**
     * Returns the same instance it was given, modified in place when the current filter is an
     * oil-paint one.
     */
    public Bitmap applyFilterEffect(Bitmap bitmap) {
        ANRTrace.e(29343);
        if (!BitmapUtil.isAvailable(bitmap)) {
            ANRTrace.a(29343);
            return bitmap;
        }
        if (effectConfig != null && FilterUtils.isOilPaintFilter(effectConfig.getFilter())) {
            applyOilPaint(effectConfig.getFilter(), bitmap);
        }
        ANRTrace.a(29343);
        return bitmap;
    }

    /**
     * Face landmarks come only from faceInfo, so this needs either setFaceData or a prior render
     * in which a proxy requested FaceDataHolder.
     */
    public Bitmap applyAcneRemoval(Bitmap bitmap) {
        ANRTrace.e(29342);
        if (!BitmapUtil.isAvailable(bitmap)) {
            ANRTrace.a(29342);
            return bitmap;
        }
        if (shouldRemoveAcne() && faceInfo != null) {
            removeAcne(bitmap, faceInfo.getFaceData());
        }
        ANRTrace.a(29342);
        return bitmap;
    }

    /**
     * Null is ignored. Once the holder exists, prepareDetectionData runs no face detection, so its
     * FaceData stays whatever setFaceData provides.
     */
    public RenderPipeline setFaceResult(MTFaceResult faceResult) {
        ANRTrace.e(29332);
        if (faceResult == null) {
            ANRTrace.a(29332);
            return this;
        }
        if (faceInfo == null) {
            faceInfo = new FaceDataHolder();
        }
        faceInfo.setFaceResult(faceResult);
        ANRTrace.a(29332);
        return this;
    }

    public RenderPipeline setFaceData(FaceData faceData) {
        ANRTrace.e(29331);
        if (faceData == null) {
            ANRTrace.a(29331);
            return this;
        }
        if (faceInfo == null) {
            faceInfo = new FaceDataHolder();
        }
        faceInfo.setFaceData(faceData);
        ANRTrace.a(29331);
        return this;
    }

    public RenderPipeline setFilter(Filter filter) {
        ANRTrace.e(29335);
        ensureRenderParams();
        effectConfig.setFilter(filter);
        ANRTrace.a(29335);
        return this;
    }

    /**
     * Replaces the params outright and accepts null; a later setFilter or setMakeupParams then
     * creates a fresh RenderParams.
     */
    public RenderPipeline setRenderParams(RenderParams renderParams) {
        ANRTrace.e(29333);
        effectConfig = renderParams;
        RenderPipeline renderPipeline = this;
        ANRTrace.a(29333);
        return renderPipeline;
    }

    public RenderPipeline setMakeupParams(HashMap<Integer, MakeupParam> makeupParams) {
        ANRTrace.e(29334);
        ensureRenderParams();
        effectConfig.setMakeupParams(makeupParams);
        ANRTrace.a(29334);
        return this;
    }

    /**
     * Cached detection, crop and frame data from an earlier bitmap are kept.
     */
    public RenderPipeline setSourceBitmap(Bitmap bitmap) {
        ANRTrace.e(29329);
        this.sourceBitmap = bitmap;
        RenderPipeline renderPipeline = this;
        ANRTrace.a(29329);
        return renderPipeline;
    }

    /**
     * True disables acne removal in render, postProcess and applyAcneRemoval.
     */
    public RenderPipeline setEnabled(boolean enabled) {
        ANRTrace.e(29336);
        this.enabled = enabled;
        RenderPipeline renderPipeline = this;
        ANRTrace.a(29336);
        return renderPipeline;
    }

}
