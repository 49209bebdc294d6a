/*
 * Handles the two A/B bundle actions for TeemoContext: absdk_getAbInfo returns the A/B info
 * string, and absdk_enterResult returns the code ABTestingManager reports as entered for a test,
 * using the Android context held by the TeemoContext passed in. It mirrors
 * AbSdkContentProvider.call() with the same action and key strings, so both entry points answer in
 * the same way.
 */
package com.renvozo.library.abtesting;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.res.ANRTrace;

class AbSdkCallHandler implements TeemoContext.BundleHandler {
    public static final String ACTION_GET_AB_INFO = "absdk_getAbInfo";
    public static final String KEY_RESULT_ABINFO = "RESULT_KEY_ABINFO";

    public static final String ACTION_ENTER_RESULT = "absdk_enterResult";
    public static final String KEY_ALL_CODES_IN_ONE_TEST = "EXTRA_KEY_ALL_CODES_IN_ONE_TEST";
    public static final String KEY_DEFAULT_CODE          = "EXTRA_KEY_DEFAULT_CODE";
    public static final String KEY_DRY_RUN               = "EXTRA_KEY_DRY_RUN";
    public static final String KEY_RESULT_ENTERED_CODE   = "RESULT_KEY_ENTERED_CODE";

    /**
     * The protected constructor limits creation to this package and to subclasses.
     */
    protected AbSdkCallHandler() {
    }

    @Override
    public Bundle handle(TeemoContext context, @NonNull String action, @Nullable String arg, @Nullable Bundle extra) {
        ANRTrace.e(51751);
        if (ACTION_GET_AB_INFO.equals(action)) {
            Bundle result = new Bundle();
            result.putString(KEY_RESULT_ABINFO, ABTestingManager.getAbInfo(context.getContext()));
            ANRTrace.a(51751);
            return result;

        } else if (ACTION_ENTER_RESULT.equals(action)) {
            // Without extras there are no test codes to choose from, so null is returned, the same
            // as for an unknown action.
            if (extra == null) {
                ANRTrace.a(51751);
                return null;
            }
            // Absent entries read as a null array, a default code of 0 and dry run false.
            int[] allCodeInOneTest = extra.getIntArray(KEY_ALL_CODES_IN_ONE_TEST);
            int defaultCode = extra.getInt(KEY_DEFAULT_CODE);
            boolean dryRun = extra.getBoolean(KEY_DRY_RUN);
            Bundle result = new Bundle();
            result.putInt(KEY_RESULT_ENTERED_CODE,
                    ABTestingManager.getEnteredCode(context.getContext(), allCodeInOneTest, defaultCode, dryRun));
            ANRTrace.a(51751);
            return result;
        }
        ANRTrace.a(51751);
        return null;
    }
}
