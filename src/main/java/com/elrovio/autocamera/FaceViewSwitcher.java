/*
 * Toggles a bound layout between its capture view and its camera container, so after either call
 * exactly one of the two is visible; the constructor also sets the container fully opaque.
 */
package com.elrovio.autocamera;

import android.view.View;

import com.elrovio.beautyplus.databinding.ActivityAutoCameraBinding;
import com.res.ANRTrace;

public class FaceViewSwitcher {
    private ActivityAutoCameraBinding host;

    public FaceViewSwitcher(ActivityAutoCameraBinding host) {
        this.host = host;
        host.cameraContainer.setAlpha(1f);
    }

    public void showFaceView() {
        ANRTrace.e(22760);
        if (host == null) {
            ANRTrace.a(22760);
            return;
        }
        host.captureView.setVisibility(View.VISIBLE);
        host.cameraContainer.setVisibility(View.GONE);
        ANRTrace.a(22760);
    }

    public void hideFaceView() {
        ANRTrace.e(22759);
        if (host == null) {
            ANRTrace.a(22759);
            return;
        }
        host.captureView.setVisibility(View.GONE);
        host.cameraContainer.setVisibility(View.VISIBLE);
        ANRTrace.a(22759);
    }
}
