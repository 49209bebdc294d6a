/*
 * Decides whether a push check is due and which configured push message to show, keeping its state
 * under two keys in one SharedPrefStore table. isPushDue compares the stored check time against a
 * 60-minute interval. pickValidPush walks the configured list and returns the first message that
 * passes every filter, and hasShownPush is the first of those filters. onPushShown must be called
 * after display: it stamps the check time and appends the message id to the shown record. Version
 * helpers, a cached package version code and an update filter share this class.
 */
package com.elrovio.push.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.elrovio.push.bean.PushConfig;
import com.elrovio.push.bean.PushMessage;
import com.elrovio.push.bean.OperationSwitch;
import com.elrovio.push.bean.UpdateBean;
import com.elrovio.util.AppTools;
import com.elrovio.util.common.SharedPrefStore;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import app.core.context.AppContext;
import app.settings.AppSettings;
import app.settings.SubscribeManager;

import java.util.List;

public class PushUtil {
	
	private static final String TAG = "PushUtil";
	
	/** 检测推送的时间间隔, 以 minute 为单位 */
	private static final int CHECK_INTERVAL_MINUTES = 60; // minutes
	
	private static final String PREFS_TABLE_NAME = "SP_PUSH_TABLE_NAME";
	
	/** 检测的时间记录 */
	private static final String KEY_CHECK_TIME = "PUSH_CHECK_TIME";
	/** 本地已显示的 id 记录 */
	private static final String KEY_DATA_SHOWED = "PUSH_DATA_SHOWED";

	/** 距上次检测是否已超过检测间隔 */
	public static boolean isPushDue(final Context context){
		ANRTrace.e(14148);
		AppTools.isTestFeatureDisabled();
		// A missing time reads as 0, so the first call gives a very large minute count and is due.
		// Integer division truncates, so a gap of 59 min 59 s gives 59 and is not due, while 60
		// min is due.
		long prevTime = SharedPrefStore.readLongOr(context, PREFS_TABLE_NAME,
				KEY_CHECK_TIME, 0);
		int mins = (int) ((System.currentTimeMillis() - prevTime ) / 1000 / 60 );

		Debug.e(TAG, "needPush:mins=" + mins + " time_distance=" + CHECK_INTERVAL_MINUTES);
		boolean due = mins >= CHECK_INTERVAL_MINUTES;
		ANRTrace.a(14148);
		return due;
	}
	
	/**
	 * 是否符合推送的展示规则，系统版本，渠道，机型，渠道号，再叠加上面是否请求及本地是否已经展示过的规则
	 * 如果为 null, 则直接返回 null
	 */
	public static PushMessage pickValidPush(Context context, PushConfig pushData){
		ANRTrace.e(14141);
		if(pushData == null){
			ANRTrace.a(14141);
			return null;
		}
		List<PushMessage> dataList = pushData.pushList;
		String brand = android.os.Build.BRAND;
		// A null brand becomes "", and any string contains "". With a non-empty brands list, rule
		// 1 then always passes and rule 2 always skips.
		String brandLower = (brand == null) ? "" : brand.toLowerCase();
		boolean isVIP = SubscribeManager.isSubscribed();
		if(dataList != null){
			for (int i = 0; i < dataList.size(); i++) {
				//只推送一条
				final PushMessage temp = dataList.get(i);
				//判断提醒次数
				if(hasShownPush(context, temp)){
					continue;
				}
				
				if(!AppTools.isVersionInRange(temp.versionRangeType, String.valueOf(AppUtils.getVersionCode()), temp.maxVersion, temp.minVersion)){
					continue;
				}
				// check sys version
				if(!AppTools.isAndroidVersionAllowed(temp.osVersionType, temp.osMinVersion, temp.osMaxVersion)){
					Debug.e(TAG, "system version illegal! osType" + temp.id);
					continue;
				}
				// check device
				if (!AppTools.isAllowedByModel(context, temp.modelRule, temp.modelList)) {
					Debug.e(TAG, "device illegal! deviceType=" + temp.id);
					continue;
				}
				// check channel
				if (!AppTools.isAllowedByDeviceId(context, temp.channelRule, temp.channelList)){
					Debug.e(TAG, "channel illegal! deviceType:" + temp.id);
					continue;
				}
				//版本号判断
				if(!AppTools.isVersionCodeMatch(temp.versionCodes)){
					continue;
				}
				// check brand
				if (!TextUtils.isEmpty(temp.brands) && temp.brandRule == 1 && !temp.brands.toLowerCase().contains(brandLower)) {
					continue;
				}
				if (!TextUtils.isEmpty(temp.brands) && temp.brandRule == 2 && temp.brands.toLowerCase().contains(brandLower)) {
					continue;
				}
				//推送用户条件判断,2仅订阅用户能展示,3仅未订阅且 canSubscribe 的用户能展示
				if(temp.userType == 2 && !isVIP) {
					continue;
				}
				if(temp.userType == 3 && (isVIP || !SubscribeManager.isSubFeatureEnabled())) {
					continue;
				}
				// The first message in list order that passes every check wins. This method does
				// not record it as shown, so the caller must call onPushShown.
				ANRTrace.a(14141);
				return temp; // pick just one.
			}
		}
		ANRTrace.a(14141);
		return null;
	}
	
