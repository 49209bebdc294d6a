/*
 * Keeps subscription and promotion state in one lazily created preferences store, named by tag,
 * and exposes it through static getters and setters. Every accessor goes through getCache, which
 * builds the single SubscribeManager instance on first use with whatever Context it receives. Most
 * accessors pass AppContext.getContext(), and a few take a caller's Context. isSubscribed combines
 * a stored expiry time with override flags, and getSubscribeState, isOldSubscribeUser,
 * setSubExpiryTime and isSubscriptionAvailable build on it. Most methods bracket their work with
 * ANRTrace.enter and exit under a matching id, calling exit on every return path.
 */
package app.settings;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.elrovio.util.AppTools;
import com.elrovio.util.FragmentUtils;
import com.elrovio.util.TimeFormatUtils;
import com.elrovio.util.common.SharedPrefStore;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.util.PreReleaseConfig;
import com.res.ANRTrace;
import app.core.context.AppContext;

import javax.annotation.Nullable;

/**
 * The static methods read and write only through the instance that getCache holds, using the typed
 * get/put methods inherited from SharedPrefStore.
 */
public class SubscribeManager extends SharedPrefStore {
	
	/**
	 * Assigned only inside getCache under the class lock and never cleared here, so the Context
	 * passed on that first call is the one the store is built with.
	 */
	private static SubscribeManager instance;

	/**
	 * Serves both as the store name passed to the constructor in getCache and as the trace tag in
	 * setBoolean.
	 */
	private static final String tag = "SUBSCRIBE";
	private static final String emptyString = "";

	
	private static final String subscribeProductIdKey = "KEY_SUBSCRIBE_PRODUCT_ID";

	/**
	 * Written through saveString and read through readString, so a null context skips the write
	 * and reads back the empty string.
	 */
	private static final String subscribePurchaseTokenKey = "KEY_SUBSCRIBE_PURCHASE_TOKEN";
	
	/**
	 * 限时抢购开始时间
	 */
	private static final String subLimitedTimeOfferStartTimeKey = "KEY_SUB_LIMITED_TIME_OFFER_START_TIME";

	/**
	 * Written by setSubSwitch and read by isSubscribeEnabled; turning it on can also stamp the
	 * limited-time offer start.
	 */
	private static final String subSwitchKey = "KEY_SUB_SWITCH";

	/**
	 * 订阅过期时间
	 */
	private static final String subExpiryTimeKey = "KEY_SUB_EXPIRY_TIME";
	
	/**
	 * 订阅支付状态，默认为 0
	 */
	private static final String subPaymentStateKey = "KEY_SUB_PAYMENT_STATE";
	
	private static final String subFestDiscountSwitchKey = "KEY_SUB_FEST_DISCOUNT_SWITCH";	
	
		
	/**
	 * 圆形订阅角标
	 */
	public static final String cornerMarkerCircleIcUrlKey = "KEY_SUB_CORNER_MARKER_CIRCLE_IC_URL";
	
	/**
	 * 方形订阅角标
	 */
	public static final String cornerMarkerSquareIcUrlKey = "KEY_SUB_CORNER_MARKER_SQUARE_IC_URL";
	
	/**
	 * 设置是否是老用户
	 */
	private static final String setSubscribeUserKey = "KEY_SET_SUBSCRIBE_USER";	
		
	/**
	 * Holds the result that isOldSubscribeUser computes once; setSubscribeUserKey records whether
	 * that computation still has to run.
	 */
	private static final String oldSubscribeUserKey = "KEY_OLD_SUBSCRIBE_USER";	
	
	/**
	 * 首页开通会员提示
	 */
	private static final String showHomeSubsEnterKey = "KEY_SHOW_HOME_SUBS_ENTER";	
	
	/**
	 * 预发布的订阅配置
	 */
	private static final String preReleaseSubsConfigKey = "PRE_RELEASE_KEY_SUBS_CONFIG";
	
