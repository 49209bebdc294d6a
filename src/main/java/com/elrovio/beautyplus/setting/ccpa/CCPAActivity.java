/*
 * Settings screen with one switch for the CCPA opt-out. onCreate shows the flag stored in
 * AppSettings and sends each switch change through onConsentChanged to applyConsent. applyConsent
 * saves the flag, then passes the derived consent to MTHWBusinessConfig, MoPub's
 * PersonalInfoManager, AdxManagerFactory and the Facebook SDK, logging each result through
 * TestLog. findCachedViewById and clearFindViewByIdCache manage a lazily created map from view id
 * to View.
 */
package com.elrovio.beautyplus.setting.ccpa;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.elrovio.beautyplus.BaseActivity;
import com.elrovio.beautyplus.setting.widget.SwitchView;
import com.facebook.FacebookSdk;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.mopub.MoPubInitializer;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.res.ANRTrace;
import com.res.provider.ResID;
import com.res.provider.ResLAYOUT;

import app.settings.AppSettings;

import java.util.HashMap;

public final class CCPAActivity extends BaseActivity {
    /**
     * Raw map keyed by boxed int ids; it stays null until the first findCachedViewById call.
     */
    private HashMap viewCache;
    
    public CCPAActivity() {
        super();
    }

    /**
     * Static bridge used by the switch listener, and it needs a non-null activity.
     */
    public static final void onConsentChanged(CCPAActivity activity, boolean isOpen) {
        ANRTrace.e(14809);
        activity.applyConsent(isOpen);
        ANRTrace.a(14809);
    }

    private final void applyConsent(boolean isOpen) {
        ANRTrace.e(14808);
        // isOpen means opted out, so consent is the inverse: an open switch gives agreeCcpa false.
        AppSettings.setCcpaOptOut(isOpen);
        boolean agreeCcpa = !isOpen;
        MTHWBusinessConfig.setCCPAAgree(agreeCcpa);
        MoPubInitializer initializer = MoPubInitializer.getInstance();
        // MoPub consent is changed only when the SDK state equals 2; in any other state only a log
        // line is written.
        if (initializer.getSdkState() == 2) {
            PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
            if (personalInfoManager != null) {
                // Consent is granted only when GDPR and CCPA agreement both hold; for example,
                // GDPR agreed with the switch open gives false and calls revokeConsent.
                boolean grant = MTHWBusinessConfig.isAgreeGDPRProtocol() && agreeCcpa;
                if (grant) {
                    personalInfoManager.grantConsent();
                } else {
                    personalInfoManager.revokeConsent();
                }
                TestLog.log("CCPA Mopub\u662f\u5426\u5f00\u542f\u9690\u79c1\u6570\u636e\u641c\u96c6\uff1a"
                        + (grant ? "\u5f00\u542f" : "\u5173\u95ed"));
            }
        } else {
            TestLog.log("CCPA Mopub\u672a\u521d\u59cb\u5316\u5b8c\u6210\uff0c\u4e0d\u7528\u8bbe\u7f6e");
        }
        // Computed again outside the MoPub block, so the AdxManagerFactory call runs whatever the
        // SDK state; the two outcomes pass the boolean pair in opposite order.
        boolean agree = MTHWBusinessConfig.isAgreeGDPRProtocol() && agreeCcpa;
        if (!agree) {
            com.sdk.api.AdxManagerFactory.setCCPALocationApproximately(this, true, false);
        } else {
            com.sdk.api.AdxManagerFactory.setCCPALocationApproximately(this, false, true);
        }
        TestLog.log("CCPA acme adx \u662f\u5426\u540c\u610fCCPA\uff1a"
                + (agree ? "\u540c\u610f" : "\u4e0d\u540c\u610f"));
        // Facebook depends only on the CCPA choice, not on GDPR: opting out sets the LDU option,
        // and opting back in clears it with an empty array.
        if (!agreeCcpa) {
            FacebookSdk.setDataProcessingOptions(new String[]{"LDU"});
            TestLog.log("FacebookSdk \u5f00\u542fLDU\u9650\u5236");
        } else {
            FacebookSdk.setDataProcessingOptions(new String[0]);
            TestLog.log("FacebookSdk \u672a\u5f00\u542fLDU\u9650\u5236");
        }
        ANRTrace.a(14808);
    }

    /**
     * Empties the map but keeps the instance, so later lookups fill it again.
     */
    public void clearFindViewByIdCache() {
        ANRTrace.e(14811);
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
        ANRTrace.a(14811);
    }

    /**
     * Checks the cache first and falls back to findViewById, storing the result; a null result is
     * stored too, but get returns null for it, so that id is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        ANRTrace.e(14810);
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        ANRTrace.a(14810);
        return view;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ANRTrace.e(14807);
        super.onCreate(savedInstanceState);
        setContentView(ResLAYOUT.activity_ccpa_setting);
        int switchId = ResID.switch_choose_country;
        // The stored flag is applied before the listener is attached, so restoring the state
        // cannot reach applyConsent.
        View switchView = findViewById(switchId);
        ((SwitchView) switchView).setOpened(AppSettings.isCcpaOptOut());
        ((SwitchView) findViewById(switchId))
                .setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public final void onStateChanged(SwitchView view, boolean isOpen) {
                ANRTrace.e(31812);
                CCPAActivity.onConsentChanged(CCPAActivity.this, isOpen);
                ANRTrace.a(31812);
            }
        });
        // Back only closes the screen, since every toggle has already been applied and saved.
        findViewById(ResID.ibtn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ANRTrace.e(42009);
                CCPAActivity.this.finish();
                ANRTrace.a(42009);
            }
        });
        ANRTrace.a(14807);
    }
}
