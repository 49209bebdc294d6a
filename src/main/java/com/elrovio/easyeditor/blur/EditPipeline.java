/*
 * Renders an edited photo on a GL thread by running one source texture through a fixed chain of
 * render proxies: beauty, sharpen, AR face shaping and makeup, colour filter and colour adjust.
 * Two framebuffers are swapped between passes, and the result is then cropped by a crop pipeline.
 * Public setters record the change or queue it on the GL thread, and set a dirty flag, so
 * getOutputTexture re-runs the chain only after a change and otherwise returns the cached result.
 * With several faces, the effects of every face except the selected one are first baked, one face
 * at a time, into a separate texture that then becomes the chain's input. setSourceBitmap,
 * setFaceData and setEditData must come before updateEdits and rendering, and initGl must run on
 * the GL thread before any draw.
 */
package com.elrovio.easyeditor.blur;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseArray;

import androidx.annotation.WorkerThread;

import com.elrovio.camera.data.FaceBlurTexture;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceInfo;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.makeup.MakeupEntity;
import com.elrovio.camera.makeup.MakeupSuitHelper;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.BeautyRenderProxy;
import com.elrovio.camera.newrender.renderproxy.FilterRenderProxy;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.camera.newrender.renderproxy.ar.FaceLiftRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderNode;
import com.elrovio.camera.newrender.renderproxy.ar.MakeupRenderProxy;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.easyeditor.entity.CropState;
import com.elrovio.easyeditor.entity.EditEffect;
import com.elrovio.easyeditor.entity.EditEffectEnum;
import com.elrovio.easyeditor.entity.EditState;
import com.elrovio.easyeditor.entity.FaceEffect;
import com.elrovio.easyeditor.entity.FaceEffectEnum;
import com.elrovio.easyeditor.faceedit.FaceEffectUtils;
import com.elrovio.easyeditor.utils.opengl.DoubleBuffer;
import com.elrovio.easyeditor.utils.opengl.EglProvider;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.LayerRender;
import com.elrovio.easyeditor.utils.opengl.RenderPass;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.easyeditor.utils.opengl.TextureNoFbo;
import com.elrovio.material.FaceMaskUtil;
import com.elrovio.util.AppTools;
import com.elrovio.util.Stopwatch;
import com.elrovio.util.common.BitmapUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.Filter;
import app.core.context.AppContext;
import app.ai.image.SegmentUtils;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 简单编辑渲染器，对外提供设置原始图像和绘制接口
 */
public class EditPipeline {
    /**
     * Current edit state. It decides which renderers run and which makeup is built, and
     * updateEdits does nothing while it is still null.
     */
    private EditState editData;
    /**
     * Face data shared with every renderer. While it is null, getOutputTexture skips processing
     * and shouldRunRenderer lets every renderer run; its face index selects whose face effects
     * apply.
     */
    private FaceDataHolder faceInfo;
    /**
     * Draws the LipStick, Beard and HairLine layers from inside the makeup module, not as its own
     * entry in the renderer list.
     */
    private LayerRender layerRender;
    private Bitmap sourceBitmap;
    private EglProvider glThread;
    /**
     * Holds the BeautyRenderProxy, which takes the skin effects and also the Definition sharpen
     * value.
     */
    private BeautyRenderProxy filterRender;
    private ColorAdjustRender adjustRender;
    private FilterRenderProxy colorRender;
    /**
     * Driven by the Enhance edit value.
     */
    private ArrayBlurFilter sharpenRender;
    private ARKernelRenderProxy makeupRender;
    private TextureNoFbo sourceTexture;
    /**
     * resultTexture caches the last cropped output. editedTexture replaces the source once an
     * edited bitmap arrives. multiFaceTexture holds the image with every face except the selected
     * one already baked in.
     */
    private FboEntity resultTexture, editedTexture, multiFaceTexture;
    /**
     * Renderers run in the order they are added to this list.
     */
    private List<RenderProxyBase> renderers = new LinkedList<>();
    /**
     * Last makeup parameter map sent to the AR renderer, compared in refreshMakeup to skip
     * identical requests.
     */
    private HashMap<Integer, MakeupParam> makeupParams;
    /**
     * Two source-sized framebuffers that take turns as input and output of each render pass.
     */
    private DoubleBuffer tempBuffer;
    private RenderPass textureCopier = new RenderPass();
    private CropRenderPipeline outputProcessor;
    /**
     * Thumbnail pixel data built in updateFaceMask and pushed to every renderer at the start of
     * each chain run.
     */
    private RenderDataResult frameData;
    /**
     * Set by every change that affects the picture and cleared by getOutputTexture when it
     * re-renders.
     */
    private boolean dirty;

    public EditPipeline(EglProvider thread) {
        glThread = thread;
        initRenderers();
    }