	/**
	 * 订阅的渠道和时间点
	 */
	private static final String subsChannelTimeInfoKey = "KEY_SUBS_CHANNEL_TIME_INFO";
	
	/**
	 * 是否是历史订阅用户
	 */
	private static final String userHisSubsStateKey = "KEY_USER_HIS_SUBS_STATE";
	
	/**
     * 用户是否已付费
     */
    private static final String userHasPayStateKey = "KEY_USER_HAS_PAY_STATE";
    
    /**
     * 年订阅试用期天数
     */
    private static final String yearlyFreeTrialPeriodKey = "KEY_YEARLY_FREE_TRIAL_PERIOD";
    
    /**
     * 新用户优惠时长
     */
	private static final String newUserDiscountTimeKey = "KEY_NEW_USER_DISCOUNT_TIME";
	
	/**
	 * 订阅宽限期弹窗时间
	 */
	private static final String subGracePeriodDialogKey = "KEY_SUB_GRACE_PERIOD_DIALOG";
	
	/**
	 * 首页订阅入口红点
	 */
	private static final String homeSubRedStateKey = "KEY_HOME_SUB_RED_STATE";
	
	public static int getHomeSubRedState() {
		ANRTrace.enter(5220);
		int state = getCache(AppContext.getContext()).getInt2(homeSubRedStateKey,0);
		ANRTrace.exit(5220);
		return state;
	}
	
	public static void setHomeSubRedState(int state) {
		ANRTrace.enter(5221);
		getCache(AppContext.getContext()).putInt2(homeSubRedStateKey,state);
		ANRTrace.exit(5221);
	}
	
	public static long getGracePeriodDialogTime() {
		ANRTrace.enter(5218);
		long time = getCache(AppContext.getContext()).getLong2(subGracePeriodDialogKey,0L);
		ANRTrace.exit(5218);
		return time;
	}
	
	public static void setGracePeriodDialogTime(long time) {
		ANRTrace.enter(5219);
		getCache(AppContext.getContext()).putLong2(subGracePeriodDialogKey,time);
		ANRTrace.exit(5219);
	}
	
	public static long getNewUserDiscountTime() {
		ANRTrace.enter(5217);
		// When nothing is stored this returns 10*60*1000 = 600000; any stored value, including 0,
		// replaces that default.
		long time = getCache(AppContext.getContext()).getLong2(newUserDiscountTimeKey,10*60*1000);
		ANRTrace.exit(5217);
		return time;
	}
	
	public static void setNewUserDiscountTime(long time) {
		ANRTrace.enter(5216);
		getCache(AppContext.getContext()).putLong2(newUserDiscountTimeKey,time);
		ANRTrace.exit(5216);
	}

	public static int getYearlyFreeTrialPeriod() {
		ANRTrace.enter(5215);
		// Returns 7 until setYearlyFreeTrialPeriod stores another value.
		int period = getCache(AppContext.getContext()).getInt2(yearlyFreeTrialPeriodKey,7);
		ANRTrace.exit(5215);
		return period;
	}

	public static void setYearlyFreeTrialPeriod(int period) {
		ANRTrace.enter(5214);
		getCache(AppContext.getContext()).putInt2(yearlyFreeTrialPeriodKey,period);
		ANRTrace.exit(5214);
	}

	/**
	 * Returns 1 for a current subscriber, 2 for a stored history subscriber who is not current,
	 * and 0 otherwise. The current check runs first, so a user flagged both ways gets 1.
	 */
	public static int getSubscribeState() {
		ANRTrace.enter(5213);
		if (SubscribeManager.isSubscribed()) {
			ANRTrace.exit(5213);
			return 1;
		} else if (SubscribeManager.isHistorySubscriber()) {
			ANRTrace.exit(5213);
			return 2;
		}
		ANRTrace.exit(5213);
		return 0;
	}

	public static boolean isUserPaid() {
		ANRTrace.enter(5212);
		boolean state = getCache(AppContext.getContext()).getBoolean2(userHasPayStateKey,false);
		ANRTrace.exit(5212);
		return state;
	}
	
