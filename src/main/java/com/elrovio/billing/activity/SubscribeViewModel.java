/*
 * Runs a subscription paywall screen. It picks the monthly and yearly product IDs to offer, asks
 * the billing manager for their prices, builds a SubPriceInfo from them and publishes all state
 * through LiveData fields. initialize() registers the billing listener first and then reads stored
 * purchases. From there control goes one of two ways: a subscribed path (markSubscribedUser or
 * applyVipStatus, then a product query), or a config path that resolves the user type, sets the
 * product IDs and ends in queryProductDetails. Billing callbacks fill in prices, purchase results
 * and restore outcomes; userType, the two product ID fields and priceInfo are shared by those
 * callbacks, the purchase methods and the analytics code. String helpers pull the numeric part out
 * of localized price text, and a background task crops preview bitmaps around detected faces.
 */
package com.elrovio.billing.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.elrovio.beautyplus.face.FaceDetector;
import com.elrovio.beautyplus.router.RouterEntity;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.billing.SubUserType;
import com.elrovio.billing.SubscriptionSkus;
import com.elrovio.billing.bean.ManualUnlockStatusInfo;
import com.elrovio.billing.bean.SubPriceInfo;
import com.elrovio.billing.bean.subsconfig.Config;
import com.elrovio.billing.bean.subsconfig.ContentConfig;
import com.elrovio.billing.bean.subsconfig.Countdown;
import com.elrovio.billing.bean.subsconfig.SubsPeriodConfig;
import com.elrovio.billing.BillingManager.BillingListener;
import com.elrovio.billing.pro.ConfigListener;
import com.elrovio.billing.pro.GmsManager;
import com.elrovio.billing.pro.SubsConfigManager;
import com.elrovio.billing.pro.config.RestoreHelper;
import com.elrovio.camera.arads.ArAdManager;
import com.elrovio.statistics.AbTestManager;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.util.AppTools;
import com.elrovio.util.FragmentUtils;
import com.elrovio.util.ISO8061Period;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.MainThread2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.core.util.CacheUtil;
import com.renvozo.global.billing.product.data.Product;
import com.renvozo.global.billing.product.data.SubsProduct;
import com.renvozo.global.billing.purchase.data.MTGPurchase;
import com.renvozo.global.billing.purchase.data.SubsPurchase;
import com.renvozo.http.api.SubscribeApi;
import com.renvozo.library.hwanalytics.firebase.FirebaseManager;
import com.renvozo.library.hwanalytics.spm.SPMManager;
import com.renvozo.library.hwanalytics.spm.SpmCache;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFace;
import com.renvozo.mtlab.MTAiInterface.MTFaceModule.MTFaceResult;
import com.res.provider.ResDRAWABLE;
import com.res.provider.ResSTRING;

import app.settings.ArMaterialConfig;
import app.settings.SubscribeManager;
import app.billing.cache.PurchaseManager2;
import app.core.context.AppContext;
import app.toast.ToastUtils;
import app.net.ApiCallbackDefaults;
import app.net.ApiClient;
import app.net.ResponseCallback;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

/**
 * Holds the state of one paywall screen. It registers listeners with the billing manager singleton
 * and with SubsConfigManager.INSTANCE, and release() is what removes them again.
 */
public class SubscribeViewModel extends AndroidViewModel implements LifecycleObserver {
    /**
     * Product IDs currently on offer, set by resolveUserType or applyConfig. queryProductDetails,
     * the onProductsLoaded lookups, the purchase methods and the trackers all read them, so they
     * must be set before the first product query.
     */
    private String monthProductId;
    private String yearProductId;
    /**
     * -1 means no configured discount. onProductsLoaded applies a discount only when the value is
     * strictly between 0 and 1.
     */
    private float monthDiscount = -1;
    private float yearDiscount = -1;
    /**
     * 3 days is 3*24*60*60*1000 = 259,200,000 ms, which still fits in an int before widening.
     * resolveUserType adds this to the offer start time to get the new-user deadline.
     */
    private long discountPeriodMs = 3 * 24 * 60 * 60 * 1000;

    private GmsManager billingManager;
    /**
     * Starts true and is only cleared by the listener's onConnected callback. isBillingAvailable()
     * reads it to gate purchase() and restorePurchases().
     */
    private boolean billingReady = true;

    /**
     * 2 is reported as "year" and any other value as "month" by trackPurchaseSuccess.
     * purchaseMonthly sets it to 1 and purchaseYearly sets it to 2 right before launching the
     * flow.
     */
    private int selectedPlan = 2;
    private String sourceFrom = "";
    /**
     * When non-empty, every purchase event is logged once per entry instead of once with
     * sourceFrom.
     */
    private String[] sources;
    /**
     * Set by evaluateOrders to whether any non-subscription-type purchase exists. resolveUserType
     * checks it after the festival and resubscriber cases.
     */
    private boolean hasSubscriptionOrders = false;
    private boolean isResubscriber = false;
    private SubUserType userType = SubUserType.USER_TYPE_NORMAL;
    /**
     * Snapshot of SubscribeManager.isSubscribed() taken when purchase history is evaluated.
     * onError2 compares the live state against it to tell whether a restore actually changed
     * anything.
     */
    private boolean isSubscribedCached;
    private SubPriceInfo priceInfo;
    /**
     * Becomes true when a purchase starts or a restore turns up an active subscription. Nothing
     * shown resets it.
     */
    private boolean purchasing = false;
    /**
     * Shared by getSubscribeFeatures and getRegionFeatures. Whichever of the two runs first fills
     * the list, and the other then returns those same entries unchanged.
     */
    private ArrayList<ContentConfig> contentConfigs = new ArrayList<>();

    /**
     * Most of these are written with postValue from billing, network or worker threads, so
     * observers get the value on the main thread. refreshCountdown uses setValue and so must
     * itself run on the main thread.
     */
    private MutableLiveData<SubPriceInfo> priceInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<SubUserType> userTypeLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> purchaseActionLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> subscribedLiveData = new MutableLiveData<>();
    private MutableLiveData<Config> configLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> effectReadyLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> restoreLiveData = new MutableLiveData<>();

    /**
     * Values posted to purchaseActionLiveData by purchase() and by the restore handling in
     * onError2.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CANCELLED = 4;
    public static final int STATE_RESTORED = 5;

    private Observer<List<MTGPurchase>> purchasesObserver;
    private BillingListener purchaseListener;
    private ConfigListener configListener;

    /**
     * Set by initialize(). evaluateOrders reads it when no subscription record exists, to decide
     * between a server-side manual unlock check and a direct config load.
     */
    private boolean manualUnlockPending = false;
    /**
     * When false, a successful purchase callback still posts to subscribedLiveData but skips
     * trackPurchaseSuccess.
     */
    private boolean trackSuccessEnabled = true;
    private boolean bannerEnabled = false;
    /**
     * Read from the intent and forced to false when the effect image path is empty or the file is
     * missing. isSubscribedCachedFlag() returns this value.
     */
    private boolean oneThingInTheEnd = false;
    /**
     * This and previewBitmap are written on the worker thread in generateEffectBitmaps. Read them
     * through the getters only after effectReadyLiveData reports true.
     */
    private Bitmap effectBitmap = null;
    private Bitmap previewBitmap = null;
    private RouterEntity routerEntity;
    /**
     * Sent as the sub_tag parameter in the click and success analytics events.
     */
    private String subTag = "0";
    /**
     * Tries the decimal alternative first, so for "12.99" find() returns "12.99" and not "12". For
     * "US$1,234.56" the first match is "1", because the comma ends the digit run.
     */
    private Pattern numberPattern;
    private static final String NUMBER_PATTERN = "(\\d+\\.\\d+)|(\\d+)";
    /**
     * Shown in place of the amount when the price string is empty.
     */
    private static final String DASH_PLACEHOLDER = "---";

    /**
     * Builds no billing state here. initialize() must be called before prices or purchases can
     * work.
     */
    public SubscribeViewModel(@NonNull Application application) {
        super(application);
        //根据开关决定是否使用配置的新用户折扣时长
        if (AppTools.isTestFeatureDisabled()) {
            discountPeriodMs = SubscribeManager.getNewUserDiscountTime();
        }
        // Compiled once and reused by every splitPriceAndCurrency call.
        numberPattern = Pattern.compile(NUMBER_PATTERN);
    }

    /**
     * 根据Sku查找订单对应的用户类型
     *
     * @param sku 商品Sku
     */
    private SubUserType userTypeForProduct(String sku) {
        // Checks run in order and the first match wins. A null or unknown SKU matches nothing,
        // because String.equals(null) is false, so it falls through to USER_TYPE_ONLINE_DISCOUNT.
        // Of the two festival-looking groups, the literal IDs map to USER_TYPE_FEAST_DISCOUNT and
        // the getMonthlyFestivalId/getYearlyFestivalId pair maps to USER_TYPE_RESUBSCRIBER.
        if ("com.elrovio.beautyplus.subscribtion.1month.festival".equals(sku) ||
                "com.elrovio.beautyplus.subscribtion.1year.festival".equals(sku)) {
            return SubUserType.USER_TYPE_FEAST_DISCOUNT;
        } else if (SubscriptionSkus.INSTANCE.getMonthlyNewUserId().equals(sku) || SubscriptionSkus.INSTANCE.getYearlyNewUserId()
                .equals(sku)) {
            return SubUserType.USER_TYPE_NEW_DISCOUNT;
        } else if (SubscriptionSkus.INSTANCE.getMonthlyDiscountId().equals(sku) || SubscriptionSkus.INSTANCE.getYearlyDiscountId()
                .equals(sku)) {
            return SubUserType.USER_TYPE_DISCOUNT;
        } else if (SubscriptionSkus.INSTANCE.getMonthlySubscriptionId().equals(sku) || SubscriptionSkus.INSTANCE
                .getYearlySubscriptionId().equals(sku)) {
            return SubUserType.USER_TYPE_NORMAL;
        } else if (SubscriptionSkus.INSTANCE.getMonthlyFestivalId().equals(sku) || SubscriptionSkus.INSTANCE.getYearlyFestivalId()
                .equals(sku)) {
            return SubUserType.USER_TYPE_RESUBSCRIBER;
        }
        // Any SKU outside the known pairs, for example a config-supplied product ID, is treated as
        // an online-discount purchase.
        return SubUserType.USER_TYPE_ONLINE_DISCOUNT;
    }

