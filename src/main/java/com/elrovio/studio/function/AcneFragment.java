/*
 * Runs the acne-removal editing screen, which has an automatic mode and a manual paint mode that
 * both write into one shared AutoManualEffect. In automatic mode, a segment button stores an alpha
 * of 100 or 0 in the effect and switches cleaning on or off in the AcneRemoveEffect held by a
 * RenderProxyProcessor. In manual mode, the user paints on a PaintMaskLayer. Its callback hands
 * each mask bitmap, through runOnGl, to a RemoveSpotsEffectProcessor, and each successful apply is
 * recorded in AutoManualStackLogic and refreshes the magnifier. onCreateView must build the layer
 * and binding before onGlReady, which creates both processors and hands them to the stack logic;
 * onPostEnter then observes the mode and stroke flags, and onClickConfirm logs and commits the
 * effect.
 */
package com.elrovio.studio.function;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.toast.ToastUtils;
import app.settings.BeautySettings;
import com.elrovio.beautyplus.databinding.StudioAcneBinding;
import com.elrovio.beautyplus.miniapp.XSegmentButtonGroup;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.FaceDetectCache;
import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.BooleanStateViewModel;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effectrender.AcneRemoveEffect;
import com.elrovio.studio.function.automanual.AutoManualStackLogic;
import com.elrovio.studio.function.automanual.BaseEffectAutoManual;
import com.elrovio.studio.function.automanual.CppPaintAutoManual;
import com.elrovio.studio.layer.BaseLayer;
import com.elrovio.studio.layer.FreehandStrokeLayer;
import com.elrovio.studio.layer.PaintMaskLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.MaskedEffectProcessor;
import com.elrovio.studio.processor.RemoveSpotsEffectProcessor;
import com.elrovio.studio.processor.RenderProxyProcessor;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.util.ViewUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * @description
 *  祛痘
 */
public final class AcneFragment extends BaseSubFragment {
    /**
     * Config path passed to the AcneRemoveEffect that onGlReady builds for the automatic
     * processor.
     */
    @NonNull
    public static final String effectConfigPath = "rt_effect_config/rt_fleackflawclean.plist";

    public static final Companion companion = new Companion(null);

    /**
     * Holds the value that getTopOffset returns and setTopOffset replaces; it starts at the item
     * height from StudioLayoutSizes.
     */
    private float scale = StudioLayoutSizes.INSTANCE.getItemHeight();

    /**
     * Assigned in onCreateView. Every read checks it for null and throws
     * UninitializedPropertyAccessException, so any path that reaches the binding before the view
     * exists fails loudly.
     */
    private StudioAcneBinding mViewBinding;
    
    /**
     * Automatic-mode processor, null until onGlReady; the segment listener reads it only through a
     * null check, so a tap before GL is ready changes the effect alone.
     */
    private RenderProxyProcessor<AcneRemoveEffect> maskProcessor;
    
    /**
     * Manual-mode processor, assigned at the end of onGlReady; each reader checks for null, so
     * paint results that arrive earlier are dropped without recording a step.
     */
    @Nullable
    private RemoveSpotsEffectProcessor brushProcessor;
    
    /**
     * Paint layer created in onCreateView; the accessor and onGlReady throw if it is read before
     * then.
     */
    private PaintMaskLayer acneMaskLayer;
    
    /**
     * Effect state shared by both modes: the segment listener writes its auto alpha,
     * updateSegmentButton and onClickConfirm read it, and restoreEffect swaps in another instance.
     */
    @NonNull
    private AutoManualEffect effect = new AutoManualEffect(SubModuleEnum.Acne);

    /**
     * Builds the stack logic once, on the first getAutoManualStackLogic call, with whatever effect
     * is current at that moment; a later setEffect does not rebuild it.
     */
    private final Lazy autoManualLogicLazy = LazyKt.lazy(new Function0<AutoManualStackLogic>() {
        @NonNull
        public final AutoManualStackLogic invoke_2() {
            ANRTrace.methodIn(40637);
            AutoManualStackLogic autoManualStackLogic = new AutoManualStackLogic(AcneFragment.this.getEffect(), AcneFragment.this);
            ANRTrace.methodOut(40637);
            return autoManualStackLogic;
        }

        @Override
        public AutoManualStackLogic invoke() {
            ANRTrace.methodIn(40636);
            AutoManualStackLogic invoke_2 = invoke_2();
            ANRTrace.methodOut(40636);
            return invoke_2;
        }
    });

