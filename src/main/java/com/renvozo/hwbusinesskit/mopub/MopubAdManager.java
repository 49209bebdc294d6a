/*
 * Loads and shows MoPub banner, native and interstitial ads for one ad slot on behalf of
 * BaseAdManager. BaseAdManager calls the doLoad and doShow hooks and receives results through
 * onAdLoadSuccess, onAdLoadFail, onAdShowSuccess, onAdShowFailed and onAdClick. Each load first
 * checks MoPubInitializer: when the SDK is ready the request goes out at once, otherwise the
 * manager subscribes on EventBus and onMessageEvent repeats the request after the SDK-initialized
 * event arrives. The platform type string picks the path: the three banner types build a MoPubView
 * in the current Activity, other types in doLoadAdvert request a native ad, and interstitials are
 * kept in mInterstitialAd until shown. Loaded banners and native ads are wrapped in a
 * MoPubAdModelContainer that the show path unwraps, and the destroy methods unregister from
 * EventBus and release what the manager still holds.
 */
package com.renvozo.hwbusinesskit.mopub;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.hwbusinesskit.core.manager.BaseAdManager;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.hwbusinesskit.core.widget.BaseAdView;
import com.renvozo.library.application.BaseApplication;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;
import com.res.ANRTrace;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.elrovio.beautyplus.R;

/**
 * Every method brackets its body with ANRTrace.enter and exit using the same id, and each early
 * return calls exit first, so any new return path must also call exit to keep the pairs balanced.
 */
public class MopubAdManager extends BaseAdManager {

    /**
     * Stored by both load hooks so that the deferred reload in onMessageEvent and
     * loadInterstitialAdvert can reuse the id after the SDK finishes initializing.
     */
    private String mAdvertId;
    /**
     * Holds the banner view from the latest loadBannerAd call; destroyNativeAd destroys it
     * directly only when no loaded container is held in mNativeAd.
     */
    private MoPubView temp;

    //判断广告位 是否可以预加载
    @Override
    public boolean canPreload() {
        ANRTrace.enter(61536);
        // Only the "native" type may be preloaded; banner and interstitial types return false.
        boolean preload = "native".equals(mPlatform.getType());
        ANRTrace.exit(61536);
        return preload;
    }

    @Override
    protected void doLoadAdvert(Context context) {
        ANRTrace.enter(61537);
        mAdvertId = getAdvertId();

        // An empty or null id ends the load without calling onAdLoadFail and without registering
        // on EventBus.
        if (TextUtils.isEmpty(mAdvertId)) {
            ANRTrace.exit(61537);
            return;
        }

        // State 2 is treated as initialized; any other value defers the request until the
        // initialized event.
        int initState = MoPubInitializer.getInstance().getSdkState();

        // SDK 已初始化完成
        if (initState == 2) {
            // Banners need an Activity because the MoPubView is created from it, so a missing or
            // collected activity is reported as a load failure instead of being skipped.
            if ("banner".equals(mPlatform.getType()) || "banner_300*250".equals(mPlatform.getType()) || "banner_320*50".equals(mPlatform.getType())) {
                //banner 对象
                if (mCurrentActivity != null && mCurrentActivity.get() != null) {
                    loadBannerAd(mCurrentActivity.get(), mAdvertId);
                } else {
                    onAdLoadFail(1202, "CurrentActivity null");
                }
            } else {
                //native 广告
                loadNativeAd(context, mAdvertId);
            }
        } else {
            // 等待 SDK 初始化成功的消息
            EventBus.getDefault().register(this);
            // The registration above makes onMessageEvent receive the SDK-initialized event; only
            // state 0 starts initialization here, while any other pending state just waits for the
            // event.
            if (initState == 0) {
                MoPubInitializer.getInstance().initSdk(context, mAdvertId);
            }
        }
        ANRTrace.exit(61537);
    }

    @Override
    protected void doLoadInterstitialAdvert(Context context) {
        ANRTrace.enter(61543);
        mAdvertId = getAdvertId();

        if (TextUtils.isEmpty(mAdvertId)) {
            ANRTrace.exit(61543);
            return;
        }

        int initState = MoPubInitializer.getInstance().getSdkState();

        // SDK 已初始化完成
        if (initState == 2) {
            // The interstitial is built from the current Activity, so it has the same null check
            // and failure report as the banner path.
            if (mCurrentActivity != null && mCurrentActivity.get() != null) {
                loadInterstitialAdvert(mCurrentActivity.get());
            } else {
                onAdLoadFail(1202, "CurrentActivity null");
            }
        } else {
            // 等待 SDK 初始化成功的消息
            EventBus.getDefault().register(this);
            if (initState == 0) {
                MoPubInitializer.getInstance().initSdk(context, mAdvertId);
            }
        }
        ANRTrace.exit(61543);
    }


