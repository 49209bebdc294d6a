/*
 * Runs the launch-screen ad for the page that observes it and turns each outcome into LiveData
 * signals that page acts on. handleIntent records how the page was opened, then starts the launch
 * flow, loads the splash ad, or does both. The splash ad is published through mixAdLiveData, and
 * its AdListener records the ad data, picks a video, SDK or native display signal, shows the skip
 * text and logs statistics. Skip, failure, timeout, stop and no-network exits all go through
 * goHomeAndFinish. For cold launches that path reaches tryFinish, whose finishedLiveData guard
 * lets it navigate once. isAdShown, isAdClicked, adData and statisticsParams are shared across
 * these paths, and static package helpers at the end expose them.
 */
package com.elrovio.beautyplus.start;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.elrovio.advertisiting.tracking.AdTracker;
import com.elrovio.beautyplus.base.BaseVm;
import com.elrovio.beautyplus.base.task.LoadTask;
import com.elrovio.beautyplus.base.task.TaskRunner;
import com.elrovio.beautyplus.start.launch.LaunchAdFlow;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.AppsFlyerController;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.elrovio.widget.PrivacyUtil;
import com.renvozo.hwbusinesskit.core.HWBusinessSDK;
import com.renvozo.hwbusinesskit.core.ad.MixAd;
import com.renvozo.hwbusinesskit.core.bean.AdData;
import com.renvozo.hwbusinesskit.core.listener.SimpleOnAdListener;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;
import app.settings.AppSettings;
import app.settings.SubscribeManager;
import app.core.context.AppContext;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * The methods marked with OnLifecycleEvent run only after this instance is registered as an
 * observer of the page's lifecycle; until then nothing in onResume, onStop or onDestroy runs.
 */
public class StartupAdvertViewModel extends BaseVm {
	/**
	 * Intent extra keys read in handleIntent; code that starts the page must put its flags under
	 * these exact keys.
	 */
	public static final String EXTRA_IS_INVOKE = "EXTRA_IS_INVOKE";
	public static final String EXTRA_IS_BACK = "extra_is_back";

	private MutableLiveData<MixAd> mixAdLiveData;
	private MutableLiveData<Boolean> finishLiveData;
	private MutableLiveData<String> webUrlLiveData;     //跳转至Web的地址
	private MutableLiveData<String> jumpUrlLiveData;     //跳转至指定app的地址
	private MutableLiveData<String> skipTextLiveData;  //跳过文字
	private MutableLiveData<Boolean> videoAdLiveData;   //视频广告的LiveData
	private MutableLiveData<Boolean> nativeAdLiveData;  //原生广告的LiveData
	private MutableLiveData<Boolean> sdkAdLiveData;    //sdk广告的LiveData
	private MutableLiveData<Boolean> mainJumpLiveData;   //跳转至下个页面的信号
	private MutableLiveData<Boolean> splashJumpLiveData;   //跳转到开屏页面的信号
	private MutableLiveData<String> schemeLiveData; //推送跳转的地址
	private MutableLiveData<NotificationBarPush> notificationPushLiveData; //推送的信息
	private MutableLiveData<Boolean> finishedLiveData;  //手动完成当前页面的信号
	private MutableLiveData<String> extraLiveData;//透传广告扩展信息

	private MutableLiveData<View> viewLiveData;
	private MutableLiveData<Boolean> dismissLiveData;
	private final MutableLiveData<Boolean> returnFromWebLiveData = new MutableLiveData<>(); //从Web页返回的信号


	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that
	 * builds the view model; both the splash timeout and the delayed click report run on it.
	 */
	private Handler handler = new Handler();
	private NotificationBarPush notificationPush;
	/**
	 * Set only when an ad is presented, so it stays null when no ad appears; logLoadingTime and
	 * onStop use that null to tell whether an ad arrived.
	 */
	private AdData adData;           //当前广告的数据
	private String adType;                  //广告类型(统计事件)
	private Runnable pendingRunnable = null;  //待执行的Runnable，在onResume时移除

	private int skipCountdown; //跳过倒计时

	private boolean isInvoke;   //是否通过唤醒启动
	private boolean isBack;     //是否从后台返回
	/**
	 * Once true, DelayedAdTask and onAdFailed stop ending the page, and onResume may navigate on
	 * return.
	 */
	private boolean isAdShown = false;   //是否已展示了广告
	/**
	 * Set only for jump-type clicks (action 1) and never cleared, so every later onResume
	 * navigates again.
	 */
	private boolean isAdClicked = false; //是否已点击了广告
	private long startTime = 0;