    /**
     * A true flag means the caller is already on the GL thread, so the task runs inline; false
     * queues it on the GL thread.
     */
    private void runOnGlThread(Runnable runnable, boolean cache) {
        if (cache) {
            runnable.run();
        } else {
            glThread.queueEvent(runnable);
        }
    }

    /**
     * Runs every enabled renderer once and returns the framebuffer holding the final image. That
     * framebuffer belongs to tempBuffer and is overwritten by the next run, so callers that keep
     * the result copy it out. With pickCache the source is first copied into a buffer and never
     * written. With skipBlend only the face renderers run. Example with buffers A (current) and B
     * (other): the source is copied into B; renderer 1 draws B into A and returns A's id, so they
     * swap and B's partner A becomes the input; renderer 2 then draws A into B.
     */
    private FboEntity runRenderChain(FboEntity sourceTexture, boolean pickCache, boolean skipBlend) {
        for (RenderProxyBase renderer : renderers) {
            // Frame data is refreshed before any pass so every renderer sees the same thumbnail.
            renderer.updateFromData(frameData);
        }
        FboEntity fbo = sourceTexture;
        if (pickCache) {
            fbo = tempBuffer.getOther();
            textureCopier.drawInto(sourceTexture, fbo);
        } else if (sourceTexture == tempBuffer.getCurrent()) {
            tempBuffer.swap();
        }

        for (RenderProxyBase renderer : renderers) {
            if ((skipBlend && isPostProcessor(renderer)) || !shouldRunRenderer(renderer)) {
                continue;
            }
            FboEntity outFbo = tempBuffer.getCurrent();
            int id = renderer.renderToTexture2(fbo.textureId, outFbo.textureId, fbo.fboId, outFbo.fboId, outFbo.width, outFbo.height, true);
            // Only a renderer that actually drew into the output buffer swaps the pair; otherwise
            // the input buffer stays as the next input.
            if (id == outFbo.fboId) {
                tempBuffer.swap();
            }
            fbo = tempBuffer.getOther();
        }
        return fbo;
    }

    /**
     * Must run on the GL thread. The ping-pong buffers take the source bitmap's size.
     */
    private void initTextures() {
        sourceTexture = TextureHelper.loadTextureNoFbo(sourceBitmap);
        tempBuffer = new DoubleBuffer(sourceBitmap.getWidth(), sourceBitmap.getHeight());
    }

    /**
     * Builds the renderers without GL calls; their GL setup happens later in initGl. Tooth
     * whitening, pouch, tear trough and bright eye start at zero, so those effects stay off until
     * face effects set them.
     */
    private void initRenderers() {
        BeautyRenderProxy beautyRenderProxy = new BeautyRenderProxy();
        filterRender = beautyRenderProxy;
        beautyRenderProxy.setEasyEditorMode(true);
        beautyRenderProxy.setBeautyType(4, false);
        beautyRenderProxy.setWhiteTeeth(0f);
        beautyRenderProxy.setRemovePouch(0f);
        beautyRenderProxy.setTearTrough(0f);
        beautyRenderProxy.setBrightEye(0f);

        makeupRender = new ARKernelRenderProxy();
        // The AR renderer is composed of face-lift, makeup, face-effect and makeup-node modules,
        // added in this order.
        makeupRender.addModule(new FaceLiftRenderProxy())
            .addModule(new MakeupRenderProxy())
            .addModule(new com.elrovio.camera.newrender.renderproxy.ar.FaceEffect(1))
            .addModule(new MakeupRenderNode(null));
        makeupRender.getTrackingModule().setFace3DCallbackEnabled(true);
        adjustRender = new ColorAdjustRender();
        layerRender = new LayerRender();
        // Attaching the layer renderer here is what makes LipStick, Beard and HairLine draw during
        // the makeup pass.
        makeupRender.getMakeupModule().setRenderProxy(layerRender);
        sharpenRender = new ArrayBlurFilter();
        colorRender = new FilterRenderProxy(null);
        // Render order: beauty, sharpen, AR makeup, colour filter, colour adjust.
        renderers.add(beautyRenderProxy);
        renderers.add(sharpenRender);
        renderers.add(makeupRender);
        renderers.add(colorRender);
        renderers.add(adjustRender);
        outputProcessor = new CropRenderPipeline();
    }

    private void applyFaceEntry(FaceEffect faceEntry) {
        applyFaceEffect(faceEntry.getType(), faceEntry.getValue());
        dirty = true;
    }

    /**
     * Only stores the crop state and marks the output for re-render; the crop is applied when the
     * output texture is next built.
     */
    public void applyConfig(CropState config) {
        outputProcessor.setEditInfo(config);
        dirty = true;
    }