	public static void setUserHasPayState(boolean state) {
		ANRTrace.enter(5211);
		getCache(AppContext.getContext()).putBoolean2(userHasPayStateKey,state);
		ANRTrace.exit(5211);
	}
	
	public static boolean isHistorySubscriber() {
		ANRTrace.enter(5210);
		boolean isHistorySubs = getCache(AppContext.getContext()).getBoolean2(userHisSubsStateKey,false);
		ANRTrace.exit(5210);
		return isHistorySubs;
	}

	public static void setUserHisSubsState(boolean state) {
		ANRTrace.enter(5209);
		getCache(AppContext.getContext()).putBoolean2(userHisSubsStateKey, state);
		ANRTrace.exit(5209);
	}
	
	/**
	 * Parses the value written by recordChannel, "timestamp|channel", into Pair(channel,
	 * timestamp); returns null when nothing is stored or the value cannot be parsed.
	 */
	@Nullable
	public static Pair<String,Long> getChannelTimeInfo() {
		ANRTrace.enter(5208);
		String content = getCache(AppContext.getContext()).getString2(subsChannelTimeInfoKey, emptyString);
		Pair pair;
		if (!TextUtils.isEmpty(content)) {
			try {
				// The split is on the first "|", so "123|a|b" yields channel "a|b" with timestamp
				// 123. Without a "|", indexOf gives -1 and substring throws; a non-numeric prefix
				// makes parseLong throw. Either way the catch returns null.
				String stamp = content.substring(0, content.indexOf("|"));
				pair = new Pair(content.substring(content.indexOf("|") +1),Long.parseLong(stamp));
			} catch (Exception e) {
				Debug.logException(e);
				ANRTrace.exit(5208);
				return null;
			}
			ANRTrace.exit(5208);
			return pair;
		}
		ANRTrace.exit(5208);
		return null;
	}
	
	/**
	 * Stores the channel with its timestamp unless the channel is empty or equals the one already
	 * stored.
	 */
	public static void recordChannel(String channel, long timeStamp) {
		ANRTrace.enter(5207);
		if (TextUtils.isEmpty(channel)) {
			ANRTrace.exit(5207);
			return;
		}
		Pair pair = getChannelTimeInfo();
		// When the channel matches, the first recorded timestamp is kept. A different channel, or
		// a stored value that fails to parse, is overwritten.
		if (pair != null && ((String) pair.first).equals(channel)) {
			Debug.log(FragmentUtils.TAG, "渠道重复，不进行覆盖：" +channel);
			ANRTrace.exit(5207);
			return;
		}
		Debug.log(FragmentUtils.TAG, "记录渠道：" +channel);
		String channelTimeInfo = timeStamp + "|" +channel;
		getCache(AppContext.getContext()).putString2(subsChannelTimeInfoKey, channelTimeInfo);
		ANRTrace.exit(5207);
	}

	public static String getPreReleaseSubsConfig() {
		ANRTrace.enter(5206);
		String content = getCache(AppContext.getContext()).getString2(preReleaseSubsConfigKey, emptyString);
		ANRTrace.exit(5206);
		return content;
	}

	public static void setPreReleaseSubsConfig(String contet) {
		ANRTrace.enter(5205);
		getCache(AppContext.getContext()).putString2(preReleaseSubsConfigKey, contet);
		ANRTrace.exit(5205);
	}

	public static boolean isShowHomeSubsEnter() {
		ANRTrace.enter(5203);
		boolean isShow = getCache(AppContext.getContext()).getBoolean2(showHomeSubsEnterKey, false);
		ANRTrace.exit(5203);
		return isShow;
	}
	
	public static void setShowHomeSubsEnter(boolean isShow) {
		ANRTrace.enter(5204);
		getCache(AppContext.getContext()).putBoolean2(showHomeSubsEnterKey, isShow);
		ANRTrace.exit(5204);
	}
	
