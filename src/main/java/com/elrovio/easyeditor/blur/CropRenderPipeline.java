/*
 * Applies a crop state to an OpenGL frame in up to two offscreen passes. The first pass scales and
 * rotates the frame into a target-sized framebuffer, and the second copies the crop rectangle into
 * a crop-sized one. setViewSize and setEditInfo both run updateMatrices before updateCropRect,
 * because crop size is derived from the target size that updateMatrices sets. process skips each
 * pass when the state doesn't need it, and release frees the two framebuffers reused across
 * frames.
 */
package com.elrovio.easyeditor.blur;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.elrovio.easyeditor.entity.CropState;
import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.GlConstants;
import com.elrovio.easyeditor.utils.opengl.RenderPass;
import com.elrovio.easyeditor.utils.opengl.Rotation;
import com.elrovio.easyeditor.utils.opengl.TextureCoordUtils;
import com.res.ANRTrace;

import java.nio.FloatBuffer;

public class CropRenderPipeline {

    private final FloatBuffer vertexBuffer;
    private final FloatBuffer textureBuffer;
    private final FloatBuffer cropTextureBuffer;
    private final FloatBuffer cropVertexBuffer;
    /**
     * Null until setEditInfo; while null, process returns its input and both update methods return
     * early.
     */
    private CropState editInfo;
    private RenderPass glDrawer = new RenderPass();

    /**
     * Reused across frames through FboEntity.obtain with the current crop size, and freed in
     * release.
     */
    private FboEntity cropBuffer;
    private float[] projectionMatrix = new float[16];
    private float[] viewMatrix = new float[16];
    private float[] modelMatrix = new float[16];
    private float[] mvpMatrix = new float[16];
    private float[] tempMatrix = new float[16];
    private float[] cropMatrix = new float[16];
    private float[] cropCoords = new float[8];
    private int viewWidth;
    private int viewHeight;
    private int targetWidth;
    private int targetHeight;
    private int cropWidth;
    private int cropHeight;
    private Matrix rotateMatrix = new Matrix();
    private FboEntity adjustBuffer;

    public CropRenderPipeline() {
        vertexBuffer = GlConstants.createVertexBuffer (true);
        textureBuffer = GlConstants.createTextureBuffer ();
        cropTextureBuffer = GlConstants.createVertexBuffer (true);
        cropVertexBuffer = GlConstants.createVertexBuffer (true);
        android.opengl.Matrix.setIdentityM (mvpMatrix , 0);
        android.opengl.Matrix.setIdentityM (cropMatrix , 0);
    }

    private void updateCropRect() {
        ANRTrace.e(25353);
        if (editInfo == null) {
            ANRTrace.a(25353);
            return;
        }
        RectF cropRect = editInfo.getCropRect ();
        // applyCrop passes this buffer where applyAdjust passes texture coordinates, so the crop
        // rect selects the sampled region while cropTextureBuffer supplies the full-size geometry.
        cropCoords[0] = cropRect.left;
        cropCoords[1] = cropRect.bottom;
        cropCoords[2] = cropRect.right;
        cropCoords[3] = cropRect.bottom;
        cropCoords[4] = cropRect.left;
        cropCoords[5] = cropRect.top;
        cropCoords[6] = cropRect.right;
        cropCoords[7] = cropRect.top;


        cropVertexBuffer.clear ();
        cropVertexBuffer.put (cropCoords).position (0);
        // Crop size is the rect's fraction of the target size, rounded to nearest; e.g.
        // targetWidth 1080 and a rect width of 0.5 give (int)(540 + 0.5) = 540.
        cropWidth = (int) (targetWidth * cropRect.width () + 0.5f);
        cropHeight = (int) (targetHeight * cropRect.height () + 0.5f);
        ANRTrace.a(25353);
    }

