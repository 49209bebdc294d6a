/*
 * Static entry points for a push SDK. Each public method either saves a setting in PushPrefs or
 * hands the work to PushControl. Most have a Context overload that records the application context
 * in PushConstants.APP_CONTEXT and then delegates to the context-free version.
 * initContextAndSmallIcon checks its arguments, stores the notification icon and calls
 * PushControl.init. initAsync sends the init message and drops any repeat that arrives too soon
 * after the last one sent. Every method opens an ANRTrace section and closes it with the same id
 * before each return or throw.
 */
package com.renvozo.pushkit.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.renvozo.pushkit.PushControl;
import com.renvozo.pushkit.PushPrefs;
import com.renvozo.pushkit.PushConstants;
import com.renvozo.pushkit.PushKitUtil;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.renvozo.pushkit.sdk.info.TokenInfo;
import com.res.ANRTrace;

public class MeituPush {
    /** 连续调用initAsync的最小时间间隔 */
    public static final int MIN_CALL_DELAY_TIME = 2000;
    /**
     * Zero means initContextAndSmallIcon has not succeeded yet. The first successful call stores
     * SystemClock.elapsedRealtime here, and later calls leave it unchanged.
     */
    public static long initRealTime; //initContextAndSmallIcon 首次调用的时间
    /**
     * Wall-clock milliseconds of the last initAsync call that sent an init message. Because it
     * starts at zero, the first call's delta is far above the threshold, so the first call always
     * runs.
     */
    public static long lastCallTime; //上次调用initAsync的时间
    /**
     * Read from the elapsedRealtime clock, so it can be compared with initRealTime but not with
     * lastCallTime, which uses wall-clock time.
     */
    public static long firstRealTime;//第一次记录时间

    /**
     * Drawable id for the notification small icon. It is 0 until initContextAndSmallIcon stores an
     * id, and that method rejects 0.
     */
    public static int smallIcon;
    public static boolean isOpenTest;

    static {
        ANRTrace.begin(47512);
        initRealTime = 0;
        lastCallTime = 0;
        // Captured once, when the class is loaded.
        firstRealTime = SystemClock
                .elapsedRealtime();
        smallIcon = 0;
        isOpenTest = false;
        ANRTrace.end(47512);
    }

    /**
     * 绑定应用语言，调用此方法会将当前的应用语言重新上传
     *
     * @param appLang 应用语言标识
     */
    public static void bindAppLang(Context context, String appLang) {
        ANRTrace.begin(47471);
        // Each Context overload stores the application context rather than the context passed in,
        // so an Activity given here is not kept. A null context throws NullPointerException before
        // anything is stored.
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        bindAppLang(appLang);
        ANRTrace.end(47471);
    }

    public static void bindAppLang(String appLang) {
        ANRTrace.begin(47470);
        // Saving first means the new language is already in PushPrefs when PushControl is told an
        // upload is needed. bindCountry follows the same save-then-notify order.
        PushPrefs.getInstance().setAppLang(appLang);
        PushControl.getInstance().notifyNeedUploadToken2();
        ANRTrace.end(47470);
    }

    /**
     * 绑定国家地区，调用此方法会将当前的国家地区重新上传
     *
     * @param country 国家地区标识
     */
    public static void bindCountry(Context context, String country) {
        ANRTrace.begin(47475);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        bindCountry(country);
        ANRTrace.end(47475);
    }

    public static void bindCountry(String country) {
        ANRTrace.begin(47474);
        PushPrefs.getInstance().setCountry(country);
        PushControl.getInstance().notifyNeedUploadToken2();
        ANRTrace.end(47474);
    }

    /**
     * 绑定设备标识GID，保存新的标识
     *
     * @param newGID 设备标识
     */
    public static void bindGID(Context context, String newGID) {
        ANRTrace.begin(47457);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        bindGID(newGID);
        ANRTrace.end(47457);
    }

    public static void bindGID(String newGID) {
        ANRTrace.begin(47456);
        // The identity setters (GID, IMEI and uid) overwrite the stored value and ask PushControl
        // to clear notifications. The language and country setters request a token upload instead.
        PushPrefs.getInstance().setGid(newGID);
        PushControl.getInstance().requestClearNotifications();
        ANRTrace.end(47456);
    }

