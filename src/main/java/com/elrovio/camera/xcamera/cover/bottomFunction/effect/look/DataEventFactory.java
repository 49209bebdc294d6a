/*
 * Supplies the initializer for the repository's lazy LiveData: on first access Kotlin's lazy calls
 * invoke once and caches the new, empty MutableLiveData that later carries the sorted material
 * list.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class DataEventFactory extends Lambda<MutableLiveData<List<LookMaterial>>> implements Function0<MutableLiveData<List<LookMaterial>>> {
    public static final DataEventFactory INSTANCE;

    static {
        ANRTrace.e(25928);
        INSTANCE = new DataEventFactory();
        ANRTrace.a(25928);
    }

    DataEventFactory() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    @NonNull
    @Override
    public final MutableLiveData<List<LookMaterial>> invoke() {
        try {
            ANRTrace.e(25927);
            return new MutableLiveData<>();
        } finally {
            ANRTrace.a(25927);
        }
    }
}
