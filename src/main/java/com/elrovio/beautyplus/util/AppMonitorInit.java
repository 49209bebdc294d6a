/*
 * Starts two monitoring clients for an Application: init sets up only Hubble, and initApm builds
 * the APM client separately. Both return at once on a null context and choose values from
 * AppTools.isTestFeatureDisabled.
 */
package com.elrovio.beautyplus.util;

import android.app.Application;

import com.elrovio.util.AppTools;
import com.renvozo.hubble.Hubble;
import com.renvozo.hubble.HubbleConfig;
import com.renvozo.library.optimus.apm.ApmConfig;
import com.renvozo.library.optimus.apm.ApmClient.ApmClientBuilder;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

public class AppMonitorInit {

    public static void init(Application context) {
        ANRTrace.e(16920);
        if (context == null) {
            ANRTrace.a(16920);
            return;
        }
        initHubble(context);
        ANRTrace.a(16920);
    }

    /**
     * 初始化 APM
     */
    public static void initApm(Application context) {
        ANRTrace.e(16921);
        if (context == null) {
            ANRTrace.a(16921);
            return;
        }
        String appKey;
        // When isTestFeatureDisabled is true, the key, password and public key all come from the
        // apm_pre_* string resources, otherwise from the apm_* ones; each of the three checks
        // calls the method again.
        if (AppTools.isTestFeatureDisabled()) {
            appKey = context.getString(ResSTRING.apm_pre_app_key);
        } else {
            appKey = context.getString(ResSTRING.apm_app_key);
        }
        String psw = context.getString(AppTools.isTestFeatureDisabled() ? ResSTRING.apm_pre_psw : ResSTRING.apm_psw);
        String publicKey;
        if (AppTools.isTestFeatureDisabled()) {
            publicKey = context.getString(ResSTRING.apm_pre_publickey);
        } else {
            publicKey = context.getString(ResSTRING.apm_publickey);
        }
        ApmConfig apmConfig = new ApmConfig(appKey, psw, publicKey);
        apmConfig.setApmVersion(1);

        // The client returned by build is not stored, so nothing here can reach it afterwards.
        new ApmClientBuilder(context).config(apmConfig).build();
        ANRTrace.a(16921);
    }

    /**
     * 初始化 Hubble
     */
    public static void initHubble(Application context) {
        ANRTrace.e(16922);
        if (context == null) {
            ANRTrace.a(16922);
            return;
        }

        boolean isDebug = AppTools.isTestFeatureDisabled();
        boolean isTest = AppTools.isTestFeatureDisabled();

        String deviceId = AppTools.getDeviceId(context);
        // Auto collection is on when either AppTools check returns true.
        boolean isAutoCollect = AppTools.isFeatureDisabled() || AppTools.isTestFeatureDisabled();
        // The config asks for real-time sending on any network at a 60 000 ms interval, with an
        // empty uid and the device id passed as the channel; enabled and background are both set
        // to false before initialize.
        Hubble.initialize(context,
                new HubbleConfig("YOUR_HUBBLE_APP_ID", isDebug, isTest)
                        .setInterval(60 * 1000)
                        .setEnabled(false)
                        .setBackground(false)
                        .setAutoCollect(isAutoCollect)
                        .setUid("")
                        .setWifiOnly(false)
                        .setRealtime(true)
                        .setChannel(deviceId)
        );
        ANRTrace.a(16922);
    }

}
