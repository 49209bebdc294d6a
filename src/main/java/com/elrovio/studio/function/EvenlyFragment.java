/*
 * Drives a skin-evening adjustment screen. Once GL is ready it wraps a pass-through FBO effect in
 * a render proxy and renders a dodge-and-burn effect, configured from a plist, into the proxy's
 * output. A slider then blends that result in by setting the proxy intensity. The chosen value is
 * kept in an AutoManualEffect, which the fragment returns as its result and replaces on restore.
 * onCreateView must run before onPostEnter, which reads the binding. The processor field is only
 * set at the end of onGlReady, so slider drags before then are ignored.
 */
package com.elrovio.studio.function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.FragmentStudioAutoBinding;
import com.elrovio.camera.data.FrameProcessor;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.studio.FaceDetectCache;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.effectrender.DodgeBurnEffect;
import com.elrovio.studio.effectrender.FboEffect;
import com.elrovio.studio.processor.BaseEffectProcessor;
import com.elrovio.studio.processor.RenderProxyProcessor;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.widget.XSeekBar;

import app.settings.SubscribeManager;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Map;

public final class EvenlyFragment extends BaseSubFragment {
    public static final Companion Companion = new Companion();

    @NonNull
    public static final String PLIST_PATH = "rt_effect_config/configuration_beauty_dodgeburn.plist";
    /**
     * Slider value in percent, applied as 75 / 100 = 0.75 intensity.
     */
    public static final int DEFAULT_PROGRESS = 75;

    /**
     * Backs getTopOffset and setTopOffset, starting at the studio item height.
     */
    private float intensity = StudioLayoutSizes.INSTANCE.getItemHeight();

    private FragmentStudioAutoBinding mViewBinding;
    /**
     * Stays null until onGlReady finishes, and the slider listener checks for that.
     */
    private RenderProxyProcessor<FboEffect> processor;
    @NonNull
    private AutoManualEffect subEffect;

    public EvenlyFragment() {
        // Constructed with force-effect off and the fragment hidden, so nothing shows until the
        // base class changes visibility.
        subEffect = new AutoManualEffect(SubModuleEnum.Evenly);
        subEffect.setForceEffect(false);
        setVisible(false);
    }

    /**
     * Hands the bitmap width and height to the FboEffect constructor. Its own pass draws nothing,
     * since the visible output comes from the render proxy.
     */
    private static final class EvenlyEffectProcessor extends FboEffect {
        final EvenlyFragment fragment;

        EvenlyEffectProcessor(EvenlyFragment fragment, int matrixBufferIndex, int vertexBufferIndex) {
            super(matrixBufferIndex, vertexBufferIndex);
            this.fragment = fragment;
        }

        @Override
        public void applyPass(@NonNull FboEntity srcFBOEntity, @NonNull FboEntity disFBOEntity) {
            //do nothing
        }
    }

    @NonNull
    public AutoManualEffect getSubEffect() {
        return subEffect;
    }

    public void setSubEffect(@NonNull AutoManualEffect subEffect) {
        this.subEffect = subEffect;
    }

    @Override
    public void onClickConfirm() {
        Map<String, String> arg2 = new HashMap<>(4);
        // Logs the first non-zero stored alpha and whether the user is subscribed, then lets the
        // base class finish confirming.
        arg2.put("匀肤滑竿值", AutoManualEffect.Companion.firstNonZeroAlpha(getSubEffect()));
        arg2.put("是否购买", SubscribeManager.isSubscribed() ? "是" : "否");
        AnalyticsAgent2.logEventInternal("beau_concealer_yes", arg2);
        super.onClickConfirm();
    }

