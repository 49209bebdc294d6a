/*
 * Hosts the dispersion editing screen around one CenterStrengthEffect: the seek bar sets its
 * strength, touches on a DispersionLayer set its center, and a render processor redraws after each
 * change. onCreateView builds the layer and binding, onViewCreated wires the seek bar, and
 * onGlReady creates the processor. Until onGlReady runs, listeners see a null processor, and
 * binding or layer reads before onCreateView throw. On first use a guide overlay is shown and
 * later dismissed, either by timeout or by a touch. Confirming logs the effect status and strength
 * before the base confirm runs.
 */
package com.elrovio.studio.function;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.settings.CameraConfig2;

import com.elrovio.beautyplus.databinding.FragmentStudioDispersionBinding;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effect.CenterStrengthEffect;
import com.elrovio.studio.effectrender.DispersionEffect;
import com.elrovio.studio.layer.DispersionLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.RenderProxyProcessor;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar;
import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Map;

public final class DispersionFragment extends BaseSubFragment {

    public static final Companion COMPANION;

    public static final int SUB_TYPE = 3;

    private FragmentStudioDispersionBinding viewBinding;

    /**
     * Current effect settings; restoreEffect replaces the object, and the seek bar listener
     * changes its strength on the existing object.
     */
    @NonNull
    private CenterStrengthEffect dispersionEffect = new CenterStrengthEffect();

    /**
     * Stays null until onGlReady, and every reader shown checks for null before requesting a
     * render.
     */
    private RenderProxyProcessor<DispersionEffect> processor;

    @NonNull
    public DispersionLayer dispersionLayer;

    /**
     * The starting value comes from the shared layout sizes and can be overridden through
     * setTopOffset.
     */
    private float topOffset = StudioLayoutSizes.INSTANCE.getDefaultTopOffset();

    /**
     * Created lazily by findViewCached and keyed by view id.
     */
    private HashMap viewCache;

    /**
     * Static accessor used by listeners and the guide callback; it throws instead of returning
     * null when the binding has not been inflated yet.
     */
    public static final FragmentStudioDispersionBinding getViewBinding(final DispersionFragment fragment) {
        ANRTrace.e(20648);
        final FragmentStudioDispersionBinding binding = fragment.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        ANRTrace.a(20648);
        return binding;
    }

    /**
     * Called by the three-second guide timer and by the first touch while the mask is visible. It
     * only sets visibilities and the hint flag, so running it twice leaves the same state.
     */
    public static final void resetOnTimeout(final DispersionFragment fragment) {
        ANRTrace.e(20650);
        fragment.showPreviewPanel();
        ANRTrace.a(20650);
    }

    public static final void setProcessor(final DispersionFragment fragment, final RenderProxyProcessor<DispersionEffect> processor) {
        ANRTrace.e(20652);
        fragment.processor = processor;
        ANRTrace.a(20652);
    }

    public static final void setViewBinding(final DispersionFragment fragment, final FragmentStudioDispersionBinding binding) {
        ANRTrace.e(20649);
        fragment.viewBinding = binding;
        ANRTrace.a(20649);
    }