    /**
     * 根据用户类型获取年订阅商品ID
     *
     * @param userType 用户类型
     */
    private String yearlyProductIdForType(SubUserType userType) {
        // For USER_TYPE_ONLINE_DISCOUNT the current yearProductId is kept if already set,
        // typically from the remote config. The base yearly SKU is used only when the field is
        // empty.
        switch (userType) {
            case USER_TYPE_ONLINE_DISCOUNT:
                if (TextUtils.isEmpty(yearProductId)) {
                    return SubscriptionSkus.INSTANCE.getYearlySubscriptionId();
                } else {
                    return yearProductId;
                }
            case USER_TYPE_NORMAL:
                return SubscriptionSkus.INSTANCE.getYearlySubscriptionId();
            case USER_TYPE_NEW_DISCOUNT:
                return SubscriptionSkus.INSTANCE.getYearlyNewUserId();
            case USER_TYPE_FEAST_DISCOUNT:
                return "com.elrovio.beautyplus.subscribtion.1year.festival";
            case USER_TYPE_DISCOUNT:
                return SubscriptionSkus.INSTANCE.getYearlyDiscountId();
            case USER_TYPE_RESUBSCRIBER:
                return SubscriptionSkus.INSTANCE.getYearlyFestivalId();
            default:
                return SubscriptionSkus.INSTANCE.getYearlySubscriptionId();
        }
    }

    /**
     * 根据用户状态创建无需服务端干预的用户类型
     */
    private void resolveUserType() {
        // Priority: festival discount, then resubscriber, then users with non-subscription orders,
        // then the timed new-user offer, then normal pricing. Only the last branch touches the sub
        // switch and the offer start time.
        if (SubscribeManager.isFestDiscountActive()) {
            userType = SubUserType.USER_TYPE_FEAST_DISCOUNT;
        } else if (isResubscriber) {
            userType = SubUserType.USER_TYPE_RESUBSCRIBER;
        } else if (hasSubscriptionOrders) {
            userType = SubUserType.USER_TYPE_DISCOUNT;
        } else {
            // Turns the sub switch on only for users who reach this fallback, that is, no
            // festival, resubscription or order history applies.
            SubscribeManager.setSubSwitch(getApplication(), true);

            long startTime = SubscribeManager
                    .getLimitedTimeOfferStartTime(getApplication());
            // A stored start time of 0 or less means no offer is running. Example: start T with
            // the default 3 days gives a deadline of T + 259,200,000 ms, so a user who opens the
            // screen a day later gets NEW_DISCOUNT.
            if (startTime > 0) {
                long discountDeadline = startTime + discountPeriodMs;
                if (System.currentTimeMillis() < discountDeadline) {
                    userType = SubUserType.USER_TYPE_NEW_DISCOUNT;
                    // SubUserType is switched on as an enum, so this deadline is stored on the
                    // shared USER_TYPE_NEW_DISCOUNT constant. Every other reader of that constant
                    // sees the same value.
                    userType.setDiscountDeadLine(discountDeadline);
                } else {
                    userType = SubUserType.USER_TYPE_NORMAL;
                    // Writing -1 makes later calls take the startTime <= 0 branch directly instead
                    // of re-checking an expired offer.
                    SubscribeManager.setLimitedTimeOfferStartTime(getApplication(), -1);
                }
            } else {
                userType = SubUserType.USER_TYPE_NORMAL;
            }
        }
        // Derived last, after userType is final. For a non-online-discount type this overwrites
        // any previously chosen ID.
        monthProductId = monthlyProductIdForType(userType);
        yearProductId = yearlyProductIdForType(userType);
    }

    /**
     * Needs both the month and the year period. If either is missing, it keeps what
     * resolveUserType picks and does not post the config.
     */
    private void applyConfig(@NonNull Config config) {
        SubsPeriodConfig month = config.getMonth();
        SubsPeriodConfig year = config.getYear();
        if (month == null || year == null) {
            //配置错误，使用非配置状态
            resolveUserType();
        } else {
            // Config values take precedence over the type-based defaults. A discount of 0 or less,
            // or 1 or more, is later ignored by onProductsLoaded.
            monthProductId = month.getProductId();
            monthDiscount = month.getDiscount();
            yearProductId = year.getProductId();
            yearDiscount = year.getDiscount();

            // An empty config ID falls back to the SKU for the current userType, which
            // resolveUserType has just set because applyUserTypeFromConfig calls it first.
            if (TextUtils.isEmpty(monthProductId)) {
                monthProductId = monthlyProductIdForType(userType);
            }
            if (TextUtils.isEmpty(yearProductId)) {
                yearProductId = yearlyProductIdForType(userType);
            }
            // Posted only for a complete config. refreshCountdown later reads it back through
            // getValue().
            configLiveData.postValue(config);
        }
    }

    /**
     * Always resolves the local user type first, so both product IDs have defaults even if the
     * config turns out incomplete. With any non-null config, userType is then forced to
     * USER_TYPE_ONLINE_DISCOUNT, even when applyConfig fell back because a period was missing.
     */
    private void applyUserTypeFromConfig(@Nullable Config config) {
        resolveUserType();
        if (config != null) {
            applyConfig(config);
            userType = SubUserType.USER_TYPE_ONLINE_DISCOUNT;
        }
        Debug.e(FragmentUtils.TAG, "user type : " + userType);
        // Posts the type and triggers the price query for the IDs chosen above.
        publishUserType();
    }

    /**
     * Persists the newest subscription's product ID and token so userTypeForProduct can later
     * recover the pre-subscription type from them. Whether the user counts as subscribed is then
     * decided by SubscribeManager, not by the purchase itself.
     */
    private void handleSubscriptionRecord(MTGPurchase purchase) {
        Debug.P(FragmentUtils.TAG, "处理订阅记录");
        SubscribeManager.setSubscribeProductId(purchase.getProductId());
        SubscribeManager.setPurchaseToken(purchase.getPurchaseToken());

        if (purchase instanceof SubsPurchase) {
            long expireTimeMs = ((SubsPurchase) purchase).getExpireTimeMs();
            // An expiry of 0 or less leaves the previously stored expiry unchanged. A
            // non-SubsPurchase clears the expiry to -1.
            if (expireTimeMs > 0L) {
                SubscribeManager.setSubExpiryTime(
                        AppContext.getContext(), expireTimeMs);
            }
        } else {
            SubscribeManager.setSubExpiryTime(AppContext.getContext(), -1L);
        }
        // Subscribed users go to the subscriber state and still query prices, for their
        // pre-subscription type. Everyone else goes through the remote config path.
        if (SubscribeManager.isSubscribed()) {
            markSubscribedUser();
            scheduleProductQuery();
        } else {
            loadSubsConfig();
        }
    }