    /**
     * 绑定设备IMEI标识，保存新的标识
     *
     * @param deviceID 设备标识
     */
    public static void bindIMEI(Context context, String deviceID) {
        ANRTrace.begin(47461);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        bindIMEI(deviceID);
        ANRTrace.end(47461);
    }

    public static void bindIMEI(String deviceID) {
        ANRTrace.begin(47460);
        PushPrefs.getInstance().setImei(deviceID);
        PushControl.getInstance().requestClearNotifications();
        ANRTrace.end(47460);
    }

    /**
     * 绑定用户uid，保存新的uid
     *
     * @param uid 用户id
     */
    public static void bindUid(Context context, long uid) {
        ANRTrace.begin(47465);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        bindUid(uid);
        ANRTrace.end(47465);
    }

    public static void bindUid(long uid) {
        ANRTrace.begin(47464);
        bindUid(uid, false);
        ANRTrace.end(47464);
    }

    /**
     * 绑定用户uid，保存新的uid，可要求重新绑定别名
     *
     * @param uid 用户id
     */
    public static void bindUid(Context context, long uid, boolean reBindAlias) {
        ANRTrace.begin(47467);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        bindUid(uid, reBindAlias);
        ANRTrace.end(47467);
    }

    public static void bindUid(long uid, boolean reBindAlias) {
        ANRTrace.begin(47466);
        PushPrefs.getInstance().setUid(uid);
        // The rebind flag is only raised here, never cleared. Passing false leaves any flag
        // already stored, so bindUid(uid) does not cancel a pending rebind.
        if (reBindAlias) {
            PushPrefs.getInstance().setReBindAlias(true);
        }
        PushControl.getInstance().requestClearNotifications();
        ANRTrace.end(47466);
    }

    /**
     * 解绑设备标识GID
     *
     */
    public static void unbindGID(Context context) {
        ANRTrace.begin(47459);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        unbindGID();
        ANRTrace.end(47459);
    }

    public static void unbindGID() {
        ANRTrace.begin(47458);
        // Unbinding stores null for GID and IMEI and 0L for uid, then requests cleanup rather than
        // a notification clear.
        PushPrefs.getInstance().setGid(null);
        PushControl.getInstance().requestCleanup();
        ANRTrace.end(47458);
    }

    /**
     * 解绑设备imei标识
     *
     */
    public static void unbindIMEI(Context context) {
        ANRTrace.begin(47463);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        unbindIMEI();
        ANRTrace.end(47463);
    }

    public static void unbindIMEI() {
        ANRTrace.begin(47462);
        PushPrefs.getInstance().setImei(null);
        PushControl.getInstance().requestCleanup();
        ANRTrace.end(47462);
    }

    /**
     * 解绑用户uid
     *
     */
    public static void unbindUid(Context context) {
        ANRTrace.begin(47469);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        unbindUid();
        ANRTrace.end(47469);
    }

    public static void unbindUid() {
        ANRTrace.begin(47468);
        // Zero is the unbound uid value, so getUid returns 0 after this call.
        PushPrefs.getInstance().setUid(0L);
        PushControl.getInstance().requestCleanup();
        ANRTrace.end(47468);
    }

    /**
     * 获取当前绑定的应用语言
     *
     */
    public static String getBindAppLang(Context context) {
        ANRTrace.begin(47473);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        String appLang = getBindAppLang();
        ANRTrace.end(47473);
        return appLang;
    }

    public static String getBindAppLang() {
        ANRTrace.begin(47472);
        // The getters pass PushPrefs values through unchanged and supply no defaults of their own.
        String appLang = PushPrefs.getInstance().getAppLang();
        ANRTrace.end(47472);
        return appLang;
    }

    /**
     * 获取当前绑定的国家地区
     */
    public static String getBindCountry(Context context) {
        ANRTrace.begin(47477);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        String country = getBindCountry();
        ANRTrace.end(47477);
        return country;
    }

