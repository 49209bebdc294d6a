/*
 * Drives an unlock dialog that offers two ways to unlock a paid feature: a billing purchase
 * through GmsManager, or watching a rewarded video ad. The view layer observes the LiveData fields
 * for the query/price state, the unlocked flag, purchase results and ad status. startQuery must
 * run first, because it stores productId, obtains gmsManager, registers the billing listener and
 * fires the product query; startPurchase and restorePurchases dereference the gmsManager it sets.
 * The ad path is loadRewardedAd, which creates the ad and its listener, followed by
 * showRewardedAd. Both paths record per-product flags in CameraConfig2.
 */
package com.elrovio.widget.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.elrovio.billing.BillingManager;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.MainThread2;
import com.renvozo.global.billing.product.data.Product;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.RewardedVideoAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.OnAdListener;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.library.app.util.ResUtils;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.CameraConfig2;
import app.settings.SubscribeManager;
import app.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品解锁
 *
 */
public class UnlockViewModel extends AndroidViewModel {

    /**
     * Posted to queryStatus while the product query runs, so observers can tell this marker apart
     * from a price string or a null failure value.
     */
    public static final String STATUS_QUERYING = "QUERYING";
    /**
     * 0代表未选择，1代表人像美颜
     */
    @interface FeatureType {
        int TYPE_NONE = 0;
        int TYPE_AI_PORTRAIT = 1;
    }

    /**
     * Values posted to adStatus: the negative ones mark transient states (loading, no network),
     * and the non-negative ones are outcomes of loading or showing the ad.
     */
    @interface UnlockAdStatus {
        int STATUS_LOADING = -1;
        int STATUS_NO_NETWORK = -2;
        int STATUS_READY = 0;
        int STATUS_FAILED = 1;
        int STATUS_CLOSED = 2;
        int STATUS_REWARDED = 3;
        int STATUS_SHOWED = 4;
        int STATUS_UNAVAILABLE = 5;
    }

    /**
     * Callbacks run off the main thread and fill these with postValue, so observers receive the
     * values later on the main thread.
     */
    private MutableLiveData<Integer> adStatus = new MutableLiveData<>();
    private MutableLiveData<String> queryStatus = new MutableLiveData<>();
    private MutableLiveData<Boolean> unlockedState = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private MutableLiveData<Pair<Boolean, Integer>> purchaseResult = new MutableLiveData<>();

    private BillingManager.BillingListener billingListener;
    private GmsManager gmsManager;

    private boolean purchasing;
    /**
     * Starts true so a purchase or restore can be attempted before any billing callback arrives;
     * once onConnected sets it false, both paths only show the setup-failure toast.
     */
    private boolean billingReady = true;
    private boolean adRequested;

    private RewardedVideoAd rewardedAd;
    private String productId;

    public UnlockViewModel(@NonNull Application application) {
        super(application);
    }

    static void showPurchaseToast(boolean restore) {
        ToastUtils.postShortRes(restore ? ResSTRING.purchases_restored : ResSTRING.purchasing_success);
    }

    private void onPurchaseSuccess() {

    }

    private void onRewardGranted() {

    }

    /**
     * Sets the purchased flag and clears the watched flag for productId. The restore flag selects
     * the restored or success toast, which is posted to the main handler, and observers of
     * unlockedState then receive true.
     */
    private void onUnlocked(boolean restore) {
        CameraConfig2.setPurchased(productId, true);
        CameraConfig2.setWatched(productId, false);
        MainThread2.getMainHandler().post(() -> {
            showPurchaseToast(restore);
        });
        unlockedState.postValue(true);
    }

    /**
     * Needs gmsManager from startQuery; when billingReady is false no purchase flow starts and
     * only a toast appears.
     */
    private void launchPurchase(Activity activity) {
        if (billingReady) {
            gmsManager.purchaseSku(activity, productId, "lightspot", "Selfie", 0, null);
        } else {
            ToastUtils.postShortRes(ResSTRING.google_play_setup_failure);
        }
    }

    private void initBilling() {
        gmsManager.refreshPurchases(getApplication().getApplicationContext());
    }

    /**
     * 释放资源
     */
    public void release() {
        // gmsManager is null if startQuery never ran. Removing the listener before release stops
        // further callbacks into this view model.
        if (gmsManager != null) {
            gmsManager.removePurchaseListener(billingListener);
            gmsManager.release();
        }
    }

