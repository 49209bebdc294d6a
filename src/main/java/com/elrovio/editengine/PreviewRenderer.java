/*
 * Draws the edit result onto the window surface from the GL thread. onDrawFrame picks one frame:
 * the source texture when one is set and backup mode is off, the pipeline's backup frame in backup
 * mode, and otherwise the pipeline's render output. That output is only recomputed when the
 * pipeline is dirty. drawToScreen clears to light grey, fits the frame inside the surface with its
 * aspect kept, and blends it onto the default framebuffer. The owned EditEngine gets its GL thread
 * through setEglProvider, and the setters that change what is shown ask that thread for a redraw.
 */
package com.elrovio.editengine;

import android.graphics.Point;
import android.graphics.RectF;
import android.opengl.GLES20;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.easyeditor.faceedit.EditorConfig;
import com.elrovio.easyeditor.utils.opengl.EglProvider;
import com.elrovio.easyeditor.utils.opengl.EglThread;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.GLRenderer;
import com.elrovio.easyeditor.utils.opengl.GlConstants;
import com.elrovio.studio.MatrixBox;
import com.elrovio.studio.shader.TextureDrawProgram;
import com.elrovio.util.common.GeometryUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * 将特效FBO最终渲染到屏幕上 GL线程
 *
 */
public final class PreviewRenderer implements GLRenderer {
    /**
     * Surface size; onSurfaceChanged does not write it, so it stays 0x0 until a caller fills the
     * Point returned by getSize, and while either side is 0 frames are only cleared.
     */
    @NonNull
    private final Point size = new Point();

    /**
     * Fitted rectangle of the last drawn frame inside the surface, rewritten on each full
     * drawToScreen.
     */
    @NonNull
    private final RectF visibleRect =new RectF();

    @NonNull
    private final TextureDrawProgram quadRenderer = new TextureDrawProgram();

    @NonNull
    private final EditEngine engine =new EditEngine();

    @Nullable
    private LayerPipeline pipeline;

    /**
     * When true, onDrawFrame shows the pipeline's backup frame and ignores both sourceFbo and
     * render.
     */
    private boolean backupMode;

    @NonNull
    private MatrixBox matrixBox =new MatrixBox();

    private final void clearBackground() {
        GLES20.glClearColor(0.95686275f, 0.95686275f, 0.95686275f, 1.0f);

        // Clears both the color and the depth buffer.
        GLES20.glClear(16640);
    }

    private final void drawToScreen(FboEntity fboEntity) {
        // An invalid frame is skipped without clearing, so the previous screen stays; a null frame
        // only clears to the background.
        if (fboEntity != null && !fboEntity.isValid()) {
            return;
        }
        clearBackground();

        int width = this.size.x;
        if (width != 0) {
            int height = this.size.y;
            if (height != 0 && fboEntity != null) {
                float[] quadVertices = GlConstants.QUAD_VERTICES;
                RectF mapRectFit = GeometryUtils.mapRectFit(width, height, fboEntity.width, fboEntity.height);
                // Ratios of the surface to the fitted rect; dividing the quad's coordinates by
                // them shrinks the quad to the fitted size. For example a 1000-wide surface and an
                // 800-wide fit give 1.25, so an x coordinate of 1 becomes 0.8.
                float width2 = ((float) this.size.x) / mapRectFit.width();
                float height2 = ((float) this.size.y) / mapRectFit.height();
                float[] vertices = new float[8];
                vertices[0] = quadVertices[0] / width2;
                vertices[1] = quadVertices[1] / height2;
                vertices[2] = quadVertices[2] / width2;
                vertices[3] = quadVertices[3] / height2;
                vertices[4] = quadVertices[4] / width2;
                vertices[5] = quadVertices[5] / height2;
                vertices[6] = quadVertices[6] / width2;
                vertices[7] = quadVertices[7] / height2;
                this.quadRenderer.getVertexShader().getParams().setVertexCoords(vertices);
                this.visibleRect.set(mapRectFit);

                // Draws into framebuffer 0, the surface, over its whole viewport; blending with
                // source factor one and one minus source alpha lays the frame over the grey clear.
                GLES20.glBindFramebuffer(36160, 0);
                GLES20.glViewport(0, 0, this.size.x, this.size.y);
                GLES20.glEnable(3042);
                GLES20.glBlendFunc(1, 771);
                TextureDrawProgram textureDrawProgram = this.quadRenderer;
                MatrixBox matrixBox2 = this.matrixBox;
                int width3 = MathKt.roundToInt(mapRectFit.width());
                int height3 = MathKt.roundToInt(mapRectFit.height());
                Point point = this.size;
                // The matrix box is given the rounded fit size and the surface size.
                textureDrawProgram.drawWithMatrix(fboEntity, matrixBox2.getOpenGlMatrix(width3, height3, point.x, point.y));
                GLES20.glDisable(3042);
                return;
            }
        }
    }

