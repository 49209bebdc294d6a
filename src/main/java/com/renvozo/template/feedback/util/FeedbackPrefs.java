/*
 * Saves and reads one contact string in the FEEDBACK_DATA preference file under CONTACT_WAY.
 */
package com.renvozo.template.feedback.util;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

public class FeedbackPrefs {
    private static final String PREF_FILE = "FEEDBACK_DATA";
    private static final String CONTACT_KEY = "CONTACT_WAY";

    public static String getContactWay(Context context) {
        ANRTrace.enter(39806);
        // Returns null when no contact has been saved.
        String contactWay = SharedPrefStore.readStringOr(context, PREF_FILE, CONTACT_KEY, null);
        ANRTrace.exit(39806);
        return contactWay;
    }

    public static void saveContactWay(Context context, String contactWay) {
        ANRTrace.enter(39805);
        SharedPrefStore.commitString(context, PREF_FILE, CONTACT_KEY, contactWay);
        ANRTrace.exit(39805);
    }
}
