/*
 * Background task, queued by MediaActionSoundHelper.init, that loads sound 0 into the helper's
 * SoundPlayer and then marks the helper as loaded so playCaptureSound may play it. Any exception
 * is logged and swallowed, which leaves loaded false.
 */
package com.renvozo.library.camera.util;

import com.elrovio.util.NamedTask;
import com.renvozo.library.renderarch.arch.input.camerainput.SoundPlayer;

class LoadSoundTask extends NamedTask {

    final MediaActionSoundHelper helper;

    LoadSoundTask(MediaActionSoundHelper helper, String name) {
        super(name);
        this.helper = helper;
    }

    @Override
    public void execute() {
        try {
            SoundPlayer tempSoundPlayer = MediaActionSoundHelper.getSoundPlayer(helper);
            if (tempSoundPlayer != null) {
                tempSoundPlayer.load(0);
                // Set only after load returns without throwing, and never when release has already
                // cleared the player.
                MediaActionSoundHelper.setLoaded(helper, true);
            }
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.info(TAG, "loadCaptureSound loaded");
            }
        } catch (Exception e) {
            if (ThrottledCameraLog.isLoggable()) {
                ThrottledCameraLog.errorWithThrowable(TAG, "ignore load exception", e);
            }
        }
    }

    private static final String TAG = "MediaActionSoundHelper";
}
