package com.renvozo.hwbusinesskit.core.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.bean.Platform;
import com.renvozo.hwbusinesskit.core.listener.OnVideoLifecycleListener;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.library.application.BaseApplication;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * One ad platform serving one ad slot (the platform at position order in the slot's list). The
 * platform subclass loads and shows; this class keeps the loaded ad, its expiry and the shows
 * that wait for a load, and reports every step to the slot through AdManagerListener.
 */
public abstract class BaseAdManager {

    /** Ad types as the slot configuration names them. */
    private static final String TYPE_INTERSTITIAL = "interstitial";
    /**
     * A rewarded video is kept in mNativeAd like a native ad. This name only gates the
     * skip-after-load check in onLoaded.
     */
    private static final String TYPE_REWARDED_VIDEO = "rewarded_video";

    protected AdSlot mAdSlot;
    protected String mAdSlotId;
    protected Platform mPlatform;
    protected String mPlatformName;
    protected String mMediationPlatform;
    protected int mOrder;
    protected MTHWBusinessConfig mConfig;
    protected AdData mAdData;
    /** The loaded native (or rewarded, app wall) ad and the loaded interstitial ad. */
    protected Object mNativeAd;
    protected Object mInterstitialAd;
    protected WeakReference<Activity> mCurrentActivity;
    /** When the loaded ad expires, as the platform sets it in setExpirationTime; 0 = never. */
    protected long mExpirationTime;
    protected AdManagerListener mAdManagerListener;
    protected OnVideoLifecycleListener mOnVideoLifecycleListener;
    /** The view the slot last asked to show its ad in. */
    protected WeakReference<BaseAdView> mAdView;

    /**
     * mLoading blocks a second load until onLoaded or onAdLoadFail clears it. The show flags
     * record a show that was asked for during a load, and the next load result consumes them.
     */
    private boolean mLoading;
    private boolean mShowAfterLoaded;
    private boolean mShowInterstitialAfterLoaded;
    /**
     * Set by dontShowRewardedVideoAdAfterLoaded and cleared only by showRewardedVideoAd.
     */
    private boolean mDontShowRewardedAfterLoaded;

    /**
     * Must run before any other call, because the ids, mPlatform and mAdData are null until then.
     * With no platform at order, mPlatform stays null and the type and id getters return null.
     */
    public void init(AdSlot adSlot, int order, MTHWBusinessConfig config) {
        mAdSlot = adSlot;
        mAdSlotId = adSlot.getAd_slot_id();
        mOrder = order;
        mConfig = config;
        mPlatform = adSlot.getPlatform(order);
        mPlatformName = mPlatform != null ? mPlatform.getPlatform() : null;
        mAdData = new AdData.Builder()
                .setAdSlot(adSlot)
                .setAdSlotId(mAdSlotId)
                .setPlatform(mPlatformName)
                .setPlatformOrder(order)
                .setAdType(mPlatform != null ? mPlatform.getType() : null)
                .setTag(adSlot.getTag())
                .setShowTimeSecond(adSlot.getShowTimeSecond())
                .build();
    }

    public void setAdManagerListener(AdManagerListener listener) {
        mAdManagerListener = listener;
    }

    public void setVideoLifecycleListener(OnVideoLifecycleListener listener) {
        mOnVideoLifecycleListener = listener;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public AdData getAdData() {
        return mAdData;
    }

    public String getPlatformName() {
        return mPlatformName;
    }

    /** The kind of ad this platform serves for the slot: native, banner, interstitial, … */
    public String getPlatformAdType() {
        return mPlatform != null ? mPlatform.getType() : null;
    }

    protected String getAdvertId() {
        return mPlatform != null ? mPlatform.getAdId() : null;
    }

    protected String getCustomId() {
        return mPlatform != null ? mPlatform.getCustom_id() : null;
    }

    /** Platforms that must not load ahead of a show override this. */
    public boolean canPreload() {
        return true;
    }

    public boolean hasCacheAd(AdSlot adSlot) {
        // Interstitials are held in mInterstitialAd and every other type in mNativeAd, the same
        // split that onAdLoadSuccess stores by.
        Object ad = TYPE_INTERSTITIAL.equals(getPlatformAdType()) ? mInterstitialAd : mNativeAd;
        return ad != null && !hasExpireAd();
    }

    public boolean hasExpireAd() {
        // A value of zero or below means no expiry, so such an ad stays usable for as long as it
        // is held.
        if (mExpirationTime <= 0) {
            return false;
        }
        // Servers give the time in seconds; a value in milliseconds is taken as it is.
        long expiresAt = mExpirationTime < 100000000000L ? mExpirationTime * 1000L : mExpirationTime;
        return System.currentTimeMillis() > expiresAt;
    }

    // ---- loading

    protected Context getLoadContext() {
        // The activity is preferred. Once it has been collected or was never set, the application
        // is used.
        Activity activity = mCurrentActivity != null ? mCurrentActivity.get() : null;
        return activity != null ? activity : BaseApplication.getApplication();
    }

    protected void loadAdvert() {
        // A request made while another runs is dropped, not queued. A waiting show is still served
        // by the running load through the show flags.
        if (mLoading) {
            return;
        }
        mLoading = true;
        if (mAdManagerListener != null) {
            mAdManagerListener.onAdStartRequest(mAdData);
        }
        doLoadAdvert(getLoadContext());
    }

    /** Loads the slot's ad ahead of a show; false when a load is already running. */
    public boolean preloadNativeAd() {
        if (mLoading) {
            return false;
        }
        // An expired ad is dropped first. A valid ad is kept, but a new load still starts and
        // replaces it on success.
        if (mNativeAd != null && hasExpireAd()) {
            destroyNativeAd();
        }
        loadAdvert();
        return true;
    }

    public void preloadAppWall() {
        preloadNativeAd();
    }

    public void preloadInterstitialAd(Context context) {
        // Unlike preloadNativeAd, this neither checks expiry nor reports whether a load started.
        loadInterstitialAdvert(context);
    }

    protected void loadInterstitialAdvert(Context context) {
        // mLoading is shared with loadAdvert, so a native load that is running also blocks an
        // interstitial load, and the other way round.
        if (mLoading) {
            return;
        }
        mLoading = true;
        if (mAdManagerListener != null) {
            mAdManagerListener.onAdStartRequest(mAdData);
        }
        doLoadInterstitialAdvert(context);
    }

    /** Called by AdManagerRunnable: 0 loads the slot's ad, any other value its interstitial. */
    public void runDeferred(int value) {
        // Example: runDeferred(0) preloads the slot's ad; runDeferred(1) or runDeferred(-1) loads
        // the interstitial.
        if (value == 0) {
            preloadNativeAd();
        } else {
            loadInterstitialAdvert(getLoadContext());
        }
    }

    // ---- showing

    public void showNativeAd(WeakReference<BaseAdView> adView) {
        mAdView = adView;
        BaseAdView view = adView != null ? adView.get() : null;
        // An expired ad is not shown. The view is kept in mAdView, so the ad can be shown there
        // when the new load succeeds.
        if (mNativeAd != null && !hasExpireAd()) {
            doShowAdvert(getLoadContext(), view, mNativeAd);
        } else {
            mShowAfterLoaded = true;
            loadAdvert();
        }
    }

    public void showAppWall(WeakReference<BaseAdView> adView) {
        showNativeAd(adView);
    }

    public void showRewardedVideoAd() {
        // Clears an earlier cancel so that this show counts. With no view, the platform's
        // doShowAdvert gets null.
        mDontShowRewardedAfterLoaded = false;
        showNativeAd(null);
    }

    public void dontShowRewardedVideoAdAfterLoaded() {
        mDontShowRewardedAfterLoaded = true;
        // mDontShowRewardedAfterLoaded stays set until showRewardedVideoAd. Until then, a later
        // showNativeAd on a rewarded slot still ends its load without a show.
        mShowAfterLoaded = false;
    }

    public void showInterstitialAd(Context context) {
        if (isInterstitialAdPrepared()) {
            doShowInterstitialAdvert();
        } else {
            mShowInterstitialAfterLoaded = true;
            loadInterstitialAdvert(context);
        }
    }

    public void interruptInterstitialAdShow() {
        // A load that is running continues and keeps its ad for a later show; only the automatic
        // show is cancelled.
        mShowInterstitialAfterLoaded = false;
    }

    /**
     * Shows a loaded ad. Platforms declare doShowAdvert for their own ad class; the one whose
     * parameter takes this ad is called.
     */
    protected void doShowAdvert(Context context, BaseAdView adView, Object data) {
        // Walks from the concrete class up to, but not including, this class, so an overload in
        // the most derived class wins. The order of getDeclaredMethods within one class is
        // unspecified, so two overloads in one class that both accept the ad make the choice
        // arbitrary.
        for (Class<?> c = getClass(); c != BaseAdManager.class && c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Class<?>[] types = m.getParameterTypes();
                // The Object overload is skipped because that is this method itself. A null ad
                // never matches and ends in the failure below.
                if ("doShowAdvert".equals(m.getName()) && types.length == 3 && types[2] != Object.class
                        && data != null && types[2].isInstance(data)) {
                    try {
                        m.setAccessible(true);
                        m.invoke(this, context, adView, data);
                    } catch (Exception e) {
                        TestLog.log("广告展示异常：" + e);
                        onAdShowFailed(1002, String.valueOf(e));
                    }
                    return;
                }
            }
        }
        // Reached when no subclass declares an overload for this ad's class. It is reported with
        // the same code as a throw.
        onAdShowFailed(1002, "No way to show " + data);
    }

    public void play() {
    }

    public void pause() {
    }

    // ---- what the platform reports

    protected void onAdLoadSuccess(Object data) {
        // Stored by ad type, the same split that hasCacheAd reads.
        if (TYPE_INTERSTITIAL.equals(getPlatformAdType())) {
            mInterstitialAd = data;
        } else {
            mNativeAd = data;
        }
        onLoaded(data);
    }

    /** The platform has stored its interstitial in mInterstitialAd. */
    protected void onInterstitialAdLoadSuccess() {
        // For platforms that store mInterstitialAd themselves. onAdLoadSuccess would store by type
        // instead.
        onLoaded(mInterstitialAd);
    }

    private void onLoaded(Object data) {
        // Cleared before the slot is told, so a listener that starts another load is not blocked.
        mLoading = false;
        // Expiry is set before the listener runs, so a hasCacheAd call made from the listener sees
        // the new ad's value.
        setExpirationTime();
        if (mAdManagerListener != null) {
            mAdManagerListener.onAdLoadSuccess(mAdData);
        }
        // A waiting interstitial show comes first. Only when none waits, or the interstitial is
        // not ready, does a waiting native show run. A flag is cleared only when it is used.
        if (mShowInterstitialAfterLoaded && isInterstitialAdPrepared()) {
            mShowInterstitialAfterLoaded = false;
            doShowInterstitialAdvert();
        } else if (mShowAfterLoaded) {
            mShowAfterLoaded = false;
            // mShowAfterLoaded is already cleared at this point, so a cancelled rewarded show does
            // not fire on a later load either.
            if (TYPE_REWARDED_VIDEO.equals(getPlatformAdType()) && mDontShowRewardedAfterLoaded) {
                return;
            }
            // The view may have been collected in the meantime; the platform then gets null.
            BaseAdView view = mAdView != null ? mAdView.get() : null;
            doShowAdvert(getLoadContext(), view, data);
        }
    }

    protected void onRewardedVideoAdLoadSuccess(Object rewardedVideoAd) {
        onAdLoadSuccess(rewardedVideoAd);
    }

    protected void onAdLoadFail(int code, String msg) {
        mLoading = false;
        // A failed load that a show was waiting on counts as a load failure for the slot. With no
        // waiting show, it is only a failed preload.
        boolean wanted = mShowAfterLoaded || mShowInterstitialAfterLoaded;
        mShowAfterLoaded = false;
        mShowInterstitialAfterLoaded = false;
        TestLog.log(mPlatformName + "广告加载失败：" + code + " " + msg);
        if (mAdManagerListener != null) {
            if (wanted) {
                mAdManagerListener.onAdLoadFailed(mAdData, code, msg);
            } else {
                mAdManagerListener.onAdPreloadFailed(mAdData, code, msg);
            }
        }
    }

    protected void onAdShowSuccess(Object data, BaseAdView adView) {
        if (mAdManagerListener != null) {
            mAdManagerListener.onAdShowSuccess(mAdData);
        }
    }

    /**
     * A shown ad whose platform view goes into the ad view here (banner 300*250): the view
     * replaces the layout and the slot is told about it.
     */
    protected void onAdShowSuccess(Object data, BaseAdView adView, View thirdPartyView) {
        // If either is null nothing is added, but the show is still reported as a success.
        if (adView != null && thirdPartyView != null) {
            adView.addThirdPartyNativeAdView(thirdPartyView);
            if (mAdManagerListener != null) {
                mAdManagerListener.onAddThirdPartyNativeAdView(mAdData, thirdPartyView);
            }
        }
        onAdShowSuccess(data, adView);
    }

    protected void onAdShowFailed(int code, String msg) {
        TestLog.log(mPlatformName + "广告展示失败：" + code + " " + msg);
        if (mAdManagerListener != null) {
            mAdManagerListener.onAdShowFailed(mAdData, code);
        }
    }

    protected void onAdClick() {
        if (mAdManagerListener != null) {
            mAdManagerListener.onAdClick(mAdData);
        }
    }

    protected void onAdClosed() {
        if (mAdManagerListener != null) {
            mAdManagerListener.onAdClosed(mAdData);
        }
    }

    protected void onRewardedCompleted() {
        if (mAdManagerListener != null) {
            mAdManagerListener.onRewardedCompleted();
        }
    }

    /** Sets mExpirationTime for the ad just loaded; by default it does not expire. */
    protected void setExpirationTime() {
        // Subclasses may set seconds or milliseconds; hasExpireAd tells them apart by size.
        mExpirationTime = 0L;
    }

    // ---- release

    public void destroyNativeAd() {
        mNativeAd = null;
        mExpirationTime = 0L;
    }

    public void destroyInterstitialAd() {
        mInterstitialAd = null;
    }

    public void destroyAppWall() {
        destroyNativeAd();
    }

    protected abstract void doLoadAdvert(Context context);

    protected abstract void doLoadInterstitialAdvert(Context context);

    protected abstract void doShowInterstitialAdvert();

    protected abstract boolean isInterstitialAdPrepared();

    /** What one platform reports to the ad slot that uses it. */
    public interface AdManagerListener {
        void onAdStartRequest(AdData adData);

        void onAdLoadSuccess(AdData adData);

        void onAdLoadFailed(AdData adData, int code, String msg);

        void onAdPreloadFailed(AdData adData, int code, String msg);

        void onAdShowSuccess(AdData adData);

        void onAdShowFailed(AdData adData, int code);

        void onAdShowStop(AdData adData, int code);

        void onAdClick(AdData adData);

        void onAdClosed(AdData adData);

        void onRewardedCompleted();

        void onAppWallShowSuccess(AdData adData);

        void onAddThirdPartyNativeAdView(AdData adData, View view);
    }
}
