/*
 * Runs the skin smoothing sub-module, which keeps one AutoManualEffect holding the stored auto
 * strength. It joins a soft-focus GL processor for auto mode with a paint processor and mask layer
 * for manual brushing. onCreateView builds the mask layer and view binding. onGlReady then creates
 * both processors and hands them, with that layer, to the lazily built stack logic, so it relies
 * on the view already existing. onPostEnter attaches the mode observer and slider listener that
 * drive rendering, and onClickConfirm logs the final state and commits the effect.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;
import android.opengl.EGLContext;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.databinding.FragmentStudioAutoManualBinding;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.FaceDetectCache;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effectrender.SoftFocusEffect;
import com.elrovio.studio.function.automanual.AutoManualStackLogic;
import com.elrovio.studio.function.automanual.BaseEffectAutoManual;
import com.elrovio.studio.function.automanual.GlPaintAutoManual;
import com.elrovio.studio.layer.PaintMaskLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.PaintEffectProcessor;
import com.elrovio.studio.processor.RenderProxyProcessor;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResSTRING;

import app.settings.BeautySettings;
import app.toast.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;
import java.util.Map;

/**
 * 磨皮模块
 */
public final class SmoothFragment extends BaseSubFragment {

    /**
     * Lazily fetched ViewModel scoped to this fragment; onViewCreated touches it early so it is
     * created while the fragment is attached.
     */
    private final Lazy undoRedoViewModel = LazyKt.lazy(new Function0<UndoRedoComponent.UndoRedoViewModel>() {
        @NonNull
        @Override
        public UndoRedoComponent.UndoRedoViewModel invoke() {
            return new ViewModelProvider(SmoothFragment.this).get(UndoRedoComponent.UndoRedoViewModel.class);
        }
    });
    @NonNull
    private AutoManualEffect effect;
    private RenderProxyProcessor<SoftFocusEffect> effectProcessor;
    private FragmentStudioAutoManualBinding mViewBinding;
    private PaintMaskLayer paintMaskLayer;
    private PaintEffectProcessor viewPortProcessor;

    /**
     * Built on first access, receiving the effect current at that moment together with this
     * fragment.
     */
    private final Lazy<AutoManualStackLogic> autoManualStackLogic = LazyKt.lazy(new Function0<AutoManualStackLogic>() {
        @NonNull
        @Override
        public AutoManualStackLogic invoke() {
            return new AutoManualStackLogic(getEffect(), SmoothFragment.this);
        }
    });

    /**
     * Defaults to the shared item height until setTopOffset replaces it.
     */
    private float topOffset = StudioLayoutSizes.INSTANCE.getItemHeight();

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Soft-focus configuration used only for manual brush rendering in processFbos; the auto-light
     * path below configures the auto processor built in onGlReady.
     */
    @NonNull
    public static final String HAND_CONFIG_PATH = "rt_effect_config/configuration_smooth_2_0_hand.plist";
    @NonNull
    public static final String AUTO_LIGHT_CONFIG_PATH =
            "rt_effect_config/configuration_smooth_2_0_auto_light.plist";
    public static final Companion Companion = new Companion();


    /**
     * The effect starts with forcing off, and the fragment stays hidden until it is entered.
     */
    public SmoothFragment() {
        super();
        AutoManualEffect autoManualEffect = new AutoManualEffect(SubModuleEnum.Smooth);
        autoManualEffect.setForceEffect(false);
        effect = autoManualEffect;
        setVisible(false);
    }

    private AutoManualStackLogic getAutoManualStackLogic() {
        return this.autoManualStackLogic.getValue();
    }

    private UndoRedoComponent.UndoRedoViewModel getUndoRedoViewModel() {
        return (UndoRedoComponent.UndoRedoViewModel) undoRedoViewModel.getValue();
    }

    /**
     * Going back to auto mode switches the stack logic first, then shows the stored auto alpha
     * again, so a deep link strength of 50 reappears as 50 on the slider.
     */
    private void resetStrengthSlider() {
        getAutoManualStackLogic().switchToAutoMode();
        mViewBinding.seekBar.setProgress(getEffect().getAutoEffectAlphaAt());
    }

    /**
     * The boolean from onSwitchToManualMode decides whether the eraser panel is shown or hidden;
     * the smoothing hint toast appears once, after which the persisted flag suppresses it.
     */
    private void updateAutoManualButtons() {
        if (getAutoManualStackLogic().onSwitchToManualMode(null)) {
            mViewBinding.paintEraserComponent.show();
        } else if (mViewBinding.paintEraserComponent.isShown()) {
            mViewBinding.paintEraserComponent.hide();
        }

        if (!BeautySettings.isSmoothHandTip()) {
            ToastUtils.showShortRes(ResSTRING.smooth_tip);
            BeautySettings.setSmoothHandTip(true);
        }
    }

