/*
 * Sends a push token change to the server and reports whether it was accepted. upgradeToken builds
 * a form of the old and new tokens plus app, channel and device identifiers. It posts the form,
 * signed, with a synchronous OkHttp call and parses the JSON reply through parseToken; true means
 * the reply's code was 0.
 */
package com.elrovio.beautyplus.token;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.elrovio.push.bean.UpdateTokenBean;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ApiRequestUtil;
import com.elrovio.util.AppTools;
import com.google.gson.Gson;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.pushkit.sdk.info.PushChannel;

import app.location.country.PushHelper;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class TokenUpgrader {

    private static final String UPGRADE_URL = "https://api.data.example/token/upgrade.json";

    @Nullable
    public static UpdateTokenBean parseToken(@Nullable String content) {
        // Empty or null input yields null without calling Gson; other text is parsed as is, so
        // malformed JSON throws from Gson.
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        Gson gson = new Gson();
        return gson.fromJson(content, UpdateTokenBean.class);
    }

    public static boolean upgradeToken(Context context, String oldToken, String newToken) {
        OkHttpClient okHttpClient = new OkHttpClient();

        HashMap<String, String> params = new HashMap<>(16);
        params.put("old_token", oldToken);
        params.put("token", newToken);
        params.put("version", "android-7.5.020");
        params.put("version_code", "75020");
        // The channel id and the values from getAdId and getSessionId are added only when present,
        // so the request may omit cid, gid or hw_gid.
        PushChannel pushChannel = PushHelper.getPushChannel(context);
        if (pushChannel != null) {
            params.put("cid", pushChannel.getPushChannelId() + "");
        }
        params.put("softid", "104");
        if (AppTools.isTestFeatureDisabled()) {
            params.put("istest", "1");
        }

        String gid = AnalyticsAgent2.getAdId();
        if (!TextUtils.isEmpty(gid)) {
            params.put("gid", gid);
        }

        String hwGid = AnalyticsAgent2.getSessionId();
        if (!TextUtils.isEmpty(hwGid)) {
            params.put("hw_gid", hwGid);
        }

        boolean responseSuccess = false;

        try {
            Call call = okHttpClient.newCall(
                    new Request.Builder()
                            .url(UPGRADE_URL)
                            .headers(ApiRequestUtil.toHeaders())
                            .post(ApiRequestUtil.buildSignedFormBody(UPGRADE_URL, params))
                            .build()
            );

            // execute blocks the calling thread until the reply arrives; any exception, including
            // one from a missing body or bad JSON, is logged and leaves the result false.
            Response response = call.execute();
            if (response != null) {

                ResponseBody body = response.body();
                String content = body.string();

                UpdateTokenBean token = parseToken(content);
                if (token != null) {
                    // Only a parsed reply with code 0 counts as success; a null or empty body
                    // gives false.
                    responseSuccess = token.getCode() == 0;
                }
            }
        } catch (Throwable e) {
            Debug.printStackTrace(e);
        }
        return responseSuccess;
    }
}
