/*
 * Implements an eraser render stage that blends an input frame through a brush mask into an output
 * framebuffer, or hands back a separate compare framebuffer while compare mode is on. Calls must
 * come in this order: the constructor, then initFBOs to create the three working framebuffers and
 * push the first history snapshot, then onEditStart to link the shaders and create the blank
 * texture, then render for each frame, and finally onEditEnd to release everything. addObserver
 * connects fragment-scoped view models for undo history, layer changes, brush size, the enable
 * flag and compare mode. EraserHistoryCallback steps through the disk-cached bitmap snapshots, and
 * commitEraser hands the compare framebuffer to the layer node.
 */
package com.elrovio.editengine;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.easyeditor.utils.opengl.EglThread;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.editengine.node.PasterLayerNode;
import com.elrovio.studio.ActionTrigger;
import com.elrovio.studio.BitmapDiskCache;
import com.elrovio.studio.bean.ImageLayerInfo;
import com.elrovio.studio.component.BooleanStateViewModel;
import com.elrovio.studio.component.ContrastComponent;
import com.elrovio.studio.component.PaintSelectComponent;
import com.elrovio.studio.component.StudioLayerViewModel;
import com.elrovio.studio.component.UndoRedoComponent;
import com.elrovio.studio.shader.AlphaBlendProgram;
import com.elrovio.studio.shader.MaskBrushShader;

import java.util.List;
import java.util.Objects;

public final class GLEraserRender implements RenderProvider, EditStateListener {

    /**
     * Supplies the GL editor thread, frame copies and the shader helper used for framebuffer
     * copies.
     */
    @NonNull
    private final EditEngine context;
    @NonNull
    private final LayerPipeline pipeline;
    /**
     * Assigned by initFBOs or setInputFBO. Both render and onEditEnd read it, so one of those must
     * run first; the same holds for outputFBO and compareFBO.
     */
    @NonNull
    public FboEntity inputFBO;
    @NonNull
    public FboEntity outputFBO;

    @NonNull
    public FboEntity compareFBO;

    /**
     * Replaced by a blank texture of the full image size in onEditStart. In render it is the
     * second blend source while erasing is enabled.
     */
    @NonNull
    public FboEntity transparentFBO;
    private final ImageLayerInfo layerInfo;

    /**
     * Bitmap snapshot history that the history callback walks backward and forward; initFBOs
     * pushes its first entry.
     */
    @NonNull
    private final BitmapDiskCache eraserStroke;

    @NonNull
    private MaskBrushShader eraserShader;

    /**
     * Sets the size of the mask shader and the blank texture. In render it is the second blend
     * source when erasing is disabled.
     */
    private final FboEntity fullImageFBO;

    /**
     * Set to the inverse of the boolean-state flag in addObserver.
     */
    private boolean enabled;

    private UndoRedoComponent.UndoRedoViewModel undoViewModel;

    /**
     * Twice the slider value, written only by the slider observer or the static setter.
     */
    private float brushSize;

    private final AlphaBlendProgram blendShader;

    /**
     * While true, render returns compareFBO without drawing anything.
     */
    private boolean compareMode;

    /**
     * The mask shader is sized to fullImageFBO here, but none of the shaders are linked until
     * onEditStart.
     */
    public GLEraserRender(@NonNull EditEngine context, @NonNull LayerPipeline pipeline, @NonNull FboEntity fullImageFBO, @NonNull ImageLayerInfo info) {
        this.context = context;
        this.pipeline = pipeline;
        this.fullImageFBO = fullImageFBO;
        this.layerInfo = info;
        eraserShader = new MaskBrushShader(fullImageFBO.width, fullImageFBO.height, true);
        enabled = true;
        blendShader = new AlphaBlendProgram();
        eraserStroke = new BitmapDiskCache("eraser", 10);
    }

    public final void setEraserShader(@NonNull MaskBrushShader eraserShader) {
        this.eraserShader = eraserShader;
    }

    public final void setTransparentFBO(@NonNull FboEntity transparentFBO) {
        this.transparentFBO = transparentFBO;
    }

    /**
     * Needs context.getGlEditor() for the mask shader. Brush spacing is fixed at 0.2 each time
     * editing starts.
     */
    @Override
    public void onEditStart() {
        eraserShader.setEglProvider(context.getGlEditor());
        eraserShader.link();
        eraserShader.setBrushSpacing(0.2f);
        blendShader.link();
        transparentFBO = TextureHelper.createBlankTexture(fullImageFBO.width, fullImageFBO.height);
    }

    /**
     * Releases all four framebuffers, so initFBOs and onEditStart must both have run, otherwise
     * the fields being released were never assigned.
     */
    @Override
    public void onEditEnd() {
        eraserShader.release();
        eraserStroke.clear();
        inputFBO.release();
        outputFBO.release();
        compareFBO.release();
        transparentFBO.release();
    }

