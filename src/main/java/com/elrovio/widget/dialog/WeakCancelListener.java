/*
 * Passes each onCancel to an OnCancelListener held through a WeakReference, doing nothing once
 * that listener has been collected.
 */
package com.elrovio.widget.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import java.lang.ref.WeakReference;

public class WeakCancelListener implements DialogInterface.OnCancelListener {

    private WeakReference<OnCancelListener> listenerRef;

    public WeakCancelListener(OnCancelListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Read once into a local, so it cannot be cleared between the check and the call.
        OnCancelListener listener = listenerRef.get();
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
