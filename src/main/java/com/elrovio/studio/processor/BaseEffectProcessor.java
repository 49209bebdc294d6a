/*
 * Base for GL effect processors: it holds the FBOs, FBO pool, image data and detection data they
 * render with, and ties edit start and end to linking and releasing a copy shader plus subclass
 * hooks. GL work is wrapped in ActionRunnable and posted to the EglProvider, or dropped when none
 * is set. renderChain can init render proxies, feeds them detection and frame data, and ping-pongs
 * them between two pooled FBOs before copying the result out. requestRender posts a task that
 * calls onRenderFinished, runs a callback and clears a pending flag, so non-forced requests
 * coalesce. Static $default methods fill defaulted arguments from a bit mask.
 */
package com.elrovio.studio.processor;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.camera.data.BodyDetector;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FaceInfo;
import com.elrovio.camera.data.FaceYuvFrame;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.camera.data.GlTextureHolder;
import com.elrovio.camera.data.Model3DHolder;
import com.elrovio.camera.data.ShoulderData;
import com.elrovio.camera.data.TextureHolder;
import com.elrovio.camera.newrender.renderproxy.RenderProxyBase;
import com.elrovio.easyeditor.utils.opengl.EglProvider;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.editengine.EditStateListener;
import com.elrovio.studio.BitmapFrameHolder;
import com.elrovio.studio.FaceDetectCache;
import com.elrovio.studio.FboPool;
import com.elrovio.studio.shader.FboCopyShader;
import com.renvozo.library.renderarch.arch.data.snapshot.RenderDataResult;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

public class BaseEffectProcessor implements EditStateListener {

    public static final Companion Companion;

    /**
     * Scratch FBOs for renderChain are taken from here and returned here, and onEditEnd also
     * returns srcFBOEntity here; reading it before a set throws.
     */
    @NonNull
    public FboPool fboPool;

    /**
     * Source image that drawToFbo copies out; onEditEnd hands it back to fboPool.
     */
    @NonNull
    public FboEntity srcFBOEntity;
    /**
     * Destination passed to onRenderFinished by each render task that requestRender posts.
     */
    @NonNull
    public FboEntity disFBOEntity;
    /**
     * Thread that runOnGlThread posts to; while it is null, posted work is dropped.
     */
    @Nullable
    private EglProvider glThread;
    /**
     * Set when requestRender posts a task and cleared when that task finishes; non-forced requests
     * are skipped while it is set.
     */
    private boolean renderRequested;
    /**
     * volatile, so a write on one thread is seen by reads on others. onEditStart and release clear
     * it; onEditEnd and init set it.
     */
    private volatile boolean active = true;
    @NonNull
    public BitmapFrameHolder imageData;

    @NonNull
    public FaceDetectCache detectData;

    @NonNull
    private FboCopyShader shader = new FboCopyShader();


    public final void setDetectData(@NonNull FaceDetectCache faceDetectCache) {
        ANRTrace.e(12727);
        // Setters reject null at once because the field is declared non-null.
        Intrinsics.checkParameterIsNotNull(faceDetectCache, "<set-?>");
        this.detectData = faceDetectCache;
        ANRTrace.a(12727);
    }

    public final void setDisFBOEntity(@NonNull FboEntity fboEntity) {
        ANRTrace.e(12719);
        Intrinsics.checkParameterIsNotNull(fboEntity, "<set-?>");
        this.disFBOEntity = fboEntity;
        ANRTrace.a(12719);
    }

    public final void setGlThread(@Nullable EglProvider glThread) {
        ANRTrace.e(12721);
        this.glThread = glThread;
        ANRTrace.a(12721);
    }

    public final void setFboPool(@NonNull FboPool fboPool) {
        ANRTrace.e(12725);
        Intrinsics.checkParameterIsNotNull(fboPool, "<set-?>");
        this.fboPool = fboPool;
        ANRTrace.a(12725);
    }

    public final boolean isActive2() {
        ANRTrace.e(12730);
        boolean active = this.active;
        ANRTrace.a(12730);
        return active;
    }

    public final void setActive(boolean active) {
        ANRTrace.e(12731);
        this.active = active;
        ANRTrace.a(12731);
    }