    /**
     * Must run before anything that triggers billing callbacks. initialize() calls it before
     * checkPurchaseHistory so the product query started there has a listener to report to.
     */
    private void setupBillingListener() {
        billingManager = GmsManager.Companion.getInstanceLazy();
        purchaseListener = new BillingListener() {
            @Override
            public void onSetupResult(int responseCode, int billingResponseCode) {
                Debug.P(FragmentUtils.TAG, "购买回调：" + responseCode);
                // Only code 1 marks the user subscribed and optionally tracks revenue. Codes 3 and
                // 6 show the same network-error toast, code 0 posts the purchase failure text, and
                // code 2 is only logged.
                switch (responseCode) {
                    case 1:
                        Debug.P(FragmentUtils.TAG, "订阅购买成功");
                        subscribedLiveData.postValue(true);
                        if (trackSuccessEnabled) {
                            trackPurchaseSuccess();
                        }
                        break;
                    case 2:
                        Debug.P(FragmentUtils.TAG, "订阅已购买");
                        break;
                    case 3:
                        Debug.P(FragmentUtils.TAG, "订阅购买取消");
                        ToastUtils.postShortRes(ResSTRING.web_net_error);
                        break;
                    case 0:
                        Debug.P(FragmentUtils.TAG, "订阅购买失败");
                        errorLiveData.postValue(getApplication().getString(ResSTRING.purchasing_failure));
                        break;
                    case 6:
                        ToastUtils.postShortRes(ResSTRING.web_net_error);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onQueryFinished(int responseCode, List<String> skuList) {

            }

            // As written, any call to this callback disables purchase and restore through
            // billingReady and posts the setup-failure text to errorLiveData.
            @Override
            public void onConnected() {
                Debug.P(FragmentUtils.TAG, "GoogleService建立失败");
                billingReady = false;
                errorLiveData.postValue(getApplication().getString(ResSTRING.google_play_setup_failure));
            }

            @Override
            public void onProductsLoaded(int resultCode, Map<String, Product> detailsSet) {
                Debug.P(FragmentUtils.TAG, "查询价格回调：" + resultCode);
                // Prices are built only for result code 1 with a non-empty map. Otherwise nothing
                // is posted and priceInfo keeps its previous value; if it is still null,
                // purchase() refuses to start.
                if (resultCode == 1 && detailsSet != null && !detailsSet.isEmpty()) {
                    // Looked up with the IDs current at callback time, so the product ID fields
                    // must not change between the query and this callback.
                    Product monthDetails = detailsSet.get(monthProductId);
                    Product yearDetails = detailsSet.get(yearProductId);

                    // A missing product leaves an empty price string. getSavingPercent,
                    // isPriceLower and formatDiscountedPrice all treat an empty price as no price.
                    String monthlyRawPrice = "";
                    if (monthDetails != null) {
                        monthlyRawPrice = RestoreHelper.INSTANCE.formatPrice(
                                monthDetails.getPrice(), monthDetails.getPriceAmountMicros());
                    }
                    String yearlyRawPrice = "";
                    if (yearDetails != null) {
                        yearlyRawPrice = RestoreHelper.INSTANCE.formatPrice(
                                yearDetails.getPrice(), yearDetails.getPriceAmountMicros());
                    }
                    SubPriceInfo.Builder builder = new SubPriceInfo.Builder()
                            .setUserType(userType)
                            .setMonthlyPrice(monthlyRawPrice)
                            .setYearlyPrice(yearlyRawPrice);

                    if (monthDetails instanceof SubsProduct) {
                        SubsProduct monthSubs = (SubsProduct) monthDetails;
                        String monthTrial = monthSubs.getFreeTrialPeriod();
                        Debug.e(FragmentUtils.TAG, "月-试用期 = " + monthTrial);
                        // A missing or unparseable period falls back to the default of 0 trial
                        // days.
                        builder.setMonthlyFreeTrialPeriod((ISO8061Period.INSTANCE.parseDays(monthTrial, 0)));

                        //月首次优惠价格
                        String monthIntroPrice = RestoreHelper.INSTANCE.formatPrice(
                                monthDetails.getPrice(), monthSubs.getIntroductoryAmountPrice());
                        //月首次优惠天数
                        int monthIntroDays = ISO8061Period.INSTANCE.parseDays(
                                monthSubs.getIntroductoryPricePeriod(), 0);
                        // Intro pricing is recorded only when both the micros amount and the day
                        // count are positive. A zero-amount or zero-length offer is left off the
                        // price info.
                        if (monthSubs.getIntroductoryAmountPrice() > 0L && monthIntroDays > 0) {
                            builder.setMonthIntroductoryDay(monthIntroDays);
                            builder.setMonthIntroductoryPrice(monthIntroPrice);
                        }
                        Debug.e(FragmentUtils.TAG, "月-首次优惠价格 = " + monthIntroPrice);
                        Debug.e(FragmentUtils.TAG, "月-首次优惠天数 = " + monthIntroDays);
                    }

                    if (yearDetails instanceof SubsProduct) {
                        SubsProduct yearSubs = (SubsProduct) yearDetails;
                        String yearTrial = yearSubs.getFreeTrialPeriod();
                        Debug.e(FragmentUtils.TAG, "年-试用期 = " + yearTrial);
                        builder.setYearlyFreeTrialPeriod(ISO8061Period.INSTANCE.parseDays(yearTrial, 0));
                        //年-首次优惠价格
                        String yearIntroPrice = RestoreHelper.INSTANCE.formatPrice(
                                yearDetails.getPrice(), yearSubs.getIntroductoryAmountPrice());
                        //年-首次优惠天数
                        int yearIntroDays = ISO8061Period.INSTANCE.parseDays(
                                yearSubs.getIntroductoryPricePeriod(), 0);
                        if (yearSubs.getIntroductoryAmountPrice() > 0L && yearIntroDays > 0) {
                            builder.setYearIntroductoryDay(yearIntroDays);
                            builder.setYearIntroductoryPrice(yearIntroPrice);
                        }
                        Debug.e(FragmentUtils.TAG, "年-首次优惠价格i = " + yearIntroPrice);
                        Debug.e(FragmentUtils.TAG, "年-首次优惠天数 = " + yearIntroDays);
                    }

                    // Base-SKU prices are shown as the full price only when neither current ID is
                    // a base SKU. queryProductDetails adds the base SKUs only for festival,
                    // new-user and discount types, so for other types these lookups can return
                    // null and the full price becomes an empty string.
                    if (!SubscriptionSkus.INSTANCE.getMonthlySubscriptionId().equals(monthProductId)
                            && !SubscriptionSkus.INSTANCE.getYearlySubscriptionId().equals(yearProductId)) {
                        Product monthlyFullPrice = detailsSet.get(SubscriptionSkus.INSTANCE.getMonthlySubscriptionId());
                        Product yearlyFullPrice = detailsSet.get(SubscriptionSkus.INSTANCE.getYearlySubscriptionId());
                        builder.setMonthlyFullPrice(monthlyFullPrice != null ? RestoreHelper.INSTANCE.formatPrice(
                                monthlyFullPrice.getPrice(), monthlyFullPrice.getPriceAmountMicros()
                        ) : "").setYearlyFullPrice(yearlyFullPrice != null ? RestoreHelper.INSTANCE.formatPrice(
                                yearlyFullPrice.getPrice(), yearlyFullPrice.getPriceAmountMicros()
                                ) : "");
                    }

                    // A configured discount replaces any full price set above. Example: 0.5 gives
                    // "50%", value 50, and a raw "$4.99" becomes the full price "$9.98" through
                    // formatDiscountedPrice.
                    if (monthDiscount > 0 && monthDiscount < 1) {
                        builder.setMonthlyDiscount(((int) (monthDiscount * 100)) + "%");
                        builder.setMonthlyFullPrice(formatDiscountedPrice(monthlyRawPrice, monthDiscount));
                        builder.setMonthlyDiscountValue((int) (monthDiscount * 100));
                    }
                    if (yearDiscount > 0 && yearDiscount < 1) {
                        builder.setYearlyDiscount(((int) (yearDiscount * 100)) + "%");
                        builder.setYearlyDiscountValue((int) (yearDiscount * 100));
                        builder.setYearlyFullPrice(formatDiscountedPrice(yearlyRawPrice, yearDiscount));
                    }
                    priceInfo = builder.build();

                    // Persisted so the yearly trial length is also available outside this view
                    // model.
                    SubscribeManager.setYearlyFreeTrialPeriod(priceInfo.getYearlyFreeTrialPeriod());

                    Debug.e(FragmentUtils.TAG, "转换后：月试用周期 = " + priceInfo.getMonthlyFreeTrialPeriod() + ", 年试用周期 = " + priceInfo.getYearlyFreeTrialPeriod());
                    priceInfoLiveData.postValue(priceInfo);
                }
            }

            @Override
            public void onError2(int responseCode) {
                Debug.P(FragmentUtils.TAG, "恢复购买回调：" + responseCode);
                restoreLiveData.postValue(false);
                switch (responseCode) {
                    case 0:
                        purchaseActionLiveData.postValue(STATE_CANCELLED);
                        errorLiveData.postValue(ResourceUtil.getString3(ResSTRING.web_net_error));
                        break;
                    case 1:
                        // Codes 1 and 4 share this logic. A user already subscribed before the
                        // restore gets STATE_FAILED; one who became subscribed moves to the
                        // subscriber state; otherwise code 1 posts STATE_SUCCESS and code 4 posts
                        // STATE_RESTORED.
                        if (isSubscribedCached) {
                            purchaseActionLiveData.postValue(STATE_FAILED);
                        } else if (SubscribeManager.isSubscribed()) {
                            purchasing = true;
                            // Unlike the other subscriber paths, no product query is scheduled
                            // after this call.
                            markSubscribedUser();
                        } else {
                            purchaseActionLiveData.postValue(STATE_SUCCESS);
                        }
                        break;
                    case 4:
                        if (isSubscribedCached) {
                            purchaseActionLiveData.postValue(STATE_FAILED);
                        } else if (SubscribeManager.isSubscribed()) {
                            purchasing = true;
                            markSubscribedUser();
                        } else {
                            purchaseActionLiveData.postValue(STATE_RESTORED);
                        }
                        break;
                    case 6:
                        errorLiveData.postValue(ResourceUtil.getString3(ResSTRING.web_net_error));
                        break;
                    default:
                        break;
                }
            }
        };
        // The same listener object is kept in purchaseListener so release() can unregister it.
        billingManager.addPurchaseListener(purchaseListener);
    }

    /**
     * Also re-entered from refreshCountdown, so it runs again whenever the countdown config needs
     * refreshing.
     */
    private void checkPurchaseHistory() {
        // A user already marked subscribed skips the order scan and the config path and goes
        // straight to the subscriber state and price query.
        if (SubscribeManager.isSubscribed()) {
            isSubscribedCached = true;
            applyVipStatus();
            return;
        }

        // Null entries are dropped, as are subscription-type purchases (payment type 1) whose
        // product ArAdManager reports as unlocked. Those purchases therefore count neither as
        // subscriptions nor as other orders.
        List<MTGPurchase> purchases = PurchaseManager2.getStore().getAllPurchases();
        if (purchases != null) {
            List<MTGPurchase> tPurchases = new ArrayList<>();
            for (MTGPurchase purchase : purchases) {
                if (purchase != null) {
                    if (purchase.getPaymentType() == 1 && ArAdManager.isUnlocked(purchase.getProductId())) {
                        continue;
                    }
                    tPurchases.add(purchase);
                }
            }
            purchases = tPurchases;
        }

        List<String> specialProductIds = new ArrayList<>();
        List<String> subscriptionProductIds = new ArrayList<>();
        MTGPurchase latestPurchase = null;
        Debug.e(FragmentUtils.TAG, "initUserType: ");

        // Example: A (type 1, time 100), B (type 1, time 250) and C (type 2) give subscription IDs
        // [A, B], other IDs [C] and latest purchase B. On equal times the strict > keeps the
        // earlier entry.
        if (purchases != null && purchases.size() > 0) {
            Debug.e(FragmentUtils.TAG, "Orders size : " + purchases.size());
            for (MTGPurchase purchase : purchases) {
                if (purchase.getPaymentType() == 1) {
                    subscriptionProductIds.add(purchase.getProductId());
                    if (latestPurchase == null ||
                            purchase.getPurchaseTime() > latestPurchase.getPurchaseTime()) {
                        latestPurchase = purchase;
                    }
                } else {
                    specialProductIds.add(purchase.getProductId());
                }
            }
            evaluateOrders(specialProductIds, subscriptionProductIds, latestPurchase);
        } else {
            Debug.e(FragmentUtils.TAG, "Orders size : -1");
            // An empty or null history still goes through evaluateOrders, which then takes the
            // manual-unlock or config branch.
            evaluateOrders(null, null, null);
        }
    }


    private boolean isBillingAvailable() {
        // Both a billing manager and a connected state are required. purchase() and
        // restorePurchases() post an error instead of calling billing when this is false.
        return billingManager != null && billingReady;
    }

    /**
     * Uses selectedPlan as set by purchaseMonthly or purchaseYearly, and reads priceInfo, so
     * prices must have loaded before the purchase completes.
     */
    private void trackPurchaseSuccess() {
        AnalyticsAgent2.logSingleParamEvent("sub_try_suc", "plan", selectedPlan == 2 ? "year" : "month");
        Map<String, String> result = new HashMap<>(4);
        result.put("plan", selectedPlan == 2 ? "year" : "month");
        // The same map is reused and its "来源" key overwritten, so N sources produce N events that
        // differ only in that value.
        if (sources != null && sources.length > 0) {
            for (String source : sources) {
                result.put("来源", source);
                AnalyticsAgent2.logEventInternal("vip_purchased", result);
            }
        } else {
            result.put("来源", sourceFrom);
            AnalyticsAgent2.logEventInternal("vip_purchased", result);
        }
        HashMap<String, String> spmParams = new HashMap<>(8);
        SpmCache spmCache = SpmCache.INSTANCE;

        // Each SPM value is copied only when non-empty, so absent keys are left out of the event
        // instead of being sent blank.
        String source_click_position = spmCache.get("source_click_position");
        if (!TextUtils.isEmpty(source_click_position)) {
            spmParams.put("source_click_position", source_click_position);
        }

        String source_feature_content = spmCache.get("source_feature_content");
        if (!TextUtils.isEmpty(source_feature_content)) {
            spmParams.put("source_feature_content", source_feature_content);
        }

        String prf_func = spmCache.get("prf_func");
        if (!TextUtils.isEmpty(prf_func)) {
            spmParams.put("prf_func", prf_func);
        }

        String mids_material = spmCache.get("mids_material");
        if (!TextUtils.isEmpty(mids_material)) {
            spmParams.put("mids_material", mids_material);
        }

        String mids_material_tag = spmCache.get("mids_material_tag");
        if (!TextUtils.isEmpty(mids_material_tag)) {
            spmParams.put("mids_material_tag", mids_material_tag);
        }

        // Commas are stripped before conversion so "1,200" parses as 1200. The yearly branch
        // passes true as isMonth and the monthly branch passes false, which picks the fixed-amount
        // pair in convertToUsdAmount. Any exception in this block is caught so the SPM event below
        // still fires.
        try {
            if (selectedPlan == 2) {
                spmParams.put("SKU_ID", yearProductId);
                Map<String, String> revenue = new HashMap<>(1);
                revenue.put("AFEventParamRevenue", convertToUsdAmount(priceInfo.getYearlyPrice().replaceAll(",", ""), true));
                AppsFlyerController.trackEvent(AppContext.getContext(), "subscription_year", revenue);
            } else {
                spmParams.put("SKU_ID", monthProductId);
                Map<String, String> revenue = new HashMap<>(1);
                revenue.put("AFEventParamRevenue", convertToUsdAmount(priceInfo.getMonthlyPrice().replaceAll(",", ""), false));
                AppsFlyerController.trackEvent(AppContext.getContext(), "subscription_month", revenue);
                // In the monthly branch the same revenue map is sent under both the month and the
                // year event names.
                AppsFlyerController.trackEvent(AppContext.getContext(), "subscription_year", revenue);
            }
            Map<String, String> skuParams = new HashMap<>(1);
            skuParams.put("sku", selectedPlan == 2 ? "year" : "month");
            AppsFlyerController.trackEvent(AppContext.getContext(), "subscription", skuParams);
        } catch (Exception e) {
            Debug.q(e);
        }

        // Added after the individual cache keys, so a same-named key from buildSpmParams
        // overwrites the cached one; sub_tag is written last and always wins.
        spmParams.putAll(SPMManager.Companion.getInstance().buildSpmParams());
        spmParams.put("sub_tag", subTag);

        AnalyticsAgent2.logEvent("subscription_try_suc", spmParams);
        FirebaseManager.INSTANCE.setUserProperty("UserPaymentStatus", "Paying");
    }

    /**
     * Each call builds and registers a fresh listener and stores the newest one in configListener,
     * which release() unregisters. The callback hands the config to applyUserTypeFromConfig.
     */
    private void loadSubsConfig() {
        configListener = new ConfigListener(routerEntity) {
            @Override
            public void onConfigLoaded(@Nullable Config config) {
                applyUserTypeFromConfig(config);
            }
        };
        SubsConfigManager subsConfigManager = SubsConfigManager.INSTANCE;
        subsConfigManager.addConfigListener(configListener);
        //状态不为1时直接读取当前配置，否则等待回调
        if (subsConfigManager.refreshStatus() != 1) {
            // resolveConfig may return null, in which case applyUserTypeFromConfig keeps the
            // locally resolved user type.
            applyUserTypeFromConfig(subsConfigManager.resolveConfig(routerEntity));
        }
    }

    /**
     * Public so the screen can re-run the check. Offline it skips the request and goes straight to
     * the config path, so prices still load.
     */
    public void validateManualUnlock() {
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            loadSubsConfig();
            return;
        }
        // Captured before enqueue so the failure event can report elapsed time. Example: a failure
        // 850 ms after the request logs request_time "850".
        final long requestTime = System.currentTimeMillis();
        ApiClient.getService(SubscribeApi.class)
                .fetchManualUnlockStatus()
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleStatus((ManualUnlockStatusInfo) result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        try {
                            HashMap<String, String> map = new HashMap<>(4);
                            long result = System.currentTimeMillis() - requestTime;
                            map.put("request_time", String.valueOf(result));
                            // Sent as the constant 500 on every failure, whatever the cause.
                            map.put("error_code", String.valueOf(HttpURLConnection.HTTP_INTERNAL_ERROR));
                            AnalyticsAgent2.logEvent("manual_subscription_validate_fail", map);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        errorLiveData.postValue(getApplication().getString(ResSTRING.failed_to_load));
                        // The error is posted and the config path still runs, so the paywall can
                        // show prices after a failed check.
                        loadSubsConfig();
                    }

                    public void handleStatus(ManualUnlockStatusInfo data) {
                        // A null response or a 0 expiry clears the stored expiry to -1. Otherwise
                        // the value is taken as seconds and scaled to milliseconds, e.g. 1,000
                        // becomes 1,000,000.
                        if (data == null || data.getVip_expires_date() == 0) {
                            SubscribeManager.setSubExpiryTime(AppContext.getContext(), -1);
                        } else {
                            SubscribeManager.setSubExpiryTime(AppContext.getContext(), data.getVip_expires_date() * 1000L);
                        }

                        if (SubscribeManager.isSubscribed()) {
                            Debug.e("csx", "手动解锁成功");
                            markSubscribedUser();
                            scheduleProductQuery();
                        } else {
                            Debug.e("csx", "手动解锁失败");
                            loadSubsConfig();
                            // When the server reports no active unlock, the special AR unlock list
                            // is cleared by passing null.
                            ArMaterialConfig.setUnlockSpecialArs(null);
                        }
                    }

                    @Override
                    public boolean onResponse(Response response) {
                        return ApiCallbackDefaults.onResponse(this, response);
                    }

                    @Override
                    public Type getType() {
                        return ApiCallbackDefaults.getType(this);
                    }

                    @Override
                    public void onComplete() {
                        ApiCallbackDefaults.onComplete(this);
                    }
                });
    }

