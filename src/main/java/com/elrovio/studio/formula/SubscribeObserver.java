/*
 * Reacts to each subscribe event by dispatching a ResultCallback, tagged with a fixed source
 * label, through a DelegateHolder tied to the store activity.
 */
package com.elrovio.studio.formula;

import androidx.lifecycle.Observer;

import com.elrovio.util.delegate.process.ProLaunchDelegate;
import com.elrovio.util.delegate.DelegateHolder;
import com.res.ANRTrace;

final class SubscribeObserver<T> implements Observer<Integer> {
    final FormulaStoreActivity activity;

    SubscribeObserver(FormulaStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer integer) {
        // The emitted Integer is ignored, and every emission creates a new callback and holder.
        ANRTrace.begin(6233);
        final ProLaunchDelegate process = new ResultCallback(this, "配方商店页");
        new DelegateHolder(activity).dispatch(process);
        ANRTrace.end(6233);
    }
}