    public static String getBindCountry() {
        ANRTrace.begin(47476);
        String country = PushPrefs.getInstance().getCountry();
        ANRTrace.end(47476);
        return country;
    }

    /**
     * 是否为debug模式
     *
     */
    public static boolean debuggable(Context context) {
        ANRTrace.begin(47481);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        boolean debuggable = debuggable();
        ANRTrace.end(47481);
        return debuggable;
    }

    public static boolean debuggable() {
        ANRTrace.begin(47480);
        boolean isDebug = PushPrefs.getInstance().isDebug();
        ANRTrace.end(47480);
        return isDebug;
    }

    /**
     * 获取用户uid,即上次调用bindUid时绑定的uid
     *
     */
    public static long getUid(Context context) {
        ANRTrace.begin(47483);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        long uid = getUid();
        ANRTrace.end(47483);
        return uid;
    }

    public static long getUid() {
        ANRTrace.begin(47482);
        long deviceToken = PushPrefs.getInstance().getUidLong();
        ANRTrace.end(47482);
        return deviceToken;
    }

    /**
     * 获取首个推送渠道，没有渠道时返回null
     *
     */
    public static PushChannel getPushChannel(Context context) {
        ANRTrace.begin(47485);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        PushChannel pushChannel = getPushChannel();
        ANRTrace.end(47485);
        return pushChannel;
    }

    public static PushChannel getPushChannel() {
        ANRTrace.begin(47484);
        // Reads the static channel list, not the PushPrefs instance. A null or empty list gives
        // null. Otherwise only element 0 counts: with channels [A, B] the result is A.
        PushChannel[] pushChannels = PushPrefs.getChannels();

        PushChannel ch = null;
        if (pushChannels != null && pushChannels.length >= 1) {
            ch = pushChannels[0];
        }
        ANRTrace.end(47484);
        return ch;
    }

    /**
     * 获取cid，即首个推送渠道的deviceToken
     *
     */
    public static String getCID(Context context) {
        ANRTrace.begin(47487);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        String tokenInfo = getCID();
        ANRTrace.end(47487);
        return tokenInfo;
    }

    /**
     * 获取cid，即首个推送渠道的deviceToken
     *
     * @return cid，没有Token信息时返回空串
     */
    public static String getCID() {
        ANRTrace.begin(47486);
        TokenInfo tokenInfo = getTokenInfo();
        if (tokenInfo == null) {
            ANRTrace.end(47486);
            // The empty string covers only the case where there is no first channel or no stored
            // token info for it. Otherwise deviceToken is returned exactly as stored.
            return "";
        }
        ANRTrace.end(47486);
        return tokenInfo.deviceToken;
    }

    /**
     * 获取首个推送渠道的Token信息，没有渠道时返回null
     *
     */
    public static TokenInfo getTokenInfo(Context context) {
        ANRTrace.begin(47489);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        TokenInfo tokenInfo = getTokenInfo();
        ANRTrace.end(47489);
        return tokenInfo;
    }

    public static TokenInfo getTokenInfo() {
        ANRTrace.begin(47488);
        PushChannel ch = getPushChannel();
        if (ch == null) {
            ANRTrace.end(47488);
            return null;
        }
        // Token info is fetched for the first channel only. Any other configured channels are
        // ignored here.
        TokenInfo tokenInfo = PushPrefs.getInstance().getChannelTokenInfo(ch);
        ANRTrace.end(47488);
        return tokenInfo;
    }

    /**
     * 是否显示新通知
     *
     */
    public static boolean isShowNewNotification(Context context) {
        ANRTrace.begin(47500);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        boolean showNewNotification = isShowNewNotification();
        ANRTrace.end(47500);
        return showNewNotification;
    }

    public static boolean isShowNewNotification() {
        ANRTrace.begin(47499);
        // Only a stored value of exactly 1 means true. A value of 0, or any other number, gives
        // false.
        boolean result = PushPrefs.getInstance()
                .getShowNewNotification() == 1;
        ANRTrace.end(47499);
        return result;
    }