    public final void setImageData(@NonNull BitmapFrameHolder bitmapFrameHolder) {
        ANRTrace.e(12723);
        Intrinsics.checkParameterIsNotNull(bitmapFrameHolder, "<set-?>");
        this.imageData = bitmapFrameHolder;
        ANRTrace.a(12723);
    }

    public final void setRenderRequested(boolean renderRequested) {
        ANRTrace.e(12729);
        this.renderRequested = renderRequested;
        ANRTrace.a(12729);
    }

    public final void setSrcFBOEntity(@NonNull FboEntity srcFBOEntity) {
        ANRTrace.e(12717);
        Intrinsics.checkParameterIsNotNull(srcFBOEntity, "<set-?>");
        this.srcFBOEntity = srcFBOEntity;
        ANRTrace.a(12717);
    }

    public final void setShader(@NonNull FboCopyShader fboCopyShader) {
        ANRTrace.e(12733);
        Intrinsics.checkParameterIsNotNull(fboCopyShader, "<set-?>");
        this.shader = fboCopyShader;
        ANRTrace.a(12733);
    }

    @Override
    @CallSuper
    public void onEditStart() {
        ANRTrace.e(12734);
        // active is cleared for the whole edit and set again in onEditEnd. The shader is linked
        // before onGlResourceInit runs, so subclass code there already sees a linked copy shader.
        this.active = false;
        this.shader.link();
        onGlResourceInit();
        ANRTrace.a(12734);
    }

    /**
     * Called on the GL thread as an edit starts, after the copy shader is linked: a subclass makes
     * its own GL resources here (render proxies, programs) and calls super first.
     */
    @CallSuper
    public void onGlResourceInit() {
    }

    /**
     * Called on the GL thread as an edit ends, before the copy shader and the source FBO are let
     * go: a subclass frees what it made in onGlResourceInit and calls super first.
     */
    @CallSuper
    public void onGlResourceRelease() {
    }

    @Override
    @CallSuper
    public void onEditEnd() {
        ANRTrace.e(12735);
        this.active = true;
        // Subclass resources are freed first, while the copy shader and the source FBO are still
        // held. srcFBOEntity is then returned using the raw field, so fboPool must have been set.
        onGlResourceRelease();
        this.shader.release();
        FboPool pool = this.fboPool;
        FboEntity srcEntity = this.srcFBOEntity;
        pool.release(srcEntity);
        ANRTrace.a(12735);
    }

    @NonNull
    public final FaceDetectCache getDetectData() {
        ANRTrace.e(12726);
        FaceDetectCache detectData = this.detectData;
        if (detectData == null) {
            // Reading the field before any set throws UninitializedPropertyAccessException with
            // its name instead of returning null; the other getters and renderChain follow the
            // same rule.
            Intrinsics.throwUninitializedPropertyAccessException("detectData");
        }

        ANRTrace.a(12726);
        return detectData;
    }

    @NonNull
    public final FboEntity getDisFBOEntity() {
        ANRTrace.e(12718);
        FboEntity disFBOEntity = this.disFBOEntity;
        if (disFBOEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disFBOEntity");
        }

        ANRTrace.a(12718);
        return disFBOEntity;
    }

    @Nullable
    public final EglProvider getGlThread() {
        ANRTrace.e(12720);
        EglProvider glThread = this.glThread;
        ANRTrace.a(12720);
        return glThread;
    }

    @NonNull
    public final FboPool getFboPool() {
        ANRTrace.e(12724);
        FboPool pool = this.fboPool;
        if (pool == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fboPool");
        }

        ANRTrace.a(12724);
        return pool;
    }

    @NonNull
    public final BitmapFrameHolder getImageData() {
        ANRTrace.e(12722);
        BitmapFrameHolder imageData = this.imageData;
        if (imageData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageData");
        }

        ANRTrace.a(12722);
        return imageData;
    }

    @NonNull
    public final FboEntity getSrcFBOEntity() {
        ANRTrace.e(12716);
        FboEntity srcFBOEntity = this.srcFBOEntity;
        if (srcFBOEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("srcFBOEntity");
        }

        ANRTrace.a(12716);
        return srcFBOEntity;
    }

    @NonNull
    public final FboCopyShader getShader() {
        ANRTrace.e(12732);
        FboCopyShader shader = this.shader;
        ANRTrace.a(12732);
        return shader;
    }

