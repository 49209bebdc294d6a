/*
 * Paint-brush processor: touch strokes build a mask in MaskBrushShader, and each render blends the
 * source texture with maxEffectFBOEntity through that mask into the display FBO. observeViewModels
 * wires the touch listener, the brush-size slider and the subtract-mode flag from the fragment's
 * view models. onEditStart creates and links the GL programs and obtains the effect FBO, so it
 * must run before any render or stroke. onEditEnd releases them.
 */
package com.elrovio.studio.processor;

import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.studio.component.BooleanStateViewModel;
import com.elrovio.studio.component.PaintSelectComponent;
import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.shader.AlphaBlendProgram;
import com.elrovio.studio.shader.MaskBrushShader;

public final class PaintEffectProcessor extends BaseEffectProcessor {

    @NonNull
    public MaskBrushShader paintPathProgram;

    @NonNull
    public FboEntity maxEffectFBOEntity;

    private final AlphaBlendProgram paintBlender;

    private float brushWidth;

    private int viewWidth;

    private int viewHeight;

    public PaintEffectProcessor(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        paintBlender = new AlphaBlendProgram();
    }

    /**
     * Static accessors give PaintTouchListener the brush width without a public getter.
     */
    public static final float access$getBrushWidth$p(PaintEffectProcessor processor) {
        return processor.brushWidth;
    }

    public static final void access$setBrushWidth$p(PaintEffectProcessor processor, float brushWidth) {
        processor.brushWidth = brushWidth;
    }

    public final void observeViewModels(@NonNull Fragment fragment) {
        StudioLayerViewModel paintComponent = new ViewModelProvider(fragment).get(StudioLayerViewModel.class);
        // Registers a listener on the layer view model; its gestures add stroke points to
        // paintPathProgram and request renders.
        paintComponent.addScrollListener(new PaintTouchListener(paintComponent, this));
        PaintSelectComponent.PaintSelectViewModel paintSelectViewModel =
                new ViewModelProvider(fragment).get(PaintSelectComponent.PaintSelectViewModel.class);
        paintSelectViewModel.getSliderValueLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<Float>() {
            @Override
            public final void onChanged(Float aFloat) {
                // Stores twice the slider value; for example, a slider value of 10 gives a
                // brushWidth of 20 before the listener divides by the layer scale.
                brushWidth = aFloat * 2f;
            }
        });
        BooleanStateViewModel subModeComponent = new ViewModelProvider(fragment).get(BooleanStateViewModel.class);
        subModeComponent.getFlagLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // This observer dereferences paintPathProgram, so onEditStart must have created it
                // before any flag value is delivered.
                getPaintPathProgram().setSubtractMode(it);
            }
        });
    }

    @Override
    public void onEditStart() {
        super.onEditStart();
        // The mask shader is sized to the view, not to the image, since strokes arrive in view
        // coordinates.
        paintPathProgram = new MaskBrushShader(viewWidth, viewHeight, false, 4, null);
        paintPathProgram.link();
        // The shader is given the processor's GL thread as its EGL provider.
        paintPathProgram.setEglProvider(getGlThread());

        paintBlender.link();

        // The effect FBO matches the source FBO's size, so the blend below samples both at the
        // same resolution.
        maxEffectFBOEntity = getFboPool().obtainFbo(getSrcFBOEntity().width, getSrcFBOEntity().height, "maxEffectFBOEntity");
    }

    @Override
    public void onEditEnd() {
        super.onEditEnd();
        // Releases all three GL resources that onEditStart created.
        paintBlender.release();
        paintPathProgram.release();
        getFboPool().release(maxEffectFBOEntity);
    }

    @Override
    public void onRenderFinished(@NonNull FboEntity disFBO) {
        // Binds disFBO with a full-size viewport, so the blend covers the whole target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, disFBO.framebufferId);
        GLES20.glViewport(0, 0, disFBO.width, disFBO.height);
        // The inputs are the source texture, the effect texture, and the brush mask FBO texture as
        // the third input.
        paintBlender.draw(getSrcFBOEntity().textureId, maxEffectFBOEntity.textureId, paintPathProgram.getMaskFBO().textureId);
        // Restores the default framebuffer, so later GL drawing does not land in disFBO.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public final int getViewWidth() {
        return viewWidth;
    }

    public final void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @NonNull
    public final MaskBrushShader getPaintPathProgram() {
        return paintPathProgram;
    }

    public final void setPaintPathProgram(@NonNull MaskBrushShader paintPathProgram) {
        this.paintPathProgram = paintPathProgram;
    }

    @NonNull
    public final FboEntity getMaxEffectFBOEntity() {
        return maxEffectFBOEntity;
    }

    public final void setMaxEffectFBOEntity(@NonNull FboEntity maxEffectFBOEntity) {
        this.maxEffectFBOEntity = maxEffectFBOEntity;
    }


}
