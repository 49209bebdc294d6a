/*
 * Holds light pushes, each a PushInfo paired with its PushChannel, and either delivers them to
 * their target packages by starting an explicit activity or shows one as a notification whose tap
 * is routed through InnerReceiver. queueLightPush, queueShowLightPush and setAppForeground do no
 * work themselves; they only post messages (what 11, 12 and 16) to the injected Handler. Delivery
 * runs only while the static PushControl.isAppForeground is false; until then the in-memory cache
 * is mirrored into PushPrefs, and restoreCache reloads that copy and retries.
 */
package com.renvozo.pushkit;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.renvozo.pushkit.sdk.MeituPush;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.res.ANRTrace;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LightPusher {

    /**
     * addToCache evicts index 0 once the size equals this, so with five entries a sixth add drops
     * the oldest and the size stays five.
     */
    public static final int MAX_CACHE_SIZE = 5;

    public static final long TIMEOUT_MS = 2 * 1000;

    /**
     * This string is also the notification channel id on API 26+; changing it makes
     * ensureNotificationChannel create a new channel.
     */
    public static String TAG;

    private PushStateHandler listener;
    private Handler handler;
    /**
     * Oldest entry first; restoreCache may swap in a new list, while flushLightPushes and
     * clearCache empty it in place.
     */
    private List<Pair<PushInfo, PushChannel>> lightPushCache = new LinkedList<>();

    static {
        ANRTrace.e(47648);
        TAG = "LightPusher";
        ANRTrace.a(47648);
    }

    public LightPusher(Handler handler, PushStateHandler listener) {
        this.handler = handler;
        this.listener = listener;
    }

    private void addToCache(Pair<PushInfo, PushChannel> pair) {
        ANRTrace.e(47639);
        // Every early return calls ANRTrace.a with the same number as the entry call, as in each
        // method here that calls ANRTrace.e; new return paths need the same pairing.
        if (pair == null) {
            ANRTrace.a(47639);
            return;
        }
        if (lightPushCache.size() == MAX_CACHE_SIZE) {
            lightPushCache.remove(0);
        }
        lightPushCache.add(pair);
        ANRTrace.a(47639);
    }

    /**
     * On API 26+ this creates the channel TAG, labelled Other with default importance, only if
     * absent, then binds the builder to it; on older versions nothing is touched, so the API 26
     * methods are never called there.
     */
    @android.annotation.TargetApi(26)
    private void ensureNotificationChannel(NotificationManager nm, Notification.Builder builder) {
        ANRTrace.e(47638);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (nm.getNotificationChannel(TAG) == null) {
                nm.createNotificationChannel(
                        // 通知渠道的id, 名字，通知的重要性
                        new NotificationChannel(TAG, "Other", NotificationManager.IMPORTANCE_DEFAULT));
                PushKitUtil.getLogger().debug("createNotificationChannel:" + TAG);
            }
            builder.setChannelId(TAG);
        }
        ANRTrace.a(47638);
    }

    /**
     * 回到前台时取消待处理的 MSG_BRING_BACK_2_LIFE 并清除光推送缓存；退到后台时发送缓存的光推送
     */
    public void handleForegroundChange(boolean isForeground) {
        ANRTrace.e(47645);
        // Only when a what 17 message is still queued does going foreground cancel it and wipe the
        // persisted pushes; otherwise PushPrefs and the in-memory cache are left as they are.
        if (isForeground) {
            // MSG_BRING_BACK_2_LIFE
            if (handler.hasMessages(17)) {
                handler.removeMessages(17);
                PushPrefs.getInstance().clearLightPush();
                PushKitUtil.getLogger().debug("remove MSG_BRING_BACK_2_LIFE and clearLightPush...");
            }
        } else {
            // Retries delivery, which only sends if PushControl.isAppForeground is already false;
            // setAppForeground sets it before posting.
            flushLightPushes();
        }
        ANRTrace.a(47645);
    }

    public void restoreCache() {
        ANRTrace.e(47642);
        List<Pair<PushInfo, PushChannel>> cacheList = parseCache(PushPrefs.getInstance().getLightPush());
        // An empty stored string makes parseCache return null, keeping the current list; a stored
        // but unparsable string yields an empty list that replaces it.
        if (cacheList != null) {
            this.lightPushCache = cacheList;
        }
        PushKitUtil.getLogger().debug("MSG_BRING_BACK_2_LIFE getLightPushCacheList.size=" + lightPushCache.size());
        flushLightPushes();
        ANRTrace.a(47642);
    }

    public void clearCache() {
        ANRTrace.e(47640);
        if (lightPushCache != null) {
            lightPushCache.clear();
        }
        PushPrefs.getInstance().clearLightPush();
        PushKitUtil.getLogger().debug("lightPusher clear all.");
        ANRTrace.a(47640);
    }

    /**
     * Expects a JSON array of objects, each with a payload string and an int channelId; null is
     * returned only for empty input, otherwise a list, possibly empty.
     */
    public List<Pair<PushInfo, PushChannel>> parseCache(String cacheStr) {
        ANRTrace.e(47643);
        if (TextUtils.isEmpty(cacheStr)) {
            ANRTrace.a(47643);
            return null;
        }

        List<Pair<PushInfo, PushChannel>> ret = new LinkedList<>();
        try {
            JSONArray jsonArray = new JSONArray(cacheStr);
            int len = jsonArray.length();
            for (int index = 0; index < len; index++) {
                JSONObject jsonObj = jsonArray.getJSONObject(index);
                String payload = jsonObj.optString("payload");
                // optInt gives 0 when channelId is missing or not numeric, and that 0 goes to
                // PushChannel.getPushChannel as is.
                int channelId = jsonObj.optInt("channelId");
                PushInfo pushInfo = PushServerApi.parsePushInfo(payload);
                if (pushInfo != null) {
                    PushChannel pushChannel = PushChannel.getPushChannel(channelId);
                    Pair<PushInfo, PushChannel> pair = new Pair<>(pushInfo, pushChannel);
                    ret.add(pair);
                }
            }
        } catch (Exception e) {
            // Parsing stops at the bad element but keeps earlier ones: with two elements where the
            // second is not an object, getJSONObject throws on index 1 and only the first is
            // returned.
            PushKitUtil.getLogger().error("get light push cache", e);
        }
        ANRTrace.a(47643);
        return ret;
    }

    public void setAppForeground(boolean isAppForeground) {
        ANRTrace.e(47644);
        // Posting only on a real change avoids repeated what 16 messages; the static flag is set
        // here, before the handler runs, so later calls compare against the new state at once.
        if (PushControl.isAppForeground == isAppForeground) {
            ANRTrace.a(47644);
            return;
        }
        Message msg = Message.obtain();
        // app foreground state changed
        msg.what = 16;
        PushControl.isAppForeground = isAppForeground;
        msg.obj = isAppForeground;
        handler.sendMessage(msg);
        ANRTrace.a(47644);
    }

    /**
     * 光推送未被禁止且 token 存在时，交给 handler 发送
     */
    public void queueLightPush(PushInfo pushInfo, PushChannel pushChannel) {
        ANRTrace.e(47641);
        // Both refusals only log, so the caller gets no signal that the push was dropped.
        if (PushPrefs.getInstance().isNoWake(2)) {
            PushKitUtil.getLogger().error("notifySendLightPush return, forbid wake app and light.push");
            ANRTrace.a(47641);
            return;
        } else if (MeituPush.getTokenInfo() == null) {
            PushKitUtil.getLogger().error("notifySendLightPush return, deviceToken is null");
            ANRTrace.a(47641);
            return;
        }

        Pair<PushInfo, PushChannel> pair = new Pair<>(pushInfo, pushChannel);
        Message msg = Message.obtain();
        // send light push
        msg.what = 11;
        msg.obj = pair;
        handler.sendMessage(msg);
        ANRTrace.a(47641);
    }

    public void queueShowLightPush(String payload, int channelId) {
        ANRTrace.e(47646);
        // 1. 判断token是否存在
        if (MeituPush.getTokenInfo() == null) {
            PushKitUtil.getLogger().error("notifyShowLightPush deviceToken is null");
            ANRTrace.a(47646);
            return;
        }
        // Only the token is checked now; channel and payload validation happen later in
        // showLightPush. The channel id travels in arg1, the raw payload in obj.
        Message msg = Message.obtain();
        // show light push notification
        msg.what = 12;
        msg.obj = payload;
        msg.arg1 = channelId;
        handler.sendMessage(msg);
        ANRTrace.a(47646);
    }

    /**
     * poll from lightPushCache
     *
     * @return true if lightPushCache have task
     */
    public boolean flushLightPushes() {
        // False means nothing was sent and the cache is untouched, which cacheAndSend relies on to
        // persist it; foreground state and an empty cache both give false.
        ANRTrace.e(47636);
        // 0. 应用在前台，不发送
        if (PushControl.isAppForeground) {
            PushKitUtil.getLogger().error("sendLightPush return. isAppForeground=true");
            ANRTrace.a(47636);
            return false;
        }

        // 1. 判空
        if (lightPushCache.size() == 0) {
            PushKitUtil.getLogger().error("sendLightPush return. cache is empty");
            ANRTrace.a(47636);
            return false;
        }

        // 2. 取出当前所有的
        List<Pair<PushInfo, PushChannel>> sendList = new LinkedList<>(lightPushCache);

        // 3. 启动对应的光推送
        for (Pair<PushInfo, PushChannel> pair : sendList) {
            PushInfo pushInfo = pair.first;
            PushChannel pushChannel = pair.second;

            // An entry is skipped, not retried, when its package has no light-push receiver or
            // cannot resolve its scheme; the clear after the loop drops it.
            Pair<String, String> activity = RomUtils.resolveLightPushReceiver(MeituPush.getContext(), pushInfo.pkg);
            if (activity == null) {
                PushKitUtil.getLogger().debug("can't find light push activity for " + pushInfo.pkg);
                continue;
            }

            if (RomUtils.resolveViewIntent(MeituPush.getContext(), pushInfo.pkg, pushInfo.scheme) == null) {
                PushKitUtil.getLogger().debug("can't find scheme[" + pushInfo.scheme + "] for " + pushInfo.pkg);
                continue;
            }

            // Explicit intent: package and class come from the resolved receiver, and NEW_TASK
            // lets startActivity run from a non-Activity Context.
            Intent intent = new Intent("action.send.light.push");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage(pushInfo.pkg);
            intent.setClassName(activity.first, activity.second);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("channelId", pushChannel.getPushChannelId());
            intent.putExtra("payload", pushInfo.payload);
            try {
                MeituPush.getContext().startActivity(intent);
                PushKitUtil.getLogger().debug("sendLightPush=" + pushInfo.id);
            } catch (Throwable e) {
                // One failed start abandons the remaining entries and reports code 2 to the
                // listener; those entries are still cleared below, so they are never resent.
                PushKitUtil.getLogger().error("sendLightPush exception, break all lightPush task", e);
                listener.onLightPushError(2);
                break;
            }
        }
        // 4. 清除任务
        PushKitUtil.getLogger().debug("clear light push size=" + sendList.size());
        // Runs whether entries were sent, skipped or abandoned, then returns true: three cached
        // entries with one unresolvable receiver start two activities and empty both memory and
        // PushPrefs.
        PushPrefs.getInstance().clearLightPush();
        lightPushCache.clear();
        ANRTrace.a(47636);
        return true;
    }

    /**
     * 以通知的形式展示光推送
     */
    public void showLightPush(String payload, int channelId) {
        ANRTrace.e(47637);
        if (!PushChannel.isValid(channelId)
                || TextUtils.isEmpty(payload)) {
            PushKitUtil.getLogger().error("showLightPush return. channelId=" + channelId + " payload=" + payload);
            ANRTrace.a(47637);
            return;
        }

        PushInfo pushInfo = PushServerApi.parsePushInfo(payload);

        if (pushInfo == null) {
            PushKitUtil.getLogger().error("showLightPush return. channelId=" + channelId + " payload=" + payload);
            ANRTrace.a(47637);
            return;
        }

        // A false result marks the id as already seen, so a payload delivered twice yields one
        // notification.
        if (!PushControl.getInstance().checkFilter(pushInfo.id)) {
            PushKitUtil.getLogger().debug("showLightPush return. duplicate:" + pushInfo.id);
            ANRTrace.a(47637);
            return;
        }

        Uri uri = Uri.parse(pushInfo.scheme);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(pushInfo.pkg);
        intent.setData(uri);
        // The scheme must resolve to an ACTION_VIEW activity inside pushInfo.pkg; its package and
        // class go to InnerReceiver as the pkg and activity extras.
        Pair<String, String> activity = RomUtils.resolveActivity(MeituPush.getContext(), intent);
        if (activity == null) {
            PushKitUtil.getLogger().error("ligth push return. can't find " + pushInfo.scheme + " from " + pushInfo.pkg);
            ANRTrace.a(47637);
            return;
        }

        NotificationManager nm = (NotificationManager) MeituPush.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap rm = RomUtils.getAppIcon(MeituPush.getContext(), MeituPush.getContext().getPackageName());
        Intent reserve = new Intent(MeituPush.getContext(), InnerReceiver.class);
        reserve.setPackage(MeituPush.getContext().getPackageName());
        reserve.setAction("action.receive.light.push");
        reserve.setData(uri);
        reserve.putExtra("pkg", activity.first);
        reserve.putExtra("activity", activity.second);
        reserve.putExtra("channelId", channelId);
        reserve.putExtra("pushInfo", pushInfo);
        reserve.putExtra("payload", payload);

        // A time-based request code keeps each notification's PendingIntent, and its extras,
        // separate from earlier ones for an equal intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MeituPush.getContext(), (int) System.currentTimeMillis(), reserve, 0);

        Notification.Builder builder = new Notification.Builder(MeituPush.getContext())
                .setLargeIcon(rm)
                .setContentTitle(pushInfo.title)
                .setContentText(pushInfo.desc)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        ensureNotificationChannel(nm, builder);

        // The small icon is looked up once from this app's drawable stat_sys_third_app_notify and
        // kept in the static field; if still 0 it is left unset, logged, and posting continues.
        if (MeituPush.smallIcon == 0) {
            MeituPush.smallIcon = RomUtils.getResourceId(MeituPush.getContext(), "stat_sys_third_app_notify", "drawable");
        }
        if (MeituPush.smallIcon != 0) {
            builder.setSmallIcon(MeituPush.smallIcon);
        } else {
            PushKitUtil.getLogger().error("smallIcon=0, show notification failed.");
        }

        Notification notice;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notice = builder.build();
        } else {
            notice = builder.getNotification();
        }
        if (RomUtils.isFlyme()) {
            RomUtils.setFlymeNotificationIcon(notice, null);
        }
        // The id is the current time truncated to int, so each call adds a separate notification
        // rather than replacing the previous one.
        nm.notify((int) (System.currentTimeMillis()), notice);
        PushKitUtil.getLogger().debug("showLightPush.notify=" + pushInfo.id);
        ANRTrace.a(47637);
    }

    public void cacheAndSend(Pair<PushInfo, PushChannel> pair) {
        ANRTrace.e(47647);
        addToCache(pair);
        // A null pair is ignored by addToCache; PushPrefs is written only when the flush returns
        // false, since a successful flush has already cleared it there.
        if (!flushLightPushes()) {
            PushPrefs.getInstance().setLightPush(lightPushCache);
        }
        ANRTrace.a(47647);
    }

}