    /**
     * Undoes the first-use guide: hides the mask and background, shows the contrast and preview
     * controls again, and turns off the layer hint. Each binding read repeats the uninitialized
     * check.
     */
    private final void showPreviewPanel() {
        ANRTrace.e(20643);
        final FragmentStudioDispersionBinding maskBinding = viewBinding;
        if (maskBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        ViewUtils.gone(maskBinding.vMask);
        final FragmentStudioDispersionBinding bgBinding = viewBinding;
        if (bgBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        ViewUtils.gone(bgBinding.vBg);
        final FragmentStudioDispersionBinding contrastBinding = viewBinding;
        if (contrastBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        ViewUtils.visible(contrastBinding.contrast);
        final FragmentStudioDispersionBinding previewBinding = viewBinding;
        if (previewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        ViewUtils.visible(previewBinding.preview);
        final DispersionLayer layer = dispersionLayer;
        if (layer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dispersionLayer");
        }
        layer.setHintEnabled(false);
        ANRTrace.a(20643);
    }

    /**
     * Returns null before onGlReady, so callers must check the result.
     */
    public static final RenderProxyProcessor<DispersionEffect> getProcessor(final DispersionFragment fragment) {
        ANRTrace.e(20651);
        final RenderProxyProcessor<DispersionEffect> processor = fragment.processor;
        ANRTrace.a(20651);
        return processor;
    }

    @NonNull
    public final DispersionLayer getDispersionLayer() {
        ANRTrace.e(20638);
        final DispersionLayer layer = dispersionLayer;
        if (layer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dispersionLayer");
        }
        ANRTrace.a(20638);
        return layer;
    }

    @NonNull
    public CenterStrengthEffect getDispersionEffect() {
        ANRTrace.e(20634);
        final CenterStrengthEffect dispersionEffect = this.dispersionEffect;
        ANRTrace.a(20634);
        return dispersionEffect;
    }

    @Override
    public void showViews() {
        ANRTrace.e(20642);
        super.showViews();
        // The first-use guide and the initial slider position are deferred until runWhenReady runs
        // AfterAnimateIn.
        runWhenReady(new AfterAnimateIn(this));
        ANRTrace.a(20642);
    }

    @Override
    public void onClickConfirm() {
        ANRTrace.e(20646);
        // A capacity of 4 holds the two entries without resizing under the default load factor.
        final Map params = new HashMap(4);
        params.put("是否购买", BaseEffect.StatusTextFormatter.describeDefault(BaseEffect.statusText, getDispersionEffect(), false, 2, null));
        // Strength is logged as a truncated percentage; for example, 0.337 becomes 33.7 and is
        // cast to 33.
        params.put("效果滑竿值", String.valueOf((int) (getDispersionEffect().getStrength() * 100)));
        AnalyticsAgent2.logEventInternal("dispersion_yes", params);
        super.onClickConfirm();
        ANRTrace.a(20646);
    }

    public final void setDispersionLayer(@NonNull final DispersionLayer layer) {
        ANRTrace.e(20639);
        Intrinsics.checkNotNullParameter(layer, "<set-?>");
        this.dispersionLayer = layer;
        ANRTrace.a(20639);
    }

    @Override
    public void animateIn(@Nullable final View iconView, @NonNull final Function0<Unit> action) {
        ANRTrace.e(20645);
        Intrinsics.checkNotNullParameter(action, "action");
        final FragmentStudioDispersionBinding binding = viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        // The iconView argument is ignored, and the fragment's own frame layout is animated
        // instead.
        super.animateIn(binding.frameLayout, action);
        ANRTrace.a(20645);
    }

    public void setDispersionEffect(@NonNull final CenterStrengthEffect effect) {
        ANRTrace.e(20636);
        Intrinsics.checkNotNullParameter(effect, "<set-?>");
        this.dispersionEffect = effect;
        ANRTrace.a(20636);
    }

    @Override
    public void onGlReady() {
        ANRTrace.e(20641);
        // The render wrapper is built from whatever effect object the fragment holds at this
        // moment.
        final RenderProxyProcessor<DispersionEffect> renderProcessor = new RenderProxyProcessor<>(new DispersionEffect(getDispersionEffect()));
        this.addEffectProcessor(renderProcessor);
        // Once stored here, the seek bar and position listener stop skipping renders.
        this.processor = renderProcessor;
        ANRTrace.a(20641);
    }

    @Override
    public BaseEffect getEffectResult() {
        ANRTrace.e(20635);
        final CenterStrengthEffect effect = this.getDispersionEffect();
        ANRTrace.a(20635);
        return effect;
    }

    @Override
    public void restoreEffect(final BaseEffect effect) {
        ANRTrace.e(20637);
        // The cast requires a CenterStrengthEffect; any other BaseEffect type throws
        // ClassCastException.
        this.setDispersionEffect((CenterStrengthEffect) effect);
        ANRTrace.a(20637);
    }

    @Override
    public float getTopOffset() {
        ANRTrace.e(20632);
        final float topOffset = this.topOffset;
        ANRTrace.a(20632);
        return topOffset;
    }

    @Override
    public void setTopOffset(final float topOffset) {
        ANRTrace.e(20633);
        this.topOffset = topOffset;
        ANRTrace.a(20633);
    }

    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        ANRTrace.e(20640);
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment starts hidden before its layer and views are built.
        this.setVisible(false);
        final Activity activity = this.mActivity;
        Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
        final DispersionLayer dispersionLayer = new DispersionLayer(activity);
        addSubLayer(dispersionLayer, -1);
        // The listener captures the local layer, so it does not depend on the field that is
        // assigned on the next line.
        dispersionLayer.setPositionListener(new DispersionPositionListener(dispersionLayer, this));
        this.dispersionLayer = dispersionLayer;
        final FragmentStudioDispersionBinding inflate = FragmentStudioDispersionBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentStudioDispersionBinding.inflate(inflater)");
        this.viewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        inflate.setFragment(this);
        final FragmentStudioDispersionBinding contrastBinding = this.viewBinding;
        if (contrastBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        // Contrast and preview are registered as animated views; these are the same two views the
        // guide hides and showPreviewPanel shows again.
        this.addAnimatedView(contrastBinding.contrast);
        final FragmentStudioDispersionBinding previewBinding = this.viewBinding;
        if (previewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        this.addAnimatedView(previewBinding.preview);
        final FragmentStudioDispersionBinding rootBinding = this.viewBinding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        final View root = rootBinding.getRoot();
        ANRTrace.a(20640);
        return root;
    }

    @Override
    public void onDestroyView() {
        ANRTrace.e(20655);
        super.onDestroyView();
        this.clearViewCache();
        ANRTrace.a(20655);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        ANRTrace.e(20644);
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentStudioDispersionBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        }
        // Only onProgressChanging changes the effect; the other callbacks delegate to the
        // interface's default implementations.
        binding.seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onProgressChanging(final int progress, final float relativeValue, final boolean byUser) {
                ANRTrace.e(4828);
                // Progress maps linearly to strength; for example, 50 gives 0.5 and 100 gives 1.0.
                DispersionFragment.this.getDispersionEffect().setStrength(progress / 100.0f);
                final RenderProxyProcessor<DispersionEffect> renderProcessor = DispersionFragment.getProcessor(DispersionFragment.this);
                if (renderProcessor != null) {
                    // Skipped while the processor is still null before GL setup, but the strength
                    // change stays in the effect object.
                    BaseEffectProcessor.requestRender$default(renderProcessor, false, null, 3, null);
                }
                ANRTrace.a(4828);
            }

            @Override
            public void onProgressChanged(final int progress, final float relativeValue, final boolean byUser) {
                ANRTrace.e(4830);
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, progress, relativeValue, byUser);
                ANRTrace.a(4830);
            }

            @Override
            public void onTouchDown(final int progress, final float relativeValue) {
                ANRTrace.e(4829);
                XSeekBar.ProgressListener.DefaultImpls.onTouchDown(this, progress, relativeValue);
                ANRTrace.a(4829);
            }

            @Override
            public void onTouchRelease(final int progress, final float relativeValue, final boolean byUser) {
                ANRTrace.e(4831);
                XSeekBar.ProgressListener.DefaultImpls.onTouchRelease(this, progress, relativeValue, byUser);
                ANRTrace.a(4831);
            }
        });
        ANRTrace.a(20644);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.e(20654);
        // Empties the cache but keeps the map for later lookups.
        final HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
        ANRTrace.a(20654);
    }

    @Override
    public View findViewCached(final int viewId) {
        ANRTrace.e(20653);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView;
        // The boxed view id is the key, and a cached hit is returned without touching the view
        // tree.
        if ((cachedView = (View) this.viewCache.get(viewId)) == null) {
            final View root;
            // With no root view, nothing is cached and null is returned, so a later call tries
            // again.
            if ((root = this.getView()) == null) {
                ANRTrace.a(20653);
                return null;
            }
            // A null result from findViewById is stored too, but because get then returns null,
            // the lookup repeats on the next call.
            this.viewCache.put(viewId, cachedView = root.findViewById(viewId));
        }
        ANRTrace.a(20653);
        return cachedView;
    }

    static {
        ANRTrace.e(20647);
        COMPANION = new DispersionFragment.Companion(null);
        ANRTrace.a(20647);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Deferred work after the entrance animation; it reaches the binding through static accessors,
     * so it throws if the binding has not been set.
     */
    private static final class AfterAnimateIn extends Lambda implements Function0 {

        final DispersionFragment fragment;

        AfterAnimateIn(final DispersionFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            ANRTrace.e(19595);
            onInvoke();
            final Unit unit = Unit.INSTANCE;
            ANRTrace.a(19595);
            return unit;
        }

        public final void onInvoke() {
            ANRTrace.e(19596);
            // On first use the guide mask is shown and hidden again after three seconds.
            if (CameraConfig2.isFirstUseDispersion()) {
                // The flag is cleared before the guide is shown, so the guide appears only once
                // even if this runs again.
                CameraConfig2.setFirstUseDispersion(false);
                ViewUtils.visible(DispersionFragment.getViewBinding(fragment).vMask);
                ViewUtils.visible(DispersionFragment.getViewBinding(fragment).vBg);
                ViewUtils.gone(DispersionFragment.getViewBinding(fragment).contrast);
                ViewUtils.gone(DispersionFragment.getViewBinding(fragment).preview);
                fragment.getDispersionLayer().setHintEnabled(true);
                // The runnable keeps the fragment for three seconds and then calls resetOnTimeout.
                // An earlier touch dismissal makes that call repeat the same state.
                MainThread2.postToMainDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ANRTrace.e(10174);
                        DispersionFragment.resetOnTimeout(AfterAnimateIn.this.fragment);
                        ANRTrace.a(10174);
                    }
                }, 3000L);
            }
            // Runs on every entry, not only the first; the target progress of 50 corresponds to
            // strength 0.5 in the seek bar listener.
            DispersionFragment.getViewBinding(fragment).seekBar.setProgressAnimated(50, true);
            ANRTrace.a(19596);
        }
    }
}
