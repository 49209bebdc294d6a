/*
 * Drives a native magic-pen mosaic brush over the source framebuffer texture and connects it to
 * the studio's gesture and undo/redo view models. onEditStart builds the pen from a bitmap read
 * back from the source FBO, and applyMosaicEntity then loads a brush configuration into it.
 * bindFragment registers gesture callbacks that turn touch points into coordinates relative to the
 * source size and post pen strokes to the GL thread. Each committed stroke pushes the current
 * entity onto historyList, and onPress and onRelease step that list together with the pen's own
 * redo and undo. onRenderFinished draws the pen's output into the destination FBO, and onEditEnd
 * releases the native pen.
 */
package com.elrovio.studio.processor;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautymain.data.MosaicLocalEntity;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.studio.ActionTrigger;
import com.elrovio.studio.LinkedBuffer;
import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.layer.GestureDispatchLayer;
import com.renvozo.core.magicpen.NativeGLMagicPen;
import com.renvozo.core.magicpen.parser.PEXXmlParser;
import com.renvozo.mtlab.beautyplus.magicpen.MtPenGLSurfaceView;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.core.context.AppContext;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParserException;

/**
 * @Description 马赛克
 */
public final class MosaicProcessor extends BaseEffectProcessor implements ActionTrigger {
    /**
     * Shared scratch point for all gesture callbacks. Each callback writes the raw x and y here,
     * unscalePoint converts them in place, and the result is read back at once, so no array is
     * allocated per touch event.
     */
    private final float[] pointBuffer = new float[2];
    /**
     * Brush size before zoom compensation; the default is 0.5. It is read only when a stroke
     * starts in onFingerScroll, so a change made through setPenSize applies from the next stroke
     * on.
     */
    private float mosaicSize = 0.5f;

    /**
     * Stays null until onEditStart. Every accessor below that reaches it throws
     * UninitializedPropertyAccessException before then, and that includes each gesture callback.
     */
    @Nullable
    private NativeGLMagicPen magicPen;

    /**
     * Assigned in bindFragment. getUndoRedoViewModel throws if it is read before that call.
     */
    @NonNull
    public UndoRedoComponent.UndoRedoViewModel undoRedoViewModel;

    /**
     * The brush most recently passed to applyMosaicEntity. The gesture guards read a null entity,
     * or a null mosaic type, as type 0.
     */
    @Nullable
    private MosaicLocalEntity mosaicLocalEntity;

    /**
     * Holds one entry per committed stroke: the entity that was current at finger-up, which may be
     * null. onRelease steps it back and onPress steps it forward.
     */
    @NonNull
    private LinkedBuffer<MosaicLocalEntity> historyList = new LinkedBuffer<>();

    @NonNull
    public final LinkedBuffer<MosaicLocalEntity> getHistoryList() {
        ANRTrace.e(2817);
        LinkedBuffer<MosaicLocalEntity> linkedBuffer = historyList;
        ANRTrace.a(2817);
        return linkedBuffer;
    }

    /**
     * Replacing the list leaves the pen's own undo stack as it is. The undo and redo callbacks
     * move the two together.
     */
    public final void setHistoryList(@NonNull LinkedBuffer<MosaicLocalEntity> linkedBuffer) {
        ANRTrace.e(2818);
        Intrinsics.checkNotNullParameter(linkedBuffer, "<set-?>");
        this.historyList = linkedBuffer;
        ANRTrace.a(2818);
    }

    /**
     * Throws UninitializedPropertyAccessException when bindFragment has not yet assigned the
     * field.
     */
    @NonNull
    public final UndoRedoComponent.UndoRedoViewModel getUndoRedoViewModel() {
        ANRTrace.e(2815);
        UndoRedoComponent.UndoRedoViewModel undoRedoViewModel2 = undoRedoViewModel;
        if (undoRedoViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("undoRedoViewModel");
        }
        ANRTrace.a(2815);
        return undoRedoViewModel2;
    }

    public final void setUndoRedoViewModel(@NonNull UndoRedoComponent.UndoRedoViewModel undoRedoViewModel2) {
        ANRTrace.e(2816);
        Intrinsics.checkNotNullParameter(undoRedoViewModel2, "<set-?>");
        undoRedoViewModel = undoRedoViewModel2;
        ANRTrace.a(2816);
    }

