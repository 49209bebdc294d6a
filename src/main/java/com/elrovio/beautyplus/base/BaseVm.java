package com.elrovio.beautyplus.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the app's view models: an AndroidViewModel that also hands out its application as a
 * Context.
 */
public class BaseVm extends AndroidViewModel {

    public BaseVm(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public Context getContext() {
        // The application outlives any activity, so holding this context does not keep a screen
        // alive.
        return getApplication();
    }
}
