/*
 * Forwards each LiveData value, cast to Integer, to the activity's onCountdownChanged; a value of
 * any other type throws ClassCastException.
 */
package com.elrovio.helpcapture;

import androidx.lifecycle.Observer;

public final class HelpSelfieStateObserver implements Observer {
    public final HelpSelfieActivity activity;

    public HelpSelfieStateObserver(HelpSelfieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        activity.onCountdownChanged(
                (Integer) o);
    }
}
