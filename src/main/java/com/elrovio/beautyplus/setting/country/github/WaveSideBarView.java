/*
 * Draws 27 index letters as equal rows down a narrow bar and maps a touch's y position to one of
 * them. Down and move events pick the row under the finger, highlight it and report its letter
 * once per change. Up and cancel clear the highlight. onMeasure and onDraw split the height into
 * the same 27 rows as the touch math, so the letter drawn under the finger is the letter reported.
 */
package com.elrovio.beautyplus.setting.country.github;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The country list's index bar: the letters A to Z and # stacked down the side; touching or dragging
 * over a letter picks it (drawn highlighted) and tells the listener, which scrolls the list to it.
 */
public class WaveSideBarView extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    /**
     * The order sets both the drawing position and the touch mapping; # is last, which matches
     * CountryItem sorting # rows after A to Z.
     */
    private static final String[] INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    /**
     * -1 means no letter is pressed, so none is drawn highlighted.
     */
    private int selected = -1;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps the parent from taking over a vertical drag, so the whole gesture stays
                // with the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Clamped to at least 1 so a touch before layout cannot divide by zero.
                int height = Math.max(getHeight(), 1);
                // For example, with height 540 and y 100, 100 / 540 × 27 gives 5.0, which selects
                // "F"; the next line clamps touches above or below the bar to "A" or "#".
                int index = (int) (event.getY() / height * INDEX_ITEMS.length);
                index = Math.max(0, Math.min(INDEX_ITEMS.length - 1, index));
                // Reports only on a change, so dragging within one letter's row calls the listener
                // once.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSelectIndexItem(INDEX_ITEMS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing clears the highlight without telling the listener; the list stays
                // where it was scrolled.
                selected = -1;
                invalidate();
                return true;
            default:
                // Returning true for every other action keeps the rest of the gesture coming to
                // this view.
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (24 * density), widthMeasureSpec);
        // Asks for 24dp by 16dp per letter (432dp tall); resolveSize still applies the parent's
        // exact or maximum size.
        int height = resolveSize((int) (INDEX_ITEMS.length * 16 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) INDEX_ITEMS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centers each letter in its row. Ascent is negative, so with a row of 40, ascent −30 and
        // descent 8, the baseline sits (40 + 30 − 8) / 2 = 31 below the row top.
        float baselineOffset = (itemHeight - metrics.ascent - metrics.descent) / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#FF6F8F") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == selected);
            canvas.drawText(INDEX_ITEMS[i], x, i * itemHeight + baselineOffset, paint);
        }
    }
}