    /**
     * Both view models come from ViewModelProvider(fragment), so they are the instances shared by
     * every component scoped to that fragment. Setting this processor as the current action makes
     * the undo/redo model call its onPress, onRelease, isActive and isFrozen. The listener
     * registered here calls the pen directly, so gestures that arrive before onEditStart throw.
     */
    public final void bindFragment(@NonNull Fragment fragment) {
        ANRTrace.e(2819);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        ViewModel viewModel = new ViewModelProvider(fragment).get(UndoRedoComponent.UndoRedoViewModel.class);
        ((UndoRedoComponent.UndoRedoViewModel) viewModel).setCurrentAction(this);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(fragme\u2026osaicProcessor)\n        }");
        undoRedoViewModel = (UndoRedoComponent.UndoRedoViewModel) viewModel;
        StudioLayerViewModel studioLayerViewModel = (StudioLayerViewModel) new ViewModelProvider(fragment).get(StudioLayerViewModel.class);
        studioLayerViewModel.addScrollListener(new GestureDispatchLayer.GestureListener() {
            // Records whether the current stroke reached the viewport. onFingerUp commits a stroke
            // only when this is true.
            private boolean hasMoved;

            @Override
            public void onFingerDown(float f, float f2, @NonNull MotionEvent motionEvent) {
                ANRTrace.e(11462);
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                GestureDispatchLayer.GestureListener.DefaultImpls.onFingerDown(this, f, f2, motionEvent);
                ANRTrace.a(11462);
            }

            @Override
            public void onFingerMove(float f, float f2, @NonNull MotionEvent motionEvent) {
                ANRTrace.e(11460);
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                if (!MosaicProcessor.access$getMagicPen$p(MosaicProcessor.this).CanUndo()) {
                    MosaicLocalEntity entity = MosaicProcessor.access$getMosaicLocalEntity$p(MosaicProcessor.this);
                    MtPenGLSurfaceView.MosaicType mosaicType;
                    int type;
                    // When there is no entity or no mosaic type the value falls back to 0, so this
                    // guard never blocks in that case.
                    if (entity != null && (mosaicType = entity.getMosaicType()) != null) {
                        type = mosaicType.type;
                    } else {
                        type = 0;
                    }
                    // mosaic type 7 ignores gestures while there is nothing to undo
                    if (type == 7) {
                        ANRTrace.a(11460);
                        return;
                    }
                }
                // This only ever sets the flag. A stroke that starts outside the viewport and then
                // moves inside still counts as moved.
                if (studioLayerViewModel.getLayer().isPointInViewPort(f, f2)) {
                    this.hasMoved = true;
                }
                MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[0] = f;
                MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[1] = f2;
                // unscalePoint maps the view coordinates back onto the canvas in place, inside
                // pointBuffer.
                studioLayerViewModel.getLayer().unscalePoint(MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this));
                // The position is divided by the source size to give fractional coordinates. For
                // example, (540, 960) on a 1080x1920 source becomes (0.5, 0.5).
                final float x = MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[0] / ((float) getSrcFBOEntity().width);
                final float y = MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[1] / ((float) getSrcFBOEntity().height);
                // The action captures the copies x and y, not pointBuffer. The next touch event
                // can overwrite the buffer before the GL thread runs this action.
                class MoveAction extends Lambda implements Function0 {
                    MoveAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        ANRTrace.e(777);
                        invoke_2();
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.a(777);
                        return unit;
                    }

                    public final void invoke_2() {
                        ANRTrace.e(778);
                        MosaicProcessor.access$getMagicPen$p(MosaicProcessor.this).OnFingerMove(x, y, true);
                        ANRTrace.a(778);
                    }
                }
                // The pen call runs on the GL thread. A redraw is requested after the work is
                // posted, so the next frame shows the new segment.
                runOnGlThread(new MoveAction());
                BaseEffectProcessor.requestRender$default(MosaicProcessor.this, false, null, 3, null);
                ANRTrace.a(11460);
            }

