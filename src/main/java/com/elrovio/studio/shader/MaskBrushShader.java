/*
 * Paints a soft round brush into an offscreen mask texture, adding coverage or, in subtract mode,
 * removing it. Touches enter through addStrokePoint, where PathTracker returns the points to
 * stamp, and each point becomes a textured quad in clip space. The arrays are wrapped in a
 * StrokeDrawTask and handed to the EGL provider; that task sets the buffers and opacity before
 * drawElements blends the quads into maskFBO. link must run before any stroke, because it creates
 * maskFBO and the brush texture that toClipPoint, drawElements and release use. clearStroke resets
 * the tracker between strokes.
 */
package com.elrovio.studio.shader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.utils.opengl.FboEntity;
import com.elrovio.easyeditor.utils.opengl.TextureHelper;
import com.elrovio.easyeditor.utils.opengl.TextureNoFbo;
import com.elrovio.studio.PathTracker;
import com.res.ANRTrace;
import com.res.provider.ResDRAWABLE;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.core.context.AppContext;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Iterator;
import java.util.List;

public final class MaskBrushShader extends ShaderProgram<PassThroughVertexShader, CircleMaskShader> {
    /**
     * The target that strokes accumulate into. link creates it at maskWidth × maskHeight as they
     * are at that moment, and toClipPoint reads its size to scale points.
     */
    @NonNull
    public FboEntity maskFBO;
    /**
     * The brush stamp image, loaded from the cover drawable in link; its texture id goes to the
     * fragment shader as the mask texture.
     */
    private TextureNoFbo maskPaintTexture;
    /**
     * maskWidth and maskHeight size the brush quads through getHalfWidth and getHalfHeight;
     * changing them after link leaves maskFBO at its old size.
     */
    private int maskWidth;
    private int maskHeight;
    /**
     * The brush diameter in mask pixels: a quad spans 2 × brushSize / maskWidth clip units, which
     * is brushSize pixels when maskFBO is maskWidth wide.
     */
    private float brushSize;
    /**
     * Only feeds the stroke opacity 1 / (5 × spacing); the tracker's own spacing is set in
     * setBrushSize.
     */
    private float brushSpacing;
    /**
     * When true, drawElements uses reverse-subtract blending, so the brush lowers mask values
     * instead of raising them.
     */
    private boolean subtractMode;
    private final PathTracker stroker;
    /**
     * Halves the tracker spacing relative to brush size, which gives denser stamps.
     */
    private final boolean fineMode;

    public MaskBrushShader(int maskWidth, int maskHeight, boolean fineMode) {
        super(new PassThroughVertexShader(null, 1, null), new CircleMaskShader(null, 1, null));
        this.maskWidth = maskWidth;
        this.maskHeight = maskHeight;
        this.fineMode = fineMode;
        this.stroker = new PathTracker();
        this.brushSpacing = 3.0f;
        this.brushSize = 10.0f;
    }

    /**
     * Default-argument form: bit 4 of mask drops the passed fineMode and uses false.
     */
    public MaskBrushShader(int maskWidth, int maskHeight, boolean fineMode, int mask, DefaultConstructorMarker marker) {
        this(maskWidth, maskHeight, (mask & 4) != 0 ? false : fineMode);
    }

    /**
     * Static entry that StrokeDrawTask uses to reach the private drawElements.
     */
    public static final void drawIndices(MaskBrushShader shader, short[] indices) {
        ANRTrace.e(18559);
        shader.drawElements(indices);
        ANRTrace.a(18559);
    }

    @NonNull
    public final FboEntity getMaskFBO() {
        ANRTrace.e(18543);
        FboEntity fboEntity = this.maskFBO;
        // Throws if link has not run yet, since maskFBO is assigned only there.
        if (fboEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("maskFBO");
        }
        ANRTrace.a(18543);
        return fboEntity;
    }

