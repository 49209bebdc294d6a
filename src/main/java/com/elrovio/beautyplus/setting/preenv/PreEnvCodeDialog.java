/*
 * Shows a dialog built from the dialog_enter_pre_env_code layout, with a text field and two
 * buttons, and passes the typed text to an optional callback that callers set from outside.
 * bindDelegate wires both buttons once mBinding exists: the confirm button only dismisses, while
 * the cancel button first hands the field's text to the callback, if one is set, and then
 * dismisses. A view cache keyed by id fills on demand and is emptied in onDestroyView. Every
 * method wraps its body in ANRTrace enter and exit calls with matching ids.
 */
package com.elrovio.beautyplus.setting.preenv;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.databinding.DialogEnterPreEnvCodeBinding;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;

import framework.dialog.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PreEnvCodeDialog extends BaseDialog<DialogEnterPreEnvCodeBinding> {

    /**
     * Null means no listener, so the cancel button then only dismisses the dialog.
     */
    @Nullable
    private Function1<? super String, Unit> callback;
    // Views already looked up by id
    private HashMap viewCache;

    @Override
    protected void bindDelegate() {
        ANRTrace.enter(24809);
        mBinding.confirmText.setOnClickListener((v) -> {
            ANRTrace.enter(3867);
            dismiss();
            ANRTrace.exit(3867);
        });
        mBinding.cancelText.setOnClickListener((v) -> {
            ANRTrace.enter(8179);
            // The callback is read when the button is clicked, not when the listener is bound, so
            // a callback set after bindDelegate has run is still used.
            Function1<String, Unit> mCallback = getCallback();
            if (mCallback != null) {
                EditText vEtInput = mBinding.vEtInput;
                // Kotlin's check throws a NullPointerException naming this expression if the
                // binding field is null, before the text is read.
                Intrinsics.checkNotNullExpressionValue(vEtInput, "mBinding.vEtInput");

                Editable editableText = vEtInput.getEditableText();
                mCallback.invoke(editableText.toString());
            }
            dismiss();
            ANRTrace.exit(8179);
        });
        ANRTrace.exit(24809);
    }

    @Override
    protected int getLayoutId() {
        ANRTrace.enter(24808);
        ANRTrace.exit(24808);
        return ResLAYOUT.dialog_enter_pre_env_code;
    }

    public void clearViewCache() {
        ANRTrace.enter(24813);
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
        ANRTrace.exit(24813);
    }

    /**
     * The first call for an id runs findViewById on the fragment root and stores the result, and
     * later calls return the stored view. If the root is null, it returns null and stores nothing,
     * so a later call retries. A null result from findViewById is stored, but get then returns
     * null, so the next call looks it up again.
     */
    public View findCachedView(int id) {
        ANRTrace.enter(24812);
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Exit is called before the early return so that every enter on this path still
                // has its exit.
                ANRTrace.exit(24812);
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        ANRTrace.exit(24812);
        return view;
    }

    @Nullable
    public final Function1<String, Unit> getCallback() {
        ANRTrace.enter(24806);
        Function1 currentCallback = this.callback;
        ANRTrace.exit(24806);
        return currentCallback;
    }

    public final void setCallback(@Nullable Function1<? super String, Unit> callback) {
        ANRTrace.enter(24807);
        this.callback = callback;
        ANRTrace.exit(24807);
    }

    @Override
    public void onDestroyView() {
        ANRTrace.enter(24814);
        super.onDestroyView();
        // The cache is emptied after the view hierarchy is torn down, so a recreated view never
        // gets views from the old hierarchy.
        clearViewCache();
        ANRTrace.exit(24814);
    }
}
