/*
 * Handles the result of a plain image check with no face data. It clears the view model's deleting
 * flag. On state 0 it records an edit event and forwards the image to the album setting's
 * image-select callback with face index 0.
 */
package com.elrovio.mypage.album;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.res.ANRTrace;

final class UploadCallback implements AlbumImageUtils.ImageCheckCallback {
    final Activity activity;
    final BpAlbumViewModel viewModel;
    final CAImageInfo imageInfo;
    final Activity resultActivity;
    final boolean autoSelect;

    UploadCallback(Activity activity, BpAlbumViewModel viewModel, CAImageInfo imageInfo, Activity resultActivity, boolean autoSelect) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.imageInfo = imageInfo;
        this.resultActivity = resultActivity;
        this.autoSelect = autoSelect;
    }

    @Override
    public final void onResult(int state, @Nullable String message) {
        ANRTrace.enter(24651);
        // Cleared whatever the state, so a failed check also ends the deleting state.
        viewModel.getDeleting().postValue(false);
        if (state == 0) {
            // Tracked before the callback lookup, so the event is recorded even when no callback
            // is set.
            BpAlbumViewModel.trackEditEventFor(viewModel, autoSelect);
            OnImageSelectCallback callback = viewModel.getAlbumSetting().getOnImageSelectCallback();
            if (callback != null) {
                callback.onImageSelect(resultActivity, new AlbumJumpInfo(viewModel.getAlbumSetting(), imageInfo, activity.getIntent().getBundleExtra("EXTRA_BUNDLE"), 0));
            }
        }
        ANRTrace.exit(24651);
    }
}