    public final void setMaskFBO(@NonNull FboEntity fboEntity) {
        ANRTrace.e(18544);
        Intrinsics.checkNotNullParameter(fboEntity, "<set-?>");
        this.maskFBO = fboEntity;
        ANRTrace.a(18544);
    }

    public final float getBrushSpacing() {
        ANRTrace.e(18539);
        float spacing = this.brushSpacing;
        ANRTrace.a(18539);
        return spacing;
    }

    public final void setBrushSpacing(float spacing) {
        ANRTrace.e(18540);
        this.brushSpacing = spacing;
        ANRTrace.a(18540);
    }

    public final float getBrushSize() {
        ANRTrace.e(18541);
        float size = this.brushSize;
        ANRTrace.a(18541);
        return size;
    }

    public final void setBrushSize(float size) {
        ANRTrace.e(18542);
        this.brushSize = size;
        // Tracker spacing is brush size / 20 in fine mode and / 10 otherwise, never under 1 pixel.
        // Size 40 gives 2 or 4; size 10 gives 1 in both modes.
        if (this.fineMode) {
            this.stroker.setSpacing(RangesKt.coerceAtLeast(size / 20.0f, 1.0f));
        } else {
            this.stroker.setSpacing(RangesKt.coerceAtLeast(size / 10.0f, 1.0f));
        }
        ANRTrace.a(18542);
    }

    public final boolean isSubtractMode() {
        ANRTrace.e(18537);
        boolean subtract = this.subtractMode;
        ANRTrace.a(18537);
        return subtract;
    }

    public final void setSubtractMode(boolean subtract) {
        ANRTrace.e(18538);
        this.subtractMode = subtract;
        ANRTrace.a(18538);
    }

    public final int getMaskHeight() {
        ANRTrace.e(18556);
        int height = this.maskHeight;
        ANRTrace.a(18556);
        return height;
    }

    public final void setMaskHeight(int height) {
        ANRTrace.e(18557);
        this.maskHeight = height;
        ANRTrace.a(18557);
    }

    public final boolean isFineMode() {
        ANRTrace.e(18558);
        boolean fine = this.fineMode;
        ANRTrace.a(18558);
        return fine;
    }

    /**
     * Default-argument form: bit 4 of mask makes isFirst false.
     */
    public static /* synthetic */ void addStrokePoint$default(MaskBrushShader shader, float touchX, float touchY, boolean isFirst, int mask, Object unused) {
        ANRTrace.e(18549);
        if ((mask & 4) != 0) {
            isFirst = false;
        }
        shader.addStrokePoint(touchX, touchY, isFirst);
        ANRTrace.a(18549);
    }

