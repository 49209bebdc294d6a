/*
 * Head-shrink editing screen that keeps one strength value per face in an AutoManualEffect, which
 * is shared between the slider and the renderer. On view creation it seeds the current face from a
 * deep-link "strength" parameter, or 50, and shows that value on the seek bar. Once GL is ready it
 * builds a ShrinkEffectProcessor that reads those values back per face. Slider drags write the
 * value for the processor's selected face and request a render. Face-selection events switch the
 * processor's face and reload the bar, and confirm logs analytics before passing the effect to
 * confirmEffect.
 */
package com.elrovio.studio.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.databinding.FragmentStudioAutoBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effectrender.HeadScaleEffect;
import com.elrovio.studio.layer.BaseLayer;
import com.elrovio.studio.layer.MultiFaceSelectLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.widget.XSeekBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.context.AppContext;

import java.util.HashMap;
import java.util.Map;

public final class ShrinkFragment extends BaseSubFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Only getTopOffset and setTopOffset read or write this value; the slider and the renderer do
     * not use it.
     */
    private float strength = StudioLayoutSizes.INSTANCE.getDefaultTopOffset();

    /**
     * Null until onGlReady runs, so slider and face-selection callbacks check it and skip
     * rendering if it is still unset.
     */
    private MultiFaceEffectProcessor<HeadScaleEffect> processor;

    /**
     * Per-face alpha store read by the processor and the slider; restoreEffect can swap it out.
     */
    @NonNull
    private AutoManualEffect effect = new AutoManualEffect(SubModuleEnum.Shrink);

    private FragmentStudioAutoBinding viewBinding;

    public static final int DEFAULT_STRENGTH = 50;

    /**
     * Created only when more than one face is detected and null otherwise, so every use checks for
     * null.
     */
    private MultiFaceSelectLayer faceLayer;

    /**
     * Lazily created cache for findViewCached, keyed by view id.
     */
    private HashMap<Integer, View> _$_findViewCache;

    @NonNull
    public AutoManualEffect getShrinkEffect() {
        return effect;
    }

    @Override
    public BaseEffect getEffectResult() {
        return getShrinkEffect();
    }

    @Override
    public void restoreEffect(BaseEffect effect) {
        // A BaseEffect that is not an AutoManualEffect fails here with a ClassCastException.
        setShrinkEffect((AutoManualEffect) effect);
    }

    public void setShrinkEffect(@NonNull AutoManualEffect shrinkEffect) {
        effect = shrinkEffect;
    }

    @Override
    public float getTopOffset() {
        return strength;
    }

    @Override
    public void setTopOffset(final float topOffset) {
        this.strength = topOffset;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // 多张人脸时叠加人脸选择层，初始透明
        if (getStudioViewModel().getFaceData().getFaceInfo().getFaceCount() > 1) {
            this.faceLayer = new MultiFaceSelectLayer(mActivity);
            addSubLayer(faceLayer, -1);
            // The layer starts invisible and showViews raises its alpha to 1.
            faceLayer.getLayerView().setAlpha(0);
        }


        viewBinding = FragmentStudioAutoBinding.inflate(inflater);
        viewBinding.setFragment(this);

        // With no face, nothing is stored and the bar keeps its layout value.
        if (!hasNoFace()) {
            RouterEntity deepLinkEntity = this.getDeepLinkEntity();
            // Without a deep link, or when no value is found, the fallback 50 is used, so the
            // current face starts at alpha 50.
            final int eyeEffectAlpha = deepLinkEntity != null ? deepLinkEntity.getParameterInt("strength", DEFAULT_STRENGTH) : DEFAULT_STRENGTH;
            // The alpha is stored before the bar is set, so the bar shows exactly the value the
            // renderer will read.
            getShrinkEffect().putAutoEffectAlpha(eyeEffectAlpha, getStudioViewModel().getCurrentIndex());

            viewBinding.seekBar.setProgress(getShrinkEffect().getAutoEffectAlphaAt(getStudioViewModel().getCurrentIndex()));
        }

        return viewBinding.getRoot();
    }

    @Override
    public void onGlReady() {

        // Built here rather than in onCreateView because it needs a ready GL context.
        ShrinkEffectProcessor effectProcessor = new ShrinkEffectProcessor(this, new HeadScaleEffect());

        addEffectProcessor(effectProcessor);

        if (!hasNoFace()) {
            // The current face is applied at once, with 50 becoming strength 0.5, and a render is
            // requested so the preview shows the starting shrink before the slider is touched.
            effectProcessor.getRenderProxy().setStrength(getShrinkEffect().getAutoEffectAlphaAt(getStudioViewModel().getCurrentIndex()) / 100f);
            BaseEffectProcessor.requestRender$default(effectProcessor, false, null, 3, null);
        }

        // Assigned last; callbacks that run before this point see null and skip rendering.
        this.processor = effectProcessor;
    }

    @Override
    public void showViews() {
        super.showViews();
        if (faceLayer != null) {
            final View layerView = faceLayer.getLayerView();
            if (layerView != null) {
                layerView.setAlpha(1f);
            }
        }
    }

    @Override
    public void onRouterEntity(@NonNull RouterEntity routerEntity) {
        // Stores the slider value as a whole number under the same "strength" key that
        // onCreateView reads back from a deep link.
        routerEntity.addParameter("strength", String.valueOf((int) viewBinding.seekBar.getProgress()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addAnimatedView(viewBinding.contrast);
        addAnimatedView(viewBinding.preview);

        viewBinding.seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onTouchRelease(final int progress, final float fraction, final boolean fromUser) {
                // The face selection layer is hidden on touch down and shown again on release, so
                // it stays out of view only while dragging.
                final BaseLayer layer = getFaceLayer(ShrinkFragment.this);
                if (layer != null) layer.setViewVisible(true);
            }

            @Override
            public void onProgressChanged(final int progress, final float fraction, final boolean fromUser) {
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, progress, fraction, fromUser);
            }

            @Override
            public void onTouchDown(final int progress, final float fraction) {
                final BaseLayer layer = getFaceLayer(ShrinkFragment.this);
                if (layer != null) layer.setViewVisible(false);
            }

            @Override
            public void onProgressChanging(final int progress, final float fraction, final boolean fromUser) {
                // Only changes flagged fromUser are written, so setting the bar from code for
                // another face does not overwrite stored values.
                if (fromUser) {
                    final MultiFaceEffectProcessor<HeadScaleEffect> processor = getProcessor(ShrinkFragment.this);
                    if (processor != null) {
                        // The value is stored under the processor's selected face, not the view
                        // model's current index. Example: dragging to 80 sets that face's alpha to
                        // 80 and the strength to 0.8.
                        getShrinkEffect().putAutoEffectAlpha(progress, processor.getFaceIndex());

                        processor.getRenderProxy().setStrength(progress / 100f);
                        BaseEffectProcessor.requestRender$default(processor, false, null, 3, null);

                    }
                }
            }
        });

        getStudioViewModel().getSelectedFaceEvent().observeWithVersion(getViewLifecycleOwner(), new NoStickLiveData.VersionedObserver<Integer>() {
            @Override
            public void onValue(final Integer newValue) {
                applyIndex(newValue);
            }

            public void applyIndex(@Nullable final Integer newValue) {
                if (newValue != null) {
                    final int index = newValue;
                    final MultiFaceEffectProcessor<HeadScaleEffect> processor = getProcessor(ShrinkFragment.this);
                    // Before GL is ready there is no processor to switch, but the bar is still
                    // reloaded.
                    if (processor != null) processor.selectFaceIndex(index);

                    final FragmentStudioAutoBinding binding = getViewBinding(ShrinkFragment.this);
                    // Shows the stored alpha of the newly selected face.
                    binding.seekBar.setProgress(getShrinkEffect().getAutoEffectAlphaAt(index));
                }
            }
        });
    }

    @Override
    public void onClickConfirm() {

        Map<String, String> map = new HashMap<>(4);
        // The logged value is the effect's first non-zero per-face alpha, as computed by
        // AutoManualEffect.
        map.put("\u7f29\u5934\u6ed1\u7aff\u503c", AutoManualEffect.Companion.firstNonZeroAlpha(getShrinkEffect()));
        AnalyticsAgent2.logEventInternal("beauheadyes", map);
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "part_beauty");
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "Sub_related_event");

        // Passes null for the Bitmap and false for dismiss, the same values the default-argument
        // helper fills in.
        confirmEffect(getShrinkEffect(), null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // The cache is null if no lookup has happened yet.
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public View findViewCached(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(viewId);
        // A null result from findViewById is also stored, but get then returns null, so later
        // calls search again.
        if (view == null) {
            View root = getView();
            // Without a root view nothing is cached and null is returned.
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Static accessors used by the anonymous listeners to reach private fields.
     */
    private static MultiFaceEffectProcessor<HeadScaleEffect> getProcessor(final ShrinkFragment thiz) {
        return thiz.processor;
    }

    private static MultiFaceSelectLayer getFaceLayer(final ShrinkFragment thiz) {
        return thiz.faceLayer;
    }

    private static FragmentStudioAutoBinding getViewBinding(final ShrinkFragment thiz) {
        return thiz.viewBinding;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
