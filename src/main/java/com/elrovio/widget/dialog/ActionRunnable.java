/*
 * Adapts an ActionCallback to Runnable, so each run() call forwards once to the held callback's
 * invoke() method.
 */
package com.elrovio.widget.dialog;

public final class ActionRunnable implements Runnable {
    public final ActionCallback $action;

    public ActionRunnable(ActionCallback actionCallback) {
        this.$action = actionCallback;
    }

    @Override
    public final void run() {
        this.$action.invoke();
    }
}