    public final void addStrokePoint(float touchX, float touchY, boolean isFirst) {
        ANRTrace.e(18548);
        // The tracker returns the points to stamp for this touch, or null, in which case nothing
        // is drawn.
        List<float[]> points = this.stroker.addActionPoint(new float[]{touchX, touchY});
        if (points != null) {
            Ref.FloatRef floatRef = new Ref.FloatRef();
            // Per-stamp opacity: with the default spacing of 3 this is 1 / 15 ≈ 0.067. Additive
            // blending means overlapping stamps build up.
            floatRef.element = 1.0f / (5.0f * this.brushSpacing);
            // At the start of a stroke with fewer than two tracked points, the touch is stamped
            // extra times so the first dab shows. With one tracked point, three copies are
            // appended, and the opacity is doubled (0.067 → 0.133), capped at 1.
            if (isFirst && this.stroker.getPointCount() < 2) {
                int pointCount = this.stroker.getPointCount();
                for (int k = 0; k < 4 - pointCount; k++) {
                    points.add(new float[]{touchX, touchY});
                }
                floatRef.element = RangesKt.coerceAtMost(1.0f, floatRef.element * 2);
            }
            if (!points.isEmpty()) {
                // Each point becomes a quad: 4 vertices, 4 texture coordinates and 2 triangles
                final float[] vertices = new float[points.size() * 8];
                final float[] texCoords = new float[points.size() * 8];
                final short[] indices = new short[points.size() * 6];
                Iterator<float[]> it = points.iterator();
                int i = 0;
                while (it.hasNext()) {
                    float[] next = it.next();
                    // Guards against the index counter wrapping past Integer.MAX_VALUE.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    // toClipPoint overwrites this point's array with its clip coordinates.
                    PointF clipPoint = toClipPoint(next);
                    // Vertices run top-left, top-right, bottom-left, bottom-right. The y values
                    // negate clipPoint.y again, so vertex y = (touchY / height) × 2 − 1 ± half
                    // height. A touch at y 0 on a 1000-high mask with brush 10 gives −0.99 and
                    // −1.01.
                    vertices[(8 * i) + 0] = clipPoint.x - getHalfWidth();
                    vertices[(i * 8) + 1] = getHalfHeight() - clipPoint.y;
                    vertices[(i * 8) + 2] = clipPoint.x + getHalfWidth();
                    vertices[(i * 8) + 3] = getHalfHeight() - clipPoint.y;
                    vertices[(i * 8) + 4] = clipPoint.x - getHalfWidth();
                    vertices[(i * 8) + 5] = -clipPoint.y - getHalfHeight();
                    vertices[(i * 8) + 6] = clipPoint.x + getHalfWidth();
                    vertices[(i * 8) + 7] = -clipPoint.y - getHalfHeight();
                    // Texture corners follow the vertex order, so v = 1 sits on the larger-y edge
                    // and each quad shows the whole brush image.
                    texCoords[(8 * i) + 0] = 0.0f;
                    texCoords[(i * 8) + 1] = 1.0f;
                    texCoords[(i * 8) + 2] = 1.0f;
                    texCoords[(i * 8) + 3] = 1.0f;
                    texCoords[(i * 8) + 4] = 0.0f;
                    texCoords[(i * 8) + 5] = 0.0f;
                    texCoords[(i * 8) + 6] = 1.0f;
                    texCoords[(i * 8) + 7] = 0.0f;
                    // Two triangles per quad, (0,1,2) and (1,3,2), offset by 4 vertices per point.
                    indices[(i * 6) + 0] = (short) (i * 4);
                    indices[(i * 6) + 1] = (short) ((i * 4) + 1);
                    indices[(i * 6) + 2] = (short) ((i * 4) + 2);
                    indices[(i * 6) + 3] = (short) ((i * 4) + 1);
                    indices[(i * 6) + 4] = (short) ((i * 4) + 3);
                    indices[(i * 6) + 5] = (short) ((i * 4) + 2);
                    i++;
                }
                // The arrays go to a task that the EGL provider runs to upload and draw them;
                // isFirst and the touch position are passed along as well.
                getEglProvider().requestRenderAndRun(new StrokeDrawTask(vertices, texCoords, floatRef, indices, this, isFirst, touchX, touchY));
            }
        }
        ANRTrace.a(18548);
    }

    public final void clearStroke() {
        ANRTrace.e(18547);
        // Only the tracker is reset; what is already drawn stays in maskFBO.
        this.stroker.reset();
        ANRTrace.a(18547);
    }

    public final void setMaskWidth(int width) {
        ANRTrace.e(18555);
        this.maskWidth = width;
        ANRTrace.a(18555);
    }

    public final int getMaskWidth() {
        ANRTrace.e(18554);
        int width = this.maskWidth;
        ANRTrace.a(18554);
        return width;
    }

    private final PointF toClipPoint(float[] point) {
        ANRTrace.e(18551);
        // Maps mask pixels to clip space using the maskFBO size and writes the result back into
        // the array. x in 0..width becomes −1..1 and y in 0..height becomes 1..−1; for example, x
        // 250 on width 1000 gives −0.5.
        point[0] = (point[0] / ((float) this.maskFBO.width)) * 2 - 1;
        float one = (float) 1;
        point[1] = -((point[1] / ((float) this.maskFBO.height)) * 2 - one);
        PointF pointF = new PointF(point[0], point[1]);
        ANRTrace.a(18551);
        return pointF;
    }

