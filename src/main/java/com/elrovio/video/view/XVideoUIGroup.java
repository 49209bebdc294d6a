package com.elrovio.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layer over a video that its covers (title, controls, gestures) put their views into when
 * they are attached to it.
 */
public class XVideoUIGroup extends FrameLayout {

    public XVideoUIGroup(@NonNull Context context) {
        super(context);
    }

    public XVideoUIGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
