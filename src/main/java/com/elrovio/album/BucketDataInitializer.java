/*
 * A Kotlin zero-argument function object that creates an empty MutableLiveData for a bucket list.
 * BucketViewModel passes the shared INSTANCE to LazyKt.lazy. Each invoke builds a new LiveData, so
 * it is the Lazy that keeps one LiveData per view model.
 */
package com.elrovio.album;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.album.provider.BucketInfo;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class BucketDataInitializer extends Lambda implements Function0 {
    public static final BucketDataInitializer INSTANCE;

    BucketDataInitializer() {
        // The argument is the lambda's arity: it takes no parameters.
        super(0);
    }

    @NonNull
    public final MutableLiveData<List<BucketInfo>> createBucketData() {
        ANRTrace.enter(15541);
        MutableLiveData<List<BucketInfo>> data = new MutableLiveData<>();
        ANRTrace.exit(15541);
        return data;
    }

    static {
        ANRTrace.enter(15542);
        INSTANCE = new BucketDataInitializer();
        ANRTrace.exit(15542);
    }

    @Override
    public Object invoke() {
        ANRTrace.enter(15540);
        MutableLiveData<List<BucketInfo>> data = createBucketData();
        ANRTrace.exit(15540);
        return data;
    }
}
