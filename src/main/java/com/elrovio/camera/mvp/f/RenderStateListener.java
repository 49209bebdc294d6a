/*
 * Callback contract for render state changes: a toggle on or off, a new level, and a new mode
 * status.
 */
package com.elrovio.camera.mvp.f;

import com.elrovio.camera.newrender.renderproxy.ARKernelUtils;

/**
 * 涉及到一些change后的状态，将 toggle， modeChange ，LevelChange进行同步通知
 * <p>
 * 借助interface回调，接收信息
 **/

public interface RenderStateListener {
    void onToggled(boolean toggled);

    void onLevelChanged(int newLevel);

    void onModeChanged(@ARKernelUtils.ModeStatus int modeStatus);

}
