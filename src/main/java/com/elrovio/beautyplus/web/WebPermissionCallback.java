/*
 * Receives a permission result for WebPageHandler, and for each granted permission starts the
 * download of the share image at imageUrl. For a denied permission, when Google Play services is
 * available, it shows the camera-permission dialog only if the system would no longer show a
 * rationale. Otherwise it shows the settings dialog.
 */
package com.elrovio.beautyplus.web;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.elrovio.util.GooglePlayServicesUtils;
import com.elrovio.util.permission.PermissionDelegate;
import com.elrovio.util.permission.PermissionResult;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.ANRTrace;

import java.util.List;

class WebPermissionCallback extends PermissionDelegate {
    final WebPageHandler owner;

    final String imageUrl;

    WebPermissionCallback(WebPageHandler pageHandler, List list, boolean z, String str) {
        super(list, z);
        this.owner = pageHandler;
        this.imageUrl = str;
    }

    @Override
    public void onPermissionsResult(@Nullable List<? extends PermissionResult> list, boolean z) {
        ANRTrace.begin(2941);
        // Each result is handled on its own, so several granted permissions trigger the download
        // once per grant.
        for (PermissionResult result : list) {
            if (result.isSuccess()) {
                WebPageHandler.callDownloadShareImage(owner, imageUrl);
            } else if (GooglePlayServicesUtils.isGooglePlayServicesAvailable(WebPageHandler.getActivity(owner))) {
                // A false rationale check usually means the user has chosen not to be asked again,
                // so the dialog is shown only then.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(WebPageHandler.getActivity(owner), result.getPermission())) {
                    CommonDialog.showCameraPermissionDialog(WebPageHandler.getActivity(owner));
                }
            } else {
                CommonDialog.showSettingsDialog(WebPageHandler.getActivity(owner));
            }
        }
        ANRTrace.end(2941);
    }
}
