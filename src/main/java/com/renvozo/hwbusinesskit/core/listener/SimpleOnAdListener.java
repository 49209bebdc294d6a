package com.renvozo.hwbusinesskit.core.listener;

/**
 * The four events a full-screen ad page needs: shown, clicked, failed, gone. BaseAd takes it in
 * place of an OnAdListener.
 */
public interface SimpleOnAdListener {
    void onAdPresent();

    void onAdClick();

    /**
     * No code or message is given; the page learns only that it failed.
     */
    void onAdFailed();

    void onDestroy();
}
