/*
 * Screen for the narrow-nose adjustment, which keeps one slider value per detected face inside an
 * AutoManualEffect. onCreateView seeds the selected face's value and the slider. onGlReady later
 * builds the AR render chain and a multi-face processor that reads the stored value of whichever
 * face it renders. Slider drags and face-selection events keep the effect, the processor's face
 * index and the slider in step. onClickConfirm logs the chosen value and passes the effect to
 * confirmEffect. The processor field stays null until onGlReady ends, so slider drags before that
 * change nothing.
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
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.newrender.renderproxy.ARKernelRenderProxy;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.newrender.renderproxy.ar.FaceLiftRenderProxy;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.layer.MultiFaceSelectLayer;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.MultiFaceEffectProcessor;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.widget.XSeekBar;

import app.core.context.AppContext;

import java.util.HashMap;
import java.util.Map;

public final class NarrowNoseFragment extends BaseSubFragment {
    private FragmentStudioAutoBinding mViewBinding;
    /**
     * Assigned only at the end of onGlReady; both listeners test it for null before use.
     */
    private MultiFaceEffectProcessor<ARKernelRenderProxy> effectProcessor;

    /**
     * Created only when the image has more than one face; otherwise it stays null, which showViews
     * checks.
     */
    private MultiFaceSelectLayer selectLayer;

    @NonNull
    private AutoManualEffect effect = new AutoManualEffect(SubModuleEnum.NoseSwing);

    @NonNull
    public AutoManualEffect getEffect() {
        return effect;
    }

    public void setEffect(@NonNull AutoManualEffect effect) {
        this.effect = effect;
    }

    private float topOffset = StudioLayoutSizes.INSTANCE.getDefaultTopOffset();

    @Override
    public float getTopOffset() {
        return topOffset;
    }

    @Override
    public void setTopOffset(float topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void showViews() {
        super.showViews();
        // The layer is built fully transparent in onCreateView and only becomes visible here.
        if (null != selectLayer) {
            View layerView = selectLayer.getLayerView();
            if (layerView != null) {
                layerView.setAlpha(1);
            }
        }
    }

    @Override
    public void onClickConfirm() {
        Map<String, String> params = new HashMap<>(4);
        // Logs the first non-zero face value found in the effect under this event parameter.
        params.put("缩小鼻翼滑竿值", AutoManualEffect.Companion.firstNonZeroAlpha(getEffect()));
        AnalyticsAgent2.logEventInternal("beaunarrownoseyes", params);
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "part_beauty");
        AppsFlyerController.logEventWithTimestamp(AppContext.getContext(), "Sub_related_event");
        confirmEffect(getEffect(), null, false);
    }

    @Override
    public void onGlReady() {
        ARKernelRenderProxy arRenderProxy = (new ARKernelRenderProxy()).addModule(new FaceLiftRenderProxy());
        // Overrides the per-face hook so each face renders with its own stored value, not the one
        // currently shown on the slider.
        MultiFaceEffectProcessor<ARKernelRenderProxy> effectProcessor = new MultiFaceEffectProcessor<ARKernelRenderProxy>(arRenderProxy) {
            @Override
            public void applyFaceToRender(@NonNull ARKernelRenderProxy renderProxy, int faceIndex, @NonNull FboEntity lastEffectFBOEntity) {
                int v = NarrowNoseFragment.this.getEffect().getAutoEffectAlphaAt(faceIndex);
                // render parameter 4131 takes the face's slider value scaled to 0..1
                renderProxy.getPreviewModule().postParam(4131, v / 100f);
            }
        };
        addEffectProcessor(effectProcessor);

        effectProcessor.getRenderProxy().setRenderThread(null);
        // Builds one request carrying the nose-wing material under key 12, then completes it with
        // finish().
        ARKernelRenderProxy.MakeupApplyRequest makeupApplyRequest = effectProcessor.getRenderProxy().newApplyRequest();
        HashMap<Integer, MakeupParam> arkMakeupParamMap = new HashMap<>(4);

        arkMakeupParamMap.put(12, ArMaterialUtils.createNoseWingParam());
        makeupApplyRequest.setParams(arkMakeupParamMap).finish();

        // With no face detected there is no face value to read, so the first parameter post and
        // render are skipped.
        if (!hasNoFace()) {
            effectProcessor.getRenderProxy().getPreviewModule().postParam(4131, getEffect().getAutoEffectAlphaAt(getStudioViewModel().getSelectedFaceIndex()) / 100f);
            BaseEffectProcessor.requestRender(effectProcessor, false, null, 3, null);
        }

        // Assigned last, so the slider and face listeners only ever see a fully set-up processor.
        this.effectProcessor = effectProcessor;
    }

    @Override
    public BaseEffect getEffectResult() {
        return getEffect();
    }

    @Override
    public void restoreEffect(BaseEffect baseEffect) {
        setEffect((AutoManualEffect) baseEffect);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A face picker is only needed when there are several faces.
        if (getStudioViewModel().getImageInfo().getFaceInfo().getFaceCount() > 1) {
            MultiFaceSelectLayer multiFacesLayer = new MultiFaceSelectLayer(mActivity);
            addLayer(multiFacesLayer, -1);
            multiFacesLayer.getLayerView().setAlpha(0);
            this.selectLayer = multiFacesLayer;
        }

        mViewBinding = FragmentStudioAutoBinding.inflate(inflater);
        mViewBinding.setFragment(this);

        // For example, entering with face 0 selected stores 50 for face 0 and moves the slider to
        // 50.
        if (!hasNoFace()) {
            // 刚进子模块，默认为50
            getEffect().putAutoEffectAlpha(50, getStudioViewModel().getSelectedFaceIndex());
            mViewBinding.seekBar.setProgress(getEffect().getAutoEffectAlphaAt(getStudioViewModel().getSelectedFaceIndex()));
        }

        addAnimatedView(mViewBinding.contrast);
        addAnimatedView(mViewBinding.preview);
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache here stops findViewCached from returning views of the destroyed
        // hierarchy.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewBinding.seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onProgressChanging(int progress, float progressFloat, boolean fromUser) {
                // Only user drags are handled. For example, dragging to 80 while the processor is
                // on face 1 stores 80 for face 1, posts 0.8 and renders again at once.
                if (fromUser && effectProcessor != null) {
                    getEffect().putAutoEffectAlpha(progress, effectProcessor.getFaceIndex());
                    effectProcessor.getRenderProxy().getPreviewModule().postParam(4131, progress / 100f);
                    BaseEffectProcessor.requestRender(effectProcessor, false, null, 3, null);
                }
            }
        });
        getStudioViewModel().getSelectedFaceEvent().observeWithVersion(getViewLifecycleOwner(), new NoStickLiveData.VersionedObserver<Integer>() {
            @Override
            public void onValue(@Nullable Integer value) {
                // Switching faces moves the processor to the new face and shows that face's stored
                // value on the slider.
                if (value != null) {
                    if (effectProcessor != null) {
                        effectProcessor.selectFaceIndex(value);
                    }
                    mViewBinding.seekBar.setProgress(getEffect().getAutoEffectAlphaAt(value));
                }
            }
        });
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Maps resource ids to looked-up views; created lazily on the first findViewCached call.
     */
    private HashMap viewCache;

    @Override
    public View findViewCached(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A miss, including an id that earlier resolved to null, looks the view up again. With no
        // root view yet, null is returned and nothing is cached.
        View view = (View) viewCache.get(resId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }
}