    /**
     * Called once GL is usable: it announces readiness, builds the auto processor and the paint
     * processor, binds both to the stack logic, and creates the magnifier texture over the effect
     * FBO.
     */
    @Override
    public void onGlReady() {
        getStudioViewModel().getGlReadyEvent().postValue(true);
        RenderProxyProcessor<SoftFocusEffect> processor = new RenderProxyProcessor<>(new SoftFocusEffect(AUTO_LIGHT_CONFIG_PATH));
        addEffectProcessor(processor);
        // A hair mask is created only when the cached detection data has none, by uploading the
        // current image bitmap as a texture.
        if (processor.getDetectData().getHairMask() == null) {
            FaceDetectCache faceDetectCache = processor.getDetectData();
            FrameProcessor hairProcessor = new FrameProcessor();
            hairProcessor.loadBitmap(getStudioViewModel().getImageData().getBitmap());
            hairProcessor.uploadBitmapToTexture();
            faceDetectCache.setHairMask(hairProcessor);
        }
        // Only with a face is the stored 0–100 alpha turned into a 0–1 strength (50 becomes 0.5)
        // and the rendered FBO reported as finished.
        if (!hasNoFace()) {
            ((SoftFocusEffect) processor.getRenderProxy()).setStrength(getEffect().getAutoEffectAlphaAt() / 100f);
            processor.onRenderFinished(processor.getDisFBOEntity());
        }
        getAutoManualStackLogic().setAutoManualMode(new BaseEffectAutoManual(processor));
        effectProcessor = processor;
        PaintEffectProcessor paintProcessor = new PaintEffectProcessor(
                getStudioViewModel().getLayerContainer().getViewPortWidth(),
                getStudioViewModel().getLayerContainer().getViewPortHeight());
        addEffectProcessor(paintProcessor);

        // In manual mode each frame is rendered through the auto processor's proxy with the hand
        // configuration at full strength 1, writing into maxEffectFBOEntity.
        getAutoManualStackLogic().setManualEffectBinding(new GlPaintAutoManual(paintProcessor, paintMaskLayer) {
            @Override
            public void processFbos(@NonNull FboEntity srcFBOEntity, @NonNull FboEntity maxEffectFBOEntity) {
                SoftFocusEffect hand = new SoftFocusEffect(HAND_CONFIG_PATH);

                if (effectProcessor != null) {
                    effectProcessor.renderWithProxy(srcFBOEntity, maxEffectFBOEntity, hand, true, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            hand.setStrength(1f);
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        });
        viewPortProcessor = paintProcessor;

        EGLContext shareContext = getStudioViewModel().getEditEngine().getGlEditor().getShareContext();
        FboEntity effectFbo = getEffectFbo();
        // The magnifier cannot be built without the effect FBO, so its absence fails here at once.
        if (effectFbo == null) {
            throw new NullPointerException();
        }
        mViewBinding.magnifyComponent.createMagnifyTextureView(shareContext, effectFbo);
    }

    /**
     * Undo history is cleared only while the fragment is attached, because ViewModelProvider
     * refuses to give ViewModels to a detached fragment.
     */
    @Override
    public void releaseGlResources() {
        super.releaseGlResources();
        if (isAdded()) {
            getUndoRedoViewModel().clearAll();
        }
    }

    @Override
    public void onPostEnter() {
        super.onPostEnter();
        // The paint processor exists only after onGlReady, so it observes the ViewModels only if
        // GL setup has already run.
        PaintEffectProcessor paintProcessor = viewPortProcessor;
        if (paintProcessor != null) {
            paintProcessor.observeViewModels(this);
        }


        // The mask layer and its brush are switched on and off together; manual mode shows
        // undo/redo, while auto mode hides it and restores the slider.
        getViewModel(AutoManualComponent.AutoManualViewModel.class).getManualLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isManual) {
                paintMaskLayer.setLayerEnabled(isManual);
                paintMaskLayer.setBrushEnabled(isManual);
                if (isManual) {
                    updateAutoManualButtons();
                    ViewUtils.visible(mViewBinding.undoRedo);
                } else {
                    resetStrengthSlider();
                    ViewUtils.gone(mViewBinding.undoRedo);
                }
            }
        });

        mViewBinding.seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onTouchDown(int index, float v) {
                XSeekBar.ProgressListener.DefaultImpls.onTouchDown(this, index, v);
            }

            @Override
            public void onProgressChanged(int index, float v, boolean fromUser) {
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, index, v, fromUser);
            }

