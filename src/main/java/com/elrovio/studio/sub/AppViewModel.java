/*
 * View model for the sub screen that adds nothing of its own to StudioViewModel.
 */
package com.elrovio.studio.sub;

import android.app.Application;

import androidx.annotation.NonNull;

import com.elrovio.studio.StudioViewModel;

public final class AppViewModel extends StudioViewModel {


    /**
     * Hands the Application straight to the parent view model.
     */
    public AppViewModel(@NonNull Application application) {
        super(application);
    }


}
