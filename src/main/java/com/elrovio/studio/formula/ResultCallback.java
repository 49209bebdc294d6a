/*
 * Receives the outcome of a ProLaunchDelegate dispatched from the formula store. Only on success
 * does it publish true on the view model's subscribe result stream; failure publishes nothing.
 */
package com.elrovio.studio.formula;

import com.elrovio.util.delegate.process.ProLaunchDelegate;
import com.res.ANRTrace;

public final class ResultCallback extends ProLaunchDelegate {
    final SubscribeObserver outer;

    ResultCallback(SubscribeObserver outer, String source) {
        super(source);
        this.outer = outer;
    }

    @Override
    public void onProResult(boolean success) {
        ANRTrace.begin(39350);
        if (success) {
            outer.activity.getViewModel().getSubscribeResultEvent().setValue(true);
        }
        ANRTrace.end(39350);
    }
}