    /**
     * Cache from view id to view, filled by findViewCached and emptied by clearViewCache.
     */
    private HashMap viewCache31;

    static {
        ANRTrace.methodIn(20794);
        ANRTrace.methodOut(20794);
    }

    /**
     * Starts with the effect not forced and the fragment hidden.
     */
    public AcneFragment() {
        effect.setForceEffect(false);
        setVisible(false);
    }
    
    @NonNull
    public AutoManualEffect getEffect() {
        ANRTrace.methodIn(20781);
        AutoManualEffect autoManualEffect = this.effect;
        ANRTrace.methodOut(20781);
        return autoManualEffect;
    }
    
    public void setEffect(@NonNull AutoManualEffect autoManualEffect) {
        ANRTrace.methodIn(20783);
        Intrinsics.checkNotNullParameter(autoManualEffect, "<set-?>");
        this.effect = autoManualEffect;
        ANRTrace.methodOut(20783);
    }

    @Nullable
    public final RemoveSpotsEffectProcessor getBrushProcessor() {
        ANRTrace.methodIn(20779);
        RemoveSpotsEffectProcessor removeSpotsEffectProcessor = this.brushProcessor;
        ANRTrace.methodOut(20779);
        return removeSpotsEffectProcessor;
    }

    public final void setBrushProcessor(@Nullable RemoveSpotsEffectProcessor removeSpotsEffectProcessor) {
        ANRTrace.methodIn(20780);
        this.brushProcessor = removeSpotsEffectProcessor;
        ANRTrace.methodOut(20780);
    }

    /**
     * Returns the same instance as getEffect, so the result the caller receives reflects every
     * later change to the effect.
     */
    @Override
    public BaseEffect getEffectResult() {
        ANRTrace.methodIn(20782);
        AutoManualEffect effect = getEffect();
        ANRTrace.methodOut(20782);
        return effect;
    }

    @Override
    public void restoreEffect(BaseEffect baseEffect) {
        ANRTrace.methodIn(20784);
        setEffect((AutoManualEffect) baseEffect);
        ANRTrace.methodOut(20784);
    }

    @Override
    public float getTopOffset() {
        ANRTrace.methodIn(20777);
        float f2 = this.scale;
        ANRTrace.methodOut(20777);
        return f2;
    }

    @Override
    public void setTopOffset(float f2) {
        ANRTrace.methodIn(20778);
        this.scale = f2;
        ANRTrace.methodOut(20778);
    }
    
