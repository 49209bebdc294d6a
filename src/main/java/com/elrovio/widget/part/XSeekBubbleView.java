package com.elrovio.widget.part;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elrovio.widget.XSeekBar;

/**
 * Bubble over an {@link XSeekBar}: while the thumb is dragged it shows the progress value above
 * the thumb and follows it; it hides again when the finger is lifted.
 */
public class XSeekBubbleView extends AppCompatTextView implements XSeekBar.ProgressListener {

    /** Fade duration of the bubble, in ms. */
    private static final long FADE_DURATION = 150L;

    protected XSeekBar seekBar;
    /**
     * Reused on every move so following the thumb allocates nothing.
     */
    private final int[] seekBarLocation = new int[2];
    private final int[] parentLocation = new int[2];

    public XSeekBubbleView(Context context) {
        this(context, null);
    }

    public XSeekBubbleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSeekBubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // Only when no background came from XML or a style; a styled bubble keeps its own look.
        if (getBackground() == null) {
            setTextColor(Color.WHITE);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            GradientDrawable bubble = new GradientDrawable();
            // Black at alpha 0xCC of 0xFF, about 80% opaque.
            bubble.setColor(0xCC000000);
            bubble.setCornerRadius(dp(12));
            setBackground(bubble);
            int padding = (int) dp(6);
            // Vertical padding is half the horizontal padding: 6dp at the sides, 3dp at top and
            // bottom.
            setPadding(padding, padding / 2, padding, padding / 2);
        }
        if (showsOnlyWhileDragging()) {
            // Invisible but still laid out, so its width is known when it is first centred.
            setAlpha(0f);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Follows this seek bar from now on; a bar bound before is left.
     */
    public void bindSeekBar(@Nullable XSeekBar bar) {
        // Binding the same bar again would add this listener twice.
        if (seekBar == bar) {
            return;
        }
        if (seekBar != null) {
            seekBar.removeListener(this);
        }
        seekBar = bar;
        if (bar != null) {
            bar.addListener(this);
            // Shows the bar's current value at once, before any touch.
            showProgress(bar.getIntProgress());
        }
    }

    /** The bubble shows only while the thumb is dragged; the text views below stay shown. */
    protected boolean showsOnlyWhileDragging() {
        return true;
    }

    protected void showProgress(int progress) {
        setText(String.valueOf(progress));
    }

    /**
     * Centres the bubble horizontally over x, the thumb's position inside the seek bar.
     */
    protected void moveTo(float x) {
        // Does nothing until a bar is bound and the bubble sits in a View parent.
        if (seekBar == null || !(getParent() instanceof View)) {
            return;
        }
        seekBar.getLocationOnScreen(seekBarLocation);
        ((View) getParent()).getLocationOnScreen(parentLocation);
        // Thumb x in the parent's coordinates, e.g. bar at 40, parent at 10, x 100 gives 130.
        float centre = seekBarLocation[0] - parentLocation[0] + x;
        // Translation from the laid-out left, e.g. left 0 and width 60 gives 130 - 0 - 30 = 100.
        setTranslationX(centre - getLeft() - getWidth() / 2f);
    }

    @Override
    public void onTouchDown(int progress, float x) {
        showProgress(progress);
        moveTo(x);
        if (showsOnlyWhileDragging()) {
            // Cancels a running fade, so a fade-out still in progress doesn't finish after this
            // fade-in.
            animate().cancel();
            animate().alpha(1f).setDuration(FADE_DURATION).start();
        }
    }

    @Override
    public void onProgressChanged(int progress, float x, boolean fromUser) {
        showProgress(progress);
        moveTo(x);
    }

    @Override
    public void onProgressChanging(int progress, float x, boolean fromUser) {
        showProgress(progress);
        moveTo(x);
    }

    @Override
    public void onTouchRelease(int progress, float x, boolean fromUser) {
        showProgress(progress);
        moveTo(x);
        if (showsOnlyWhileDragging()) {
            animate().cancel();
            animate().alpha(0f).setDuration(FADE_DURATION).start();
        }
    }
}
