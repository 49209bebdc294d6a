/*
 * Draws the edit pipeline's current result to the screen, with an optional overlay bitmap. Setters
 * store a bitmap, matrix or flag on the caller's thread and request a render. The GL callbacks
 * then upload the source into the pipeline when it changes and build the overlay texture once.
 * Each frame draws either the pipeline's preview or output texture through transformMatrix. The
 * GLSurfaceView.Renderer methods forward to the GLRenderer ones, and each vertex rebuild is
 * reported to an optional listener.
 */
package com.elrovio.easyeditor.blur;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.elrovio.easyeditor.faceedit.EditorConfig;
import com.elrovio.easyeditor.utils.opengl.EglProvider;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.GLRenderer;
import com.elrovio.easyeditor.utils.opengl.GlConstants;
import com.elrovio.easyeditor.utils.opengl.RenderPass;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.easyeditor.utils.opengl.TextureNoFbo;
import com.elrovio.util.common.BitmapUtils;
import com.res.ANRTrace;

import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PreviewGLRenderer implements GLRenderer, GLSurfaceView.Renderer{

    public static final float ZERO_VALUE = 0f;

    private EglProvider eglProvider;

    /**
     * Replaced each rendered frame from the pipeline; if its size differs from the recorded image
     * size, onDrawFrame rebuilds the vertices.
     */
    private FboEntity outputFrame;

    private EditPipeline renderChain;

    // 原图bitmap
    private Bitmap sourceBitmap;

    // 叠加bitmap layer
    private Bitmap overlayBitmap;

    private int viewWidth;
    private int viewHeight;

    private int imageWidth;
    private int imageHeight;

    private final FloatBuffer vertexBuffer;
    private final FloatBuffer texCoordBuffer;

    private RenderPass sourceDrawer = new RenderPass();

    /**
     * Used as the matrix of the final screen pass. The setter stores the caller's array itself,
     * and a view size change resets that same array to identity in place.
     */
    private float[] transformMatrix;

    private RenderPass overlayDrawer = new RenderPass();
    private TextureNoFbo overlayFrame;

    /**
     * Cleared by setSourceBitmap so the next uploadSource pushes the new bitmap; set after a
     * successful upload.
     */
    private boolean imageLoaded;

    /**
     * renderEnabled starts true; when false, frames show only the overlay on black. useAltOutput
     * picks the pipeline's preview texture over its output texture.
     */
    private boolean useAltOutput, renderEnabled;

    private CropCoordsListener sizeListener;


    public PreviewGLRenderer(EglProvider eglProvider) {
        renderEnabled = true;
        this.eglProvider = eglProvider;
        renderChain = new EditPipeline (eglProvider);
        transformMatrix = new float[16];
        Matrix.setIdentityM (transformMatrix, 0);
        vertexBuffer = GlConstants.createVertexBuffer (false);
        texCoordBuffer = GlConstants.createTextureBuffer ();
    }


    @Override
    public void onDestroy() {
        ANRTrace.e(3720);
        if (renderChain != null) {
            renderChain.release ();
        }
        overlayDrawer.release ();
        sourceDrawer.release ();
        ANRTrace.a(3720);
    }

    /**
     * Returns true at once if already loaded. Returns false while the source is invalid, which
     * makes onDrawFrame stop after clearing. Otherwise it uploads the source, records its size and
     * rebuilds the vertices.
     */
    private boolean uploadSource() {
        ANRTrace.e(3724);
        if (imageLoaded) {
            ANRTrace.a(3724);
            return true;
        } else if (!com.renvozo.library.image.bitmap.BitmapUtil.isValid(sourceBitmap)) {
            ANRTrace.a(3724);
            return false;
        }
        renderChain.setSourceImage (sourceBitmap);
        sourceDrawer.init ();
        imageWidth = sourceBitmap.getWidth ();
        imageHeight = sourceBitmap.getHeight ();
        updateTexCoords(false, imageWidth, imageHeight);
        imageLoaded = true;
        ANRTrace.a(3724);
        return true;

    }

    private void updateOverlay() {
        ANRTrace.e(3719);
        // The overlay is scaled to the view aspect and turned into a texture only while
        // overlayFrame is null; after that, the existing texture is drawn every frame.
        if (overlayBitmap != null && overlayFrame == null) {
            Bitmap scaledBp = com.renvozo.library.image.bitmap.BitmapUtil.scale (overlayBitmap, (float) viewWidth / viewHeight,false);
            overlayFrame = TextureHelper.createTexture(scaledBp);
            overlayDrawer.initForOverlay ();
            BitmapUtils.noOp (scaledBp);
            BitmapUtils.noOp (overlayBitmap);
        }
        if (overlayFrame != null) {
            overlayDrawer.drawOverlay(overlayFrame.textureId, viewWidth, viewHeight);
        }
        ANRTrace.a(3719);
    }




    /**
     * Returns early until both the view size and the image size are non-zero, so whichever of
     * onSizeChanged or uploadSource comes second builds the vertices. Dividing x by yMax and y by
     * xMax fits the image inside the view at its own aspect; e.g. a 1000x2000 view and a 1000x1000
     * image give scale 2, xMax 2, yMax 1, so x keeps full width and y is halved.
     */
    private void updateTexCoords(boolean isViewSizeChanged, int width, int height) {
        ANRTrace.e(3725);
        if (viewWidth == 0 || viewHeight == 0) {
            ANRTrace.a(3725);
            return;
        }
        if (width == 0 || height == 0) {
            ANRTrace.a(3725);
            return;
        }
        if (isViewSizeChanged) {
            Matrix.setIdentityM (transformMatrix, 0);
        }
        float scale = Math.max(viewWidth / (float) width, viewHeight / (float) height);
        int renderWidth = Math.round(width * scale);
        int renderHeight = Math.round(height * scale);
        float xMax = renderWidth / (float) viewWidth;
        float yMax = renderHeight / (float) viewHeight;
        float[] vertex = GlConstants.SCREEN_VERTICES;
        float _vertex[] = {
                vertex[0] / yMax, vertex[1] / xMax,
                vertex[2] / yMax, vertex[3] / xMax,
                vertex[4] / yMax, vertex[5] / xMax,
                vertex[6] / yMax, vertex[7] / xMax
        };
        vertexBuffer.clear();
        vertexBuffer.put(_vertex).position(0);
        texCoordBuffer.position(0);
        // The listener gets the view size and the newly built quad, a fresh array on each rebuild.
        if(sizeListener!=null){
            sizeListener.onCropCoordsChanged(viewWidth, viewHeight,  _vertex);
        }
        ANRTrace.a(3725);
    }


    @Override
    public void onAttach(EglProvider provider) {
        ANRTrace.e(3714);
        ANRTrace.a(3714);
    }

    @Override
    public void onSizeChanged(int width, int height) {
        ANRTrace.e(3717);
        viewWidth = width;
        viewHeight = height;
        updateTexCoords(true, imageWidth, imageHeight);
        ANRTrace.a(3717);
    }

    public void setTransformMatrix(float[] m) {
        ANRTrace.e(3713);
        transformMatrix = m;
        eglProvider.requestRender ();
        ANRTrace.a(3713);
    }

    public EditPipeline getEditPipeline() {
        ANRTrace.e(3726);
        EditPipeline pipeline = renderChain;
        ANRTrace.a(3726);
        return pipeline;
    }

    public void setOverlayBitmap(Bitmap bp) {
        ANRTrace.e(3709);
        overlayBitmap = bp;
        eglProvider.requestRender ();
        ANRTrace.a(3709);
    }

    public void setCropCoordsListener(CropCoordsListener sizeListener) {
        ANRTrace.e(3712);
        this.sizeListener = sizeListener;
        ANRTrace.a(3712);
    }

    public void setRenderEnabled(boolean showOrigin) {
        ANRTrace.e(3710);
        renderEnabled = showOrigin;
        eglProvider.requestRender ();
        ANRTrace.a(3710);
    }

    public void setUseAltOutput(boolean showMosaic) {
        ANRTrace.e(3711);
        useAltOutput = showMosaic;
        eglProvider.requestRender ();
        ANRTrace.a(3711);
    }

    public void setSourceBitmap(Bitmap bp) {
        ANRTrace.e(3708);
        sourceBitmap = bp;
        imageLoaded = false;
        eglProvider.requestRender ();
        ANRTrace.a(3708);
    }

    @Override
    public void onCreate() {
        ANRTrace.e(3715);
        EditorConfig.initSmileEffectSupport ();
        renderChain.initGl ();
        ANRTrace.a(3715);
    }

    @Override
    public void onSurfaceCreated(){
        ANRTrace.e(3716);
        // With depth testing off, later draws simply cover earlier ones, so the source quad drawn
        // after the overlay lands on top where they overlap.
        GLES20.glDisable (GLES20.GL_DEPTH_TEST);
        uploadSource ();
        ANRTrace.a(3716);
    }

    @Override
    public void onDrawFrame() {
        ANRTrace.e(3718);
        GLES20.glClearColor (0, 0, 0, 1);
        GLES20.glClear (GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        if (!uploadSource ()) {
            ANRTrace.a(3718);
            return;
        }
        updateOverlay ();

        if(renderEnabled) {
            outputFrame = (useAltOutput ?
                    renderChain.getPreviewTexture () : renderChain.getOutputTexture ());
            // A pipeline output whose size differs from the recorded one, e.g. 800x600 against
            // 1000x1000, triggers a rebuild so the quad matches the new frame's aspect.
            if (imageWidth != outputFrame.width || imageHeight != outputFrame.height) {
                imageWidth = outputFrame.width;
                imageHeight = outputFrame.height;
                updateTexCoords(false, imageWidth, imageHeight);
            }
            // Pipeline passes leave their own framebuffer and viewport bound (CropRenderPipeline
            // sets both), so the screen target and full-view viewport must be restored before the
            // final draw.
            GLES20.glViewport (0, 0, viewWidth, viewHeight);
            GLES20.glBindFramebuffer (GLES20.GL_FRAMEBUFFER, 0);
            sourceDrawer.setInput (outputFrame.textureId, transformMatrix, vertexBuffer, texCoordBuffer);
            sourceDrawer.draw ();
        }
        ANRTrace.a(3718);
    }

    // implement GLSurfaceView.Renderer
    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig){
        ANRTrace.e(3721);
        // The GL10 and EGLConfig arguments are ignored; these three methods only forward to the
        // GLRenderer callbacks.
        onSurfaceCreated ();
        ANRTrace.a(3721);
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        ANRTrace.e(3722);
        onSizeChanged(width, height);
        ANRTrace.a(3722);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        ANRTrace.e(3723);
        onDrawFrame ();
        ANRTrace.a(3723);
    }

    /**
     * Receives the view width and height and the eight quad coordinates after each vertex rebuild
     * in updateTexCoords.
     */
    public interface CropCoordsListener {
        void onCropCoordsChanged(int x, int y, float[] coord);
    }


}
