package com.elrovio.beautyplus.setting.followus;

import android.content.Intent;

/**
 * The settings page's follow-us row: the presenter picks the app or the web page of a social
 * platform, the page opens it.
 */
public interface FollowUsContract {

    /**
     * The page's side of the follow-us row; the presenter calls exactly one of these per attempt.
     */
    interface View {
        /** Shows message and asks whether to try again. */
        void showConfirmDialog(String message);

        void openWebPage(String url);

        /** Starts intent, or opens url in the browser when no app takes it. */
        void startActivityOrFallback(Intent intent, String url);

        void onNetworkUnavailable();
    }
}
