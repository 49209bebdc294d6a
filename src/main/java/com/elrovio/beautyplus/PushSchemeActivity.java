package com.elrovio.beautyplus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import framework.dialog.BaseDialog;
import app.location.country.PushHelper;
import app.settings.AppSettings;
import app.settings.SubscribeManager;

import com.elrovio.beautyplus.start.StartUpAdvertActivity;
import com.elrovio.push.NotificationBarPush;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.FragmentUtils;
import com.elrovio.util.LanguageUtil;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理由Push推送过来的，协议跳转行为。
 */
public class PushSchemeActivity extends BaseActivity {

	/**
	 * 是否第一次进入
	 */
	private boolean isFirstResume = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ANRTrace.enter(1239);
		super.onCreate(savedInstanceState);
		// Do Nothing.
		ANRTrace.exit(1239);
	}

	/**
	 * Only stores the new intent; isFirstResume is already false after the first resume, so an
	 * intent delivered later is kept but not handled by this instance.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		ANRTrace.enter(1240);
		super.onNewIntent(intent);
		setIntent(intent);
		ANRTrace.exit(1240);
	}

	/**
	 * The flag is cleared only after handlePushData, so later resumes, for example after the
	 * dialog closes or another activity returns, do not process the intent again.
	 */
	@Override
	protected void onResume() {
		ANRTrace.enter(1241);
		super.onResume();
		// 只处理第一次进入
		if (!isFirstResume) {
			ANRTrace.exit(1241);
			return;
		}

		handlePushData(getIntent());
		isFirstResume = false;
		ANRTrace.exit(1241);
	}

	private void launchAdvert(Intent intent) {
		ANRTrace.enter(1243);
		// 跳转到启动页处理
		Intent advertIntent = new Intent(PushSchemeActivity.this, StartUpAdvertActivity.class);
		// If a StartUpAdvertActivity already exists in the task, the activities above it are
		// cleared and it receives this intent through onNewIntent instead of a second copy being
		// created.
		advertIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		NotificationBarPush push = null;
        // A failed deserialisation or an extra of the wrong type is logged and treated as no push.
        try {
            push = (NotificationBarPush) intent.getSerializableExtra("PUSH_NOTIFICATION");
        } catch (Throwable throwable) {
            Debug.logThrowable(throwable);
        }

		if (push == null
				&& !TextUtils.isEmpty(intent.getDataString())
				&& intent.getDataString().startsWith("beautyplus://")) {
			push = new NotificationBarPush();
			push.setUri(intent.getDataString());
			Uri data = intent.getData();
			if (data != null) {
				try {
					String url = data.getQueryParameter("url");
					push.setUrl(url);
				} catch (Exception e) {
					Debug.logThrowable(e);
				}
			}
		}

		reportDeepLinkAd(intent.getDataString());

		advertIntent.putExtra("EXTRA_SCHEME", push);
		startActivity(advertIntent);
		// Finishing right after startActivity keeps this activity out of the back stack.
		finish();
		ANRTrace.exit(1243);
	}

	/**
	 * These empty overrides replace BaseActivity's page reporting with nothing for this activity.
	 */
	@Override
	protected void reportPageView() {
		ANRTrace.enter(1247);
		ANRTrace.exit(1247);
	}

	@Override
	protected void reportPageStop() {
		ANRTrace.enter(1246);
		ANRTrace.exit(1246);
	}

	/**
	 * Handler for the dialog's exit button: both edit flags are reset before the launch, so a
	 * later push with nothing flagged skips the dialog.
	 */
	private void dismissAndLaunch(Intent data, BaseDialog dialog){
		ANRTrace.enter(1249);
		((CommonDialog) dialog).dismiss();
		if (AppSettings.getImageEditFlag(this) != 0) {
			AppSettings.setHasImageEdit(this, 0);
		}
		if (AppSettings.hasFeedbackEdit(this)) {
			AppSettings.setHasFeedbackEdit(this, false);
		}
		launchAdvert(data);
		ANRTrace.exit(1249);
	}

	/**
	 * Handler for the cancel button: only this activity finishes, so the push is dropped without a
	 * launch.
	 */
	private void finishWithDialog(BaseDialog dialog) {
		ANRTrace.enter(1248);
		finish();
		ANRTrace.exit(1248);
	}

	private void reportDeepLinkAd(String deepUrl) {
		ANRTrace.enter(1244);
		if (TextUtils.isEmpty(deepUrl)) {
			ANRTrace.exit(1244);
			return;
		}
		try {
			Uri uri = Uri.parse(deepUrl);
			String adId = uri.getQueryParameter("ad_id");
			if (!TextUtils.isEmpty(adId)) {
				AnalyticsAgent2.logSingleParamEvent("deeplink_ad_id","ad_id",adId);
			}
		} catch (Throwable throwable) {
			Debug.traceThrowable(throwable);
		}
		ANRTrace.exit(1244);
	}

	private void handlePushData(Intent intent) {
		ANRTrace.enter(1242);
		if (intent == null) {
			ANRTrace.exit(1242);
			return;
		}

		String data = intent.getDataString();
		Debug.debug("zdf","Push Data : " + data);
		try {
			if (!TextUtils.isEmpty(data)) {
				// The channel is recorded for any non-empty data string, push or not; a failure
				// here is printed and does not stop the handling below.
				String channel = FragmentUtils.extractShortLinkId(data);
				SubscribeManager.recordChannel(channel, System.currentTimeMillis());
			}
		} catch (Exception e) {
			Debug.printStackTrace(e);
		}
		NotificationBarPush push = null;
        try {
            push = (NotificationBarPush) intent.getSerializableExtra("PUSH_NOTIFICATION");
        } catch (Throwable throwable) {
            Debug.logThrowable(throwable);
        }
		if (push != null) {
			// Only push type 0 counts as a notification click: it reaches the push SDK when both a
			// channel and a PUSH_INFO extra are present, and it is reported to Firebase either
			// way.
			if (push.getPushType() == 0) {
				Debug.info("MLog", "onClick:" + push.getTaskId() + "," + push.getTitle());
				//Push 消息点击
				PushChannel pushChannel = PushHelper.getPushChannel(this);
				PushInfo pushInfo = (PushInfo) intent.getSerializableExtra("PUSH_INFO");
				if (pushChannel != null && pushInfo != null) {
					PushHelper.handleMessageClick(this, pushInfo, pushChannel);
				}

				reportPushEnter(PushSchemeActivity.this, push.getTaskId());
			}
			//feedback 关闭PushSchemeActivity
			if (AppSettings.hasFeedbackEdit(this)) {
				if (push.getUri() != null && push.getUri().startsWith("beautyplus://feedback")) {
					finish();
					ANRTrace.exit(1242);
					return;
				}
			}
		}
		int mediaFlag = AppSettings.getImageEditFlag(this);
		if (mediaFlag != 0 || AppSettings.hasFeedbackEdit(this)) {
			// Message choice: image-edit flag 2 picks the image title, any other nonzero flag
			// picks the video discard text, and a flagged feedback edit overrides both; for
			// example, flag 0 with feedback shows the feedback tips.
			CharSequence centerText = getString(mediaFlag == 2
					? ResSTRING.alert_dialog_img_edit_back_title
					: ResSTRING.sure_want_to_discard_video);
			if (AppSettings.hasFeedbackEdit(this)) {
				centerText = getString(ResSTRING.alert_dialog_edit_back_tips);
			}
			CommonDialog.showMessageWithButtonAndListener(
					centerText.toString(),
					getString(ResSTRING.exit),
					dialog -> dismissAndLaunch(intent, dialog),
					getString(ResSTRING.cancel),
					dialog -> finishWithDialog(dialog)
			);
		} else {
			//跳转到启动页
			launchAdvert(intent);
		}
		ANRTrace.exit(1242);
	}

	/**
	 * Sends an outpushenter event whose event_value is the push task id, together with the current
	 * language.
	 */
	private static void reportPushEnter(Context context, String data) {
		ANRTrace.enter(1245);
		Map<String, String> args = new HashMap<>(4);
		args.put("event_key", "进入量");
		args.put("event_value", data);
		args.put("language", LanguageUtil.getLanguage(context));
		FirebaseAgent.logEventWithParams(context, "outpushenter", args);
		ANRTrace.exit(1245);
	}
}
