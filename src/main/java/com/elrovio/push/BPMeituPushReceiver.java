/*
 * Receives push-kit callbacks and turns them into app behaviour. On arrival, a background task
 * converts the PushInfo with PushConverter, reports the arrival to Firebase, and posts a text or
 * picture notification through NotificationSender, but only in daytime hours and only when no base
 * activity is active. A click opens PushSchemeActivity carrying both the converted push and the
 * raw PushInfo. A new token is moved over from older stored tokens through TokenUpgrader and
 * recorded in AppSettings. Every method pairs ANRTrace.enter and exit with the same id, including
 * before each early return.
 */
package com.elrovio.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.elrovio.beautyplus.PushSchemeActivity;
import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.statistics.FirebaseAgent;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.FileDownloader;
import com.elrovio.util.AppTools;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.pushkit.sdk.MeituPushReceiver;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.res.ANRTrace;

import app.settings.AppSettings;
import com.elrovio.beautyplus.token.TokenUpgrader;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BPMeituPushReceiver extends MeituPushReceiver {
    private static final String TAG = "BPMeituPushReceiver";
    /**
     * Intent extra key for the raw PushInfo. NotificationSender uses the same key for the
     * notification's content intent, so both launch paths hand over the data under one name.
     */
    public static final String PUSH_INFO = "PUSH_INFO";

    @Override
    protected void onPush(Context context, PushInfo info, PushChannel channel) {
        ANRTrace.enter(14788);
        handlePush(context, info, channel);
        ANRTrace.exit(14788);
    }

    /**
     * All conversion, image downloads and posting run on TaskExecutor, so the push callback
     * returns without waiting on network I/O. The parameters are final because the anonymous task
     * captures them.
     */
    private void handlePush(final Context context, final PushInfo info, final PushChannel channel) {
        ANRTrace.enter(14791);
        Debug.warn("MLog", "onPush :" + info);
        TaskExecutor.execute(new NamedTask("SendNotificationTask") {
            @Override
            public void execute() {
                ANRTrace.enter(24266);
                try {
                    final NotificationBarPush notificationBarPush = PushConverter.fromPushInfo(info);
                    // fromPushInfo returns null only for a null PushInfo; nothing is then reported
                    // or shown, and the trace exit is called before returning to keep enter/exit
                    // balanced.
                    if (notificationBarPush == null) {
                        ANRTrace.exit(24266);
                        return;
                    }
                    // Arrival is reported before the hour check, so pushes arriving at night are
                    // counted even though they are never displayed.
                    reportArrival(context, notificationBarPush.getTaskId());
                    final Date date = new Date();
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // HOUR_OF_DAY uses the device's default time zone and runs 0 to 23: at 7:59 it
                    // is 7 and the push is skipped, at 22:59 it is 22 and the push is shown, at
                    // 23:00 it is 23 and the push is skipped.
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // 只在 8 点到 23 点之间显示通知
                    if (hour >= 8 && hour < 23) {
                        // Feedback pushes set the home flag and send the broadcast even when an
                        // activity is in the foreground, because this step sits outside the
                        // hasActiveBaseActivity check.
                        if (notificationBarPush.getUri().startsWith("beautyplus://feedback")) {
                            AppSettings.setShowHomeNewFeedback(context, true);
                            context.sendBroadcast(new Intent("com.renvozo.android.RECEIVE_FEEDBACK"));
                        }
                        // With an active base activity, no notification is posted, so a foreground
                        // user only gets the feedback side effects above.
                        if (!AppTools.hasActiveBaseActivity()) {
                            // A thumbnail URL selects the picture layout, and the large picture is
                            // downloaded only in this branch. A push with a pic but no smallpic
                            // therefore gets a plain text notification.
                            if (!TextUtils.isEmpty(notificationBarPush.getSmallpic())) {
                                String smallIconUrl = notificationBarPush.getSmallpic();
                                String smallIconPath = FileDownloader.downloadFile(smallIconUrl, StoragePaths.getExternalCachePath(context) + "/notification");
                                notificationBarPush.setSmallIconPath(smallIconPath);
                                if (!TextUtils.isEmpty(notificationBarPush.getPic())) {
                                    String iconUrl = notificationBarPush.getPic();
                                    String iconPath = FileDownloader.downloadFile(iconUrl, StoragePaths.getExternalCachePath(context) + "/notification");
                                    notificationBarPush.setIconPath(iconPath);
                                }
                                // If the thumbnail download yields an empty path, no notification
                                // is posted at all; the code does not fall back to the text
                                // variant.
                                if (!TextUtils.isEmpty(notificationBarPush.getSmallIconPath())) {
                                    NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                    NotificationSender.notificationPicBar(mNotificationManager, context, notificationBarPush, info);
                                }
                            } else {
                                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                                NotificationSender.notificationBar(mNotificationManager, context, notificationBarPush, info);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception from conversion, JSON parsing, download or posting is logged
                    // and swallowed, so the task still reaches the trace exit below.
                    Log.d(TAG, "Exception");
                    Debug.printThrowable(e);
                }
                ANRTrace.exit(24266);
            }
        });
        ANRTrace.exit(14791);
    }

    /**
     * Logs an "outpusharrival" Firebase event with the task id and the current language;
     * NotificationSender logs a matching display event.
     */
    private void reportArrival(Context context, String taskId) {
        ANRTrace.enter(14792);
        Map<String, String> eventParam = new HashMap<>(4);
        eventParam.put("event_key", "到达量");
        eventParam.put("event_value", taskId);
        String language = LanguageUtil.getLanguage(context);
        eventParam.put("language", language);
        FirebaseAgent.logEventWithParams(context, "outpusharrival", eventParam);
        ANRTrace.exit(14792);
    }

    @Override
    protected void onClickedPush(Context context, PushInfo info, PushChannel channel) {
        ANRTrace.enter(14789);
        // The push is converted again here rather than read from a stored object. The activity
        // gets NEW_TASK because a receiver context is not an activity, and SINGLE_TOP so an
        // instance already on top is reused.
        NotificationBarPush mNotificationBarPush = PushConverter.fromPushInfo(info);
        Intent intent = new Intent(context, PushSchemeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("PUSH_NOTIFICATION", mNotificationBarPush);
        intent.putExtra(PUSH_INFO, info);
        context.startActivity(intent);
        ANRTrace.exit(14789);
    }

    @Override
    protected void onReceiveToken(final Context context, final String token, PushChannel channel) {
        ANRTrace.enter(14790);
        Debug.warn("MLog", "onReceiveToken");
        // A null or empty token ends the method; the later token.equals call depends on this check
        // having passed.
        if (TextUtils.isEmpty(token)) {
            ANRTrace.exit(14790);
            return;
        }
        // Only FCM tokens are forwarded to AppsFlyer's uninstall tracking; any Throwable from that
        // library is caught so the task cannot fail.
        if (channel == PushChannel.FCM) {
            TaskExecutor.execute(new NamedTask("UpdateServerUninstallToken") {
                @Override
                public void execute() {
                    ANRTrace.enter(39218);
                    try {
                        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token);
                    } catch (Throwable e) {
                        Debug.printThrowable(e);
                    }
                    ANRTrace.exit(39218);
                }
            });
        }
        //old version token
        final String gcmToken = AppSettings.getGcmToken(context);
        // A legacy GCM token still in settings is upgraded to the new token. It is cleared only on
        // success, so a failed upgrade is tried again on the next token callback.
        if (!TextUtils.isEmpty(gcmToken)) {
            TaskExecutor.execute(new NamedTask("UpdatePushTokenTask") {
                @Override
                public void execute() {
                    ANRTrace.enter(33096);

                    boolean success = TokenUpgrader.upgradeToken(context, gcmToken, token);
                    if (success) {
                        Debug.warn("MLog", "UpgradeToken:oldVersionToken");
                        AppSettings.setGcmToken(context, "");
                    }
                    ANRTrace.exit(33096);
                }
            });
        }

        final String unifiedToken = AppSettings.getUnifiedPushToken(context);
        // Three cases. If the stored token differs from the new one, it is upgraded in the
        // background and the new token is stored only on success. If nothing is stored, the new
        // token is saved at once. If the two are equal, nothing happens.
        if (!TextUtils.isEmpty(unifiedToken) && !token.equals(unifiedToken)) {
            TaskExecutor.execute(new NamedTask("SavePushTokenTask") {
                @Override
                public void execute() {
                    ANRTrace.enter(17856);

                    boolean success = TokenUpgrader.upgradeToken(context, unifiedToken, token);
                    if (success) {
                        Debug.warn("MLog", "UpgradeToken:oldToken");
                        AppSettings.setUnifiedPushToken(context, token);
                    }
                    ANRTrace.exit(17856);

                }
            });
        } else if (TextUtils.isEmpty(unifiedToken)) {
            AppSettings.setUnifiedPushToken(context, token);
        }
        ANRTrace.exit(14790);

    }
}
