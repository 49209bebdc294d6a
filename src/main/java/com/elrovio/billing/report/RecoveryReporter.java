/*
 * Sends recovery-failure reports to a billing endpoint as a form-encoded POST.
 * reportRecoveryErrorAsync wraps the work in a named TaskExecutor task, which calls
 * reportRecoveryError. The synchronous method blocks on the network call, so it belongs off the
 * Android main thread. Both methods drop a report whose message is null or empty, and every
 * failure during sending is caught and only logged, so callers never learn the outcome.
 */
package com.elrovio.billing.report;

import android.os.Build;
import android.text.TextUtils;

import com.elrovio.billing.BillingUrls;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ApiRequestUtil;
import com.elrovio.util.LocationUtils;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.NamedTask;
import com.renvozo.hwbusinesskit.core.utils.TestLog;

import app.core.context.AppContext;
import app.net.ApiClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public class RecoveryReporter {


    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportType {

    }

    /**
     * These are the report-type codes. Any value other than TYPE_SERVER also triggers the
     * analytics event.
     */
    public static final int TYPE_SERVER = 1;

    public static final int TYPE_LOCAL = 2;

    public static void reportRecoveryErrorAsync(@ReportType final int type, final int errorCode, final String errorMessage) {


        // Checking here as well avoids queueing a background task that would return at once.
        if (TextUtils.isEmpty(errorMessage)) {
            return;
        }

        TaskExecutor.execute(new NamedTask("ReportRecoveryErrorTask") {
            @Override
            public void execute() {
                reportRecoveryError(type, errorCode, errorMessage);
            }
        });
    }

    public static void reportRecoveryError(final @ReportType int type, final int errorCode, final String errorMessage) {
        if (TextUtils.isEmpty(errorMessage)) {
            return;
        }

        TestLog.log(">>>reportRecoveryError start: " + BillingUrls.getRecoveryErrorUrl());
        // For TYPE_LOCAL or any other non-server code, the analytics event is logged before the
        // request is built, so it is recorded even if the POST fails.
        if (type != TYPE_SERVER) {
            AnalyticsAgent2.logSingleParamEvent("restore_server_fail", "失败原因", errorMessage);
        }

        // HashMap iteration order is unspecified, so the order of fields in the form body may vary
        // between runs.
        Map<String, String> params = new HashMap<>(16);
        params.put("access_token", "");
        params.put("app_id", "104");
        params.put("gid", AnalyticsAgent2.getAdId());
        // gid takes the ad id as it is, while equipment_id replaces a null ad id with "".
        params.put("equipment_id", AnalyticsAgent2.getAdId() == null ? "" : AnalyticsAgent2.getAdId());
        params.put("equipment", sanitizeModel(Build.MODEL));
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("version", com.renvozo.library.app.util.AppUtils.getVersionCode() + "");
        params.put("country_code", LocationUtils.getLocation(AppContext.getContext()).getCountry_code());
        params.put("err_message", errorMessage);
        params.put("err_code", String.valueOf(errorCode));

        // hw_gid is added only when the session id is non-empty, so the server may receive the
        // form without this field.
        String hwGid = AnalyticsAgent2.getSessionId();
        if (!TextUtils.isEmpty(hwGid)){
            params.put("hw_gid", hwGid);
        }

        // Every exception from building or sending the request is caught below and never rethrown.
        try {
            OkHttpClient client = ApiClient.getInstance().getClient();
            okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }

            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(BillingUrls.getRecoveryErrorUrl())
                    .headers(ApiRequestUtil.toHeaders())
                    .post(builder.build())
                    .build();
            // execute() runs the call synchronously on the current thread.
            Response response = client.newCall(request).execute();
            // isSuccessful covers HTTP 2xx codes. Either outcome only writes a log line.
            if (response != null && response.isSuccessful()) {
                TestLog.log(">>>ReportRecoveryError result ok");

            } else {
                TestLog.log(">>>ReportRecoveryError result not ok");
            }

        } catch (Exception e) {
            TestLog.log(e.toString());
            e.printStackTrace();
        }
    }

    // Keeps only printable ASCII characters of the device model
    private static String sanitizeModel(String model) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0, size = model.length(); i < size; ++i) {
            char c = model.charAt(i);
            // Keeps character codes 32 through 126. For example, "Pixel\t7" becomes "Pixel7".
            if (c > 31 && c < 127) {    //  c > 0x1f
                sb.append(c);
            } else {
                sb.append("");
            }
        }

        // This fallback applies when the model is empty or every character was dropped, so the
        // field is never sent blank.
        if (sb.length() == 0) {
            sb.append("UNKOWN");
        }

        return sb.toString();
    }

}