    private void updateMatrices() {
        ANRTrace.e(25352);
        // A zero view size would divide by zero in the aspect ratio below.
        if (editInfo == null || viewWidth == 0 || viewHeight == 0) {
            ANRTrace.a(25352);
            return;
        }
        // One axis gets the view aspect and the other stays 1. When isRotated90 is true (NORMAL or
        // ROTATION_180), vWidth is 1 and vHeight is viewWidth/viewHeight; e.g. a 1080x1920 view
        // gives vHeight 0.5625.
        float vWidth = isRotated90() ? 1.0f : (float) viewWidth / viewHeight;
        float vHeight = !isRotated90() ? 1.0f : (float) viewWidth / viewHeight;
        // The eye sits at z=1 looking at the origin with near plane 1, so geometry at z=0 lies on
        // the near plane, and x from -1/vWidth to 1/vWidth maps to the full clip range.
        android.opengl.Matrix.frustumM (projectionMatrix, 0, -1 / vWidth , 1 / vWidth  , -1 / vHeight , 1 / vHeight , 1, 2);
        android.opengl.Matrix.setLookAtM (viewMatrix, 0, 0, 0, 1, 0f, 0f, 0f, 0f, 1.0f, 0.0f);

        android.opengl.Matrix.setIdentityM (modelMatrix, 0);

        float scale = computeRotationScale ();
        // isRotated90 swaps which ratio goes on which axis, and both are multiplied by
        // computeRotationScale's factor; rotateM then turns the model by getScale degrees about z.
        android.opengl.Matrix.scaleM (modelMatrix, 0, (isRotated90() ? editInfo.getRatioX() : editInfo.getRatioY()) * scale, (isRotated90() ? editInfo.getRatioY() : editInfo.getRatioX()) * scale, 1);
        android.opengl.Matrix.rotateM (modelMatrix, 0, editInfo.getScale(), 0, 0, 1);

        //顶点坐标
        float[] vertex =GlConstants.MODEL_VERTICES;
        // Dividing by vWidth and vHeight cancels the frustum's reciprocal bounds, so after
        // projection a model vertex at x lands back at clip x before model scaling.
        float x0 = vertex[0] / vWidth, y0 = vertex[1] / vHeight;
        float x1 = vertex[2] / vWidth, y1 = vertex[3] / vHeight;
        float x2 = vertex[4] / vWidth, y2 = vertex[5] / vHeight;
        float x3 = vertex[6] / vWidth, y3 = vertex[7] / vHeight;



        vertexBuffer.clear ();
        vertexBuffer.put (new float[]{x0, y0, x1, y1, x2, y2, x3, y3}).position (0);
        float[] textureCoord = TextureCoordUtils.getTextureCoords(editInfo.getRotation (), false, false);
        textureBuffer.clear ();
        textureBuffer.put (textureCoord).position (0);
        textureBuffer.position (0);

        // mvp = projection × view × model, so the scale and rotation are applied to vertices
        // first.
        android.opengl.Matrix.multiplyMM (tempMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        android.opengl.Matrix.multiplyMM (mvpMatrix, 0, tempMatrix, 0, modelMatrix, 0);

        // Read by updateCropRect, which must therefore run afterwards. With isRotated90 true the
        // target is viewWidth x viewHeight; otherwise it is swapped, e.g. a 1080x1920 view gives
        // 1920x1080.
        targetWidth = isRotated90() ? viewWidth : viewHeight;
        targetHeight = !isRotated90() ? viewWidth : viewHeight;
        ANRTrace.a(25352);
    }

    /**
     * Returns the bounding-box growth of the view rotated by the free angle (getScale), measured on its
     * shorter side; e.g. a 90 degree turn of a 1000x500 view gives 1000/500 = 2.
     */
    private float computeRotationScale() {
        ANRTrace.e(25354);
        RectF rectF = new RectF (0, 0, viewWidth, viewHeight);
        rotateMatrix.reset ();
        rotateMatrix.postRotate (editInfo.getScale(), rectF.centerX(), rectF.centerY());
        rotateMatrix.mapRect (rectF);
        float scale;
        if (viewWidth > viewHeight) {
            scale = rectF.height() / viewHeight;
        } else {
            scale = rectF.width() / viewWidth;
        }
        ANRTrace.a(25354);
        return scale;
    }

    private boolean isRotated90() {
        ANRTrace.e(25351);
        boolean result = editInfo.getRotation() == Rotation.NORMAL || editInfo.getRotation() == Rotation.ROTATION_180;
        ANRTrace.a(25351);
        return result;
    }

    //裁剪
    private FboEntity applyCrop(FboEntity texture) {
        ANRTrace.e(25350);
        // Draws with the identity cropMatrix into a cropWidth x cropHeight framebuffer; the
        // viewport is set to that same size so the copy fills it.
        if (!editInfo.isCropped()) {
            ANRTrace.a(25350);
            return texture;
        }
        GLES20.glViewport (0, 0, cropWidth, cropHeight);
        cropBuffer = FboEntity.obtain (cropBuffer, cropWidth, cropHeight);
        GLES20.glBindFramebuffer (GLES20.GL_FRAMEBUFFER, cropBuffer.frameBufferId);
        glDrawer.setInput (texture.textureId, cropMatrix, cropTextureBuffer, cropVertexBuffer);
        glDrawer.draw ();
        ANRTrace.a(25350);
        return cropBuffer;
    }

    //变换
    private FboEntity applyAdjust(FboEntity texture) {
        ANRTrace.e(25349);
        if (!editInfo.isTransformed()) {
            ANRTrace.a(25349);
            return texture;
        }
        // Sets the viewport to the target size before binding the reused framebuffer, so the
        // transformed quad fills it.
        GLES20.glViewport (0, 0, targetWidth, targetHeight);
        adjustBuffer = FboEntity.obtain (adjustBuffer, targetWidth, targetHeight);
        GLES20.glBindFramebuffer (GLES20.GL_FRAMEBUFFER, adjustBuffer.frameBufferId);
        glDrawer.setInput (texture.textureId, mvpMatrix, vertexBuffer, textureBuffer);
        glDrawer.draw ();
        ANRTrace.a(25349);
        return adjustBuffer;
    }


    /**
     * Target size is reset to the view size first; updateMatrices may then swap it, and
     * updateCropRect reads the result.
     */
    public void setViewSize(int width, int height) {
        ANRTrace.e(25345);
        viewWidth = width;
        viewHeight = height;
        targetWidth = viewWidth;
        targetHeight = viewHeight;
        updateMatrices ();
        updateCropRect ();
        ANRTrace.a(25345);
    }

    /**
     * Only prepares the shared RenderPass through init; the offscreen passes themselves run in
     * process.
     */
    public void draw() {
        ANRTrace.e(25346);
        glDrawer.init ();
        ANRTrace.a(25346);
    }

    public void release(){
        ANRTrace.e(25347);
        glDrawer.release();
        if (cropBuffer != null) {
            cropBuffer.release ();
            cropBuffer = null;
        }
        if (adjustBuffer != null) {
            adjustBuffer.release ();
            adjustBuffer = null;
        }
        ANRTrace.a(25347);
    }

    public FboEntity process(FboEntity inputTexture) {
        ANRTrace.e(25348);
        if (editInfo == null) {
            ANRTrace.a(25348);
            return inputTexture;
        }
        // Transform runs before crop, so the crop rect is taken in the transformed, target-sized
        // image; if neither flag is set, the input FboEntity itself is returned.
        FboEntity texture = applyAdjust (inputTexture);
        texture = applyCrop (texture);
        ANRTrace.a(25348);
        return texture;
    }

    public void setEditInfo(CropState saveInfo) {
        ANRTrace.e(25344);
        // Held by reference: process reads the crop and transform flags live, but matrices and
        // buffers change only on the next setEditInfo or setViewSize.
        this.editInfo = saveInfo;
        updateMatrices ();
        updateCropRect ();
        ANRTrace.a(25344);
    }
}