    public String getProductTitle() {
        // Matches productId case-insensitively against known IDs; a null or unknown productId
        // falls through to the empty string, since equalsIgnoreCase is called on the literal.
        if ("com.elrovio.beautyplus.unlock_ai_portrait".equalsIgnoreCase(productId)) {
            return "AI美颜";
        } else if ("com.elrovio.beautyplus.unlock_enhance".equalsIgnoreCase(productId)) {
            return "增强";
        } else if ("com.elrovio.beautyplus.unlock_disperse".equalsIgnoreCase(productId)) {
            return "色散";
        } else if ("com.elrovio.beautyplus.unlock_remover".equalsIgnoreCase(productId)) {
            return "消除笔";
        } else if ("com.elrovio.beautyplus.relight".equalsIgnoreCase(productId)) {
            return "打光";
        } else if ("com.elrovio.beautyplus.unlock_animeme".equalsIgnoreCase(productId)) {
            return "Montage";
        }
        return "";
    }

    /**
     * 获取内购商品信息
     */
    public MutableLiveData<String> getQueryStatus() {
        return queryStatus;
    }

    /**
     * 获取解锁状态
     */
    public MutableLiveData<Boolean> getUnlockedState() {
        return unlockedState;
    }

    public MutableLiveData<Pair<Boolean, Integer>> getPurchaseResult() {
        return purchaseResult;
    }

    /**
     * 视频广告状态
     */
    public MutableLiveData<Integer> getAdStatus() {
        return adStatus;
    }

    /**
     * 加载状态
     */
    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * 内购流程开始
     */
    public void startPurchase(Activity activity) {
        purchasing = true;
        launchPurchase(activity);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 恢复购买
     */
    public void restorePurchases() {
        // A restore goes through refreshPurchases; its outcome comes back via onSetupResult, where
        // status 2 picks the restored toast.
        purchasing = false;
        if (billingReady) {
            initBilling();
        } else {
            ToastUtils.postShortRes(ResSTRING.google_play_setup_failure);
        }
    }

    /**
     * 查询内购商品信息
     */
    public void startQuery(String productId) {
        this.productId = productId;
        gmsManager = GmsManager.Companion.getInstanceLazy();
        billingListener = new BillingManager.BillingListener() {

            @Override
            public void onConnected() {
                billingReady = false;
                ToastUtils.postShortRes(ResSTRING.google_play_setup_failure);
                queryStatus.postValue(null);
            }

            @Override
            public void onSetupResult(int status, int responseCode) {
                // Statuses 1 and 2 both unlock, with 2 counting as a restore. Status 0 shows a
                // purchase failure and 6 a network error; any other status is ignored.
                switch (status) {
                    case 1:
                    case 2:
                        onPurchaseSuccess();
                        onUnlocked(status == 2);
                        break;
                    case 0:
                        ToastUtils.postShortRes(ResSTRING.purchasing_failure);
                        break;
                    case 6:
                        ToastUtils.postShortRes(ResSTRING.web_net_error);
                        break;
                }

            }

            @Override
            public void onProductsLoaded(int result, Map<String, Product> products) {
                // For result 1, only the entry whose key equals productId posts its price; with no
                // match, queryStatus keeps its previous value. For example, {"a": p1, productId:
                // p2} posts p2's price. Result 0 posts null, and other results change nothing.
                if (result == 1) {
                    for (Map.Entry<String, Product> entry : products.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            if (entry.getKey().equals(productId)) {
                                queryStatus.postValue(entry.getValue().getPrice());
                            }
                        }
                    }
                } else if (result == 0) {
                    queryStatus.postValue(null);
                }
            }

            @Override
            public void onQueryFinished(int result, List<String> skuDetail) {
            }

            @Override
            public void onError2(int i) {
                if (i == 1) {
                    if (CameraConfig2.isPurchased(productId)) {
                        onPurchaseSuccess();
                    }
                }
                // Pairs the current purchased flag with the callback code. LiveData allows
                // setValue only on the main thread, so other threads use postValue, which delivers
                // asynchronously.
                Pair result = new Pair(CameraConfig2.isPurchased(productId), i);
                if (MainThread2.isMainThread()) {
                    purchaseResult.setValue(result);
                } else {
                    purchaseResult.postValue(result);
                }
            }
        };
        // The listener is added before the query is sent, so callbacks for this query reach it.
        gmsManager.addPurchaseListener(billingListener);
        queryStatus.postValue(STATUS_QUERYING);
        gmsManager.queryProductById(productId);
    }

