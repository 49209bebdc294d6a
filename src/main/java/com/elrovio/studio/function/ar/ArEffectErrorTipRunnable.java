/*
 * Shows a common message dialog when run, with the AR effect error tip as its text and a confirm
 * label, both read from string resources.
 */
package com.elrovio.studio.function.ar;

import com.elrovio.util.ViewUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

final class ArEffectErrorTipRunnable implements Runnable {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final ArEffectErrorTipRunnable INSTANCE;

    static {
        ANRTrace.begin(27086);
        INSTANCE = new ArEffectErrorTipRunnable();
        ANRTrace.end(27086);
    }

    ArEffectErrorTipRunnable() {
    }

    @Override
    public final void run() {
        ANRTrace.begin(27085);
        CommonDialog.showMessage(ViewUtils.getString(ResSTRING.t_ar_effect_error_tips),
                ViewUtils.getString(ResSTRING.dialog_i_konw));
        ANRTrace.end(27085);
    }
}
