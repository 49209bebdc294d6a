/*
 * Shares the file at videoPath as an MP4 video through the system chooser and calls
 * onShareFinished when request REQUEST_SHARE returns. ShareUtils turns the path into a URI using
 * the application context, and the intent sends it as EXTRA_STREAM.
 */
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

public abstract class VideoShareDelegate extends DelegateProcess {
    /**
     * Equal to ImageShareDelegate.REQUEST_SHARE, so the request code alone does not tell the two
     * kinds of share apart.
     */
    public static final int REQUEST_SHARE = 0x3E8;
    @NonNull
    private final String videoPath;

    public VideoShareDelegate(@NonNull String videoPath) {
        this.videoPath = videoPath;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any return from the chooser, whatever its result code, counts as finished.
        if (requestCode == REQUEST_SHARE) {
            onShareFinished();
        }
        return true;
    }

    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        // If URI creation or the launch throws, the exception is caught with no action, so no
        // chooser appears and onShareFinished never fires.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            Uri videoUri = ShareUtils.getFileUri(AppContext.getContext(), videoPath);
            intent.putExtra(Intent.EXTRA_STREAM, videoUri);
            intent.setType("video/mp4");
            ((Fragment) delegateFragment).startActivityForResult(Intent.createChooser(intent, null), REQUEST_SHARE);
        } catch (Exception e) {
        }
    }

    public abstract void onShareFinished();

    @NonNull
    public final String getVideoPath() {
        return videoPath;
    }
}