    private final void drawElements(short[] indices) {
        ANRTrace.e(18550);
        // Draws with the vertex buffer, texture buffer and opacity that StrokeDrawTask.run set on
        // the shader params just before.
        use();
        GLES20.glBindFramebuffer(36160, this.maskFBO.framebufferId);
        GLES20.glEnable(3042);
        // GL_FUNC_REVERSE_SUBTRACT computes destination − source to erase, and GL_FUNC_ADD adds
        // coverage; glBlendFunc(1, 1) gives source and destination full weight in both.
        if (this.subtractMode) {
            GLES20.glBlendEquation(32779);
        } else {
            GLES20.glBlendEquation(32774);
        }
        GLES20.glBlendFunc(1, 1);
        GLES20.glViewport(0, 0, this.maskFBO.width, this.maskFBO.height);
        // Indices are copied into a direct, native-order buffer, the form GLES20 reads client-side
        // index data from.
        ShortBuffer indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(indices).position(0);
        GLES20.glDrawElements(4, indices.length, 5123, indexBuffer);
        // Restores the default framebuffer, additive blend equation and disabled blending, so
        // later passes that set no blend state are unaffected.
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glBlendEquation(32774);
        GLES20.glDisable(3042);
        ANRTrace.a(18550);
    }

    private final float getHalfWidth() {
        ANRTrace.e(18552);
        // With brushSize 10 and maskWidth 1000 this is 0.01 clip units, which makes a quad 10
        // pixels wide.
        float half = this.brushSize / ((float) this.maskWidth);
        ANRTrace.a(18552);
        return half;
    }

    private final float getHalfHeight() {
        ANRTrace.e(18553);
        float half = this.brushSize / ((float) this.maskHeight);
        ANRTrace.a(18553);
        return half;
    }

    @Override
    public void link() {
        ANRTrace.e(18545);
        super.link();
        // The mask starts as a blank texture at the current maskWidth × maskHeight.
        FboEntity transparentFbo = TextureHelper.createBlankTexture(this.maskWidth, this.maskHeight);
        Intrinsics.checkNotNullExpressionValue(transparentFbo, "TextureHelper.createTransparentFBO(width, height)");
        this.maskFBO = transparentFbo;
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "AppContext.getContext()");
        Resources resources = context.getResources();
        boolean fine = this.fineMode;
        int coverResId = ResDRAWABLE.cover;
        // The cover drawable is decoded and uploaded as the brush stamp image.
        TextureNoFbo coverTexture = TextureHelper.loadTextureNoFbo(BitmapFactory.decodeResource(resources, coverResId));
        Intrinsics.checkNotNullExpressionValue(coverTexture, "TextureHelper.createText\u2026r else R.drawable.cover))");
        this.maskPaintTexture = coverTexture;
        CircleMaskShader.CircleMaskParams params = getFragmentShader().getParams();
        FboEntity fboEntity = this.maskPaintTexture;
        if (fboEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("maskPaintTexture");
        }
        params.setMaskTextureId(fboEntity.textureId);
        ANRTrace.a(18545);
    }

    @Override
    public void release() {
        ANRTrace.e(18546);
        super.release();
        // Throws if link never ran, since both textures are assigned only there.
        FboEntity fboEntity = this.maskFBO;
        if (fboEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("maskFBO");
        }
        fboEntity.release();
        FboEntity paintTexture = this.maskPaintTexture;
        if (paintTexture == null) {
            Intrinsics.throwUninitializedPropertyAccessException("maskPaintTexture");
        }
        paintTexture.release();
        ANRTrace.a(18546);
    }
}
