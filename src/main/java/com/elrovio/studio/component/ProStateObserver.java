/*
 * Reacts to each Boolean emitted by the LiveData it observes by updating a SaveBtnComponent.
 * onChanged forwards the value to onProChanged, which sets the button's pro look and decides
 * whether to play the expand animation, using the view model's redo value and its pro-mode-shown
 * flag.
 */
package com.elrovio.studio.component;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.elrovio.studio.ImageStudioViewModel;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

final class ProStateObserver<T> implements Observer<Boolean> {

    final ImageStudioViewModel viewModel;

    final SaveBtnComponent component;

    final LifecycleOwner lifecycleOwner;

    ProStateObserver(ImageStudioViewModel viewModel, SaveBtnComponent component, LifecycleOwner lifecycleOwner) {
        this.viewModel = viewModel;
        this.component = component;
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void onProChanged(Boolean it) {
        ANRTrace.begin(14928);
        boolean isSave = Intrinsics.areEqual(viewModel.getRedoLiveData().getValue(), true);
        // A null value counts as false for the look and takes the collapse branch below.
        component.setProState(it != null ? it.booleanValue() : false);
        if (Intrinsics.areEqual(it, true)) {
            // Expands only when the value is true, the pro-mode-shown flag is unset and redo is
            // not true; setting the flag afterwards means later true values leave the button
            // collapsed.
            boolean assign = !(viewModel.getProModeShown() || isSave);
            component.transToProMode(assign);
            if (assign) {
                viewModel.setProModeShown(true);
            }
        } else {
            component.transToProMode(false);
        }
        ANRTrace.end(14928);
    }

    public void onChanged(Boolean value) {
        ANRTrace.begin(14927);
        this.onProChanged(value);
        ANRTrace.end(14927);
    }

}
