package com.elrovio.util;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.elrovio.beautyplus.adfeedback.AdCallback;
import com.res.provider.ResSTRING;

/**
 * The dialog an ad's feedback icon opens: the user can say the ad is not interesting or not
 * appropriate, remove ads by subscribing, or read why ads are shown.
 */
public final class AdFeedbackDialogs {

    /** The subscription page's source when the user removes ads from this dialog. */
    public static final String FROM_AD_FEEDBACK = "ad_feedback";

    private AdFeedbackDialogs() {
    }

    public static boolean isActivityGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Builds and shows the dialog on activity; null when the activity is gone.
     */
    public static Dialog showFeedbackDialog(Activity activity, AdCallback callback) {
        // Returns before building anything, so no dialog is attached to a finishing or destroyed
        // activity.
        if (isActivityGone(activity)) {
            return null;
        }
        CharSequence[] items = {
                activity.getString(ResSTRING.ad_feedback_not_interested),
                activity.getString(ResSTRING.ad_feedback_inappropriate),
                activity.getString(ResSTRING.ad_feedback_remove_ads),
                activity.getString(ResSTRING.ad_feedback_why_ads)
        };
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(ResSTRING.ad_feedback_title)
                .setItems(items, (d, which) -> {
                    // Without a callback, choosing an item just closes the dialog.
                    if (callback == null) {
                        return;
                    }
                    // which is the index into items: 2 removes ads, 3 explains ads, and 0 and 1
                    // both submit feedback. Reordering items means changing these numbers.
                    if (which == 2) {
                        callback.onRemoveAdsClick(FROM_AD_FEEDBACK);
                    } else if (which == 3) {
                        callback.onOpenAdsPage();
                    } else {
                        callback.onFeedbackSubmitted();
                    }
                })
                .create();
        // Shown before returning, so the caller gets a live dialog it can dismiss.
        dialog.show();
        return dialog;
    }
}