    /**
     * The first list holds non-subscription orders and only feeds hasSubscriptionOrders. The
     * second list and the latest record decide whether an existing subscription is handled.
     */
    private void evaluateOrders(
            @Nullable List<String> ordersWithSpecialConsumption,
            @Nullable List<String> subscriptionOrders,
            @Nullable MTGPurchase latestSubscriptionRecord
    ) {
        hasSubscriptionOrders = ordersWithSpecialConsumption != null
                && !ordersWithSpecialConsumption.isEmpty();
        // Requires both the subscribe-price A/B test and some subscription record, even an expired
        // or ad-unlocked-filtered one is not counted since those were removed earlier.
        isResubscriber = AbTestManager.INSTANCE.isSubscribePriceTest()
                && latestSubscriptionRecord != null;

        // Unlike handleSubscriptionRecord, this writes the latest subscription's expiry even when
        // it is 0 or negative.
        if (latestSubscriptionRecord instanceof SubsPurchase) {
            SubscribeManager.setSubExpiryTime(AppContext.getContext(),
                    ((SubsPurchase) latestSubscriptionRecord).getExpireTimeMs());
        }

        if (subscriptionOrders != null
                && !subscriptionOrders.isEmpty()
                && latestSubscriptionRecord != null) {
            handleSubscriptionRecord(latestSubscriptionRecord);
        } else {
            // Without a subscription record, a pending manual unlock asks the server first. Either
            // way the config path eventually runs.
            if (manualUnlockPending) {
                validateManualUnlock();
            } else {
                loadSubsConfig();
            }
        }
        // Taken after the branch above has started. The unlock and config paths can finish
        // asynchronously, so this reflects what was stored at this moment.
        isSubscribedCached = SubscribeManager.isSubscribed();
    }