    /**
     * The banner types show the MoPubView held by the container; every other type is rendered as a
     * native ad.
     */
    protected void doShowAdvert(final Context context, final BaseAdView adView, final MoPubAdModelContainer object) {
        ANRTrace.enter(61540);
        // Null inputs end the call silently, with no onAdShowFailed callback.
        if (context == null || adView == null) {
            ANRTrace.exit(61540);
            return;
        }
        if (object == null) {
            ANRTrace.exit(61540);
            return;
        }
        if ("banner".equals(mPlatform.getType()) || "banner_300*250".equals(mPlatform.getType()) || "banner_320*50".equals(mPlatform.getType())) {
            showBannerAd(adView, object);
        } else {
            showNativeAd(context, adView, object);
        }
        ANRTrace.exit(61540);
    }


    @Override
    protected void doShowAdvert(Context context, BaseAdView adView, Object object) {
        ANRTrace.enter(61548);
        // Callers must pass the MoPubAdModelContainer given to onAdLoadSuccess; any other object
        // type makes the cast throw ClassCastException.
        doShowAdvert(context, adView, (MoPubAdModelContainer) object);
        ANRTrace.exit(61548);
    }

    @Override
    protected void doShowInterstitialAdvert() {
        ANRTrace.enter(61545);
        // Success is reported right after show() rather than from onInterstitialShown, whose
        // handler does nothing.
        if (mInterstitialAd != null && ((MoPubInterstitial) mInterstitialAd).isReady()) {
            ((MoPubInterstitial) mInterstitialAd).show();
            onAdShowSuccess(mInterstitialAd, null);
        } else {
            onAdShowFailed(1013, "插屏广告未准备好");
        }
        ANRTrace.exit(61545);
    }

    // 是否有插屏广告可以展示
    @Override
    protected boolean isInterstitialAdPrepared() {
        ANRTrace.enter(61546);
        boolean isReady;
        isReady = mInterstitialAd != null && ((MoPubInterstitial) mInterstitialAd).isReady();
        ANRTrace.exit(61546);
        return isReady;
    }

    @Override
    public void destroyInterstitialAd() {
        ANRTrace.enter(61547);
        // 释放时候移除 监听
        EventBus.getDefault().unregister(this);
        if (mInterstitialAd != null) {
            ((MoPubInterstitial) mInterstitialAd).destroy();
            mInterstitialAd = null;
            TestLog.log(this + ":InterstitialAd置空");
        }
        ANRTrace.exit(61547);
    }

    @Override
    public void destroyNativeAd() {
        ANRTrace.enter(61548);
        EventBus.getDefault().unregister(this);
        // A loaded container releases its own ad through destory; the loose banner view is
        // destroyed only when no container was ever handed back.
        if (mNativeAd != null) {
            ((MoPubAdModelContainer) mNativeAd).destory();
            TestLog.log(this + ":NativeAd置空");
            mNativeAd = null;
        } else {
            if (temp != null) {
                temp.destroy();
                temp = null;
            }
        }
        // Base-class cleanup runs after the MoPub objects have been released.
        super.destroyNativeAd();
        ANRTrace.exit(61548);
    }

    /**
     * 加载 banner 广告
     *
     * @param context
     * @param adId
     */
    private void loadBannerAd(Context context, String adId) {
        ANRTrace.enter(61538);
        // The previous banner is destroyed before it is replaced, so the manager keeps one live
        // MoPubView at a time.
        if (temp != null) {
            temp.destroy();
        }
        temp = new MoPubView(context);
        // The container wraps the view before loading, so onBannerLoaded can pass the same
        // container to onAdLoadSuccess.
        final MoPubAdModelContainer mPubAdModelContainer = new MoPubAdModelContainer(temp);
        // Full width and content height; showBannerAd relies on this height for the wrap_content
        // banner types.
        temp.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        temp.setAdUnitId(adId);
        //设置监听器
        temp.setBannerAdListener(new MoPubView.BannerAdListener() {
            //准备好可以展示
            @Override
            public void onBannerLoaded(MoPubView banner) {
                ANRTrace.enter(61606);
                onAdLoadSuccess(mPubAdModelContainer);
                ANRTrace.exit(61606);
            }

            //失败
            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                ANRTrace.enter(61607);
                onAdLoadFail(1202, errorCode.toString());
                ANRTrace.exit(61607);
            }

            //点击
            @Override
            public void onBannerClicked(MoPubView banner) {
                ANRTrace.enter(61608);
                //UI回调
                onAdClick();
                ANRTrace.exit(61608);
            }

            //收起
            @Override
            public void onBannerCollapsed(MoPubView banner) {
                // Collapse and expand events only record trace entries and change no state.
                ANRTrace.enter(61610);
                ANRTrace.exit(61610);
            }

            //扩大
            @Override
            public void onBannerExpanded(MoPubView banner) {
                ANRTrace.enter(61609);
                ANRTrace.exit(61609);
            }
        });
        temp.loadAd();

