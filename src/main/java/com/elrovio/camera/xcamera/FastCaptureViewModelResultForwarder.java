/*
 * Forwards every CaptureRecord that an observed LiveData delivers, including null, into the
 * MediatorLiveData given at construction.
 */
package com.elrovio.camera.xcamera;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.elrovio.camera.fastcapture.model.CaptureRecord;
import com.res.ANRTrace;

/**
 * Copies each result from the manager's LiveData into the mediator; setValue requires the main
 * thread, which matches how LiveData delivers observer callbacks.
 */
final class FastCaptureViewModelResultForwarder<T> implements Observer<CaptureRecord> {

    /**
     * Fixed for the life of the forwarder; as a raw type it accepts the record without a cast.
     */
    final MediatorLiveData liveDataSource;

    public final void onDataChanged(CaptureRecord captureOptions) {
        ANRTrace.e(41235);
        this.liveDataSource.setValue(captureOptions);
        ANRTrace.a(41235);
    }

    @Override
    public void onChanged(CaptureRecord captureRecord) {
        ANRTrace.e(41234);
        // onChanged only delegates, so calling onDataChanged directly has the same effect.
        onDataChanged(captureRecord);
        ANRTrace.a(41234);
    }

    FastCaptureViewModelResultForwarder(MediatorLiveData mediatorLiveData) {
        this.liveDataSource = mediatorLiveData;
    }
}
