/*
 * Connects MoPub rewarded video to the BaseAdManager load and show lifecycle. doLoadAdvert stores
 * the advert id and, when the MoPub initializer reports rewarded-video state 2, loadAdvert
 * installs a listener and requests a video; any other state reports a load failure instead. The
 * listener passes MoPub's load success, load failure, click, close and completion callbacks to the
 * base class hooks, while the start and playback-error callbacks do nothing further. A main-thread
 * EventBus subscription to the SDK-initialized event starts a delayed load. Interstitial
 * operations are refused or report not prepared.
 */
package com.renvozo.hwbusinesskit.mopub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.res.ANRTrace;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MopubRewardedAdManager extends BaseAdManager {
    /**
     * Set by doLoadAdvert and read by loadAdvert and by doShowAdvert. A show therefore uses the id
     * from the latest load, and its advertId argument is passed only to onAdShowSuccess.
     */
    private String mAdvertId;

    @Override
    protected void doLoadAdvert(Context context) {
        ANRTrace.e(61522);
        this.mAdvertId = this.getAdvertId();
        // A null or empty id ends the load here with no failure callback from this branch.
        if (TextUtils.isEmpty(this.mAdvertId)) {
            ANRTrace.a(61522);
        } else {
            // Only state 2 proceeds. Any other value fails at once with code 1202 rather than
            // waiting for initialization.
            if (MoPubInitializer.getInstance().getRewardedVideoState() == 2) {
                this.loadAdvert();
            } else {
                this.onAdLoadFail(1202, "MoPub rewarded ad was not initialized");
            }

            ANRTrace.a(61522);
        }
    }

    /**
     * setRewardedVideoListener is a static MoPub setter, so one listener serves the whole process
     * and each call replaces the last. It is set before loadRewardedVideo so that the result of
     * this load reaches this instance.
     */
    protected void loadAdvert() {
        ANRTrace.e(61523);
        MoPubRewardedVideos.setRewardedVideoListener(new MoPubRewardedVideoListener() {
            @Override
            public void onRewardedVideoLoadSuccess(String adUnitId) {
                ANRTrace.e(61599);
                MopubRewardedAdManager.this.onRewardedVideoAdLoadSuccess(adUnitId);
                ANRTrace.a(61599);
            }

            @Override
            public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
                ANRTrace.e(61600);
                // Uses the same code 1202 as the not-initialized path, with MoPub's error code
                // text as the message.
                MopubRewardedAdManager.this.onAdLoadFail(1202, errorCode.toString());
                ANRTrace.a(61600);
            }

            @Override
            public void onRewardedVideoStarted(String adUnitId) {
                ANRTrace.e(61601);
                ANRTrace.a(61601);
            }

            @Override
            public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
                ANRTrace.e(61602);
                ANRTrace.a(61602);
            }

            @Override
            public void onRewardedVideoClicked(@NonNull String adUnitId) {
                ANRTrace.e(61603);
                MopubRewardedAdManager.this.onAdClick();
                ANRTrace.a(61603);
            }

            @Override
            public void onRewardedVideoClosed(String adUnitId) {
                ANRTrace.e(61604);
                MopubRewardedAdManager.this.onAdClosed();
                ANRTrace.a(61604);
            }

            @Override
            public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
                ANRTrace.e(61605);
                // Completion is reported whatever the reward holds; the ad unit set and the reward
                // object are ignored.
                MopubRewardedAdManager.this.onRewardedCompleted();
                ANRTrace.a(61605);
            }
        });
        MoPubRewardedVideos.loadRewardedVideo(this.mAdvertId);
        ANRTrace.a(61523);
    }

    /**
     * Runs on the main thread. Unregistering first means one registration handles a single
     * initialized event. The 50 ms postDelayed moves loadAdvert to a later pass of the main looper
     * instead of running it inside the event dispatch.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(MoPubInitializer.MoPubSdkInitializedEvent event) {
        ANRTrace.e(61521);
        EventBus.getDefault().unregister(this);
        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            @Override
            public void run() {
                ANRTrace.e(61591);
                MopubRewardedAdManager.this.loadAdvert();
                ANRTrace.a(61591);
            }
        }, 50L);
        ANRTrace.a(61521);
    }

    @Override
    protected void doShowAdvert(Context context, BaseAdView adView, Object advertId) {
        ANRTrace.e(61529);
        // Throws ClassCastException if advertId is not a String.
        this.doShowAdvert(context, adView, (String) advertId);
        ANRTrace.a(61529);
    }

    protected void doShowAdvert(Context context, BaseAdView adView, String advertId) {
        ANRTrace.e(61524);
        // Success is reported as soon as the show is requested, without waiting for any MoPub
        // callback.
        MoPubRewardedVideos.showRewardedVideo(this.mAdvertId);
        this.onAdShowSuccess(advertId, adView);
        ANRTrace.a(61524);
    }

    @Override
    protected void doLoadInterstitialAdvert(Context context) {
        ANRTrace.e(61525);
        // Interstitials are not supported: both load and show report code 1209.
        this.onAdLoadFail(1209, "未支持插屏广告");
        ANRTrace.a(61525);
    }

    @Override
    protected void doShowInterstitialAdvert() {
        ANRTrace.e(61526);
        this.onAdLoadFail(1209, "未支持插屏广告");
        ANRTrace.a(61526);
    }

    @Override
    protected boolean isInterstitialAdPrepared() {
        ANRTrace.e(61527);
        boolean prepared = false;
        ANRTrace.a(61527);
        return prepared;
    }

    @Override
    public void destroyInterstitialAd() {
        ANRTrace.e(61528);
        ANRTrace.a(61528);
    }

    @Override
    public void destroyNativeAd() {
        ANRTrace.e(61529);
        // Clearing the static listener stops later MoPub callbacks from reaching this destroyed
        // instance.
        MoPubRewardedVideos.setRewardedVideoListener(null);
        super.destroyNativeAd();
        ANRTrace.a(61529);
    }

}