            @Override
            public void onFingerScroll(float f, float f2, @NonNull MotionEvent motionEvent) {
                ANRTrace.e(11459);
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                if (!MosaicProcessor.access$getMagicPen$p(MosaicProcessor.this).CanUndo()) {
                    MosaicLocalEntity entity = MosaicProcessor.access$getMosaicLocalEntity$p(MosaicProcessor.this);
                    MtPenGLSurfaceView.MosaicType mosaicType;
                    int type;
                    if (entity != null && (mosaicType = entity.getMosaicType()) != null) {
                        type = mosaicType.type;
                    } else {
                        type = 0;
                    }
                    if (type == 7) {
                        ANRTrace.a(11459);
                        return;
                    }
                }
                // This is an assignment, not only a set, so every new stroke resets the flag from
                // its start point.
                this.hasMoved = studioLayerViewModel.getLayer().isPointInViewPort(f, f2);
                MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[0] = f;
                MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[1] = f2;
                studioLayerViewModel.getLayer().unscalePoint(MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this));
                final float x = MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[0] / ((float) getSrcFBOEntity().width);
                final float y = MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[1] / ((float) getSrcFBOEntity().height);
                class PressAction extends Lambda implements Function0 {
                    PressAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        ANRTrace.e(4895);
                        invoke_2();
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.a(4895);
                        return unit;
                    }