    /**
     * Static accessor that the inner callbacks use to reach the lazily built stack logic.
     */
    public static final AutoManualStackLogic access$getAutoManualStackLogic(AcneFragment acneFragment) {
        ANRTrace.methodIn(20795);
        AutoManualStackLogic autoManualStackLogic = acneFragment.getAutoManualStackLogic();
        ANRTrace.methodOut(20795);
        return autoManualStackLogic;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
    
    /**
     * Builds the paint layer and its result callback first, then inflates the binding, so
     * acneMaskLayer is set before any later lifecycle step reads it.
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ANRTrace.methodIn(20786);
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Activity activity = this.mActivity;
        Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
        final PaintMaskLayer paintMaskLayer = new PaintMaskLayer(activity);
        addLayer(paintMaskLayer, -1);
        // Strokes start hidden; the flag observer in onPostEnter turns them on or off later, while
        // the last touched point stays visible.
        paintMaskLayer.getBrushLayer().setStrokeEnabled(false);
        paintMaskLayer.getBrushLayer().setShowLastPoint(true);
        // Called with the eraser state and the painted mask. The work is posted through runOnGl so
        // that the processor calls run on the GL side rather than on the caller's thread.
        paintMaskLayer.setResultCallback(new Function2<Boolean, Bitmap, Unit>() {
            @Override
            public Unit invoke(Boolean bool, Bitmap bitmap) {
                ANRTrace.methodIn(18112);
                invoke(bool.booleanValue(), bitmap);
                Unit unit = Unit.INSTANCE;
                ANRTrace.methodOut(18112);
                return unit;
            }

            public final void invoke(final boolean isEraser, @NonNull final Bitmap maskBitmap) {
                ANRTrace.methodIn(18113);
                Intrinsics.checkNotNullParameter(maskBitmap, "maskBitmap");
                AcneFragment.this.runOnGl(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        ANRTrace.methodIn(38689);
                        invoke_2();
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.methodOut(38689);
                        return unit;
                    }

                    public final void invoke_2() {
                        ANRTrace.methodIn(38690);
                        boolean paintMode = paintMaskLayer.isPaintMode();
                        Bitmap bitmap = null;
                        Boolean result;
                        // Paint mode sends the mask through applyEffectWithParam; erasing sends it
                        // through applyMaskEffect. A missing processor leaves the result null.
                        if (paintMode) {
                            MaskedEffectProcessor processor = AcneFragment.this.getBrushProcessor();
                            if (processor != null) {
                                result = processor.applyEffectWithParam(maskBitmap);
                            } else {
                                result = null;
                            }
                        } else {
                            MaskedEffectProcessor processor = AcneFragment.this.getBrushProcessor();
                            if (processor != null) {
                                result = processor.applyMaskEffect(maskBitmap);
                            } else {
                                result = null;
                            }
                        }
                        // areEqual with TRUE treats both null and false as failure, so only a
                        // successful apply adds a history step and updates the magnifier.
                        if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                            // Records the manual step with the eraser flag so that undo and redo
                            // can replay it.
                            AcneFragment.access$getAutoManualStackLogic(AcneFragment.this).onManualEffectConfirm(isEraser, true);
                            MagnifyComponent magnifyComponent = AcneFragment.access$getBinding$p(AcneFragment.this).magnifyComponent;
                            MaskedEffectProcessor processor = AcneFragment.this.getBrushProcessor();
                            Bitmap effectBitmap = bitmap;
                            if (processor != null) {
                                effectBitmap = processor.getEffectBitmap();
                            }
                            magnifyComponent.setMagnifyBitmap(effectBitmap);
                        }
                        ANRTrace.methodOut(38690);
                    }
                });
                ANRTrace.methodOut(18113);
            }
        });
        // Kept so that onGlReady can hand the layer to CppPaintAutoManual and the observers can
        // enable it or toggle its strokes.
        this.acneMaskLayer = paintMaskLayer;
        StudioAcneBinding inflateLayout = StudioAcneBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflateLayout, "FragmentStudioAcneBinding.inflate(inflater)");
        this.mViewBinding = inflateLayout;
        if (inflateLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        // The segment group starts on index 0, the index the listener treats as cleaning off.
        inflateLayout.segmentButtonGroup.setSelected(0);
        StudioAcneBinding studioAcneBinding = this.mViewBinding;
        if (studioAcneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        // Lets the layout's bindings reach this fragment.
        studioAcneBinding.setFragment(this);
        ViewDataBinding viewDataBinding = this.mViewBinding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        View root = viewDataBinding.getRoot();
        ANRTrace.methodOut(20786);
        return root;
    }

    /**
     * Static accessor that the segment listener uses to read maskProcessor, which may still be
     * null.
     */
    public static final RenderProxyProcessor access$getMaskProcessor$p(AcneFragment acneFragment) {
        ANRTrace.methodIn(20798);
        RenderProxyProcessor renderProxyProcessor = acneFragment.maskProcessor;
        ANRTrace.methodOut(20798);
        return renderProxyProcessor;
    }

    /**
     * Forces the lazy value, so the first caller decides which effect instance the stack logic is
     * built with.
     */
    private final AutoManualStackLogic getAutoManualStackLogic() {
        ANRTrace.methodIn(20785);
        AutoManualStackLogic autoManualStackLogic = (AutoManualStackLogic) this.autoManualLogicLazy.getValue();
        ANRTrace.methodOut(20785);
        return autoManualStackLogic;
    }
    /**
     * Static accessor for the binding; like direct reads, it throws if onCreateView has not yet
     * set it.
     */
    public static final StudioAcneBinding access$getBinding$p(AcneFragment acneFragment) {
        ANRTrace.methodIn(20796);
        StudioAcneBinding studioAcneBinding = acneFragment.mViewBinding;
        if (studioAcneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        ANRTrace.methodOut(20796);
        return studioAcneBinding;
    }

    public static final void access$setBinding$p(AcneFragment acneFragment, StudioAcneBinding binding) {
        ANRTrace.methodIn(20797);
        acneFragment.mViewBinding = binding;
        ANRTrace.methodOut(20797);
    }

    /**
     * Despite its name, this forwards to updateSegmentButton, which performs the switch to
     * automatic mode and syncs the button.
     */
    public static final void access$onSwitchToAutoMode(AcneFragment acneFragment) {
        ANRTrace.methodIn(20803);
        acneFragment.updateSegmentButton();
        ANRTrace.methodOut(20803);
    }

    public static final void access$onSwitchToManualMode(AcneFragment acneFragment) {
        ANRTrace.methodIn(20802);
        acneFragment.onSwitchToManualMode();
        ANRTrace.methodOut(20802);
    }

    /**
     * Static accessor for the paint layer; it throws if the layer has not been created yet.
     */
    public static final PaintMaskLayer access$getAcneMaskLayer$p(AcneFragment acneFragment) {
        ANRTrace.methodIn(20800);
        PaintMaskLayer paintMaskLayer = acneFragment.acneMaskLayer;
        if (paintMaskLayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("acneMaskLayer");
        }
        ANRTrace.methodOut(20800);
        return paintMaskLayer;
    }

    public static final void access$setAcneMaskLayer$p(AcneFragment acneFragment, PaintMaskLayer paintMaskLayer) {
        ANRTrace.methodIn(20801);
        acneFragment.acneMaskLayer = paintMaskLayer;
        ANRTrace.methodOut(20801);
    }

    public static final void access$setMaskProcessor$p(AcneFragment acneFragment, RenderProxyProcessor processor) {
        ANRTrace.methodIn(20799);
        acneFragment.maskProcessor = processor;
        ANRTrace.methodOut(20799);
    }

    /**
     * Switches the stack logic to automatic mode, then derives the selected segment from the
     * stored alpha: 100 selects 1 and 0 selects 0, so the button matches the effect after undo or
     * restore.
     */
    private final void updateSegmentButton() {
        ANRTrace.methodIn(20791);
        getAutoManualStackLogic().switchToAutoMode();
        StudioAcneBinding studioAcneBinding = this.mViewBinding;
        if (studioAcneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        studioAcneBinding.segmentButtonGroup.setSelected(getEffect().getAutoEffectAlphaAt() != 0 ? 1 : 0);
        ANRTrace.methodOut(20791);
    }

    /**
     * Asks the stack logic to enter manual mode. The callback refreshes the magnifier with the
     * brush processor's current bitmap, or with null if there is none, and a true return switches
     * the paint and eraser control to paint.
     */
    private final void onSwitchToManualMode() {
        ANRTrace.methodIn(20792);
        if (getAutoManualStackLogic().onSwitchToManualMode(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ANRTrace.methodIn(9155);
                invoke_2();
                Unit unit = Unit.INSTANCE;
                ANRTrace.methodOut(9155);
                return unit;
            }

            public final void invoke_2() {
                Bitmap bitmap;
                ANRTrace.methodIn(9156);
                MagnifyComponent magnifyComponent = AcneFragment.access$getBinding$p(AcneFragment.this).magnifyComponent;
                MaskedEffectProcessor processor = AcneFragment.this.getBrushProcessor();
                if (processor != null) {
                    bitmap = processor.getEffectBitmap();
                } else {
                    bitmap = null;
                }
                magnifyComponent.setMagnifyBitmap(bitmap);
                ANRTrace.methodOut(9156);
            }
        })) {
            StudioAcneBinding studioAcneBinding = this.mViewBinding;
            if (studioAcneBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }
            studioAcneBinding.paintEraserComponent.showPaintMode();
        }
        // The flag defaults to true and is cleared right after the toast, so the manual-mode tip
        // appears only on the first entry.
        if (BeautySettings.isFlagEnabledByDefaultTrue("KEY_FIRST_MANUAL_TIP_ACNE")) {
            ToastUtils.showShortRes(ResSTRING.t_toast_beauty_flawless_thin);
            BeautySettings.setFlag("KEY_FIRST_MANUAL_TIP_ACNE", false);
        }
        ANRTrace.methodOut(20792);
    }

    /**
     * Logs the mode description and an on or off label, then commits the effect. The label is
     * chosen by whether firstNonZeroAlpha returns the string "0". The map has room for four
     * entries and receives two.
     */
    @Override
    public void onClickConfirm() {
        ANRTrace.methodIn(20793);
        Map<String, String> map = new HashMap<>(4);
        AutoManualEffect.AutoManualFormatter autoManualFormatter = AutoManualEffect.Companion;
        map.put("祛痘模式", autoManualFormatter.describeState(getEffect()));
        // When firstNonZeroAlpha yields "0", the first label is logged, and in every other case
        // the second.
        map.put("祛痘开关", Intrinsics.areEqual(autoManualFormatter.firstNonZeroAlpha(getEffect()), "0") ? "关" : "开");
        AnalyticsAgent2.logEventInternal("beaudetailsyes", map);
        confirmEffect(getEffect(), null, false);
        ANRTrace.methodOut(20793);
    }

    /**
     * Empties the cache but keeps the map, so findViewCached can reuse it after the view is
     * recreated.
     */
    @Override
    public void clearViewCache() {
        ANRTrace.methodIn(20805);
        HashMap hashMap = this.viewCache31;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.methodOut(20805);
    }

    /**
     * Creates the map on first use. On a miss, it looks the id up in the root view and caches the
     * result. With no root view, it returns null and caches nothing. A null lookup result is
     * stored but still reads back as a miss, so that id is searched again on every call.
     */
    @Override
    public View findViewCached(int i2) {
        ANRTrace.methodIn(20804);
        if (this.viewCache31 == null) {
            this.viewCache31 = new HashMap();
        }
        View view = (View) this.viewCache31.get(i2);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                ANRTrace.methodOut(20804);
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache31.put(i2, view);
        }
        ANRTrace.methodOut(20804);
        return view;
    }

