/*
 * Loads and shows AdMob rewarded video ads, translating the SDK's listener events into the base
 * manager's callbacks. doLoadAdvert initializes the SDK, attaches a listener to the rewarded video
 * instance, builds a request (flagged for restricted data processing when CCPA consent is absent)
 * and starts loading. A successful load hands the instance to onRewardedVideoAdLoadSuccess. The
 * generic doShowAdvert casts the ad it receives and delegates to the typed overload. Interstitial
 * operations are unsupported and report failure code 1209.
 */
package com.renvozo.hwbusinesskit.admob;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.library.application.BaseApplication;
import com.res.ANRTrace;

public class GoogleRewardedAdManager extends BaseAdManager {

    /**
     * 加载广告
     */
    @Override
    protected void doLoadAdvert(Context context) {
        ANRTrace.enter(61405);
        GoogleAdInitializer.init(context);
        String advertId = getAdvertId();
        // A null or empty advert id returns without loading and without any fail callback, so no
        // listener hears about it.
        if (TextUtils.isEmpty(advertId)) {
            ANRTrace.exit(61405);
            return;
        }
        final RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // Setting the listener on each load replaces whatever listener the instance held before.
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                ANRTrace.enter(61394);
                // The captured instance itself is reported as the loaded ad, so later show and
                // destroy calls act on this same object.
                GoogleRewardedAdManager.this.onRewardedVideoAdLoadSuccess(rewardedVideoAd);
                ANRTrace.exit(61394);
            }

            @Override
            public void onRewardedVideoAdOpened() {
                ANRTrace.enter(61395);
                ANRTrace.exit(61395);
            }

            @Override
            public void onRewardedVideoStarted() {
                ANRTrace.enter(61396);
                ANRTrace.exit(61396);
            }

            @Override
            public void onRewardedVideoAdClosed() {
                ANRTrace.enter(61397);
                GoogleRewardedAdManager.this.onAdClosed();
                ANRTrace.exit(61397);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                ANRTrace.enter(61398);
                TestLog.log("Admob 下发奖励");
                GoogleRewardedAdManager.this.onRewardedCompleted();
                ANRTrace.exit(61398);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                ANRTrace.enter(61399);
                // Leaving the application is the only event counted as a click.
                GoogleRewardedAdManager.this.onAdClick();
                ANRTrace.exit(61399);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                ANRTrace.enter(61400);
                // The SDK error is kept only as text; for example, error 3 gives the message
                // "errorCode = 3" under code 1202.
                GoogleRewardedAdManager.this.onAdLoadFail(1202, "errorCode = " + errorCode);
                ANRTrace.exit(61400);
            }

            @Override
            public void onRewardedVideoCompleted() {
                ANRTrace.enter(61401);
                ANRTrace.exit(61401);
            }
        });
        boolean isCCPAAllowed = MTHWBusinessConfig.isCCPAAllowed();
        // This default request is used as is when CCPA is allowed, and rebuilt below otherwise.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (!isCCPAAllowed) {
            Bundle extras = new Bundle();
            // The AdMob network extra "rdp" set to 1 asks for restricted data processing.
            extras.putInt("rdp", 1);
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        // CCPA相关
        TestLog.log("CCPA admob reward video是否同意CCPA：" + (isCCPAAllowed ? "同意" : "不同意"));
        rewardedVideoAd.loadAd(advertId, adRequest);
        ANRTrace.exit(61405);
    }

    /**
     * 展示广告
     */
    protected void doShowAdvert(Context context, BaseAdView advertView, RewardedVideoAd rewardedVideoAd) {
        ANRTrace.enter(61406);
        // Success is reported right after show() is called, not when the SDK later fires its
        // opened event.
        if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            onAdShowSuccess(rewardedVideoAd, advertView);
        } else {
            onAdShowFailed(1013, "激励广告未准备好");
        }
        ANRTrace.exit(61406);
    }

    @Override
    protected boolean isInterstitialAdPrepared() {
        ANRTrace.enter(61409);
        ANRTrace.exit(61409);
        // Always false, because this manager has no interstitial support.
        return false;
    }

    @Override
    protected void doLoadInterstitialAdvert(Context context) {
        ANRTrace.enter(61407);
        onAdLoadFail(1209, "未支持插屏广告");
        ANRTrace.exit(61407);
    }

    @Override
    protected void doShowInterstitialAdvert() {
        ANRTrace.enter(61408);
        // A failed interstitial show goes through onAdLoadFail, not onAdShowFailed.
        onAdLoadFail(1209, "未支持插屏广告");
        ANRTrace.exit(61408);
    }

    @Override
    public void destroyInterstitialAd() {
        ANRTrace.enter(61410);
        ANRTrace.exit(61410);
    }

    @Override
    public void destroyNativeAd() {
        ANRTrace.enter(61411);
        // The cast assumes mNativeAd holds a RewardedVideoAd; the field is cleared before the base
        // cleanup runs.
        if (mNativeAd != null) {
            TestLog.log(this + ":广告对象置空：" + mNativeAd);
            ((RewardedVideoAd) mNativeAd).destroy(BaseApplication.getApplication());
            mNativeAd = null;
        }
        super.destroyNativeAd();
        ANRTrace.exit(61411);
    }

    @Override
    protected void doShowAdvert(Context context, BaseAdView baseAdView, Object ad) {
        ANRTrace.enter(61411);
        // A null ad passes the cast and ends in the not-ready branch; any other type throws
        // ClassCastException.
        doShowAdvert(context, baseAdView, (RewardedVideoAd) ad);
        ANRTrace.exit(61411);
    }
}
