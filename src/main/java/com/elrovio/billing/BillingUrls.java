/*
 * Supplies the full endpoint URLs for the purchase back end. A static initializer joins getBaseUrl
 * with each endpoint path once, when the class is first used, and the getters return those stored
 * strings. getBaseUrl picks the beta or the international host depending on whether MaterialApi
 * reports a test environment.
 */
package com.elrovio.billing;

import com.renvozo.http.api.MaterialApi;
import com.res.ANRTrace;

public class BillingUrls {
    private static final String INTL_BASE_URL = "https://api-intl.store.example/";

    private static final String BETA_BASE_URL = "https://api-beta.store.example/";

    private static final String SITUATION_PATH = "v1/pur_situation";

    private static final String VERIFY_RECEIPT_PATH = "v1/pur_verify_receipt_gp";

    private static final String RECOVERY_PATH = "v1/pur_recovery";

    private static final String RECOVERY_ERROR_PATH = "v1/pur_collect_recovery_err";

    private static final String SUBSCRIPTION_PLAY_STORE_PATH = "v1/subscription_playstore";

    private static final String SUBS_PATH = "v1/subs";

    private static final String MANUAL_UNLOCK_PATH = "v1/manual_unlock";

    private static final String situationUrl;

    private static final String verifyReceiptUrl;

    private static final String recoveryUrl;

    private static final String recoveryErrorUrl;

    private static final String subscriptionPlayStoreUrl;

    private static final String subsUrl;

    private static final String manualUnlockUrl;

    static {
        // Every URL is built here only once, so the test-environment flag as it stands at class
        // load fixes the host for all stored URLs; changing the environment later does not change
        // what the getters return.
        ANRTrace.enter(22251);
        StringBuilder sb = new StringBuilder();
        // No separator is added, so the base's trailing slash must stay; outside the test
        // environment this gives the international base followed directly by v1/pur_situation.
        String str = "v1/pur_situation";
        sb.append(getBaseUrl());
        sb.append(str);
        situationUrl = sb.toString();
        sb = new StringBuilder();
        str = "v1/pur_verify_receipt_gp";
        sb.append(getBaseUrl());
        sb.append(str);
        verifyReceiptUrl = sb.toString();
        sb = new StringBuilder();
        str = "v1/pur_recovery";
        sb.append(getBaseUrl());
        sb.append(str);
        recoveryUrl = sb.toString();
        sb = new StringBuilder();
        str = "v1/pur_collect_recovery_err";
        sb.append(getBaseUrl());
        sb.append(str);
        recoveryErrorUrl = sb.toString();
        sb = new StringBuilder();
        str = "v1/subscription_playstore";
        sb.append(getBaseUrl());
        sb.append(str);
        subscriptionPlayStoreUrl = sb.toString();
        sb = new StringBuilder();
        str = "v1/subs";
        sb.append(getBaseUrl());
        sb.append(str);
        subsUrl = sb.toString();
        sb = new StringBuilder();
        str = "v1/manual_unlock";
        sb.append(getBaseUrl());
        sb.append(str);
        manualUnlockUrl = sb.toString();
        ANRTrace.exit(22251);
    }

    /**
     * Each getter returns the string built in the static block and does not rebuild it.
     */
    public static String getSituationUrl() {
        ANRTrace.enter(22244);
        String str = situationUrl;
        ANRTrace.exit(22244);
        return str;
    }

    public static String getRecoveryErrorUrl() {
        ANRTrace.enter(22247);
        String str = recoveryErrorUrl;
        ANRTrace.exit(22247);
        return str;
    }

    public static String getBaseUrl() {
        ANRTrace.enter(22243);
        // Checked on every call, so direct callers see the current environment, unlike the URLs
        // stored in the static block.
        String str = MaterialApi.Companion.isTestEnvironment() ? "https://api-beta.store.example/" : "https://api-intl.store.example/";
        ANRTrace.exit(22243);
        return str;
    }

    public static String getManualUnlockUrl() {
        ANRTrace.enter(22250);
        String str = manualUnlockUrl;
        ANRTrace.exit(22250);
        return str;
    }

    public static String getRecoveryUrl() {
        ANRTrace.enter(22246);
        String str = recoveryUrl;
        ANRTrace.exit(22246);
        return str;
    }

    public static String getVerifyReceiptUrl() {
        ANRTrace.enter(22245);
        String str = verifyReceiptUrl;
        ANRTrace.exit(22245);
        return str;
    }

    public static String getSubsUrl() {
        ANRTrace.enter(22249);
        String str = subsUrl;
        ANRTrace.exit(22249);
        return str;
    }

    public static String getSubscriptionPlayStoreUrl() {
        ANRTrace.enter(22248);
        StringBuilder sb = new StringBuilder();
        // Assembled on each call from the fixed international base and the subscription path, so
        // the result does not depend on the test-environment setting.
        sb.append("https://api-intl.store.example/");
        sb.append("v1/subscription_playstore");
        String sb2 = sb.toString();
        ANRTrace.exit(22248);
        return sb2;
    }
}