	public static void setRemoldSub(Context context, int remoldSub) {
		ANRTrace.enter(5202);
		getCache(context).putInt2("remold_sub", remoldSub);
		ANRTrace.exit(5202);
	}
	
	public static int getRemoldSub(Context context) {
		ANRTrace.enter(5201);
		// Returns -1 when setRemoldSub has never stored a value.
		int value = getCache(context).getInt2("remold_sub", -1);
		ANRTrace.exit(5201);
		return value;
	}

	/**
	 * 清除老用户标识
	 */
	public static void clearOldSubscribeUser(Context context) {
		ANRTrace.enter(5200);
		getCache(context).putBoolean2(oldSubscribeUserKey, false);
		ANRTrace.exit(5200);
	}


	/**
	 * 是否老用户：已订阅，并且安装版本号不大于 70160
	 */
	public static boolean isOldSubscribeUser() {
		ANRTrace.enter(5199);
		Context context = AppContext.getContext();
		if (context == null) {
			ANRTrace.exit(5199);
			return false;
		}

		boolean isSubsUser = isSubscribed();
		// setSubscribeUserKey defaults to true, so this block runs only until it first stores
		// false; later calls reuse the stored result instead. Example: a first call while
		// subscribed with install version code 70100 stores true, but a first call while not
		// subscribed stores false, and later calls do not recompute it.
		if (getCache(context).getBoolean2(setSubscribeUserKey, true)) {
			boolean isOldUser = isSubsUser && AppSettings.getInstallVersionCode(context) <= 70160;
			getCache(context).putBoolean2(setSubscribeUserKey, false);
			getCache(context).putBoolean2(oldSubscribeUserKey, isOldUser);
		}
		boolean isOldUser = getCache(context).getBoolean2(oldSubscribeUserKey, false);
		// A stored true is reported as false while the user is not subscribed. The stored value is
		// left unchanged, so the method returns true again once isSubscribed holds, unless
		// clearOldSubscribeUser has reset it.
		if (!isSubsUser && isOldUser) {
			isOldUser = false;
		}
		ANRTrace.exit(5199);
		return isOldUser;
	}

	public static String getCornerMarkerCircleIcUrl() {
		ANRTrace.enter(5196);
		String result = getCache(AppContext.getContext()).getString2(cornerMarkerCircleIcUrlKey, "");
		ANRTrace.exit(5196);
		return result;
	}
	
	public static void setCornerMarkerCircleIcUrl(String url) {
		ANRTrace.enter(5195);
		getCache(AppContext.getContext()).putString2(cornerMarkerCircleIcUrlKey, url);
		ANRTrace.exit(5195);
	}
	
	public static String getCornerMarkerSquareIcUrl() {
		ANRTrace.enter(5198);
		String result = getCache(AppContext.getContext()).getString2(cornerMarkerSquareIcUrlKey, "");
		ANRTrace.exit(5198);
		return result;
	}
	
	public static void setCornerMarkerSquareIcUrl(String url)	{
		ANRTrace.enter(5197);
		getCache(AppContext.getContext()).putString2(cornerMarkerSquareIcUrlKey,url);
		ANRTrace.exit(5197);
	}
	
	public static boolean isFestDiscountActive() {
		ANRTrace.enter(5194);
		boolean active = false;
		// The stored switch counts only when isSubFeatureEnabled is true, and false is returned
		// otherwise.
		if(isSubFeatureEnabled()) {
			active = getCache(AppContext.getContext()).getBoolean2(subFestDiscountSwitchKey, false);
		}
		ANRTrace.exit(5194);
		return active;
	}
	
	public static void setFestDiscountSwitch(boolean isOpen)	{
		ANRTrace.enter(5193);
		getCache(AppContext.getContext()).putBoolean2(subFestDiscountSwitchKey,isOpen);
		ANRTrace.exit(5193);
	}
	
