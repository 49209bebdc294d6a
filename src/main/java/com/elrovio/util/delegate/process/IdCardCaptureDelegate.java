/*
 * Opens the ID card camera screen with request code 306 and passes the returned "saveUri" extra to
 * the subclass through onIdCardSaved.
 */
package com.elrovio.util.delegate.process;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.camera.xcamera.idcard.IDCardCameraActivity;
import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;

public abstract class IdCardCaptureDelegate extends DelegateProcess {
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Fires for every result code on request 306, so a cancelled capture with no data arrives
        // as a null uri; true is returned for every request code.
        if (requestCode == 306) {
            onIdCardSaved(data != null ? data.getStringExtra("saveUri") : null);
        }
        return true;
    }

    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        ((Fragment) delegateFragment).startActivityForResult(
                new Intent(((Fragment) delegateFragment).getActivity(), IDCardCameraActivity.class),
                306);
    }

    /**
     * Receives null when no result intent came back or the intent lacked the extra.
     */
    public abstract void onIdCardSaved(@Nullable String uri);
}