    /**
     * Every view model comes from a ViewModelProvider scoped to this fragment, so other components
     * of the same fragment share these instances.
     */
    public final void addObserver(@NonNull Fragment fragment) {
        UndoRedoComponent.UndoRedoViewModel undoViewModel =
                new ViewModelProvider(fragment).get(UndoRedoComponent.UndoRedoViewModel.class);
        undoViewModel.setCurrentAction(new EraserHistoryCallback());
        this.undoViewModel = undoViewModel;
        StudioLayerViewModel layerViewModel = new ViewModelProvider(fragment).get(StudioLayerViewModel.class);
        layerViewModel.setLayerObserver(new Observer<List<? extends Integer>>() {
            @Override
            public void onChanged(List<? extends Integer> integers) {
                if (integers != null && !integers.isEmpty()) {
                    // Mask 2 leaves the second argument at its default, so only the true flag is
                    // passed. A null or empty list triggers no render.
                    LayerPipeline.requestRender$default(pipeline, true, null, 2, null);
                }
            }

        });
        PaintSelectComponent.PaintSelectViewModel paintModel = new ViewModelProvider(fragment).get(PaintSelectComponent.PaintSelectViewModel.class);
        paintModel.getSliderValueLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                // Stores double the slider value; for example, a slider value of 15 gives a brush
                // size of 30.
                brushSize = aFloat * 2;
            }
        });
        BooleanStateViewModel contrastViewModel = new ViewModelProvider(fragment).get(BooleanStateViewModel.class);
        contrastViewModel.getFlagLiveData().observe(fragment.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true flag disables erasing, which makes render blend with fullImageFBO instead
                // of the blank texture.
                setEnabled(!aBoolean);
            }
        });
        ContrastComponent.ContrastViewModel originViewModel = new ViewModelProvider(fragment).get(ContrastComponent.ContrastViewModel.class);
        originViewModel.getPressedState().observe(fragment, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                compareMode = aBoolean;
            }
        });


    }


    @NonNull
    public final FboEntity getInputFBO() {
        return this.inputFBO;
    }

    public final void setInputFBO(@NonNull FboEntity inputFBO) {
        this.inputFBO = inputFBO;
    }

    @NonNull
    public final FboEntity getCompareFBO() {
        return this.compareFBO;
    }

    public final void setCompareFBO(@NonNull FboEntity compareFBO) {
        this.compareFBO = compareFBO;
    }

    @NonNull
    public final FboEntity getTransparentFBO() {
        return this.transparentFBO;
    }

    @NonNull
    public final FboEntity getOutputFBO() {
        return this.outputFBO;
    }

    public final void setOutputFBO(@NonNull FboEntity outputFBO) {
        this.outputFBO = outputFBO;
    }

    /**
     * Outside compare mode, draws into outputFBO using its own width and height as the viewport.
     * The inputs are inputFBO, the second source chosen by enabled, and the mask texture of the
     * eraser shader.
     */
    @Nullable
    @Override
    public FboEntity render() {
        FboEntity fboEntity;
        if (compareMode) {
            fboEntity = compareFBO;
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputFBO.frameBufferId);
            GLES20.glViewport(0, 0, outputFBO.width, outputFBO.height);
            if (enabled) {
                blendShader.draw(inputFBO.textureId, transparentFBO.textureId, eraserShader.getMaskFBO().textureId);
            } else {
                blendShader.draw(inputFBO.textureId, fullImageFBO.textureId, eraserShader.getMaskFBO().textureId);
            }
            // Unbinding back to framebuffer 0 leaves later GL passes drawing to the default
            // framebuffer and not into outputFBO.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            fboEntity = outputFBO;
        }
        return fboEntity;
    }

    @NonNull
    public final BitmapDiskCache getEraserStroke() {
        return this.eraserStroke;
    }

    @NonNull
    public final MaskBrushShader getEraserShader() {
        return this.eraserShader;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Makes three independent copies of origin; requireNonNull throws a NullPointerException if
     * copyFrame returns null. The origin bitmap becomes the base snapshot that the history
     * callback can step back to.
     */
    public final void initFBOs(@NonNull FboEntity origin) {
        this.inputFBO = Objects.requireNonNull(this.context.copyFrame(origin));
        this.outputFBO = Objects.requireNonNull(this.context.copyFrame(origin));
        this.compareFBO = Objects.requireNonNull(this.context.copyFrame(origin));
        this.eraserStroke.push(origin.toBitmap());
    }

    @NonNull
    public final LayerPipeline getPipeline() {
        return this.pipeline;
    }

    @NonNull
    public final EditEngine getEditContext() {
        return this.context;
    }

    /**
     * Does nothing when there is no GL editor. Otherwise, on the GL thread it points the layer
     * node's source and display at compareFBO and then requests a render; node types other than
     * PasterLayerNode are left as they are.
     */
    public final void commitEraser() {
        EglThread eglMgr = context.getGlEditor();
        if (eglMgr != null) {
            eglMgr.runOnGLThread(new Runnable() {
                @Override
                public final void run() {
                    BaseRenderer node = getLayerInfo(GLEraserRender.this).getLayerNode();
                    if (node instanceof PasterLayerNode) {
                        ((PasterLayerNode) node).setSourceFbo(true, getCompareFBO());
                    }
                    BaseRenderer layerNode = getLayerInfo(GLEraserRender.this).getLayerNode();
                    if (layerNode instanceof PasterLayerNode) {
                        ((PasterLayerNode) layerNode).setDisplayFbo(true, getCompareFBO());
                    }
                    LayerPipeline.requestRender$default(getPipeline(), true, null, 2, null);
                }
            });
        }
    }

    /**
     * Static accessors that read or write private state of a given instance; commitEraser uses
     * getLayerInfo.
     */
    public static final boolean isCompareMode(GLEraserRender render) {
        return render.compareMode;
    }

    public static final ImageLayerInfo getLayerInfo(GLEraserRender render) {
        return render.layerInfo;
    }

    public static final void setCompareMode(GLEraserRender render, boolean value) {
        render.compareMode = value;
    }

    public static final FboEntity getFullImageFBO(GLEraserRender render) {
        return render.fullImageFBO;
    }

    public static final float getBrushSize(GLEraserRender render) {
        return render.brushSize;
    }

    public static final void setBrushSize(GLEraserRender render, float value) {
        render.brushSize = value;
    }

    public static final UndoRedoComponent.UndoRedoViewModel getUndoViewModel(GLEraserRender render) {
        return render.undoViewModel;
    }

    public static final void setUndoViewModel(GLEraserRender render, UndoRedoComponent.UndoRedoViewModel value) {
        render.undoViewModel = value;
    }

    /**
     * Installed by addObserver as the current undo/redo action. isActive reports whether the cache
     * has a later snapshot, and isFrozen reports whether it has an earlier one.
     */
    public final class EraserHistoryCallback implements ActionTrigger {
        public EraserHistoryCallback() {
        }

        @Override
        public boolean isActive() {
            return eraserStroke.hasNext();
        }

        @Override
        public void clear() {

        }

        @Override
        public boolean isFrozen() {
            return eraserStroke.hasPrevious();
        }

        /**
         * Steps the cache back by one snapshot. On the GL thread it uploads that bitmap into
         * inputFBO, mirrors it into outputFBO, resets the undo view model state and points a
         * PasterLayerNode at outputFBO.
         */
        @Override
        public void onPress() {
            EglThread eglMgr = context.getGlEditor();
            if (eglMgr != null) {
                eglMgr.runOnGLThread(new Runnable() {
                    @Override
                    public final void run() {
                        TextureHelper.uploadBitmap((Bitmap) eraserStroke.previous(), inputFBO);
                        context.getShaderHelper().copyFbo(inputFBO, outputFBO);
                        UndoRedoComponent.UndoRedoViewModel viewModel = undoViewModel;
                        if (viewModel != null) {
                            // mask 3: both flags fall back to their default values
                            UndoRedoComponent.UndoRedoViewModel.updateState$default(viewModel, false, false, 3, null);
                        }
                        BaseRenderer node = layerInfo.getLayerNode();
                        if (node instanceof PasterLayerNode) {
                            ((PasterLayerNode) node).setSourceFbo(true, outputFBO);
                        }
                        BaseRenderer layerNode = layerInfo.getLayerNode();
                        if (layerNode instanceof PasterLayerNode) {
                            ((PasterLayerNode) layerNode).setDisplayFbo(true, outputFBO);
                        }
                    }
                });
            }
            // Issued on the calling thread right after posting the task, and even when there is no
            // GL editor, so it is not ordered after the upload.
            LayerPipeline.requestRender$default(pipeline, true, null, 2, null);
        }

        @Override
        public boolean isEmpty() {
            return ActionTrigger.ActionTriggerDefaults.isActive(this);
        }

        /**
         * Mirrors onPress but steps the cache forward with next() before uploading and repointing
         * the layer node.
         */
        @Override
        public void onRelease() {
            EglThread eglMgr = context.getGlEditor();
            if (eglMgr != null) {
                eglMgr.runOnGLThread(new Runnable() {
                    @Override
                    public final void run() {
                        TextureHelper.uploadBitmap((Bitmap) eraserStroke.next(), inputFBO);
                        context.getShaderHelper().copyFbo(inputFBO, outputFBO);
                        UndoRedoComponent.UndoRedoViewModel viewModel = undoViewModel;
                        if (viewModel != null) {
                            // mask 3: both flags fall back to their default values
                            UndoRedoComponent.UndoRedoViewModel.updateState$default(viewModel, false, false, 3, null);
                        }
                        BaseRenderer node = layerInfo.getLayerNode();
                        if (node instanceof PasterLayerNode) {
                            ((PasterLayerNode) node).setSourceFbo(true, outputFBO);
                        }
                        BaseRenderer layerNode = layerInfo.getLayerNode();
                        if (layerNode instanceof PasterLayerNode) {
                            ((PasterLayerNode) layerNode).setDisplayFbo(true, outputFBO);
                        }
                    }
                });
            }
            LayerPipeline.requestRender$default(pipeline, true, null, 2, null);
        }

        @Override
        public void onCancel() {
            ActionTrigger.ActionTriggerDefaults.onCancel(this);
        }
    }

}