    /**
     * 是否为合并消息
     *
     */
    public static int isCombine(Context context) {
        ANRTrace.begin(47502);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        int combine = isCombine();
        ANRTrace.end(47502);
        return combine;
    }

    public static int isCombine() {
        ANRTrace.begin(47501);
        // Returns the stored combine type unchanged, as an int rather than a boolean.
        int isCombine = PushPrefs.getInstance().getCombineType();
        ANRTrace.end(47501);
        return isCombine;
    }

    /**
     * 初始化Application Context及通知小图标
     */
    public static void initContextAndSmallIcon(Context context, int drawableId) {
        ANRTrace.begin(47508);
        // The check is on the object passed in, and getApplicationContext is not consulted.
        // Passing an Activity therefore throws, even though its application would qualify.
        if (!(context instanceof Application)) {
            ANRTrace.end(47508);
            throw new AndroidRuntimeException(
                    "applicationContext must be a Application!");
        }
        // Rejecting zero means smallIcon holds a nonzero id after any call that succeeds.
        if (drawableId == 0) {
            ANRTrace.end(47508);
            throw new AndroidRuntimeException("drawableId=0 is invalid.");
        }

        // A call that throws above never reaches this point, so initRealTime records the first
        // successful call.
        if (initRealTime == 0) {
            initRealTime = SystemClock
                    .elapsedRealtime(); // 第一次调用SDK的时间
        }
        // The icon is overwritten on every successful call, so the most recent id wins.
        smallIcon = drawableId;
        // Must be set before PushControl.init so anything init reads through APP_CONTEXT sees
        // this Application.
        PushConstants.APP_CONTEXT = context;
        PushControl.init(context);
        ANRTrace.end(47508);
    }

    /**
     * sdk初始化入口
     * 注意：连续调用initAsync方法最小间隔时间为{@code MIN_CALL_DELAY_TIME}，间隔内的调用会被忽略
     */
    public static void initAsync(Context context, InitOptions initOptions,
            boolean isRegisterChannels) {
        // This overload takes the class lock and then re-enters it inside the delegate. Setting
        // APP_CONTEXT and the throttle check therefore happen as one step with respect to other
        // initAsync callers.
        synchronized (MeituPush.class) {
            ANRTrace.begin(47455);
            PushConstants.APP_CONTEXT = context.getApplicationContext();

            initAsync(initOptions, isRegisterChannels);
            ANRTrace.end(47455);
        }
    }

    /**
     * sdk初始化入口
     * 注意：连续调用initAsync方法最小间隔时间为{@code MIN_CALL_DELAY_TIME}，间隔内的调用会被忽略
     */
    public static void initAsync(InitOptions initOptions,
            boolean isRegisterChannels) {
        synchronized (MeituPush.class) {
            ANRTrace.begin(47454);
            long currentTime = System.currentTimeMillis();
            // Example with calls at 10000, 11500 and 12001 ms. The first runs and sets
            // lastCallTime. The second has a delta of 1500, so it is dropped and lastCallTime
            // stays at 10000. The third has a delta of 2001 and runs. A delta of exactly 2000 is
            // also dropped, because the comparison is strict.
            long deltaTime = currentTime - lastCallTime;
            if (deltaTime > MIN_CALL_DELAY_TIME) {
                // Only calls that pass the check update the timestamp. Dropped calls return
                // silently, and the caller cannot tell they were dropped.
                lastCallTime = currentTime;
                PushControl.getInstance()
                        .sendInitMessage(initOptions, isRegisterChannels);
            }
            ANRTrace.end(47454);
        }
    }

    /**
     * 关闭指定渠道的推送服务，channels为null或为空时关闭所有渠道
     *
     * @param channels
     *            关闭指定的推送渠道.
     */
    public static void turnOffPush(PushChannel[] channels) {
        ANRTrace.begin(47493);
        // Null and empty both mean all stored channels; turnOffPush() relies on this by passing an
        // empty array. If the stored list is also null, nothing is unregistered.
        if (channels == null || channels.length == 0) {
            channels = PushPrefs.getChannels();
        }

        if (channels != null) {
            PushControl.getInstance().unregisterChannels(channels);
        }
        ANRTrace.end(47493);
    }

