package com.elrovio.util.delegate.process;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.util.common.ShareUtils;
import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;

import app.core.context.AppContext;

public abstract class ImageShareDelegate extends DelegateProcess {
    /**
     * Equal to VideoShareDelegate.REQUEST_SHARE, so the request code alone does not tell the two
     * kinds of share apart.
     */
    public static final int REQUEST_SHARE = 0x3E8;
    @NonNull
    private final String videoPath;

    public ImageShareDelegate(@NonNull String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Result code and data are ignored, so any return from the chooser, cancelled or not, is
        // reported as finished.
        if (requestCode == 0x3E8) {
            onShareFinished();
        }
        return true;
    }

    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The field is named videoPath, but its content is shared here with an image MIME
            // type.
            Uri imagePath = ShareUtils.getFileUri(AppContext.getContext(), videoPath);
            intent.putExtra(Intent.EXTRA_STREAM, imagePath);
            intent.setType("image/*");
            ((Fragment) delegateFragment).startActivityForResult(Intent.createChooser(intent, null), REQUEST_SHARE);
        } catch (Exception e) {
        }
    }

    public abstract void onShareFinished();

    @NonNull
    public final String getVideoPath() {

        return this.videoPath;
    }
}
