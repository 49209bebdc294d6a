/*
 * Relays each LiveData change to the startup advert activity, casting the value to Boolean for
 * finishActivityPublic.
 */
package com.elrovio.beautyplus.start;

import androidx.lifecycle.Observer;

public final class StartUpAdvertObserver implements Observer {

    public final StartUpAdvertActivity mHost;

    public StartUpAdvertObserver(StartUpAdvertActivity host) {
        mHost = host;
    }

    @Override
    public final void onChanged(Object t) {
        mHost.finishActivityPublic((Boolean) t);
    }
}