    public final boolean isRenderRequested() {
        ANRTrace.e(12728);
        boolean renderRequested = this.renderRequested;
        ANRTrace.a(12728);
        return renderRequested;
    }

    public final void runOnGlThread(@NonNull Function0<Unit> action) {
        ANRTrace.e(12736);
        Intrinsics.checkParameterIsNotNull(action, "action");
        EglProvider glThread = this.glThread;
        // With no EglProvider set, the action is dropped silently rather than run on the caller's
        // thread.
        if (glThread != null) {
            glThread.post(new ActionRunnable(action));
        }

        ANRTrace.a(12736);
    }


    /**
     * Copies the whole srcFBOEntity into the given FBO with the copy shader, and throws if
     * srcFBOEntity was never set; subclasses may override it.
     */
    public void drawToFbo(@NonNull FboEntity fboEntity) {
        ANRTrace.e(12741);
        Intrinsics.checkParameterIsNotNull(fboEntity, "fboEntity");
        FboCopyShader shader = this.shader;
        FboEntity srcEntity = this.srcFBOEntity;
        if (srcEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("srcFBOEntity");
        }

        shader.copyFbo(srcEntity, fboEntity);
        ANRTrace.a(12741);
    }

    /**
     * Hook with an empty body: requestRender's GL task calls it with disFBOEntity before the
     * caller's callback runs.
     */
    public void onRenderFinished(@NonNull FboEntity fboEntity) {
        ANRTrace.e(12739);
        Intrinsics.checkParameterIsNotNull(fboEntity, "disFBO");
        ANRTrace.a(12739);
    }


    /** Kotlin callers' form with the defaults: no render lifecycle, no action. */
    public final void renderWithProxy(@NonNull FboEntity oriFBOEntity, @NonNull FboEntity disFBOEntity, @NonNull RenderProxyBase renderProxyBase) {
        renderWithProxy(oriFBOEntity, disFBOEntity, renderProxyBase, false, null);
    }

    public final void renderWithProxy(@NonNull FboEntity oriFBOEntity, @NonNull FboEntity disFBOEntity, @NonNull RenderProxyBase renderProxyBase, boolean withRenderLifecycle, @Nullable Function0<Unit> action) {
        ANRTrace.e(12742);
        Intrinsics.checkParameterIsNotNull(oriFBOEntity, "oriFBOEntity");
        Intrinsics.checkParameterIsNotNull(disFBOEntity, "disFBOEntity");
        Intrinsics.checkParameterIsNotNull(renderProxyBase, "renderProxy");
        // Mask 112 is 16+32+64. renderChain$default therefore fills detectBox from
        // imageData.getOrCreateFrameInfo(), renderDataResult from imageData.createFrameData() and
        // detectData from this processor. Bits 8 and 128 are clear, so withRenderLifecycle and
        // action pass through as given. imageData and detectData must be set beforehand, or the
        // fill throws.
        renderChain$default(this, oriFBOEntity, disFBOEntity, kotlin.collections.CollectionsKt.mutableListOf(new RenderProxyBase[]{renderProxyBase}), withRenderLifecycle, (FaceInfo) null, (RenderDataResult) null, (FaceDetectCache) null, action, 112, (Object) null);
        ANRTrace.a(12742);
    }

    public final void renderChain(@NonNull FboEntity oriFBOEntity, @NonNull FboEntity disFBOEntity, @NonNull List<? extends RenderProxyBase> list, boolean withRenderLifecycle, @Nullable FaceInfo detectBox, @Nullable RenderDataResult renderDataResult, @Nullable FaceDetectCache detectData, @Nullable Function0<Unit> action) {
        ANRTrace.e(12743);
        Intrinsics.checkParameterIsNotNull(oriFBOEntity, "oriFBOEntity");
        Intrinsics.checkParameterIsNotNull(disFBOEntity, "disFBOEntity");
        Intrinsics.checkParameterIsNotNull(list, "renderProxies");
        // initRender runs on every proxy before the action runs, and the action runs before any
        // component is set or anything is drawn. With the flag off, the caller is responsible for
        // initRender and releaseRender.
        if (withRenderLifecycle) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((RenderProxyBase) iterator.next()).initRender();
            }