        ANRTrace.exit(61538);
    }

    /**
     * 请求广告
     *
     * @param context 上下文
     * @param adunit 广告id
     */
    private void loadNativeAd(Context context, String adunit) {
        ANRTrace.enter(61539);
        int layoutId = -1;
        // The layout key is the slot id with the style appended, for example slot id 12 with style
        // "pop_window" looks up "12pop_window", while other styles use the bare slot id.
        if ("banner".equals(mAdSlot.getStyle())) {//banner
            layoutId = MTHWBusinessConfig.getAdLayoutId(mAdSlotId + "banner");
        } else if ("pop_window".equals(mAdSlot.getStyle())) {//pop_window
            layoutId = MTHWBusinessConfig.getAdLayoutId(mAdSlotId + "pop_window");
        } else {//其他广告
            layoutId = MTHWBusinessConfig.getAdLayoutId(mAdSlotId);
        }
        // A missing layout is only logged; no onAdLoadFail is sent, so the caller gets no load
        // callback for this request.
        if (layoutId == -1) {
            TestLog.log("找不到广告位对应布局资源ID：" + mAdSlotId);
            ANRTrace.exit(61539);
            return;
        }
        //MoPubNative负责原生广告的获取，根据所指定的AdUnit Id和所注册的渲染器（renderer）请求数据。
        final MoPubNative mopubNativeAdvert = new MoPubNative(context, adunit, new MoPubNative.MoPubNativeNetworkListener() {

            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd nativeResponse) {
                ANRTrace.enter(61581);
                MoPubAdModelContainer mQMNativeAdData = new MoPubAdModelContainer(nativeResponse);
                onAdLoadSuccess(mQMNativeAdData);
                ANRTrace.exit(61581);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                ANRTrace.enter(61582);
                onAdLoadFail(1202, errorCode.toString());
                ANRTrace.exit(61582);
            }
        });
        // The binder maps the fixed hwbusiness view ids of the chosen layout to the native ad
        // fields, and each renderer gets its own build of this builder.
        final ViewBinder.Builder tempLayoutBuilder = new ViewBinder.Builder(layoutId)
                .titleId(R.id.tv_hwbusiness_ad_title)
                .textId(R.id.tv_hwbusiness_ad_content)
                .iconImageId(R.id.iv_hwbusiness_ad_icon)
                .callToActionId(R.id.tv_hwbusiness_ad_next)
                .mainImageId(R.id.iv_hwbusiness_ad_cover)
                .privacyInformationIconImageId(R.id.iv_hwbusiness_ad_platform_choice);


        // mopub 加入自己的模板
        mopubNativeAdvert.registerAdRenderer(new MoPubStaticNativeAdRenderer(tempLayoutBuilder.build()));
        // mediation 平台额外注册 Google 渲染器
        if ("mopub_mediation".equals(mPlatformName)) {
            // The extra Google renderer is registered only when the platform name is exactly
            // "mopub_mediation".
            mopubNativeAdvert.registerAdRenderer(new GooglePlayServicesAdRenderer(tempLayoutBuilder.build()));
        }
        // 请求广告实际是 注册adapter 发送请求
        mopubNativeAdvert.makeRequest();
        ANRTrace.exit(61539);
    }

    private void showBannerAd(BaseAdView mBaseAdView, MoPubAdModelContainer container) {
        ANRTrace.enter(61541);
        if (mBaseAdView == null) {
            ANRTrace.exit(61541);
            return;
        }
        // The content view is inflated and added, and the old ad content removed, before the new
        // banner is attached.
        mBaseAdView.inflateContentView();
        mBaseAdView.addContentView();
        mBaseAdView.removeOldAdContentView();

        final MoPubView moPubView = container.getBannerAd();

        if (moPubView == null) {
            onAdShowFailed(1001, "Banner控件不存在");
            ANRTrace.exit(61541);
            return;
        }
        // For wrap_content banners the RelativeLayout is cleared and the MoPubView attached here;
        // the 300*250 type hands the view to the three-argument onAdShowSuccess instead.
        if ("banner".equals(mPlatform.getType()) || "banner_320*50".equals(mPlatform.getType())) { // layout_height：wrap_content
            ((RelativeLayout) mBaseAdView).removeAllViews();
            mBaseAdView.addThirdPartyNativeAdView(moPubView);
            onAdShowSuccess(container, mBaseAdView);
        } else if ("banner_300*250".equals(mPlatform.getType())) {
            onAdShowSuccess(container, mBaseAdView, moPubView);
        }
        ANRTrace.exit(61541);
    }

    private void showNativeAd(Context context, BaseAdView mBaseAdView, MoPubAdModelContainer container) {
        ANRTrace.enter(61542);
        // A container without a native ad, such as one wrapping a banner, is reported as a show
        // failure.
        final  com.mopub.nativeads.NativeAd mopubNativeAd = container.getNativeAd();
        if (mopubNativeAd == null) {
            onAdShowFailed(1005, "广告数据为空");
            ANRTrace.exit(61542);
            return;
        }

        // 渲染 view
        mBaseAdView.inflateContentView();
        mBaseAdView.addContentView();
        mBaseAdView.removeOldAdContentView();
        try {
            // Only ArrayIndexOutOfBoundsException from building the ad view is caught and turned
            // into a show failure with its message.
            AdapterHelper holdHelper = new AdapterHelper(context, 0, 3);
            View adV = holdHelper.getAdView(null, null, mopubNativeAd, new ViewBinder.Builder(0).build());

            // 点击的监听
            mopubNativeAd.setMoPubNativeEventListener(new com.mopub.nativeads.NativeAd.MoPubNativeEventListener() {
                @Override
                public void onClick(View view) {
                    //UI回调
                    ANRTrace.enter(61598);
                    onAdClick();
                    ANRTrace.exit(61598);
                }

                @Override
                public void onImpression(View view) {
                    ANRTrace.enter(61597);
                    ANRTrace.exit(61597);
                }
            });

            // 添加广告 view
            mBaseAdView.addThirdPartyNativeAdView(adV);
            //UI回调
            onAdShowSuccess(container, mBaseAdView);
        } catch (ArrayIndexOutOfBoundsException exception) {
            onAdShowFailed(1005, exception.getMessage());
        }
        ANRTrace.exit(61542);
    }

    /**
     * MoPub SDK初始化成功消息消息回调
     * <p>
     * 如果初始化成功需要重新逻辑请求广告位
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MoPubInitializer.MoPubSdkInitializedEvent event) {
        ANRTrace.enter(61535);
        // Unregistering at once handles the event only once per registration, even if more
        // initialized events follow.
        EventBus.getDefault().unregister(this);
        // The reload runs on the main looper 50 ms later, and unlike doLoadAdvert it routes
        // "interstitial" explicitly because doLoadInterstitialAdvert waits on the same event.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ANRTrace.enter(61580);
                if ("banner".equals(mPlatform.getType()) || "banner_320*50".equals(mPlatform.getType()) || "banner_300*250".equals(mPlatform.getType())) {
                    if (mCurrentActivity != null && mCurrentActivity.get() != null) {
                        loadBannerAd(mCurrentActivity.get(), mAdvertId);
                    } else {
                        onAdLoadFail(1202, "CurrentActivity null");
                    }
                } else if ("interstitial".equals(mPlatform.getType())) {
                    if (mCurrentActivity != null && mCurrentActivity.get() != null) {
                        loadInterstitialAdvert(mCurrentActivity.get());
                    } else {
                        onAdLoadFail(1202, "CurrentActivity null");
                    }
                } else {
                    // The application context is used because the context passed to doLoadAdvert
                    // is not kept.
                    loadNativeAd(BaseApplication.getApplication(), mAdvertId);
                }
                ANRTrace.exit(61580);
            }
        }, 50);
        ANRTrace.exit(61535);
    }

    private void loadInterstitialAdvert(Activity activity) {
        ANRTrace.enter(61544);
        // The new interstitial replaces the shared mInterstitialAd field that
        // isInterstitialAdPrepared, doShowInterstitialAdvert and destroyInterstitialAd read.
        mInterstitialAd = new MoPubInterstitial(activity, mAdvertId);
        ((MoPubInterstitial) mInterstitialAd).setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            // 加载完成回调
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                ANRTrace.enter(61575);
                // Interstitial loads report through onInterstitialAdLoadSuccess with no container,
                // unlike banners and native ads.
                onInterstitialAdLoadSuccess();
                ANRTrace.exit(61575);
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                ANRTrace.enter(61576);
                // A null error code is reported as an empty message.
                onAdLoadFail(1202, errorCode != null ? errorCode.toString() : "");
                ANRTrace.exit(61576);
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                ANRTrace.enter(61577);
                ANRTrace.exit(61577);
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                ANRTrace.enter(61578);
                onAdClick();
                ANRTrace.exit(61578);
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                ANRTrace.enter(61579);
                // Dismissal is the only interstitial event that reports onAdClosed.
                onAdClosed();
                ANRTrace.exit(61579);
            }
        });
        ((MoPubInterstitial) mInterstitialAd).load();
        ANRTrace.exit(61544);
    }
}
