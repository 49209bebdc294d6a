/*
 * Holds a single Boolean loading flag in live data tied to the view model's lifetime, so UI
 * observers keep it across configuration changes.
 */
package com.elrovio.camera.beauty;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BeautyLoadingViewModel extends AndroidViewModel {

    /**
     * Starts with no value, so observers receive nothing until a value is set.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public BeautyLoadingViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