	public static void updateCheckTime(Context context){
		ANRTrace.e(14147);
		SharedPrefStore.commitLong(context, PREFS_TABLE_NAME,
				KEY_CHECK_TIME, System.currentTimeMillis());
		ANRTrace.a(14147);
	}
	
	public static void onPushShown(Context context, PushMessage data){
		ANRTrace.e(14146);
		// The check time is updated even when data is null or its id is not positive, because only
		// the record step checks those.
		updateCheckTime(context);
		recordShownPush(context, data);
		ANRTrace.a(14146);
	}
	
	private static void recordShownPush(Context context, PushMessage data){
		ANRTrace.e(14145);
		if(data == null){
			ANRTrace.a(14145);
			return ;
		}
		// Messages whose id is 0 or below are never recorded, so hasShownPush never filters them
		// out.
		if(data.id > 0){
			String oldRecord = SharedPrefStore.readStringOr(context, PREFS_TABLE_NAME,
					KEY_DATA_SHOWED, "");
			// Each id is wrapped in brackets so that a later lookup for id 1 searches for "[1]"
			// and does not match inside "[12]".
			oldRecord += "[" + data.id + "]";
			SharedPrefStore.commitString(context, PREFS_TABLE_NAME,
					KEY_DATA_SHOWED, oldRecord);
			Debug.e(TAG, "recordThisPush " + "[" + data.id + "]");
		}
		ANRTrace.a(14145);
	}
	
	/** 是否已经显示过该条提醒 */
	public static boolean hasShownPush(Context context, PushMessage data){
		ANRTrace.e(14142);
		if(data == null){
			ANRTrace.a(14142);
			return false;
		}
		// A null or empty record means nothing has been shown yet, so the method returns false.
		String oldRecord = SharedPrefStore.readStringOr(context, PREFS_TABLE_NAME,
				KEY_DATA_SHOWED, null);
		if(!TextUtils.isEmpty(oldRecord)){
			boolean shown = oldRecord.contains("[" + data.id + "]");
			ANRTrace.a(14142);
			return shown;
		}
		
		ANRTrace.a(14142);
		return false;
	}
	
	/** 校验版本号显示 pushMsg，只接受一个检测的版本号, 只支持 >= 和 < 的模式 */
	public static boolean satisfiesVersionRule(Context context, int versionRule, String version){
		ANRTrace.e(14140);
		// A rule of 0 or below means no constraint. Rule 1 requires versionCode >= version and
		// rule 2 requires versionCode < version. For example, with code 120 and version "100",
		// rule 1 gives true and rule 2 gives false. Any other rule, or an unparseable version,
		// gives false.
		if(versionRule <= 0){
			ANRTrace.a(14140);
			return true;
		}
		int versionCode = PushUtil.getVersionCode(context);
		try{
			int v = Integer.parseInt(version);
			if(versionRule == 1){ // 1表示大于等于
				ANRTrace.a(14140);
				return versionCode >= v;
			} else if(versionRule == 2){ // 2表示小于
				ANRTrace.a(14140);
				return versionCode < v;
			}
		} catch (NumberFormatException e) {
			Debug.printThrowable(e);
		}
		ANRTrace.a(14140);
		return false;
	}
	
	/**
	 * A value of 0 means not yet loaded. If the package lookup fails, it stays 0 and is tried
	 * again on the next call.
	 */
	private static int cachedVersionCode;
	public static int getVersionCode(Context context){
		ANRTrace.e(14139);
		if(cachedVersionCode == 0){
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = null;
			try {
				pi = pm.getPackageInfo(context.getPackageName(), 0);
			} catch (Exception e) {
				Debug.printThrowable(e);
			}
			if(pi != null){
				cachedVersionCode = pi.versionCode;
			}
		}
		int versionCode = cachedVersionCode;
		ANRTrace.a(14139);
		return versionCode;
	}

	/**
	 * Uses the same range check that pickValidPush applies to each message, and returns false for
	 * null.
	 */
	public static boolean matchesRange(OperationSwitch message){
		ANRTrace.e(14143);
		if(message != null){
			boolean matches = AppTools.isVersionInRange(message.versionRangeType, String.valueOf(AppUtils.getVersionCode()), message.maxVersion, message.minVersion);
			ANRTrace.a(14143);
			return matches;
		}

		ANRTrace.a(14143);
		return false;

	}


	/**
	 * Returns null unless the bean exists, the update switch is on, and its version is newer than
	 * the running one.
	 */
	public static UpdateBean filterUpdate(final UpdateBean updateBean){
		ANRTrace.e(14144);
		if(updateBean != null
				&& AppSettings.isUpdateSwitchOn(AppContext.getContext())
				&& updateBean.getVersion() > AppUtils.getVersionNumber()){
			ANRTrace.a(14144);
			return updateBean;
		}
		ANRTrace.a(14144);
		return null;
	}
}
