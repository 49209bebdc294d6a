/*
 * A text view that passes its press state to a PressStateHelper along two routes: raw touch events
 * in dispatchTouchEvent, and framework calls to setPressed. isPressedEffect reads that state back
 * from the helper. setPressEnable dims the view and switches clicking and the helper off together.
 */
package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.res.ANRTrace;

public class PressTextView extends AppCompatTextView {

    public PressTextView(Context context) {
        super(context);
    }

    public PressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds the press state that isPressedEffect returns; it is updated both from touch dispatch
     * and from setPressed.
     */
    public PressStateHelper pressHelper = new PressStateHelper(this);

    public boolean isPressedEffect() {
        ANRTrace.begin(14042);
        boolean pressedEffect = pressHelper.getPressed();
        ANRTrace.end(14042);
        return pressedEffect;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ANRTrace.begin(14040);
        // The helper is updated before the event reaches super, so it already holds the new state
        // while the view handles the event. MOVE and other actions leave it unchanged.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressHelper.setPressed(true);
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            pressHelper.setPressed(false);
        }
        boolean handled = super.dispatchTouchEvent(event);
        ANRTrace.end(14040);
        return handled;
    }

    public void setPressEnable(boolean enable) {
        ANRTrace.begin(14041);
        setAlpha(enable ? 1 : 0.5f);
        setClickable(enable);
        // The helper is enabled only when enable is true and the view is still clickable after the
        // setClickable call above.
        pressHelper.setEnabled(enable && isClickable());
        ANRTrace.end(14041);
    }

    @Override
    public void setPressed(boolean pressed) {
        ANRTrace.begin(14039);
        super.setPressed(pressed);
        pressHelper.setPressed(pressed);
        ANRTrace.end(14039);
    }
}
