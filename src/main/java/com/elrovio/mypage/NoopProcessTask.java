/*
 * Share delegate whose finish callback does nothing. The helper passed to the constructor is
 * accepted but not stored.
 */
package com.elrovio.mypage;

import com.elrovio.util.delegate.process.ImageShareDelegate;
import com.res.ANRTrace;

class NoopProcessTask extends ImageShareDelegate {
    NoopProcessTask(AlbumHelper helper, String tag) {
        super(tag);
    }

    @Override
    public void onShareFinished() {
        ANRTrace.e(21711);
        ANRTrace.a(21711);
    }
}
