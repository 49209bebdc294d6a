package com.elrovio.camera.xcamera.cover;

import androidx.lifecycle.MutableLiveData;

import com.res.ANRTrace;

/**
 * A MutableLiveData with an extra boolean that observers can read alongside the value.
 */
public final class FlagLiveData<T> extends MutableLiveData<T> {

    private boolean flag;

    public FlagLiveData() {
        super();
    }

    public FlagLiveData(T value) {
        super(value);
    }

    public final boolean isFlag() {
        ANRTrace.begin(24591);
        boolean flag = this.flag;
        ANRTrace.end(24591);
        return flag;
    }

    /**
     * Changing the flag does not dispatch to observers; only setValue or postValue does.
     */
    public final void setFlag(boolean flag) {
        ANRTrace.begin(24592);
        this.flag = flag;
        ANRTrace.end(24592);
    }

    /** The flag read as "the last value came from the user" (same as {@link #isFlag()}). */
    public final boolean isFromUser() {
        return flag;
    }

    public final void setFromUser(boolean fromUser) {
        this.flag = fromUser;
    }

    /** The flag read as "reacting to the value is enabled" (same as {@link #isFlag()}). */
    public final boolean isEnabled() {
        return flag;
    }

    public final void setEnabled(boolean enabled) {
        this.flag = enabled;
    }

    /**
     * The flag read as "the value was posted to be acted on" (same as {@link #isFlag()}): false for
     * a value posted only to keep observers in step.
     */
    public final boolean hasNewValue() {
        return flag;
    }
}
