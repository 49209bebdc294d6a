/*
 * Holds the operation and push configuration endpoints, plus BeautyHelp, the Gson-mapped body of
 * the help tips response. fetchPushConfig, fetchOperationAd and fetchOperationConfig each build an
 * ApiClient request and execute it at once with the caller's callback, which the annotations allow
 * to be null. fetchHelpTips instead returns an XHttpExtKt RequestWrapper, built with the same
 * invoke-to-configure-to-fillParameters chain as HomeApi. BeautyHelp is a value type whose
 * equality, hash and text all come from its single list field.
 */
package com.renvozo.http.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.backend.bean.OperationAdResponse;
import com.elrovio.beautymain.data.BeautyHelpInfo;
import com.elrovio.push.bean.DigestMethod;
import com.elrovio.push.bean.UpdateBean;
import com.elrovio.util.AppTools;
import com.elrovio.util.ResourceUtil;
import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.settings.SubscribeManager;
import app.net.ApiClient;
import app.net.ApiResponse;
import app.net.ParamGetRequest;
import app.net.ResponseCallback;
import app.network.callback.RequestWrapper;
import app.network.callback.XHttpExtKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public final class OperationApi {

    /**
     * list may be null, and every member below handles that case.
     */
    public static final class BeautyHelp {

        @SerializedName("list")
        @Nullable
        private final HashMap<String, BeautyHelpInfo> list;

        public BeautyHelp(@Nullable HashMap<String, BeautyHelpInfo> hashMap) {
            this.list = hashMap;
        }

        /**
         * Bit 1 of the mask means no new map was given, so the copy keeps this instance's list;
         * for example, mask 1 ignores the hashMap argument.
         */
        public static BeautyHelp copy$default(BeautyHelp beautyHelp, HashMap hashMap, int i, Object obj) {
            ANRTrace.begin(1756);
            if ((i & 1) != 0) {
                hashMap = beautyHelp.list;
            }
            BeautyHelp copy = beautyHelp.copy(hashMap);
            ANRTrace.end(1756);
            return copy;
        }

        @Nullable
        public final HashMap<String, BeautyHelpInfo> component1() {
            ANRTrace.begin(1754);
            HashMap<String, BeautyHelpInfo> hashMap = this.list;
            ANRTrace.end(1754);
            return hashMap;
        }

        @NonNull
        public final BeautyHelp copy(@Nullable HashMap<String, BeautyHelpInfo> hashMap) {
            ANRTrace.begin(1755);
            BeautyHelp beautyHelp = new BeautyHelp(hashMap);
            ANRTrace.end(1755);
            return beautyHelp;
        }

        @Nullable
        public final HashMap<String, BeautyHelpInfo> getHelpList() {
            ANRTrace.begin(1753);
            HashMap<String, BeautyHelpInfo> hashMap = this.list;
            ANRTrace.end(1753);
            return hashMap;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            ANRTrace.begin(1759);
            if (this == obj) {
                ANRTrace.end(1759);
                return true;
            } else if (!(obj instanceof BeautyHelp)) {
                ANRTrace.end(1759);
                return false;
            } else if (!Intrinsics.areEqual(this.list, ((BeautyHelp) obj).list)) {
                ANRTrace.end(1759);
                return false;
            } else {
                ANRTrace.end(1759);
                return true;
            }
        }

        @Override
        public int hashCode() {
            int i;
            ANRTrace.begin(1758);
            HashMap<String, BeautyHelpInfo> hashMap = this.list;
            // A null list hashes to 0, which keeps hashCode consistent with equals for two null
            // lists.
            if (hashMap == null) {
                i = 0;
            } else {
                i = hashMap.hashCode();
            }
            ANRTrace.end(1758);
            return i;
        }

        @Override
        @NonNull
        public String toString() {
            ANRTrace.begin(1757);
            StringBuilder sb = new StringBuilder();
            // Gives BeautyHelp(list=null) when list is null, otherwise it embeds the map's own
            // toString.
            sb.append("BeautyHelp(list=");
            sb.append(this.list);
            sb.append(')');
            String sb2 = sb.toString();
            ANRTrace.end(1757);
            return sb2;
        }
    }

    public final void fetchPushConfig(@Nullable ResponseCallback<ApiResponse<UpdateBean>> responseCallback) {
        ANRTrace.begin(33734);
        // The URL is a whole string resource, push_test_url when AppTools.isTestFeatureDisabled is
        // true and push_url otherwise; no host helper or parameters are added.
        ApiClient.getInstance().putRequest(ResourceUtil.getString(AppTools.isTestFeatureDisabled() ? ResSTRING.push_test_url : ResSTRING.push_url)).get().execute(responseCallback);
        ANRTrace.end(33734);
    }

    public final void fetchOperationAd(@Nullable ResponseCallback<OperationAdResponse> responseCallback) {
        ANRTrace.begin(33732);
        // get() is set before the parameters here, and subs_status carries the subscription state
        // as text.
        ApiClient.getInstance().putRequest("/operation/ad").get().addParam("soft_id", "YOUR_APP_ID").addParam("api_ver", 1).addParam("subs_status", String.valueOf(SubscribeManager.getSubscribeState())).execute(responseCallback);
        ANRTrace.end(33732);
    }

    public final void fetchOperationConfig(@Nullable ResponseCallback<ApiResponse<DigestMethod>> responseCallback) {
        ANRTrace.begin(33733);
        // beta is 1 when AppTools.isFeatureDisabled returns true and 0 otherwise; api_ver is the
        // number 1.
        ApiClient.getInstance().putRequest("/operation/config").addParam("soft_id", "YOUR_APP_ID").addParam("api_ver", 1).addParam("beta", AppTools.isFeatureDisabled() ? 1 : 0).get().execute(responseCallback);
        ANRTrace.end(33733);
    }

    @NonNull
    public final RequestWrapper<ApiResponse<BeautyHelp>> fetchHelpTips() {
        ANRTrace.begin(33731);
        RequestWrapper<ApiResponse<BeautyHelp>> wrapper = XHttpExtKt.get5("/operation/help_tips", new Function1<ParamGetRequest, Unit>() {

            @Override
            public Unit invoke(@NonNull ParamGetRequest paramGetRequest) {
                ANRTrace.begin(4336);
                configure(paramGetRequest);
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(4336);
                return unit;
            }

            public final void configure(@NonNull ParamGetRequest receiver) {
                ANRTrace.begin(4337);
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // Help tips use cmsHost, while the home requests use duffleHost or
                // productCenterHost.
                XHttpExtKt.host(receiver, XHttpExtKt.cmsHost(receiver));
                XHttpExtKt.parameter(receiver, new Function1<HashMap<String, Object>, Unit>() {

                    @Override
                    public Unit invoke(@NonNull HashMap<String, Object> hashMap) {
                        ANRTrace.begin(21656);
                        fillParameters(hashMap);
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.end(21656);
                        return unit;
                    }

                    public final void fillParameters(@NonNull HashMap<String, Object> receiver) {
                        ANRTrace.begin(21657);
                        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                        // Only the app id and api version are sent, with no language, country or
                        // subscription fields.
                        receiver.put("soft_id", "YOUR_APP_ID");
                        receiver.put("api_ver", 1);
                        ANRTrace.end(21657);
                    }
                });
                XHttpExtKt.log(receiver);
                ANRTrace.end(4337);
            }
        });
        ANRTrace.end(33731);
        return wrapper;
    }
}