    /**
     * Routes one edit slider to its renderer. Filter alpha and Definition are scaled to whole
     * percent, so 0.35 becomes 35; brightness is scaled by 0.7, so 1.0 becomes 0.7.
     */
    private void applyEditItem(EditEffect entry) {
        switch (entry.getType()) {
            case Filter:
                Filter filter = editData.getFilter();
                // When the same filter object is already loaded, only its alpha changes. Filters
                // with new mode 1 use the async setter; any other filter loads together with its
                // alpha.
                if (filter != null && colorRender.getFilter() == filter) {
                    if (filter.getNeedNewMode() == 1) {
                        colorRender.setFilterAlphaAsync(Math.round(entry.getValue() * 100));
                    } else{
                        colorRender.setFilterAlpha(Math.round(entry.getValue() * 100));
                    }
                } else {
                    colorRender.setFilterWithAlpha(editData.getFilter(), Math.round(entry.getValue() * 100));
                }

                break;
            case Enhance:
                sharpenRender.setDegree(entry.getValue());
                break;
            case Brighten:
                adjustRender.setParameter("brightness", entry.getValue() * 0.7f);
                break;
            case Contrast:
                adjustRender.setParameter("comparison", entry.getValue());
                break;
            case Definition:
                // Definition goes to the beauty proxy's sharpen, not to the sharpen filter that
                // Enhance drives.
                filterRender.setSharpen(Math.round(entry.getValue() * 100));
                break;
            case Saturation:
                adjustRender.setParameter("saturation", entry.getValue());
                break;
            case Temperature:
                adjustRender.setParameter("temperature", entry.getValue());
                break;
        }
        dirty = true;
    }

    /**
     * Re-sends every edit slider with cache false, so each one is queued on the GL thread rather
     * than applied at once.
     */
    private void applyAllEditItems() {
        if (editData == null) {
            return;
        }
        for (EditEffect entry : editData.getEditEffects()) {
            applyEditItem(entry, false);
        }
    }

    public void applyFaceItem(FaceEffect item, boolean cache) {
        runOnGlThread(() -> applyFaceEntry(item), cache);
    }

    /**
     * Sends a face slider to the beauty proxy, the AR preview or scene module, or the layer
     * renderer. A value of 0 turns an effect off, which resetFaceEffects relies on. Slim, NoseWing
     * and MouthEnlarge pass the value negated, so 0.4 becomes -0.4, and Acne is on for any nonzero
     * value.
     */
    private void applyFaceEffect(FaceEffectEnum type, float value) {
        switch (type) {
            case Smooth:
                filterRender.setBlur(value);
                break;
            case FaceFeatures:
                filterRender.setFaceColor(Math.round(value * 100));
                break;
            case Acne:
                filterRender.setAcneClean(value != 0f);
                break;
            case Tone:
                filterRender.setShadowLight(value);
                break;
            case Slim:
                makeupRender.getPreviewModule().postParam(4131, -value);
                break;
            case Smile:
                makeupRender.getPreviewModule().setMappedParam(2, value);
                break;
            case EyeBright:
                filterRender.setBrightEye(value);
                break;
            case RemoveEyeDarkCircle:
                // One slider drives both the pouch and the tear-trough setting.
                filterRender.setRemovePouch(value);
                filterRender.setTearTrough(value);
                break;
            case EyeEnlarge:
                makeupRender.getPreviewModule().setMappedParam(0, value);
                break;
            case Blush:
                makeupRender.getMakeupModule().setIntensity(value);
                break;
            case NoseWing:
                makeupRender.getPreviewModule().postParam(4101, -value);
                break;
            case TeethWhiten:
                filterRender.setWhiteTeeth(value);
                break;
            case EyeMakeup:
                makeupRender.getSceneModule().postPartAlpha(3, value);
                break;
            case EyeBrow:
                makeupRender.getSceneModule().postPartAlpha(4, value);
                break;
            case EyeBrowSize:
                makeupRender.getSceneModule().postPartAlpha(7, value);
                break;
            case EyeBrowHeight:
                makeupRender.getSceneModule().postPartAlpha(10, value);
                break;
            case EyeBrowRotate:
                makeupRender.getSceneModule().postPartAlpha(122, value);
                break;
            case MouseLip:
                makeupRender.getPreviewModule().postParam(4100, value);
                break;
            case MouthEnlarge:
                makeupRender.getPreviewModule().postParam(4114, -value);
                break;
            case NoseHeight:
                makeupRender.getPreviewModule().postStrength(value);
                break;
            case HeadScale:
                makeupRender.getPreviewModule().postParam(4129, value);
                break;
            case LipStick:
                layerRender.setLayerAlpha(value);
                break;
            case Beard:
                layerRender.setLayerBlend(value);
                break;
            case HairLine:
                layerRender.setLayerMix(value);
                break;
            default:
                break;
        }
    }

