/*
 * Holds an order-list JSON string and an on/off switch in a preferences store named mini_config,
 * using one lazily created instance that is always built from the application context.
 */
package app.settings;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;
import com.res.ANRTrace;

import com.renvozo.library.application.BaseApplication;

public class MiniConfig extends SharedPrefStore {

    private static final String CONFIG_NAME = "mini_config";

    private static final String ORDER_LIST_KEY = "mini_order_list_json";

    private static MiniConfig instance;


    /**
     * IP商店开关
     */
    private static final String IP_STORE_SWITCH_KEY = "IP_STORE_SWITCH";

    public MiniConfig(Context context, String name) {
        super(context, name);
    }

    /**
     * Takes no context, because the instance is always built from BaseApplication.getAppContext();
     * unlocked check first, locked re-check second.
     */
    public static MiniConfig getInstance() {
        ANRTrace.e(7839);
        if (instance == null) {
            synchronized (MiniConfig.class) {
                if (instance == null) {
                    instance = new MiniConfig(BaseApplication.getAppContext(), CONFIG_NAME);
                }
            }
        }
        ANRTrace.a(7839);
        return instance;
    }

    public String getOrderListJson() {
        ANRTrace.e(7840);
        // Returns null, not an empty string, when nothing is stored, so callers must handle null
        // before parsing.
        String temp = getString2(ORDER_LIST_KEY, null);
        ANRTrace.a(7840);
        return temp;
    }

    public void setOrderListJson(String json) {
        ANRTrace.e(7841);
        putString2(ORDER_LIST_KEY, json);
        ANRTrace.a(7841);
    }


    /**
     * The method name differs from its key IP_STORE_SWITCH; to trace the stored value, search by
     * key.
     */
    public static void setValnoViaSwitchOn(boolean isOpen) {
        ANRTrace.e(7842);
        getInstance().putBoolean2(IP_STORE_SWITCH_KEY, isOpen);
        ANRTrace.a(7842);
    }

    public static boolean isValnoViaSwitchOn() {
        ANRTrace.e(7843);
        boolean temp = getInstance().getBoolean2(IP_STORE_SWITCH_KEY, false);
        ANRTrace.a(7843);
        return temp;
    }
}
