/*
 * Builds capture requests for a camera device whose defaults also apply a flash mode, read from a
 * supplier each time defaults are applied. The mode string selects a pair of AE mode and flash
 * mode values. A null or unrecognised string leaves both as the parent defaults set them.
 */
package com.renvozo.library.camera.basecamera.v2;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.renvozo.library.camera.basecamera.v2.capture2.CaptureRequestBuilder;
import com.res.ANRTrace;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class FlashModeRequestBuilder extends CaptureRequestBuilder {
    private CropRegionProvider<String> flashModeSupplier;

    public FlashModeRequestBuilder(CameraDevice device,
                                   CropRegionProvider<String> flashModeSupplier) {
        super(device);
        this.flashModeSupplier = flashModeSupplier;
    }

    @Override
    protected void applyDefaults(CaptureRequest.Builder builder) {
        ANRTrace.begin(47002);
        super.applyDefaults(builder);

        String mode = flashModeSupplier.get();
        // The null check is needed because switching on a null String throws NullPointerException.
        // The trace is ended before the early return so that begin and end stay paired.
        if (mode == null) {
            ANRTrace.end(47002);
            return;
        }

        switch (mode) {
            // "on" makes the AE mode fire the flash for still captures, with a single flash pulse.
            // "torch", by contrast, keeps AE on and holds the flash lit continuously.
            case "on":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_SINGLE);
                break;
            case "off":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF
                );
                break;
            case "auto":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
                break;
            case "torch":
                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
                builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                break;
            default:
                break;
        }
        ANRTrace.end(47002);
    }
}