    /**
     * Must run on the GL thread with its context current. It sets up the copier and each renderer
     * in chain order, then selects face 0 inline.
     */
    public void initGl() {
        textureCopier.init();
        for (RenderProxyBase renderer : renderers) {
            renderer.initRender();
        }
        outputProcessor.draw();
        selectFaceOnGl(0, true);
        makeupRender.getMakeupModule().setAssignFaceIndex2(0);
    }

    /**
     * Must run on the GL thread. Textures are nulled after release so a repeated call skips them;
     * the copier, crop pipeline and renderers are released on every call.
     */
    public void release() {
        if (sourceTexture != null) {
            sourceTexture.release();
            sourceTexture = null;
        }
        if (resultTexture != null) {
            resultTexture.release();
            resultTexture = null;
        }
        if (editedTexture != null) {
            editedTexture.release();
            editedTexture = null;
        }
        if (tempBuffer != null) {
            tempBuffer.releaseBuffers();
            tempBuffer = null;
        }
        textureCopier.release();
        outputProcessor.release();
        for (RenderProxyBase renderer : renderers) {
            renderer.releaseRender();
        }
    }

    /**
     * Does nothing when there is no GL thread, so the task is dropped.
     */
    public void queueGlTask(Runnable runnable) {
        if (glThread != null) {
            glThread.queueEvent(runnable);
        }
    }

    /**
     * Rebuilds the makeup for the given face, inline when cache is true.
     */
    public void selectFaceOnGl(int faceIndex, boolean cache) {
        runOnGlThread(() -> refreshMakeup(faceIndex), cache);
    }

    /**
     * An edited bitmap, once uploaded, takes the place of the original as the chain input.
     */
    private FboEntity getEditedOrSourceTexture() {
        return editedTexture != null ? editedTexture : sourceTexture;
    }

    /**
     * Must run on the GL thread. Without face data it returns the unprocessed, uncropped texture.
     * When the dirty flag is set it runs the chain with the source copied first, so the source is
     * never overwritten, crops the result, and copies it into resultTexture, because the chain
     * output lives in a buffer the next run reuses. Otherwise it returns the cached result, which
     * stays null until some change has marked the pipeline dirty.
     */
    public FboEntity getOutputTexture() {
        if (faceInfo == null) {
            return getEditedOrSourceTexture();
        }
        if (dirty) {
            dirty = false;
            FboEntity source;
            // With several faces and a baked texture, only the selected face and the post passes
            // remain to be applied here.
            if (faceInfo.getFaceCount() > 1 && multiFaceTexture != null) {
                source = runRenderChain(multiFaceTexture, true, false);
            } else {
                source = runRenderChain(getEditedOrSourceTexture(), true, false);
            }
            FboEntity renderResult = outputProcessor.process(source);
            resultTexture = FboEntity.obtainEntity(resultTexture,
                    renderResult.width, renderResult.height);
            textureCopier.drawInto(renderResult, resultTexture);
            return resultTexture;
        } else {
            return resultTexture;
        }
    }

    /**
     * Crops the untouched source without running any effect.
     */
    public FboEntity getPreviewTexture() {
        return outputProcessor.process(sourceTexture);
    }

    public void requestRender() {
        if (glThread != null) {
            glThread.requestRender();
        }
    }

    /**
     * Queued at the front, so it runs before tasks that are already waiting.
     */
    public void postGlTask(Runnable runnable) {
        if (glThread != null) {
            glThread.queueEventAtFront(runnable);
        }
    }

    /**
     * Only stores the state and the crop; effects are applied through updateEdits.
     */
    public void setEditData(EditState data) {
        this.editData = data;
        outputProcessor.setEditInfo(data.getCropState());
    }

    /**
     * Builds a new holder on each call and shares it with every renderer, and separately with the
     * layer renderer, which is not in the renderer list.
     */
    public void setFaceData(FaceData faceData) {
        faceInfo = new FaceDataHolder();
        faceInfo.setFaceData(faceData);
        faceInfo.splitFaces();
        for (RenderProxyBase proxy : renderers) {
            proxy.setComponent(faceInfo, FaceDataHolder.class);
        }
        layerRender.setComponent(faceInfo, FaceDataHolder.class);
    }

    /**
     * The upload is queued before the forced rebake that updateEdits queues, so the baking starts
     * from the new image. Needs face data to be set, since the current face index is read here.
     */
    public void setEditedImage(final Bitmap image) {
        if (image == null) {
            return;
        }
        queueGlTask(() -> updateEditedTexture(image));
        updateEdits(faceInfo.getFaceIndex(), editData, true);
    }

