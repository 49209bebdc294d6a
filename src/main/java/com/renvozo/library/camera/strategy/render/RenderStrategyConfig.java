/*
 * Reads render options through ConfigReader under the "render_" prefix: texture sizes per aspect
 * ratio, and an enable flag. Each getter builds a key from getName() plus the option name and
 * passes it, together with the typical and sdk strings, to an inherited lookup. The annotated map
 * fields are written only by the setters, and the getters shown here do not read them.
 */
package com.renvozo.library.camera.strategy.render;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.renvozo.library.camera.config.AspectRatio;
import com.renvozo.library.camera.config.ConfigReader;
import com.renvozo.library.camera.config.SimpleKey;
import com.renvozo.library.camera.config.SizeConfigValue;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.Map;

public class RenderStrategyConfig extends ConfigReader {

    public static final String MODULE = "render";
    public static final String PREFIX = MODULE + "_";

    private static final String TEXTURE_SIZE_KEY = "textureSize";
    private static final String TEXTURE_RECORD_SIZE_KEY = "textureRecordSize";
    private static final String CONFIG_ENABLE_KEY = "configEnable";

    @ConfigField(TEXTURE_SIZE_KEY)
    private Map<AspectRatio, SizeConfigValue> textureSizeMap;

    @ConfigField(CONFIG_ENABLE_KEY)
    private Map<SimpleKey, Boolean> configEnableMap;

    public RenderStrategyConfig(Map<String, ConfigValue> configs) {
        super(PREFIX, configs);
    }

    public Map<AspectRatio, SizeConfigValue> getTextureSizes(String typical, String sdk) {
        ANRTrace.e(47362);
        // The lookup key is getName() followed by "textureSize", narrowed by the typical and sdk
        // arguments through the inherited getRatioMapOrDefault.
        Map<AspectRatio, SizeConfigValue> textureSizes = getRatioMapOrDefault(getName() + TEXTURE_SIZE_KEY, typical, sdk);
        ANRTrace.a(47362);
        return textureSizes;
    }

    public Boolean getConfigEnable(String typical, String sdk) {
        ANRTrace.e(47360);
        // Same key pattern using "configEnable", resolved through the inherited
        // getBooleanOrDefault.
        Boolean configEnable = getBooleanOrDefault(getName() + CONFIG_ENABLE_KEY, typical, sdk);
        ANRTrace.a(47360);
        return configEnable;
    }

    /**
     * Replaces the annotated field by reference; getConfigEnable does not read this field.
     */
    public void setConfigEnableMap(Map<SimpleKey, Boolean> configEnableMap) {
        ANRTrace.e(47361);
        this.configEnableMap = configEnableMap;
        ANRTrace.a(47361);
    }

    public void setTextureSizeMap(Map<AspectRatio, SizeConfigValue> textureSizeMap) {
        ANRTrace.e(47363);
        this.textureSizeMap = textureSizeMap;
        ANRTrace.a(47363);
    }
}
