/*
 * Listener base whose three callbacks only make the paired ANRTrace calls, so subclasses override
 * just the ones they need.
 */
package com.elrovio.studio;

import com.res.ANRTrace;

/**
 * @Description 一个空实现
 */
public class   NoOpStudioListener {

    public void onVisibilityChanged(boolean visible) {
        ANRTrace.e(15628);
        ANRTrace.a(15628);
    }


    public void onProgress(float progress, boolean fromUser) {
        ANRTrace.e(15629);
        ANRTrace.a(15629);
    }


    public void onFlagChanged(boolean isSingle) {
        ANRTrace.e(15630);
        ANRTrace.a(15630);
    }
}