	/**
	 * One map is reused for every "ad_start_loading_time" event, so keys put by an earlier event,
	 * such as the ad id from onAdPresent, are still present when logLoadingTime reports.
	 */
	private HashMap<String, String> statisticsParams = new HashMap<>(4); //用来集合参数上报

	public StartupAdvertViewModel(@NonNull Application application) {
		super(application);
		mixAdLiveData = new MutableLiveData<>();
		finishLiveData = new MutableLiveData<>();
		jumpUrlLiveData = new MutableLiveData<>();
		webUrlLiveData = new MutableLiveData<>();
		skipTextLiveData = new MutableLiveData<>();
		videoAdLiveData = new MutableLiveData<>();
		nativeAdLiveData = new MutableLiveData<>();
		sdkAdLiveData = new MutableLiveData<>();
		mainJumpLiveData = new MutableLiveData<>();
		notificationPushLiveData = new MutableLiveData<>();
		splashJumpLiveData = new MutableLiveData<>();
		schemeLiveData = new MutableLiveData<>();
		finishedLiveData = new MutableLiveData<>();
		// Starting at false lets tryFinish and onResume unbox getValue() directly; setting it to
		// null through its getters would make those calls throw.
		finishedLiveData.setValue(false);
		dismissLiveData = new MutableLiveData<>();

		extraLiveData = new MutableLiveData<>();

	}

	/**
	 * 有推送信息时跳转推送，否则根据设置进入开屏页或下个页面
	 */
	private void navigateToNext() {
		// Priority order is pending push, then the splash setting, then the main page. It neither
		// checks nor sets finishedLiveData; only tryFinish adds that guard.
		ANRTrace.e(9648);
		if (notificationPush != null) {
			getNotificationPushLiveData().setValue(notificationPush);
		} else if (AppSettings.isSplashEnabled(AppContext.get())) {
			getSplashJumpLiveData().setValue(true);
		} else {
			getMainJumpLiveData().setValue(true);
		}
		ANRTrace.a(9648);
	}


	public void skipAd() {
		ANRTrace.e(9645);
		// The page exit is signalled before the skip is reported; isCold is true only for a launch
		// that is neither invoke nor back.
		goHomeAndFinish();
		reportAwakeSkip(!isBack&&!isInvoke);

		ANRTrace.a(9645);
	}


	/**
	 * 唤醒广告、冷启广告上报
	 */

	private void reportAwakeSkip(boolean isCold) {
		ANRTrace.e(9653);
		Map<String, String> params = new HashMap<>(4);
		String scrAdType;
		// With no ad presented, adType is empty and the event carries only the launch type;
		// "brand" and "template" share one label, "interstitial" has its own, and any other type
		// is reported as native.
		if (!TextUtils.isEmpty(adType)) {
			if ("brand".equals(adType) || "template".equals(adType)) {
				scrAdType = "品牌广告";
			} else if ("interstitial".equals(adType)) {
				scrAdType = "插屏广告";
			} else {
				scrAdType = "原生广告";
			}
			params.put("广告类型", scrAdType);
		}
		String type;
		if (isCold) {
			type = "冷启动";
		} else {
			type = "后台唤醒";
		}
		params.put("类型", type);

		AnalyticsAgent2.logEvent("ad_start_awake_skip", params);
		ANRTrace.a(9653);

	}

	/**
	 * 热启动（包括Invoke唤醒）时发出结束当前窗口的信号，否则进入下个页面
	 */
	private void goHomeAndFinish() {
		ANRTrace.e(9646);
		Log.d("zby log", "mayGoHomeAndFinish");
		// Warm launches (invoke or back) only emit finishLiveData and never navigate; cold
		// launches go on to tryFinish and the next page.
		if (isInvoke || isBack) {
			getFinishLiveData().setValue(true);
		} else {
			tryFinish();
		}
		ANRTrace.a(9646);
	}

