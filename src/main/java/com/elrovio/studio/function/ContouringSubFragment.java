/*
 * Contouring sub-screen of the studio editor that keeps one contouring alpha per face and previews
 * it through a ShadowLightEffect. onCreateView inflates the seek-bar layout, adds a hidden face
 * picker when more than one face is found, and writes 50 for the selected face. onGlReady builds a
 * ContouringProcessor and draws the starting strength. onViewCreated then routes user drags to the
 * processor's current face, and routes face-selection events to both the processor and the seek
 * bar. The shared AutoManualEffect is the store every side reads; effectProcessor stays null until
 * onGlReady, so drags before that are dropped.
 */
package com.elrovio.studio.function;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.databinding.FragmentStudioAutoBinding;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effectrender.ShadowLightEffect;
import com.elrovio.studio.layer.BaseLayer;
import com.elrovio.studio.layer.MultiFaceSelectLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ContouringSubFragment extends BaseSubFragment {

    /**
     * Stateless companion, built once in the static initializer below.
     */
    public static final Companion Companion;

    /**
     * Value behind getTopOffset and setTopOffset, starting at the layout's default top offset.
     */
    private float contouringLevel = StudioLayoutSizes.INSTANCE.getDefaultTopOffset();

    /**
     * Set in onCreateView; every read checks for null and throws Kotlin's uninitialized-property
     * exception, so the views must not be used before onCreateView.
     */
    private FragmentStudioAutoBinding viewBinding;

    /**
     * Null until onGlReady runs; the seek-bar and face-selection listeners skip the processor work
     * while it is null.
     */
    private MultiFaceEffectProcessor<ShadowLightEffect> effectProcessor;

    /**
     * Per-face alpha store, read by ContouringProcessor on each render and by the seek bar;
     * restoreEffect swaps in another instance.
     */
    @NonNull
    private AutoManualEffect contouringEffect;

    // Only created when the image has more than one face.
    private MultiFaceSelectLayer faceSelectLayer;

    /**
     * Created on first use by findViewCached and emptied in onDestroyView.
     */
    private HashMap viewCache;

    @NonNull
    public AutoManualEffect getContouringEffect() {
        ANRTrace.enter(6155);
        AutoManualEffect it = ContouringSubFragment.this.contouringEffect;
        ANRTrace.exit(6155);
        return it;
    }

    public void setContouringEffect(@NonNull AutoManualEffect effect) {
        ANRTrace.enter(6157);
        Intrinsics.checkNotNullParameter(effect, "<set-?>");
        ContouringSubFragment.this.contouringEffect = effect;
        ANRTrace.exit(6157);
    }

    @Override
    public void showViews() {
        ANRTrace.enter(6163);
        super.showViews();
        // The picker layer is added fully transparent in onCreateView and only revealed here; with
        // one face or none it stays null and nothing happens.
        BaseLayer faceSelectLayer = this.faceSelectLayer;
        View layerView = faceSelectLayer != null ? faceSelectLayer.getLayerView() : null;
        if (layerView != null) {
            layerView.setAlpha(1.0F);
        }
        ANRTrace.exit(6163);
    }

    @Override
    public void onClickConfirm() {
        ANRTrace.enter(6162);
        Map params = (Map) (new HashMap(4));
        // Logs the effect's first non-zero alpha with the confirm event, then commits the same
        // effect object.
        params.put("五官立体滑竿值", AutoManualEffect.Companion.firstNonZeroAlpha(this.getContouringEffect()));
        AnalyticsAgent2.logEvent("beaucontouringyes", (Map) params);
        confirmEffect(this.getContouringEffect(), null, false);
        ANRTrace.exit(6162);
    }

    @Override
    public void onGlReady() {
        ANRTrace.enter(6161);
        // The processor is registered even without faces. The starting strength (stored alpha /
        // 100, so 50 gives 0.5) and the first render happen only when a face exists.
        ContouringProcessor processor = new ContouringProcessor(this, new ShadowLightEffect(SHADOW_LIGHT_CONFIG_PATH));
        this.addEffectProcessor((BaseEffectProcessor) processor);
        if (!this.hasNoFace()) {
            ((ShadowLightEffect) processor.getRenderProxy()).setStrength(this.getContouringEffect().getAutoEffectAlphaAt(this.getStudioViewModel().getSelectedFaceIndex()) / 100.0F);
            BaseEffectProcessor.requestRender(processor, false, null, 3, null);
        }

        // Once set, seek-bar drags and face selections start driving this processor.
        this.effectProcessor = processor;
        ANRTrace.exit(6161);
    }

    @Override
    public BaseEffect getEffectResult() {
        ANRTrace.enter(6156);
        // Returns the live contouring effect itself, not a copy, so later edits change the
        // returned result.
        BaseEffect effect = (BaseEffect) this.getContouringEffect();
        ANRTrace.exit(6156);
        return effect;
    }

    @Override
    public void restoreEffect(BaseEffect effect) {
        ANRTrace.enter(6158);
        // Any effect that is not an AutoManualEffect throws ClassCastException here, and null is
        // rejected by the setter's null check.
        this.setContouringEffect((AutoManualEffect) effect);
        ANRTrace.exit(6158);
    }

    @Override
    public float getTopOffset() {
        ANRTrace.enter(6153);
        // The top offset is just the stored contouringLevel; nothing here recomputes it.
        float offset = this.contouringLevel;
        ANRTrace.exit(6153);
        return offset;
    }

    @Override
    public void setTopOffset(float offset) {
        ANRTrace.enter(6154);
        this.contouringLevel = offset;
        ANRTrace.exit(6154);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ANRTrace.enter(6159);
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A face picker is needed only for more than one face; it is added with alpha 0 and made
        // visible later by showViews.
        if (this.getStudioViewModel().getFaceData().getFaceInfo().getFaceCount() > 1) {
            Activity activity = this.mActivity;
            Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
            MultiFaceSelectLayer faceSelectLayer = new MultiFaceSelectLayer(activity);
            addLayer((BaseLayer) faceSelectLayer, -1);
            faceSelectLayer.getLayerView().setAlpha(0.0F);
            this.faceSelectLayer = faceSelectLayer;
        }

        // Inflated without a parent; the root is returned at the end for the fragment to attach.
        FragmentStudioAutoBinding binding = FragmentStudioAutoBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentStudioAutoBinding.inflate(inflater)");
        this.viewBinding = binding;
        if (this.viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }

        binding.setFragment(this);
        if (!this.hasNoFace()) {
            // With at least one face, 50 is written as the selected face's alpha each time the
            // view is created. The seek bar is then set from the store, so it starts at 50.
            this.getContouringEffect().putAutoEffectAlpha(50, this.getStudioViewModel().getSelectedFaceIndex());
            FragmentStudioAutoBinding currentBinding = this.viewBinding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            }

            currentBinding.seekBar.setProgress(this.getContouringEffect().getAutoEffectAlphaAt(this.getStudioViewModel().getSelectedFaceIndex()));
        }

        ViewDataBinding rootBinding = this.viewBinding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }

        View root = rootBinding.getRoot();
        ANRTrace.exit(6159);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.enter(6171);
        super.onDestroyView();
        this.clearViewCache();
        ANRTrace.exit(6171);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ANRTrace.enter(6160);
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentStudioAutoBinding viewBinding = this.viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }

        ContrastComponent contrast = viewBinding.contrast;
        Intrinsics.checkNotNullExpressionValue(contrast, "mViewBinding.contrast");
        // Contrast and preview controls are registered as animated views of the sub-screen.
        this.addAnimatedView((View) contrast);
        FragmentStudioAutoBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }

        PreviewComponent preview = binding.preview;
        Intrinsics.checkNotNullExpressionValue(preview, "mViewBinding.preview");
        this.addAnimatedView((View) preview);
        binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }

        // Only user-originated changes are stored, and the alpha goes to the processor's own face
        // index. Strength is then progress / 100 and a render is requested, so progress 30 stores
        // 30 and sets 0.3.
        binding.seekBar.addListener((XSeekBar.ProgressListener) (new XSeekBar.ProgressListener() {
            @Override
            public void onProgressChanging(int progress, float actualValue, boolean isFromUser) {
                ANRTrace.enter(16233);
                if (isFromUser) {
                    MultiFaceEffectProcessor processor = ContouringSubFragment.this.effectProcessor;
                    if (processor != null) {
                        ContouringSubFragment.this.getContouringEffect().putAutoEffectAlpha(progress, processor.getFaceIndex());
                        ((ShadowLightEffect) processor.getRenderProxy()).setStrength((float) progress / 100.0F);
                        // The render is requested right after the strength change so the preview
                        // follows the drag.
                        BaseEffectProcessor.requestRender(processor, false, null, 3, null);
                    }
                }

                ANRTrace.exit(16233);
            }

            @Override
            public void onTouchRelease(int progress, float actualValue, boolean isFromUser) {
                ANRTrace.enter(16236);
                // The remaining callbacks keep the interface's default behaviour.
                XSeekBar.ProgressListener.DefaultImpls.onTouchRelease(this, progress, actualValue, isFromUser);
                ANRTrace.exit(16236);
            }

            @Override
            public void onTouchDown(int progress, float actualValue) {
                ANRTrace.enter(16234);
                XSeekBar.ProgressListener.DefaultImpls.onTouchDown(this, progress, actualValue);
                ANRTrace.exit(16234);
            }

            @Override
            public void onProgressChanged(int progress, float actualValue, boolean isFromUser) {
                ANRTrace.enter(16235);
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, progress, actualValue, isFromUser);
                ANRTrace.exit(16235);
            }
        }));
        NoStickLiveData selectedFaceData = this.getStudioViewModel().getSelectedFaceEvent();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        selectedFaceData.observeWithVersion(lifecycleOwner, (NoStickLiveData.VersionedObserver) (new NoStickLiveData.VersionedObserver() {
            // A null face index is ignored; otherwise the processor switches to that face and the
            // seek bar shows that face's stored alpha.
            public void onFaceSelected(@Nullable Integer value) {
                ANRTrace.enter(16682);
                if (value != null) {
                    value.intValue();
                    MultiFaceEffectProcessor processor = ContouringSubFragment.this.effectProcessor;
                    if (processor != null) {
                        // With no processor yet, only the seek bar is updated.
                        processor.selectFaceIndex(value);
                    }

                    FragmentStudioAutoBinding faceBinding = ContouringSubFragment.this.viewBinding;
                    if (faceBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    }

                    faceBinding.seekBar.setProgress(ContouringSubFragment.this.getContouringEffect().getAutoEffectAlphaAt(value));
                }

                ANRTrace.exit(16682);
            }

            @Override
            public void onValue(Object value) {
                ANRTrace.enter(16683);
                // The event value must be an Integer or null; anything else fails this cast.
                this.onFaceSelected((Integer) value);
                ANRTrace.exit(16683);
            }
        }));
        ANRTrace.exit(6160);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.enter(6170);
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
        ANRTrace.exit(6170);
    }

    /**
     * Looks the id up in viewCache first; on a miss it searches the fragment's root view and
     * caches whatever it finds. Because a null result is also cached, a missing id is searched
     * again on each lookup. Without a root view it returns null and caches nothing.
     */
    @Override
    public View findViewCached(int viewId) {
        ANRTrace.enter(6169);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(viewId);
        View result = cached;
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                ANRTrace.exit(6169);
                return null;
            }

            result = root.findViewById(viewId);
            this.viewCache.put(viewId, result);
        }

        ANRTrace.exit(6169);
        return result;
    }

    static {
        // Creates the single Companion instance when the class loads.
        ANRTrace.enter(6164);
        Companion = new Companion((DefaultConstructorMarker) null);
        ANRTrace.exit(6164);
    }

    public ContouringSubFragment() {
        // Each fragment starts with its own AutoManualEffect for SubModuleEnum.Countouring.
        this.contouringEffect = new AutoManualEffect(SubModuleEnum.Countouring);
    }

    /**
     * Static accessors to the private fields; the binding getter applies the same null check and
     * exception as the other binding reads.
     */
    public static final FragmentStudioAutoBinding access$getViewBinding$p(ContouringSubFragment fragment) {
        ANRTrace.enter(6167);
        FragmentStudioAutoBinding binding = fragment.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }

        ANRTrace.exit(6167);
        return binding;
    }

    public static final void access$setEffectProcessor$p(ContouringSubFragment fragment, MultiFaceEffectProcessor processor) {
        ANRTrace.enter(6166);
        fragment.effectProcessor = processor;
        ANRTrace.exit(6166);
    }

    public static final void access$setViewBinding$p(ContouringSubFragment fragment, FragmentStudioAutoBinding binding) {
        ANRTrace.enter(6168);
        fragment.viewBinding = binding;
        ANRTrace.exit(6168);
    }

    public static final MultiFaceEffectProcessor access$getEffectProcessor$p(ContouringSubFragment fragment) {
        ANRTrace.enter(6165);
        MultiFaceEffectProcessor processor = fragment.effectProcessor;
        ANRTrace.exit(6165);
        return processor;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Config path handed to the ShadowLightEffect built in onGlReady.
     */
    @NonNull
    public static final String SHADOW_LIGHT_CONFIG_PATH = "rt_effect_config/rt_shadowlight.plist";

}