                    public final void invoke_2() {
                        ANRTrace.e(4896);
                        // The size is divided by the live zoom times the initial canvas scale,
                        // which keeps the brush the same size on screen. For example, size 0.5 at
                        // zoom 2 with initial scale 0.5 gives 0.5, and at zoom 4 it gives 0.25.
                        MosaicProcessor.access$getMagicPen$p(MosaicProcessor.this).SetMosaicPenSize(MosaicProcessor.access$getMosaicSize$p(MosaicProcessor.this) / (studioLayerViewModel.getLayer().getTotalScale() * studioLayerViewModel.getLayer().getCanvasInitMatrix().getScale()), true);
                        MosaicProcessor.access$getMagicPen$p(MosaicProcessor.this).OnFingerDown(x, y, true);
                        ANRTrace.a(4896);
                    }
                }
                // The size is set and the pen goes down inside one posted action, so that order
                // holds on the GL thread.
                runOnGlThread(new PressAction());
                BaseEffectProcessor.requestRender$default(MosaicProcessor.this, false, null, 3, null);
                ANRTrace.a(11459);
            }

            @Override
            public void onTap(float f, float f2, @NonNull MotionEvent motionEvent) {
                ANRTrace.e(11463);
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                GestureDispatchLayer.GestureListener.DefaultImpls.onTap(this, f, f2, motionEvent);
                ANRTrace.a(11463);
            }

            @Override
            public void onFingerUp(float f, float f2, boolean z, boolean z2, @Nullable MotionEvent motionEvent) {
                ANRTrace.e(11461);
                if (!MosaicProcessor.access$getMagicPen$p(MosaicProcessor.this).CanUndo()) {
                    MosaicLocalEntity entity = MosaicProcessor.access$getMosaicLocalEntity$p(MosaicProcessor.this);
                    MtPenGLSurfaceView.MosaicType mosaicType;
                    int type;
                    if (entity != null && (mosaicType = entity.getMosaicType()) != null) {
                        type = mosaicType.type;
                    } else {
                        type = 0;
                    }
                    if (type == 7) {
                        ANRTrace.a(11461);
                        return;
                    }
                }
                if (!this.hasMoved) {
                    ANRTrace.a(11461);
                    return;
                }
                if (z) {
                    MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[0] = f;
                    MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[1] = f2;
                    studioLayerViewModel.getLayer().unscalePoint(MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this));
                    final float x = MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[0] / ((float) getSrcFBOEntity().width);
                    final float y = MosaicProcessor.access$getPointBuffer$p(MosaicProcessor.this)[1] / ((float) getSrcFBOEntity().height);
                    // The entity is pushed on the calling thread before the pen finishes the
                    // stroke, so historyList gains one entry per committed stroke.
                    MosaicProcessor.this.getHistoryList().push(MosaicProcessor.access$getMosaicLocalEntity$p(MosaicProcessor.this));
                    class ReleaseAction extends Lambda implements Function0 {
                        ReleaseAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            ANRTrace.e(6885);
                            invoke_2();
                            Unit unit = Unit.INSTANCE;
                            ANRTrace.a(6885);
                            return unit;
                        }

                        public final void invoke_2() {
                            ANRTrace.e(6886);
                            MosaicProcessor.access$getMagicPen$p(MosaicProcessor.this).OnFingerUp(x, y, true);
                            // The view model is updated after OnFingerUp in the same action, so
                            // the pen's CanUndo and CanRedo already include the finished stroke.
                            MosaicProcessor.this.getUndoRedoViewModel().updateState(MosaicProcessor.this.isActive(), MosaicProcessor.this.isFrozen());
                            ANRTrace.a(6886);
                        }
                    }
                    runOnGlThread(new ReleaseAction());
                    BaseEffectProcessor.requestRender$default(MosaicProcessor.this, false, null, 3, null);
                }
                ANRTrace.a(11461);
            }
        });
        ANRTrace.a(2819);
    }

    /**
     * Requires onEditStart to have created the pen, or this throws. The entity is stored before
     * the pen is configured. It is stored even when the configuration then fails to parse.
     */
    public final void applyMosaicEntity(@NonNull MosaicLocalEntity mosaicLocalEntity2) {
        ANRTrace.e(2820);
        Intrinsics.checkNotNullParameter(mosaicLocalEntity2, "mosaicLocalEntity");
        this.mosaicLocalEntity = mosaicLocalEntity2;
        // A brush size of 0 means the config path is opened from the app's assets. Any other value
        // means it is opened as a file path. For example, brushSize 0 with path "a.xml" reads
        // "a.xml" from assets.
        boolean fromAssets = mosaicLocalEntity2.getBrushSize() == 0;
        NativeGLMagicPen nativeGLMagicPen = this.magicPen;
        if (nativeGLMagicPen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicPen");
        }
        initMosaicPen(nativeGLMagicPen, mosaicLocalEntity2.getMosaicType().type, mosaicLocalEntity2.getConfigPath(), fromAssets, mosaicLocalEntity2.getMaterialPath(), mosaicLocalEntity2.getMaskPath());
        ANRTrace.a(2820);
    }

    /**
     * Scans whatever snapshotItems returns for an entry whose isPaid equals 1, skipping null
     * entries. An empty history gives false.
     */
    public final boolean hasActiveEntity() {
        boolean z;
        boolean z2;
        Object obj;
        ANRTrace.e(2825);
        Iterator it = this.historyList.snapshotItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            MosaicLocalEntity mosaicLocalEntity2 = (MosaicLocalEntity) obj;
            if (mosaicLocalEntity2 != null && mosaicLocalEntity2.getIsPaid() == 1) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                break;
            }
        }
        if (obj != null) {
            z = true;
        } else {
            z = false;
        }
        ANRTrace.a(2825);
        return z;
    }

    /**
     * The pen is built from a bitmap read back from the source FBO, together with that FBO's
     * texture id. setMobileLevel is called before backGroundInit. The null checks always pass,
     * because the field was assigned just above.
     */
    @Override
    public void onEditStart() {
        ANRTrace.e(2822);
        super.onEditStart();
        Bitmap readBitmap = TextureHelper.readBitmap(getSrcFBOEntity());
        this.magicPen = new NativeGLMagicPen();
        NativeGLMagicPen nativeGLMagicPen = this.magicPen;
        if (nativeGLMagicPen != null) {
            nativeGLMagicPen.setMobileLevel(false);
        }
        NativeGLMagicPen nativeGLMagicPen2 = this.magicPen;
        if (nativeGLMagicPen2 != null) {
            nativeGLMagicPen2.backGroundInit(readBitmap, 10, getSrcFBOEntity().textureId);
        }
        ANRTrace.a(2822);
    }

    /**
     * GL resources are released before the pen itself. The field keeps the released instance
     * afterward.
     */
    @Override
    public void onEditEnd() {
        ANRTrace.e(2823);
        super.onEditEnd();
        NativeGLMagicPen nativeGLMagicPen = this.magicPen;
        if (nativeGLMagicPen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicPen");
        }
        nativeGLMagicPen.GLRelease();
        NativeGLMagicPen nativeGLMagicPen2 = this.magicPen;
        if (nativeGLMagicPen2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicPen");
        }
        nativeGLMagicPen2.Release();
        ANRTrace.a(2823);
    }

    /**
     * The pen draws from the source texture and framebuffer into the destination one, at the
     * source width and height. It draws only when isActive2() returns false; otherwise the frame
     * is left as it is.
     */
    @Override
    public void onRenderFinished(@NonNull FboEntity fboEntity) {
        ANRTrace.e(2824);
        Intrinsics.checkNotNullParameter(fboEntity, "disFBO");
        if (!isActive2()) {
            NativeGLMagicPen nativeGLMagicPen = this.magicPen;
            if (nativeGLMagicPen == null) {
                Intrinsics.throwUninitializedPropertyAccessException("magicPen");
            }
            int i = getSrcFBOEntity().textureId;
            int i2 = getSrcFBOEntity().framebufferId;
            int i3 = fboEntity.textureId;
            int i4 = fboEntity.framebufferId;
            int i5 = getSrcFBOEntity().width;
            int i6 = getSrcFBOEntity().height;
            nativeGLMagicPen.OnDrawFrame(i, i2, i3, i4, i5, i6);
            ANRTrace.a(2824);
            return;
        }
        ANRTrace.a(2824);
    }

    @Override
    public void clear() {
        ANRTrace.e(2830);
        ANRTrace.a(2830);
    }

    /**
     * Stores the size only. onFingerScroll converts it for the current zoom when the next stroke
     * starts.
     */
    public final void setPenSize(float f) {
        ANRTrace.e(2821);
        this.mosaicSize = f;
        ANRTrace.a(2821);
    }

    /**
     * Parses the PEX config from assets when z is true, or from a file when z is false. It then
     * initializes the processor's magicPen field with the parsed float buffer, the material path,
     * the mask path, the mosaic type i and the same flag.
     */
    public final void initMosaicPen(@Nullable NativeGLMagicPen nativeGLMagicPen, int i, @NonNull String str, boolean z, @NonNull String str2, @NonNull String str3) {
        PEXXmlParser.PEXEntity pEXEntity;
        ANRTrace.e(2831);
        Intrinsics.checkNotNullParameter(str, "configPath");
        Intrinsics.checkNotNullParameter(str2, "materialPath");
        Intrinsics.checkNotNullParameter(str3, "maskPath");
        PEXXmlParser pEXXmlParser = new PEXXmlParser();
        if (z) {
            try {
                pEXEntity = pEXXmlParser.parse(AppContext.getContext().getAssets().open(str));
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                pEXEntity = null;
            } catch (IOException e2) {
                e2.printStackTrace();
                pEXEntity = null;
            }
        } else {
            try {
                pEXEntity = pEXXmlParser.parse(new FileInputStream(str));
            } catch (XmlPullParserException e3) {
                e3.printStackTrace();
                pEXEntity = null;
            } catch (IOException e4) {
                e4.printStackTrace();
                pEXEntity = null;
            }
        }
        // Any parse or IO failure leaves pEXEntity null. The method then logs the path and returns
        // without calling MosaicPenInit, so the pen is not reconfigured.
        if (pEXEntity == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("ERROR: failed to parse config file : ");
            sb.append(str);
            Log.e("RLog", sb.toString());
            ANRTrace.a(2831);
            return;
        }
        float[] GetFloatBuffer = pEXEntity.GetFloatBuffer();
        NativeGLMagicPen nativeGLMagicPen2 = this.magicPen;
        if (nativeGLMagicPen2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicPen");
        }
        // Throws UninitializedPropertyAccessException if onEditStart has not run.
        nativeGLMagicPen2.MosaicPenInit(GetFloatBuffer, str2, str3, i, z);
        ANRTrace.a(2831);
    }

    @Override
    public void onPress() {
        ANRTrace.e(2826);
        this.historyList.next();
        class RedoAction extends Lambda implements Function0 {
            RedoAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                ANRTrace.e(5322);
                invoke_2();
                Unit unit = Unit.INSTANCE;
                ANRTrace.a(5322);
                return unit;
            }

            public final void invoke_2() {
                ANRTrace.e(5323);
                MosaicProcessor.access$getMagicPen$p(MosaicProcessor.this).Redo();
                MosaicProcessor.this.getUndoRedoViewModel().updateState(MosaicProcessor.this.isActive(), MosaicProcessor.this.isFrozen());
                ANRTrace.a(5323);
            }
        }
        runOnGlThread(new RedoAction());
        BaseEffectProcessor.requestRender$default(this, false, null, 3, null);
        ANRTrace.a(2826);
    }

    @Override
    public void onRelease() {
        ANRTrace.e(2827);
        this.historyList.previous();
        class UndoAction extends Lambda implements Function0 {
            UndoAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                ANRTrace.e(23268);
                invoke_2();
                Unit unit = Unit.INSTANCE;
                ANRTrace.a(23268);
                return unit;
            }

            public final void invoke_2() {
                ANRTrace.e(23269);
                MosaicProcessor.access$getMagicPen$p(MosaicProcessor.this).Undo();
                MosaicProcessor.this.getUndoRedoViewModel().updateState(MosaicProcessor.this.isActive(), MosaicProcessor.this.isFrozen());
                ANRTrace.a(23269);
            }
        }
        runOnGlThread(new UndoAction());
        BaseEffectProcessor.requestRender$default(this, false, null, 3, null);
        ANRTrace.a(2827);
    }

    @Override
    public boolean isActive() {
        ANRTrace.e(2829);
        NativeGLMagicPen nativeGLMagicPen = this.magicPen;
        if (nativeGLMagicPen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicPen");
        }
        boolean CanUndo = nativeGLMagicPen.CanUndo();
        ANRTrace.a(2829);
        return CanUndo;
    }

    @Override
    public boolean isEmpty() {
        ANRTrace.e(2833);
        boolean a2 = ActionTrigger.ActionTriggerDefaults.isEmpty(this);
        ANRTrace.a(2833);
        return a2;
    }

    @Override
    public void onCancel() {
        ANRTrace.e(2832);
        ActionTrigger.ActionTriggerDefaults.onCancel(this);
        ANRTrace.a(2832);
    }

    @Override
    public boolean isFrozen() {
        ANRTrace.e(2828);
        NativeGLMagicPen nativeGLMagicPen = this.magicPen;
        if (nativeGLMagicPen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicPen");
        }
        boolean CanRedo = nativeGLMagicPen.CanRedo();
        ANRTrace.a(2828);
        return CanRedo;
    }

    /**
     * Static accessors let the gesture listener and the posted actions reach the private fields.
     * This one throws when the pen has not been created.
     */
    public static final NativeGLMagicPen access$getMagicPen$p(MosaicProcessor mosaicProcessor) {
        ANRTrace.e(2836);
        NativeGLMagicPen nativeGLMagicPen = mosaicProcessor.magicPen;
        if (nativeGLMagicPen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("magicPen");
        }
        ANRTrace.a(2836);
        return nativeGLMagicPen;
    }

    /**
     * May return null before applyMosaicEntity runs; the gesture guards handle that case.
     */
    public static final MosaicLocalEntity access$getMosaicLocalEntity$p(MosaicProcessor mosaicProcessor) {
        ANRTrace.e(2834);
        MosaicLocalEntity mosaicLocalEntity2 = mosaicProcessor.mosaicLocalEntity;
        ANRTrace.a(2834);
        return mosaicLocalEntity2;
    }

    public static final float access$getMosaicSize$p(MosaicProcessor mosaicProcessor) {
        ANRTrace.e(2839);
        float f = mosaicProcessor.mosaicSize;
        ANRTrace.a(2839);
        return f;
    }

    /**
     * Returns the shared buffer itself, not a copy, so callers write into the processor's scratch
     * point.
     */
    public static final float[] access$getPointBuffer$p(MosaicProcessor mosaicProcessor) {
        ANRTrace.e(2838);
        float[] fArr = mosaicProcessor.pointBuffer;
        ANRTrace.a(2838);
        return fArr;
    }

    public static final void access$setMagicPen$p(MosaicProcessor mosaicProcessor, NativeGLMagicPen nativeGLMagicPen) {
        ANRTrace.e(2837);
        mosaicProcessor.magicPen = nativeGLMagicPen;
        ANRTrace.a(2837);
    }

    public static final void access$setMosaicLocalEntity$p(MosaicProcessor mosaicProcessor, MosaicLocalEntity mosaicLocalEntity2) {
        ANRTrace.e(2835);
        mosaicProcessor.mosaicLocalEntity = mosaicLocalEntity2;
        ANRTrace.a(2835);
    }

    public static final void access$setMosaicSize$p(MosaicProcessor mosaicProcessor, float f) {
        ANRTrace.e(2840);
        mosaicProcessor.mosaicSize = f;
        ANRTrace.a(2840);
    }
}
