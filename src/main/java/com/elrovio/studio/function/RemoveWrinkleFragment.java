/*
 * Hosts the wrinkle-removal step of the studio editor. It combines an automatic smoothing pass,
 * whose strength follows a seek bar, with manual brush strokes drawn on a paint mask layer.
 * onCreateView builds the mask layer and the view binding, and onViewCreated seeds the strength
 * and the starting mode. onGlReady needs both of those, and it builds two processors: a render
 * proxy for automatic smoothing and a WrinkleCleanProcessor for brush masks, each handed to the
 * lazily built AutoManualStackLogic. The current AutoManualEffect holds the auto alpha and the
 * manual-edit flag, and confirm, restore and result all read it.
 */
package com.elrovio.studio.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.databinding.FragmentStudioAutoManualBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.camera.data.FaceDataHolder;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effectrender.WrinkleSmoothEffect;
import com.elrovio.studio.function.automanual.AutoManualStackLogic;
import com.elrovio.studio.function.automanual.CppPaintAutoManual;
import com.elrovio.studio.layer.PaintMaskLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.RenderProxyProcessor;
import com.elrovio.studio.processor.WrinkleCleanProcessor;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.BeautySettings;
import app.toast.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class RemoveWrinkleFragment extends BaseSubFragment {

    /**
     * 当前参数
     */
    @NonNull
    private AutoManualEffect effect = new AutoManualEffect(SubModuleEnum.RemoveWrinkle);

    /**
     * Holds the value exchanged through getTopOffset and setTopOffset, starting at the studio
     * default top offset. The smoothing strength itself is kept separately, as the effect's auto
     * alpha.
     */
    private float strength = StudioLayoutSizes.INSTANCE.getDefaultTopOffset();

    /**
     * ProgressBar强度的处理
     */
    private RenderProxyProcessor<WrinkleSmoothEffect> effectProcessor;

    /**
     * 自动,手动的处理
     */
    @Nullable
    private WrinkleCleanProcessor autoManualProcessor;

    /**
     * 笔刷 Layer
     */
    private PaintMaskLayer paintMaskLayer;

    /**
     * 声明式布局
     */
    private FragmentStudioAutoManualBinding mViewBinding;

    /**
     * Built once, on first access, from the effect current at that moment and this fragment.
     */
    private final Lazy autoManualLogic = LazyKt.lazy(new Function0<AutoManualStackLogic>() {
        @NonNull
        @Override
        public AutoManualStackLogic invoke() {
            ANRTrace.enter(13228);
            AutoManualStackLogic logic = new AutoManualStackLogic(getEffect(), RemoveWrinkleFragment.this);
            ANRTrace.exit(13228);
            return logic;
        }
    });

    /**
     * Id-to-view cache for findViewCached; it is created on the first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    public RemoveWrinkleFragment() {
        // The fragment starts with its visibility flag off.
        setVisible(false);
    }

    private AutoManualStackLogic getAutoManualLogic() {
        ANRTrace.enter(8838);
        AutoManualStackLogic logic = (AutoManualStackLogic) autoManualLogic.getValue();
        ANRTrace.exit(8838);
        return logic;
    }

    // 供回调类访问内部状态的静态方法
    public static final AutoManualStackLogic getAutoManualLogicOf(RemoveWrinkleFragment fragment) {
        // Static accessors like this one let the callback classes in this package read and write
        // the fragment's private state.
        ANRTrace.enter(8847);
        AutoManualStackLogic logic = fragment.getAutoManualLogic();
        ANRTrace.exit(8847);
        return logic;
    }

    public static final RenderProxyProcessor<WrinkleSmoothEffect> getEffectProcessorOf(RemoveWrinkleFragment fragment) {
        ANRTrace.enter(8854);
        RenderProxyProcessor<WrinkleSmoothEffect> processor = fragment.effectProcessor;
        ANRTrace.exit(8854);
        return processor;
    }

    public static final FragmentStudioAutoManualBinding getViewBinding(RemoveWrinkleFragment fragment) {
        ANRTrace.enter(8848);
        FragmentStudioAutoManualBinding binding = fragment.mViewBinding;
        ANRTrace.exit(8848);
        return binding;
    }

    public static final PaintMaskLayer getPaintMaskLayerOf(RemoveWrinkleFragment fragment) {
        ANRTrace.enter(8850);
        PaintMaskLayer layer = fragment.paintMaskLayer;
        ANRTrace.exit(8850);
        return layer;
    }

    public static final void onAutoModeEntered(RemoveWrinkleFragment fragment) {
        // Called by the manual-mode observer when auto mode is selected; it switches the logic to
        // auto and restores the seek bar from the effect.
        ANRTrace.enter(8853);
        fragment.resetStrengthSeekBar();
        ANRTrace.exit(8853);
    }

    public static final void onManualModeEntered(RemoveWrinkleFragment fragment) {
        // Called by the same observer on entering manual mode, to refresh the paint/eraser
        // controls and the first-time tip.
        ANRTrace.enter(8852);
        fragment.updateManualButtons();
        ANRTrace.exit(8852);
    }

    public static final void setEffectProcessorOf(RemoveWrinkleFragment fragment, RenderProxyProcessor<WrinkleSmoothEffect> processor) {
        ANRTrace.enter(8855);
        fragment.effectProcessor = processor;
        ANRTrace.exit(8855);
    }

    public static final void setViewBindingOf(RemoveWrinkleFragment fragment, FragmentStudioAutoManualBinding binding) {
        ANRTrace.enter(8849);
        fragment.mViewBinding = binding;
        ANRTrace.exit(8849);
    }

    public static final void setPaintMaskLayerOf(RemoveWrinkleFragment fragment, PaintMaskLayer layer) {
        ANRTrace.enter(8851);
        fragment.paintMaskLayer = layer;
        ANRTrace.exit(8851);
    }

    @Override
    public float getTopOffset() {
        ANRTrace.enter(8830);
        float offset = strength;
        ANRTrace.exit(8830);
        return offset;
    }

    @Override
    public void setTopOffset(float offset) {
        ANRTrace.enter(8831);
        strength = offset;
        ANRTrace.exit(8831);
    }

    /**
     * 推送给分析
     */
    @Override
    public void onClickConfirm() {
        ANRTrace.enter(8846);
        // Logs the confirm event with three parameters derived from the current effect, then lets
        // the base class confirm. The capacity of 8 only sizes the map.
        Map<String, String> params = new HashMap<>(8);
        params.put("是否购买", BaseEffect.statusText.describe(getEffect(), false));
        params.put("firm_mode", AutoManualEffect.Companion.describeState(getEffect()));
        params.put("祛皱滑竿值", AutoManualEffect.Companion.firstNonZeroAlpha(getEffect()));
        AnalyticsAgent2.logEvent("beaufirmyes", params);
        super.onClickConfirm();
        ANRTrace.exit(8846);
    }

    @NonNull
    public AutoManualEffect getEffect() {
        ANRTrace.enter(8834);
        AutoManualEffect effect = this.effect;
        ANRTrace.exit(8834);
        return effect;
    }

    @Override
    public void onGlReady() {
        ANRTrace.enter(8841);
        // The automatic smoothing pass renders at the loaded image's bitmap width and height.
        RenderProxyProcessor<WrinkleSmoothEffect> processor = new RenderProxyProcessor<>(new WrinkleSmoothEffect(getStudioViewModel().getImageData().getBitmapWidth(), getStudioViewModel().getImageData().getBitmapHeight()));
        addEffectProcessor(processor);
        // A FrameProcessor loaded with the source bitmap serves as the hair mask in the
        // processor's detect data and as a render-proxy component. The view model's face data is
        // set as a second component.
        FrameProcessor frameProcessor = new FrameProcessor();
        frameProcessor.loadBitmap(getStudioViewModel().getImageData().getBitmap());
        processor.getDetectData().setHairMask(frameProcessor);
        processor.getRenderProxy().setComponent(frameProcessor, FrameProcessor.class);
        processor.getRenderProxy().setComponent(getStudioViewModel().getDetectData().getFaceDataBox(), FaceDataHolder.class);
        // The same processor serves as both the proxy source and the base processor. Applying the
        // action to the source FBO runs the pass once before the logic takes it as its auto mode.
        FboUpdateAction fboUpdateAction = new FboUpdateAction(processor, processor);
        fboUpdateAction.applyFbo(processor.getSrcFBOEntity());
        getAutoManualLogic().setAutoManualMode(fboUpdateAction);
        // When faces are present, the stored auto alpha becomes the intensity (for example, 80
        // gives 0.8) and the result is drawn into the display FBO. Without faces, nothing is drawn
        // here.
        if (!hasNoFace()) {
            processor.getRenderProxy().setIntensity(getEffect().getAutoEffectAlphaAt() / 100.0f);
            processor.drawToFbo(processor.getDisFBOEntity());
        }
        // Assigned only after setup, so the seek bar listener's null check skips rendering until
        // the proxy exists.
        effectProcessor = processor;

        // Manual strokes go through a separate WrinkleCleanProcessor. Its manual binding reads
        // paintMaskLayer and mViewBinding, so onCreateView must already have set both.
        final WrinkleCleanProcessor leftSmoothProcessor = new WrinkleCleanProcessor();
        addEffectProcessor(leftSmoothProcessor);
        getAutoManualLogic().setManualEffectBinding(new CppPaintAutoManual(leftSmoothProcessor, paintMaskLayer, mViewBinding.magnifyComponent));
        // Publishing the processor here lets MaskApplyAction reach it; until then, strokes give a
        // null result and are ignored.
        autoManualProcessor = leftSmoothProcessor;
        ANRTrace.exit(8841);
    }

    public final void setAutoManualProcessor(@Nullable WrinkleCleanProcessor leftSmoothProcessor) {
        ANRTrace.enter(8833);
        autoManualProcessor = leftSmoothProcessor;
        ANRTrace.exit(8833);
    }

    /**
     * 释放GL资源
     */
    @Override
    public void releaseGlResources() {
        ANRTrace.enter(8842);
        // After the base class releases GL resources, all undo/redo history is cleared too.
        super.releaseGlResources();
        mViewBinding.undoRedo.getUndoRedoViewModel().clearAll();
        ANRTrace.exit(8842);
    }

    @Nullable
    public final WrinkleCleanProcessor getAutoManualProcessor() {
        ANRTrace.enter(8832);

        WrinkleCleanProcessor acyeProcessor = autoManualProcessor;
        ANRTrace.exit(8832);
        return acyeProcessor;
    }

    @Override
    public void onPostEnter() {
        ANRTrace.enter(8843);
        super.onPostEnter();
        // The manual processor exists only after onGlReady or setAutoManualProcessor; without it,
        // no fragment is attached here.
        if (autoManualProcessor != null) {
            autoManualProcessor.attachFragment(this);
        }

        getViewModel(AutoManualComponent.AutoManualViewModel.class).getManualLiveData().observe(getViewLifecycleOwner(), (Observer<Boolean>) isManual -> { //此处是当前是否为手动模式
            ANRTrace.enter(20335);

            paintMaskLayer.setLayerEnabled(isManual); //是否显示笔刷蒙层

            // Manual mode shows undo/redo and refreshes the paint controls. Auto mode resets to
            // the automatic strength and hides undo/redo.
            if (isManual) {
                onManualModeEntered(RemoveWrinkleFragment.this);
                ViewUtils.visible(mViewBinding.undoRedo);
            } else {
                onAutoModeEntered(RemoveWrinkleFragment.this);
                ViewUtils.gone(mViewBinding.undoRedo);
            }
            ANRTrace.exit(20335);
        });

        mViewBinding.seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onTouchDown(int progress, float percent) {
                ANRTrace.enter(24295);
                XSeekBar.ProgressListener.DefaultImpls.onTouchDown(this, progress, percent);
                ANRTrace.exit(24295);
            }

            @Override
            public void onProgressChanged(int progress, float percent, boolean fromUser) {
                ANRTrace.enter(24296);
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, progress, percent, fromUser);
                ANRTrace.exit(24296);
            }

            @Override
            public void onProgressChanging(int progress, float percent, boolean fromUser) {
                ANRTrace.enter(24293);
                // Only user drags preview live: the progress becomes an intensity of progress /
                // 100 (for example, 45 gives 0.45) and a render is requested. Mask 3 in
                // requestRender$default makes both passed arguments take their Kotlin defaults.
                if (fromUser) {
                    if (effectProcessor != null) {
                        effectProcessor.getRenderProxy().setIntensity(progress / 100f);
                        BaseEffectProcessor.requestRender$default(effectProcessor, false, null, 3, null);
                    }
                }
                ANRTrace.exit(24293);
            }

            @Override
            public void onTouchRelease(int progress, float percent, boolean fromUser) {
                ANRTrace.enter(24294);
                // The value is stored in the effect only on release, and unlike onProgressChanging
                // this runs whether or not the user made the change. Confirm and the auto-mode
                // reset later read this stored value.
                getEffect().putAutoEffectAlpha(progress);
                ANRTrace.exit(24294);
            }
        });
        ANRTrace.exit(8843);
    }


    private void resetStrengthSeekBar() {
        ANRTrace.enter(8844);
        // Switches the logic back to auto and moves the seek bar to the stored auto alpha.
        getAutoManualLogic().switchToAutoMode();
        mViewBinding.seekBar.setProgress(getEffect().getAutoEffectAlphaAt());

        ANRTrace.exit(8844);
    }

    private void updateManualButtons() {
        ANRTrace.enter(8845);
        // The paint/eraser controls are shown only when a manual effect exists; hide is called
        // only if they are currently showing.
        if (getAutoManualLogic().hasManualEffect()) {
            mViewBinding.paintEraserComponent.show();
        } else {
            if (mViewBinding.paintEraserComponent.isShowing()) {
                mViewBinding.paintEraserComponent.hide();
            }
        }
        // 首次进入手动模式时提示一次
        if (BeautySettings.getBoolean("KEY_FIRST_MANUAL_TIP_FIRM")) {
            // The setting is cleared right after the toast, so the tip appears at most once while
            // it stays false.
            ToastUtils.show(ResSTRING.t_toast_beauty_firm_skin);
            BeautySettings.putBoolean("KEY_FIRST_MANUAL_TIP_FIRM", false);
        }
        ANRTrace.exit(8845);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.enter(8839);
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The mask layer is created before the view is inflated, so onGlReady and the mode
        // observer can use it. Strokes on it reach MaskResultCallback.
        paintMaskLayer = new PaintMaskLayer(mActivity);

        addLayer(paintMaskLayer, -1);

        paintMaskLayer.setResultCallback(new MaskResultCallback(this));

        FragmentStudioAutoManualBinding inflate = FragmentStudioAutoManualBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentStudioAutoManualBinding.inflate(inflater)");
        // Kept for the static accessors, the listeners and onGlReady, which all read mViewBinding.
        mViewBinding = inflate;
        mViewBinding.setFragment(this);

        View root = mViewBinding.getRoot();
        ANRTrace.exit(8839);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.enter(8858);
        super.onDestroyView();
        clearViewCache();
        ANRTrace.exit(8858);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.enter(8840);
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        addAnimatedView(mViewBinding.contrast);
        addAnimatedView(mViewBinding.preview);
        addAnimatedView(mViewBinding.autoManual);
        addAnimatedView(mViewBinding.undoRedo);

        // Only when faces are found: the deep link's "strength" integer (read with a default of
        // 80, or 80 when there is no deep link) becomes both the stored auto alpha and the seek
        // bar position.
        if (!hasNoFace()) {
            RouterEntity deepLinkEntity = getDeepLinkEntity();
            int parameterInt = deepLinkEntity != null ? deepLinkEntity.getParameterInt("strength", 80) : 80;
            getEffect().putAutoEffectAlpha(parameterInt);
            mViewBinding.seekBar.setProgress(parameterInt);
        }
        // Forces manual mode when hasNoFace() is true, matching onGlReady, which draws no
        // automatic result in that case.
        mViewBinding.autoManual.setForceManualMode(hasNoFace());

        RouterEntity deepLinkEntity = getDeepLinkEntity();
        if (deepLinkEntity != null) {
            // The deep link's last path segment picks the starting mode: f_firm_auto starts in
            // auto, f_firm_select starts in manual, and any other segment keeps the component's
            // default.
            if (Intrinsics.areEqual("f_firm_auto", deepLinkEntity.getLastPathSegment())) {
                mViewBinding.autoManual.setDefaultManualMode(false);
            } else if (Intrinsics.areEqual("f_firm_select", deepLinkEntity.getLastPathSegment())) {
                mViewBinding.autoManual.setDefaultManualMode(true);
            }
        }


        mViewBinding.paintEraserComponent.setPaintParams(30, DeviceUtils.dpToPx(8.0f), DeviceUtils.dpToPx(30.0f));

        getViewModel(UndoRedoComponent.UndoRedoViewModel.class).getStateLiveData().observe(getViewLifecycleOwner(), pair -> {
            ANRTrace.enter(6511);
            // Each undo/redo state change recomputes the manual-effect flag, which is true only
            // while the logic's effect stack is non-empty.
            getEffect().setHasManualEffect(!getAutoManualLogicOf(RemoveWrinkleFragment.this).getEffectStack().isEmpty());
            ANRTrace.exit(6511);
        });
        ANRTrace.exit(8840);
    }

    /**
     * 重置效果
     */
    @Override
    public void restoreEffect(BaseEffect baseEffect) {
        ANRTrace.enter(8837);
        // The cast throws ClassCastException if a BaseEffect of another subclass is passed.
        setEffect((AutoManualEffect) baseEffect);
        ANRTrace.exit(8837);
    }

    public void setEffect(@NonNull AutoManualEffect autoManualEffect) {
        ANRTrace.enter(8836);
        Intrinsics.checkNotNullParameter(autoManualEffect, "<set-?>");
        effect = autoManualEffect;
        ANRTrace.exit(8836);
    }

    @Override
    public BaseEffect getEffectResult() {
        ANRTrace.enter(8835);
        AutoManualEffect baseEffect = getEffect();
        ANRTrace.exit(8835);
        return baseEffect;
    }

    @Override
    public void clearViewCache() {
        ANRTrace.enter(8857);
        // The cache is null until the first findViewCached call, so there may be nothing to clear.
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
        ANRTrace.exit(8857);
    }

    @Override
    public View findViewCached(int id) {
        ANRTrace.enter(8856);
        // Creates the cache lazily; its keys are the boxed view ids.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        HashMap hashMap = viewCache;
        View view = (View) hashMap.get(id);
        if (view == null) {
            // On a miss, the view is looked up under the fragment's root. With no root view yet,
            // null is returned and nothing is cached, so a later call tries again.
            view = getView();
            if (view == null) {
                ANRTrace.exit(8856);
                return null;
            }
            view = view.findViewById(id);
            // The lookup result is cached even when findViewById returns null; such an entry reads
            // as a miss, so the next call searches again.
            hashMap.put(id, view);
        }
        ANRTrace.exit(8856);
        return view;
    }
}
