/*
 * Holds the process-wide logger that all BillingLog calls use and the selected store platform.
 * Both init methods set the app context, register the HTTP provider, refresh purchases from the
 * server and then start BillingController initialization.
 */
package billing.core;

import android.content.Context;
import android.text.TextUtils;

import app.billing.cache.PurchaseManager2;
import app.util2.AppContextHolder;

import com.renvozo.global.billing.net.http.AppInfo;
import com.renvozo.global.billing.net.http.HttpProvider;

/**
 * 支持 "GOOGLE_PLAY" 和 "HUA_WEI"
 */
public class Billing {

    private static Logger logger = new AndroidLogger();
    private static String platform = "GOOGLE_PLAY";

    public static String getPlatform() {
        return platform;
    }

    protected static Logger getLogger() {
        return logger;                    
    }

    /**
     * Unlike initWithPlatform, this leaves the platform unchanged and gives the controller the
     * application context.
     */
    public static void init(Context context, HttpProvider provider) {
        AppContextHolder.init(context);
        AppInfo.getInstance().setProvider(provider);
        PurchaseManager2.getStore().refreshFromServer();
        BillingController.getInstance().initialize(context.getApplicationContext());
    }

    public static void initWithPlatform(Context context, HttpProvider provider, String platform) {
        AppContextHolder.init(context);
        setPlatform(platform);
        AppInfo.getInstance().setProvider(provider);
        PurchaseManager2.getStore().refreshFromServer();
        BillingController.getInstance().initialize(context);
    }
    
    /**
     * Only two values are ever stored: any string other than exactly "HUA_WEI", including null,
     * falls back to "GOOGLE_PLAY".
     */
    private static void setPlatform(String platformParam) {
        if (TextUtils.equals("HUA_WEI", platformParam)) {
            platform = "HUA_WEI";
        } else {
            platform = "GOOGLE_PLAY";
        }
    }

    /**
     * A null logger is ignored, so getLogger never returns null.
     */
    public static void setLogger(Logger logger) {
        if (logger != null) {
            Billing.logger = logger;
        }
    }
}
