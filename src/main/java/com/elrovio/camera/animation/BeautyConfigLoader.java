/*
 * Reads the beauty default settings as JSON from DefaultConfig, parses them into a
 * BeautyDefaultConfigVaule and keeps the result in a static cache until clearCache empties it. The
 * cache is not tied to configKey, so clearCache must run before loadConfig for a changed key's
 * data to be read.
 */
package com.elrovio.camera.animation;

import android.content.Context;
import android.text.TextUtils;

import com.elrovio.camera.datas.BeautyDefaultConfigVaule;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.utils.GsonUtils;

import app.core.context.AppContext;
import app.settings.DefaultConfig;

public class BeautyConfigLoader {
    public static BeautyDefaultConfigVaule defaultConfig;
    public static String configKey = null;

    public static void clearCache() {
        defaultConfig = null;
    }

    public static BeautyDefaultConfigVaule loadConfig(Context context) {
        // The key comes from the AppContext context, not the context argument; an empty key
        // returns null before the cache is checked.
        configKey = DefaultConfig.getConfig(AppContext.getContext());
        if (TextUtils.isEmpty(configKey)) {
            return null;
        }

        if (defaultConfig == null) {
            String beautyConfigData = DefaultConfig.getConfigByKey(context, configKey);
            if (TextUtils.isEmpty(beautyConfigData)) {
                beautyConfigData = DefaultConfig.getConfigByKey(context, DefaultConfig.getNoAge(context));//兼容老得
            }

            if (TextUtils.isEmpty(beautyConfigData)) {
                return null;
            }

            // Gson throws on malformed JSON, and nothing here catches it; JSON that parses to null
            // leaves the cache empty, so the next call reads and parses again.
            defaultConfig = GsonUtils.getGson().fromJson(beautyConfigData, BeautyDefaultConfigVaule.class);
            Debug.e("dev log", "beautyConfigData:" + configKey + "，" + beautyConfigData);
        }
        return defaultConfig;
    }

    public static boolean isDefaultConfigEnabled() {
        // Settings count as enabled for any value other than the exact unuse marker, including
        // null.
        return !"KEY_DEFAULT_CONFIG_UNUSE".equals(DefaultConfig.getConfigUse(BaseApplication.getApplication()));
    }
}