	public static long getSubExpiryTime() {
		ANRTrace.enter(5188);
		// -1 means no expiry was ever stored; isSubscriptionLoaded relies on that, and
		// isSubscribed treats it as expired.
		long result = getCache(AppContext.getContext()).getLong2(subExpiryTimeKey,-1);
		ANRTrace.exit(5188);
		return result;
	}
	
	public static void setSubExpiryTime(Context context, long time)	{
		ANRTrace.enter(5189);
		// saveLong skips the write when context is null, but the check below still runs against
		// whatever expiry is already stored.
		saveLong(context, subExpiryTimeKey, time);
		Debug.log(FragmentUtils.TAG, "setSubExpiryTime: " +TimeFormatUtils.formatDateTimeChinese(time));

		// The switch is only ever turned on here. An expired subscription clears the old-user flag
		// and leaves subSwitchKey as it was.
		if (isSubscribed()) {
			setSubSwitch(context, true);
		} else {
			clearOldSubscribeUser(context);
		}
		ANRTrace.exit(5189);
	}
	
	public static int getSubPaymentState() {
		ANRTrace.enter(5190);
		int result = getCache(AppContext.getContext()).getInt2(subPaymentStateKey,0);
		ANRTrace.exit(5190);
		return result;
	}
	
	public static void setSubPaymentState(int state) {
		ANRTrace.enter(5191);
		getCache(AppContext.getContext()).putInt2(subPaymentStateKey,state);
		ANRTrace.exit(5191);
	}

    public static boolean isSubscriptionAvailable(Context context) {
		ANRTrace.enter(5192);
		// The context argument is not read. Because isSubAvailable returns true,
		// isSubFeatureEnabled is true and the result is always true.
		boolean result = isSubFeatureEnabled()	|| isSubscribed();
		ANRTrace.exit(5192);
		return result;
    }
	
	public static void setSubscribeProductId(String productId) {
		ANRTrace.enter(5173);
		// An empty or null ID is ignored, so the previously stored product ID stays.
		if (TextUtils.isEmpty(productId)) {
			ANRTrace.exit(5173);
			return;
		}
		getCache(AppContext.getContext()).putString2(subscribeProductIdKey, productId);
		ANRTrace.exit(5173);
	}
	
	public static String getSubscribeProductId() {
		ANRTrace.enter(5174);
		String result = getCache(AppContext.getContext()).getString2(subscribeProductIdKey,emptyString);
		ANRTrace.exit(5174);
		return result;
	}
	
	/**
	 * 设置订阅购买凭证
	 */
	public static void setPurchaseToken(String token) {
		ANRTrace.enter(5175);
		// An empty or null token leaves the previously stored token in place.
		if (TextUtils.isEmpty(token)) {
			ANRTrace.exit(5175);
			return;
		}
		saveString(AppContext.getContext(), subscribePurchaseTokenKey, token);
		ANRTrace.exit(5175);
	}
	
	public static String getPurchaseToken() {
		ANRTrace.enter(5176);
		String result = readString(AppContext.getContext(), subscribePurchaseTokenKey);
		ANRTrace.exit(5176);
		return result;
	}
	
	public static void setLimitedTimeOfferStartTime(Context context, long startTime) {
		ANRTrace.enter(5177);
		if (context == null) {
			ANRTrace.exit(5177);
			return;
		}
		getCache(context).putLong2(subLimitedTimeOfferStartTimeKey,startTime);
		ANRTrace.exit(5177);
	}

	public static long getLimitedTimeOfferStartTime(Context context) {
		ANRTrace.enter(5178);
		// 0 means no start time was recorded; a null context also yields 0. setSubSwitch uses this
		// to stamp the start only once.
		long result =  0;
		if (context != null) {
			result = getCache(context).getLong2(subLimitedTimeOfferStartTimeKey, 0);
		}
		ANRTrace.exit(5178);
		return result;
	}

	/**
	 * The subscription switch that setSubSwitch stores; off until it is set.
	 */
	public static boolean isSubscribeEnabled() {
		return getCache(AppContext.getContext()).getBoolean2(subSwitchKey, false);
	}

