/*
 * Reduces a target Intent to a query-string signature built from its action, data URI and
 * categories, and carries flags, an optional tag and include/exclude rule arrays beside it. The
 * signature is built once in the constructor and rebuilt only through updateSignature;
 * getSignature returns the cached string.
 */
package com.renvozo.library.analytics.intent;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.renvozo.library.analytics.app.util.StringUtil;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 目标 Intent 的签名
 */
public class IntentSignature {
    public static final String ACTION_KEY = "action";
    public static final String DATA_KEY = "data";
    public static final String CATEGORIES_KEY = "categories";

    public final int flags;
    @Nullable
    public final String tag;
    /**
     * Both rule arrays start null and are public and mutable, so readers must handle null.
     */
    public IntentFilterRule.RuleEntry[] includeRules = null;
    public IntentFilterRule.RuleEntry[] excludeRules = null;
    private String signature;

    public IntentSignature(int flags, @Nullable String tag, Intent targetIntent) {
        this.flags = flags;
        this.tag = tag;
        signature = buildSignature(targetIntent);
    }

    public String getSignature() {
        ANRTrace.e(54334);
        String signature = this.signature;
        ANRTrace.a(54334);
        return signature;
    }

    public void updateSignature(Intent targetIntent) {
        ANRTrace.e(54333);
        signature = buildSignature(targetIntent);
        ANRTrace.a(54333);
    }

    private static String buildSignature(Intent having) {
        ANRTrace.e(54335);
        // A null Intent yields an empty signature, not an exception.
        if (having == null) {
            ANRTrace.a(54335);
            return "";
        }

        String action = having.getAction();
        String data = null;
        String category = null;
        if (having.getData() != null) {
            data = having.getData().toString();
        }
        Set<String> categories = having.getCategories();
        // An empty or absent category set leaves category null, the same as a missing action or
        // data URI; several categories are joined with "=".
        if (categories != null && categories.size() > 0) {
            category = StringUtil.join(categories.toArray(new String[categories.size()]), "=");
        }

        // All three keys are always put, even with null values; buildQueryString decides how nulls
        // appear.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(ACTION_KEY, action);
        paramsMap.put(DATA_KEY, data);
        paramsMap.put(CATEGORIES_KEY, category);

        String result = StringUtil.buildQueryString(paramsMap);
        ANRTrace.a(54335);
        return result;
    }

}
