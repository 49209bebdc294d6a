/*
 * Talks to the push server through form-encoded POST requests built by buildFormBody and sent with
 * the shared OkHttp client from PushControl, and records the outcomes in the PushPrefs singleton.
 * uploadToken, combineToken and requestStrategy run synchronously and return a boolean, so they
 * block the caller; the other network methods enqueue and handle the reply on OkHttp callback
 * threads. Where a reply is checked, only a JSON "code" of 1 counts as success. PushPrefs holds
 * the shared state: the host, saved tokens, the reupload and rebind-alias flags, and the wake
 * lists that failed calls leave behind for a later retry. parsePushInfo and getMeiosVersion are
 * local helpers that send nothing.
 */
package com.renvozo.pushkit;

import android.content.Context;
import android.net.Uri;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.library.gdprsdk.GDPRManager;
import com.renvozo.pushkit.listener.TokenChangeReporter;
import com.renvozo.pushkit.sdk.MeituPush;
import com.renvozo.pushkit.sdk.info.PopInfo;
import com.renvozo.pushkit.sdk.info.PushChannel;
import com.renvozo.pushkit.sdk.info.PushInfo;
import com.renvozo.pushkit.sdk.info.SelfWakeBean;
import com.renvozo.pushkit.sdk.info.StrategyBean;
import com.renvozo.pushkit.sdk.info.TokenInfo;
import com.renvozo.pushkit.sdk.info.WakeBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushServerApi {
    /**
     * Memo for getMeiosVersion. It stays null until a call with a matching or non-empty key, and
     * an empty string stored here still counts as unset, so the lookup runs again on the next
     * call.
     */
    private static String cachedMeiosVersion = null;
    /**
     * 更新push通道策略
     */
    public static final String strategyChannelPath = "push/strategy/channel.json";
    /**
     * 绑定 alias
     */
    public static final String aliasBindPath = "alias/bind.json";
    /**
     * 解绑 alias
     */
    public static final String aliasUnbindPath = "alias/unbind.json";

    /**
     * token上传, 服务端做合并
     */
    public static final String tokenCombinePath = "token/combine.json";
    /**
     * Used by uploadToken for a single channel, while combineToken posts both tokens to
     * tokenCombinePath.
     */
    public static final String tokenUploadPath = "token/upload.json";

    /**
     * 用于清理服务端的旧token
     */
    public static final String tokenClearPath = "token/clear.json";

    /**
     * ack - app收到推送后调用
     */
    public static final String messageAckPath = "push/message/ack.json";

    /**
     * click - 已点击才ack
     */
    public static final String messageClickedPath = "push/message/clicked.json";

    /**
     * 记录和上报唤醒的结果
     */
    public static final String statsWakingPath = "stats/waking.json";
    /**
     * Used by reportBeenWake, while statsWakingPath is used by reportWake.
     */
    public static final String statsWakedPath = "stats/waked.json";
    public static final String statsUninstallPath = "stats/uninstall.json";

    /**
     * 该 key 时从系统属性读取版本号
     */
    public static final String meiosKey = "MEIOS_KEY_PLACEHOLDER";

    /**
     * 解注册
     */
    public static void unbindAliases() {
        // Reads the ids kept under the separate "Un" keys rather than the current uid, imei and
        // gid. These are the identities waiting to be unbound, and clearUnIds erases them only
        // after a successful reply.
        String tokenIdOld = PushPrefs.getInstance().getImeiUn();
        String gIdOld = PushPrefs.getInstance().getGidUn();
        long uidOld = PushPrefs.getInstance().getUidLongUn();

        String aliases = PushKitUtil.buildAliasJson(uidOld, tokenIdOld, gIdOld);

        // If there is no alias JSON there is nothing to unbind, so no request is sent and nothing
        // is reported.
        if (TextUtils.isEmpty(aliases)) {
            return;
        }

        // The live token identifies the device to the server. Without one the unbind is skipped
        // and the Un ids stay stored for a later attempt.
        TokenInfo tokenInfo = MeituPush.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }

        Map<String, String> mapParam = new HashMap<>();

        mapParam.put("aliases", aliases);

        final String deviceToken = tokenInfo.deviceToken;
        final int channelId = tokenInfo.pushChannel.getPushChannelId();
        mapParam.put("channel", String.valueOf(channelId));
        mapParam.put("device_token", deviceToken);

        final Context context = MeituPush.getContext();

        // The ids are copied into finals so that the anonymous callback can capture them for
        // reportAliasResult.
        final long uid = uidOld;
        final String imei = tokenIdOld;
        final String gid = gIdOld;

        // Unbind goes to the stored host plus the path, with no app id segment, unlike the message
        // ack and click paths.
        String path = PushPrefs.getInstance().getHost() + aliasUnbindPath;
        PushKitUtil.getLogger().debug("start to unbind aliases " + mapParam.toString());
        RequestBody requestBody = buildFormBody(mapParam);
        Request request = PushVersionHeader.versionHeaderBuilder().url(path).post(requestBody).build();
        // The call is asynchronous: the method returns before the reply arrives, and the outcome
        // is only stored and reported inside the callback.
        PushControl.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PushKitUtil.getLogger().error("unbindAlias error. ", e);
                // On a transport failure the result is reported as false with the exception text,
                // and the Un ids are kept so that a later call can retry.
                PushKitUtil.reportAliasResult(context, false, deviceToken, channelId, uid, imei, gid, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String errorMsg = null;
                // code starts at 0, so an unreadable or non-JSON body counts as failure, and
                // optInt also gives 0 when the field is missing.
                int code = 0;
                try {
                    String str = response.body().string();
                    JSONObject object = new JSONObject(str);

                    PushKitUtil.getLogger().debug("unbindAlias response = " + str);
                    code = object.optInt("code");
                } catch (Exception e) {
                    PushKitUtil.getLogger().error("unbindAlias", e);
                    errorMsg = e.getMessage();
                }
                // 解绑成功
                if (code == 1) {
                    // Only a server code of 1 clears the pending Un ids. Every other outcome
                    // leaves them stored.
                    PushPrefs.getInstance().clearUnIds();
                }

                PushKitUtil.reportAliasResult(context, code == 1, deviceToken, channelId, uid, imei, gid, errorMsg);
            }
        });
    }

    /**
     * token 变化时通知监听者
     *
     * @param newCurCh 新的curChannel
     * @param lastCurCh 旧的curChannel
     * @param newChCom 新的ChCombine
     * @param lastChCom 旧的ChCombine
     */
    private static void notifyTokenChanges(TokenInfo newCurCh, TokenInfo lastCurCh, TokenInfo newChCom, TokenInfo lastChCom){
        // Nothing is reported without a new current-channel token.
        if (newCurCh == null) {
            return;
        }

        TokenChangeReporter stChanger = PushControl.getInstance().getListener();
        // lastCurCh is null when no token was saved for the channel before. In that case the
        // report passes an empty string as the old token.
        boolean curChannelIsChanged = TokenInfo.isDiff(lastCurCh, newCurCh);
        // 双通道
        if(newChCom != null){
            boolean combineChannelIsChanged = TokenInfo.isDiff(lastChCom, newChCom);
            if(curChannelIsChanged || combineChannelIsChanged){
                stChanger.reportCombineTokenChange(newCurCh.pushChannel.name(),
                                 lastCurCh == null ? "":lastCurCh.deviceToken,
                                 newCurCh.deviceToken,
                                 newChCom.pushChannel.name(),
                                 lastChCom == null ? "":lastChCom.deviceToken,
                                 newChCom.deviceToken);
            }
        }
        // 单通道的情况
        else{
            if(curChannelIsChanged) {
                stChanger.reportTokenChange(newCurCh.pushChannel.name(),
                                 lastCurCh == null ? "":lastCurCh.deviceToken,
                                 newCurCh.deviceToken);
            }
        }
    }

    /**
     * 上传token
     *
     * @param tokenInfo token
     * @return true 为成功, false为失败
     */
    public static boolean uploadToken(TokenInfo tokenInfo) {
        final Context context = MeituPush.getContext();

        final Map<String, String> mapParam = new HashMap<>();

        // parse
        final String deviceToken = tokenInfo.deviceToken;
        final int channelId = tokenInfo.pushChannel.getPushChannelId();
        final long uid = PushPrefs.getInstance().getUidLong();
        final String imei = PushPrefs.getInstance().getImei();
        final String gid = PushPrefs.getInstance().getGid();
        // silent is the notification state from RomUtils, sent as a number string.
        final int silent = RomUtils.getNotificationStatus(context);
        // changed is 1 while the reupload flag is set. That flag is set by an earlier failed
        // upload or combine and cleared by a successful one.
        final int changed = PushPrefs.getInstance().isReupload() ? 1 : 0;
        // This is the time of the last successful bind, as stored by setBindTokenLastTime below.
        final long lastRequestTime = PushPrefs.getInstance().getBindTokenLastTime();

        // base params
        mapParam.put("device_token", tokenInfo.deviceToken);
        mapParam.put("channel", String.valueOf(tokenInfo.pushChannel.getPushChannelId()));
        mapParam.put("silent", String.valueOf(silent));
        mapParam.put("changed", Integer.toString(changed));
        mapParam.put("last_request_time", Long.toString(lastRequestTime));

        // aliases
        String aliases = PushKitUtil.buildAliasJson(uid, imei, gid);
        // When buildAliasJson returns empty the aliases key is left out. Later, the rebind flag is
        // only cleared if aliases were actually sent.
        if (!TextUtils.isEmpty(aliases)) {
            mapParam.put("aliases", aliases);
        }

        String path = PushPrefs.getInstance().getHost() + tokenUploadPath;
        PushKitUtil.getLogger().debug("start to uploadToken: " + mapParam.toString());
        RequestBody requestBody = buildFormBody(mapParam);
        Request request = PushVersionHeader.versionHeaderBuilder().url(path).post(requestBody).build();

        OkHttpClient httpClient = PushControl.getInstance().getHttpClient();

        String lang = null;
        String country = null;
        boolean isSuccess = false;

        try {
            // execute() blocks until the reply arrives, so this method must be called off the
            // Android main thread.
            Response response = httpClient.newCall(request).execute();
            String responseStr = null;

            // The PushControl token cache is cleared on every path once the call returns, and
            // again in the catch block when it throws.
            PushControl.getInstance().clearTokenCache();

            if (response.body() != null) {
                responseStr = response.body().string();
                PushKitUtil.getLogger().debug("upload response = " + responseStr);
            }

            int code = 0;
            // A missing or empty body leaves code at 0, which takes the failure branch.
            if (!TextUtils.isEmpty(responseStr)) {
                JSONObject object = new JSONObject(responseStr);
                code = object.optInt("code");
            }

            if (code == 1) {
                // The previously saved token for this channel must be read before saveTokenInfo
                // overwrites it. Otherwise notifyTokenChanges would compare the new token with
                // itself and see no change.
                final TokenInfo lastCurCh = PushPrefs.getInstance().getTokenInfo(tokenInfo.pushChannel.getPushChannelId());
                // success
                PushKitUtil.getLogger().debug("bind token success ");

                long bindTime = System.currentTimeMillis();
                PushPrefs.getInstance().saveTokenInfo(tokenInfo);
                // Success clears the pending tokens and the reupload flag and records the bind
                // time. The rebind-alias flag is cleared only when aliases went out with this
                // upload.
                PushPrefs.getInstance().clearPendingTokens();
                PushPrefs.getInstance().setBindTokenLastTime(bindTime);
                PushPrefs.getInstance().setReupload(false);
                if (!TextUtils.isEmpty(aliases)) {
                    PushPrefs.getInstance().setReBindAlias(false);
                }

                // Language and country are read from the response only on success. On failure they
                // stay null in the report.
                lang = PushParamsInterceptor.getLang(response);
                country = PushParamsInterceptor.getCountry(response);
                isSuccess = true;

                // message
                PushControl.getInstance().sendTokenMessage(tokenInfo);

                //回调
                notifyTokenChanges(tokenInfo, lastCurCh,null,null);
            } else {
                PushKitUtil.getLogger().debug("bind token failed ");
                // Failure leaves reupload set, so the next upload or combine sends changed=1.
                PushPrefs.getInstance().setReupload(true);
            }

            // The token result is reported on both outcomes. The alias report follows only on
            // success with aliases present.
            PushKitUtil.reportToken(context, code == 1, tokenInfo.deviceToken, tokenInfo.pushChannel.getPushChannelId(), lang, country, null);
            if (code == 1 && !TextUtils.isEmpty(aliases)) {
                PushKitUtil.reportUserAlias(context, true, deviceToken, channelId, uid, imei, gid, null);
            }
        } catch (Throwable e) {
            // Any Throwable, including a JSON parse error, lands here. It gets the same cleanup as
            // a failed code, and the exception message goes into the report.
            PushKitUtil.getLogger().error("uploadToken errors ", e);
            PushControl.getInstance().clearTokenCache();
            PushPrefs.getInstance().setReupload(true);
            PushKitUtil.reportToken(context, false, tokenInfo.deviceToken, tokenInfo.pushChannel.getPushChannelId(), lang, country, e.getMessage());
        }
        // True only when code was 1 and nothing threw after that.
        return isSuccess;
    }

    /**
     * 请求策略，进行相应的Wake任务
     */
    public static boolean requestStrategy() {
        Context context = MeituPush.getContext();
        TokenInfo tokenInfo = MeituPush.getTokenInfo();
        Map<String, String> mapParam = new HashMap<>();

        // 取不到当前token时, 使用之前缓存的token
        if (tokenInfo == null) {
            // Falls back to the token saved under key_token_info. If that is also missing,
            // device_token and channel are left out of the request.
            tokenInfo = PushPrefs.getInstance().parseTokenInfo("key_token_info");
        }
        if (tokenInfo != null) {
            mapParam.put("device_token", tokenInfo.deviceToken);
            mapParam.put("channel", String.valueOf(tokenInfo.pushChannel.getPushChannelId()));
        }
        // These three values are only sent further down when they are positive and their channel
        // appears in client_channels.
        int hw_api_level = RomUtils.getHwEmuiApiLevel(context);
        int hwid_version_code = RomUtils.getHuaweiIdVersionCode(context);
        int xiaomi_version_code = RomUtils.getXiaomiServiceVersionCode(context);

        // support channels
        String vStr = PushPrefs.getInstance().getChannelArray();
        // client_channels is the stored channel array string. Each capability field below is added
        // only if its channel id appears in that string, tested as a plain substring.
        mapParam.put("client_channels", vStr);

        if (vStr.contains(Integer.toString(PushChannel.OPPO.getPushChannelId()))) {
            int oppoSupport = PushKitUtil.isOppoSupported(context) ? 1 : 0;
            mapParam.put("support_opush", Integer.toString(oppoSupport));
        }

        if (vStr.contains(Integer.toString(PushChannel.VIVO.getPushChannelId()))) {
            int vivoSupport = PushKitUtil.isVivoSupported(context) ? 1 : 0;
            mapParam.put("support_vpush", Integer.toString(vivoSupport));
        }

        if (vStr.contains(Integer.toString(PushChannel.MEI_ZU.getPushChannelId()))) {
            String flyMe = RomUtils.getBuildDisplay(context);
            if (!TextUtils.isEmpty(flyMe)) {
                mapParam.put("flyme", flyMe + "");
            }
        }

        if (vStr.contains(Integer.toString(PushChannel.FCM.getPushChannelId()))) {
            int hasGms = PushKitUtil.isGmsAvailable(context);
            mapParam.put("has_gms", Integer.toString(hasGms));
        }

        // xmsf_version is added only when its channel is listed and the version code is positive.
        if (vStr.contains(Integer.toString(PushChannel.XIAO_MI.getPushChannelId())) && xiaomi_version_code > 0) {
            mapParam.put("xmsf_version", xiaomi_version_code + "");
        }

        if (vStr.contains(Integer.toString(PushChannel.HUA_WEI.getPushChannelId()))) {
            if (hw_api_level > 0) {
                mapParam.put("emui_api_level", hw_api_level + "");
            }

            if (hwid_version_code > 0) {
                mapParam.put("hwid_version", hwid_version_code + "");
            }
        }

        // The ids 2 and 1 match those passed to clearExceptionTask below. A no-wake channel is
        // therefore both left out of support_wake and stripped from the returned wake list.
        boolean noHuaWei = PushPrefs.getInstance().isNoWake(2);
        boolean noXiaoMi = PushPrefs.getInstance().isNoWake(1);

        // This builds the list of wake ids still allowed. Both allowed gives "[1,2]", only id 1
        // blocked gives "[2]", and only id 2 blocked gives "[1]". The comma appears only when
        // neither id is blocked.
        String noWakes = "[" +
                (noXiaoMi ? "" : Integer.toString(1)) +
                ((noXiaoMi || noHuaWei) ? "" : ",") +
                (noHuaWei ? "" : Integer.toString(2)) +
                "]";

        // When both ids are blocked the list would be "[]", so support_wake is not sent at all.
        if (!noHuaWei || !noXiaoMi) {
            mapParam.put("support_wake", noWakes);
        }

        PushKitUtil.getLogger().debug("reqStrategy Param=" + mapParam.toString());

        String appId = PushKitUtil.getPushAppId(context);
        // The strategy request uses getDefaultHost rather than getHost, plus the app id segment. A
        // successful reply may then replace the stored host that the other requests use.
        String tmpHost = PushPrefs.getInstance().getDefaultHost() + appId + "/" + strategyChannelPath;
        // 请求serve
        RequestBody requestBody = buildFormBody(mapParam);
        Request request = PushVersionHeader.versionHeaderBuilder().url(tmpHost).post(requestBody).build();

        OkHttpClient httpClient = PushControl.getInstance().getHttpClient();
        String respStr = null;
        try {
            // 同步请求
            Response response = httpClient.newCall(request).execute();
            // A null body throws here. An empty body makes Gson return null, so bean.code throws
            // instead. Either way the catch returns false.
            respStr = response.body().string();
            Gson gson = new Gson();
            StrategyBean bean = gson.fromJson(respStr, StrategyBean.class);

            int code = bean.code;
            // Only the first listed channel is used. A missing or empty array gives 0.
            int channelId = bean.channels != null && bean.channels.length > 0 ? bean.channels[0] : 0;
            boolean combine = bean.combine;
            String host = bean.host;
            List<WakeBean> listWake = bean.listWakes;
            // The wake delay has a floor of 30000: a server value of 5000 becomes 30000, while
            // 60000 passes through unchanged.
            long t_then_wake = Math.max(30000L, bean.t_then_wake);
            SelfWakeBean selfWake = bean.selfWakeBean;

            if (noHuaWei) {
                // Tasks for channel ids marked as no-wake on this device are dropped even when the
                // server sent them.
                listWake = WakeBean.clearExceptionTask(listWake, 2);
            }

            if (noXiaoMi) {
                listWake = WakeBean.clearExceptionTask(listWake, 1);
            }

            // 剔除自身包名
            Map<String, String> map = bean.map;
            if (map != null) {
                map.remove(context.getPackageName());
            }

            PushKitUtil.getLogger().debug("respStrategy    :    code=" + code + " channelId=" + channelId + " combine=" + combine + " host=" + host
                    + " listWake.size=" + (listWake != null && listWake.size() > 0 ? listWake.size() : "") + " mapPkg.size=" + (map != null && map.size() > 0 ? map.size() : "") + " selfWakeBean=" + (selfWake != null ? selfWake.toString() : "null"));
            // Nothing is applied unless code is 1. Any other code returns false and leaves the
            // stored settings untouched.
            if (code == 1) {
                // The host is replaced only by an http or https URL. A missing or malformed host
                // keeps the previous one.
                if (URLUtil.isNetworkUrl(host)){
                    // 设置域名
                    PushPrefs.getInstance().setHost(host);
                }

                PushChannel pushChannel = PushChannel.getPushChannel(channelId);
                //设置使用的Channel
                if(combine){
                    PushPrefs.getInstance().setCombineChannel(channelId);
                    PushControl.getInstance().switchChannels(new PushChannel[]{PushChannel.MT_PUSH, pushChannel});
                }else{
                    // 切换 push channel
                    PushPrefs.getInstance().setSingleChannel(channelId);
                    PushControl.getInstance().switchChannels(new PushChannel[]{pushChannel});
                }

                // 通知唤醒
                PushControl.getInstance().getWakeHelper().notifyWakeTask(t_then_wake, listWake);

                // 通知入口
                if (selfWake != null) {
                    // The self-wake settings are updated only when the reply carries them, and
                    // they are saved before requestChannelRefresh is called.
                    PushPrefs.getInstance().setSelfWake(selfWake.on);
                    PushPrefs.getInstance().setSelfWakeInterval(selfWake.interval);

                    // 创建自起任务
                    PushControl.getInstance().requestChannelRefresh();
                }

                //尝试初始化JPush
                if (!GDPRManager.isGdpr(PushConstants.APP_CONTEXT)) {
                    if (PushPrefs.getInstance().isUseJpush()) {
                        PushControl.getInstance().initJpush();
                    }
                } else {
                    PushKitUtil.getLogger().debug("isGDPR forbid jpush.wake");
                }
                return true;
            }
            return false;
        } catch (Throwable e) {
            // respStr is still null when the failure happened before the body was read.
            PushKitUtil.getLogger().info("respStrategy=" +respStr);
            PushKitUtil.getLogger().error("respStrategy errors", e);
            return false;
        }
    }

    /**
     * 通知 server 已收到该推送
     *
     * @param pushInfo 推送的内容
     */
    public static void reportMessageReceived(@NonNull PushInfo pushInfo) {
        Context context = MeituPush.getContext();
        String pushId = pushInfo.id;
        String taskType = pushInfo.taskType;
        String sdk_uri = pushInfo.sdk_uri;

        // An id of "0" is not reported. Unlike reportMessageClicked, an empty id is not filtered
        // here. A null id just drops task_id from the form in buildFormBody.
        if ("0".equals(pushId)) {
            return;
        }

        // Uses the live token from MeituPush, not a saved one. Without it no ack is sent.
        TokenInfo tokenInfo = MeituPush.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }

        // parse
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("task_id", pushId);
        mapParam.put("task_type", taskType);
        if (!TextUtils.isEmpty(sdk_uri)) {
            mapParam.put("sdk_uri", sdk_uri);
        }
        mapParam.put("uid", Long.toString(PushPrefs.getInstance().getUidLong()));
        mapParam.put("device_token", tokenInfo.deviceToken);
        mapParam.put("channel", String.valueOf(tokenInfo.pushChannel.getPushChannelId()));
        long bindTokenLastTime = PushPrefs.getInstance().getBindTokenLastTime();
        // last_bind is left out while the stored bind time is 0.
        if (bindTokenLastTime != 0) {
            mapParam.put("last_bind", Long.toString(bindTokenLastTime));
        }

        String appId = PushKitUtil.getPushAppId(context);
        // Ack and click go to the stored host plus an app id segment, unlike the token, alias and
        // stats paths.
        String tmpHost = PushPrefs.getInstance().getHost() + appId + "/" + messageAckPath;

        RequestBody requestBody = buildFormBody(mapParam);
        PushKitUtil.getLogger().debug("reqMsgReceivedAck " + mapParam.toString());
        Request request = PushVersionHeader.versionHeaderBuilder().url(tmpHost).post(requestBody).build();

        OkHttpClient httpClient = PushControl.getInstance().getHttpClient();

        // Fire-and-forget: neither callback retries or changes state, and the body is read only to
        // log it.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PushKitUtil.getLogger().error("requestMsgReceivedAck failure.", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                PushKitUtil.getLogger().debug("requestMsgReceivedAck response = " + (response.body().string()));
            }
        });
    }

    /**
     * 消息被点击的回调
     *
     * 请求参数:
     * task_id: 推送的task_id, 为空或为0时不上报
     * task_type: 任务类型
     * sdk_uri: 长连接的SDK_URI, 可选
     * uid: uid
     * device_token: device_token, 可选
     * channel: channel
     * imei: imei
     *
     * @param pushInfo push的消息
     * @param channel 通道类型
     */
    public static void reportMessageClicked(PushInfo pushInfo, PushChannel channel) {
        Context context = MeituPush.getContext();

        // The channel comes from the caller. The token is looked up among the tokens saved for
        // that channel, not taken from the live one.
        int channelId = channel.getPushChannelId();
        String pushId = pushInfo.id;
        String taskType = pushInfo.taskType;
        String sdk_uri = pushInfo.sdk_uri;

        // Null, empty and "0" ids are all skipped before any request is built.
        if (TextUtils.isEmpty(pushId) || "0".equals(pushId)) {
            return;
        }

        TokenInfo tokenInfo = PushPrefs.getInstance().getTokenInfo(channelId);
        String deviceToken = (tokenInfo == null ? null : tokenInfo.deviceToken);

        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("task_id", pushId);
        mapParam.put("task_type", taskType);

        if (!TextUtils.isEmpty(sdk_uri)) {
            mapParam.put("sdk_uri", sdk_uri);
        }

        mapParam.put("uid", Long.toString(PushPrefs.getInstance().getUidLong()));
        // device_token is optional and is left out when no token is saved for that channel.
        if(!TextUtils.isEmpty(deviceToken)) {
            mapParam.put("device_token", deviceToken);
        }
        mapParam.put("channel", String.valueOf(channelId));
        mapParam.put("imei", PushPrefs.getInstance().getImei());

        String appId = PushKitUtil.getPushAppId(context);
        String tmpHost = PushPrefs.getInstance().getHost() + appId + "/" + messageClickedPath;

        RequestBody requestBody = buildFormBody(mapParam);
        PushKitUtil.getLogger().debug("reqMsgClickedAck " + mapParam.toString());
        Request request = PushVersionHeader.versionHeaderBuilder().url(tmpHost).post(requestBody).build();

        OkHttpClient httpClient = PushControl.getInstance().getHttpClient();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PushKitUtil.getLogger().error("requestMsgClicked error.", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                PushKitUtil.getLogger().debug("requestMsgClicked response = " + (response.body().string()));
            }
        });
    }

    /**
     * 统计唤醒数量
     *
     * @param listTried 唤醒的包名列表
     * @param listSuccess 成功的包名列表
     */
    public static void reportWake(List<String> listTried, List<String> listSuccess) {
        Context context = MeituPush.getContext();
        TokenInfo tokenInfo = MeituPush.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }

        // 1.1 比对cache到的列表
        List<String> cacheTried = PushPrefs.getInstance().getToWakeList();
        List<String> cacheSuccess = PushPrefs.getInstance().getToWakeSuccessList();

        //2. merge 重复的逻辑
        if (cacheTried != null && cacheTried.size() > 0) {
            // The caller's lists are changed in place by addAll, so callers must pass mutable
            // lists.
            listTried.addAll(cacheTried);
        }

        // Going through a HashSet removes duplicates but loses order. For example, tried
        // ["a","b","a"] plus cached ["b"] becomes the two entries a and b, in no fixed order.
        List<String> listTriedCopy = new LinkedList<>(new HashSet<>(listTried));

        if (cacheSuccess != null && cacheSuccess.size() > 0) {
            listSuccess.addAll(cacheSuccess);
        }

        List<String> listSuccessCopy = new LinkedList<>(new HashSet<>(listSuccess));

        // With nothing tried the call ends here, even if there are successes. Successes alone are
        // never sent.
        if (listTriedCopy.size() == 0) {
            PushKitUtil.getLogger().debug("doWakeCount return.listTried is empty");
            return;
        }

        //3. 任务注入
        Gson gson = new Gson();
        final String wakeChannels = gson.toJson(listTriedCopy, new TypeToken<List<String>>() {
        }.getType());

        final String wakeSuccChannels = gson.toJson(listSuccessCopy, new TypeToken<List<String>>() {
        }.getType());

        //5.1 没有网络情况，缓存任务
        if (!PushKitUtil.isNetworkConnected(context)) {
            PushKitUtil.getLogger().info("doWakeCount return. no net.");
            PushPrefs.getInstance().setToWake(wakeChannels);
            PushPrefs.getInstance().setToWakeSuccess(wakeSuccChannels);
            return;
        }

        // base params
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("pkgs_tried", wakeChannels);
        mapParam.put("pkgs_success", wakeSuccChannels);

        // aliases
        long uid = PushPrefs.getInstance().getUidLong();
        String imei = PushPrefs.getInstance().getImei();
        String gid = PushPrefs.getInstance().getGid();
        String aliases = PushKitUtil.buildAliasJson(uid, imei, gid);
        if (!TextUtils.isEmpty(aliases)) {
            mapParam.put("aliases", aliases);
        }

        mapParam.put("device_token", tokenInfo.deviceToken);
        mapParam.put("channel", String.valueOf(tokenInfo.pushChannel.getPushChannelId()));

        // Goes to the stored host plus the path, with no app id segment.
        String tmpHost = PushPrefs.getInstance().getHost() + statsWakingPath;
        PushKitUtil.getLogger().debug("start to upload wake: " + mapParam.toString());
        RequestBody requestBody = buildFormBody(mapParam);
        Request request = PushVersionHeader.versionHeaderBuilder().url(tmpHost).post(requestBody).build();

        OkHttpClient httpClient = PushControl.getInstance().getHttpClient();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PushKitUtil.getLogger().error("upload wake1", e);
                // A transport failure caches the merged lists, so the next reportWake call resends
                // them.
                PushPrefs.getInstance().setToWake(wakeChannels);
                PushPrefs.getInstance().setToWakeSuccess(wakeSuccChannels);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // code starts at 0, and getInt throws when the field is missing. In both cases the
                // lists stay cached.
                int code = 0;
                try {
                    String str = response.body().string();
                    PushKitUtil.getLogger().debug("wake response=" + str);
                    JSONObject object = new JSONObject(str);

                    code = object.getInt("code");
                } catch (Exception e) {
                    PushKitUtil.getLogger().error("upload wake2", e);
                }

                String wakeStr = wakeChannels;
                String succWakeStr = wakeSuccChannels;
                if (code == 1) {
                    // Only code 1 empties both caches. Any other code writes the merged lists back
                    // for the next report.
                    wakeStr = "";
                    succWakeStr = "";
                }

                // 设置缓存
                PushPrefs.getInstance().setToWake(wakeStr);
                PushPrefs.getInstance().setToWakeSuccess(succWakeStr);
            }
        });
    }

    /**
     * 统计被唤醒的事件
     *
     * @param selfPkg 被唤醒的事件
     */
    public static void reportBeenWake(String selfPkg) {
        TokenInfo tokenInfo = MeituPush.getTokenInfo();
        if (tokenInfo == null) {
            return;
        }

        MeituPush.getContext();

        // 1.1 比对cache
        List<String> cache = PushPrefs.getInstance().getBeenWakeList();

        cache.add(selfPkg);
        List<String> cacheCopy = new LinkedList<>(new HashSet<>(cache));
        if (cacheCopy.size() == 0) {
            PushKitUtil.getLogger().debug("doBeenWakeCount return. list is empty");
            return;
        }

        //2. 任务注入
        Gson gson = new Gson();
        final String beenWakeChannels = gson.toJson(cacheCopy, new TypeToken<List<String>>() {
        }.getType());

        Map<String, String> mapParam = new HashMap<>();
        if (cacheCopy.size() > 0) {
            mapParam.put("pkgs_success", beenWakeChannels);
        }

        // aliases
        long uid = PushPrefs.getInstance().getUidLong();
        String imei = PushPrefs.getInstance().getImei();
        String gid = PushPrefs.getInstance().getGid();
        String aliases = PushKitUtil.buildAliasJson(uid, imei, gid);
        if (!TextUtils.isEmpty(aliases)) {
            mapParam.put("aliases", aliases);
        }

        mapParam.put("device_token", tokenInfo.deviceToken);
        mapParam.put("channel", String.valueOf(tokenInfo.pushChannel.getPushChannelId()));

        // Goes to the stored host plus statsWakedPath, with no app id segment.
        String tmpHost = PushPrefs.getInstance().getHost() + statsWakedPath;
        PushKitUtil.getLogger().debug("start to upload beenWake: " + mapParam.toString());
        RequestBody requestBody = buildFormBody(mapParam);
        Request request = PushVersionHeader.versionHeaderBuilder().url(tmpHost).post(requestBody).build();

        OkHttpClient httpClient = PushControl.getInstance().getHttpClient();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PushKitUtil.getLogger().error("upload beenWake1", e);
                // A transport failure caches the merged list, and the next reportBeenWake call
                // merges it in again.
                PushPrefs.getInstance().setBeenWake(beenWakeChannels);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = 0;
                try {
                    String str = response.body().string();
                    PushKitUtil.getLogger().debug("beenWake response=" + str);
                    JSONObject object = new JSONObject(str);
                    code = object.optInt("code");
                } catch (Exception e) {
                    PushKitUtil.getLogger().error("upload beenWake2", e);
                }

                // On any code other than 1 the merged list stays cached. On 1 the cache is
                // emptied.
                String cachePkg = beenWakeChannels;
                if (code == 1) {
                    cachePkg = "";

                    // A successful report that includes this app's own package also records the
                    // self-wake time. The test is a substring check on the JSON text.
                    if (beenWakeChannels.contains(PushConstants.APP_CONTEXT.getPackageName())) {
                        PushPrefs.getInstance().setSelfWakeTime(System.currentTimeMillis());
                    }
                }

                // 设置缓存
                PushPrefs.getInstance().setBeenWake(cachePkg);
            }
        });
    }

    /**
     * 请求绑定
     */
    public static void bindAliases() {
        Context context = MeituPush.getContext();
        // Runs only while the rebind flag is set. uploadToken and combineToken clear it after
        // sending aliases successfully, and the failure paths below set it again.
        boolean needBind = PushPrefs.getInstance().isReBindAlias();
        PushKitUtil.getLogger().debug("checkNeedBindAlias--> isRebind=" + needBind);
        if (!needBind) {
            return;
        }

        final Map<String, String> mapParam = new HashMap<>();

        // isCombine decides the path. -1 aborts. 1 sends the MT_PUSH token as device_token and the
        // combined channel token as manu_token. 0 sends the single channel token. A missing token
        // is only logged, and the request still goes out without it.
        int combine = MeituPush.isCombine();
        String deviceToken = null;
        int tokenChannelId = 0;
        if (combine == -1) { // 不合法状态
            return;
        } else if (combine == 1) {
            TokenInfo curTKInfo = PushPrefs.getInstance().getChannelTokenInfo(PushChannel.MT_PUSH);
            TokenInfo chComTKInfo = PushPrefs.getInstance().getCombineChannelToken();
            if (chComTKInfo != null) {
                mapParam.put("manu_token", chComTKInfo.deviceToken);
                mapParam.put("manu_channel", Integer.toString(chComTKInfo.pushChannel.getPushChannelId()));
            } else {
                PushKitUtil.getLogger().debug("combine bindAlias. tokenInfoManu is null.");
            }

            if (curTKInfo != null) {
                deviceToken = curTKInfo.deviceToken;
                mapParam.put("device_token", deviceToken);
                tokenChannelId = curTKInfo.pushChannel.getPushChannelId();
                mapParam.put("channel", Integer.toString(tokenChannelId));
            } else {
                PushKitUtil.getLogger().debug("combine bindAlias. tokenInfo is null.");
            }
        } else if (combine == 0) {
            // 单通道走这里
            TokenInfo singTKInfo = PushPrefs.getInstance().getSingleChannelToken();
            if (singTKInfo != null) {
                deviceToken = singTKInfo.deviceToken;
                mapParam.put("device_token", deviceToken);
                tokenChannelId = singTKInfo.pushChannel.getPushChannelId();
                mapParam.put("channel", Integer.toString(tokenChannelId));
            } else {
                PushKitUtil.getLogger().debug("single. tokenInfo is null.");
            }
        }
        // channelId stays 0 when no device token was found. It is used only in the alias report.
        final int channelId = tokenChannelId;
        String tokenIdOld = PushPrefs.getInstance().getImei();
        long uidOld = PushPrefs.getInstance().getUidLong();
        String gIdOld = PushPrefs.getInstance().getGid();
        int silentInt = RomUtils.getNotificationStatus(context);

        String aliases = PushKitUtil.buildAliasJson(uidOld, tokenIdOld, gIdOld);

        if (!TextUtils.isEmpty(aliases)) {
            mapParam.put("aliases", aliases);
        }
        mapParam.put("silent", String.valueOf(silentInt));

        final long uid = uidOld;
        final String imei = tokenIdOld;
        final String gid = gIdOld;

        // thisDeviceToken may be null. It goes only into reportUserAlias, not into any stored
        // state.
        final String thisDeviceToken = deviceToken;

        String path = PushPrefs.getInstance().getHost() + aliasBindPath;
        PushKitUtil.getLogger().debug("start to bindAliases channel=" + mapParam.toString());
        RequestBody requestBody = buildFormBody(mapParam);
        Request request = PushVersionHeader.versionHeaderBuilder().url(path).post(requestBody).build();
        PushControl.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PushKitUtil.getLogger().error("bind aliases errors ", e);
                // A network failure keeps the flag set, so the next bindAliases call retries.
                PushPrefs.getInstance().setReBindAlias(true);
                PushKitUtil.reportUserAlias(context, false, thisDeviceToken, channelId, uid, imei, gid, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String errorMsg = null;
                int code = 0;
                try {
                    String str = response.body().string();

                    PushKitUtil.getLogger().debug("bind aliases response = " + str);
                    JSONObject object = new JSONObject(str);
                    code = object.optInt("code");
                } catch (Exception e) {
                    PushKitUtil.getLogger().error("bind aliases Exception", e);
                    errorMsg = e.getMessage();
                }

                // 绑定成功
                if (code == 1) {
                    PushKitUtil.getLogger().debug("bind uid success ");
                    PushPrefs.getInstance().setReBindAlias(false);
                } else {
                    PushKitUtil.getLogger().debug("bind aliases failed ");
                    PushPrefs.getInstance().setReBindAlias(true);
                }

                PushKitUtil.reportUserAlias(context, code == 1, thisDeviceToken, channelId, uid, imei, gid, errorMsg);
            }
        });
    }

    /**
     * 清理服务端的旧token
     *
     * @param oldTokens 要清理的旧token
     */
    public static void clearDeviceTokens(List<String> oldTokens) {
        // A null or empty list means there is nothing to clear, so no request is sent.
        if (oldTokens == null || oldTokens.size() == 0) {
            return;
        }

        // APP_CONTEXT is needed later in the callback to delete the local token copies.
        if (PushConstants.APP_CONTEXT == null) {
            return;
        }

        TokenInfo curToken = MeituPush.getTokenInfo();
        if (curToken == null) {
            return;
        }

        // The old tokens are sent as one JSON array string, for example ["t1","t2"].
        final String tokenJson = new Gson().toJson(oldTokens);

        Map<String, String> mapParam = new HashMap<>();

        mapParam.put("channel", String.valueOf(curToken.pushChannel.getPushChannelId()));
        mapParam.put("device_token", curToken.deviceToken);
        mapParam.put("clear_device_tokens", tokenJson);

        String path = PushPrefs.getInstance().getHost() + tokenClearPath;
        RequestBody requestBody = buildFormBody(mapParam);
        PushKitUtil.getLogger().debug("reqTokenClear " + mapParam.toString());
        Request request = PushVersionHeader.versionHeaderBuilder().url(path).post(requestBody).build();

        OkHttpClient httpClient = PushControl.getInstance().getHttpClient();

        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PushKitUtil.getLogger().error("reqTokenClear failure", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();

                    PushKitUtil.getLogger().debug("reqTokenClear response=" + res);
                    JSONObject object = new JSONObject(res);

                    int code = object.optInt("code");
                    if (code == 1) {
                        PushKitUtil.getLogger().debug("reqTokenClear done");
                        // Local copies are deleted through RomUtils only after code 1. On any
                        // failure both the server and local records stay, and nothing in this
                        // method retries.
                        RomUtils.deleteTokensFromSdcard(PushConstants.APP_CONTEXT, oldTokens);
                    }
                } catch (Exception e) {
                    PushKitUtil.getLogger().error("reqTokenClear failure2", e);
                }
            }
        });
    }

    /**
     * 上传token, 服务端做合并
     *
     * @param curToken     当前的channel token
     * @param manuCurToken manu的token
     * @return true 为成功, false为失败
     */
    public static boolean combineToken(TokenInfo curToken, TokenInfo manuCurToken) {

        final Context context = MeituPush.getContext();

        final Map<String, String> mapParam = new HashMap<>();

        // parse
        final String deviceToken = curToken.deviceToken;
        final int channelId = curToken.pushChannel.getPushChannelId();
        final long uid = PushPrefs.getInstance().getUidLong();
        final String imei = PushPrefs.getInstance().getImei();
        final String gid = PushPrefs.getInstance().getGid();
        final int silent = RomUtils.getNotificationStatus(context);
        final int changed = PushPrefs.getInstance().isReupload() ? 1 : 0;
        final long lastRequestTime = PushPrefs.getInstance().getBindTokenLastTime();

        // base params
        mapParam.put("device_token", curToken.deviceToken);
        mapParam.put("channel", String.valueOf(curToken.pushChannel.getPushChannelId()));

        // manuCurToken is dereferenced without a check, so it must be non-null. Its token and
        // channel go in as manu_token and manu_channel.
        mapParam.put("manu_token", manuCurToken.deviceToken);
        mapParam.put("manu_channel", String.valueOf(manuCurToken.pushChannel.getPushChannelId()));

        mapParam.put("silent", String.valueOf(silent));
        mapParam.put("changed", Integer.toString(changed));
        mapParam.put("last_request_time", Long.toString(lastRequestTime));

        // aliases
        String finalAliases = PushKitUtil.buildAliasJson(uid, imei, gid);
        if (!TextUtils.isEmpty(finalAliases)) {
            mapParam.put("aliases", finalAliases);
        }

        String path = PushPrefs.getInstance().getHost() + tokenCombinePath;
        PushKitUtil.getLogger().debug("start to combineToken: " + mapParam.toString());
        RequestBody requestBody = buildFormBody(mapParam);
        Request request = PushVersionHeader.versionHeaderBuilder().url(path).post(requestBody).build();

        OkHttpClient httpClient = PushControl.getInstance().getHttpClient();

        String lang = null;
        String country = null;
        boolean isSuccess = false;
        try {
            Response response = httpClient.newCall(request).execute();
            String responseStr = null;
            // As in uploadToken, the token cache is cleared once the call returns, and again in
            // the catch block.
            PushControl.getInstance().clearTokenCache();

            if (response.body() != null) {
                responseStr = response.body().string();
                PushKitUtil.getLogger().debug("combine response = " + responseStr);
            }

            int code = 0;
            if (!TextUtils.isEmpty(responseStr)) {
                JSONObject object = new JSONObject(responseStr);
                code = object.optInt("code");
            }

            if (code == 1) {
                // Both previously saved tokens are read before saveTokenInfo overwrites them. This
                // lets notifyTokenChanges compare old and new for each channel.
                final TokenInfo lastCurCh = PushPrefs.getInstance().getTokenInfo(curToken.pushChannel.getPushChannelId());
                final TokenInfo lastChCom = PushPrefs.getInstance().getTokenInfo(manuCurToken.pushChannel.getPushChannelId());
                // success
                PushKitUtil.getLogger().debug("combine token success ");

                long now = System.currentTimeMillis();
                // Both tokens are saved, and the same success bookkeeping as in uploadToken
                // follows.
                PushPrefs.getInstance().saveTokenInfo(curToken);
                PushPrefs.getInstance().saveTokenInfo(manuCurToken);

                PushPrefs.getInstance().clearPendingTokens();
                PushPrefs.getInstance().setBindTokenLastTime(now);
                PushPrefs.getInstance().setReupload(false);
                if (!TextUtils.isEmpty(finalAliases)) {
                    PushPrefs.getInstance().setReBindAlias(false);
                }

                lang = PushParamsInterceptor.getLang(response);
                country = PushParamsInterceptor.getCountry(response);
                isSuccess = true;

                //发送通知
                PushControl.getInstance().sendTokenMessage(curToken);

                //回调
                notifyTokenChanges(curToken, lastCurCh,manuCurToken,lastChCom);
            } else {
                PushKitUtil.getLogger().debug("bind token failed ");
                PushPrefs.getInstance().setReupload(true);
            }

            // Unlike reportToken in uploadToken, reportTokenResult carries both token and channel
            // pairs.
            PushKitUtil.reportTokenResult(context, code == 1, curToken.deviceToken, curToken.pushChannel.getPushChannelId(), manuCurToken.deviceToken, manuCurToken.pushChannel.getPushChannelId(), lang, country, null);
            if (code == 1 && !TextUtils.isEmpty(finalAliases)) {
                PushKitUtil.reportUserAlias(context, true, deviceToken, channelId, uid, imei, gid, null);
            }
        } catch (Throwable e) {
            // Any Throwable gets the failure cleanup: the cache is cleared, reupload is set and
            // the result is reported as false with the message.
            PushKitUtil.getLogger().error("combindToken errors ", e);
            PushControl.getInstance().clearTokenCache();
            PushPrefs.getInstance().setReupload(true);
            PushKitUtil.reportTokenResult(context, false, curToken.deviceToken, curToken.pushChannel.getPushChannelId(), manuCurToken.deviceToken, manuCurToken.pushChannel.getPushChannelId(), lang, country, e.getMessage());
        }
        return isSuccess;
    }

    /**
     * Form-encodes every entry whose key and value are both non-null. A null value silently drops
     * its field, which is how optional values such as a missing imei fall out of requests. HashMap
     * iteration decides the field order.
     */
    public static RequestBody buildFormBody(Map<String, String> map) {
        FormBody.Builder mBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e == null) {
                continue;
            }

            String key = e.getKey();
            String value = e.getValue();
            if (key != null && value != null) {
                mBuilder.add(e.getKey(), e.getValue());
            }
        }
        return mBuilder.build();
    }

    /**
     * Returns null for a payload that is not JSON, whose sdk_uri lacks the mtpushsdk scheme, that
     * is a dry run, or that throws while being parsed.
     */
    public static PushInfo parsePushInfo(String pushJson) {
        try {
            PushInfo pushInfo = new PushInfo();
            JSONObject jsonObject = new JSONObject(pushJson);

            // payload keeps the raw JSON text alongside the fields parsed from it below.
            pushInfo.payload = pushJson;

            // optString gives an empty string when sdk_uri is absent. Such a string has no scheme,
            // so the payload returns null.
            Uri uri = Uri.parse(jsonObject.optString("sdk_uri"));
            if (!"mtpushsdk".equals(uri.getScheme())) {
                return null;
            }

            pushInfo.taskType = uri.getQueryParameter("task_type");
            pushInfo.id = jsonObject.optString("id");
            String dryrun = uri.getQueryParameter("dryrun");

            // dryrun=1 is counted as an arrival through notifyMsgReceived(null) but produces no
            // PushInfo. A non-numeric dryrun throws NumberFormatException, and the catch returns
            // null.
            if (!TextUtils.isEmpty(dryrun) && (1 == Integer.parseInt(dryrun))) {
                PushKitUtil.getLogger().debug("dryrun for testing msg arrival rate");
                PushControl.getInstance().notifyMsgReceived(null);
                return null;
            }

            pushInfo.sdk_uri = jsonObject.optString("sdk_uri");

            pushInfo.title = jsonObject.optString("title");
            pushInfo.desc = jsonObject.optString("desc");
            pushInfo.uri = jsonObject.optString("uri");
            pushInfo.url = jsonObject.optString("url");
            pushInfo.sound = jsonObject.optString("sound");
            pushInfo.attachment = jsonObject.optString("attachment");
            pushInfo.bigPicture = jsonObject.optString("big_picture_url");
            pushInfo.extra = jsonObject.optString("extra");
            // expire is 0 when the field is absent.
            pushInfo.expire = jsonObject.optLong("expire");

            pushInfo.pkg = jsonObject.optString("pkg");
            pushInfo.scheme = jsonObject.optString("scheme");

            PopInfo pop = new PopInfo();
            JSONObject popJO = jsonObject.optJSONObject("pop");

            // popInfo is set only when a "pop" object is present. Otherwise it keeps the value
            // PushInfo gives it.
            if (popJO != null) {
                pop.title = popJO.optString("title");
                pop.desc = popJO.optString("desc");

                JSONArray buttons = popJO.optJSONArray("buttons");
                if (buttons != null) {
                    pop.buttons = new String[buttons.length()];
                    for (int i = 0; i < buttons.length(); i++) {
                        // The cast throws ClassCastException for a button that is not a string,
                        // which drops the whole message through the catch.
                        pop.buttons[i] = (String) buttons.opt(i);
                    }
                }

                pushInfo.popInfo = pop;
            }
            return pushInfo;
        } catch (Exception e) {
            PushKitUtil.getLogger().error("parsePushInfo [" + pushJson + "]", e);
        }
        return null;
    }

    /**
     * 获取版本号并缓存
     * @param context 上下文
     * @param publicKey 公钥
     * @return 版本号, key 为空时返回 "unknown"
     */
    public static String getMeiosVersion(Context context, String publicKey) {
        // A non-empty cached value is returned at once and publicKey is ignored, so the first
        // non-empty result holds for the rest of the process.
        if (!TextUtils.isEmpty(cachedMeiosVersion)) {
            return cachedMeiosVersion;
        }

        String meiosVersion = null;

        // A key equal to meiosKey, ignoring case, reads the ro.build.version.meios system
        // property, defaulting to empty. Any other non-empty key uses the app version name from
        // PushKitUtil.
        if (meiosKey.equalsIgnoreCase(publicKey)) {
            meiosVersion = SystemProperties.get("ro.build.version.meios", "");
            cachedMeiosVersion = meiosVersion;
        } else {
            if (!TextUtils.isEmpty(publicKey)) {
                meiosVersion = PushKitUtil.getVersionName(context);
                cachedMeiosVersion = meiosVersion;
            } else {
                // A null or empty key returns "unknown" and caches nothing.
                return "unknown";
            }
        }

        return meiosVersion;
    }
}
