/*
 * An AndroidViewModel holding the bucket list LiveData. The LiveData is created through a Kotlin
 * Lazy on the first call to getBucketData, and later calls return that same instance.
 */
package com.elrovio.album;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.album.provider.BucketInfo;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public final class BucketViewModel extends AndroidViewModel {
    public BucketViewModel(@NonNull Application application) {
        super(application);
    }

    private final Lazy bucketData$delegate =
            LazyKt.lazy(BucketDataInitializer.INSTANCE);

    @NonNull
    public final MutableLiveData<List<BucketInfo>> getBucketData() {
        ANRTrace.enter(7748);
        Lazy lazy = this.bucketData$delegate;
        // The first call runs BucketDataInitializer.invoke; later calls return the cached value.
        MutableLiveData<List<BucketInfo>> value = (MutableLiveData)lazy.getValue();
        ANRTrace.exit(7748);
        return value;
    }
}
