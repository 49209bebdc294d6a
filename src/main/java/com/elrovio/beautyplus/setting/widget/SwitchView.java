package com.elrovio.beautyplus.setting.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The settings screens' on/off switch: a rounded track with a round thumb; a click flips it and tells the
 * listener the new state.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void onStateChanged(SwitchView view, boolean isOpen);
    }

    private static final int COLOR_ON = Color.parseColor("#FF6F8F");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    /** Sets the state without telling the listener (as the screens do when they show a saved setting). */
    public void setOpened(boolean opened) {
        if (this.opened != opened) {
            this.opened = opened;
            invalidate();
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /** Flips the state, as a tap does, and tells the listener. */
    public void toggle() {
        // A disabled switch ignores taps and direct toggle calls alike, and its listener hears
        // nothing.
        if (!isEnabled()) {
            return;
        }
        setOpened(!opened);
        if (listener != null) {
            listener.onStateChanged(this, opened);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Preferred size is 48 × 28dp.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        // Set after setColor, which resets alpha; a disabled switch draws its track at half
        // opacity.
        paint.setAlpha(isEnabled() ? 255 : 128);
        canvas.drawRoundRect(track, radius, radius, paint);
        float inset = h * 0.1f;
        // The thumb's radius is 90% of half the height. At 28dp and density 2: h 56, radius 28,
        // inset 5.6, thumb radius 22.4, centred 28px from either end.
        float cx = opened ? w - radius : radius;
        // setColor resets alpha to 255, so the thumb stays opaque even when the switch is
        // disabled.
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, radius - inset, paint);
    }
}
