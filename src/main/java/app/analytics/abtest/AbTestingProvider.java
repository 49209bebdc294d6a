/*
 * Reads and writes A/B test codes through ABTestingManager for its Context and always reports
 * itself enabled. applyCodes turns a comma-separated list of integers into a set of codes, and
 * loadConfig parses the stored JSON into an AbConfig. Both methods swallow every Throwable, so a
 * bad input stores nothing or yields null.
 */
package app.analytics.abtest;

import android.content.Context;
import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.renvozo.library.abtesting.ABTestingManager;
import com.res.ANRTrace;

import org.json.JSONObject;

public class AbTestingProvider implements AbTestingSource {
    private final Context context;

    public AbTestingProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.e(55298);
        ANRTrace.a(55298);
        return true;
    }

    @Override
    public void applyCodes(@Nullable String codeString) {
        ANRTrace.e(55300);
        if (codeString != null) {
            try {
                // Splits on a comma plus optional spaces, e.g. "12, 7,3" gives "12", "7", "3",
                // which become keys 12, 7 and 3 set to true.
                String[] strings = codeString.split(",\\s*");

                if (strings.length > 0) {
                    SparseBooleanArray ab_result = new SparseBooleanArray(strings.length);
                    for (int i = 0; i < strings.length; i++) {
                        // One non-integer token, or an empty input (split gives one empty token),
                        // throws here, so setABTestingCodes is skipped and nothing at all is
                        // stored.
                        ab_result.put(Integer.parseInt(strings[i]), true);
                    }

                    ABTestingManager.setABTestingCodes(context, ab_result);
                }
            } catch (Throwable ignored) {
            }
        }
        ANRTrace.a(55300);
    }

    @Nullable
    @WorkerThread
    @Override
    public AbConfig loadConfig() {
        ANRTrace.e(55299);
        AbConfig config = null;
        try {
            String json = ABTestingManager.getABTestCodes(context);
            // A null or empty stored string leaves config null, and malformed JSON or missing keys
            // are caught below, also giving null.
            if (json != null && json.length() > 0) {
                JSONObject object = new JSONObject(json);
                config = new AbConfig(object);
            }
        } catch (Throwable ignored) {
        }

        ANRTrace.a(55299);
        return config;
    }
}