    /**
     * 关闭所有渠道的推送服务
     */
    public static void turnOffPush() {
        ANRTrace.begin(47495);
        turnOffPush(new PushChannel[0]);
        ANRTrace.end(47495);
    }

    /**
     * 关闭所有渠道的推送服务
     */
    public static void turnOffPush(Context context) {
        ANRTrace.begin(47496);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        turnOffPush();
        ANRTrace.end(47496);
    }

    /**
     * 关闭指定渠道的推送服务
     *
     * @context 上下文对象.
     * @channels 关闭指定的推送渠道
     */
    public static void turnOffPush(Context context, PushChannel[] channels) {
        ANRTrace.begin(47494);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        turnOffPush(channels);
        ANRTrace.end(47494);
    }

    /**
     * 开启所有渠道的推送服务
     */
    public static void turnOnPush() {
        ANRTrace.begin(47490);
        // Always uses the full stored channel list, with no per-channel variant. A null list does
        // nothing.
        PushChannel[] channels = PushPrefs.getChannels();
        if (channels != null) {
            PushControl.getInstance().registerChannels(channels);
        }
        ANRTrace.end(47490);
    }

    /**
     * 开启所有渠道的推送服务
     *
     * @context 上下文对象.
     */
    public static void turnOnPush(Context context) {
        ANRTrace.begin(47492);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        turnOnPush();
        ANRTrace.end(47492);
    }

    /**
     * 释放指定推送渠道的延迟初始化，pushChannel为null时不处理
     *
     * @param pushChannel 指定的推送渠道
     */
    public static void releaseLazyInit4TurnOn(PushChannel pushChannel) {
        ANRTrace.begin(47491);
        if (pushChannel == null) {
            ANRTrace.end(47491);
            return;
        }
        // A non-null channel is handed to PushControl as a channel-changed notice.
        PushControl.getInstance().notifyChannelChanged(pushChannel);
        ANRTrace.end(47491);
    }

    /**
     * 设置是否显示新通知
     *
     * @param shouldShow
     *            是否显示新通知
     * @see #isShowNewNotification(Context)
     */
    public static void showNewNotification(Context context,
            boolean shouldShow) {
        ANRTrace.begin(47498);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        showNewNotification(shouldShow);
        ANRTrace.end(47498);
    }

    public static void showNewNotification(boolean shouldShow) {
        ANRTrace.begin(47497);
        // Goes to a static setter on PushControl, not through getInstance(), unlike the other
        // calls.
        PushControl.setPushEnabled(shouldShow);
        ANRTrace.end(47497);
    }

    /**
     * 切换推送渠道
     *
     * @param context
     *            APP 上下文对象
     * @param newChannels
     *            新的推送渠道
     */
    public static void switchPushChannel(Context context,
            PushChannel[] newChannels) {
        ANRTrace.begin(47479);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        switchPushChannel(newChannels);
        ANRTrace.end(47479);
    }

    public static void switchPushChannel(PushChannel[] newChannels) {
        ANRTrace.begin(47478);
        // The new channel array goes straight to PushControl, with no null or empty check here.
        PushControl.getInstance().switchChannels(newChannels);
        ANRTrace.end(47478);
    }

    /**
     * 处理厂商通知点击的Intent，从extras中的payload上报点击
     *
     * @param context
     * @param intent
     * @return 是否已处理该Intent
     */
    public static boolean handleIntent(Context context, Intent intent) {
        ANRTrace.begin(47505);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        boolean handleIntent = handleIntent(intent);
        ANRTrace.end(47505);
        return handleIntent;
    }

    public static Context getContext() {
        ANRTrace.begin(47509);
        // Returns whichever application context was last written to APP_CONTEXT by any method
        // here. handleIntent(Intent) reads it through this getter when reporting.
        Context context = PushConstants.APP_CONTEXT;
        ANRTrace.end(47509);
        return context;
    }

