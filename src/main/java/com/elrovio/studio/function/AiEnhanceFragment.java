/*
 * Adds the AI enhance step to the studio. When GL is ready, the picture is enhanced once at full
 * strength and fed to a blend processor. After that the slider changes only the blend strength,
 * and the chosen percentage is written into an AutoManualEffect when the finger lifts. The
 * processor field stays null until onGlReady runs, so slider moves before then change nothing.
 */
package com.elrovio.studio.function;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.FragmentStudioAutoBinding;
import com.elrovio.easyeditor.blur.AiEnhanceProcessor;
import com.elrovio.studio.StudioLayoutSizes;
import com.elrovio.studio.effect.AutoManualEffect;
import com.elrovio.studio.effect.BaseEffect;
import com.elrovio.studio.processor.ShaderBlendProcessor;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.widget.XSeekBar;

/**
 * The AI enhance function, one of the studio functions that render the whole picture
 * ({@code FragmentUtils.isStudioFunctionFragment}): the picture is enhanced once at full strength,
 * and the slider blends it over the original ({@link ShaderBlendProcessor}).
 */
public class AiEnhanceFragment extends BaseSubFragment {

    /**
     * This is the slider percentage on entry; 75 becomes a blend strength of 0.75.
     */
    public static final int DEFAULT_PROGRESS = 75;

    private float topOffset = StudioLayoutSizes.INSTANCE.getItemHeight();
    private FragmentStudioAutoBinding viewBinding;
    @Nullable
    private ShaderBlendProcessor processor;
    /**
     * Holds the last released slider value; restoreEffect replaces it with a saved effect.
     */
    @NonNull
    private AutoManualEffect effect = new AutoManualEffect(SubModuleEnum.AiEnhance);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = FragmentStudioAutoBinding.inflate(inflater);
        // Starts the slider at the same 75 that the processor gets in onGlReady, so slider and
        // picture agree before any touch.
        viewBinding.seekBar.setProgress(DEFAULT_PROGRESS);
        viewBinding.setFragment(this);
        addAnimatedView(viewBinding.contrast);
        addAnimatedView(viewBinding.preview);
        return viewBinding.getRoot();
    }

    @Override
    public void onGlReady() {
        ShaderBlendProcessor blend = new ShaderBlendProcessor();
        addEffectProcessor(blend);
        // The picture is enhanced once at strength 1; lower slider values blend this result with
        // the original and do not run the enhancement again.
        Bitmap enhanced = new AiEnhanceProcessor().enhance(getStudioViewModel().getImageData().getBitmap(), 1f, false);
        blend.setInputFbo(blend.getFboPool().fboFromBitmap(enhanced, "AiEnhance"));
        // Records the default so the effect holds 75 even if the slider is never touched.
        effect.putAutoEffectAlpha(DEFAULT_PROGRESS, 0);
        blend.setStrength(DEFAULT_PROGRESS / 100f);
        // Assigned only after the input and strength are set, so the listener never drives a
        // half-set processor.
        processor = blend;
    }

    @Override
    public void onPostEnter() {
        super.onPostEnter();
        viewBinding.seekBar.addListener(new XSeekBar.ProgressListener() {
            @Override
            public void onTouchDown(int progress, float delta) {
                XSeekBar.ProgressListener.DefaultImpls.onTouchDown(this, progress, delta);
            }

            @Override
            public void onProgressChanged(int progress, float delta, boolean fromUser) {
                XSeekBar.ProgressListener.DefaultImpls.onProgressChanged(this, progress, delta, fromUser);
            }

            @Override
            public void onProgressChanging(int progress, float delta, boolean fromUser) {
                // Only user drags change the picture live; for example, progress 40 sets strength
                // 0.4. Programmatic changes are ignored.
                if (fromUser && processor != null) {
                    processor.setStrength(progress / 100f);
                }
            }

            @Override
            public void onTouchRelease(int progress, float delta, boolean fromUser) {
                // The value is stored only on release, not during the drag.
                effect.putAutoEffectAlpha(progress, 0);
            }
        });
    }

    @NonNull
    @Override
    public BaseEffect getEffectResult() {
        return effect;
    }

    @Override
    public void restoreEffect(@NonNull BaseEffect effect) {
        // Throws ClassCastException if the saved effect is not an AutoManualEffect.
        this.effect = (AutoManualEffect) effect;
    }

    @Override
    public float getTopOffset() {
        return topOffset;
    }

    @Override
    public void setTopOffset(float value) {
        topOffset = value;
    }
}
