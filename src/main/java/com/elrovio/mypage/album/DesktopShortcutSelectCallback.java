package com.elrovio.mypage.album;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.elrovio.studio.ImageStudioActivity;

/**
 * Picking a photo in the album that the launcher's "edit photo" shortcut opened: the photo goes
 * straight to the editor and the album closes behind it, so back returns to the launcher.
 */
final class DesktopShortcutSelectCallback implements OnImageSelectCallback {

    @Override
    public void onImageSelect(@NonNull Activity activity, @NonNull AlbumJumpInfo jumpInfo) {
        // The editor is started before this activity finishes, so it opens in the same task and
        // back from it skips the album.
        ImageStudioActivity.start(activity, jumpInfo.getImageInfo().getImagePath(), null, 200);
        activity.finish();
    }
}
