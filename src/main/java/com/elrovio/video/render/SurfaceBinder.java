/*
 * Passed to render callbacks; bind gives the wrapped surface to a player.
 */
package com.elrovio.video.render;

import androidx.annotation.NonNull;

import com.elrovio.video.decoder.VideoPlayer;

public interface SurfaceBinder {

    /**
     * 将渲染用的 Surface 设置给播放器
     */
    void bind(@NonNull VideoPlayer player);

}
