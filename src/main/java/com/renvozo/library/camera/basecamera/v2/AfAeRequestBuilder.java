/*
 * Extends a capture request builder so its defaults also carry the autofocus mode, AE and AF
 * metering regions, exposure compensation and an optional AE lock. Each of these is read from a
 * supplier when applyDefaults runs. setSuppliers must be called before defaults are applied, since
 * applyDefaults reads all five fields without a null check. Because the suppliers are read on
 * every call, later requests pick up changed values without rebuilding this object.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.basecamera.v2.capture2.CaptureRequestBuilder;
import com.res.ANRTrace;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AfAeRequestBuilder extends CaptureRequestBuilder {

    private CropRegionProvider<String> af;
    private CropRegionProvider<MeteringRectangle[]> cropRegionAFProvider;
    private CropRegionProvider<MeteringRectangle[]> cropRegionAEProvider;
    private CropRegionProvider<Integer> cropRegionAEModeProvider;
    private CropRegionProvider<Boolean> cropRegionAELockProvider;

    public AfAeRequestBuilder(CaptureRequestBuilder parent) {
        super(parent);
    }

    @Override
    protected void applyDefaults(CaptureRequest.Builder builder) {
        ANRTrace.begin(46939);
        super.applyDefaults(builder);
        // The AF mode string is read once and used both for the mode and for the "fixed" check
        // below, so both see the same value.
        String curAf = af.get();
        builder.set(CaptureRequest.CONTROL_AF_MODE, CameraInfoImpl2.parseAfMode(curAf));
        MeteringRectangle[] areas = cropRegionAEProvider.get();
        MeteringRectangle[] afAreas = cropRegionAFProvider.get();
        if (areas != null) {
            builder.set(CaptureRequest.CONTROL_AE_REGIONS, areas);
        }
        // AF regions are skipped when the mode string is "fixed". A null region array from either
        // region supplier leaves that key unset.
        if (afAreas != null && !"fixed".equals(curAf)) {
            builder.set(CaptureRequest.CONTROL_AF_REGIONS, afAreas);
        }
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, cropRegionAEModeProvider.get());
        // Only a true value sets the lock; false leaves CONTROL_AE_LOCK as the parent defaults
        // left it.
        if (cropRegionAELockProvider.get()) {
            builder.set(CaptureRequest.CONTROL_AE_LOCK, true);
        }
        ANRTrace.end(46939);
    }

    public void setSuppliers(CropRegionProvider<String> af,
                             CropRegionProvider<MeteringRectangle[]> cropRegionAFProvider,
                             CropRegionProvider<MeteringRectangle[]> cropRegionAEProvider,
                             CropRegionProvider<Integer> cropRegionAEModeProvider,
                             CropRegionProvider<Boolean> cropRegionAELockProvider
    ) {
        ANRTrace.begin(46938);
        this.af = af;
        this.cropRegionAFProvider = cropRegionAFProvider;
        this.cropRegionAEProvider = cropRegionAEProvider;
        this.cropRegionAEModeProvider = cropRegionAEModeProvider;
        this.cropRegionAELockProvider = cropRegionAELockProvider;
        ANRTrace.end(46938);
    }
}
