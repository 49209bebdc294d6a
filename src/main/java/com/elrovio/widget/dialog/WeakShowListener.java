/*
 * Passes each onShow to an OnShowListener held through a WeakReference, doing nothing once that
 * listener has been collected.
 */
package com.elrovio.widget.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;

import java.lang.ref.WeakReference;

public class WeakShowListener implements DialogInterface.OnShowListener {

    private WeakReference<OnShowListener> listenerRef;

    public WeakShowListener(OnShowListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Read once into a local, so it cannot be cleared between the check and the call.
        OnShowListener listener = listenerRef.get();
        if (listener != null) {
            listener.onShow(dialogInterface);
        }
    }
}
