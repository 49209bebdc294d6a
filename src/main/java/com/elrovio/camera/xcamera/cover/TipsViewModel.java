/*
 * Holds tip state as MutableLiveData: a list of tip strings, a visibility flag and the pro view
 * mode. The tips and mode setters use setValue, which LiveData allows only on the main thread. The
 * getters expose the mutable holders, so callers can observe them or write directly.
 */
package com.elrovio.camera.xcamera.cover;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.widget.ProView;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TipsViewModel extends AndroidViewModel {

    @NonNull
    private final MutableLiveData<Integer> proViewMode = new MutableLiveData<>();

    @NonNull
    private final MutableLiveData<List<String>> tips = new MutableLiveData<>();

    @NonNull
    public final MutableLiveData<List<String>> getTipsLiveData() {
        ANRTrace.begin(16799);
        MutableLiveData<List<String>> tips = this.tips;
        ANRTrace.end(16799);
        return tips;
    }

    /**
     * 专业模式
     */
    public final void setProViewMode(@ProView.Mode int mode) {
        ANRTrace.begin(16801);
        this.proViewMode.setValue(mode);
        ANRTrace.end(16801);
    }

    /**
     * 提示信息
     */
    public final void setTips(@NonNull List<String> tips) {
        ANRTrace.begin(16802);
        // Throws at runtime, naming the parameter, if a null list slips past the @NonNull
        // annotation.
        Intrinsics.checkNotNullParameter(tips, "tips");
        this.tips.setValue(tips);
        ANRTrace.end(16802);
    }

    @NonNull
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>();

    public TipsViewModel(@NonNull Application application) {
        super(application);

    }

    @NonNull
    public final MutableLiveData<Boolean> getVisibleLiveData() {
        ANRTrace.begin(16800);
        MutableLiveData<Boolean> visible = this.visible;
        ANRTrace.end(16800);
        return visible;
    }

    @NonNull
    public final MutableLiveData<Integer> getProViewModeLiveData() {
        ANRTrace.begin(16798);
        MutableLiveData<Integer> proViewMode = this.proViewMode;
        ANRTrace.end(16798);
        return proViewMode;
    }
}
