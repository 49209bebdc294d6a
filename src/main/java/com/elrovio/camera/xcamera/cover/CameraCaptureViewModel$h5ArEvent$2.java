package com.elrovio.camera.xcamera.cover;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the H5 AR flag LiveData, shared as a stateless singleton.
 */
final class CameraCaptureViewModel$h5ArEvent$2 extends Lambda implements Function0 {
    public static final CameraCaptureViewModel$h5ArEvent$2 INSTANCE;

    static {
        ANRTrace.enter(13539);
        INSTANCE = new CameraCaptureViewModel$h5ArEvent$2();
        ANRTrace.exit(13539);
    }

    CameraCaptureViewModel$h5ArEvent$2() {
        super(0);
    }

    @NonNull
    public final MutableLiveData<Boolean> createLiveData() {
        ANRTrace.enter(13538);
        MutableLiveData mutableLiveData = new MutableLiveData(false);
        ANRTrace.exit(13538);
        return mutableLiveData;
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(13537);
        MutableLiveData mutableLiveData = createLiveData();
        ANRTrace.exit(13537);
        return mutableLiveData;
    }
}
