/*
 * An image view that passes its press state and its press, zoom and highlight settings to a
 * PressStateHelper. Press state reaches the helper by two paths: touch events in
 * dispatchTouchEvent, and calls to setPressed. The getters read their answers back from the
 * helper.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.res.ANRTrace;

/**
 * @see #setZoomEnable(boolean) 控制是否支持按压时缩小（缩放）效果
 * @see #setPressEnable(boolean) 控制是否支持按压效果
 */
public class PressImageView extends AppCompatImageView {

    /**
     * Created in each constructor, so it is non-null for every method after construction.
     */
    public PressStateHelper pressHelper;

    public PressImageView(Context context) {
        super(context);
        pressHelper = new PressStateHelper(this);
    }

    public PressImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pressHelper = new PressStateHelper(this);
    }

    public PressImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pressHelper = new PressStateHelper(this);
    }

    public boolean isHighlighted() {
        ANRTrace.enter(40626);
        boolean highlighted = pressHelper.isHighLight();
        ANRTrace.exit(40626);
        return highlighted;
    }

    public boolean isPressEnabled() {
        ANRTrace.enter(40621);
        boolean pressEnabled = pressHelper.getEnabled();
        ANRTrace.exit(40621);
        return pressEnabled;
    }

    public boolean isZoomEnabled() {
        ANRTrace.enter(40622);
        boolean zoomEnabled = pressHelper.getShrinkEnabled();
        ANRTrace.exit(40622);
        return zoomEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ANRTrace.enter(40625);
        // The helper is updated before super handles the event, so it follows the finger whether
        // or not the view consumes the touch; ACTION_MOVE changes nothing. getAction is compared
        // unmasked, so a second finger going down or up matches neither branch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            pressHelper.setPressed(true);
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            pressHelper.setPressed(false);
        }
        boolean handled = super.dispatchTouchEvent(ev);
        ANRTrace.exit(40625);
        return handled;
    }

    public void setHighLight(boolean b) {
        ANRTrace.enter(40627);
        // Automatic highlighting is turned off first, so the value given here is written after the
        // helper has left that mode.
        pressHelper.setAutoHighLight(false);
        pressHelper.setHighLight(b);
        ANRTrace.exit(40627);
    }

    public void setPressEnable(boolean pressEnable) {
        ANRTrace.enter(40620);
        pressHelper.setEnabled(pressEnable);
        ANRTrace.exit(40620);
    }

    @Override
    public void setPressed(boolean pressed) {
        ANRTrace.enter(40624);
        // A pressed state set from code, not only one set by touch, reaches the helper as well.
        super.setPressed(pressed);
        pressHelper.setPressed(pressed);
        ANRTrace.exit(40624);
    }

    /**
     * 设置是否支持按压时的缩放效果
     */
    public void setZoomEnable(boolean zoomEnable) {
        ANRTrace.enter(40623);
        pressHelper.setShrinkEnabled(zoomEnable);
        ANRTrace.exit(40623);
    }
}
