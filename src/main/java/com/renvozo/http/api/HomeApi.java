/*
 * Builds the home screen's GET requests through XHttpExtKt.get5, one for popup dialog data and one
 * for the home module theme. Each request gets an anonymous Function1 whose invoke hands the
 * ParamGetRequest to configure. configure sets the host, fills the query map through a nested
 * Function1 whose fillParameters does the puts, and then calls log. This class only builds and
 * returns the RequestWrapper. The update argument is captured by the nested classes, which is why
 * it is final.
 */
package com.renvozo.http.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.home.entity.DialogDataEntity;
import com.elrovio.home.entity.ModuleTheme;
import com.elrovio.statistics.AbTestManager;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.LocationUtils;
import com.res.ANRTrace;

import app.settings.SubscribeManager;
import app.core.context.AppContext;
import app.net.ApiResponse;
import app.net.ParamGetRequest;
import app.network.callback.RequestWrapper;
import app.network.callback.XHttpExtKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.List;

public final class HomeApi {

    @NonNull
    public final RequestWrapper<ApiResponse<List<DialogDataEntity>>> fetchDialogContent(@Nullable final String update) {
        ANRTrace.begin(2762);
        RequestWrapper<ApiResponse<List<DialogDataEntity>>> wrapper = XHttpExtKt.get5("/v2/popup", new Function1<ParamGetRequest, Unit>() {

            @Override
            public Unit invoke(@NonNull ParamGetRequest paramGetRequest) {
                ANRTrace.begin(23513);
                // invoke only adapts configure to the Function1 shape and returns Unit.
                configure(paramGetRequest);
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(23513);
                return unit;
            }

            public final void configure(@NonNull ParamGetRequest receiver) {
                ANRTrace.begin(23514);
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // Popups use duffleHost, while the home content request uses productCenterHost.
                XHttpExtKt.host(receiver, XHttpExtKt.duffleHost(receiver));
                XHttpExtKt.parameter(receiver, new Function1<HashMap<String, Object>, Unit>() {

                    @Override
                    public Unit invoke(@NonNull HashMap<String, Object> hashMap) {
                        ANRTrace.begin(13687);
                        fillParameters(hashMap);
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.end(13687);
                        return unit;
                    }

                    public final void fillParameters(@NonNull HashMap<String, Object> receiver) {
                        ANRTrace.begin(13688);
                        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                        receiver.put("app_id", "YOUR_APP_ID");
                        receiver.put("country_code", LocationUtils.getCountryCode(AppContext.getContext()));
                        receiver.put("version", "7.5.020");
                        // This request sends the language under the key language with the flag
                        // true, while fetchHomeContent uses getAppLanguage under the key lang.
                        receiver.put("language", LanguageUtil.getLanguage(AppContext.getContext(), true));
                        receiver.put("update", update);
                        // phrase is the subscription pre-release config and is added even when
                        // null or empty, unlike MaterialApi, which skips an empty phrase.
                        receiver.put("phrase", SubscribeManager.getPreReleaseSubsConfig());
                        ANRTrace.end(13688);
                    }
                });
                XHttpExtKt.log(receiver);
                ANRTrace.end(23514);
            }
        });
        ANRTrace.end(2762);
        return wrapper;
    }

    @NonNull
    public final RequestWrapper<ApiResponse<ModuleTheme>> fetchHomeContent(@Nullable final String update) {
        ANRTrace.begin(2761);
        // The path is chosen on each call: /v1/home_media_test when
        // MaterialApi.companion.isAvailable is true (both test flags set), otherwise
        // /v1/home_media.
        RequestWrapper<ApiResponse<ModuleTheme>> wrapper = XHttpExtKt.get5(MaterialApi.companion.isAvailable() ? "/v1/home_media_test" : "/v1/home_media", new Function1<ParamGetRequest, Unit>() {

            @Override
            public Unit invoke(@NonNull ParamGetRequest paramGetRequest) {
                ANRTrace.begin(27895);
                configure(paramGetRequest);
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(27895);
                return unit;
            }

            public final void configure(@NonNull ParamGetRequest receiver) {
                ANRTrace.begin(27896);
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                XHttpExtKt.host(receiver, XHttpExtKt.productCenterHost(receiver));
                XHttpExtKt.parameter(receiver, new Function1<HashMap<String, Object>, Unit>() {

                    @Override
                    public Unit invoke(@NonNull HashMap<String, Object> hashMap) {
                        ANRTrace.begin(712);
                        fillParameters(hashMap);
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.end(712);
                        return unit;
                    }

                    public final void fillParameters(@NonNull HashMap<String, Object> receiver) {
                        ANRTrace.begin(713);
                        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                        receiver.put("app_id", "YOUR_APP_ID");
                        receiver.put("country_code", LocationUtils.getCountryCode(AppContext.getContext()));
                        receiver.put("version", "7.5.020");
                        receiver.put("lang", LanguageUtil.getAppLanguage(AppContext.getContext()));
                        String str = update;
                        // Keeps update from being null in the map; for example,
                        // fetchHomeContent(null) sends update with an empty value.
                        if (str == null) {
                            str = "";
                        }
                        receiver.put("update", str);
                        // The subscription state is sent as its String.valueOf text, and abcode
                        // holds whatever AbTestManager.joinAbCodes returns.
                        receiver.put("subs_status", String.valueOf(SubscribeManager.getSubscribeState()));
                        receiver.put("abcode", AbTestManager.joinAbCodes());
                        ANRTrace.end(713);
                    }
                });
                XHttpExtKt.log(receiver);
                ANRTrace.end(27896);
            }
        });
        ANRTrace.end(2761);
        return wrapper;
    }
}