    @Override
    public void onGlReady() {
        // The loading flag is raised before the mask upload and initial render and cleared
        // afterwards, so the user sees loading for that whole span.
        getStudioViewModel().getLoadingEvent().postValue(true);
        RenderProxyProcessor<FboEffect> renderProcessor = new RenderProxyProcessor<>(new EvenlyEffectProcessor(this,
                getStudioViewModel().getImageData().getBitmapWidth(),
                getStudioViewModel().getImageData().getBitmapHeight()));
        addEffectProcessor(renderProcessor);
        // Builds a hair mask only when the shared detect data lacks one, by loading the full
        // bitmap into a FrameProcessor texture.
        if (renderProcessor.getDetectData().getHairMask() == null) {
            FaceDetectCache detectData = renderProcessor.getDetectData();
            FrameProcessor maskProcessor = new FrameProcessor();
            maskProcessor.loadBitmap(getStudioViewModel().getImageData().getBitmap());
            maskProcessor.uploadBitmapToTexture();
            detectData.setHairMask(maskProcessor);
        }
        // With no face the proxy is never rendered and no alpha is stored, matching onCreateView
        // leaving the slider unset.
        if (!hasNoFace()) {
            DodgeBurnEffect dodgeBurn = new DodgeBurnEffect(PLIST_PATH);
            // Renders dodge-and-burn at full strength into the proxy's output. The slider then
            // scales the blend through the proxy intensity rather than re-rendering the effect.
            renderProcessor.renderWithProxy(renderProcessor.getSrcFBOEntity(), renderProcessor.getRenderProxy().getOutputFbo(), dodgeBurn, true, () -> {
                dodgeBurn.setStrength(1.0f);
                return Unit.INSTANCE;
            });
            // Stores the default at index 0, then reads back the alpha for the selected index.
            // With index 0 selected, 75 becomes 0.75.
            getSubEffect().putAutoEffectAlpha(DEFAULT_PROGRESS, 0);
            renderProcessor.getRenderProxy().setIntensity((float) getSubEffect().getAutoEffectAlphaAt(getStudioViewModel().getSelectedIndex()) / 100.0f);
            BaseEffectProcessor.requestRender(renderProcessor, false, null, 3, null);
        }
        getStudioViewModel().getLoadingEvent().postValue(false);
        processor = renderProcessor;
    }

    @Override
    public void releaseGlResources() {
        super.releaseGlResources();
    }

    @Override
    public void onPostEnter() {
        super.onPostEnter();
        mViewBinding.seekBar.addListener(new XSeekBar.ProgressListener() {
            // Keeps the interface's default behaviour
            @Override
            public void onTouchDown(int progress, float delta) {
                XSeekBar.ProgressListener.DefaultImpls.onTouchDown(this, progress, delta);
            }

            // Keeps the interface's default behaviour
            @Override
            public void onProgressChanged(int progress, float delta, boolean fromUser) {
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, progress, delta, fromUser);
            }

            @Override
            public void onProgressChanging(int progress, float delta, boolean fromUser) {
                // Only user drags re-render. Programmatic progress changes leave the preview
                // alone.
                if (fromUser) {
                    RenderProxyProcessor<FboEffect> renderProcessor = processor;
                    if (renderProcessor != null) {
                        renderProcessor.getRenderProxy().setIntensity((float) progress / 100.0f);
                        BaseEffectProcessor.requestRender(renderProcessor, false, null, 3, null);
                    }
                }
            }

            @Override
            public void onTouchRelease(int progress, float delta, boolean fromUser) {
                // The value is committed to the effect only on release, so mid-drag values never
                // reach getEffectResult.
                getSubEffect().putAutoEffectAlpha(progress, 0);
            }
        });
        // Subscribed users get tip state 0, others get 3.
        if (SubscribeManager.isSubscribed()) {
            getStudioViewModel().getFormulaTipState().setValue(0);
        } else {
            getStudioViewModel().getFormulaTipState().setValue(3);
        }
    }

    @NonNull
    @Override
    public BaseEffect getEffectResult() {
        return getSubEffect();
    }

    @Override
    public void restoreEffect(BaseEffect effect) {
        // The cast assumes the restored effect was produced by this fragment's getEffectResult.
        setSubEffect((AutoManualEffect) effect);
    }

    @Override
    public float getTopOffset() {
        return intensity;
    }

    @Override
    public void setTopOffset(float value) {
        this.intensity = value;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = FragmentStudioAutoBinding.inflate(inflater);
        if (!hasNoFace()) {
            // Faceless images keep the slider at the layout's own progress instead of the default.
            mViewBinding.seekBar.setProgress(DEFAULT_PROGRESS);
        }
        mViewBinding.setFragment(this);
        addAnimatedView(mViewBinding.contrast);
        addAnimatedView(mViewBinding.preview);
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
