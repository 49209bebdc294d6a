/*
 * Forwards session-state frames to a single replaceable listener, calling it synchronously from
 * forward with the same state object.
 */
package com.renvozo.library.render.frame;

import com.renvozo.library.render.core.annotation.CallbackTarget;
import com.renvozo.library.render.core.consumer.FrameProcessor;
import com.renvozo.library.fbo.cache.FboCache;
import com.renvozo.library.renderarch.arch.data.snapshot.SessionState;

/**
 * 描述：用于转发实体帧的转发器
 *
 * @see FrameForwarder.FrameListener
 */

public class FrameForwarder implements FrameProcessor {
    /**
     * Null until set, and a null listener makes forward drop every frame; setListener replaces any
     * previous one.
     */
    private FrameListener listener;

    /**
     * 设置帧监听，用于获取实体帧，实体帧内部可能包含纹理数据或者 bytes数据
     */
    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    /**
     * 帧带有 bytes 数据时转发给监听
     */
    @CallbackTarget
    @Override
    public void forward(SessionState snapshot, FboCache fboCache) {
        // Frames with null bytes are skipped even when a listener is set.
        if (listener != null && snapshot.bytes != null) {
            listener.onFrame(snapshot);
        }
    }

    /**
     * 帧监听,用于将实体帧转发出去
     */
    public interface FrameListener {
        /**
         * 获得帧数据
         */
        @CallbackTarget
        void onFrame(SessionState snapshot);
    }
}
