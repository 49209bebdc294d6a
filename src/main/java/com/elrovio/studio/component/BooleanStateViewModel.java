/*
 * Keeps a single boolean flag, starting false, in a view model as LiveData that callers may
 * observe or set.
 */
package com.elrovio.studio.component;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class BooleanStateViewModel extends AndroidViewModel {

    @NonNull
    private final MutableLiveData<Boolean> flag;

    public BooleanStateViewModel(@NonNull Application application) {
        super(application);
        flag = new MutableLiveData(false);
    }

    @NonNull
    public final MutableLiveData<Boolean> getFlagLiveData() {
        return flag;
    }

    public final boolean isFlagOn() {
        // A null value, which callers of the mutable LiveData can post, counts as off.
        return this.flag.getValue() != null && this.flag.getValue();
    }
}
