package com.renvozo.hwbusinesskit.core.listener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Told when the remote config of the ad slots has been fetched and activated.
 */
public interface FirebaseListener {
    /**
     * Values read from the instance passed here are already the active ones.
     */
    void onRemoteConfigFetched(FirebaseRemoteConfig remoteConfig);
}
