/*
 * Initializer for the page's lazy view model. Its invoke fetches TextViewModel from a
 * ViewModelProvider over the host activity, so repeated lookups for the same activity get the same
 * instance.
 */
package com.elrovio.studio.text;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.elrovio.beautyplus.BaseActivity;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelInitializer extends Lambda implements Function0 {
    final BaseActivity activity;

    ViewModelInitializer(BaseActivity activity) {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @NonNull
    public final TextViewModel createViewModel() {
        ANRTrace.begin(14951);
        TextViewModel model = (TextViewModel) (new ViewModelProvider(this.activity)).get(TextViewModel.class);
        ANRTrace.end(14951);
        return model;
    }

    @Override
    public Object invoke() {
        ANRTrace.begin(14950);
        TextViewModel model = this.createViewModel();
        ANRTrace.end(14950);
        return model;
    }
}
