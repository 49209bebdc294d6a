/*
 * Callback for picking an image from the album that opens the editor on the chosen path.
 */
package com.elrovio.mypage.album;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.elrovio.easyeditor.EasyEditorActivity;
import com.res.ANRTrace;

/**
 * Image-select callback that opens the picked image in EasyEditorActivity.
 */
public final class BpAlbumViewModelShortcutEasyEditorCallback implements OnImageSelectCallback {
    /**
     * Package-private and stateless, so one instance can be reused.
     */
    BpAlbumViewModelShortcutEasyEditorCallback() {
    }

    @Override
    public void onImageSelect(@NonNull Activity activity, @NonNull AlbumJumpInfo albumJumpInfo) {
        ANRTrace.enter(28670);
        // The fixed label is passed to the editor as the source of the launch.
        EasyEditorActivity.start(activity, albumJumpInfo.getImageInfo().getImagePath(), "桌面快捷方式");
        ANRTrace.exit(28670);
    }
}
