/*
 * Builds the manual unlock status request with XHttpExtKt.get5 on the product center host and
 * returns the RequestWrapper for the caller to run. As in HomeApi, invoke passes the request to
 * configure, which sets the host and fills the query map through a nested Function1.
 */
package com.renvozo.http.api;

import androidx.annotation.NonNull;

import com.elrovio.billing.bean.ManualUnlockStatusInfo;
import com.elrovio.statistics.AnalyticsAgent2;
import com.res.ANRTrace;

import app.net.ParamGetRequest;
import app.network.callback.RequestWrapper;
import app.network.callback.XHttpExtKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public final class SubscribeApi {

    @NonNull
    public final RequestWrapper<ManualUnlockStatusInfo> fetchManualUnlockStatus() {
        ANRTrace.begin(40179);
        RequestWrapper<ManualUnlockStatusInfo> wrapper = XHttpExtKt.get5("/v1/manual_unlock", new Function1<ParamGetRequest, Unit>() {

            @Override
            public Unit invoke(@NonNull ParamGetRequest paramGetRequest) {
                ANRTrace.begin(32631);
                configure(paramGetRequest);
                Unit unit = Unit.INSTANCE;
                ANRTrace.end(32631);
                return unit;
            }

            public final void configure(@NonNull ParamGetRequest receiver) {
                ANRTrace.begin(32632);
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // This is the same productCenterHost that the home content request uses.
                XHttpExtKt.host(receiver, XHttpExtKt.productCenterHost(receiver));
                XHttpExtKt.parameter(receiver, new Function1<HashMap<String, Object>, Unit>() {

                    @Override
                    public Unit invoke(@NonNull HashMap<String, Object> hashMap) {
                        ANRTrace.begin(20070);
                        fillParameters(hashMap);
                        Unit unit = Unit.INSTANCE;
                        ANRTrace.end(20070);
                        return unit;
                    }

                    public final void fillParameters(@NonNull HashMap<String, Object> receiver) {
                        ANRTrace.begin(20071);
                        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                        receiver.put("app_id", "YOUR_APP_ID");
                        String adId = AnalyticsAgent2.getAdId();
                        // Without an advertising id, gid is sent as "0", so the key is always
                        // present with a string value.
                        if (adId == null) {
                            adId = "0";
                        }
                        receiver.put("gid", adId);
                        ANRTrace.end(20071);
                    }
                });
                ANRTrace.end(32632);
            }
        });
        ANRTrace.end(40179);
        return wrapper;
    }
}
