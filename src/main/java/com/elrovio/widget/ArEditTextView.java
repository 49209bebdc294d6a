package com.elrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the AR text materials: the back key, while the keyboard is up, ends the
 * editing (the field loses focus) instead of leaving the page.
 */
public class ArEditTextView extends AppCompatEditText {

    public ArEditTextView(Context context) {
        super(context);
    }

    public ArEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ArEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** What the page does when the back key cancels the editing (its dialog closes). */
    public interface OnCancelDialogImp {
        void onCancelDialog();
    }

    @Nullable
    private OnCancelDialogImp onCancelDialogImp;

    public void setOnCancelDialogImp(@Nullable OnCancelDialogImp onCancelDialogImp) {
        this.onCancelDialogImp = onCancelDialogImp;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Key-up only, so one press acts once; hasFocus keeps presses after editing ended from
        // reaching the listener.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && hasFocus()) {
            clearFocus();
            if (onCancelDialogImp != null) {
                onCancelDialogImp.onCancelDialog();
            }
        }
        // The event is not consumed, so the back key still goes on to the keyboard as usual.
        return super.onKeyPreIme(keyCode, event);
    }
}
