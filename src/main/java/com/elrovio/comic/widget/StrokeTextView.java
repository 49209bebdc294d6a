/*
 * Draws text with an outline by keeping a second text view whose paint strokes the glyphs in the
 * outline color. Each draw paints that helper first and the real text on top. Measure, layout,
 * layout params, text and text size are passed on to the helper so both draw the same glyphs in
 * the same place; the stroke setters change only the helper.
 */
package com.elrovio.comic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.elrovio.util.ResourceUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.res.provider.ResCOLOR;
import com.res.provider.ResSTYLEABLE;

/**
 * 带描边的TextView
 */
public class StrokeTextView extends AppCompatTextView {

    //描边颜色
    private int strokeColor = 0x4D000000;
    //描边宽度
    private float strokeWidth = DeviceUtils.dpToPx(0.5f) * 2;

    //是否描边
    private boolean stroke = true;

    //辅助来实现描边效果的View
    private AppCompatTextView outlineView;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    /**
     * With attributes, the helper is built from the same XML so it shares text settings; styled
     * index 1 gives the width (defaulting to the field value) and index 0 the color, which falls
     * back to ResCOLOR.color_40000000 rather than the field's default.
     */
    public void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            outlineView = new AppCompatTextView(context, attrs);
            // 获取属性
            TypedArray a = context.obtainStyledAttributes(attrs, ResSTYLEABLE.e2);
            strokeWidth = a.getDimension(1, strokeWidth);
            strokeColor = a.getColor(0, ResourceUtil.getColor(ResCOLOR.color_40000000));
            a.recycle();
        } else {
            outlineView = new AppCompatTextView(context);
        }

        // Stroke style makes the helper paint only glyph outlines, strokeWidth wide.
        outlineView.getPaint().setStrokeWidth(strokeWidth);
        outlineView.getPaint().setStyle(Paint.Style.STROKE);
        outlineView.setTextColor(strokeColor);
    }

    public boolean isStroke() {
        return stroke;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Helper goes first so the filled text drawn by super covers the inner part of the stroke.
        if (stroke && outlineView != null)
            outlineView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Helper gets the same bounds this view receives, keeping its glyphs aligned with the real
        // text.
        if (outlineView != null)
            outlineView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Same specs, so the helper's text wraps the same way.
        if (outlineView != null)
            outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        if (outlineView != null)
            outlineView.setLayoutParams(params);
    }

    public void setOutlineTextColor(int color) {
        setStrokeColor(color);
    }

    /**
     * Turning it off only skips drawing the helper; its stroke settings are kept.
     */
    public void setStroke(boolean stroke) {
        this.stroke = stroke;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        if (outlineView != null)
            outlineView.setTextColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        if (outlineView != null)
            outlineView.getPaint().setStrokeWidth(width);
        invalidate();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The null check matters because the TextView constructor calls setText before
        // applyAttributes has created the helper.
        if (outlineView != null)
            outlineView.setText(text, type);
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        // Not passed on: the helper's color is the outline color, set through setStrokeColor.
        super.setTextColor(color);
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        if (outlineView != null)
            outlineView.setTextSize(size);
        invalidate();
    }
}
