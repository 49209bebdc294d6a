package com.renvozo.hwbusinesskit.spotx;

import com.spotxchange.v4.SpotXAdPlayer;
import com.spotxchange.v4.f_2;

/**
 * The loaded SpotX ad of a SpotXAdManager: the full-screen player of interstitial and rewarded
 * placements, or the resizable player that plays inside the app's own container view.
 */
public class SpotXContainer {

    private SpotXAdPlayer spotXAdPlayer;
    /** The SDK's in-container (resizable) player; the SDK exposes it under its shortened name. */
    private f_2 spotXResizableAdPlayer;

    public SpotXAdPlayer getSpotXAdPlayer() {
        return spotXAdPlayer;
    }

    public void setSpotXAdPlayer(SpotXAdPlayer player) {
        this.spotXAdPlayer = player;
    }

    public f_2 getSpotXResizableAdPlayer() {
        return spotXResizableAdPlayer;
    }

    public void setSpotXResizableAdPlayer(f_2 player) {
        this.spotXResizableAdPlayer = player;
    }

    /** Whether a player has been loaded. */
    public boolean hasPlayer() {
        // Either player counts. Callers that need one kind of player must check its own getter,
        // which may still return null.
        return spotXAdPlayer != null || spotXResizableAdPlayer != null;
    }
}
