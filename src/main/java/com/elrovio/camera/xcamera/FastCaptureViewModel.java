/*
 * Gives the camera screen a view-model front for fast capture. The FastCaptureManager's result
 * LiveData is forwarded into a MediatorLiveData, photo data is submitted to the manager, and an
 * enable flag and the current photo data are kept here. The enable flag starts from CameraConfig2
 * and changes only through setFastCaptureEnabled.
 */
package com.elrovio.camera.xcamera;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.camera.fastcapture.FastCaptureManager;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.fastcapture.model.CaptureRecord;
import com.res.ANRTrace;

import app.settings.CameraConfig2;

import kotlin.jvm.internal.Intrinsics;

public final class FastCaptureViewModel extends BaseVm {

    @NonNull
    private final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();

    @NonNull
    private final MediatorLiveData<CaptureRecord> resultLiveData;

    private final FastCaptureManager fastCaptureController;

    @Nullable
    private SelfiePhotoData currentPhotoData;

    private boolean fastCaptureEnabled;

    public FastCaptureViewModel(@NonNull Application application) {
        super(application);

        final MediatorLiveData<CaptureRecord> liveDataSource = new MediatorLiveData<>();
        FastCaptureManager controller = FastCaptureManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(controller, "FastCaptureController.getInstance()");

        // The forwarder is given the mediator itself. As with any MediatorLiveData, the manager's
        // results are pulled only while the mediator has an active observer.
        liveDataSource.addSource(controller.getResultLiveData(), new FastCaptureViewModelResultForwarder<>(liveDataSource));

        this.resultLiveData = liveDataSource;
        this.fastCaptureController = FastCaptureManager.getInstance();
        // Read once from the saved setting, when the view model is created.
        this.fastCaptureEnabled = CameraConfig2.isFastCaptureEnabled(getApplication());
    }

    @NonNull
    public final MediatorLiveData<CaptureRecord> getResultLiveData() {
        ANRTrace.e(33369);
        MediatorLiveData<CaptureRecord> captureRecordMediatorLiveData = this.resultLiveData;
        ANRTrace.a(33369);
        return captureRecordMediatorLiveData;
    }

    @NonNull
    public final MutableLiveData<Integer> getStatusLiveData() {
        ANRTrace.e(33366);
        MutableLiveData<Integer> integerMutableLiveData = this.statusLiveData;
        ANRTrace.a(33366);
        return integerMutableLiveData;
    }

    /**
     * True only when the flag is set and the manager reports busy; with the flag off it is false
     * whatever state the manager is in.
     */
    public final boolean isFastCaptureAvailable() {
        ANRTrace.e(33371);
        boolean z;
        if (this.fastCaptureEnabled && this.fastCaptureController.isBusy()) {
            z = true;
        } else {
            z = false;
        }
        ANRTrace.a(33371);
        return z;
    }

    /**
     * Asks the manager whether it has capacity; the enable flag is not checked here.
     */
    public final boolean isControllerReady() {
        ANRTrace.e(33372);
        FastCaptureManager fastCaptureManager = this.fastCaptureController;
        Intrinsics.checkNotNullExpressionValue(fastCaptureManager, "fastCaptureController");
        boolean hasCapacity = fastCaptureManager.hasCapacity();
        ANRTrace.a(33372);
        return hasCapacity;
    }

    public final boolean isFastCaptureEnabled() {
        ANRTrace.e(33364);
        boolean z = this.fastCaptureEnabled;
        ANRTrace.a(33364);
        return z;
    }

    /**
     * Only stores the reference; nothing is sent to the manager.
     */
    public final void setCurrentPhotoData(@Nullable SelfiePhotoData selfiePhotoData) {
        ANRTrace.e(33368);
        this.currentPhotoData = selfiePhotoData;
        ANRTrace.a(33368);
    }

    public final void setFastCaptureEnabled(boolean z) {
        ANRTrace.e(33365);
        this.fastCaptureEnabled = z;
        ANRTrace.a(33365);
    }

    /**
     * Hands the data to the manager; the stored current photo data is left unchanged.
     */
    public final void submitPhotoData(@NonNull SelfiePhotoData selfiePhotoData) {
        ANRTrace.e(33370);
        Intrinsics.checkNotNullParameter(selfiePhotoData, "selfiePhotoData");
        this.fastCaptureController.submit(selfiePhotoData);
        ANRTrace.a(33370);
    }

    @Nullable
    public final SelfiePhotoData getCurrentPhotoData() {
        ANRTrace.e(33367);
        SelfiePhotoData selfiePhotoData = this.currentPhotoData;
        ANRTrace.a(33367);
        return selfiePhotoData;
    }
}
