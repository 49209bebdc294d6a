/*
 * Holds the selected effect function and the selected suspend function as LiveData, created lazily
 * on first access. setEffectFunction records the previous non-null selection so that
 * restoreLastEffectFunction can switch back to it. Both setters skip unchanged values and publish
 * with postValue.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.camera.xcamera.cover.bottomFunction.effect.suspend.EffectSuspendFunction;
import com.res.ANRTrace;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EffectFunctionViewModel extends AndroidViewModel {

    @NonNull
    private final Lazy effectFunctionChangeEvent$delegate = LazyKt.lazy(EffectFunctionViewModelEffectFunctionChangeEventInitializer.INSTANCE);

    @NonNull
    private final Lazy effectSuspendFunctionChangeEvent$delegate = LazyKt.lazy(EffectFunctionViewModelEffectSuspendFunctionChangeEventInitializer.INSTANCE);

    /**
     * Only non-null previous selections are stored here. For example, Beauty → null → Filter
     * leaves this field as Beauty, because the null in between is never recorded.
     */
    private EffectFunction lastEffectFunction;
    private EffectSuspendFunction currentSuspendFunction;

    public EffectFunctionViewModel(@NonNull Application application) {
        super(application);
    }


    public final boolean isCurrentEffectFunction(@NonNull EffectFunction effectFunction) {
        ANRTrace.e(38156);
        // Reference equality on enum values; before any value is posted, getValue() is null, so
        // every is*Selected() returns false.
        boolean isCurrent = getEffectFunctionEvent().getValue() == effectFunction;
        ANRTrace.a(38156);
        return isCurrent;

    }

    public final boolean isBeautySelected() {
        ANRTrace.e(38160);
        boolean selected = this.isCurrentEffectFunction(EffectFunction.Beauty);
        ANRTrace.a(38160);
        return selected;
    }

    public final boolean isFilterSelected() {
        ANRTrace.e(38158);
        boolean selected = this.isCurrentEffectFunction(EffectFunction.Filter);
        ANRTrace.a(38158);
        return selected;
    }

    public final boolean isLookSelected() {
        ANRTrace.e(38159);
        boolean selected = this.isCurrentEffectFunction(EffectFunction.Look);
        ANRTrace.a(38159);
        return selected;
    }

    public final boolean isMakeupSelected() {
        ANRTrace.e(38157);
        boolean selected = this.isCurrentEffectFunction(EffectFunction.Makeup);
        ANRTrace.a(38157);
        return selected;
    }

    public final boolean isCurrentSuspendFunction(@Nullable EffectSuspendFunction function) {
        ANRTrace.e(38155);
        boolean isCurrent = getEffectSuspendFunctionEvent().getValue() == function;
        ANRTrace.a(38155);
        return isCurrent;

    }

    /**
     * 设置特效功能
     */
    public final void setEffectFunction(@Nullable EffectFunction effectFunction) {
        ANRTrace.e(38152);
        EffectFunction currentFunction = getEffectFunctionEvent().getValue();
        // Compares against the current value, so posting the value that is already
        // current is skipped.
        if (currentFunction != effectFunction) {
            if (currentFunction != null) {
                lastEffectFunction = currentFunction;
            }
            // postValue applies the value on the main thread later, so a second call made before
            // that compares against the older value.
            getEffectFunctionEvent().postValue(effectFunction);
        }
        ANRTrace.a(38152);
    }

    public final void restoreLastEffectFunction() {
        ANRTrace.e(38154);
        EffectFunction lastFunction = this.lastEffectFunction;
        if (lastFunction == null) {
            // Without a recorded previous function, Look is used. Restoring also records the
            // current function, so with Filter current and Beauty last, one call selects Beauty
            // and stores Filter.
            lastFunction = EffectFunction.Look;
        }
        setEffectFunction(lastFunction);
        ANRTrace.a(38154);
    }

    /**
     * 设置挂起的特效功能
     */
    public final void setSuspendFunction(@Nullable EffectSuspendFunction suspendFunction) {
        ANRTrace.e(38153);
        // Compares against this field, which updates immediately, not against the LiveData value,
        // which updates only when the post is applied.
        if (currentSuspendFunction != suspendFunction) {
            currentSuspendFunction = suspendFunction;
            getEffectSuspendFunctionEvent().postValue(suspendFunction);
        }
        ANRTrace.a(38153);
    }

    @NonNull
    public final MutableLiveData<EffectFunction> getEffectFunctionEvent() {
        ANRTrace.e(38150);
        MutableLiveData<EffectFunction> liveData = (MutableLiveData<EffectFunction>) effectFunctionChangeEvent$delegate.getValue();
        ANRTrace.a(38150);
        return liveData;
    }

    @NonNull
    public final MutableLiveData<EffectSuspendFunction> getEffectSuspendFunctionEvent() {
        ANRTrace.e(38151);
        MutableLiveData<EffectSuspendFunction> liveData = (MutableLiveData<EffectSuspendFunction>) effectSuspendFunctionChangeEvent$delegate.getValue();
        ANRTrace.a(38151);
        return liveData;
    }
}
