/*
 * Supplies the addresses for the privacy policy, the user agreement and the layer tutorial through
 * one shared INSTANCE. The privacy and agreement addresses are fixed once, when the class loads,
 * and AppTools.isTestFeatureDisabled() chooses between two hosts for them. getTutorialUrl instead
 * rebuilds its address on every call from the current language setting and the same flag.
 */
package com.elrovio.beautyplus.agreement;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.setting.language.LanguageConfig;
import com.elrovio.util.AppTools;
import com.elrovio.util.LanguageUtil;
import com.res.ANRTrace;

import app.core.context.AppContext;

public final class AgreementUrls {

    /**
     * Static initializers run in textual order, so this instance is created before the static
     * block assigns the URL fields. The empty constructor therefore must not read those fields.
     */
    public static final AgreementUrls INSTANCE = new AgreementUrls();

    @NonNull
    private static final String PRIVACY_URL;

    @NonNull
    private static final String AGREEMENT_URL;

    private AgreementUrls() {

    }

    @NonNull
    public String getTutorialUrl() {
        ANRTrace.begin(41241);
        String language = LanguageConfig.Instance.readLanguageSetting(AppContext.getContext());
        String appendLanguage;
        // TextUtils.isEmpty covers both a null and an empty saved setting, and either one falls
        // back to LanguageUtil. For example, a saved "fr" yields a suffix ending in
        // "?language=fr".
        if (TextUtils.isEmpty(language)) {
            appendLanguage = LanguageUtil.getLanguage(AppContext.getContext(), true);
        } else {
            appendLanguage = language;
        }
        String suffix = "/2021/layer_tutorial/?language=" + appendLanguage;
        String publishUrl = AppTools.isTestFeatureDisabled() ? "https://h5-beta.mr.vendor.example/" : "https://h5.mr.vendor.example/";
        String url = publishUrl + suffix;
        ANRTrace.end(41241);
        return url;
    }

    @NonNull
    public String getPrivacyUrl() {
        ANRTrace.begin(41239);
        String privacyUrl = PRIVACY_URL;
        ANRTrace.end(41239);
        return privacyUrl;
    }

    @NonNull
    public String getAgreementUrl() {
        ANRTrace.begin(41240);
        String agreementUrl = AGREEMENT_URL;
        ANRTrace.end(41240);
        return agreementUrl;
    }

    static {
        ANRTrace.begin(41242);
        PRIVACY_URL = AppTools.isTestFeatureDisabled() ? "https://h5-beta.mr.vendor.example/agreement/beautyPlus/#privacy" : "https://api.vendor.example/agreements/beautyPlus/#privacy";
        AGREEMENT_URL = AppTools.isTestFeatureDisabled() ? "https://h5-beta.mr.vendor.example/agreement/beautyPlus/#agreements" : "https://api.vendor.example/agreements/beautyPlus/#agreements";
        ANRTrace.end(41242);
    }
}
