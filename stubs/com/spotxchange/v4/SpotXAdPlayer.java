/*
 * Stand-in for the SpotX video ad SDK v4 (com.spotxchange.v4), an ad network that no registry
 * serves and that is not rebuilt here. It carries the names the app calls, which are the SDK's
 * shortened ones (its full API names could not be looked up). No ad loads: a load tells each
 * observer onLoadedAds with no group, on the main thread.
 */
package com.spotxchange.v4;

import android.database.Observable;
import android.os.Handler;
import android.os.Looper;

import com.spotxchange.v4.h.b;
import com.spotxchange.v4.h.c_2;

/** A player; its observers hear how a load went. */
public abstract class SpotXAdPlayer extends Observable<SpotXAdPlayer.e_2> {
    /** Loads: asks each observer for its request, and answers that no ad came. */
    void loadNothing() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (mObservers) {
                    for (e_2 observer : mObservers) {
                        observer.requestForPlayer(SpotXAdPlayer.this);
                        observer.onLoadedAds(SpotXAdPlayer.this, null, new Exception("SpotX stand-in: no fill"));
                    }
                }
            }
        });
    }

    /** Starts the loaded ads; none loads here. */
    public void t() {
    }

    /** Stops and releases the player. */
    public void u() {
    }

    /** The observer of a player. */
    public interface e_2 {
        com.spotxchange.v4.e_2 requestForPlayer(SpotXAdPlayer player);

        void onLoadedAds(SpotXAdPlayer player, c_2 group, Exception e);

        void onGroupStart(c_2 group);

        void onGroupComplete(c_2 group);

        void onStart(b ad);

        void onPlay(b ad);

        void onPause(b ad);

        void onTimeUpdate(b ad, double elapsed);

        void onClick(b ad);

        void onComplete(b ad);

        void onSkip(b ad);

        void onUserClose(b ad);

        void onError(b ad, Exception e);
    }
}
