/*
 * Adjusts the camera config for the ID-photo screen. It keeps the base provider and only sets its
 * orientation value. On very long screens that value is the camera_top_1_1_padding dimension in
 * pixels, truncated to int; otherwise it is 0.
 */
package com.elrovio.camera.xcamera.idcard;

import android.app.Application;

import androidx.annotation.NonNull;

import com.elrovio.autocamera.SimpleCameraViewModel;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.app.util.ResUtils;
import com.res.ANRTrace;
import com.res.provider.ResDIMEN;

public final class IDCardViewModel extends SimpleCameraViewModel {
    public IDCardViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    @NonNull
    protected SimpleCameraViewModel.ConfigProvider createConfigProvider() {
        ANRTrace.e(1253);
        SimpleCameraViewModel.ConfigProvider customerCameraConfig = super.createConfigProvider();
        // Example: a dimension of 120.7 pixels becomes 120.
        customerCameraConfig.setOrientation(DeviceUtils.isVeryLongScreen() ? (int) ResUtils.getDimension(ResDIMEN.camera_top_1_1_padding) : 0);
        ANRTrace.a(1253);
        return customerCameraConfig;
    }
}
