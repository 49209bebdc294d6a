/*
 * Turns touches on the image into a press and release pair for its listener. ACTION_DOWN sets
 * pressedDown and reports a press. The first ACTION_UP or ACTION_CANCEL after it reports one
 * release and clears the flag. Only ACTION_UP goes on to performClick. While the view is disabled,
 * touches go to the image view's default handling and the listener hears nothing.
 */
package com.elrovio.camera.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The camera's compare button: while it is held down the preview shows the picture without
 * effects. It reports the press and the release (also when the touch is cancelled) to its
 * listener.
 */
public class CameraContractImageView extends AppCompatImageView {

    @Nullable
    private ContractTouchListener contractTouchListener;
    /**
     * Guards the release: an UP or CANCEL with no DOWN seen while the view was enabled reports
     * nothing.
     */
    private boolean pressedDown;

    public CameraContractImageView(Context context) {
        super(context);
    }

    public CameraContractImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraContractImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    public ContractTouchListener getContractTouchListener() {
        return contractTouchListener;
    }

    public void setContractTouchListener(@Nullable ContractTouchListener listener) {
        this.contractTouchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Checked on every event, not once per gesture, so a view disabled mid-press hands the
        // rest of that gesture to super.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedDown = true;
                if (contractTouchListener != null) {
                    contractTouchListener.onContractPressed();
                }
                // Returning true on DOWN claims the gesture, so the later MOVE, UP and CANCEL
                // events of it reach this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedDown) {
                    pressedDown = false;
                    if (contractTouchListener != null) {
                        contractTouchListener.onContractReleased();
                    }
                }
                // A cancelled touch releases without a click; on a lift the click comes after
                // onContractReleased.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                // MOVE and other actions are consumed with no callback, so sliding off the view
                // keeps the press until UP or CANCEL.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface ContractTouchListener {
        void onContractPressed();

        void onContractReleased();
    }
}
