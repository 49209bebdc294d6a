/*
 * Draws a small round marker around the canvas origin: a shadowed disc, optional centred text and
 * an optional drawable, all rotated by the current rotation. The radius field acts as the disc's
 * diameter and as the side of a square bounds box centred on the origin. setRadius keeps that box
 * in step, and draw uses it as the icon's bounds. The touch, move and scale hooks do nothing here
 * and are open for subclasses, and the Companion exposes the shared dot size.
 */
package com.elrovio.studio;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyplus.util.IconFontHolder;
import com.elrovio.studio.text.FocusBoxHandler;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.core.context.AppContext;

public class CircleTextMarker {

    private final int type;
    private float radius;
    private float textSize;

    private String text;
    private Integer iconRes;
    private TextPaint textPaint;
    private Paint dotPaint;
    private Paint shadowPaint;
    private Drawable icon;
    @NonNull
    private final RectF boundsF;
    @NonNull
    private final Rect bounds;
    @Nullable
    private Function2<? super Float, ? super Float, Unit> rotateListener;
    /**
     * Degrees, applied about the origin by draw through the shared matrix.
     */
    private float rotation;
    @NonNull
    private final Matrix matrix;

    /** A text-only marker, with no icon. */
    public CircleTextMarker(int type, @Nullable String text) {
        this(type, text, null);
    }

    public CircleTextMarker(int type, @Nullable String text, @Nullable Integer iconRes) {
        this.text = text;
        this.iconRes = iconRes;
        boundsF = new RectF();
        bounds = new Rect();
        this.type = type;
        this.radius = ViewUtils.dpToPx(20);
        this.textSize = ViewUtils.dpToPx(12);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // This size is overwritten by textSize at every draw, so setTextSize is what takes effect.
        textPaint.setTextSize(ViewUtils.dpToPx(12));
        textPaint.setTypeface(IconFontHolder.getIconTypeface(AppContext.getContext()));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setShadowLayer(
                ViewUtils.dpToPx(2),
                0,
                0,
                ViewUtils.withAlpha(0, 0.2f)
        );
        shadowPaint.setColor(Color.WHITE);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(FocusBoxHandler.Companion.getFocusColor());

        matrix = new Matrix();

        if (iconRes != null) {
            // The drawable is loaded once here and stays null when no resource id is given, in
            // which case draw skips it.
            icon = ResourceUtil.getDrawable(iconRes);
        }

        boundsF.set(
                -radius / 2,
                -radius / 2,
                radius / 2,
                radius / 2
        );
        Rect rect = new Rect();
        // roundOut rounds outward. If radius were 55 px, the float box -27.5..27.5 would become
        // the integer box -28..28.
        boundsF.roundOut(rect);
        bounds.set(rect);
    }

    public void onTouchDown() {
    }

    public void onMove(float x, float y) {
    }

    public void onTouchUp(float x, float y) {
    }

    public final void draw(@NonNull Canvas canvas) {
        // save and restore bracket the rotation, so the caller's canvas transform is unchanged
        // after drawing.
        canvas.save();
        matrix.reset();
        // The matrix is reset before each rotation so that angles do not pile up between frames.
        matrix.postRotate(rotation);
        canvas.concat(matrix);

        canvas.drawCircle(
                0,
                0,
                radius/2,
                shadowPaint
        );
        if (text != null) {
            textPaint.setTextSize(textSize);
            canvas.drawText(text, 0f,
                    ViewUtils.getCenterBaseLine(textPaint, 0f),
                    textPaint
            );
        }

        Drawable icon = this.icon;
        if (icon != null) {
            icon.setBounds(bounds);
            icon.draw(canvas);
        }

        // Markers of type 6 show a small dot in the top-right corner until opt tip 1 has been shown
        if (type == 6 && !StudioConfig.hasShownStudioOptTip(1)) {
            // With a 20dp radius and a 5dp dot, the dot's centre sits at (7.5dp, -7.5dp) with a
            // 2.5dp radius, so it touches the right and top edges of the bounds square.
            canvas.drawCircle(
                    (radius - defaultDotSize) / 2,
                    -(radius - defaultDotSize) / 2,
                    defaultDotSize / 2,
                    dotPaint
            );
        }

        canvas.restore();
    }
    @NonNull
    public final Rect getBounds() {
        return bounds;
    }

    @NonNull
    public final RectF getBoundsF() {
        return boundsF;
    }

    public final float getRadius() {
        return radius;
    }

    public final float getTextSize() {
        return textSize;
    }

    public final int getType() {
        return type;
    }

    public final float getRotation() {
        return rotation;
    }

    @Nullable
    public final Function2<Float, Float, Unit> getRotateListener() {
        return (Function2<Float, Float, Unit>) rotateListener;
    }

    @NonNull
    public final Matrix getMatrix2() {
        // Returns the live matrix, which holds the rotation from the latest draw and is rebuilt on
        // the next one.
        return matrix;
    }

    public void onScaleChanged(float scaleX, float scaleY) {
    }

    public final void setDotColor(int color) {
        shadowPaint.setColor(color);
    }

    public final void setRadius(float radius) {
        // Bounds are recomputed to match, and the icon picks them up on the next draw. textSize is
        // left unchanged.
        this.radius = radius;
        this.boundsF.set(
                -radius / 2,
                -radius / 2,
                radius / 2,
                radius / 2
        );
        Rect rect = new Rect();
        boundsF.roundOut(rect);
        bounds.set(rect);
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public final void setRotateListener(@Nullable Function2<? super Float, ? super Float, Unit> listener) {
        this.rotateListener = listener;
    }

    public static final class Companion {

        private Companion() {

        }

        public final float getDefaultDotSize() {
            return CircleTextMarker.defaultDotSize;
        }
    }

    private static final float defaultDotSize;
    public static final Companion Companion;

    static {
        // Companion is created before defaultDotSize is set, but its getter reads the field only
        // when called, after class initialisation has finished.
        Companion = new Companion();

        defaultDotSize = (float) ViewUtils.dpToPx(5);
    }

}