            if (action != null) {
                action.invoke();
            }
        }

        for (RenderProxyBase renderProxy : list) {
            // detectBox is passed even when it is null. detectData and renderDataResult are
            // skipped when null, which leaves those components as they were.
            renderProxy.setComponent(detectBox, FaceInfo.class);
            if (detectData != null) {
                renderProxy.setComponent(detectData.getFaceDataBox(), FaceDataHolder.class);
                renderProxy.setComponent(detectData.getHairMask(), FrameProcessor.class);
                renderProxy.setComponent(detectData.getShapeMask(), FaceYuvFrame.class);
                renderProxy.setComponent(detectData.getSegmentData(), GlTextureHolder.class);
                renderProxy.setComponent(detectData.getFaceResult(), BodyDetector.class);
                renderProxy.setComponent(detectData.getTrackData(), ShoulderData.class);
                renderProxy.setComponent(detectData.getDepthData(), Model3DHolder.class);
                renderProxy.setComponent(detectData.getMaskSegment(), TextureHolder.class);
            }

            if (renderDataResult != null) {
                renderProxy.updateFromData(renderDataResult);
            }
        }

        // These two indexes form the ping-pong pair; renderPingPong returns one of them, never
        // disFBOEntity itself.
        FboEntity[] doubleBuffer = new FboEntity[2];
        FboPool pool = this.fboPool;
        if (pool == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fboPool");
        }

        // Both scratch FBOs take the source's width and height, so every proxy renders at source
        // size whatever the size of disFBOEntity.
        doubleBuffer[0] = FboPool.obtainFbo$default(pool, oriFBOEntity.width, oriFBOEntity.height, null, 4, null);
        pool = this.fboPool;
        if (pool == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fboPool");
        }

        doubleBuffer[1] = FboPool.obtainFbo$default(pool, oriFBOEntity.width, oriFBOEntity.height, null, 4, null);
        // Buffer 0 starts as a copy of the source, so renderPingPong begins at position 0, and an
        // empty list returns this copy unchanged.
        this.shader.copyFbo(oriFBOEntity, doubleBuffer[0]);
        FboEntity resultFbo = Companion.renderPingPong(doubleBuffer, list);
        // Proxies are released before the final copy, which uses only the copy shader.
        if (withRenderLifecycle) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((RenderProxyBase) iterator.next()).releaseRender();
            }
        }

        this.shader.copyFbo(resultFbo, disFBOEntity);
        pool = this.fboPool;
        if (pool == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fboPool");
        }

        // Both scratch buffers go back to the pool once the result has been copied into
        // disFBOEntity.
        pool.release(doubleBuffer[0]);
        pool = this.fboPool;
        if (pool == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fboPool");
        }

        pool.release(doubleBuffer[1]);
        ANRTrace.a(12743);
    }

    /** Kotlin callers leave out the defaults: a forced render with no end action. */
    public final void requestRender() {
        requestRender(true, null);
    }

    /**
     * Non-forced calls through this form are skipped while a render is pending.
     */
    public final void requestRender(boolean isForce) {
        requestRender(isForce, null);
    }

    public final void requestRender(@Nullable Function0<Unit> action) {
        requestRender(true, action);
    }

    public final void requestRender(boolean isForce, @Nullable Function0<Unit> action) {
        ANRTrace.e(12737);
        // Example: a first non-forced call sets the flag and posts. A second non-forced call made
        // before the GL task runs finds the flag set and returns, so its action never runs. A
        // forced call posts anyway, so two tasks may be queued.
        if (isForce || !this.renderRequested) {
            this.renderRequested = true;
            final class RequestRenderAction extends Lambda implements Function0 {
                final Function0 action;
                final BaseEffectProcessor processor;

                RequestRenderAction(BaseEffectProcessor processor, Function0 action) {
                    super(0);
                    this.processor = processor;
                    this.action = action;
                }

                @Override
                public Object invoke() {
                    ANRTrace.e(33358);
                    this.invokeAction();
                    Unit result = Unit.INSTANCE;
                    ANRTrace.a(33358);
                    return result;
                }

                public final void invokeAction() {
                    ANRTrace.e(33359);
                    BaseEffectProcessor target = this.processor;
                    // getDisFBOEntity throws if disFBOEntity was never set, which ends the task
                    // before the callback runs and before the flag is cleared.
                    target.onRenderFinished(target.getDisFBOEntity());
                    Function0 callback = this.action;
                    if (callback != null) {
                        callback.invoke();
                    }

                    // Cleared only after onRenderFinished and the callback, so a non-forced
                    // request made from inside them is dropped rather than queued.
                    this.processor.setRenderRequested(false);
                    ANRTrace.a(33359);
                }
            }

            Function0 requestAction = new RequestRenderAction(this, action);
            // With no GL thread set nothing is posted, but the flag above stays true, so later
            // non-forced requests are dropped until a forced one arrives.
            this.runOnGlThread(requestAction);
        }

        ANRTrace.a(12737);
    }


    static {
        // Companion is created once, when the class loads.
        ANRTrace.e(12744);
        Companion = new Companion(null);
        ANRTrace.a(12744);
    }

    public static void onRenderFinished$default(BaseEffectProcessor processor, FboEntity fboEntity, int mask, Object marker) {
        ANRTrace.e(12740);
        // A non-null marker means a super call with defaults, which this path rejects before
        // looking at any argument.
        if (marker != null) {
            UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: render");
            ANRTrace.a(12740);
            throw exception;
        } else {
            // Bit 1 defaults fboEntity to disFBOEntity, throwing if that was never set.
            if ((mask & 1) != 0) {
                fboEntity = processor.disFBOEntity;
                if (fboEntity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("disFBOEntity");
                }
            }

            processor.onRenderFinished(fboEntity);
            ANRTrace.a(12740);
        }
    }

    public static void renderToFBO$default(BaseEffectProcessor processor, FboEntity oriFBOEntity, FboEntity disFBOEntity, RenderProxyBase renderProxy, boolean withRenderLifecycle, Function0 action, int mask, Object marker) {
        ANRTrace.e(12743);
        if (marker != null) {
            UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: renderToFBO");
            ANRTrace.a(12743);
            throw exception;
        } else {
            // Bit 8 defaults withRenderLifecycle to false and bit 16 defaults action to null; the
            // FBO and proxy arguments have no default and are passed as given.
            if ((mask & 8) != 0) {
                withRenderLifecycle = false;
            }

            if ((mask & 16) != 0) {
                action = null;
            }

            processor.renderWithProxy(oriFBOEntity, disFBOEntity, renderProxy, withRenderLifecycle, action);
            ANRTrace.a(12743);
        }
    }

    public static void renderChain$default(BaseEffectProcessor processor, FboEntity oriFBOEntity, FboEntity disFBOEntity, List renderProxies, boolean withRenderLifecycle, FaceInfo detectBox, RenderDataResult renderDataResult, FaceDetectCache detectData, Function0 action, int mask, Object marker) {
        ANRTrace.e(12743);
        if (marker != null) {
            UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: renderToFBO");
            ANRTrace.a(12743);
            throw exception;
        } else {
            // Bits: 8 turns the lifecycle off, 16 fills detectBox, 32 fills renderDataResult, 64
            // fills detectData and 128 sets action to null. Each fill reads this processor's
            // imageData or detectData and throws if it is unset.
            if ((mask & 8) != 0) {
                withRenderLifecycle = false;
            }

            if ((mask & 16) != 0) {
                BitmapFrameHolder imageData = processor.imageData;
                if (imageData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageData");
                }

                detectBox = imageData.getOrCreateFrameInfo();
            }

            if ((mask & 32) != 0) {
                BitmapFrameHolder imageData = processor.imageData;
                if (imageData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageData");
                }

                renderDataResult = imageData.createFrameData();
            }

            if ((mask & 64) != 0) {
                detectData = processor.detectData;
                if (detectData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detectData");
                }
            }

            if ((mask & 128) != 0) {
                action = null;
            }

            processor.renderChain(oriFBOEntity, disFBOEntity, renderProxies, withRenderLifecycle, detectBox, renderDataResult, detectData, action);
            ANRTrace.a(12743);
        }
    }

    public static void requestRender$default(BaseEffectProcessor processor, boolean isForce, Function0 action, int mask, Object marker) {
        ANRTrace.e(12738);
        if (marker != null) {
            UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestRender");
            ANRTrace.a(12738);
            throw exception;
        } else {
            // Bit 1 defaults isForce to true and bit 2 defaults action to null; for example, mask
            // 3 gives requestRender(true, null).
            if ((mask & 1) != 0) {
                isForce = true;
            }

            if ((mask & 2) != 0) {
                action = null;
            }

            processor.requestRender(isForce, action);
            ANRTrace.a(12738);
        }
    }

    /** Same as {@link #requestRender$default}, under the name its callers use. */
    public static void requestRender(BaseEffectProcessor processor, boolean isForce, Function0 action, int mask, Object marker) {
        requestRender$default(processor, isForce, action, mask, marker);
    }

    /**
     * Stateless holder for renderPingPong; its one instance is made in the static block.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter only selects this constructor and is passed as null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Renders the proxies one after another, alternating between the two buffers,
         * and returns the buffer holding the final result.
         */
        @NonNull
        public final FboEntity renderPingPong(@NonNull FboEntity[] doubleBuffer, @NonNull List<? extends RenderProxyBase> renderProxies) {
            ANRTrace.e(37928);
            Intrinsics.checkParameterIsNotNull(doubleBuffer, "doubleBuffer");
            Intrinsics.checkParameterIsNotNull(renderProxies, "renderProxies");
            // position indexes the buffer that holds the current image, starting at 0, where
            // renderChain put the source copy.
            int position = 0;
            for (RenderProxyBase renderProxy : renderProxies) {
                int rotateTexId = doubleBuffer[position].fboId;
                int nextIndex = 1 - position;
                // Each proxy gets the current buffer's FBO and texture ids and the other buffer's,
                // at buffer 0's width and height.
                int output = renderProxy.renderToTexture2(rotateTexId,
                        doubleBuffer[nextIndex].fboId,
                        doubleBuffer[position].textureId,
                        doubleBuffer[nextIndex].textureId,
                        doubleBuffer[0].width,
                        doubleBuffer[0].height,
                        true
                );
                // A returned id equal to the current buffer's texture keeps position, and any
                // other id flips it. Example with two proxies that both return something else:
                // position goes 0 to 1 to 0, giving buffer 0. If the first returns the current
                // texture instead, position stays 0 and then moves to 1.
                if (output != doubleBuffer[position].textureId) {
                    position = nextIndex;
                }
            }
            // With an empty list the loop never runs and buffer 0 is returned.
            FboEntity result = doubleBuffer[position];
            ANRTrace.a(37928);
            return result;
        }

    }


    /** The GL thread to render on, under the name the sub-functions hand it by. */
    public final void setRenderContext(@Nullable EglProvider renderContext) {
        setGlThread(renderContext);
    }

    /** The frame pool to take frames from, under the name the sub-functions hand it by. */
    public final void setCanvasInfo(@NonNull FboPool canvasInfo) {
        setFboPool(canvasInfo);
    }

    // --- studiofn2: the lifecycle and default-argument forms the body-shape processor calls ---

    /** Called on the GL thread once the source FBO is set: links the copy shader and starts rendering. */
    @CallSuper
    public void init() {
        // Sets active to true, the opposite of onEditStart, and calls no subclass hook.
        this.active = true;
        this.shader.link();
    }

    /** Called on the GL thread when the processor is dropped: frees the copy shader. */
    @CallSuper
    public void release() {
        // Sets active to false, the opposite of onEditEnd. Unlike onEditEnd, it neither calls
        // onGlResourceRelease nor returns srcFBOEntity to the pool.
        this.active = false;
        this.shader.release();
    }

    /** Kotlin callers' form with every default: no lifecycle, this processor's frame and detection data, no action. */
    public final void renderChain(@NonNull FboEntity oriFBOEntity, @NonNull FboEntity disFBOEntity, @NonNull List<? extends RenderProxyBase> list) {
        // Mask 248 is 8+16+32+64+128: the lifecycle is off, detectBox, frame data and detection
        // data come from this processor, and action is null, whatever the placeholder arguments
        // here say.
        renderChain$default(this, oriFBOEntity, disFBOEntity, list, false, null, null, null, null, 248, null);
    }
}
