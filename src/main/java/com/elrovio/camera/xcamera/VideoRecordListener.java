/*
 * Callbacks for a video recording's start, progress, stop, and finished size, duration and path.
 */
package com.elrovio.camera.xcamera;

import androidx.annotation.NonNull;

public interface VideoRecordListener {
    void onVideoProgress(long duration);

    void onVideoRecorded(int width, int height, long duration, @NonNull String path);

    void onVideoStart();

    void onVideoStop();
}
