/*
 * Fallback hook whose get returns null for every key and map.
 */
package com.renvozo.library.camera.config;

import com.renvozo.remote.config.ConfigValue;

import java.util.Map;

public class ConfigFallback {

    public Object get(String key, Map<String, ConfigValue> configMap) {
        return null;
    }

}