	public static void setSubSwitch(Context context, boolean isOpen) {
		ANRTrace.enter(5179);
		if (context == null) {
			ANRTrace.exit(5179);
			return;
		}
		getCache(context).putBoolean2(subSwitchKey, isOpen);

		// The start time is written only when the switch turns on, the device check passes and no
		// start was stored, so later calls keep the first timestamp.
		if (isOpen && isDeviceSupported(context)
				&& getLimitedTimeOfferStartTime(context) == 0) {
			setLimitedTimeOfferStartTime(context,System.currentTimeMillis());
		}
		ANRTrace.exit(5179);
	}	

	private static boolean isDeviceSupported(Context context) {
		ANRTrace.enter(5180);
		int lastVersionCode = AppSettings.getInstallVersionCode(context);
		// True when the stored install version code is 0 or equals the running version code; any
		// other install version code gives false.
		boolean isSupported = lastVersionCode == 0 || lastVersionCode == AppSettings.getVersionCode(context);
		ANRTrace.exit(5180);
		return isSupported;
	}
	
	/**
	 * 是否打开订阅功能
	 */
	public static boolean isSubFeatureEnabled() {
        ANRTrace.enter(5181);
        boolean isSubAvailable = isSubAvailable(AppContext.getContext());
        ANRTrace.exit(5181);
        return isSubAvailable;
	}
	
	public static boolean isSubAvailable(Context context) {
		ANRTrace.enter(5182);
		ANRTrace.exit(5182);
		// Returns true without reading the context, so every caller of isSubFeatureEnabled takes
		// its enabled branch.
		return true;
		
	}
	
	public static boolean isFakeSubValid() {
		ANRTrace.enter(5183);
		// Read by isSubscribed only when AppTools reports the test or feature switch disabled and
		// the proxy flag is set; in that case this value alone decides the result.
		boolean result = getCache(AppContext.getContext()).getBoolean2("is_fake_subvalid", false);
		ANRTrace.exit(5183);
		return result;
	}
	
	public static void setFakeSubValid(boolean isValid) {
		ANRTrace.enter(5184);
		getCache(AppContext.getContext()).putBoolean2("is_fake_subvalid", isValid);
		ANRTrace.exit(5184);
	}
	
	public static void setProxySubValid(boolean isValid) {
		ANRTrace.enter(5186);
		getCache(AppContext.getContext()).putBoolean2("is_proxy_subvalid", isValid);
		ANRTrace.exit(5186);
	}
	
	/**
	 * Acts as the gate in isSubscribed that routes the decision to isFakeSubValid.
	 */
	public static boolean isProxySubValid() {
		ANRTrace.enter(5185);
		boolean result = getCache(AppContext.getContext()).getBoolean2("is_proxy_subvalid", false);
		ANRTrace.exit(5185);
		return result;
	}
	
	/** Whether the subscription state has been fetched at least once (an expiry time was stored). */
	public static boolean isSubscriptionLoaded() {
		return getSubExpiryTime() != -1;
	}

	public static boolean isSubscribed() {
		ANRTrace.enter(5187);
		
		// When either AppTools check is true and the proxy flag is set, the stored fake flag is
		// returned and the expiry is ignored.
		boolean isSetToValid = AppTools.isTestFeatureDisabled() || AppTools.isFeatureDisabled();
		if (isSetToValid && isProxySubValid()) {
			boolean fakeSubIsValid = isFakeSubValid();
			ANRTrace.exit(5187);
			return fakeSubIsValid;
		}

		long expiryDate = SubscribeManager.getSubExpiryTime();
		boolean isValid;

		// An expiry of 0 counts as valid, and so does any expiry at or after the current time. An
		// unset expiry of -1 is before the current time and counts as invalid, unless
		// PreReleaseConfig reports a verified, valid config, which makes any expiry valid.
		if(expiryDate == 0 || System.currentTimeMillis() <= expiryDate || PreReleaseConfig.isVerifiedAndValid()){
			isValid = true;
		} else {
			isValid = false;
		}
		ANRTrace.exit(5187);
		return isValid;
	}
	
