package com.elrovio.beautyplus.advert;

import android.content.Context;

/**
 * A loader of the AR pop-up and URL data: started for a material, it refreshes its cached data
 * when the refresh interval has passed.
 */
public interface ArLoadCallback {

    /**
     * Loads for the AR material with this number.
     */
    void start(Context context, int materialNumber);
}
