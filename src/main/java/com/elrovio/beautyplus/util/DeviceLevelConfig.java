/*
 * Fetches the device level from a remote config endpoint and applies it, with a local fallback.
 * requestDeviceLevel first honours a pending reset by forcing level 1 without any request.
 * Otherwise it builds the endpoint through buildDomain and enqueues an asynchronous GET.
 * DeviceLevelCallback then parses the reply using the ConfigResponse shape declared here.
 * isLowMemoryDevice is a separate local check based on memory and screen size.
 */
package com.elrovio.beautyplus.util;

import app.http.HttpClientManager;
import app.http.HttpRequest;
import app.settings.AppSettings;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ApiRequestUtil;
import com.elrovio.util.AppTools;
import com.google.gson.annotations.SerializedName;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import app.core.context.AppContext;

import java.util.Map;

public class DeviceLevelConfig {

    public static boolean isEnabled() {
        ANRTrace.e(27244);
        ANRTrace.a(27244);
        return true;
    }

    public static final int CONFIG_ID = 6603;

    // beta测试
    public static final String URL_BETA = "https://beta.api.service.example/extra/config?soft_id=104&api_ver=1";
    // 预发布
    public static final String URL_PRE = "https://pre.api.service.example/extra/config?soft_id=104&api_ver=1";
    //verified
    public static final String URL_BETA_PRE = "https://betapre.api.service.example/extra/config?soft_id=104&api_ver=1";
    public static final String PATH_CONFIG_SUFFIX = "/extra/config?soft_id=104&api_ver=1";

    /**
     * @return true 为低配机型
     */
    public static boolean isLowMemoryDevice() {
        ANRTrace.e(27246);
        // Both limits must hold: at most 1024 MB of total memory and a screen side of at most 480.
        // A 1024 MB device at 480x800 is low, while 1024 MB at 720x1280 or 2048 MB at 480x800 is
        // not.
        boolean deviceLow = com.renvozo.library.device2.DeviceUtils.getTotalMemoryMb() <= 1024L
                && (com.renvozo.library.device2.DeviceUtils.getMinScreenSide() <= 480 || com.renvozo.library.device2.DeviceUtils.getMaxScreenSide() <= 480);
        ANRTrace.a(27246);
        return deviceLow;
    }

    public static boolean isDebugOnly() {
        ANRTrace.e(27245);
        ANRTrace.a(27245);
        return false;
    }


    /**
     * Gson shape of the response body. Gson can still use the private constructors and fills the
     * public fields from the "code", "msg" and "data" keys.
     */
    static final class ConfigResponse {
        @SerializedName("code")
        public int statusCode;
        @SerializedName("msg")
        public String message;
        @SerializedName("data")
        public ConfigResponse.DeviceLevelData data;

        private ConfigResponse() {}

        static final class DeviceLevelData {
            @SerializedName("device")
            public Map<String, Integer> device;

            private DeviceLevelData() {}
        }
    }

    public void requestDeviceLevel() {
        ANRTrace.e(27242);
        // Without a context nothing can be stored or sent, so the request is skipped.
        if (AppContext.getContext() == null) {
            ANRTrace.a(27242);
            return;
        }

        // A pending reset writes level 1, clears the flag and returns without a request, so the
        // next call goes on to the network path.
        if (AppSettings.isNeedResetOnlineData(AppContext.getContext())) {
            AppSettings.setOnlineDeviceLevel(AppContext.getContext(), 1);
            AppSettings.setNeedResetOnlineData(AppContext.getContext(), false);
            //设备类型默认低配机
            int deviceType = 1;
            Debug.e("DeviceLevel", "setOnlineDeviceLevel level = " + deviceType);
            AnalyticsAgent2.logSingleParamEvent("device_model", "level", String.valueOf(deviceType));

            //设置基准分
            MTHWBusinessConfig.setEquipmentType(deviceType);

            ANRTrace.a(27242);
            return;
        }


        // Offline: no request is made and the stored level is unchanged.
        if (!com.renvozo.library.util.net.NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            ANRTrace.a(27242);
            return;
        }

        String apiUrlLast = buildDomain();

        HttpRequest request = new HttpRequest(
                "GET",
                apiUrlLast,
                ApiRequestUtil.getHeaderMap()
        );

        try {
            // Asynchronous: the stored level changes only later, inside DeviceLevelCallback, not
            // by the time this returns. An exception from enqueue is logged and the call ends.
            HttpClientManager.getInstance().enqueue(request, new DeviceLevelCallback(this));
        } catch (Exception exception) {
            Debug.printThrowable(exception);
        }
        ANRTrace.a(27242);
    }

    private String buildDomain() {
        ANRTrace.e(27243);
        String apiBaseUrl = "";
        // Four outcomes. With test features disabled, the result is the beta-pre constant when
        // verified outside formal, else the beta constant. Otherwise it is the pre constant when
        // verified outside formal, else the app's API base URL with PATH_CONFIG_SUFFIX appended.
        if (AppTools.isTestFeatureDisabled()) {
            if (com.renvozo.template.feedback.util.PreReleaseConfig.isVerifiedOutsideFormal()) {
                apiBaseUrl = URL_BETA_PRE;
            } else {
                apiBaseUrl = URL_BETA;
            }
        } else {
            if (com.renvozo.template.feedback.util.PreReleaseConfig.isVerifiedOutsideFormal()) {
                apiBaseUrl = URL_PRE;
            } else {
                apiBaseUrl = AppTools.getApiBaseUrl(AppContext.getContext()) + PATH_CONFIG_SUFFIX;
            }
        }
        Debug.d("Domain: " + apiBaseUrl);
        ANRTrace.a(27243);
        return apiBaseUrl;
    }

}
