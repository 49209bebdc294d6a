/*
 * A shared observer for string LiveData that shows each emitted message as a toast through
 * ToastUtils.
 */
package com.elrovio.beautyplus.onboarding;

import androidx.lifecycle.Observer;

import app.toast.ToastUtils;
import com.res.ANRTrace;

final class StringObserver<T> implements Observer<String> {
    public static final StringObserver INSTANCE;

    static {
        ANRTrace.begin(2272);
        INSTANCE = new StringObserver();
        ANRTrace.end(2272);
    }

    /**
     * 处理LiveData<String>的数据变化
     */
    public final void handleChange(String msg) {
        ANRTrace.begin(2271);
        ToastUtils.show(msg);
        ANRTrace.end(2271);
    }

    @Override
    public void onChanged(String msg) {
        ANRTrace.begin(2270);
        // onChanged only forwards to handleChange, so the same toast logic can also be called
        // directly without going through LiveData.
        handleChange(msg);
        ANRTrace.end(2270);
    }
}
