/*
 * Forwards MediaPlayer completion to the owning VideoPlayComponent, which stores STATE_COMPLETED
 * and reports it to its OnPlayListener through notifyStateOnPlayThread.
 */
package com.elrovio.widget;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoPlayComponent component;

    CompletionListener(VideoPlayComponent component) {
        this.component = component;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        VideoPlayComponent.notifyStateOnPlayThread(component, VideoPlayComponent.PlayState.STATE_COMPLETED);
    }
}
