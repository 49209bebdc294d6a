/*
 * Passes each onDismiss to an OnDismissListener held through a WeakReference, doing nothing once
 * that listener has been collected.
 */
package com.elrovio.widget.dialog;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

import java.lang.ref.WeakReference;

public class WeakDismissListener implements DialogInterface.OnDismissListener {

    private WeakReference<OnDismissListener> listenerRef;

    public WeakDismissListener(OnDismissListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Read once into a local, so it cannot be cleared between the check and the call.
        OnDismissListener listener = listenerRef.get();
        if (listener != null) {
            listener.onDismiss(dialogInterface);
        }
    }
}
