/*
 * Observes a Boolean from the dress-up view model's group LiveData. On true, it opens the crop
 * album on the cover's activity and passes an AlbumImageCallback that sends the picked image back
 * to the cover.
 */
package com.elrovio.camera.xcamera.cover.montage;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.res.ANRTrace;

final class AlbumJumpObserver<T> implements Observer<Boolean> {
    final MontageMaterialTopBarCover cover;

    AlbumJumpObserver(MontageMaterialTopBarCover cover) {
        this.cover = cover;
    }

    public final void handleAlbumEnabled(@Nullable Boolean it) {
        ANRTrace.e(20079);

        // Both null and false leave the album closed, so only an explicit true opens it.
        if (it != null && it) {
            BpAlbumJumpRouter.INSTANCE.openCropAlbum(this.cover.getCoverGroup().getMActivity(), new AlbumImageCallback(this));
        }

        ANRTrace.a(20079);
    }

    @Override
    public void onChanged(Boolean value) {
        ANRTrace.e(20078);

        this.handleAlbumEnabled(value);

        ANRTrace.a(20078);
    }
}
