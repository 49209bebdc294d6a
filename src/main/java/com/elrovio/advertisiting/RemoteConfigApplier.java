package com.elrovio.advertisiting;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.beautyplus.util.AbTestCache;
import com.elrovio.beautyplus.util.bean.FireBaseABTestEnum;
import com.elrovio.beautyplus.util.bean.IntTriple;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies the fetched Firebase remote config into FireBaseConfig: the AB test switch, the release
 * codes, the sale-off activity switch, and each AB test's assigned group (cached in AbTestCache
 * under the test's flow key; the caller then saves the cache).
 */
public final class RemoteConfigApplier {

    /**
     * Remote config key names; FireBaseConfig keeps its preferences under the same strings.
     */
    static final String KEY_AB_TEST_ENABLED = "firebase_ab_test_enabled";
    static final String KEY_RELEASE_AB_CODES = "firebase_release_ab_codes";
    static final String KEY_BUSINESS_SALE_OFF_ACTIVITY = "business_sale_off_activity";

    private RemoteConfigApplier() {
    }

    public static void applyRemoteConfig(Context context, FirebaseRemoteConfig config) {
        if (context == null || config == null) {
            return;
        }
        FireBaseConfig.setAbTestEnabled(context, config.getBoolean(KEY_AB_TEST_ENABLED));
        FireBaseConfig.setReleaseAbCodes(context, config.getString(KEY_RELEASE_AB_CODES));
        FireBaseConfig.setBusinessSaleOffActivity(context, config.getBoolean(KEY_BUSINESS_SALE_OFF_ACTIVITY));

        // A missing cache starts empty, and entries for flows not set below are kept as they were.
        Map<String, IntTriple> cache = AbTestCache.getCache();
        if (cache == null) {
            cache = new HashMap<>();
        }
        for (FireBaseABTestEnum test : FireBaseABTestEnum.values()) {
            String group = config.getString(test.getFlowKey());
            // A missing or non-numeric group leaves that test's cached entry unchanged.
            if (TextUtils.isEmpty(group) || !TextUtils.isDigitsOnly(group.trim())) {
                continue;
            }
            int groupCode = Integer.parseInt(group.trim());
            IntTriple old = cache.get(test.getFlowKey());
            // A flow keeps its reported mark (third) only while its group stays the same.
            int reported = old != null && old.getSecond() == groupCode ? old.getThird() : 0;
            cache.put(test.getFlowKey(), new IntTriple(test.getCode(), groupCode, reported));
        }
        AbTestCache.setCache(cache);
    }
}
