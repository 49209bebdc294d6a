/*
 * Runs the dark circle sub-screen, which has two modes. In auto mode a BlackEyeEffect pass is
 * rendered per face, at an intensity taken from the per-face alpha values of an AutoManualEffect.
 * In manual mode the user paints a mask through a PaintMaskLayer into a second processor.
 * onCreateView builds the layers and binding and seeds the selected face's alpha, onViewCreated
 * wires the slider, onGlReady creates both processors and hands them to the lazily built
 * AutoManualStackLogic, and onGlInitFinished observes mode and face-selection events. The slider
 * and the multi-face processor share the effect's per-face alpha table: the slider writes it on
 * release, and the processor reads it as alpha / 100 when rendering.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.databinding.FragmentStudioAutoManualBinding;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.MagnifyComponent;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintEraserComponent;
import com.elrovio.studio.component.PreviewComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effectrender.BlackEyeEffect;
import com.elrovio.studio.effectrender.FboEffect;
import com.elrovio.studio.function.automanual.AutoManualStackLogic;
import com.elrovio.studio.function.automanual.CppPaintAutoManual;
import com.elrovio.studio.layer.BaseLayer;
import com.elrovio.studio.layer.MultiFaceSelectLayer;
import com.elrovio.studio.layer.PaintMaskLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.BlackEyeEffectProcessor;
import com.elrovio.studio.processor.MaskedEffectProcessor;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.elrovio.studio.processor.RenderProxyProcessor;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class DarkCircleFragment extends BaseSubFragment {
    /**
     * Holds the per-face auto alphas and the mode state. It is replaced by restoreEffect and read
     * by the slider, the multi-face processor and confirm.
     */
    @NonNull
    private AutoManualEffect effect;

    /**
     * Manual-mode mask layer, created in onCreateView. The mode observer enables it only while
     * manual mode is on.
     */
    private PaintMaskLayer paintMaskLayer;

    /**
     * Created on first access. It receives whatever getEffect returns at that moment, plus this
     * fragment.
     */
    private final Lazy autoManualStackLogic;

    private final Lazy undoRedoViewModel;

    /**
     * Manual-mode paint processor. It stays null until onGlReady has finished building it, and the
     * magnifier callback treats null as "no bitmap".
     */
    private BlackEyeEffectProcessor effectProcessor;

    /**
     * Auto-mode processor, assigned only after it has been set up in onGlReady. Slider and
     * face-selection handlers skip their rendering work while it is null.
     */
    private MultiFaceEffectProcessor<FboEffect> multiFaceProcessor;

    /**
     * Stays null when one face or none was detected, so every use checks for null.
     */
    private MultiFaceSelectLayer multiFaceSelectLayer;

    /**
     * Returned by getTopOffset and replaced by setTopOffset; it starts from the shared default top
     * offset.
     */
    private float strength = StudioLayoutSizes.INSTANCE.getDefaultTopOffset();

    private FragmentStudioAutoManualBinding mViewBinding;

    // Views looked up by id, kept until the view is destroyed.
    private HashMap viewCache;

    /**
     * Only wires up the lazy initializers and a fresh effect here. Neither the undo/redo view
     * model nor the stack logic exists until first read.
     */
    public DarkCircleFragment() {
        final class UndoRedoViewModelInitializer extends Lambda implements Function0 {
            UndoRedoViewModelInitializer() {
                super(0);
            }

            @NonNull
            public final UndoRedoComponent.UndoRedoViewModel createViewModel() {
                ANRTrace.begin(3048);
                final UndoRedoComponent.UndoRedoViewModel viewModel = new ViewModelProvider(DarkCircleFragment.this)
                        .get(UndoRedoComponent.UndoRedoViewModel.class);
                ANRTrace.end(3048);
                return viewModel;
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(3047);
                final UndoRedoComponent.UndoRedoViewModel viewModel = createViewModel();
                ANRTrace.end(3047);
                return viewModel;
            }
        }
        // The view model is scoped to this fragment through ViewModelProvider, so it lives as long
        // as the fragment's ViewModelStore does.
        this.undoRedoViewModel = LazyKt.lazy(new UndoRedoViewModelInitializer());
        final AutoManualEffect autoManualEffect = new AutoManualEffect(SubModuleEnum.DarkCircles);
        autoManualEffect.setForceEffect(false);
        this.effect = autoManualEffect;
        final class AutoManualStackLogicInitializer extends Lambda implements Function0 {
            AutoManualStackLogicInitializer() {
                super(0);
            }

            @NonNull
            public final AutoManualStackLogic createLogic() {
                ANRTrace.begin(3207);
                final AutoManualStackLogic logic = new AutoManualStackLogic(DarkCircleFragment.this.getEffect(), DarkCircleFragment.this);
                ANRTrace.end(3207);
                return logic;
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(3206);
                final AutoManualStackLogic logic = createLogic();
                ANRTrace.end(3206);
                return logic;
            }
        }
        // This is created after this.effect is assigned, but runs lazily, so the effect captured
        // is the current one at first use and not necessarily this initial object.
        this.autoManualStackLogic = LazyKt.lazy(new AutoManualStackLogicInitializer());
        this.setVisible(false);
    }

    private AutoManualStackLogic getAutoManualStackLogic() {
        ANRTrace.begin(29736);
        // Kotlin's lazy runs the initializer once on the first getValue call and returns the
        // cached instance after that.
        final AutoManualStackLogic logic = (AutoManualStackLogic) this.autoManualStackLogic.getValue();
        ANRTrace.end(29736);
        return logic;
    }

    private UndoRedoComponent.UndoRedoViewModel getUndoRedoViewModel() {
        ANRTrace.begin(29731);
        final UndoRedoComponent.UndoRedoViewModel viewModel = (UndoRedoComponent.UndoRedoViewModel) this.undoRedoViewModel.getValue();
        ANRTrace.end(29731);
        return viewModel;
    }

    /**
     * Called when the mode observer reports auto mode. The slider is moved to the stored alpha of
     * the selected face, e.g. 70 after onCreateView's seeding.
     */
    private void resetSlider() {
        ANRTrace.begin(29742);
        this.getAutoManualStackLogic().switchToAutoMode();
        this.mViewBinding.seekBar.setProgress(this.getEffect().getAutoEffectAlphaAt(this.getStudioViewModel().getSelectedIndex()));
        ANRTrace.end(29742);
    }

    /**
     * Hands the stack logic a callback that copies the paint processor's effect bitmap into the
     * magnifier. It passes null while that processor has not been created yet.
     */
    private void onSwitchToManualMode() {
        ANRTrace.begin(29743);
        final class MagnifyBitmapUpdater extends Lambda implements Function0 {
            MagnifyBitmapUpdater() {
                super(0);
            }

            @Override
            public Object invoke() {
                ANRTrace.begin(15319);
                this.updateMagnifyBitmap();
                final Unit unit = Unit.INSTANCE;
                ANRTrace.end(15319);
                return unit;
            }

            public final void updateMagnifyBitmap() {
                ANRTrace.begin(15320);
                final MagnifyComponent magnifyComponent = DarkCircleFragment.this.mViewBinding.magnifyComponent;
                final MaskedEffectProcessor effectProcessor = DarkCircleFragment.this.effectProcessor;
                Bitmap bitmap;
                if (effectProcessor != null) {
                    bitmap = effectProcessor.getEffectBitmap();
                } else {
                    bitmap = null;
                }
                magnifyComponent.setMagnifyBitmap(bitmap);
                ANRTrace.end(15320);
            }
        }
        this.getAutoManualStackLogic().onSwitchToManualMode(new MagnifyBitmapUpdater());
        // The manual-mode tip is shown only the first time.
        if (BeautySettings.getBoolean("KEY_FIRST_MANUAL_TIP_DARK_CIRCLE")) {
            ToastUtils.showShortRes(ResSTRING.t_toast_beauty_dark_circles);
            BeautySettings.setBoolean("KEY_FIRST_MANUAL_TIP_DARK_CIRCLE", false);
        }
        ANRTrace.end(29743);
    }

    /**
     * Logs an analytics event with two entries, the effect's state description and its first
     * non-zero alpha, then confirms the effect. Both values are read before confirmEffect runs.
     */
    @Override
    public void onClickConfirm() {
        ANRTrace.begin(29744);
        final HashMap hashMap = new HashMap(4);
        hashMap.put("\u9ed1\u773c\u5708\u6a21\u5f0f", AutoManualEffect.Companion.describeState(this.getEffect()));
        hashMap.put("\u9ed1\u773c\u5708\u6ed1\u7aff\u503c", AutoManualEffect.Companion.firstNonZeroAlpha(this.getEffect()));
        AnalyticsAgent2.logEventInternal("beaudarkcircleyes", hashMap);
        confirmEffect(this.getEffect(), null, false);
        ANRTrace.end(29744);
    }

    /**
     * The face-select layer starts fully transparent in onCreateView, so it only becomes visible
     * here once the screen's views are shown.
     */
    @Override
    public void showViews() {
        ANRTrace.begin(29745);
        super.showViews();
        if (this.multiFaceSelectLayer != null) {
            final View layerView = this.multiFaceSelectLayer.getLayerView();
            if (layerView != null) {
                layerView.setAlpha(1.0f);
            }
        }
        ANRTrace.end(29745);
    }

    /**
     * Builds both processors in order, posting the loading flag true before and false after the
     * setup.
     */
    @Override
    public void onGlReady() {
        ANRTrace.begin(29739);
        // Loading is posted before any processor is added, so observers run on a later
        // main-thread turn.
        this.getStudioViewModel().getLoadingEvent().postValue(Boolean.TRUE);
        // The render target is sized to the loaded image's bitmap width and height.
        final DarkCircleMultiFaceProcessor darkCircleMultiFaceProcessor = new DarkCircleMultiFaceProcessor(this, new BlackEyeEffect(this.getStudioViewModel().getImageData().getBitmapWidth(), this.getStudioViewModel().getImageData().getBitmapHeight()));
        this.addEffectProcessor(darkCircleMultiFaceProcessor);
        final AutoManualStackLogic autoManualStackLogic = this.getAutoManualStackLogic();
        // The same processor is passed twice: once for the dark circle pass and once as the base
        // multi-face processor.
        final DarkCircleAutoManualEffect autoManualInitState = new DarkCircleAutoManualEffect(darkCircleMultiFaceProcessor, darkCircleMultiFaceProcessor);
        // Seeds the auto binding by running it once on the unmodified source FBO before it is
        // installed as the auto mode.
        autoManualInitState.applyFbo(darkCircleMultiFaceProcessor.getSrcFBOEntity());
        autoManualStackLogic.setAutoManualMode(autoManualInitState);
        // With no face there is no per-face alpha to apply. With faces, the seeded alpha 70
        // becomes an intensity of 70 / 100 = 0.7, and the display FBO is reported as rendered.
        if (!this.hasNoFace()) {
            ((FboEffect) darkCircleMultiFaceProcessor.getRenderProxy()).setIntensity(this.getEffect().getAutoEffectAlphaAt(this.getStudioViewModel().getSelectedIndex()) / 100.0f);
            darkCircleMultiFaceProcessor.onRenderFinished(darkCircleMultiFaceProcessor.getDisFBOEntity());
        }
        this.multiFaceProcessor = darkCircleMultiFaceProcessor;
        final BlackEyeEffectProcessor effectProcessor = new BlackEyeEffectProcessor();
        this.addEffectProcessor(effectProcessor);
        final AutoManualStackLogic stackLogic = this.getAutoManualStackLogic();
        // The manual binding needs paintMaskLayer and the magnifier from the view binding. It
        // therefore relies on onCreateView having already run.
        stackLogic.setManualEffectBinding(new CppPaintAutoManual(effectProcessor, this.paintMaskLayer, this.mViewBinding.magnifyComponent));
        this.effectProcessor = effectProcessor;
        this.getStudioViewModel().getLoadingEvent().postValue(Boolean.FALSE);
        ANRTrace.end(29739);
    }

    /**
     * After the base class frees GL resources, the undo/redo history is cleared, because its
     * entries belong to the processors that were just released.
     */
    @Override
    public void releaseGlResources() {
        ANRTrace.begin(29740);
        super.releaseGlResources();
        this.getUndoRedoViewModel().clearAll();
        ANRTrace.end(29740);
    }

    /**
     * Runs after GL setup, so effectProcessor can be attached to the fragment here. Both observers
     * use the view's lifecycle owner and stop with the view.
     */
    @Override
    public void onGlInitFinished() {
        ANRTrace.begin(29741);
        super.onGlInitFinished();
        final BlackEyeEffectProcessor effectProcessor = this.effectProcessor;
        if (effectProcessor != null) {
            effectProcessor.attachFragment(this);
        }
        this.getViewModel(AutoManualComponent.AutoManualViewModel.class).getManualLiveData().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            // Manual mode enables the paint layer, disables face selection and shows undo/redo.
            // Auto mode does the reverse and resets the slider to the selected face's alpha.
            public final void onManualModeChanged(final Boolean isManual) {
                ANRTrace.begin(10128);
                final BaseLayer paintMaskLayer = DarkCircleFragment.this.paintMaskLayer;
                paintMaskLayer.setLayerEnabled(isManual);
                if (DarkCircleFragment.this.multiFaceSelectLayer != null) {
                    DarkCircleFragment.this.multiFaceSelectLayer.setLayerEnabled(!isManual);
                }
                if (isManual) {
                    DarkCircleFragment.this.onSwitchToManualMode();
                    final UndoRedoComponent undoRedo = DarkCircleFragment.this.mViewBinding.undoRedo;
                    ViewUtils.visible(undoRedo);
                }
                else {
                    DarkCircleFragment.this.resetSlider();
                    final UndoRedoComponent undoRedo2 = DarkCircleFragment.this.mViewBinding.undoRedo;
                    ViewUtils.gone(undoRedo2);
                }
                ANRTrace.end(10128);
            }

            @Override
            public void onChanged(final Boolean isManual) {
                ANRTrace.begin(10127);
                this.onManualModeChanged(isManual);
                ANRTrace.end(10127);
            }
        });
        this.getStudioViewModel().getSelectedFaceEvent().observeWithVersion(this.getViewLifecycleOwner(), new NoStickLiveData.VersionedObserver() {
            @Override
            public void onValue(final Object value) {
                ANRTrace.begin(6589);
                this.onProgressAccepted((Integer) value);
                ANRTrace.end(6589);
            }

            // A null index is ignored. Otherwise the processor switches faces, the slider jumps to
            // that face's stored alpha, and a delayed init action runs on the processor.
            public void onProgressAccepted(@Nullable final Integer n) {
                ANRTrace.begin(6588);
                if (n != null) {
                    n.intValue();
                    final MultiFaceEffectProcessor processor = DarkCircleFragment.this.multiFaceProcessor;
                    if (processor != null) {
                        processor.selectFaceIndex(n);
                    }
                    DarkCircleFragment.this.mViewBinding.seekBar.setProgress(DarkCircleFragment.this.getEffect().getAutoEffectAlphaAt(n));
                    final MultiFaceEffectProcessor currentProcessor = DarkCircleFragment.this.multiFaceProcessor;
                    if (currentProcessor != null) {
                        DarkCircleFragment.this.runAfterDelay(new DarkCircleInitAction(currentProcessor));
                    }
                }
                ANRTrace.end(6588);
            }
        });
        ANRTrace.end(29741);
    }

    /**
     * Returns the current field, which restoreEffect may have swapped.
     */
    @NonNull
    public AutoManualEffect getEffect() {
        ANRTrace.begin(29732);
        final AutoManualEffect effect = this.effect;
        ANRTrace.end(29732);
        return effect;
    }

    /**
     * Returns the same object as getEffect, so the caller shares it rather than a snapshot.
     */
    @Override
    public BaseEffect getEffectResult() {
        ANRTrace.begin(29733);
        final AutoManualEffect effect = this.getEffect();
        ANRTrace.end(29733);
        return effect;
    }

    @Override
    public float getTopOffset() {
        ANRTrace.begin(29729);
        final float strength = this.strength;
        ANRTrace.end(29729);
        return strength;
    }

    /**
     * The cast throws ClassCastException for any BaseEffect that is not an AutoManualEffect.
     */
    @Override
    public void restoreEffect(final BaseEffect baseEffect) {
        ANRTrace.begin(29735);
        this.setEffect((AutoManualEffect) baseEffect);
        ANRTrace.end(29735);
    }

    public void setEffect(@NonNull final AutoManualEffect effect) {
        ANRTrace.begin(29734);
        this.effect = effect;
        ANRTrace.end(29734);
    }

    @Override
    public void setTopOffset(final float strength) {
        ANRTrace.begin(29730);
        this.strength = strength;
        ANRTrace.end(29730);
    }

    /**
     * The paint layer is added first and always. Its result callback receives this fragment, whose
     * static accessors expose the processor, stack logic and binding.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        ANRTrace.begin(29737);
        final PaintMaskLayer paintMaskLayer = new PaintMaskLayer(this.mActivity);
        addLayer(paintMaskLayer, -1);
        paintMaskLayer.setResultCallback(new DarkCircleMaskCallback(this));
        this.paintMaskLayer = paintMaskLayer;
        // Face selection is only offered when more than one face was detected.
        if (this.getStudioViewModel().getFaceData().getFaceInfo().getFaceCount() > 1) {
            final MultiFaceSelectLayer layer = new MultiFaceSelectLayer(this.mActivity);
            addLayer(layer, -1);
            layer.getLayerView().setAlpha(0.0f);
            this.multiFaceSelectLayer = layer;
        }
        this.mViewBinding = FragmentStudioAutoManualBinding.inflate(layoutInflater);
        this.mViewBinding.setFragment(this);
        // Seeds only the selected face with alpha 70. Other faces keep whatever
        // getAutoEffectAlphaAt returns for them until the slider writes a value on release.
        if (!this.hasNoFace()) {
            this.getEffect().putAutoEffectAlpha(70, this.getStudioViewModel().getSelectedIndex());
        }
        final FragmentStudioAutoManualBinding mViewBinding = this.mViewBinding;
        final View root = mViewBinding.getRoot();
        ANRTrace.end(29737);
        return root;
    }

    /**
     * Drops cached views so findViewCached does not return views of a destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        ANRTrace.begin(29761);
        super.onDestroyView();
        this.clearViewCache();
        ANRTrace.end(29761);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle bundle) {
        ANRTrace.begin(29738);
        super.onViewCreated(view, bundle);
        // Called for its side effect: the lazy undo/redo view model is created now rather than on
        // first use.
        this.getUndoRedoViewModel();
        final ContrastComponent contrastComponent = this.mViewBinding.contrast;
        this.addAnimatedView(contrastComponent);
        final PreviewComponent previewComponent = this.mViewBinding.preview;
        this.addAnimatedView(previewComponent);
        final AutoManualComponent autoManualComponent = this.mViewBinding.autoManual;
        this.addAnimatedView(autoManualComponent);
        final UndoRedoComponent undoRedoComponent = this.mViewBinding.undoRedo;
        this.addAnimatedView(undoRedoComponent);
        final PaintEraserComponent paintEraserComponent = this.mViewBinding.paintEraserComponent;
        paintEraserComponent.setIconsVisible(true);
        paintEraserComponent.setPaintParams(30, DeviceUtils.dpToPx(6.0f), DeviceUtils.dpToPx(13.0f));
        // With no face, the component is forced into manual mode, matching the skipped auto
        // seeding in onCreateView and onGlReady.
        this.mViewBinding.autoManual.setForceManualMode(this.hasNoFace());
        this.mViewBinding.seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onTouchDown(final int progress, final float percent) {
                ANRTrace.begin(10311);
                XSeekBar.ProgressListener.ListenerDefaults.onTouchDownDefault(this, progress, percent);
                ANRTrace.end(10311);
            }

            // Only user drags change the render. Programmatic setProgress calls arrive with
            // fromUser false and leave the intensity alone. A drag to 45 sets intensity 0.45 and
            // requests a redraw with the call's default arguments, without storing the value yet.
            @Override
            public void onProgressChanging(final int progress, final float percent, final boolean fromUser) {
                ANRTrace.begin(10309);
                if (fromUser) {
                    final RenderProxyProcessor processor = DarkCircleFragment.this.multiFaceProcessor;
                    if (processor != null) {
                        final FboEffect fboEffect = (FboEffect) processor.getRenderProxy();
                        if (fboEffect != null) {
                            fboEffect.setIntensity(progress / 100.0f);
                        }
                    }
                    final MultiFaceEffectProcessor currentProcessor = DarkCircleFragment.this.multiFaceProcessor;
                    if (currentProcessor != null) {
                        BaseEffectProcessor.requestRender$default(currentProcessor, false, null, 3, null);
                    }
                }
                ANRTrace.end(10309);
            }

            @Override
            public void onProgressChanged(final int progress, final float percent, final boolean fromUser) {
                ANRTrace.begin(10312);
                XSeekBar.ProgressListener.ListenerDefaults.onProgressChangedDefault(this, progress, percent, fromUser);
                ANRTrace.end(10312);
            }

            // The value is committed only on release, as the alpha of the processor's current face
            // index. Before onGlReady the processor is null and nothing is stored.
            @Override
            public void onTouchRelease(final int progress, final float percent, final boolean fromUser) {
                ANRTrace.begin(10310);
                final MultiFaceEffectProcessor processor = DarkCircleFragment.this.multiFaceProcessor;
                if (processor != null) {
                    DarkCircleFragment.this.getEffect().putAutoEffectAlpha(progress, processor.getFaceIndex());
                }
                ANRTrace.end(10310);
            }
        });
        ANRTrace.end(29738);
    }

    @Override
    public void clearViewCache() {
        ANRTrace.begin(29760);
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
        ANRTrace.end(29760);
    }

    /**
     * The cache map is created on first use. A miss searches the fragment's root view and stores
     * the result, even a null one, so a missing id is searched again next time. Before the view
     * exists it returns null and caches nothing.
     */
    @Override
    public View findViewCached(final int id) {
        ANRTrace.begin(29759);
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            final View root = this.getView();
            if (root == null) {
                ANRTrace.end(29759);
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        ANRTrace.end(29759);
        return view;
    }

    // Read by the mask action, which paints or erases outside the fragment.

    static MaskedEffectProcessor getEffectProcessor(DarkCircleFragment fragment) {
        return fragment.effectProcessor;
    }

    /**
     * Goes through the lazy getter, so the first caller creates the stack logic.
     */
    static AutoManualStackLogic getStackLogic(DarkCircleFragment fragment) {
        return fragment.getAutoManualStackLogic();
    }

    /**
     * Null until onCreateView has inflated the binding.
     */
    static FragmentStudioAutoManualBinding getViewBinding(DarkCircleFragment fragment) {
        return fragment.mViewBinding;
    }
}
