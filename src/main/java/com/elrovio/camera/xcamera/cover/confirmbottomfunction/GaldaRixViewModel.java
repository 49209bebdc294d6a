package com.elrovio.camera.xcamera.cover.confirmbottomfunction;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.fastcapture.SelfiePhotoData;

/**
 * The AI beauty (GaldaRix) pass of the confirm page: the photo it runs on, published when the
 * pass starts and cleared when it ends or is cancelled.
 */
public final class GaldaRixViewModel extends AndroidViewModel {
    private final MutableLiveData<SelfiePhotoData> galdaRixEvent = new MutableLiveData<>();

    public GaldaRixViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Passing null works like cancelGaldaRix. setValue must be called on the main thread.
     */
    public void startGaldaRix(@Nullable SelfiePhotoData data) {
        galdaRixEvent.setValue(data);
    }

    public void cancelGaldaRix() {
        galdaRixEvent.setValue(null);
    }

    /**
     * True from a start with a photo until a cancel or a start with null.
     */
    public boolean isRunning() {
        return galdaRixEvent.getValue() != null;
    }

    @NonNull
    public MutableLiveData<SelfiePhotoData> getGaldaRixEvent() {
        return galdaRixEvent;
    }
}
