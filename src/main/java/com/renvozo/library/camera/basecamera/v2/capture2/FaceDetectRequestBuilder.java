/*
 * A request layer that, on a single device model, adds a face detection statistics mode to the
 * defaults of each request built through it; on other models it adds nothing beyond its parent.
 */
package com.renvozo.library.camera.basecamera.v2.capture2;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.res.ANRTrace;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class FaceDetectRequestBuilder extends CaptureRequestBuilder {
    // Face detection mode is set only on MI 8 devices
    private static boolean faceDetectEnabled;

    static {
        ANRTrace.begin(46023);
        // Read once at class load, so the result is fixed for the process.
        faceDetectEnabled = Build.MODEL.contentEquals("MI 8");
        ANRTrace.end(46023);
    }

    public FaceDetectRequestBuilder(CaptureRequestBuilder parent) {
        super(parent);
    }

    @Override
    protected void applyDefaults(CaptureRequest.Builder builder) {
        ANRTrace.begin(46022);
        super.applyDefaults(builder);
        if (faceDetectEnabled) {
            builder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, 1);
        }
        ANRTrace.end(46022);
    }
}