	/**
	 * Used by getCache to build the shared store with the name given in tag.
	 */
	public SubscribeManager(Context context, String name) {
		super(context, name);
	}

	private static SharedPrefStore getCache(Context context) {
		// The lock makes the null check and the creation atomic, so concurrent first calls cannot
		// build two stores.
		synchronized(SubscribeManager.class) {
			ANRTrace.enter(5163);
			if(instance == null) {
				instance = new SubscribeManager(context, tag);
			}
			SubscribeManager susbscribeManager = instance;
			ANRTrace.exit(5163);
			return susbscribeManager;
		}
	}
	
	public static boolean readBoolean(Context context, String key) {
		ANRTrace.enter(5164);
		// A null context returns false without creating the store.
		if (context == null) {
			ANRTrace.exit(5164);
			return false;
		}
		boolean booleanValue = getCache(context).getBoolean2(key, false);
		ANRTrace.exit(5164);
		return booleanValue;
	}
	
	public static void setBoolean(Context context, String key, boolean b) {
		ANRTrace.enter(5165);
		// The trace runs before the null check, so a key is logged even when nothing is saved.
		Debug.trace(tag, "" + key + ":" + b);
		if (context == null) {
			ANRTrace.exit(5165);
			return;
		}
		getCache(context).putBoolean2(key, b);
		ANRTrace.exit(5165);
	}

	public static String readString(Context context, String key) {
		ANRTrace.enter(5166);
		// A null context returns the empty string; otherwise a missing key also yields the empty
		// string.
		if (context == null) {
			ANRTrace.exit(5166);
			return emptyString;
		}
		String string = getCache(context).getString2(key, emptyString);
		ANRTrace.exit(5166);
		return string;
	}
	
	public static String readStringOrDefault(Context context, String key, String defaultValue) {
		ANRTrace.enter(5167);
		// Unlike readString, both the null-context path and a missing key return the caller's
		// default.
		if (context == null) {
			ANRTrace.exit(5167);
			return defaultValue;
		}
		String string = getCache(context).getString2(key, defaultValue);
		ANRTrace.exit(5167);
		return string;
	}
	
	public static void saveString(Context context, String key, String string) {
		ANRTrace.enter(5168);
		if (context == null) {
			ANRTrace.exit(5168);
			return;
		}
		getCache(context).putString2(key, string);
		ANRTrace.exit(5168);
	}	
	
	public static int readInt(Context context, String key) {
		ANRTrace.enter(5169);
		// A null context and a missing key both return 0, so callers cannot tell them apart from a
		// stored 0.
		if (context == null) {
			ANRTrace.exit(5169);
			return 0;
		}
		int readInt = getCache(context).getInt2(key, 0);
		ANRTrace.exit(5169);
		return readInt;
	}
	
	public static void saveInt(Context context, String key, int integer) {
		ANRTrace.enter(5170);
		if (context == null) {
			ANRTrace.exit(5170);
			return;
		}
		getCache(context).putInt2(key, integer);
		ANRTrace.exit(5170);
	}
	
	public static long readLong(Context context, String key) {
		ANRTrace.enter(5171);
		// A null context and a missing key both read as 0; setSubExpiryTime instead reads its key
		// through getSubExpiryTime, whose default is -1.
		if (context == null) {
			ANRTrace.exit(5171);
			return 0;
		}
		long readLong = getCache(context).getLong2(key, 0);
		ANRTrace.exit(5171);
		return readLong;
	}
	
	public static void saveLong(Context context, String key, long longValue) {
		ANRTrace.enter(5172);
		// With a null context nothing is written and no error is raised, so the previous value
		// stays.
		if (context == null) {
			ANRTrace.exit(5172);
			return;
		}
		getCache(context).putLong2(key, longValue);
		ANRTrace.exit(5172);
	}
}
