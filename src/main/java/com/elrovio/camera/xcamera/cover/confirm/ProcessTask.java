/*
 * Share delegate built with a share path that is passed to its parent, plus a separate label it
 * keeps. Its finish callback only brackets a trace id.
 */
package com.elrovio.camera.xcamera.cover.confirm;

import com.elrovio.util.delegate.process.ImageShareDelegate;
import com.res.ANRTrace;

public final class ProcessTask extends ImageShareDelegate {
    final String label;

    ProcessTask(String filePath, String sharePath) {
        super(sharePath);
        this.label = filePath;
    }

    @Override
    public void onShareFinished() {
        ANRTrace.e(37555);
        ANRTrace.a(37555);
    }
}