    @Override
    public void setEglProvider(@NonNull EglProvider eglProvider) {
        Intrinsics.checkNotNullParameter(eglProvider, "eglProvider");
        // The provider must be an EglThread, or the cast throws.
        this.engine.setGlEditor((EglThread) eglProvider);
    }

    @Override
    public void onSurfaceChanged(int width, int height) {
    }

    @NonNull
    public final EditEngine getEngine() {
        return this.engine;
    }

    @NonNull
    public final TextureDrawProgram getQuadRenderer() {
        return this.quadRenderer;
    }

    @NonNull
    public final RectF getVisibleRect() {
        return this.visibleRect;
    }

    @NonNull
    public final MatrixBox getMatrixBox() {
        return this.matrixBox;
    }

    @Nullable
    public final LayerPipeline getPipeline() {
        return this.pipeline;
    }

    public final boolean isBackupMode() {
        return this.backupMode;
    }

    @NonNull
    public final Point getSize() {
        return this.size;
    }

    public final void requestRender() {
        EglThread eglThread = this.engine.getGlEditor();
        if (eglThread != null) {
            eglThread.requestRender();
        }
    }

    /**
     * The callback goes to the GL thread with a render request; with no GL thread it never runs.
     */
    public final void postAfterRender(@NonNull final Function0<Unit> afterRender) {
        EglThread eglThread;
        Intrinsics.checkNotNullParameter(afterRender, "afterRender");
        EglThread eglThread2 = this.engine.getGlEditor();
        if (eglThread2 != null) {
            Runnable task = new Runnable() {
                @Override
                public final void run() {
                    afterRender.invoke();
                }
            };
            eglThread = eglThread2;
            eglThread.requestRenderAndRun(task);
        }
    }

    public final void setMatrixBox(@NonNull MatrixBox matrixBox2) {
        Intrinsics.checkNotNullParameter(matrixBox2, "<set-?>");
        this.matrixBox = matrixBox2;
    }

    public final void setPipeline(@Nullable LayerPipeline pipeline) {
        this.pipeline = pipeline;
        // Any source texture is dropped so the new pipeline's frame is shown.
        this.sourceFbo = null;
    }

    @Override
    public void onCreate() {
        EditorConfig.initSmileEffectSupport();
        // The quad program is linked here, before drawToScreen can use it.
        this.quadRenderer.link();
        this.engine.resetShaders();
    }

    @Override
    public void onDestroy() {
        this.engine.release();
        this.quadRenderer.release();
    }


    @Override
    public void onDrawFrame() {
        // A source texture wins unless backup mode is on, and backup mode shows the backup frame;
        // otherwise the pipeline renders, which returns its stored output when nothing is dirty.
        if (this.sourceFbo != null && !this.backupMode) {
            drawToScreen(this.sourceFbo);
        } else if (this.backupMode) {
            LayerPipeline layerPipeVar = this.pipeline;
            drawToScreen(layerPipeVar != null ? layerPipeVar.getBackupFbo() : null);
        } else {
            LayerPipeline layerPipeVar2 = this.pipeline;
            drawToScreen(layerPipeVar2 != null ? layerPipeVar2.render() : null);
        }
    }

    @Override
    public void onSurfaceCreated() {
        // Depth testing is turned off, since every draw here is a flat quad.
        GLES20.glDisable(2929);
    }

    public final void setBackupMode(boolean z) {
        this.backupMode = z;
        // Asks the GL thread for a frame so that the switch of source is drawn.
        EglThread eglThread = this.engine.getGlEditor();
        if (eglThread != null) {
            eglThread.requestRender();
        }
    }

    // A sub function shows its own texture in place of the pipeline's frame until it hands the
    // pipeline back.
    @Nullable
    private FboEntity sourceFbo;

    public final void setSourceTexture(@Nullable FboEntity fboEntity) {
        this.sourceFbo = fboEntity;
        requestRender();
    }
}
