/*
 * Wraps one CameraCaptureSession so each operation runs under a single lock and does nothing once
 * the session reference is gone. Requests are built from a CaptureRequestBuilder at call time and
 * submitted with that builder's dispatcher and the stored handler, so callbacks registered on the
 * builder see the results. close ends the session and drops it, while clearSession only drops it.
 */
package com.renvozo.library.camera.basecamera.v2.capture2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import com.res.ANRTrace;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CaptureSessionWrapper {
    private Handler handler;
    /**
     * Guards session so the null check and the call on it happen together, never interleaved with
     * close or clearSession.
     */
    private final Object lock = new Object();
    private CameraCaptureSession session;

    public CaptureSessionWrapper(Handler handler, CameraCaptureSession session) {
        this.handler = handler;
        this.session = session;
    }

    /**
     * No-op after close or clearSession; a CameraAccessException from the session reaches the
     * caller.
     */
    public void stopRepeating() throws CameraAccessException {
        try {
            ANRTrace.begin(47036);
            synchronized (this.lock) {
                if (this.session != null) {
                    this.session.stopRepeating();
                }
            }
        } finally {
            ANRTrace.end(47036);
        }
    }

    public void capture(int requestTemplate, CaptureRequestBuilder builder) throws CameraAccessException {
        try {
            ANRTrace.begin(47034);
            synchronized (this.lock) {
                if (this.session != null) {
                    // Built fresh on each call, so settings and targets added to the builder since
                    // the last call are included; a build failure propagates before anything is
                    // submitted.
                    CaptureRequest request = builder.build(requestTemplate).build();
                    this.session.capture(request, builder.getCaptureCallback(), this.handler);
                }
            }
        } finally {
            ANRTrace.end(47034);
        }
    }

    public void close() {
        try {
            ANRTrace.begin(47037);
            synchronized (this.lock) {
                if (this.session != null) {
                    this.session.close();
                    // Nulled after closing so later calls skip the closed session.
                    this.session = null;
                }
            }
        } finally {
            ANRTrace.end(47037);
        }
    }

    public void setRepeatingRequest(int requestTemplate, CaptureRequestBuilder builder) throws CameraAccessException {
        try {
            ANRTrace.begin(47035);
            synchronized (this.lock) {
                if (this.session != null) {
                    CaptureRequest request = builder.build(requestTemplate).build();
                    this.session.setRepeatingRequest(request, builder.getCaptureCallback(), this.handler);
                }
            }
        } finally {
            ANRTrace.end(47035);
        }
    }

    /**
     * Drops the reference without calling close on the session.
     */
    public void clearSession() {
        try {
            ANRTrace.begin(47038);
            synchronized (this.lock) {
                this.session = null;
            }
        } finally {
            ANRTrace.end(47038);
        }
    }

    public void abortCaptures() {
        try {
            ANRTrace.begin(47039);
            synchronized (this.lock) {
                if (this.session != null) {
                    try {
                        this.session.abortCaptures();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            ANRTrace.end(47039);
        }
    }
}
