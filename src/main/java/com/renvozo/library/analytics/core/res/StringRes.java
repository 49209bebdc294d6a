/*
 * Exposes eight ResSTRING ids: an app key, secret, id and channel, each in a release form and a
 * test form.
 */
package com.renvozo.library.analytics.core.res;

import com.res.provider.ResSTRING;

/**
 * The string resources that hold the analytics SDK's app credentials and channel, for the release
 * and the test servers (appId is the RSA public key the requests are sealed with; the channel is
 * the A/B key, TeemoContext's server key, that seals the A/B requests).
 */
public final class StringRes {
    public static final int appKey = ResSTRING.teemo_app_key;
    /**
     * The names differ from the resource names. appSecret reads teemo_app_password and appId reads
     * teemo_rsa_key, and the test fields follow the same mapping.
     */
    public static final int appSecret = ResSTRING.teemo_app_password;
    public static final int appId = ResSTRING.teemo_rsa_key;
    public static final int channel = ResSTRING.teemo_ab_aes_key;
    public static final int testAppKey = ResSTRING.teemo_test_app_key;
    public static final int testAppSecret = ResSTRING.teemo_test_app_password;
    public static final int testAppId = ResSTRING.teemo_test_rsa_key;
    public static final int testChannel = ResSTRING.teemo_test_ab_aes_key;

    private StringRes() {
    }
}
