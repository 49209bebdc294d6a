/*
 * Supplies the dialogEvent holder as a Kotlin Function0. A caller invokes the shared INSTANCE,
 * invoke forwards to createLiveData, and the resulting MutableLiveData<Boolean> is handed back
 * untouched. The static initializer, createLiveData and invoke each pair an ANRTrace begin with an
 * end that carries the same id.
 */
package com.elrovio.beautyplus.setting.test;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Factory for the lazy dialogEvent holder. INSTANCE is shared, but every invoke creates a new live
 * data, so each view model gets its own.
 */
final class TestFuncViewModelDialogEventInitializer extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final TestFuncViewModelDialogEventInitializer INSTANCE;

    static {
        ANRTrace.begin(23719);
        INSTANCE = new TestFuncViewModelDialogEventInitializer();
        ANRTrace.end(23719);
    }

    TestFuncViewModelDialogEventInitializer() {
        // Arity 0, since invoke takes no arguments.
        super(0);
    }

    /**
     * Starts with no value, so the dialog state is unset until the first dump call sets true.
     */
    @NonNull
    public final MutableLiveData<Boolean> createLiveData() {
        ANRTrace.begin(23718);
        // Built without a type argument, so the Boolean element type comes only from the return
        // signature.
        MutableLiveData mutableLiveData = new MutableLiveData();
        ANRTrace.end(23718);
        return mutableLiveData;
    }

    @NonNull
    @Override // kotlin.jvm.functions.Function0
    public final MutableLiveData<Boolean> invoke() {
        ANRTrace.begin(23717);
        MutableLiveData<Boolean> mutableLiveData = createLiveData();
        ANRTrace.end(23717);
        return mutableLiveData;
    }
}
