/*
 * Dialog whose cancel, dismiss and show setters keep the caller's listener in a field, readable
 * through the getters, and hand the framework a Weak*Listener wrapper around it instead. Passing
 * null clears both the field and the framework's listener.
 */
package com.elrovio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnShowListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 扩展 dialog，监听器以弱引用包装后再设置
 */

public class BaseDialog extends Dialog {

    /**
     * These hold the original listeners, not the wrappers; each getter returns null until its
     * setter is given a non-null value.
     */
    private OnDismissListener dismissListener;
    private OnCancelListener cancelListener;
    private OnShowListener showListener;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public OnShowListener getShowListener() {
        return showListener;
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        cancelListener = listener;
        // A wrapper is built only for a non-null listener, so the null branch removes the one set
        // before instead of installing an empty wrapper.
        if (listener != null) {
            super.setOnCancelListener(new WeakCancelListener(listener));
        } else {
            super.setOnCancelListener(null);
        }
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        dismissListener = listener;
        if (listener != null) {
            super.setOnDismissListener(new WeakDismissListener(listener));
        } else {
            super.setOnDismissListener(null);
        }
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        showListener = listener;
        if (listener != null) {
            super.setOnShowListener(new WeakShowListener(listener));
        } else {
            super.setOnShowListener(null);
        }
    }
}
