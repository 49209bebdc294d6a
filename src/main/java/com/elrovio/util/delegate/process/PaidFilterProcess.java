package com.elrovio.util.delegate.process;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrovio.billing.activity.ProActivity;
import com.elrovio.util.TransitionUtils;
import com.elrovio.util.delegate.DelegateProcess;
import com.elrovio.util.delegate.ProcessFragment;

import app.settings.SubscribeManager;

/**
 * The paid filter check: a subscriber passes at once; anyone else is sent to the Pro screen, and
 * the subscription state read after it closes is the result.
 */
public abstract class PaidFilterProcess extends DelegateProcess {

    /**
     * This code ties the Pro screen's result back to handleActivityResult.
     */
    private static final int PRO_REQUEST_CODE = 38;

    /** The module the paid filter is used in; it names the Pro screen's source. */
    public enum ModuleEnum {
        CAMERA_TAKE
    }

    private final int condition;
    @NonNull
    private final ModuleEnum moduleEnum;

    public PaidFilterProcess(int condition, @NonNull ModuleEnum moduleEnum) {
        this.condition = condition;
        this.moduleEnum = moduleEnum;
    }

    public abstract void onProcessResult(boolean isSuccess);

    @Override
    public void attach(@NonNull ProcessFragment delegateFragment) {
        // A subscriber gets the result at once, inside attach, and no screen is started.
        if (SubscribeManager.isSubscribed()) {
            onProcessResult(true);
            return;
        }
        Fragment fragment = delegateFragment;
        Intent intent = new Intent(fragment.getContext(), ProActivity.class);
        // Example: CAMERA_TAKE with condition 2 gives the source "camera_take_filter2".
        intent.putExtra("SubSource", moduleEnum.name().toLowerCase() + "_filter" + condition);
        fragment.startActivityForResult(intent, PRO_REQUEST_CODE);
        TransitionUtils.pushUpTransition(fragment.getActivity());
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == PRO_REQUEST_CODE) {
            // The result code is ignored: however the Pro screen closes, the subscription state is
            // read afresh.
            onProcessResult(SubscribeManager.isSubscribed());
        }
        return true;
    }
}
