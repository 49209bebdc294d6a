/*
 * Runs the eye-enlarge step of the photo studio, where each face gets a strength on a 0–100 scale.
 * The strengths live in an AutoManualEffect. The AR face render callback, the seek bar, face
 * selection and the confirm analytics all read it, and it is returned as the step's result.
 * onCreateView adds the layers and seeds the selected face with the default. onViewCreated wires
 * the seek bar to the live preview, and onGlReady later builds the render processors. onPostEnter
 * then observes the auto/manual switch and face selection. Fields set in onGlReady stay null until
 * it runs, so the view callbacks check them before use.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.settings.BeautySettings;
import app.core.context.AppContext;
import app.toast.ToastUtils;

import com.elrovio.beautyfilter.NoStickLiveData;
import com.elrovio.beautyplus.databinding.FragmentStudioAutoManualBinding;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.newrender.renderproxy.ar.FaceLiftRenderProxy;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.component.AutoManualComponent;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.function.automanual.AutoManualStackLogic;
import com.elrovio.studio.function.automanual.CppPaintAutoManual;
import com.elrovio.studio.function.automanual.MultiFaceAutoManual;
import com.elrovio.studio.layer.EyeEnlargeLayer;
import com.elrovio.studio.layer.EyeEnlargeLayer.EyeListener;
import com.elrovio.studio.layer.MultiFaceSelectLayer;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.EyeEnlargeEffectProcessor;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.elrovio.studio.processor.RenderProxyProcessor;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.XSeekBar;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResSTRING;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.Map;

public final class EyeEnlargeFragment extends BaseSubFragment {

    /** 眼睛放大默认进度. */
    public static final int DEFAULT_PROGRESS = 50;

    /**
     * Holds no members; it is built through the constructor that takes a marker argument.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Assigned in onCreateView; every method that touches views through it assumes the view has
     * been created.
     */
    private FragmentStudioAutoManualBinding mViewBinding;

    /**
     * Backs getTopOffset and setTopOffset; it starts at the item height from StudioLayoutSizes.
     */
    private float intensity = StudioLayoutSizes.INSTANCE.getItemHeight();

    /**
     * Stays null until onGlReady has finished its setup, so onPostEnter and the magnifier callback
     * test it before use.
     */
    @Nullable
    private EyeEnlargeEffectProcessor autoProcessor;

    /**
     * Created on first access and scoped to this fragment; onCreateView touches it so it exists
     * before any undo/redo view uses it.
     */
    private final Lazy undoRedoViewModel = LazyKt.lazy(new Function0<UndoRedoComponent.UndoRedoViewModel>() {
        @NonNull
        @Override
        public UndoRedoComponent.UndoRedoViewModel invoke() {
            return new ViewModelProvider(EyeEnlargeFragment.this).get(UndoRedoComponent.UndoRedoViewModel.class);
        }
    });

    /**
     * Per-face auto strengths. restoreEffect can swap the instance, but the lazy stack logic keeps
     * whichever instance getSubEffect returned when the logic was first used.
     */
    @NonNull
    private AutoManualEffect subEffect = new AutoManualEffect(SubModuleEnum.EyeEnlarge);

    /**
     * Created only when the photo has more than one face, so it stays null otherwise and each use
     * checks it.
     */
    private MultiFaceSelectLayer multiFaceSelectLayer;
    private EyeEnlargeLayer eyeEnlargeLayer;
    /**
     * Multi-face render processor from onGlReady; seek bar drags and face selection skip it while
     * it is still null.
     */
    private MultiFaceEffectProcessor<ARKernelRenderProxy> processor;

    private final Lazy autoManualStackLogic = LazyKt.lazy(new Function0<AutoManualStackLogic>() {
        @Override
        public AutoManualStackLogic invoke() {
            return new AutoManualStackLogic(getSubEffect(), EyeEnlargeFragment.this);
        }
    });

    public EyeEnlargeFragment() {
        setVisible(false);
    }

    private AutoManualStackLogic getAutoManualStackLogic() {
        return (AutoManualStackLogic) autoManualStackLogic.getValue();
    }

    private UndoRedoComponent.UndoRedoViewModel getUndoRedoViewModel() {
        return (UndoRedoComponent.UndoRedoViewModel) undoRedoViewModel.getValue();
    }

    /**
     * Puts the stack logic back into auto mode and moves the bar to the selected face's stored
     * strength, so the bar matches the preview after leaving manual mode.
     */
    private void resetAutoProgress() {
        getAutoManualStackLogic().switchToAutoMode();
        mViewBinding.seekBar.setProgress(getSubEffect().getAutoEffectAlphaAt(getStudioViewModel().getSelectedIndex()));
    }

    /**
     * The callback runs when the stack logic switches to manual; the magnifier gets the auto
     * processor's effect bitmap, or null if setup has not finished.
     */
    private void enterManualMode() {
        getAutoManualStackLogic().onSwitchToManualMode(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                updateMagnifyBitmap();
                return Unit.INSTANCE;
            }

            private void updateMagnifyBitmap() {
                Bitmap bitmap = null;
                if (autoProcessor != null) {
                    bitmap = autoProcessor.getEffectBitmap();
                }
                mViewBinding.magnifyComponent.setMagnifyBitmap(bitmap);
            }
        });

        // The flag reads true until it is first cleared, so the tip toast appears only once across
        // sessions.
        if (BeautySettings.isFlagEnabledByDefaultTrue("KEY_FIRST_MANUAL_TIP_ENLARGE")) {
            ToastUtils.showShortRes(ResSTRING.t_toast_beauty_eyes_enlarge);
            BeautySettings.setFlag("KEY_FIRST_MANUAL_TIP_ENLARGE", false);
        }
    }

    @Override
    public void showViews() {
        super.showViews();
        // The layer was created with alpha 0 in onCreateView and becomes visible only here.
        if (multiFaceSelectLayer != null) {
            View layerView = multiFaceSelectLayer.getLayerView();
            if (layerView != null) {
                layerView.setAlpha(1.0f);
            }
        }
    }

    @Override
    public void onClickConfirm() {
        // Tags record the effect's mode description and its first non-zero strength; attribution
        // events follow, then the effect is confirmed.
        Map<String, String> tagMap = new HashMap<>(4);
        AutoManualEffect.AutoManualFormatter companion = AutoManualEffect.Companion;
        tagMap.put("眼睛放大模式", companion.describeState(getSubEffect()));
        tagMap.put("眼睛放大滑竿值", companion.firstNonZeroAlpha(getSubEffect()));
        AnalyticsAgent2.logEventInternal("beauenlargeyes", tagMap);
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "part_beauty");
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "Sub_related_event");

        confirmEffect(getSubEffect(), null, false);
    }

    @Override
    public void onGlReady() {
        // Loading shows for the whole setup and is cleared by the matching post at the end of this
        // method.
        getStudioViewModel().getLoadingEvent().postValue(true);

        ARKernelRenderProxy arRenderProxy = new ARKernelRenderProxy().addModule(new FaceLiftRenderProxy());

        // Per-face render hook: it reads that face's stored strength and scales it to 0–1; a
        // stored 70 sets mapped param 2 to 0.7.
        MultiFaceEffectProcessor<ARKernelRenderProxy> faceProcessor = new MultiFaceEffectProcessor<ARKernelRenderProxy>(arRenderProxy) {
            @Override
            public void applyFaceToRender(@NonNull ARKernelRenderProxy renderProxy, int index, @NonNull FboEntity lastEffectFBOEntity) {
                FaceLiftRenderProxy previewModule = renderProxy.getPreviewModule();
                int positiveValue = getSubEffect().getAutoEffectAlphaAt(index);
                previewModule.setMappedParam(2, positiveValue / 100.0f);
            }
        };
        addEffectProcessor(faceProcessor);

        // The material parameters are registered through an apply request, and finish() must
        // complete before the preview module is primed below.
        faceProcessor.getRenderProxy().setRenderThread(null);
        ARKernelRenderProxy.MakeupApplyRequest applyRequest = faceProcessor.getRenderProxy().newApplyRequest();
        HashMap params = new HashMap<>(4);
        params.put(12, ArMaterialUtils.createEyeEnlargeParam());
        applyRequest.setParams(params).finish();

        // With no face there is nothing to prime, so the first render pass on the display FBO
        // happens only when a face exists.
        if (!hasNoFace()) {
            faceProcessor.getRenderProxy().getPreviewModule().setMappedParam(2, getSubEffect().getAutoEffectAlphaAt(getStudioViewModel().getSelectedIndex()) / 100.0f);
            faceProcessor.onRenderFinished(faceProcessor.getDisFBOEntity());
        }

        // Auto mode drives the face processor; manual mode paints over the auto processor through
        // the magnifier component.
        getAutoManualStackLogic().setAutoManualMode(new MultiFaceAutoManual(faceProcessor));
        processor = faceProcessor;

        EyeEnlargeEffectProcessor autoProcessor = new EyeEnlargeEffectProcessor();
        addEffectProcessor(autoProcessor);

        AutoManualStackLogic autoManualStackLogic = getAutoManualStackLogic();
        autoManualStackLogic.setManualEffectBinding(new CppPaintAutoManual(autoProcessor, null, mViewBinding.magnifyComponent, 2, null));

        // The field is set once setup is done, just before loading ends. Until then onPostEnter and
        // the magnifier callback see null and skip the auto processor.
        this.autoProcessor = autoProcessor;

        getStudioViewModel().getLoadingEvent().postValue(false);
    }

    @Override
    public void releaseGlResources() {
        super.releaseGlResources();
        // The undo/redo history is cleared only while the fragment is still added.
        if (isAdded()) {
            getUndoRedoViewModel().clearAll();
        }
    }

    @NonNull
    public AutoManualEffect getSubEffect() {
        return subEffect;
    }

    @Override
    public void onPostEnter() {
        super.onPostEnter();

        // Before onGlReady has run the processor is null and is not attached here.
        if (autoProcessor != null) {
            autoProcessor.attachFragment(this);
        }

        AutoManualComponent.AutoManualViewModel autoManualViewModel =
                (AutoManualComponent.AutoManualViewModel) getViewModel(AutoManualComponent.AutoManualViewModel.class);
        // Manual mode enables the eye layer and undo/redo and disables face picking; auto mode
        // reverses this and restores the bar.
        autoManualViewModel.getManualLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isManual) {
                // Assigned in onCreateView, so it is non-null once the view lifecycle owner
                // exists.
                eyeEnlargeLayer.setLayerEnabled(isManual);

                if (multiFaceSelectLayer != null) {
                    multiFaceSelectLayer.setLayerEnabled(!isManual);
                }

                if (isManual) {
                    enterManualMode();
                    UndoRedoComponent undoRedoComponent = mViewBinding.undoRedo;
                    ViewUtils.visible(undoRedoComponent);
                } else {
                    resetAutoProgress();
                    UndoRedoComponent undoRedoComponent = mViewBinding.undoRedo;
                    ViewUtils.gone(undoRedoComponent);
                }
            }
        });

        NoStickLiveData effectLiveData = getStudioViewModel().getSelectedFaceEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // A new face index selects that face for rendering and syncs the bar; if face 1 has 30
        // stored, the bar jumps to 30. A null value is ignored.
        effectLiveData.observeWithVersion(viewLifecycleOwner, new NoStickLiveData.VersionedObserver() {
            @Override
            public void onValue(Object value) {
                applyProgress((Integer) value);
            }

            private void applyProgress(@Nullable Integer integer) {
                if (integer != null) {
                    final int faceIndex = integer;
                    if (processor != null) {
                        processor.selectFaceIndex(faceIndex);
                    }

                    // 设置进度条
                    mViewBinding.seekBar.setProgress(getSubEffect().getAutoEffectAlphaAt(faceIndex));
                }
            }
        });
    }

    @Nullable
    public final EyeEnlargeEffectProcessor getAutoProcessor() {
        return autoProcessor;
    }

    public void setSubEffect(@NonNull AutoManualEffect autoManualEffect) {
        this.subEffect = autoManualEffect;
    }

    public final void setAutoProcessor(@Nullable EyeEnlargeEffectProcessor eyeEnlargeEffectProcessor) {
        this.autoProcessor = eyeEnlargeEffectProcessor;
    }

    @Override
    public BaseEffect getEffectResult() {
        return getSubEffect();
    }

    /**
     * The cast means only an AutoManualEffect may be passed back in.
     */
    @Override
    public void restoreEffect(BaseEffect effect) {
        setSubEffect((AutoManualEffect) effect);
    }

    @Override
    public float getTopOffset() {
        return intensity;
    }

    @Override
    public void setTopOffset(float v) {
        intensity = v;
    }

    // region View相关

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The eye layer is added first; pressing on an eye fades out the top controls, and lifting
        // the finger brings them back.
        final EyeEnlargeLayer eyeEnlargeLayer = new EyeEnlargeLayer(mActivity);
        addSubLayer(eyeEnlargeLayer, -1);
        eyeEnlargeLayer.setEyeListener(new EyeListener() {
            @Override
            public void onEyeDown() {}

            @Override
            public void onEyeUp() {
                // The finger-up callback can arrive after the view is gone, so the check keeps the
                // binding from being used then.
                if (getView() != null) {
                    showTopMargin();
                }
            }

            @Override
            public void onEyeLongDown() {
                hideTopMargin();
            }

            @Override
            public void onEyeLongUp() {}
        });
        this.eyeEnlargeLayer = eyeEnlargeLayer;

        // Face picking is only offered when the photo holds more than one face.
        if (getStudioViewModel().getFaceData().getFaceInfo().getFaceCount() > 1) {
            final MultiFaceSelectLayer multiFaceSelectLayer = new MultiFaceSelectLayer(mActivity);
            addSubLayer(multiFaceSelectLayer, -1);
            multiFaceSelectLayer.getLayerView().setAlpha(0);
            this.multiFaceSelectLayer = multiFaceSelectLayer;
        }

        // Inflated without a parent; the root is returned at the end and attached by the fragment
        // machinery.
        mViewBinding = FragmentStudioAutoManualBinding.inflate(inflater);
        mViewBinding.setFragment(this);

        getUndoRedoViewModel();

        addAnimatedView(mViewBinding.contrast);
        addAnimatedView(mViewBinding.preview);
        addAnimatedView(mViewBinding.autoManual);
        addAnimatedView(mViewBinding.undoRedo);

        // Without a face there is no index to seed, so the effect starts empty.
        if (!hasNoFace()) {
            getSubEffect().putAutoEffectAlpha(DEFAULT_PROGRESS, getStudioViewModel().getSelectedIndex());
        }

        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mViewBinding.paintEraserComponent.setPaintParams(30, DeviceUtils.dpToPx(10f), DeviceUtils.dpToPx(30f));
        mViewBinding.paintEraserComponent.setIconsVisible(true);
        // With no face, auto mode has nothing to act on, so the toggle is forced into manual.
        mViewBinding.autoManual.setForceManualMode(hasNoFace());
        mViewBinding.magnifyComponent.setShowOnStartEvent(true);
        mViewBinding.seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onTouchDown(int progress, float percentile) {
                XSeekBar.ProgressListener.DefaultImpls.onTouchDown(this, progress, percentile);
            }

            @Override
            public void onProgressChanged(int progress, float percentile, boolean isUser) {
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, progress, percentile, isUser);
            }

            // Only user drags reach the preview: progress 80 sets mapped param 2 to 0.8 and asks
            // for a re-render, but nothing is stored until release.
            @Override
            public void onProgressChanging(int progress, float percentile, boolean isUser) {
                if (!isUser) return;

                RenderProxyProcessor effectProcessor = EyeEnlargeFragment.this.processor;
                if (effectProcessor != null) {
                    ARKernelRenderProxy renderProxy = (ARKernelRenderProxy) effectProcessor.getRenderProxy();
                    if (renderProxy != null) {
                        FaceLiftRenderProxy previewModule = renderProxy.getPreviewModule();
                        if (previewModule != null) {
                            previewModule.setMappedParam(2, progress / 100.0f);
                        }
                    }
                }

                if (EyeEnlargeFragment.this.processor != null) {
                    BaseEffectProcessor.requestRender(EyeEnlargeFragment.this.processor, false, null, 3, null);
                }
            }

            // Commits the released value under the processor's current face index; before
            // onGlReady sets processor, the value is dropped.
            @Override
            public void onTouchRelease(int i, float v, boolean b) {
                if (EyeEnlargeFragment.this.processor != null) {
                    getSubEffect().putAutoEffectAlpha(i, EyeEnlargeFragment.this.processor.getFaceIndex());
                }
            }
        });
    }

    // endregion

    // region generated findViewById

    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap _$_findViewCache = this.viewCache;
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Lookups are cached by id; with no view it returns null, and onDestroyView empties the cache
     * so views from an old hierarchy are not returned.
     */
    @Override
    public View findViewCached(int view) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View _view = (View) viewCache.get(view);
        if (_view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            _view = view2.findViewById(view);
            viewCache.put(view, _view);
        }
        return _view;

    }

    // endregion

    /** The top controls fade back in once the finger leaves the picture. */
    private void showTopMargin() {
        mViewBinding.topLayout.animate().alpha(1f).start();
    }

    /** While the finger drags over the picture the top controls fade out, so they don't cover the eye. */
    private void hideTopMargin() {
        mViewBinding.topLayout.animate().alpha(0f).start();
    }

    /**
     * Static accessor that lets other classes in this package reach the private stack logic.
     */
    static AutoManualStackLogic getAutoManualLogic(EyeEnlargeFragment fragment) {
        return fragment.getAutoManualStackLogic();
    }

    /**
     * Static accessor that exposes the binding; it is null before onCreateView.
     */
    static FragmentStudioAutoManualBinding getViewBinding(EyeEnlargeFragment fragment) {
        return fragment.mViewBinding;
    }
}
