package com.elrovio.widget;

import android.media.MediaPlayer;

/**
 * Forwards the player's prepared event to the component as STATE_PREPARED.
 */
final class PreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoPlayComponent component;

    PreparedListener(VideoPlayComponent component) {
        this.component = component;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // mp is not used; only the new state is passed on, on the play thread.
        VideoPlayComponent.notifyStateOnPlayThread(component, VideoPlayComponent.PlayState.STATE_PREPARED);
    }
}
