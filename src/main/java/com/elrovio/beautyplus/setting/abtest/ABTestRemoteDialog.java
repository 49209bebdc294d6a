/*
 * Displays two preformatted strings passed in its arguments under INTERNAL_MEEPO and
 * OVERSEAS_MEEPO as the layout's title and subtitle, and closes when the close icon is tapped.
 */
package com.elrovio.beautyplus.setting.abtest;

import android.view.View;

import com.elrovio.beautyplus.databinding.DialogAbtestRemoteBinding;
import com.res.ANRTrace;
import com.res.provider.ResLAYOUT;
import framework.dialog.BaseDialog;

public class ABTestRemoteDialog extends BaseDialog {

    @Override
    protected int getLayoutResId() {
        ANRTrace.begin(17007);
        ANRTrace.end(17007);
        return ResLAYOUT.dialog_abtest_remote;
    }

    @Override
    protected void setupViews() {
        ANRTrace.begin(17008);
        // Both keys are expected in the arguments bundle; a missing key yields a null string for
        // that view.
        String domestic = getArguments().getString(INTERNAL_MEEPO);
        String overseas = getArguments().getString(OVERSEAS_MEEPO);
        DialogAbtestRemoteBinding binding = (DialogAbtestRemoteBinding) viewBinding;
        binding.setTitle(domestic);
        binding.setSubtitle(overseas);
        binding.ivClose.setOnClickListener(v -> dismissDialog(v));
        ANRTrace.end(17008);
    }


    private void dismissDialog(View view) {
        ANRTrace.begin(17009);
        dismiss();
        ANRTrace.end(17009);
    }

    /**
     * Callers put their values under these keys before show().
     */
    public static final String INTERNAL_MEEPO = "internal_meepo";
    public static final String OVERSEAS_MEEPO = "overseas_meepo";

}