    /**
     * Only acts with two or more faces. It queues the rebake of the other faces and then asks for
     * a frame.
     */
    public void updateFaceAsync(final int index) {
        if (faceInfo == null || faceInfo.getFaceCount() < 2) {
            return;
        }
        glThread.queueEvent(() -> renderAllFaces(index));
        glThread.requestRender();
    }

    /**
     * Needs setEditData to have run, and setFaceData too, as the face count is read without a null
     * check. With several faces and a new index, or when forced, the other faces are rebaked; for
     * example, with three faces, current index 1 and a call with 2, faces 0 and 1 are baked.
     * Otherwise it just switches the face. The edit sliders are then re-queued, and the crop is
     * applied at once.
     */
    public void updateEdits(int index, EditState edits, boolean forceUpdate) {
        if (editData == null) {
            return;
        }
        editData = edits;
        if ((faceInfo.getFaceCount() > 1 && index != faceInfo.getFaceIndex()) || forceUpdate) {
            updateFaceAsync(index);
        } else {
            final int targetIndex = index;
            glThread.queueEvent(() -> switchFace(targetIndex));
        }
        applyAllEditItems();
        applyConfig(edits.getCropState());
    }

    /**
     * Ignores a null entry. A true cache flag applies it inline on the current thread.
     */
    public void applyEditItem(EditEffect entry, boolean cache) {
        if (entry == null) {
            return;
        }
        runOnGlThread(() -> applyEditItem(entry), cache);
    }

    /**
     * Only the crop is applied here: when the picture is rotated, scaled or cropped, the cropped
     * source is read back; otherwise the original bitmap is returned.
     */
    public Bitmap getResultBitmap() {
        return !editData.getCropState().isDefault() || editData.getCropState().isCropped() ? TextureHelper.readBitmap(
            outputProcessor.process(sourceTexture)) : sourceBitmap;
    }

    /**
     * Full-size export without the crop, read back on the GL thread. When there are no edits the
     * original bitmap object itself is returned.
     */
    public Bitmap getOutputBitmap() {
        if (editData.hasEditsIncludingCrop(false)) {
            FboEntity source;
            if (faceInfo.getFaceCount() > 1 && multiFaceTexture != null) {
                source = runRenderChain(multiFaceTexture, true, false);
            } else {
                source = runRenderChain(getEditedOrSourceTexture(), true, false);
            }
            return TextureHelper.readBitmap(source);
        }
        return sourceBitmap;
    }

    public FaceDataHolder getFaceInfo() {
        return faceInfo;
    }

    /**
     * Falls back to the source until a result has been rendered.
     */
    public FboEntity getResultTexture() {
        return resultTexture == null ? sourceTexture : resultTexture;
    }

    public FboEntity getSourceTexture() {
        return sourceTexture;
    }

    /**
     * Builds the body, skin and facial masks on a worker thread and queues only the texture upload
     * for the GL thread. Without a detected face, or when AppTools.isJ250Model() is true, a
     * bundled mask asset is used instead of segmentation. The logged times are cumulative from the
     * start.
     */
    @WorkerThread
    public void initFaceMask(Bitmap image, boolean faceDetected) {
        Stopwatch watch = Stopwatch.createStarted();
        Bitmap bodyMask;
        if (!faceDetected || AppTools.isJ250Model()) {
            bodyMask = BitmapUtil.loadBitmap(AppContext.getContext(), "glfilter/1006/mask.jpg");
        } else {
            bodyMask = SegmentUtils.getBodyImage(image);
        }
        // If no body mask could be loaded, the holder keeps no size and gets no texture.
        GlTextureHolder faceData = new GlTextureHolder();
        if (bodyMask != null) {
            faceData.setWidth(bodyMask.getWidth());
            faceData.setHeight(bodyMask.getHeight());
        }
        Debug.warn("InitConsume", "-------生成身体Mask耗时：" + watch.elapsed() + "-------");
        FrameProcessor frameProcessor = new FrameProcessor();
        if (faceDetected) {
            frameProcessor.loadBitmap(image);
        }
        Debug.warn("InitConsume", "-------生成皮肤Mask耗时：" + watch.elapsed() + "-------");
        FaceBlurTexture faceBlurTexture = new FaceBlurTexture();
        Bitmap blurMask = faceDetected ? FaceMaskUtil.detectFaceMask(image) : null;
        Debug.warn("InitConsume", "-------生成五官Mask耗时：" + watch.elapsed() + "-------");
        queueGlTask(() -> applyMaskTextures(bodyMask, faceData, frameProcessor, blurMask, faceBlurTexture, faceDetected));
    }

    /** Sets the source from any thread: the textures are made on the GL thread. */
    public void setSourceBitmap(Bitmap bitmap) {
        queueGlTask(() -> setSourceImage(bitmap));
    }