    public static boolean handleIntent(Intent intent) {
        ANRTrace.begin(47504);
        if (intent == null) {
            // A null intent is logged at debug level and reported as not handled.
            PushKitUtil.getLogger().debug("MeituPush.handleIntent is null.false.");
            ANRTrace.end(47504);
            return false;
        }

        // A missing bundle, or a missing or empty "payload" extra, makes the method return false
        // without reporting anything.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String payload = bundle.getString("payload");
            if (TextUtils.isEmpty(payload)) {
                ANRTrace.end(47504);
                return false;
            }

            // The token info is looked up for the HUA_WEI channel specifically, not for the first
            // channel from getPushChannel. Without token info, or without a channel on it, the
            // intent is left unhandled.
            TokenInfo tokenInfo = PushPrefs.getInstance().getChannelTokenInfo(PushChannel.HUA_WEI);
            if (tokenInfo == null || tokenInfo.pushChannel==null) {
                ANRTrace.end(47504);
                return false;
            }

            PushKitUtil.getLogger().debug("Manu click handleIntent--> " + tokenInfo.pushChannel.name() + " payload=" + payload);
            // The reported channel id comes from the stored token info's pushChannel, and the
            // context comes from getContext. The Intent-only overload therefore depends on
            // APP_CONTEXT having been set by an earlier call.
            PushKitUtil.reportMessageArrival(getContext(), payload, tokenInfo.pushChannel.getPushChannelId(),true, true);
            ANRTrace.end(47504);
            return true;
        }

        ANRTrace.end(47504);
        return false;
    }

    public static void requestMsgClick(PushInfo pushInfo, PushChannel pushChannel) {
        ANRTrace.begin(47503);
        // When both arguments are null, the log names pushInfo, because that condition is tested
        // first.
        if (pushInfo == null || pushChannel == null) {
            PushKitUtil.getLogger().error("reqMsgClicked return." +
                    (pushInfo == null ? "pushInfo" : "pushChannel")
                    + " is null.");
            ANRTrace.end(47503);
            return;
        }

        // Both arguments are known to be non-null when the click is passed to PushControl.
        PushControl.getInstance().sendMsgClicked(pushInfo, pushChannel);
        ANRTrace.end(47503);
    }

    /**
     * 上报消息点击
     *
     * @param pushInfo
     */
    public static void requestMsgClick(Context context, PushInfo pushInfo, PushChannel pushChannel) {
        ANRTrace.begin(47503);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        requestMsgClick(pushInfo, pushChannel);
        ANRTrace.end(47503);
    }

    /**
     * 清除通知显示
     */
    public static void clearNotification() {
        ANRTrace.begin(47506);
        // Unlike the Context overload, this does not touch APP_CONTEXT.
        PushControl.getInstance().clearNotification();
        ANRTrace.end(47506);
    }

    /**
     * 清除通知显示
     */
    public static void clearNotification(Context context) {
        ANRTrace.begin(47507);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        clearNotification();
        ANRTrace.end(47507);
    }

    /**
     * 检查通知权限，context为null时返回false
     */
    public static boolean requestNotificationPermission(Context context) {
        ANRTrace.begin(47510);
        // A null context returns false without touching APP_CONTEXT. The result is PushControl's
        // isPushRunning, not a permission lookup.
        if (context != null) {
            PushConstants.APP_CONTEXT = context.getApplicationContext();
            boolean isRunning = PushControl.getInstance().isPushRunning();
            ANRTrace.end(47510);
            return isRunning;
        }
        ANRTrace.end(47510);
        return false;
    }

    /**
     * 设置app自启动权限设置
     *
     * @param hasPermission true代表有自启动权限，false则没有
     */
    public static void setAppSelfWakePermission(boolean hasPermission, Context context) {
        ANRTrace.begin(47511);
        PushConstants.APP_CONTEXT = context.getApplicationContext();
        // The new value goes into the stored notification-permission flag. A channel refresh is
        // requested only when that value actually changes, so repeating the same value just
        // updates APP_CONTEXT.
        if (PushPrefs.getInstance().getNotificationPermission().booleanValue() != hasPermission) {
            PushPrefs.getInstance().setNotificationPermission(hasPermission);
            PushControl.getInstance().requestChannelRefresh();
        }
        ANRTrace.end(47511);
    }
}
