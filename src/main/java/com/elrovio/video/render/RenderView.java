/*
 * Contract for a view that renders video: inputs for sizing, scale mode and rotation, a surface
 * callback, and a prepare/release lifecycle. RenderTextureView implements it.
 */
package com.elrovio.video.render;

import android.view.View;

import androidx.annotation.Nullable;

import com.elrovio.video.ScaleMode;

public interface RenderView {
    void setVideoSize(int videoWidth, int videoHeight);

    void setDisplaySize(int displayWidth, int displayHeight);

    boolean isReleased();

    void setScaleMode(@ScaleMode int scaleMode);

    @Nullable
    View getRenderView();

    void prepare();

    void release();

    void setRenderCallback(@Nullable RenderCallback renderCallback);

    void setVideoRotation(int rotation);
}
