package com.elrovio.home.homepagedialog;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.util.BetaTipsDialog;
import com.elrovio.util.AppTools;

import app.settings.AppSettings;
import app.core.context.AppContext;

/**
 * Controller for the beta tips dialog at priority 4. The same dialog instance is reused for every
 * show.
 */
public final class SimpleDialogController extends HomeDialogController {

    @NonNull
    private final BaseActivity activity;

    @NonNull
    private final BetaTipsDialog dialog;

    public SimpleDialogController(@NonNull BaseActivity context) {
        activity = context;
        dialog = new BetaTipsDialog(context);
    }

    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    public boolean canShow() {
        return AppSettings.shouldShowBetaTips(AppContext.getContext());
    }

    @Override
    public boolean isShowing2() {
        return dialog.isShowing();
    }

    @Override
    public void show3() {
        // Returning early while it is showing keeps show3 from showing it a second time.
        if (AppTools.isActivityDestroyed(activity) || dialog.isShowing()) return;
        // Any dismissal, whatever the cause, hands over to the next controller in the chain.
        dialog.setOnDismissListener(dialog -> getControllerChain().showNextAfter(getPriority()));
        dialog.show();
    }

    @NonNull
    public final BaseActivity getActivity() {
        return activity;
    }

    @NonNull
    public final BetaTipsDialog getDialog() {
        return dialog;
    }
}