	/**
	 * 尚未完成时标记完成并进入下个页面
	 */
	private void tryFinish() {
		ANRTrace.e(9647);
		// Makes repeated exits from skip, timeout, failure and stop navigate only once on a cold
		// launch.
		if (finishedLiveData.getValue()) {
			ANRTrace.a(9647);
			return;
		}
		finishedLiveData.setValue(true);
		navigateToNext();
		ANRTrace.a(9647);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void onResume() {
		ANRTrace.e(9638);
		// Navigates when a non-invoke launch showed an ad but the page hasn't finished, or when a
		// jump-type click took the user away; for example, a cold launch whose ad was shown, left
		// and resumed before any exit now moves on.
		if ((!isInvoke && isAdShown && !finishedLiveData.getValue()) || isAdClicked) {
			navigateToNext();
		}

		// Cancels the two-second click report if the page resumes before it fires, so
		// "ad_startscreenclic_2sec" is logged only when the user stays away that long.
		handler.removeCallbacks(pendingRunnable);
		// Logged on every resume, including the first, and handed to TaskExecutor rather than run
		// inline.
		TaskExecutor.execute(new NamedTask("logStarPageAppr") {
			@Override
			public void execute() {
				ANRTrace.e(3742);
				AnalyticsAgent2.logSimpleEvent("starpageappr");
				ANRTrace.a(3742);
			}
		});
		ANRTrace.a(9638);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_STOP)
	public void onStop() {
		ANRTrace.e(9654);
		// Only video ads from this one platform value are destroyed on stop, and in that case the
		// page exits as well; other ads live until onDestroy.
		if (adData != null && "meitu_adx".equals(adData.getPlatform()) && "video".equals(adData.getAdType())) {
			if (mixAdLiveData != null) {
				MixAd mixAd = mixAdLiveData.getValue();
				if (mixAd != null) {
					mixAd.destroy();

					goHomeAndFinish();
				}
			}
		}
		ANRTrace.a(9654);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy() {
		ANRTrace.e(9655);
		// Destroys whatever ad was published, whatever its type, including one already destroyed
		// in onStop.
		if (mixAdLiveData != null) {
			MixAd mixAd = mixAdLiveData.getValue();
			if (mixAd != null) {
				mixAd.destroy();
			}
		}
		ANRTrace.a(9655);
	}


	public void handleIntent(Intent intent) {
		ANRTrace.e(9639);
		// Start of every "time" value logged in statisticsParams, measured in milliseconds.
		startTime = System.currentTimeMillis();
		//从Intent中读取相关的信息
		isInvoke = intent.getBooleanExtra(EXTRA_IS_INVOKE, false);
		isBack = intent.getBooleanExtra(EXTRA_IS_BACK, false);
		//从Intent中解析出基本信息
		notificationPush = (NotificationBarPush) intent.getSerializableExtra("EXTRA_SCHEME");
		// Subscribers skip the first two branches. Invoke launches only load the splash ad, back
		// launches load it and also run the launch flow, and the last branch relies on
		// requestLaunchAd's success callback, which checks only isBack, to load it.
		boolean isNeedShow = !SubscribeManager.isSubscribed();
		if (isInvoke && isNeedShow) {
			loadSplashAd();
		} else if (isBack && isNeedShow) {
			loadSplashAd();
			requestLaunchAd();
		} else {
			requestLaunchAd();
		}
		// Marking finished before the jump keeps a later tryFinish from navigating a second time.
		if (!PrivacyUtil.isPrivacyAccepted(AppContext.get())
				&& intent.getIntExtra("start_main_process", 0) == 8887) {
			finishedLiveData.setValue(true);
			getMainJumpLiveData().setValue(true);
		}
		ANRTrace.a(9639);
	}

	/**
	 * 执行启动广告流程，成功且非后台返回时加载开屏广告
	 */
	private void requestLaunchAd() {
		ANRTrace.e(9642);
		// Passes the push and the back flag on to the flow, so it sees the same launch state as
		// this view model.
		LaunchAdFlow.LaunchParams requestValues = new LaunchAdFlow.LaunchParams(notificationPush, false, isBack);
		TaskRunner.getInstance().execute(new LaunchAdFlow(), requestValues, new LoadTask.TaskCallback<LaunchAdFlow.LaunchResult>() {
			@Override
			public void onError(Integer code) {
				ANRTrace.e(4750);
				// Error codes 1 and 2 both move straight to the next page; any other code does
				// nothing here, and the page waits for another exit.
				if (code.intValue() == 1) {
					navigateToNext();
				} else if (code.intValue() == 2) {
					navigateToNext();
				}
				ANRTrace.a(4750);
			}

			@Override
			public void onSuccess(LaunchAdFlow.LaunchResult response) {
				ANRTrace.e(4751);
				// Back launches already loaded the splash ad in handleIntent, so this skips
				// loading it twice.
				if (!isBack) {
					loadSplashAd();
				}
				ANRTrace.a(4751);
			}
		});
		ANRTrace.a(9642);
	}

	/**
	 * 获取广告的数据
	 *
	 * @return 当存在广告的数据实例时，返回广告数据，否则返回null
	 */
	public AdData getAdData() {
		ANRTrace.e(9672);
		ANRTrace.a(9672);
		return adData;
	}

	public MutableLiveData<Boolean> getDismissLiveData() {
		ANRTrace.e(9669);
		ANRTrace.a(9669);
		return dismissLiveData;
	}

	public MutableLiveData<Boolean> getFinishLiveData() {
		ANRTrace.e(9657);
		ANRTrace.a(9657);
		return finishLiveData;
	}


	public MutableLiveData<String> getSchemeLiveData() {
		ANRTrace.e(9667);
		ANRTrace.a(9667);
		return schemeLiveData;
	}

	public MutableLiveData<Boolean> getSplashJumpLiveData() {
		ANRTrace.e(9664);
		ANRTrace.a(9664);
		return splashJumpLiveData;
	}

	public MutableLiveData<Boolean> getReturnFromWebLiveData() {
		return returnFromWebLiveData;
	}

	public MutableLiveData<Boolean> getMainJumpLiveData() {
		ANRTrace.e(9665);
		ANRTrace.a(9665);
		return mainJumpLiveData;
	}

	public MutableLiveData<NotificationBarPush> getNotificationPushLiveData() {
		ANRTrace.e(9666);
		ANRTrace.a(9666);
		return notificationPushLiveData;
	}

	public MutableLiveData<String> getExtraLiveData() {
		ANRTrace.e(9668);
		ANRTrace.a(9668);
		return extraLiveData;
	}


	public MutableLiveData<Boolean> getFinishedLiveData() {
		ANRTrace.e(9670);
		ANRTrace.a(9670);
		return finishedLiveData;
	}

	public MutableLiveData<MixAd> getMixAdLiveData() {
		ANRTrace.e(9656);
		ANRTrace.a(9656);
		return mixAdLiveData;
	}

	public MutableLiveData<Boolean> getVideoAdLiveData() {
		ANRTrace.e(9661);
		ANRTrace.a(9661);
		return videoAdLiveData;
	}

	public MutableLiveData<Boolean> getSdkAdLiveData() {
		ANRTrace.e(9662);
		ANRTrace.a(9662);
		return sdkAdLiveData;
	}

	public MutableLiveData<Boolean> getNativeAdLiveData() {
		ANRTrace.e(9663);
		ANRTrace.a(9663);
		return nativeAdLiveData;
	}

	public MutableLiveData<String> getSkipTextLiveData() {
		ANRTrace.e(9660);
		ANRTrace.a(9660);
		return skipTextLiveData;
	}


	public MutableLiveData<String> getWebUrlLiveData() {
		ANRTrace.e(9658);
		ANRTrace.a(9658);
		return webUrlLiveData;
	}

	public MutableLiveData<String> getJumpUrlLiveData() {
		ANRTrace.e(9659);
		ANRTrace.a(9659);
		return jumpUrlLiveData;
	}

	public MutableLiveData<View> getAdViewLiveData() {
		ANRTrace.e(9671);
		// Created on first request, unlike the other LiveData fields, which the constructor
		// creates.
		if (viewLiveData == null) {
			viewLiveData = new MutableLiveData<>();
		}
		ANRTrace.a(9671);
		return viewLiveData;
	}


	public boolean isBackLaunch() {
		ANRTrace.e(9641);
		ANRTrace.a(9641);
		return isBack;
	}

	public boolean isInvokeLaunch() {
		ANRTrace.e(9640);
		ANRTrace.a(9640);
		return isInvoke;
	}

	public void reportLoadingTime() {
		logLoadingTime();

	}

	/**
	 * 加载开屏广告信息
	 * 若等待时间无效或者没有网络，则直接结束并上报
	 * 否则下发MixAd
	 */
	private void loadSplashAd() {
		ANRTrace.e(9643);
		Application application = getApplication();
		MixAd mixAd = HWBusinessSDK.getMixAd(application.getString(ResSTRING.ad_slot_launch_ad));
		// The listener is attached before the wait time is read or the ad is published, so
		// present, click and failure events reach AdListener.
		mixAd.setOnAdListener(new AdListener());
		int waitTimeOut = mixAd.getAdWaitTime();
		// A wait time of zero or less, or no network, ends the page at once without publishing the
		// ad.
		boolean adNotAvailable = waitTimeOut <= 0 || !com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(application);
		Debug.warn("StartupAdvertViewModel", "waitTimeOut：" + waitTimeOut + "," + mixAd.hasCacheAd());
		if (adNotAvailable) {
			Debug.warn("StartupAdvertViewModel", "mayGoHomeAndFinish----------：");

			goHomeAndFinish();
			// Records a "not loaded, not timed out" outcome together with the elapsed milliseconds
			// and the launch type.
			statisticsParams.put("是否加载广告", "否");
			statisticsParams.put("加载广告是否超时", "否");
			statisticsParams.put("time", String.valueOf(System.currentTimeMillis() - startTime));
			statisticsParams.put("启动方式", (isInvoke || isBack) ? "热启动" : "冷启动");
			AnalyticsAgent2.logEvent("ad_start_loading_time", statisticsParams);

		} else {
			deliverMixAd(mixAd, waitTimeOut);

		}
		ANRTrace.a(9643);
	}

	private void deliverMixAd(MixAd mixAd, int waitTimeOut) {
		ANRTrace.e(9644);
		final int ONE_SECOND_IN_MILLIS = 1000;
		// The wait time is in seconds, so 3 becomes a 3000 ms delay. A cached ad gets no timeout,
		// so only listener events or lifecycle exits end the page.
		if (!mixAd.hasCacheAd()) {
			//没有缓存广告时，等待超时后再做检查
			handler.postDelayed(new DelayedAdTask(this), waitTimeOut * ONE_SECOND_IN_MILLIS);
		}
		try {

			// postValue delivers the ad to observers asynchronously through the main thread, so
			// observers receive it after this method returns.
			getMixAdLiveData().postValue(mixAd);

		} catch (Exception e) {
			Debug.logError(e.getMessage());
		}
		ANRTrace.a(9644);
	}

	/**
	 * 等待超时后若广告仍未展示，则结束当前页面
	 */
	private static class DelayedAdTask extends TimerTask {
		/**
		 * The soft reference stops the queued task from keeping the view model reachable by
		 * itself; run does nothing once the reference is cleared.
		 */
		SoftReference<StartupAdvertViewModel> weakReference;

		DelayedAdTask(StartupAdvertViewModel viewModel) {
			this.weakReference = new SoftReference<>(viewModel);
		}

		@Override
		public void run() {
			StartupAdvertViewModel viewModel = weakReference.get();
			if (viewModel == null) {
				return;
			}
			// An ad presented before the timeout sets isAdShown and so cancels this exit.
			if (!viewModel.isAdShown) {
				viewModel.goHomeAndFinish();
			}
		}
	}

	/**
	 * 处理广告相关的事件
	 */
	private class AdListener implements SimpleOnAdListener {
		@Override
		public void onAdPresent() {
			// Reads the data from the ad currently held in mixAdLiveData, so the ad must already
			// have been delivered there.
			adData = mixAdLiveData.getValue().getAdData();
			// Setting this first blocks the timeout and failure exits for the rest of the page.
			isAdShown = true;
			adType = adData.getAdType();
			String launchType = isInvoke || isBack ? "热启动" : "冷启动";
			reportFullScreenAd(adData, false, true);
			routeAdByType(adData);
			showSkipText(adData.getCloseButtonTime(), adData); //显示倒计时
			// Overwrites the shared map's keys with a "loaded, not timed out" outcome and this
			// ad's details before logging.
			statisticsParams.put("是否加载广告", "是");
			statisticsParams.put("广告展示类型", "全屏广告");
			statisticsParams.put("广告id", String.valueOf(adData.getAdId()));
			statisticsParams.put("jumpType", String.valueOf(adData.getAction()));
			statisticsParams.put("跳转路径", adData.getUrl());
			statisticsParams.put("jumpPackage", adData.getPkgName());
			statisticsParams.put("App名称", adData.getTypeName());
			statisticsParams.put("加载广告是否超时", "否");
			statisticsParams.put("time", String.valueOf(System.currentTimeMillis() - startTime));
			statisticsParams.put("extraInfo", adData.getExtraInfo());
			statisticsParams.put("启动方式", launchType);
			AnalyticsAgent2.logEvent("ad_start_loading_time", statisticsParams);
		}

		@Override
		public void onAdClick() {
			// The numeric action is turned into a string here and parsed back in handleAdClick.
			handleAdClick(adData.getUrl(), adData.getAction() + "", adData.getPlatform(), String.valueOf(adData.getAdId()));
		}

		@Override
		public void onAdFailed() {
			// Failures after an ad was shown are ignored, so a shown ad stays on screen.
			if (!isAdShown) {
				Debug.warn("StartupAdvertViewModel", "mayGoHomeAndFinish----------：");
				goHomeAndFinish();
			}
		}

		@Override
		public void onDestroy() {
			// The ad's own destroy event always exits, even after the ad was shown.
			goHomeAndFinish();
		}
	}

	/**
	 * 处理广告点击的事件，根据广告中所配置的跳转类型进行跳转
	 * 1：以beautyplus://开头的地址走scheme跳转，否则跳转至指定地址
	 * 2：跳转至WebView，直客广告延迟2秒后再上报一次点击
	 *
	 * @param url      广告跳转的具体地址
	 * @param action   跳转类型
	 * @param platform 广告平台
	 * @param adId     广告ID
	 */
	private void handleAdClick(String url, String action, String platform, String adId) {
		ANRTrace.e(9651);
		// An empty url ends the click without any statistics or navigation.
		if (TextUtils.isEmpty(url)) {
			ANRTrace.a(9651);
			return;
		}
		if ("mt".equals(platform)) {
			//Appsflyer事件
			AppsFlyerController.logEvent2(AppContext.get(), "Ads Click");
			//统计事件
			AnalyticsAgent2.logSingleParamEvent("ad_startscreenclic", "启动页广告ID点击量", adId + "");
		}
		int actionCode;
		try {
			// An empty or unparsable action falls back to 2 (web page); for example, "1" gives 1
			// and "abc" gives 2.
			actionCode = TextUtils.isEmpty(action) ? 2 : Integer.parseInt(action);
		} catch (Exception e) {
			actionCode = 2;
		}
		switch (actionCode) {
			case 1:
				// An app scheme url is emitted through schemeLiveData; any other url under action
				// 1 goes to jumpUrlLiveData.
				if (!TextUtils.isEmpty(url) && url.startsWith("beautyplus://")) {
					getSchemeLiveData().setValue(url);
					// Marking the click lets onResume navigate once the user comes back.
					isAdClicked = true;
					ANRTrace.a(9651);
					return;
				}
				isAdClicked = true;
				getJumpUrlLiveData().setValue(url);

				break;
			case 2:
				// Web clicks don't set isAdClicked, so onResume doesn't navigate on the strength
				// of this click alone.
				getWebUrlLiveData().setValue(url);
				if ("mt".equals(platform)) {
					AnalyticsAgent2.logSingleParamEvent("ad_startscreenclic_calltoURL", "ID", adId);
					FirebaseAgent.logEventWithParam(AppContext.get(), "ad_startscreenclic_calltoURL", "ID", adId);
					pendingRunnable = new ClickReportTask(adId);
					// Fires after 2000 ms unless onResume removes it first; only ads on the "mt"
					// platform schedule it.
					handler.postDelayed(pendingRunnable, 2000);
				}
				break;
			default:
				Debug.d("action =" + actionCode);
				break;
		}
		ANRTrace.a(9651);
	}

	/**
	 * 展示“跳过”文字及相应的时间
	 *
	 * @param time   当传入时间不为0时，显示"跳过 + 时间"，否则只显示"跳过"
	 * @param adData 广告数据对象
	 */
	private void showSkipText(Integer time, AdData adData) {
		ANRTrace.e(9650);
		// A null time leaves the skip text unset.
		if (time == null) {
			ANRTrace.a(9650);
			return;
		}
		int skipSeconds = time;
		int skipTextId = ResSTRING.startup_advert_skip;
		// A time of 0 shows only the skip label, while 5 shows the label, a space and "5".
		if (skipSeconds == 0) {
			getSkipTextLiveData().setValue(AppContext.get().getString(skipTextId));
		} else {
			getSkipTextLiveData().setValue(getApplication().getString(skipTextId) + " " + time);
		}
		ANRTrace.a(9650);
	}

	/**
	 * 根据广告数据对象所得到的广告类型来确定具体的广告展示流程
	 *
	 * @param adData 广告数据
	 */
	private void routeAdByType(AdData adData) {
		ANRTrace.e(9649);
		if (adData == null) {
			ANRTrace.a(9649);
			return;
		}
		if ("mt".equals(adData.getPlatform())) {
			//统计事件
			AnalyticsAgent2.logSingleParamEvent("ad_startscreenappr", "启动页广告ID展示量", adData.getAdId() + "");

		}
		//既不是直客也不是AdX的native广告，以及视频广告，均采用视频播放
		if (("native".equals(adData.getAdType()) && !"mt".equals(adData.getPlatform()) && !"meitu_adx".equals(adData.getPlatform()))
				|| "video".equals(adData.getAdType())) {
			// Set for any video ad, and for native ads on platforms other than "mt" and the one
			// exchange value; it is independent of the SDK/native choice below, so one ad can
			// raise two signals.
			getVideoAdLiveData().setValue(true);
		}
		// Interstitial ads raise neither signal here. && binds tighter than ||, so the test reads
		// (dfp and not video) or s2s or (exchange template); a dfp video therefore raises both the
		// video and native signals.
		if (!"interstitial".equals(adData.getAdType())) {
			//DFP非视频广告、S2S广告以及AdX模板广告采用SDK方式展示，其余采用原生方式展示
			if ("dfp".equals(adData.getPlatform()) && !"video".equals(adData.getAdType())
					|| "s2s".equals(adData.getPlatform())
					|| ("meitu_adx".equals(adData.getPlatform()) && "template".equals(adData.getAdType()))) {
				getSdkAdLiveData().setValue(true);
			} else {
				getNativeAdLiveData().setValue(true);
			}
		}
		ANRTrace.a(9649);
	}


	/**
	 * 处理Pending的点击事件，简单Runnable，执行统计事件
	 */
	private static class ClickReportTask implements Runnable {
		/**
		 * Holds only the ad id, so the posted task keeps no reference to the view model.
		 */
		private String adId;

		ClickReportTask(String adId) {
			this.adId = adId;
		}

		@Override
		public void run() {
			//统计事件
			logDelayedClick(adId);
		}
	}

	/**
	 * Sends the same event to both analytics services once the two-second delay has passed.
	 */
	static void logDelayedClick(String adId) {
		ANRTrace.e(9673);
		AnalyticsAgent2.logSingleParamEvent("ad_startscreenclic_2sec", "ID", adId);
		FirebaseAgent.logEventWithParam(AppContext.get(), "ad_startscreenclic_2sec", "ID", adId);
		ANRTrace.a(9673);
	}

	/**
	 * 上报广告加载耗时（加载超时的情况），若此时仍没有广告数据则结束当前页面
	 */
	private void logLoadingTime() {
		ANRTrace.e(9674);
		// With no ad data yet, the page exits before the timeout is reported; the event is logged
		// in both cases.
		if (adData == null) {
			Debug.debug("StartupAdvertViewModel", "mayGoHomeAndFinish");

			goHomeAndFinish();
		}
		// Always records a timed-out outcome; keys from onAdPresent, such as the ad id, stay in
		// the shared map and go out with it.
		statisticsParams.put("是否加载广告", "是");
		statisticsParams.put("加载广告是否超时", "是");
		statisticsParams.put("time", String.valueOf(System.currentTimeMillis() - startTime));
		statisticsParams.put("启动方式", (isInvoke || isBack) ? "热启动" : "冷启动");
		AnalyticsAgent2.logEvent("ad_start_loading_time", statisticsParams);

		Debug.warn("StartupAdvertViewModel", "waitTime = " + adData);
		ANRTrace.a(9674);
	}


	/**
	 * 上报全屏广告的展示或点击事件
	 *
	 * @param mAdData 广告数据
	 * @param isAwake 是否为唤醒广告
	 * @param isShow  true为展示，false为点击
	 */
	private void reportFullScreenAd(AdData mAdData, boolean isAwake, boolean isShow) {
		ANRTrace.e(9652);
		// The event name combines awake or start, the type family and the status; for example, a
		// template ad with isAwake false and isShow true logs "ad_start_full_brand_show".
		String status = isShow ? "show" : "click";

		if ("brand".equals(mAdData.getAdType())
				|| "template".equals(mAdData.getAdType())) {
			if (isAwake) {
				AdTracker.trackAd("ad_awake_full_brand_" + status, mAdData, "展示时机", "首页前");

			} else {
				AdTracker.trackAd("ad_start_full_brand_" + status, mAdData, "展示时机", "首页前");

			}
		} else if ("interstitial".equals(mAdData.getAdType())) {
			if (isAwake) {
				AdTracker.trackAd("ad_awake_full_interstitial_" + status, mAdData, "展示时机", "首页前");

			} else {
				AdTracker.trackAd("ad_start_full_interstitial_" + status, mAdData, "展示时机", "首页前");

			}
		} else {
			if (isAwake) {
				AdTracker.trackAd("ad_awake_full_native_" + status, mAdData, "展示时机", "首页前");

			} else {
				AdTracker.trackAd("ad_start_full_native_" + status, mAdData, "展示时机", "首页前");

			}

		}
		ANRTrace.a(9652);
	}


	// Package access to the state above, for the ad listener and observer of this launch page.

	static String getAdTypeFrom(StartupAdvertViewModel vm) {
		// These static helpers read and write the private state directly without any checks, so
		// code in the package that uses them shares the same flags and map as the methods above.
		return vm.adType;
	}

	static void setAdTypeFrom(StartupAdvertViewModel vm, String adType) {
		vm.adType = adType;
	}

	static AdData getAdDataFrom(StartupAdvertViewModel vm) {
		return vm.adData;
	}

	static void setAdDataFrom(StartupAdvertViewModel vm, AdData adData) {
		vm.adData = adData;
	}

	static boolean isInvokeFrom(StartupAdvertViewModel vm) {
		return vm.isInvoke;
	}

	static boolean isBackLaunchFrom(StartupAdvertViewModel vm) {
		return vm.isBack;
	}

	static boolean isAdShownFrom(StartupAdvertViewModel vm) {
		return vm.isAdShown;
	}

	static void setAdShownFrom(StartupAdvertViewModel vm, boolean shown) {
		vm.isAdShown = shown;
	}

	static boolean isAdClickedFrom(StartupAdvertViewModel vm) {
		return vm.isAdClicked;
	}

	static int getSkipCountdownFrom(StartupAdvertViewModel vm) {
		return vm.skipCountdown;
	}

	static void setSkipCountdownFrom(StartupAdvertViewModel vm, int countdown) {
		vm.skipCountdown = countdown;
	}

	static long getStartTimeFrom(StartupAdvertViewModel vm) {
		return vm.startTime;
	}

	static HashMap<String, String> getStatisticsParamsFrom(StartupAdvertViewModel vm) {
		return vm.statisticsParams;
	}

	static Handler getHandlerFrom(StartupAdvertViewModel vm) {
		return vm.handler;
	}

	static MutableLiveData<Boolean> getFinishedLiveDataFrom(StartupAdvertViewModel vm) {
		return vm.finishedLiveData;
	}

	/**
	 * Goes through the same warm/cold exit rules as the view model's own callers.
	 */
	static void finishFrom(StartupAdvertViewModel vm) {
		vm.goHomeAndFinish();
	}

	static void reportAwakeSkipFrom(StartupAdvertViewModel vm, boolean isCold) {
		vm.reportAwakeSkip(isCold);
	}

	static void reportFullScreenAdFrom(StartupAdvertViewModel vm, AdData adData, boolean isAwake, boolean isShow) {
		vm.reportFullScreenAd(adData, isAwake, isShow);
	}

	static void routeAdByTypeFrom(StartupAdvertViewModel vm, AdData adData) {
		vm.routeAdByType(adData);
	}

	static void showSkipTextFrom(StartupAdvertViewModel vm, Integer time, AdData adData) {
		vm.showSkipText(time, adData);
	}

	static void handleAdClickFrom(StartupAdvertViewModel vm, String url, String action, String platform, String adId) {
		vm.handleAdClick(url, action, platform, adId);
	}
}
