/*
 * No-op loading listener that IDCardConfirmCover installs on its save loading view, so
 * loading-state changes there trigger nothing here.
 */
package com.elrovio.camera.xcamera.idcard;

import com.elrovio.camera.xcamera.widget.CameraSaveLoadingView;
import com.res.ANRTrace;

public final class EmptyLoadingListener implements CameraSaveLoadingView.OnLoadingListener {
    EmptyLoadingListener() {
    }

    @Override
    public void onLoadingChanged(boolean ready, boolean loading) {
        ANRTrace.e(9561);
        ANRTrace.a(9561);
    }
}
