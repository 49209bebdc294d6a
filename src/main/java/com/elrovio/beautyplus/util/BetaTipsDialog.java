/*
 * Full-screen dialog showing the beta tips layout and closed through its cancel view. Each call to
 * show also stores the shown flag as true in AppSettings, after the dialog is displayed.
 */
package com.elrovio.beautyplus.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.settings.AppSettings;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;
import com.res.provider.ResSTYLE;

public class BetaTipsDialog extends Dialog {
    public BetaTipsDialog(@NonNull Context context) {
        super(context, ResSTYLE.fullScreenAppCompatTranset);
    }

    private void dismissDialog(View v) {
        ANRTrace.e(8584);
        dismiss();
        ANRTrace.a(8584);
    }

    /**
     * Public entry for the cancel action; the view argument is not used and the dialog is simply
     * dismissed.
     */
    public void onCancelClick(View view) {
        dismissDialog(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ANRTrace.e(8582);
        super.onCreate(savedInstanceState);
        setContentView(ResLAYOUT.dialog_beta_tips);
        // The layout must contain the ptv_cancel view, or findViewById returns null here; the
        // listener is built with this dialog.
        findViewById(ResID.ptv_cancel).setOnClickListener(new CancelClickListener(this));
        ANRTrace.a(8582);
    }

    @Override
    public void show() {
        ANRTrace.e(8583);
        super.show();
        // Runs after super.show(), so the flag is written on every show, even when it is already
        // true.
        AppSettings.setShowBetaTips(getContext(),true);
        ANRTrace.a(8583);
    }

}
