/*
 * Opens the app's settings screen with a FROM_CAMERA flag, logs an analytics event, and calls
 * onSettingsReturned when request 1138 comes back.
 */
package com.elrovio.util.delegate.process;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;

public abstract class SettingsDelegate extends DelegateProcess {
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result code on 1138 counts as a return; other request codes return false so they are
        // left unhandled here.
        if (requestCode == 1138) {
            onSettingsReturned();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        Intent intent = new Intent(((Fragment) delegateFragment).getContext(), SettingActivity.class);
        intent.putExtra("FROM_CAMERA", true);
        ((Fragment) delegateFragment).startActivityForResult(intent,
                1138);
        // Logged after the launch call, with no parameters.
        AnalyticsAgent2.logEvent("selfie_setting_set", null);
    }

    public abstract void onSettingsReturned();
}