    /**
     * Saves the prior type in the userTypeBeforeSubscribe field, which convertToUsdAmount uses for
     * its fallback amounts. The pre-subscription type on the enum is derived from the stored
     * product ID, not from the type just saved. Callers schedule any product query themselves.
     */
    private void markSubscribedUser() {
        userTypeBeforeSubscribe = userType;
        userType = SubUserType.USER_TYPE_SUBSCRIBER;
        userType.setUserTypeBeforeSubscribed(userTypeForProduct(SubscribeManager.getSubscribeProductId()));
        userTypeLiveData.postValue(userType);
        subscribedLiveData.postValue(true);
    }

    /**
     * Null until markSubscribedUser runs. applyVipStatus uses a local variable of the same name
     * and leaves this field untouched.
     */
    private SubUserType userTypeBeforeSubscribe;

    /**
     * Crops the largest region with the target aspect ratio around the given center, then scales
     * it to fit the target size and rounds its corners by 10 dp.
     */
    private Bitmap cropBitmapToRatio(Bitmap bitmap, int faceCenterX, int faceCenterY,
                                     int targetWidth, int targetHeight) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();

        float targetRatio = 1.0f * targetWidth / targetHeight;
        float srcRatio = 1.0f * srcWidth / srcHeight;

        Bitmap result;
        // Example: a 1000x800 source (ratio 1.25) with a 300x400 target (0.75) keeps height 800
        // and crops width 800*300/400 = 600. A face at x = 900 gives left 600, which overflows
        // 1000 and is clamped to 400.
        if (srcRatio >= targetRatio) {
            // 以高为基准裁剪宽
            int cropHeight = srcHeight;
            int cropWidth = (int) (1.0f * srcHeight * targetWidth / targetHeight);
            int left = Math.max(0, faceCenterX - cropWidth / 2);
            if (left + cropWidth > srcWidth) {
                left = Math.max(0, srcWidth - cropWidth);
            }
            // Here the crop height equals the source height, so the clamp always brings top back
            // to 0.
            int top = Math.max(0, faceCenterY - cropHeight / 2);
            if (top + cropHeight > srcHeight) {
                top = Math.max(0, srcHeight - cropHeight);
            }
            result = BitmapUtil.crop(bitmap, left, top, cropWidth, cropHeight);
            result = BitmapUtil.shrinkToFit(result, targetWidth, targetHeight);
            result = BitmapUtil.roundCorners(result, DeviceUtils.dpToPxInt(10.0f), true);

        } else {
            // 以宽为基准裁剪高
            int cropWidth = srcWidth;
            int cropHeight = (int) (1.0f * srcWidth * targetHeight / targetWidth);
            int left = Math.max(0, faceCenterX - cropWidth / 2);
            if (left + cropWidth > srcWidth) {
                left = Math.max(0, srcWidth - cropWidth);
            }
            int top = Math.max(0, faceCenterY - cropHeight / 2);
            if (top + cropHeight > srcHeight) {
                top = Math.max(0, srcHeight - cropHeight);
            }
            result = BitmapUtil.crop(bitmap, left, top, cropWidth, cropHeight);
            result = BitmapUtil.shrinkToFit(result, targetWidth, targetHeight);
            result = BitmapUtil.roundCorners(result, DeviceUtils.dpToPxInt(10.0f), true);
        }
        return result;
    }

    /**
     * Used when SubscribeManager already reports the user as subscribed. It sets the subscriber
     * type and publishes it with a price query, but does not post to subscribedLiveData.
     */
    private void applyVipStatus() {
        SubUserType userTypeBeforeSubscribe = userTypeForProduct(SubscribeManager.getSubscribeProductId());
        userType = SubUserType.USER_TYPE_SUBSCRIBER;
        userType.setUserTypeBeforeSubscribed(userTypeBeforeSubscribe);
        publishUserType();
    }

    /**
     * Every path that settles the user type ends here or in markSubscribedUser plus
     * scheduleProductQuery, which is how prices get requested.
     */
    private void publishUserType() {
        userTypeLiveData.postValue(userType);
        scheduleProductQuery();
    }

    private void queryProductsForCurrentType() {
        // A subscriber's pre-subscription type decides whether the base SKUs are added to the
        // query, so full prices can still show.
        if (userType == SubUserType.USER_TYPE_SUBSCRIBER) {
            //已订阅用户，查询订阅前类型对应商品详情
            queryProductDetails(userType.getUserTypeBeforeSubscribed());
        } else {
            queryProductDetails(userType);
        }
    }

    /**
     * The SKUs themselves come from the product ID fields; the argument only decides whether the
     * base SKUs are added. Example: USER_TYPE_NEW_DISCOUNT queries [base month, base year, month
     * ID, year ID], while other types query the two current IDs.
     */
    private void queryProductDetails(SubUserType subUserType) {
        List<String> skuList = new ArrayList<>();

        if (subUserType == SubUserType.USER_TYPE_FEAST_DISCOUNT || subUserType == SubUserType.USER_TYPE_NEW_DISCOUNT || subUserType == SubUserType.USER_TYPE_DISCOUNT) {
            skuList.add(SubscriptionSkus.INSTANCE.getMonthlySubscriptionId());
            skuList.add(SubscriptionSkus.INSTANCE.getYearlySubscriptionId());

        }
        skuList.add(monthProductId);
        skuList.add(yearProductId);

        Debug.P(FragmentUtils.TAG, "月商品ID：" + monthProductId);
        Debug.P(FragmentUtils.TAG, "年商品ID：" + yearProductId);
        billingManager.querySubscriptionProducts(skuList);
    }

    private void scheduleProductQuery() {
        // A thread with no looper, or any looper other than the main one, posts the query to the
        // main thread, so the billing query is always issued from there.
        if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
            MainThread2.runOnMainThread(() -> queryProductsForCurrentType());
        } else {
            queryProductsForCurrentType();
        }
    }

    /**
     * Example: 3.5f gives "3.50". The decimal separator follows the default locale.
     */
    private String formatPrice(float price) {
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(price);
    }

    private String monthlyProductIdForType(SubUserType userType) {
        // Mirrors yearlyProductIdForType: online discount keeps an existing monthProductId and
        // otherwise falls back to the base monthly SKU.
        switch (userType) {
            case USER_TYPE_ONLINE_DISCOUNT:
                if (TextUtils.isEmpty(monthProductId)) {
                    return SubscriptionSkus.INSTANCE.getMonthlySubscriptionId();
                } else {
                    return monthProductId;
                }
            case USER_TYPE_NORMAL:
                return SubscriptionSkus.INSTANCE.getMonthlySubscriptionId();
            case USER_TYPE_NEW_DISCOUNT:
                return SubscriptionSkus.INSTANCE.getMonthlyNewUserId();
            case USER_TYPE_FEAST_DISCOUNT:
                return "com.elrovio.beautyplus.subscribtion.1month.festival";
            case USER_TYPE_RESUBSCRIBER:
                return SubscriptionSkus.INSTANCE.getMonthlyFestivalId();
            case USER_TYPE_DISCOUNT:
                return SubscriptionSkus.INSTANCE.getMonthlyDiscountId();
            default:
                return SubscriptionSkus.INSTANCE.getMonthlySubscriptionId();
        }
    }

    /**
     * Logs the raw string with the country code. It returns the comma-stripped number and a
     * currency part, or null when no digits are found.
     */
    private String[] splitPriceAndCurrency(String priceAmountMicrosStr) {
        String[] strings = null;
        Map<String, String> priceParams = new HashMap<>(4);
        priceParams.put("country_code", LocationUtils.getCountryCodeSafe(AppContext.getContext()));
        priceParams.put("sub_price", priceAmountMicrosStr);
        AnalyticsAgent2.logEventInternal("subscribe_price_str", priceParams);

        String originPriceAmountMicrosStr = priceAmountMicrosStr;
        priceAmountMicrosStr = priceAmountMicrosStr.replace(",", "");
        try {
            // The first matcher locates the number in the original text to split off the currency;
            // the second reads the value without grouping commas.
            Matcher m = numberPattern.matcher(originPriceAmountMicrosStr);
            Matcher m2 = numberPattern.matcher(priceAmountMicrosStr);
            // Example: "US$1,234.56" gives m.group() "1" at index 3 and m2.group() "1234.56", so
            // the result is ["1234.56", "US$"].
            if ((m.find() && m2.find())) {
                strings = new String[2];
                strings[0] = m2.group();
                if (originPriceAmountMicrosStr.indexOf(m.group()) == 0) {
                    //价格在开头时，货币取不换行空格之后的部分
                    strings[1] = originPriceAmountMicrosStr.split("\u00a0")[1];
                } else {
                    strings[1] = originPriceAmountMicrosStr.substring(
                            0, originPriceAmountMicrosStr.indexOf(m.group()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strings;
    }

    /**
     * Strings starting with one of the listed region codes are divided by a fixed rate; "US"
     * passes through unchanged. Example: a parsed 9.99 from a "US" string returns "9.99". Any
     * other prefix returns a fixed amount chosen by userTypeBeforeSubscribe and isMonth.
     */
    private String convertToUsdAmount(String price, boolean isMonth) {
        float value = parsePrice(price);
        try {
            double priceValue = Double.valueOf(value);
            DecimalFormat df = new DecimalFormat("0.00");

            if (price.startsWith("JP")) {
                //汇率  1美元=111.60日元
                return df.format(priceValue / 111.6);
            } else if (price.startsWith("KR")) {
                //汇率  1美元=1,158.28韩元
                return df.format(priceValue / 1158.28);
            } else if (price.startsWith("RU")) {
                //汇率  1美元=64.75卢布
                return df.format(priceValue / 64.75);
            } else if (price.startsWith("US")) {
                return df.format(priceValue);
            } else if (price.startsWith("IN")) {
                //汇率  1美元=69.86印度卢比
                return df.format(priceValue / 69.86);
            } else if (price.startsWith("TH")) {
                //汇率  1美元=31.91泰铢
                return df.format(priceValue / 31.91);
            } else if (price.startsWith("VN")) {
                //汇率  1美元=23265.1越南盾
                return df.format(priceValue / 23265.1);
            } else if (price.startsWith("ID")) {
                //汇率  1美元=14186印尼卢比
                return df.format(priceValue / 14186);
            } else {
                // Reached when none of the region prefixes match; the amount depends on the type
                // saved by markSubscribedUser.
                if (userTypeBeforeSubscribe.equals(SubUserType.USER_TYPE_NEW_DISCOUNT) ||
                        userTypeBeforeSubscribe.equals(SubUserType.USER_TYPE_DISCOUNT)) {
                    if (isMonth) {
                        return 31.99 + "";
                    } else {
                        return 4.99 + "";
                    }
                } else if (userTypeBeforeSubscribe.equals(SubUserType.USER_TYPE_NORMAL) ||
                        userTypeBeforeSubscribe.equals(SubUserType.USER_TYPE_ONLINE_DISCOUNT)) {
                    if (isMonth) {
                        return 42.99 + "";
                    } else {
                        return 5.99 + "";
                    }
                } else {
                    if (isMonth) {
                        return 42.99 + "";
                    } else {
                        return 5.99 + "";
                    }
                }
            }

        } catch (Exception e) {

        }
        // Reached only if the block above throws; it returns the parsed float as text, e.g.
        // "9.99".
        return value + "";
    }

    public MutableLiveData<SubUserType> getUserTypeLiveData() {
        return userTypeLiveData;
    }

    /**
     * Reads the stored original image alongside the effect image and crops both on a worker
     * thread. Nothing is posted if either file is missing.
     */
    public void generateEffectBitmaps(String effectImagePath, int cw, int ch) {
        final String originImagePath = StoragePaths.getStudioCacheDir(AppContext.getContext(), "original") + "/" + "original.jpg";
        if (TextUtils.isEmpty(effectImagePath) || TextUtils.isEmpty(originImagePath)) {
            return;
        }
        TaskExecutor.execute(new NamedTask("Init-Image-Task") {
            @Override
            public void execute() {
                if (FileUtils.exists(effectImagePath) && FileUtils.exists(originImagePath)) {
                    Bitmap bitmap = CacheUtil.cache2AndroidBitmap(effectImagePath);
                    Bitmap originBitmap = CacheUtil.cache2AndroidBitmap(originImagePath);

                    MTFaceResult detectResult = FaceDetector.getInstance().detectFaceResult(bitmap);
                    if (detectResult != null && detectResult.faces != null && detectResult.faces.length > 0) {

                        float avgFaceCenterX = 0, avgFaceCenterY = 0;
                        // Face bounds are scaled by the bitmap size below, so their centers are
                        // fractions of the image. Example: centers at x 0.4 and 0.6 average to
                        // 0.5, giving pixel 500 in a 1000-wide image after the +0.5 rounding.
                        for (int i = 0; i < detectResult.faces.length; i++) {
                            MTFace face = detectResult.faces[i];
                            avgFaceCenterX += face.faceBounds.centerX();
                            avgFaceCenterY += face.faceBounds.centerY();
                        }
                        avgFaceCenterX = avgFaceCenterX / detectResult.faces.length;
                        avgFaceCenterY = avgFaceCenterY / detectResult.faces.length;

                        int faceCenterX = (int) (bitmap.getWidth() * avgFaceCenterX + 0.5);
                        int faceCenterY = (int) (bitmap.getHeight() * avgFaceCenterY + 0.5);

                        previewBitmap = cropBitmapToRatio(bitmap, faceCenterX, faceCenterY, cw, ch);

                        // The original is cropped with the same center only when both images are
                        // the same size. Otherwise effectBitmap keeps whatever value it had.
                        if (bitmap.getWidth() == originBitmap.getWidth() && bitmap.getHeight() == originBitmap.getHeight()) {
                            effectBitmap = cropBitmapToRatio(originBitmap, faceCenterX, faceCenterY, cw, ch);
                        }
                    } else {
                        // With no face detected, both crops are centered on the image center.
                        previewBitmap = cropBitmapToRatio(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, cw, ch);
                        if (bitmap.getWidth() == originBitmap.getWidth() && bitmap.getHeight() == originBitmap.getHeight()) {
                            effectBitmap = cropBitmapToRatio(originBitmap, originBitmap.getWidth() / 2, originBitmap.getHeight() / 2, cw, ch);
                        }
                    }
                    // Posted whenever both files existed, even if effectBitmap was not produced.
                    effectReadyLiveData.postValue(true);
                }
            }
        });
    }

    /**
     * cw and ch are the target crop size passed through to cropBitmapToRatio.
     */
    public void onIntentReceived(Intent intent, int cw, int ch) {
        oneThingInTheEnd = intent.getBooleanExtra("one_thing_in_the_end", false);
        String effectImagePath = intent.getStringExtra("KEY_EFFECT_IMAGE");
        if (TextUtils.isEmpty(effectImagePath) || !FileUtils.exists(effectImagePath)) {
            oneThingInTheEnd = false;
        }
        if (oneThingInTheEnd) {
            generateEffectBitmaps(effectImagePath, cw, ch);
        }
    }

    /**
     * Stores the unlock flag before anything reads it. It registers the billing listener, then
     * evaluates purchases, which starts the config or subscriber path and finally the price query.
     */
    public void initialize(boolean manualUnlockPending) {
        this.manualUnlockPending = manualUnlockPending;
        setupBillingListener();
        checkPurchaseHistory();
    }


    public boolean isPurchasing() {
        return purchasing;
    }


    /**
     * Returns the oneThingInTheEnd flag set by onIntentReceived.
     */
    public boolean isSubscribedCachedFlag() {
        return oneThingInTheEnd;
    }

    /**
     * Compares numbers, not strings. Example: "$4.99" against "$59.99" is true. Either side empty
     * gives false.
     */
    public boolean isPriceLower(String currentPrice, String longerTermPrice) {
        if (TextUtils.isEmpty(currentPrice) || TextUtils.isEmpty(longerTermPrice)) {
            return false;
        }

        return parsePrice(currentPrice) < parsePrice(longerTermPrice);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * A refresh happens when no config is held, its countdown is absent or disabled, or the end
     * time has passed. The seconds value is cast to long before the ×1000, so large timestamps do
     * not overflow int.
     */
    public void refreshCountdown() {
        Config config = configLiveData.getValue();
        boolean needRefresh = false;
        if (config == null) {
            needRefresh = true;
        } else {
            Countdown countdown = config.getCountdown();
            if (countdown == null || !countdown.isEnable()) {
                needRefresh = true;
            } else if ((long) (countdown.getEndTime()) * 1000 <= System.currentTimeMillis()) {
                needRefresh = true;
            }
        }
        if (needRefresh) {
            // Cleared with setValue, so this method must be called on the main thread. The
            // purchase check that follows posts a new config if one still applies.
            configLiveData.setValue(null);
            checkPurchaseHistory();
        }
    }

    /**
     * 获取节省的百分比数字字符串
     *
     * @return 10  20 40 50 60 etc.
     */
    @Nullable
    public String getSavingPercent() {
        // Needs both prices already posted. Example: month "$4.99", year "$29.99": 1 - 29.99/59.88
        // = 0.4992, which truncates to "49".
        SubPriceInfo subsPrice = priceInfoLiveData.getValue();
        if (subsPrice == null || TextUtils.isEmpty(subsPrice.getMonthlyPrice()) ||
                TextUtils.isEmpty(subsPrice.getYearlyPrice())) {
            return null;
        }

        try {
            float monthPrice = parsePrice(subsPrice.getMonthlyPrice());
            float yearPrice = parsePrice(subsPrice.getYearlyPrice());
            int percent = (int) ((1 - yearPrice / (monthPrice * 12)) * 100);
            // Only 1 to 99 is returned; no saving, or a negative one, gives null.
            if (percent > 0 && percent < 100) {
                return percent + "";
            }
        } catch (Throwable e) {
            Debug.q(e);
        }
        return null;
    }

    /**
     * 提取价格字符串中的价格数值
     *
     * @param price 字符串
     * @return 数字
     */
    public float parsePrice(String price) {
        int s1 = price.length() - 1;
        int s2 = 0;
        for (int i = 0; i < price.length(); i++) {
            if (((byte) price.charAt(i) & 0xff) >= 0x30 &&
                    ((byte) price.charAt(i) & 0xff) <= 0x39) {
                s2 = i;
                break;
            }
        }
        for (int i = s1; i >= 0; i--) {
            if (((byte) price.charAt(i) & 0xff) >= 0x30 &&
                    ((byte) price.charAt(i) & 0xff) <= 0x39) {
                s1 = i;
                break;
            }
        }
        // With no digit, the whole string is kept and parsing fails. An empty string gives an
        // empty span, which also fails. Both cases return 1.
        price = price.substring(s2, s1 + 1);
        NumberFormat format = NumberFormat.getInstance();
        try {
            return format.parse(price).floatValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 获取节省的百分比字符串
     *
     * @return 10%  20% 40% 50% 60% etc.
     */
    @Nullable
    public String getSavingPercentWithSign() {
        // Unlike getSavingPercent, there is no range check. Example: month 5 and year 70 give 1 -
        // 70/60 = -0.167, returned as "-16%".
        SubPriceInfo subsPrice = priceInfoLiveData.getValue();
        if (subsPrice == null || TextUtils.isEmpty(subsPrice.getMonthlyPrice()) ||
                TextUtils.isEmpty(subsPrice.getYearlyPrice())) {
            return null;
        }

        try {
            float monthPrice = parsePrice(subsPrice.getMonthlyPrice());
            float yearPrice = parsePrice(subsPrice.getYearlyPrice());
            return ((int) ((1 - yearPrice / (monthPrice * 12)) * 100)) + "%";
        } catch (Throwable e) {
            Debug.q(e);
        }
        return null;
    }

    /**
     * 拼接每天价格字符串的方法
     *
     * @param price        价格 --
     * @param isMonthPrice 是否为月价格（按30天计算），否则按365天计算
     * @return 价格+天
     */
    public String buildFreeTrialDaysText(String price, boolean isMonthPrice) {
        String currentPlanPrice = DASH_PLACEHOLDER +
                getApplication().getString(ResSTRING.sub_day);
        if (TextUtils.isEmpty(price)) {
            return currentPlanPrice;
        }
        int day = 1;
        if (isMonthPrice) {
            day = 30;
        } else {
            day = 365;
        }
        String oneDayPrice = formatPriceDividedBy(price, day) +
                getApplication().getString(ResSTRING.sub_day);
        return oneDayPrice;
    }

    /**
     * Twelve entries with the same text and different icons, built once and then reused.
     */
    public ArrayList<ContentConfig> getSubscribeFeatures() {
        if (contentConfigs.isEmpty()) {
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_celestial));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_element));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_firm));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_primary));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_aquarelle));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_rouge));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_film_leak));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_pulse));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_lens));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_canvas));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_retro));
            contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.sub_access_content), "#FFFFFF", ResDRAWABLE.vip_icon_relight));
        }
        return contentConfigs;
    }

    public ArrayList<ContentConfig> getRegionFeatures() {
        // Japan, South Korea and Thailand get the Asian artwork. Both branches add 17 entries, in
        // different orders.
        if (contentConfigs.isEmpty()) {
            boolean isAsian = LocationUtils.isJapan(getApplication())
                    || LocationUtils.isSouthKorea(getApplication())
                    || LocationUtils.isThailand(getApplication());
            int lookRes = isAsian ? ResDRAWABLE.img_asia_look : ResDRAWABLE.img_look;
            int arRes = isAsian ? ResDRAWABLE.img_asia_ar : ResDRAWABLE.img_ar;
            int makeupRes = isAsian ? ResDRAWABLE.img_asia_makeup : ResDRAWABLE.img_makeup;
            int highlightRes = isAsian ? ResDRAWABLE.img_asia_3d_highlight : ResDRAWABLE.img_3d_highlight;
            int lipstickRes = isAsian ? ResDRAWABLE.img_asia_lipstick : ResDRAWABLE.img_lipstick;
            int teethcorrectRes = isAsian ? ResDRAWABLE.img_asia_teethcorrect : ResDRAWABLE.img_teethcorrect;
            int eliminationRes = isAsian ? ResDRAWABLE.img_asia_remover : ResDRAWABLE.img_remover;
            int firmRes = isAsian ? ResDRAWABLE.img_asia_firm : ResDRAWABLE.img_firm;
            int filterRes = isAsian ? ResDRAWABLE.img_asia_filter : ResDRAWABLE.img_filter;
            int concealerRes = isAsian ? ResDRAWABLE.img_asia_concealer : ResDRAWABLE.img_concealer;
            int retouchRes = isAsian ? ResDRAWABLE.img_asia_hd_retouch : ResDRAWABLE.img_hd_retouch;
            int remoldRes = isAsian ? ResDRAWABLE.img_asia_reshape : ResDRAWABLE.img_reshape;
            int reshapeRes = isAsian ? ResDRAWABLE.img_asia_body_tunner : ResDRAWABLE.img_body_tunner;
            if (isAsian) {
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_reshape_upper), "#FFFFFF", reshapeRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.beauty_main_remold), "#FFFFFF", remoldRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_ai_beauty_upper), "#FFFFFF", retouchRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_edit_concealer), "#FFFFFF", concealerRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.filter), "#FFFFFF", filterRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.beauty_main_remove_wrinkle), "#FFFFFF", firmRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.beauty_main_elimination), "#FFFFFF", eliminationRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_edit_teethcorrection_upper), "#FFFFFF", teethcorrectRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.make_up_part_feature_lip), "#FFFFFF", lipstickRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_highlight), "#FFFFFF", highlightRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_eyeMakeup), "#FFFFFF", makeupRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.ai_enhancement), "#FFFFFF", ResDRAWABLE.img_asia_enhance));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.beauty_main_stickers), "#FFFFFF", ResDRAWABLE.img_asia_sticker));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.ar_panel_title), "#FFFFFF", arRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.camera_look), "#FFFFFF", lookRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_text), "#FFFFFF", ResDRAWABLE.img_asia_text));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.hair_dye), "#FFFFFF", ResDRAWABLE.img_asia_hair_dye));


            } else {
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_reshape_upper), "#FFFFFF", reshapeRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.filter), "#FFFFFF", filterRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.beauty_main_remold), "#FFFFFF", remoldRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_ai_beauty_upper), "#FFFFFF", retouchRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.make_up_part_feature_lip), "#FFFFFF", lipstickRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_eyeMakeup), "#FFFFFF", makeupRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_edit_concealer), "#FFFFFF", concealerRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.beauty_main_elimination), "#FFFFFF", eliminationRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_edit_teethcorrection_upper), "#FFFFFF", teethcorrectRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.beauty_main_remove_wrinkle), "#FFFFFF", firmRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.camera_look), "#FFFFFF", lookRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_highlight), "#FFFFFF", highlightRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.ar_panel_title), "#FFFFFF", arRes));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.ai_enhancement), "#FFFFFF", ResDRAWABLE.img_enhance));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.hair_dye), "#FFFFFF", ResDRAWABLE.img_hair_dye));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.t_text), "#FFFFFF", ResDRAWABLE.img_text));
                contentConfigs.add(new ContentConfig(null, ResourceUtil.getString3(ResSTRING.beauty_main_stickers), "#FFFFFF", ResDRAWABLE.img_sticker));
            }
        }
        return contentConfigs;
    }

    public MutableLiveData<Integer> getPurchaseActionLiveData() {
        return purchaseActionLiveData;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    /**
     * The purchase listener is removed before the manager is released. The config listener field
     * is nulled so a second call does nothing for it.
     */
    public void release() {
        if (billingManager != null) {
            billingManager.removePurchaseListener(purchaseListener);
            billingManager.release();
        }
        if (purchasesObserver != null && billingManager != null) {
            billingManager.getPurchaseData().removeObserver(purchasesObserver);
        }
        if (configListener != null) {
            SubsConfigManager.INSTANCE.removeConfigListener(configListener);
            configListener = null;
        }
    }

    /**
     * The outcome arrives in the listener's onError2, which posts false to restoreLiveData and the
     * resulting state.
     */
    public void restorePurchases() {
        if (isBillingAvailable()) {
            restoreLiveData.postValue(true);
            billingManager.refreshPurchases(AppContext.getContext());
        } else {
            errorLiveData.postValue(getApplication().getString(ResSTRING.purchase_restore_failed));
        }
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    /**
     * Null or empty values are ignored, so the last non-empty source is kept.
     */
    public void setSourceFrom(String sourceFrom) {
        if (TextUtils.isEmpty(sourceFrom)) {
            return;
        }
        this.sourceFrom = sourceFrom;
    }

    public MutableLiveData<SubPriceInfo> getPriceInfoLiveData() {
        return priceInfoLiveData;
    }

    public void setSources(String[] sources) {
        this.sources = sources;
    }

    /**
     * Divides the price by 12 and appends the per-month text. Example: "$59.88" gives "$4.99".
     * Empty input gives the dash placeholder.
     */
    public String buildMonthlyTrialText(String price) {
        String currentPlanPrice = DASH_PLACEHOLDER +
                getApplication().getString(ResSTRING.t_per_month);

        if (TextUtils.isEmpty(price)) {
            return currentPlanPrice;
        }

        String oneDayPrice = formatPriceDividedBy(price, 12) + getApplication().getString(ResSTRING.t_per_month);

        return oneDayPrice;
    }

    public void setBannerEnabled(boolean bannerEnabled) {
        this.bannerEnabled = bannerEnabled;
    }

    public void setTrackSuccessEnabled(boolean trackSuccessEnabled) {
        this.trackSuccessEnabled = trackSuccessEnabled;
    }

    public String[] getSources() {
        return sources;
    }

    public void setSelectedPlan(int plan) {
        // purchase() reads planType. purchaseMonthly and purchaseYearly change only selectedPlan,
        // so the two can differ after a direct call.
        this.planType = this.selectedPlan = plan;
    }

    public long getDiscountPeriodMs() {
        return discountPeriodMs;
    }

    public void setRouterEntity(RouterEntity entity) {
        this.routerEntity = entity;

    }

    public MutableLiveData<Boolean> getEffectReadyLiveData() {
        return effectReadyLiveData;
    }

    public void setSubTag(String tag) {
        subTag = tag;
    }

    public Bitmap getEffectBitmap() {
        return effectBitmap;
    }

    /**
     * Returns an empty string for empty input; otherwise the price divided by the discount,
     * keeping its prefix and suffix.
     */
    public String formatDiscountedPrice(String currentPrice, float discountPercentage) {
        if (TextUtils.isEmpty(currentPrice)) {
            return "";
        }
        return formatDiscountedAmount(currentPrice, discountPercentage);
    }

    /**
     * Needs a connected billing manager, loaded non-empty prices and an activity; otherwise only
     * an error is posted. Plan 2 starts the yearly flow; any other plan only posts STATE_LOADING
     * and does not call billing here.
     */
    public void purchase(Activity activity) {
        if (!isBillingAvailable() || priceInfo == null ||
                priceInfo.isPriceEmpty() || activity == null) {
            errorLiveData.postValue(getApplication().getString(ResSTRING.sub_failed_to_purchase));
            return;
        }

        purchasing = true;
        if (this.planType == 2) {
            purchaseYearly(activity);
        } else {
            purchaseActionLiveData.postValue(SubscribeViewModel.STATE_LOADING);
        }
    }

    /**
     * Splits the text into prefix, number and suffix the same way parsePrice does. Example:
     * "$4.99" with 0.5 gives "$9.98". A string without digits returns "".
     */
    public String formatDiscountedAmount(String currentPlanPrice, float discountPercentage) {
        int s1 = currentPlanPrice.length() - 1;
        int s2 = 0;
        for (int i = 0; i < currentPlanPrice.length(); i++) {
            if (((byte) currentPlanPrice.charAt(i) & 0xff) >= 0x30 &&
                    ((byte) currentPlanPrice.charAt(i) & 0xff) <= 0x39) {
                s2 = i;
                break;
            }
        }
        for (int i = s1; i >= 0; i--) {
            if (((byte) currentPlanPrice.charAt(i) & 0xff) >= 0x30 &&
                    ((byte) currentPlanPrice.charAt(i) & 0xff) <= 0x39) {
                s1 = i;
                break;
            }
        }
        String prefix = s2 > 0 ? currentPlanPrice.substring(0, s2) : "";
        String suffix = currentPlanPrice.length() > s1 + 1 ?
                currentPlanPrice.substring(s1 + 1) : "";
        currentPlanPrice = currentPlanPrice.substring(s2, s1 + 1);
        NumberFormat format = NumberFormat.getInstance();
        try {
            float price = format.parse(currentPlanPrice).floatValue();
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            currentPlanPrice = decimalFormat.format(price / discountPercentage);
            currentPlanPrice = prefix + currentPlanPrice + suffix;
            return currentPlanPrice;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * selectedPlan is set before launching so a later success is reported as "month". It does not
     * check isBillingAvailable or whether prices have loaded.
     */
    public void purchaseMonthly(Activity activity) {
        selectedPlan = 1;
        billingManager.purchaseProduct(activity, monthProductId, 0);
        AnalyticsAgent2.logSingleParamEvent("sub_cik_try", "plan", "month");
        Map<String, String> result = new HashMap<>(4);
        result.put("plan", "month");
        if (sources != null && sources.length > 0) {
            for (String source : sources) {
                result.put("来源", source);
                AnalyticsAgent2.logEventInternal("vip_purchase_clk", result);
            }
        } else {
            result.put("来源", sourceFrom);
            AnalyticsAgent2.logEventInternal("vip_purchase_clk", result);
        }
        HashMap<String, String> spmParams = new HashMap<>(8);
        SpmCache spmCache = SpmCache.INSTANCE;

        String source_click_position = spmCache.get("source_click_position");
        if (!TextUtils.isEmpty(source_click_position)) {
            spmParams.put("source_click_position", source_click_position);
        }

        String source_feature_content = spmCache.get("source_feature_content");
        if (!TextUtils.isEmpty(source_feature_content)) {
            spmParams.put("source_feature_content", source_feature_content);
        }

        String prf_func = spmCache.get("prf_func");
        if (!TextUtils.isEmpty(prf_func)) {
            spmParams.put("prf_func", prf_func);
        }

        String mids_material = spmCache.get("mids_material");
        if (!TextUtils.isEmpty(mids_material)) {
            spmParams.put("mids_material", mids_material);
        }

        String mids_material_tag = spmCache.get("mids_material_tag");
        if (!TextUtils.isEmpty(mids_material_tag)) {
            spmParams.put("mids_material_tag", mids_material_tag);
        }

        // Records the SKU actually sent to billing; the success event reads it again from
        // monthProductId.
        spmParams.put("SKU_ID", monthProductId);

        spmParams.putAll(SPMManager.Companion.getInstance().buildSpmParams());
        spmParams.put("sub_tag", subTag);

        AnalyticsAgent2.logEvent("subscription_clk_try", spmParams);

    }

    /**
     * Logs the raw price string, then divides the number by the given divisor and keeps the
     * surrounding text. Example: "¥1,200" divided by 12 gives "¥100.00" in an English locale. It
     * returns "" when no number can be parsed.
     */
    public String formatPriceDividedBy(String price, int day) {
        Map<String, String> pushConfig = new HashMap<>(4);
        pushConfig.put("country_code", LocationUtils.getCountryCodeSafe(AppContext.getContext()));
        pushConfig.put("sub_price", price);

        AnalyticsAgent2.logEventInternal("subscribe_price_str", pushConfig);
        String prefix = "";
        String suffix = "";
        int s1 = price.length() - 1;
        int s2 = 0;
        for (int i = 0; i < price.length(); i++) {
            if (((byte) price.charAt(i) & 0xff) >= 0x30 &&
                    ((byte) price.charAt(i) & 0xff) <= 0x39) {
                s2 = i;
                break;
            }
        }
        for (int i = s1; i >= 0; i--) {
            if (((byte) price.charAt(i) & 0xff) >= 0x30 &&
                    ((byte) price.charAt(i) & 0xff) <= 0x39) {
                s1 = i;
                break;
            }
        }
        prefix = s2 > 0 ? price.substring(0, s2) : "";
        suffix = price.length() > s1 + 1 ? price.substring(s1 + 1) : "";
        price = price.substring(s2, s1 + 1);
        NumberFormat format = NumberFormat.getInstance();
        try {
            float priceForTwelve = format.parse(price).floatValue();
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            price = decimalFormat.format(priceForTwelve / day);
            price = prefix + price + suffix;
            return price;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same flow as purchaseMonthly but for yearProductId; selectedPlan is set to 2 before
     * launching so the success event reports "year".
     */
    public void purchaseYearly(Activity activity) {
        selectedPlan = 2;
        billingManager.purchaseProduct(activity, yearProductId, 0);
        AnalyticsAgent2.logSingleParamEvent("sub_cik_try", "plan", "year");
        Map<String, String> result = new HashMap<>(4);
        result.put("plan", "year");

        if (sources != null && sources.length > 0) {
            for (String source : sources) {
                result.put("来源", source);
                AnalyticsAgent2.logEventInternal("vip_purchase_clk", result);
            }
        } else {
            result.put("来源", sourceFrom);
            AnalyticsAgent2.logEventInternal("vip_purchase_clk", result);
        }


        HashMap<String, String> spmParams = new HashMap<>(8);
        SpmCache spmCache = SpmCache.INSTANCE;

        String source_click_position = spmCache.get("source_click_position");
        if (!TextUtils.isEmpty(source_click_position)) {
            spmParams.put("source_click_position", source_click_position);
        }

        String source_feature_content = spmCache.get("source_feature_content");
        if (!TextUtils.isEmpty(source_feature_content)) {
            spmParams.put("source_feature_content", source_feature_content);
        }

        String prf_func = spmCache.get("prf_func");
        if (!TextUtils.isEmpty(prf_func)) {
            spmParams.put("prf_func", prf_func);
        }

        String mids_material = spmCache.get("mids_material");
        if (!TextUtils.isEmpty(mids_material)) {
            spmParams.put("mids_material", mids_material);
        }

        String mids_material_tag = spmCache.get("mids_material_tag");
        if (!TextUtils.isEmpty(mids_material_tag)) {
            spmParams.put("mids_material_tag", mids_material_tag);
        }


        spmParams.put("SKU_ID", yearProductId);


        spmParams.putAll(SPMManager.Companion.getInstance().buildSpmParams());
        spmParams.put("sub_tag", subTag);

        AnalyticsAgent2.logEvent("subscription_clk_try", spmParams);

    }

    /**
     * Defaults to 2, matching selectedPlan, so purchase() starts the yearly flow unless
     * setSelectedPlan is called.
     */
    private int planType = 2;

    public int getPlanType() {
        return planType;
    }

    public MutableLiveData<Boolean> getRestoreLiveData() {
        return restoreLiveData;
    }

    public MutableLiveData<Boolean> getSubscribedLiveData() {
        return subscribedLiveData;
    }

    public String getSubTag() {
        return subTag;
    }

    public String getAccessFeaturesText() {
        // Reads the current userType, so the resubscriber text appears only after the user type
        // has resolved.
        if (userType == SubUserType.USER_TYPE_RESUBSCRIBER) {
            return ResourceUtil.getString3(ResSTRING.t_explore_again);
        } else {
            return ResourceUtil.getString3(ResSTRING.sub_access_features);
        }
    }

    public MutableLiveData<Config> getConfigLiveData() {
        return configLiveData;
    }

    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    public SubUserType getUserType() {
        return userType;
    }
}
