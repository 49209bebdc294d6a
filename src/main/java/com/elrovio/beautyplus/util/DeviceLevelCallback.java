/*
 * Handles the device-level config response requested by DeviceLevelConfig.requestDeviceLevel. When
 * the body parses into ConfigResponse with a "level" entry under data.device, that value becomes
 * the stored online device level and the business SDK's equipment type, and it is logged and
 * reported to analytics. A request failure changes nothing.
 */
package com.elrovio.beautyplus.util;

import app.net.http.client.callback.RangeCallback;
import app.http.HttpRequest;
import app.settings.AppSettings;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.hwbusinesskit.core.MTHWBusinessConfig;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import app.core.context.AppContext;

import java.util.List;
import java.util.Map;

class DeviceLevelCallback extends RangeCallback {

    final DeviceLevelConfig owner;

    DeviceLevelCallback(DeviceLevelConfig owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpRequest request, Exception exception) {
        // A network failure is ignored, so the previously stored level stays in effect.
        ANRTrace.e(8586);
        ANRTrace.a(8586);
    }

    @Override
    public void onResponse(int statusCode, Map<String, List<String>> headers, String response) {
        ANRTrace.e(8587);
        DeviceLevelConfig.ConfigResponse re = (DeviceLevelConfig.ConfigResponse) com.renvozo.webview.utils.GsonUtils.fromJson6(
                response, DeviceLevelConfig.ConfigResponse.class);
        // The level is applied whenever the body parses with data.device present, whatever
        // statusCode or the code field hold.
        if (re != null && null != re.data && null != re.data.device) {

            Map<String, Integer> map = re.data.device;
            // Only the "level" key is acted on, and other keys in the device map are ignored. For
            // {"level": 3}, the stored level, equipment type and reported value all become 3.
            for (String key : map.keySet()) {
                if ("level".equals(key)) {
                    int value = map.get(key);
                    AppSettings.setOnlineDeviceLevel(AppContext.getContext(), value);
                    //设置基准分
                    MTHWBusinessConfig.setEquipmentType(value);
                    Debug.e("DeviceLevel", "setOnlineDeviceLevel level = " + value);
                    AnalyticsAgent2.logSingleParamEvent("device_model", "level", String.valueOf(value));
                }
            }
        }
        ANRTrace.a(8587);
    }
}
