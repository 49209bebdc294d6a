/*
 * Builds each platform through its constructor that takes one Activity, and looks up its config in
 * a list parsed from the XML once per process. That list is then reused for every later lookup.
 * getPlatformConfig is synchronized, so concurrent first calls parse the file only once.
 */
package com.renvozo.libmtsns.share;

import android.app.Activity;
import android.content.Context;

import com.renvozo.libmtsns.framwork.activity.PlatformBase;
import com.renvozo.libmtsns.framwork.activity.PlatformConfig;
import com.renvozo.libmtsns.framwork.util.SnsXmlParser;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * Makes share platforms and gives each its settings: platform X's settings are the config of
 * class XConfig read from the app's ShareSDK.xml.
 */
public final class ShareManager {

    /**
     * Null until the first getPlatformConfig call; after that it is never reloaded or cleared.
     */
    private static List<PlatformConfig> configs;

    private ShareManager() {
    }

    public static PlatformBase createPlatform(Activity activity, Class<?> platformClass) {
        try {
            // The constructor may be private, hence setAccessible; a missing constructor, or one
            // that throws, ends as IllegalArgumentException naming the class.
            Constructor<?> constructor = platformClass.getDeclaredConstructor(Activity.class);
            constructor.setAccessible(true);
            return (PlatformBase) constructor.newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create platform " + platformClass.getName(), e);
        }
    }

    public static synchronized PlatformConfig getPlatformConfig(Context context, Class<?> platformClass) {
        if (configs == null) {
            configs = SnsXmlParser.readPlatformConfigs(context);
        }
        // Exact full-name match, e.g. com.x.Facebook looks for com.x.FacebookConfig; a subclass of
        // that config does not match, the first match wins, and null means no entry was parsed for
        // the platform.
        String name = platformClass.getName() + "Config";
        for (PlatformConfig config : configs) {
            if (config.getClass().getName().equals(name)) {
                return config;
            }
        }
        return null;
    }
}