    /**
     * Runs once GL is ready. It posts the ready event, builds the automatic processor and binds it
     * as the auto mode, then builds the brush processor and binds it as the manual mode with the
     * paint layer and magnifier. It throws if onCreateView has not yet created the layer and
     * binding.
     */
    @Override
    public void onGlReady() {
        ANRTrace.methodIn(20788);
        getStudioViewModel().getGlReadyEvent().postValue(Boolean.TRUE);
        RenderProxyProcessor<AcneRemoveEffect> renderProxyProcessor = new RenderProxyProcessor<>(new AcneRemoveEffect(effectConfigPath));
        addEffectProcessor(renderProxyProcessor);
        // Only when no hair mask is cached does it load the current image bitmap into a
        // FrameProcessor, upload it as a texture and store that as the hair mask; an existing mask
        // is reused.
        if (renderProxyProcessor.getDetectData().getHairMask() == null) {
            FaceDetectCache detectData = renderProxyProcessor.getDetectData();
            FrameProcessor frameProcessor = new FrameProcessor();
            frameProcessor.loadBitmap(getStudioViewModel().getImageData().getBitmap());
            frameProcessor.uploadBitmapToTexture();
            detectData.setHairMask(frameProcessor);
        }
        getAutoManualStackLogic().setAutoManualMode(new BaseEffectAutoManual(renderProxyProcessor));
        // Stored only after the auto binding, so the segment listener sees either null or a fully
        // set-up processor.
        this.maskProcessor = renderProxyProcessor;
        RemoveSpotsEffectProcessor removeSpotsEffectProcessor = new RemoveSpotsEffectProcessor();
        addEffectProcessor(removeSpotsEffectProcessor);
        AutoManualStackLogic logic = getAutoManualStackLogic();
        PaintMaskLayer paintMaskLayer = this.acneMaskLayer;
        if (paintMaskLayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("acneMaskLayer");
        }
        StudioAcneBinding studioAcneBinding = this.mViewBinding;
        if (studioAcneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        logic.setManualEffectBinding(new CppPaintAutoManual(removeSpotsEffectProcessor, paintMaskLayer, studioAcneBinding.magnifyComponent));
        // Assigned last. Paint callbacks and onPostEnter see null until the manual binding is in
        // place.
        this.brushProcessor = removeSpotsEffectProcessor;
        ANRTrace.methodOut(20788);
    }

    @Override
    public void releaseGlResources() {
        ANRTrace.methodIn(20789);
        super.releaseGlResources();
        ANRTrace.methodOut(20789);
    }

    /**
     * Attaches the brush processor when it already exists; if GL is not ready yet, the processor
     * is null and attachment is skipped here. Both observers use the view lifecycle owner, so they
     * stop with the view.
     */
    @Override
    public void onPostEnter() {
        ANRTrace.methodIn(20790);
        super.onPostEnter();
        MaskedEffectProcessor maskedEffectProcessor = this.brushProcessor;
        if (maskedEffectProcessor != null) {
            maskedEffectProcessor.attachFragment(this);
        }
        ((AutoManualComponent.AutoManualViewModel) getViewModel(AutoManualComponent.AutoManualViewModel.class)).getManualLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            // The paint layer accepts input only in manual mode, and the undo and redo control is
            // shown only there.
            public final void onManualChanged(Boolean bool) {
                ANRTrace.methodIn(28171);
                BaseLayer layer = AcneFragment.access$getAcneMaskLayer$p(AcneFragment.this);
                Intrinsics.checkNotNullExpressionValue(bool, "isManual");
                layer.setLayerEnabled(bool.booleanValue());
                if (bool.booleanValue()) {
                    AcneFragment.access$onSwitchToManualMode(AcneFragment.this);
                    UndoRedoComponent undoRedoComponent = AcneFragment.access$getBinding$p(AcneFragment.this).undoRedo;
                    Intrinsics.checkNotNullExpressionValue(undoRedoComponent, "mViewBinding.undoRedo");
                    ViewUtils.visible(undoRedoComponent);
                } else {
                    // Returning to automatic mode switches the stack logic back and re-syncs the
                    // segment button with the stored alpha.
                    AcneFragment.access$onSwitchToAutoMode(AcneFragment.this);
                    UndoRedoComponent undoRedoComponent2 = AcneFragment.access$getBinding$p(AcneFragment.this).undoRedo;
                    Intrinsics.checkNotNullExpressionValue(undoRedoComponent2, "mViewBinding.undoRedo");
                    ViewUtils.gone(undoRedoComponent2);
                }
                ANRTrace.methodOut(28171);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.methodIn(28170);
                onManualChanged(bool);
                ANRTrace.methodOut(28170);
            }
        });
        ((BooleanStateViewModel) getViewModel(BooleanStateViewModel.class)).getFlagLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            // Shows or hides the brush strokes to follow the boolean flag, overriding the hidden
            // start set in onCreateView.
            public final void onCheckChanged(Boolean bool) {
                ANRTrace.methodIn(36830);
                FreehandStrokeLayer brushLayer = AcneFragment.access$getAcneMaskLayer$p(AcneFragment.this).getBrushLayer();
                Intrinsics.checkNotNullExpressionValue(bool, "check");
                brushLayer.setStrokeEnabled(bool.booleanValue());
                ANRTrace.methodOut(36830);
            }

