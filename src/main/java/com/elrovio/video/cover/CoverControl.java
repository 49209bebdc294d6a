/*
 * A cover that takes video events, can attach to a UI group, and can be released.
 */
package com.elrovio.video.cover;

import androidx.annotation.NonNull;

import com.elrovio.video.view.XVideoUIGroup;

public interface CoverControl extends VideoCoverEvents {
    void attachTo(@NonNull XVideoUIGroup xVideoUIGroup);

    void release();
}