            // The preview strength changes live only for user drags, as slider index divided by
            // 100 (30 gives 0.3), followed by a render request.
            @Override
            public void onProgressChanging(int index, float v, boolean fromUser) {
                if (fromUser && effectProcessor != null) {
                    effectProcessor.getRenderProxy().setStrength(index / 100f);
                    BaseEffectProcessor.requestRender(effectProcessor, false, null, 3, null);
                }
            }

            // Only on release is the index saved as the auto alpha, so resets and confirm read the
            // last released value rather than every drag step.
            @Override
            public void onTouchRelease(int index, float v, boolean fromUser) {
                getEffect().putAutoEffectAlpha(index);
            }
        });
    }


    @NonNull
    public AutoManualEffect getEffect() {
        return effect;
    }

    public void setEffect(@NonNull AutoManualEffect autoManualEffect) {
        this.effect = autoManualEffect;
    }

    @Override
    public BaseEffect getEffectResult() {
        return getEffect();
    }

    @Override
    public void onRouterEntity(@NonNull RouterEntity routerEntity) {
        // Writes the progress truncated to an int under the same "strength" key that onCreateView
        // reads from a deep link.
        routerEntity.addParameter("strength", String.valueOf((int) mViewBinding.seekBar.getProgress()));
    }

    /**
     * The restored effect must be an AutoManualEffect; any other subtype fails the cast.
     */
    @Override
    public void restoreEffect(BaseEffect effect) {
        setEffect((AutoManualEffect) effect);
    }

    @Override
    public float getTopOffset() {
        return topOffset;
    }

    @Override
    public void setTopOffset(float topOffset) {
        this.topOffset = topOffset;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layer starts with its brush off; the observer in onPostEnter enables it when manual
        // mode turns on.
        PaintMaskLayer paintlayer = new PaintMaskLayer(mActivity);
        paintlayer.setBrushEnabled(false);
        addLayer(paintlayer, -1);
        // Each mask result is passed on to the stack logic as a manual confirmation carrying the
        // layer's boolean flag.
        paintlayer.setResultCallback(new Function2<Boolean, Bitmap, Unit>() {
            @Override
            public Unit invoke(Boolean autoManual, Bitmap bitmap) {
                getAutoManualStackLogic().onManualEffectConfirm(autoManual, false);
                return Unit.INSTANCE;
            }
        });
        paintMaskLayer = paintlayer;
        mViewBinding = FragmentStudioAutoManualBinding.fromInflater(inflater);
        mViewBinding.setFragment(this);

        // With a face, the initial auto alpha comes from the deep link "strength" parameter, or 50
        // when there is no link or no parameter.
        if (!hasNoFace()) {
            RouterEntity entity = getDeepLinkEntity();
            int strengthValue = entity != null ? entity.getParameterInt("strength", 50) : 50;
            getEffect().putAutoEffectAlpha(strengthValue);
        }
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forces the lazy ViewModel to be created now, while the fragment is attached.
        getUndoRedoViewModel();
        addAnimatedView(mViewBinding.contrast);
        addAnimatedView(mViewBinding.preview);
        addAnimatedView(mViewBinding.autoManual);
        addAnimatedView(mViewBinding.undoRedo);
        // The brush sizes scale with screen width, 1.5% and 6%; on a 1080 px screen that is 16.2
        // and 64.8.
        mViewBinding.paintEraserComponent.setPaintParams(50, DeviceUtils.getScreenWidth() * 0.015f, DeviceUtils.getScreenWidth() * 0.06f);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Caches view lookups by view id for findViewCached and is emptied when the view is destroyed.
     */
    private HashMap _$_findViewCache;

    @Override
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Looks the view up in the cache first and, on a miss, searches the fragment view and stores
     * the result; it returns null when the fragment has no view, and null lookups are retried on
     * each call.
     */
    @Override
    public View findViewCached(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View vi = (View) _$_findViewCache.get(i);
        if (vi == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            vi = view.findViewById(i);
            _$_findViewCache.put(i, vi);
        }
        return vi;
    }

    /**
     * Before committing, logs the smoothing mode and the first non-zero alpha from the effect's
     * formatter under one analytics event.
     */
    @Override
    public void onClickConfirm() {
        Map<String, String> map = new HashMap<>(4);
        AutoManualEffect.AutoManualFormatter formatter = AutoManualEffect.Companion;
        map.put("磨皮模式", formatter.describeState(getEffect()));
        map.put("磨皮滑竿值", formatter.firstNonZeroAlpha(getEffect()));
        AnalyticsAgent2.logEventInternal("beausmoothyes", map);
        confirmEffect(getEffect(), null, false);
    }
}
