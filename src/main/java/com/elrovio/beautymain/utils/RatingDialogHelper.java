package com.elrovio.beautymain.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import app.core.context.AppContext;

import com.elrovio.widget.dialog.ScoreDialog;

/**
 * When to ask the user to rate the app: saved photos and captures are counted, and once there
 * have been enough of them the rating dialog is shown, until the user has rated. The caller that
 * shows it is told through its callback when the dialog has closed.
 */
public final class RatingDialogHelper {

    /** Saves and captures before the dialog is offered. */
    public static final int SHOW_THRESHOLD = 3;

    private static final String PREFS = "rating_dialog";
    private static final String KEY_COUNT = "show_count";
    private static final String KEY_RATED = "rated";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RatingDialogHelper instance;

    @Nullable
    private ResultCallback callback;
    @Nullable
    private Context context;

    private RatingDialogHelper() {
    }

    public static RatingDialogHelper getInstance() {
        if (instance == null) {
            synchronized (RatingDialogHelper.class) {
                if (instance == null) {
                    instance = new RatingDialogHelper();
                }
            }
        }
        return instance;
    }

    @Nullable
    private SharedPreferences prefs(@Nullable Context from) {
        // Only the application context is cached, so the singleton never holds an activity.
        // Fallback order: the given context's application, then AppContext, then the last cached
        // one.
        Context app = from != null ? from.getApplicationContext() : null;
        if (app == null) {
            app = AppContext.getContext();
        }
        if (app != null) {
            context = app;
        } else if (context != null) {
            app = context;
        }
        return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** One more saved photo. */
    public void incrementShowCount() {
        SharedPreferences prefs = prefs(null);
        if (prefs != null) {
            // Counts accumulate in preferences and survive restarts; apply writes asynchronously.
            prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1).apply();
        }
    }

    /** One more capture; counts like a save. */
    public void recordCapture() {
        // Saves and captures share one counter.
        incrementShowCount();
    }

    /** Enough saves and not rated yet. */
    public boolean isTimeToShow() {
        SharedPreferences prefs = prefs(null);
        // With a threshold of 3, this is true from the third save or capture on, until the user
        // rates or tryShow resets the count.
        return prefs != null && !prefs.getBoolean(KEY_RATED, false) && prefs.getInt(KEY_COUNT, 0) >= SHOW_THRESHOLD;
    }

    public boolean isEligible(@Nullable Context context) {
        // Called for its side effect: it refreshes the cached context from the given one before
        // checking.
        prefs(context);
        return isTimeToShow();
    }

    public void setCallback(@Nullable ResultCallback callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        this.callback = null;
    }

    /**
     * Shows the rating dialog on this activity when it is time.
     *
     * @return false when it was not shown, so the caller goes on at once
     */
    public boolean tryShow(@Nullable final Activity activity) {
        // A finishing activity never gets the dialog; false tells the caller to go on at once.
        if (activity == null || activity.isFinishing() || !isEligible(activity)) {
            return false;
        }
        ScoreDialog dialog = new ScoreDialog.ScoreDialogBuilder()
                .setRateMode(true)
                .setListener(new ScoreDialog.ScoreDialogListener() {
                    @Override
                    public void onRated(Context context, int num) {
                        // Once set, isTimeToShow is false for good.
                        SharedPreferences prefs = prefs(context);
                        if (prefs != null) {
                            prefs.edit().putBoolean(KEY_RATED, true).apply();
                        }
                        finish();
                    }

                    @Override
                    public void onOtherAction() {
                        finish();
                    }

                    @Override
                    public void onClose() {
                        finish();
                    }
                })
                .build(activity);
        // Asked again only after as many saves again.
        SharedPreferences prefs = prefs(activity);
        if (prefs != null) {
            prefs.edit().putInt(KEY_COUNT, 0).apply();
        }
        // The count is reset before show, so a dialog closed without rating waits for another
        // SHOW_THRESHOLD saves.
        dialog.show();
        return true;
    }

    private void finish() {
        // Read once into a local so a clearCallback in between cannot null it mid-call. The
        // callback is not cleared after it fires.
        ResultCallback current = callback;
        if (current != null) {
            current.onResult(true);
        }
    }

    public interface ResultCallback {
        /** @param closed true once the dialog has closed */
        void onResult(boolean closed);
    }
}
