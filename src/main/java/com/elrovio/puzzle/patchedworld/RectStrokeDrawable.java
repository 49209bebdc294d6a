/*
 * Strokes a rectangle outline, using either a default 3dp red anti-aliased stroke paint or a paint
 * supplied by the caller. updateBounds stores an inset copy of a target rect so the stroke stays
 * inside it. drawInBounds calls updateBounds and then draws, while draw strokes whatever bounds
 * were stored last.
 */
package com.elrovio.puzzle.patchedworld;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.renvozo.library.device2.DeviceUtils;
import com.res.ANRTrace;

public class RectStrokeDrawable extends Drawable {

    private static final String TAG;

    private static final float strokeWidth;

    private static final int DEFAULT_COLOR = Color.RED;

    private Paint paint;

    private Rect bounds = new Rect();

    static {
        ANRTrace.enter(30899);
        TAG = RectStrokeDrawable.class.getSimpleName();
        // The width is converted from dp to whole pixels once, when the class loads, and is shared
        // by every instance that uses the default paint.
        strokeWidth = DeviceUtils.dpToPxInt(3.0f);
        ANRTrace.exit(30899);
    }

    public RectStrokeDrawable() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(DEFAULT_COLOR);
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * The paint is kept by reference, so setColor and updateBounds later act on the caller's own
     * Paint object.
     */
    public RectStrokeDrawable(Paint paint) {
        this.paint = paint;
    }

    public void drawInBounds(@NonNull Canvas canvas, @NonNull Rect dst) {
        ANRTrace.enter(30894);
        updateBounds(dst);
        canvas.drawRect(bounds, paint);
        ANRTrace.exit(30894);
    }

    public void updateBounds(@NonNull Rect dst) {
        ANRTrace.enter(30893);
        // Inset by half the stroke so the whole stroke stays inside dst.
        int k = (int) (paint.getStrokeWidth() / 2f);
        bounds.set(dst);
        bounds.inset(k, k);
        ANRTrace.exit(30893);
    }

    public void setPaint(Paint paint) {
        ANRTrace.enter(30892);
        this.paint = paint;
        ANRTrace.exit(30892);
    }

    public void setColor(int color) {
        ANRTrace.enter(30890);
        paint.setColor(color);
        ANRTrace.exit(30890);
    }

    public boolean setVisible(boolean visible, boolean restart) {
        ANRTrace.enter(30891);
        // Returns the superclass's changed flag unchanged.
        boolean changed = super.setVisible(visible, restart);
        ANRTrace.exit(30891);
        return changed;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        ANRTrace.enter(30895);
        // Uses the bounds from the last updateBounds call; before any such call they are an empty
        // rect.
        canvas.drawRect(bounds, paint);
        ANRTrace.exit(30895);
    }

    @Override
    public void setAlpha(int alpha) {
        ANRTrace.enter(30896);
        ANRTrace.exit(30896);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ANRTrace.enter(30897);
        ANRTrace.exit(30897);
    }

    @Override
    public int getOpacity() {
        ANRTrace.enter(30898);
        ANRTrace.exit(30898);
        return PixelFormat.TRANSLUCENT;
    }
}
