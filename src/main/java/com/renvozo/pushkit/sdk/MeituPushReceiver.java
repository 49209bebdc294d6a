/*
 * Abstract broadcast receiver that decodes push SDK command broadcasts from an Intent's extras and
 * turns them into callbacks for a subclass. onReceive either handles the broadcast inline or posts
 * it to PushControl's work handler, depending on uiThread. doReceive then makes sure PushControl
 * is initialised, reads the command and channel ints, and switches on the command code, mapping
 * token, payload, upload, combine, bind and unbind commands to their own hooks. Only
 * onReceiveToken, onPush and onClickedPush must be implemented; the other hooks default to doing
 * nothing. Payload handling also consults the saved or pending token in PushPrefs, the duplicate
 * filter and the arrival reporter.
 */
package com.renvozo.pushkit.sdk;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renvozo.pushkit.PushControl;
import com.renvozo.pushkit.PushConstants;
import com.renvozo.pushkit.PushKitUtil;
import com.renvozo.pushkit.PushPrefs;
import com.renvozo.pushkit.PushServerApi;
import com.renvozo.pushkit.listener.TokenChangeReporter;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.renvozo.pushkit.sdk.info.TokenInfo;
import com.res.ANRTrace;

public abstract class MeituPushReceiver extends BroadcastReceiver {
    /**
     * When true (the default) each broadcast is handled synchronously inside onReceive; a subclass
     * may set it false so that doReceive runs later on PushControl's work handler instead.
     */
    protected boolean uiThread = true;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (uiThread) {
            doReceive(context, intent);
        } else {
            // The Runnable captures the final context and intent and runs doReceive on the
            // handler's thread after onReceive has already returned.
            PushControl.getInstance().getWorkHandler().post(new Runnable() {
                @Override
                public void run() {
                    ANRTrace.e(47520);
                    doReceive(context, intent);
                    ANRTrace.a(47520);
                }
            });
        }
    }

    /**
     * 分发推送SDK发送的广播命令
     *
     * @param context
     * @param intent
     */
    private void doReceive(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();
        // PushControl.init is tried only while the shared APP_CONTEXT is still null and the
        // application context really is an Application, so a receiver started in a fresh process
        // can bring the SDK up itself.
        if (null == PushConstants.APP_CONTEXT && appContext instanceof Application) {
            PushControl.init(appContext);
        }
        // Checked again because init may have been skipped, for a non-Application context, or may
        // have left APP_CONTEXT unset; without it the later SDK calls have no state, so the
        // broadcast is dropped with an error log.
        if (null == PushConstants.APP_CONTEXT) {
            PushKitUtil.getLogger().error("MeituPushReceiver return, initContext failed.");
            return;
        }

        // A broadcast with no extras carries no command, so it is ignored.
        final Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        // isCombine is read as three states: -1 aborts here, while 1 and 0 later decide which
        // tokens reach onReceiveToken.
        int combine = MeituPush.isCombine();
        // 推送模式无效
        if (combine == -1) {
            return;
        }

        // Bundle.getInt yields 0 for a missing key, and 0 matches no case in the switch below, so
        // a broadcast without key_action does nothing once it passes the channel checks.
        int cmd = bundle.getInt("key_action");
        int channel = bundle.getInt("key_channel");
        PushChannel push = PushChannel.getPushChannel(channel);
        PushKitUtil.getLogger().debug("Dispatch cmd=" + cmd + " channel=" + push.name() + " combine=" + combine);
        // A channel that resolves to NONE stops dispatch here, after the debug line above has
        // already logged it.
        if (push == PushChannel.NONE) {
            return;
        }
        TokenChangeReporter listener = PushControl.getInstance().getListener();
        // curPushChannel is the channel the app currently holds a token for: the saved TokenInfo
        // first, else a pending one, else NONE. The payload case uses it to ignore unclicked
        // messages that come from other channels.
        TokenInfo cache = PushPrefs.getInstance().getTokenInfo(channel);
        PushChannel curPushChannel = PushChannel.NONE;
        if (cache != null) {
            curPushChannel = cache.pushChannel;
        } else {
            TokenInfo pendingToken = PushPrefs.getInstance().getPendingTokenInfo(channel);
            PushKitUtil.getLogger().debug("receiver get pending tokenInfo");
            if (pendingToken != null) {
                curPushChannel = pendingToken.pushChannel;
            }
        }
        switch (cmd) {
            case 10001: // 获取到token
                final String token = bundle.getString("key_token");
                PushKitUtil.getLogger().debug("getToken from " + push + " combine=" + combine + " curPushChannel=" + curPushChannel + " token=" + token);
                // An empty or missing token is dropped before any upload or callback.
                if (TextUtils.isEmpty(token)) {
                    return;
                }

                TokenInfo tokenInfo = new TokenInfo(push, token);
                // The token is uploaded whatever the mode; only the app callback below depends on
                // the combine mode.
                PushControl.getInstance().uploadToken(tokenInfo);

                // The mode is queried again after the upload rather than reusing combine. With 1,
                // only a token from PushChannel.MT_PUSH reaches onReceiveToken; with 0, a token
                // from any channel does; with any other value the token is uploaded but no
                // callback fires.
                int combineNow = MeituPush.isCombine();
                if (combineNow == 1) {
                    if (push.getPushChannelId() == PushChannel.MT_PUSH.getPushChannelId()) {
                        onReceiveToken(appContext, token, push);
                    }
                } else if (combineNow == 0) {

                    onReceiveToken(appContext, token, push);
                }

                break;
            case 10000: // 收到透传或通知消息
                String payload = bundle.getString("key_payload");
                // key_clicked defaults to false, so a payload counts as a plain arrival unless the
                // sender marks it as clicked.
                boolean clicked = bundle.getBoolean("key_clicked", false);
                // key_arrivalStatistic  要求统计送达率(true:统计， false:不统计),默认true
                boolean arrivalStat = bundle.getBoolean("key_arrivalStatistic", true);
                PushKitUtil.getLogger().debug("payload from:" + push + " curPushChannel=" + curPushChannel + " clicked=" + clicked + " arrivalStat=" + arrivalStat + " payload=" + payload);
                PushInfo pushInfo;
                // Example: the saved token is for channel X and a payload arrives from channel Y.
                // If it is unclicked, dispatch returns here; if it is clicked, dispatch continues
                // so the tap still reaches onClickedPush.
                if ((curPushChannel != push) && !clicked) { // 避免混合推送接收点击,非当前渠道,但是点击,需要回调.
                    return;
                } else
                    pushInfo = PushServerApi.parsePushInfo(payload);
                // A null result means the payload does not fit the PushKit format; the subclass
                // hears of it only through onEmptyPush, and no statistics are reported.
                if (pushInfo == null) {
                    PushKitUtil.getLogger().error("GET_PAYLOAD is not PushKit Schema");
                    onEmptyPush();
                    return;
                }

                // checkFilter returning false marks pushInfo.id as already handled, so the message
                // is dropped before any statistics or callbacks.
                if (!PushControl.getInstance().checkFilter(pushInfo.id)) {
                    PushKitUtil.getLogger().error("push.id=" + pushInfo.id + " is Duplicate");
                    return;
                }

                PushKitUtil.getLogger().debug("GET_PAYLOAD push.id=" + pushInfo.id);
                //上报统计
                if (!clicked && arrivalStat && !TextUtils.isEmpty(pushInfo.id)) {
                    PushControl.getInstance().notifyMsgReceived(pushInfo);
                }

                PushKitUtil.getLogger().debug("MeituPushReceiver channel=" + channel + " clicked=" + clicked + " push.id=" + pushInfo.id);
                // Branch order matters: a light push is queued with the light push helper even
                // when clicked, and it never reaches onPush or onClickedPush. reportPushArrival
                // gets 2 for a light push and 1 for a normal arrival; clicked pushes report no
                // arrival here.
                if (pushInfo.isLightPush()) { // 拉活
                    PushControl.getInstance().getLightPushHelper().queueLightPush(pushInfo, push);
                    listener.reportPushArrival(push.name(), pushInfo.id, 2);
                } else if (clicked) {
                    onClickedPush(appContext, pushInfo, push);
                } else {
                    onPush(appContext, pushInfo, push);
                    listener.reportPushArrival(push.name(), pushInfo.id, 1);
                }
                break;
            case 10002: // 上报token结果
                String uploadToken = bundle.getString("key_token");
                // This case only repackages extras: result defaults to false when key_result is
                // absent, and the string extras may be null.
                boolean result = bundle.getBoolean("key_result", false);
                String appLang = bundle.getString("key_app_lang");
                String countryCode = bundle.getString("key_country");
                String uploadMsg = bundle.getString("key_msg");
                onTokenUpload(new TokenInfo(push, uploadToken), result, appLang, countryCode, uploadMsg);
                break;
            case 10003: // token统一结果
                String bindToken = bundle.getString("key_token");
                boolean bindResult = bundle.getBoolean("key_result", false);
                String bindMsg = bundle.getString("key_msg");
                TokenInfo bindTokenInfo = new TokenInfo(push, bindToken);
                String tokenManu = bundle.getString("key_token_manu");
                // The second TokenInfo is built from key_channel_manu and key_token_manu, apart
                // from the broadcast's own channel and token.
                PushChannel pushChannelManu = PushChannel.getPushChannel(bundle.getInt("key_channel_manu"));
                onTokenCombine(bindTokenInfo, new TokenInfo(pushChannelManu, tokenManu), bindResult, bundle.getString("key_app_lang"),
                        bundle.getString("key_country"), bindMsg);
                break;
            case 10100: // 绑定结果
                String token2 = bundle.getString("key_token");
                boolean result2 = bundle.getBoolean("key_result", false);
                String imei = bundle.getString("key_imei");
                String gid = bundle.getString("key_gid");
                long uid = bundle.getLong("key_uid", 0);
                String bindMsg2 = bundle.getString("key_msg");
                TokenInfo bindTokenInfo2 = new TokenInfo(push, token2);
                // Each identifier present fires its own hook. A broadcast that carries imei, gid
                // and a non-zero uid calls all three with the same token, result and message; an
                // empty string or a uid of 0 counts as absent.
                if (!TextUtils.isEmpty(imei)) {
                    onBindIMEI(bindTokenInfo2, imei, result2, bindMsg2);
                }
                if (!TextUtils.isEmpty(gid)) {
                    onBindGID(bindTokenInfo2, gid, result2, bindMsg2);
                }
                if (uid != 0) {
                    onBindUID(bindTokenInfo2, uid, result2, bindMsg2);
                }
                break;
            case 10101: // 解绑结果
                String token3 = bundle.getString("key_token");
                boolean result3 = bundle.getBoolean("key_result", false);
                String imei3 = bundle.getString("key_imei");
                String gid3 = bundle.getString("key_gid");
                long uid3 = bundle.getLong("key_uid", 0);
                String bindMsg3 = bundle.getString("key_msg");
                TokenInfo bindTokenInfo3 = new TokenInfo(push, token3);
                // Same rules as the bind case: an empty string or a zero uid skips the matching
                // unbind hook.
                if (!TextUtils.isEmpty(imei3)) {
                    onUnbindIMEI(bindTokenInfo3, imei3, result3, bindMsg3);
                }
                if (!TextUtils.isEmpty(gid3)) {
                    onUnbindGID(bindTokenInfo3, gid3, result3, bindMsg3);
                }
                if (uid3 != 0) {
                    onUnbindUID(bindTokenInfo3, uid3, result3, bindMsg3);
                }
                break;
        }
    }

    /**
     * 绑定IMEI结果
     *
     * @param tokenInfo
     * @param imei
     * @param result
     * @param msg
     */
    public void onBindIMEI(TokenInfo tokenInfo, String imei, boolean result, String msg) {
    }

    /**
     * 绑定GID结果
     *
     * @param tokenInfo
     * @param gid
     * @param result
     * @param msg
     */
    public void onBindGID(TokenInfo tokenInfo, String gid, boolean result, String msg) {
    }

    /**
     * 绑定UID结果
     *
     * @param tokenInfo
     * @param uid
     * @param result
     * @param msg
     */
    public void onBindUID(TokenInfo tokenInfo, long uid, boolean result, String msg) {
    }

    /**
     * 解绑IMEI结果
     *
     * @param tokenInfo
     * @param imei
     * @param result
     * @param msg
     */
    public void onUnbindIMEI(TokenInfo tokenInfo, String imei, boolean result, String msg) {
    }

    /**
     * 解绑GID结果
     *
     * @param tokenInfo
     * @param gid
     * @param result
     * @param msg
     */
    public void onUnbindGID(TokenInfo tokenInfo, String gid, boolean result, String msg) {
    }

    /**
     * 解绑UID结果
     *
     * @param tokenInfo
     * @param uid
     * @param result
     * @param msg
     */
    public void onUnbindUID(TokenInfo tokenInfo, long uid, boolean result, String msg) {
    }

    /**
     * 获取到push token
     *
     * @param context
     * @param token
     * @param channel
     */
    protected abstract void onReceiveToken(Context context, String token, PushChannel channel);

    /**
     * 通知消息
     *
     * @param pushInfo
     */
    protected abstract void onPush(Context context, PushInfo pushInfo, PushChannel channel);

    /**
     * 通知消息(被点击)
     *
     * @param pushInfo
     */
    protected abstract void onClickedPush(Context context, PushInfo pushInfo, PushChannel channel);

    /**
     * 接收到第三方空透传消息(非pushkit内容)
     */
    public void onEmptyPush() {

    }

    /**
     * 上报token结果
     *
     * @param tokenInfo
     * @param result
     * @param msg
     */
    public void onTokenUpload(TokenInfo tokenInfo, boolean result, String appLang, String countryCode, String msg) {
    }

    /**
     * token统一结果
     */
    public void onTokenCombine(TokenInfo meituTokenInfo, TokenInfo manuTokenInfo, boolean result, String appLang, String countryCode, String msg) {

    }

}
