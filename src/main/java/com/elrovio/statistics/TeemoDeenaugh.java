package com.elrovio.statistics;

import com.elrovio.widget.PrivacyUtil;
import com.renvozo.library.analytics.sdk.content.PrivacyControl;

import app.core.context.AppContext;
import kotlin.jvm.functions.Function1;

/**
 * The app's privacy policy for the analytics SDK: identifiers tied to the hardware, the SIM or
 * the location stay unread (their default), and in Europe (GDPR) the advertising id and the
 * Android id are not read either.
 */
public final class TeemoDeenaugh implements Function1<PrivacyControl, Boolean> {

    /**
     * The policy keeps no state, so this one instance serves every call.
     */
    public static final TeemoDeenaugh INSTANCE = new TeemoDeenaugh();

    private TeemoDeenaugh() {
    }

    @Override
    public Boolean invoke(PrivacyControl control) {
        // A control that is off by default stays off in every region.
        if (!control.isDefaultEnabled()) {
            return false;
        }
        if (control == PrivacyControl.C_ADVERTISING_ID || control == PrivacyControl.C_ANDROID_ID) {
            // In Europe these two are off. Elsewhere they keep their default, which is on at this
            // point.
            return !PrivacyUtil.isEurope(AppContext.getContext());
        }
        return true;
    }
}
