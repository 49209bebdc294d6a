/*
 * Paints a rounded-rectangle background with an optional tiled texture over it onto a Canvas.
 * resize sets the bounds and the texture scale. applyBackgroundType passes the background type to
 * a BackgroundShaderHelper and recomputes the blend mode. setBitmap turns a texture bitmap into a
 * repeating BitmapShader. draw paints the helper's shader, opens a layer, paints the shader again
 * and blends the texture over it, using one shared Paint whose alpha, shader and blend mode are
 * reset at each step.
 */
package com.elrovio.studio.function.background;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.RangesKt;

/**
 * 背景绘制器，用于绘制背景和其覆盖的纹理图片。
 */
public final class BackgroundDrawer {

    @NonNull
    private Paint getBackgroundPaint() {
        return (Paint) backgroundPaint.getValue();
    }

    /**
     * Built on the first getBackgroundPaint call through BackgroundPaintProvider, so each drawer
     * owns a single anti-aliased Paint.
     */
    private final Lazy backgroundPaint = LazyKt.lazy(BackgroundPaintProvider.INSTANCE);

    private int width;
    private int height;
    private float cornerRadius;
    /**
     * Reference size for the texture: the draw scale is min(width, height) / patternScale, so with
     * 3000 a view whose short side is 1080 draws the bitmap at 0.36x.
     */
    private int patternScale = 3000;
    private BitmapShader shader;
    private BackgroundShaderHelper shaderHolder = new BackgroundShaderHelper();
    /**
     * Texture opacity on a 0..255 scale; the default 255 * 0.3 truncates to 76.
     */
    private int alpha = (int) (255 * 0.3f);

    @Nullable
    private BackgroundTexture texture;

    @Nullable
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);

    @Nullable
    public final BackgroundTexture getTexture() {
        return this.texture;
    }

    /**
     * Does not recompute the xfermode; only setBitmap and applyBackgroundType do.
     */
    public final void setTexture(@Nullable BackgroundTexture texture) {
        this.texture = texture;
    }

    public final int getAlpha() {
        return this.alpha;
    }

    @Nullable
    public final PorterDuffXfermode getXfermode() {
        return this.xfermode;
    }

    public final void setXfermode(@Nullable PorterDuffXfermode xfermode) {
        this.xfermode = xfermode;
    }

    /**
     * Kept equal to (0, 0, width, height) only by resize; setWidth and setHeight leave it
     * unchanged.
     */
    private final RectF bounds = new RectF();

    @Nullable
    private BackgroundType type;

    @Nullable
    public final BackgroundType getType() {
        return this.type;
    }

    public final void setType(@Nullable BackgroundType type) {
        this.type = type;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    /**
     * Writes the same field as setAlpha2, so the last call wins.
     */
    public final void setOpacity(int opacity) {
        this.alpha = opacity;
    }

    /**
     * Takes effect only at the next resize or setBitmap, where the shader matrix is rebuilt.
     */
    public final void setPatternScale(int patternScale) {
        this.patternScale = patternScale;
    }

    public final int getPatternScale() {
        return this.patternScale;
    }

    public final void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final void draw(@NonNull Canvas canvas) {
        // Records whether the background was painted inside the layer, which decides whether the
        // texture is blended or drawn with the default mode.
        boolean inner = false;

        if (shaderHolder.getShader() != null) {
            getBackgroundPaint().setAlpha(255);
            getBackgroundPaint().setShader(shaderHolder.getShader());
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, getBackgroundPaint());
        }
        // A new layer starts transparent, so the blend mode below mixes the texture only with what
        // is drawn inside this layer.
        int saved = canvas.saveLayer(0f, 0f, (float) this.width, (float) this.height, null, Canvas.ALL_SAVE_FLAG);
        // This second copy gives the texture's blend mode a background to mix with inside the
        // layer.
        if (shaderHolder.getShader() != null) {
            inner = true;
            getBackgroundPaint().setAlpha(255);
            getBackgroundPaint().setShader(shaderHolder.getShader());
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, getBackgroundPaint());

        }
        BitmapShader usedShader;
        if ((usedShader = this.shader) != null) {
            getBackgroundPaint().setShader(usedShader);
            // Alpha is set on every draw because the background steps above leave the shared Paint
            // at 255.
            getBackgroundPaint().setAlpha(this.alpha);
            // 纹理只在已绘制背景时以混合模式叠加
            if (inner) {
                getBackgroundPaint().setXfermode(this.xfermode);
            }

            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, getBackgroundPaint());
            // Cleared so the next draw's background passes do not inherit the blend mode; the
            // shader is instead overwritten at each use.
            getBackgroundPaint().setXfermode(null);
        }

        // Composites the layer, with the texture blended over its background copy, onto the first
        // copy drawn on the canvas.
        canvas.restoreToCount(saved);
    }

    /**
     * Call on every size change. For example, 1080x1920 with patternScale 3000 gives a texture
     * scale of 1080 / 3000 = 0.36.
     */
    public final void resize(int width, int height) {
        this.width = width;
        this.height = height;
        this.bounds.set(0.0F, 0.0F, (float) width, (float) height);
        shaderHolder.setSize(width, height);
        BitmapShader shader = this.shader;
        if (shader != null) {
            float scale = (float) RangesKt.coerceAtMost(this.width, this.height) / this.patternScale;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            shader.setLocalMatrix(matrix);
        }

    }

    /**
     * The blend mode comes from the texture and depends on the current type's pure color, or on
     * null when no type is set; with no texture or no mode, the texture is drawn without a blend
     * mode.
     */
    public final void updateXfermode() {
        PorterDuff.Mode blendMode = texture != null ? texture.getBlendMode(type != null ? type.getPureColor() : null) : null;
        this.xfermode = blendMode == null ? null : new PorterDuffXfermode(blendMode);
    }

    /**
     * A null bitmap clears the shader, so draw skips the texture. The scale uses the current size;
     * before the first resize both sides are 0, so the scale is 0 until resize rebuilds the
     * matrix.
     */
    public final void setBitmap(@Nullable Bitmap bitmap, @Nullable BackgroundTexture texture) {
        this.texture = texture;
        updateXfermode();
        BitmapShader shader = null;
        if (bitmap != null) {
            BitmapShader newShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            float scale = (float) RangesKt.coerceAtMost(this.width, this.height) / this.patternScale;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            newShader.setLocalMatrix(matrix);
            shader = newShader;
        }
        this.shader = shader;
    }

    /**
     * Writes the same field as setOpacity.
     */
    public final void setAlpha2(@IntRange(from = 0L, to = 255L) int alpha) {
        this.alpha = alpha;
    }

    /**
     * The type is stored before updateXfermode because the texture's blend mode depends on the
     * type's pure color.
     */
    public final void applyBackgroundType(@Nullable BackgroundType type) {
        shaderHolder.updateShader(type);
        this.type = type;
        updateXfermode();
    }

}
