package com.elrovio.camera.xcamera.cover.confirm;

import com.elrovio.util.delegate.process.ImageShareDelegate;

/**
 * Shares the photo the confirm page saved to the album (the album live data's path) through the
 * system chooser; the delegate argument and sharePath receive the same path.
 */
public final class AlbumShareTask extends ImageShareDelegate {
    final String sharePath;

    AlbumShareTask(String path, String sharePath) {
        super(path);
        this.sharePath = sharePath;
    }

    /** The photo stays saved and the confirm page as it is: nothing follows the share. */
    @Override
    public void onShareFinished() {
    }
}
