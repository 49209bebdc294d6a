/*
 * This view model holds the selected confirm-bottom function in a LiveData that the cover
 * observes. The LiveData is created on first access. The setter skips a value that is the same
 * object as the current one, and it picks setValue or postValue depending on the calling thread.
 */
package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.util.MainThread2;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfirmBottomFunctionViewModel extends AndroidViewModel {
    @NonNull
    private final Lazy confirmBottomChangeEvent;

    public ConfirmBottomFunctionViewModel(@NonNull Application application) {
        super(application);
        this.confirmBottomChangeEvent = LazyKt.lazy(() -> {
            ANRTrace.e(34271);
            MutableLiveData data = new MutableLiveData();
            ANRTrace.a(34271);
            return data;
        });
    }

    public final boolean hasConfirmBottomFunction() {
        ANRTrace.e(32295);
        // After an off-main-thread set, the value reads as old until the posted value is applied.
        boolean boo = getConfirmBottomChangeEvent().getValue() != null;
        ANRTrace.a(32295);
        return boo;
    }

    public final void setConfirmBottomFunction(@Nullable ConfirmBottomFunction fg) {
        ANRTrace.e(32294);
        // This compares by reference, so an equal but distinct object is still emitted. Setting
        // null when the value is already null emits nothing.
        if (getConfirmBottomChangeEvent().getValue() == fg) {
            ANRTrace.a(32294);
            return;
        }
        // setValue must run on the main thread and updates at once, while postValue hands the
        // value to the main thread to apply later.
        if (MainThread2.isMainThread()) {
            getConfirmBottomChangeEvent().setValue(fg);
        } else {
            getConfirmBottomChangeEvent().postValue(fg);
        }
        ANRTrace.a(32294);
    }

    @NonNull
    public final MutableLiveData<ConfirmBottomFunction> getConfirmBottomChangeEvent() {
        ANRTrace.e(32293);
        MutableLiveData value = (MutableLiveData) this.confirmBottomChangeEvent.getValue();
        ANRTrace.a(32293);
        return value;
    }
}