    /**
     * Must run on the GL thread, since it creates the source texture and the ping-pong buffers. It
     * also rebuilds the frame data and resets two preview parameters.
     */
    public void setSourceImage(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        initTextures();
        updateFaceMask();
        makeupRender.getPreviewModule().setMappedParam(1, 0.5f);
        makeupRender.getPreviewModule().postStrength(0f);
    }

    /**
     * GL-thread half of initFaceMask. The body mask reaches every renderer even without a face;
     * the skin processor and facial-mask texture are attached only when a face was detected.
     */
    private void applyMaskTextures(Bitmap bodyMask, GlTextureHolder holder, FrameProcessor skinProcessor, Bitmap blurMask, FaceBlurTexture blurTexture, boolean enableFace) {
        if (bodyMask != null) {
            holder.setTexture(TextureHelper.loadTextureNoFbo(bodyMask));
        }
        skinProcessor.uploadBitmapToTexture();
        if (blurMask != null) {
            blurTexture.setTexture(TextureHelper.loadTextureNoFbo(blurMask));
            blurTexture.setWidth(blurMask.getWidth());
            blurTexture.setHeight(blurMask.getHeight());
        }
        for (RenderProxyBase renderer : renderers) {
            renderer.setComponent(holder, GlTextureHolder.class);
            if (enableFace) {
                renderer.setComponent(skinProcessor, FrameProcessor.class);
                renderer.setComponent(blurTexture, FaceBlurTexture.class);
            }
        }
    }

    /**
     * Builds the makeup parameters for one face. It starts from a default lip parameter under key
     * 12, then adds, for each face effect that has both an entry and a matching camera effect, a
     * parameter with intensity equal to the value in percent (0.6 becomes 60), keyed by its makeup
     * type. If the map equals the last one sent, it returns without marking the output dirty or
     * resetting the sliders.
     */
    private void refreshMakeup(int index) {
        HashMap<Integer, MakeupParam> params = new HashMap<>(8);
        MakeupParam mockLip = FaceEffectUtils.createMakeupParam();
        params.put(12, mockLip);
        if (editData != null) {
            SparseArray<FaceEffect> fees = editData.getFaceEffects(index);
            if (fees != null) {
                for (FaceEffectEnum fee : FaceEffectUtils.getEffects()) {
                    FaceEffect entity = fees.get(fee.getId());
                    if (entity == null) {
                        continue;
                    }
                    MakeupEntity entry = editData.findCameraEffect(fee.getFaceArea(),
                        entity.getIndex());
                    if (entry == null) {
                        continue;
                    }
                    MakeupEntity makeupEntity = new MakeupEntity(entry);
                    makeupEntity.setIntensity(Math.round(entity.getValue() * 100));
                    MakeupParam param = MakeupSuitHelper.buildDefaultParam(
                        FaceEffectUtils.getAreaCode(fee.getFaceArea()), makeupEntity);
                    if (param != null) {
                        params.put(param.getMakeupType(), param);
                    }
                }
            }
        }
        if (params.equals(makeupParams)) {
            return;
        }
        // A separate copy is kept so the stored map is not the same object as the one handed to
        // the renderer.
        makeupParams = new HashMap<>(params);
        makeupRender.newApplyRequest()
            .setParams(params)
            .finish();
        // After a new makeup request, the face sliders of this face are re-applied.
        makeupRender.getPreviewModule().setMappedParam(1, 0.5f);
        if (editData != null) {
            resetFaceEffects(editData.getFaceEffects(index));
        }
        dirty = true;
    }

    /**
     * The texture is allocated once, at the size of the first edited image, and later images
     * update that same texture.
     */
    private void updateEditedTexture(Bitmap image) {
        if (editedTexture == null) {
            editedTexture = TextureHelper.createTexture(image.getWidth(), image.getHeight());
        }
        TextureHelper.updateTexture(editedTexture, image);
        dirty = true;
    }