    /**
     * 加载视频广告
     */
    public void loadRewardedAd(@FeatureType int type) {
        // Posts STATUS_UNAVAILABLE and returns without creating an ad when there is no feature
        // type, no network or a closed slot; any earlier rewardedAd is left as it was.
        if (type == FeatureType.TYPE_NONE || !NetworkUtils.isNetworkAvailable(getApplication()) || !HWBusinessSDK.isAdSlotOpen(ResUtils.getString(type))) {
            adStatus.postValue(UnlockAdStatus.STATUS_UNAVAILABLE);
            return;
        }
        rewardedAd = HWBusinessSDK.getRewardedVideoAd(ResUtils.getString(type));
        rewardedAd.setOnAdListener(new OnAdListener() {

            @Override
            public void onLoaded(String adSlotId) {
                adStatus.postValue(UnlockAdStatus.STATUS_READY);
            }

            @Override
            public void onShowed(AdData adData) {
                adStatus.postValue(UnlockAdStatus.STATUS_SHOWED);
            }

            @Override
            public void onClosed(String adSlotId) {
                // The shown ad is destroyed after CLOSED is posted; the null check covers a field
                // that may have been replaced.
                adStatus.postValue(UnlockAdStatus.STATUS_CLOSED);
                if (rewardedAd != null) {
                    rewardedAd.destroyShowedAd();
                }
            }

            @Override
            public void onFailed(int error) {
                // A failure after showRewardedAd had to start a load is reported as
                // STATUS_NO_NETWORK; other failures are reported as STATUS_FAILED.
                if (adRequested) {
                    adStatus.postValue(UnlockAdStatus.STATUS_NO_NETWORK);
                } else {
                    adStatus.postValue(UnlockAdStatus.STATUS_FAILED);
                }
            }

            @Override
            public void onRewardedCompleted() {
                // Only the watched flag is stored here. Unlike a purchase, this does not post to
                // unlockedState.
                onRewardGranted();
                CameraConfig2.setWatched(productId, true);
            }
        });
        // A cached ad is reported ready at once; otherwise the ad is preloaded and LOADING posted.
        // If the network dropped since the first check, nothing is posted.
        if (rewardedAd.hasCacheAd()) {
            adStatus.postValue(UnlockAdStatus.STATUS_READY);
        } else if (NetworkUtils.isNetworkAvailable(getApplication())) {
            rewardedAd.preload();
            adStatus.postValue(UnlockAdStatus.STATUS_LOADING);
        }
    }

    /**
     * 统计功能详情页展示
     */
    public void reportFeatureDetail(@FeatureType int type, String featureName) {
        // Only TYPE_AI_PORTRAIT is reported. The subscription field is yes or no once
        // subscriptions are loaded, and a not-loaded marker otherwise.
        if (type == FeatureType.TYPE_AI_PORTRAIT) {
            HashMap<String, String> params = new HashMap<String, String>(8);
            params.put("类型", "马赛克");
            params.put("ID", featureName);
            params.put("来源", "人像美颜");
            params.put("是否订阅", SubscribeManager.isSubscriptionLoaded() ? (SubscribeManager.isSubscribed() ? "是" : "否") : "未拉到订阅");
            AnalyticsAgent2.logEventInternal("ad_features_detail_show", params);
        }
    }

    /** 统计：点击“看视频解锁” */
    public void onWatchVideoClicked() {
        AnalyticsAgent2.logSingleParamEvent("ad_features_detail_clk", "按钮", "看视频");
    }

    /** 统计：点击“购买” */
    public void onPurchaseClicked() {
        AnalyticsAgent2.logSingleParamEvent("ad_features_detail_clk", "按钮", "购买");
    }

    public void onPause() {

    }

    public void onResume() {
    }

    /**
     * 展示广告
     */
    public void showRewardedAd(Activity activity) {
        // Does nothing until loadRewardedAd has created an ad. Without a cached ad but with
        // network, show is still called and adRequested is set, so a later failure is reported as
        // no network.
        if (rewardedAd != null){
            if (rewardedAd.hasCacheAd()) {
                rewardedAd.show(activity);
            } else if (NetworkUtils.isNetworkAvailable(getApplication())) {
                adRequested = true;
                adStatus.postValue(UnlockAdStatus.STATUS_LOADING);
                rewardedAd.show(activity);
            } else {
                adStatus.postValue(UnlockAdStatus.STATUS_NO_NETWORK);
            }
        }
    }
}