            @Override
            public void onChanged(Boolean bool) {
                ANRTrace.methodIn(36829);
                onCheckChanged(bool);
                ANRTrace.methodOut(36829);
            }
        });
        ANRTrace.methodOut(20790);
    }

    /**
     * Clears cached views so that lookups after a rebuild do not return views from the destroyed
     * hierarchy.
     */
    @Override
    public void onDestroyView() {
        ANRTrace.methodIn(20806);
        super.onDestroyView();
        clearViewCache();
        ANRTrace.methodOut(20806);
    }

    /**
     * Registers the contrast, preview, auto-manual and undo-redo components as animated views,
     * then sets up the mode lock, the magnifier and the segment listener.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ANRTrace.methodIn(20787);
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        StudioAcneBinding studioAcneBinding = this.mViewBinding;
        if (studioAcneBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        ContrastComponent contrastComponent = studioAcneBinding.contrast;
        Intrinsics.checkNotNullExpressionValue(contrastComponent, "mViewBinding.contrast");
        addAnimatedView(contrastComponent);
        StudioAcneBinding studioAcneBinding2 = this.mViewBinding;
        if (studioAcneBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        PreviewComponent previewComponent = studioAcneBinding2.preview;
        Intrinsics.checkNotNullExpressionValue(previewComponent, "mViewBinding.preview");
        addAnimatedView(previewComponent);
        StudioAcneBinding studioAcneBinding3 = this.mViewBinding;
        if (studioAcneBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        AutoManualComponent autoManualComponent = studioAcneBinding3.autoManual;
        Intrinsics.checkNotNullExpressionValue(autoManualComponent, "mViewBinding.autoManual");
        addAnimatedView(autoManualComponent);
        StudioAcneBinding studioAcneBinding4 = this.mViewBinding;
        if (studioAcneBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        UndoRedoComponent undoRedoComponent = studioAcneBinding4.undoRedo;
        Intrinsics.checkNotNullExpressionValue(undoRedoComponent, "mViewBinding.undoRedo");
        addAnimatedView(undoRedoComponent);
        StudioAcneBinding studioAcneBinding5 = this.mViewBinding;
        if (studioAcneBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        // When hasNoFace() is true, the auto-manual component is forced into manual mode.
        studioAcneBinding5.autoManual.setForceManualMode(hasNoFace());
        StudioAcneBinding studioAcneBinding6 = this.mViewBinding;
        if (studioAcneBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        // The magnifier is set to show itself when a start event arrives.
        studioAcneBinding6.magnifyComponent.setShowOnStartEvent(true);
        StudioAcneBinding studioAcneBinding7 = this.mViewBinding;
        if (studioAcneBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        studioAcneBinding7.segmentButtonGroup.setOnSelectListener(new XSegmentButtonGroup.OnSelectListener() {
            @Override
            public final void onSelected(int i2, boolean z) {
                ANRTrace.methodIn(3602);
                // The second segment turns automatic cleanup fully on, the first turns it off.
                boolean z2 = i2 == 1;
                AutoManualEffect effect = AcneFragment.this.getEffect();
                // The alpha is stored in the effect, so updateSegmentButton and onClickConfirm
                // later read the same choice back.
                effect.putAutoEffectAlpha(z2 ? 100 : 0);
                RenderProxyProcessor maskProcessor = AcneFragment.access$getMaskProcessor$p(AcneFragment.this);
                // Before onGlReady the processor is null, so only the stored alpha changes and
                // nothing is rendered.
                if (maskProcessor != null) {
                    AcneRemoveEffect renderProxy = (AcneRemoveEffect) maskProcessor.getRenderProxy();
                    if (renderProxy != null) {
                        renderProxy.setCleanEnabled(z2);
                    }
                }
                RenderProxyProcessor maskProcessor2 = AcneFragment.access$getMaskProcessor$p(AcneFragment.this);
                if (maskProcessor2 != null) {
                    // Requests a redraw with the method's default arguments, so the toggled
                    // cleaning shows at once.
                    BaseEffectProcessor.requestRender$default(maskProcessor2, false, null, 3, null);
                }
                ANRTrace.methodOut(3602);
            }
        });
        ANRTrace.methodOut(20787);
    }
}