    /**
     * Bakes every face except exclude into multiFaceTexture. For each other face it selects that
     * face's makeup, resets its sliders, sets the face index, sets sharpen to 0 and runs only the
     * face renderers. The copy flag is true only while the input is still the source, so the
     * source is never overwritten and later faces build on the previous result. Example with three
     * faces and exclude 1: face 0 is drawn from a copy of the source, then face 2 on that output.
     */
    private void renderAllFaces(int exclude) {
        if (multiFaceTexture == null) {
            multiFaceTexture = TextureHelper.createTexture(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }
        FboEntity source = getEditedOrSourceTexture();
        for (int i = 0; i < faceInfo.getFaceCount(); ++i) {
            if (exclude != i) {
                EditPipeline.this.selectFaceOnGl(i, true);
                EditPipeline.this.resetFaceEffects(EditPipeline.this.editData.getFaceEffects(i));
                EditPipeline.this.faceInfo.setFaceIndex(i);
                // Definition sharpen is held at 0 during baking so it is not applied to the image
                // once per face.
                EditPipeline.this.filterRender.setSharpen(0);
                source = EditPipeline.this.runRenderChain(source, source == EditPipeline.this.getEditedOrSourceTexture(), true);
            }

        }

        // Restores the excluded face's makeup, sliders and Definition sharpen so the final render
        // applies them. If the state has no Definition entry, the null check in applyEditItem
        // skips it and sharpen stays at 0.
        EditPipeline.this.selectFaceOnGl(exclude, true);
        EditPipeline.this.resetFaceEffects(EditPipeline.this.editData.getFaceEffects(exclude));
        EditPipeline.this.applyEditItem(EditPipeline.this.editData.getEditEffect(EditEffectEnum.Definition), true);
        // The baked image sits in a ping-pong buffer, so it is copied out before later runs
        // overwrite it.
        EditPipeline.this.textureCopier.drawInto(source, EditPipeline.this.multiFaceTexture);
        EditPipeline.this.faceInfo.setFaceIndex(exclude);
    }

    /**
     * Skips passes that have nothing to draw for the current face and state. Without face data,
     * and for any renderer that matches none of the four types, the pass always runs.
     */
    private boolean shouldRunRenderer(RenderProxyBase renderer) {
        if (faceInfo == null) {
            return true;
        }
        if (renderer instanceof ARKernelRenderProxy) {
            return hasFaceMakeup(faceInfo.getFaceIndex(), editData);
        } else if (renderer instanceof BeautyRenderProxy) {
            return hasSkinEffects(faceInfo.getFaceIndex(), editData);
        } else if (renderer instanceof ColorAdjustRender) {
            return hasEditEffects(editData);
        } else if (renderer instanceof FilterRenderProxy) {
            return hasFilter(editData);
        }
        return true;
    }

    /**
     * Filter and Enhance are left out because hasFilter and the sharpen filter cover them. Any
     * other nonzero slider, Definition included, turns on the colour adjust pass.
     */
    private boolean hasEditEffects(EditState state) {
        if (state == null) {
            return false;
        }
        List<EditEffect> effects = state.getEditEffects();
        if (effects == null) {
            return false;
        }
        for (EditEffect effect : effects) {
            EditEffectEnum type = effect.getType();
            if (type != EditEffectEnum.Filter && type != EditEffectEnum.Enhance) {
                if (effect.getValue() != 0f) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A filter id of 0 counts as no filter.
     */
    private boolean hasFilter(EditState state) {
        if (state == null) {
            return false;
        }
        Filter filter = state.getFilter();
        return filter != null && filter.getFilterId() != 0;
    }

    /**
     * True only when the given face has an active shape, makeup or layer effect, and false when
     * there are no faces.
     */
    private boolean hasFaceMakeup(int index, EditState state) {
        if (state == null || faceInfo == null || faceInfo.getFaceCount() == 0) {
            return false;
        }
        SparseArray<FaceEffect> effects = state.getFaceEffectLists().get(index);
        if (effects == null) {
            return false;
        }
        for (FaceEffectEnum effect : shapeEffects) {
            if (FaceEffectUtils.isFaceEffectActive(effects.get(effect.getId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Besides the face's skin effects, an active Definition slider also turns on the beauty pass,
     * since the sharpen it sets lives in that proxy; this holds even when there are no faces.
     */
    private boolean hasSkinEffects(int index, EditState state) {
        if (state == null) {
            return false;
        }
        if (faceInfo != null && faceInfo.getFaceCount() != 0) {
            SparseArray<FaceEffect> effects = state.getFaceEffectLists().get(index);
            if (effects != null) {
                for (FaceEffectEnum effect : skinEffects) {
                    if (FaceEffectUtils.isFaceEffectActive(effects.get(effect.getId()))) {
                        return true;
                    }
                }
            }
        }
        return FaceEffectUtils.isEditEffectActive(editData.getEditEffect(EditEffectEnum.Definition));
    }

    // Renderers other than the face renderers, skipped while baking the other faces
    private boolean isPostProcessor(RenderProxyBase renderer) {
        return !(renderer instanceof ARKernelRenderProxy) && !(renderer instanceof BeautyRenderProxy)
            && !(renderer instanceof LayerRender);
    }

    /**
     * Runs on the GL thread and applies the face's makeup and sliders inline.
     */
    private void switchFace(int index) {
        selectFaceOnGl(index, true);
        resetFaceEffects(editData.getFaceEffects(index));
        dirty = true;
    }

    /**
     * Builds the frame data from a thumbnail limited to 640 by 640, as YUV bytes plus an RGBA
     * direct buffer whose stride assumes four bytes per pixel. The crop and display rects cover
     * the whole source, and the face rect is the unit square. The anchor is picked from the exact
     * aspect: 3000 by 4000 gives 12000 == 12000, so (4,3); a square gives (1,1); anything else,
     * such as 4000 by 3000, gives (16,9).
     */
    private void updateFaceMask() {
        if (CollectionUtils.isEmpty(renderers)) {
            return;
        }
        Bitmap thumbnail = BitmapUtil.shrinkToFit(sourceBitmap, 640, 640);
        frameData = new RenderDataResult();
        FaceInfo faceInfo = new FaceInfo();
        if (thumbnail != null) {
            byte[] yuvBuffer = BitmapUtils.toYuvBytes(thumbnail);
            if (yuvBuffer != null) {
                frameData.byteState.data = yuvBuffer;
                // In the byte state, offset holds the thumbnail width and length its height.
                frameData.byteState.offset = thumbnail.getWidth();
                frameData.byteState.length = thumbnail.getHeight();
                frameData.byteState.rotation = 1;
                frameData.rotation = 0;
                frameData.flip = false;
                frameData.hasByteData = true;
            }
            ByteBuffer glByteBuffer = ByteBuffer.allocateDirect(thumbnail.getByteCount());
            thumbnail.copyPixelsToBuffer(glByteBuffer);
            frameData.bufferState.buffer = glByteBuffer;
            frameData.bufferState.rotation = 1;
            frameData.bufferState.width = thumbnail.getWidth();
            frameData.bufferState.height = thumbnail.getHeight();
            frameData.bufferState.stride = thumbnail.getWidth() * 4;
            frameData.bufferState.offset = 0;
        }
        faceInfo.setCropRect(new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()));
        faceInfo.setDisplayRect(new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()));
        faceInfo.setFaceRect(new RectF(0, 0, 1, 1));
        faceInfo.setWidth(0);
        faceInfo.setHeight(0);
        if (sourceBitmap.getWidth() * 4 == sourceBitmap.getHeight() * 3) {
            faceInfo.setAnchor(new Point(4, 3));
        } else if (sourceBitmap.getWidth() == sourceBitmap.getHeight()) {
            faceInfo.setAnchor(new Point(1, 1));
        } else {
            faceInfo.setAnchor(new Point(16, 9));
        }

        BitmapUtils.noOp(thumbnail);

        for (RenderProxyBase proxy : renderers) {
            proxy.setComponent(faceInfo, FaceInfo.class);
        }
        outputProcessor.setViewSize(sourceBitmap.getWidth(), sourceBitmap.getHeight());
    }

    /**
     * A null array leaves every slider untouched. Otherwise every face effect type is zeroed
     * first, so an effect set on a previous face does not carry over, and then this face's entries
     * are applied inline. For example, Smooth at 0.5 on face 0 drops to 0 when switching to a face
     * that has no Smooth entry.
     */
    private void resetFaceEffects(SparseArray<FaceEffect> array) {
        if (array == null) {
            return;
        }
        for (FaceEffectEnum type : FaceEffectEnum.values()) {
            applyFaceEffect(type, 0f);
        }
        for (int j = 0; j < array.size(); j++) {
            applyFaceItem(array.valueAt(j), true);
        }
    }

    /**
     * Effects that turn on the AR pass. They include the layer effects, since the layer renderer
     * draws inside that pass.
     */
    private static final FaceEffectEnum[] shapeEffects = {FaceEffectEnum.NoseWing, FaceEffectEnum.NoseHeight,
        FaceEffectEnum.EyeEnlarge, FaceEffectEnum.Slim, FaceEffectEnum.HeadScale, FaceEffectEnum.MouthEnlarge,
        FaceEffectEnum.LipStick, FaceEffectEnum.EyeBrow, FaceEffectEnum.EyeMakeup, FaceEffectEnum.Blush,
        FaceEffectEnum.Beard, FaceEffectEnum.HairLine, FaceEffectEnum.Smile, FaceEffectEnum.MouseLip,
        FaceEffectEnum.EyeBrowRotate, FaceEffectEnum.EyeBrowHeight, FaceEffectEnum.EyeBrowSize};
    /**
     * Effects that turn on the beauty pass.
     */
    private static final FaceEffectEnum[] skinEffects = {FaceEffectEnum.Smooth, FaceEffectEnum.Tone,
        FaceEffectEnum.FaceFeatures, FaceEffectEnum.EyeBright, FaceEffectEnum.RemoveEyeDarkCircle,
        FaceEffectEnum.TeethWhiten, FaceEffectEnum.Acne};
}
