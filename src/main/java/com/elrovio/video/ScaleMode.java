package com.elrovio.video;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How the video is fitted into its render view.
 */
@IntDef({ScaleMode.FIT_CENTER, ScaleMode.CENTER_CROP, ScaleMode.FIT_XY})
@Retention(RetentionPolicy.SOURCE)
public @interface ScaleMode {
    /** The whole frame shows, letterboxed. */
    int FIT_CENTER = 0;
    /** The view is filled, the frame cropped. */
    int CENTER_CROP = 1;
    /** The frame is stretched to the view. */
    int FIT_XY = 2;
}
