package com.elrovio.widget.part;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Value text of the camera's beauty seek bars: always shown, follows the thumb.
 */
public class XSeekCameraTextView extends XSeekTextView {

    public XSeekCameraTextView(Context context) {
        // Behaves as XSeekTextView: always shown and never faded on touch.
        super(context);
    }

    public XSeekCameraTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XSeekCameraTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
