/*
 * Reads, per target and scene, whether AR Core mode is suggested, from entries under the
 * camera_arCore_ prefix. The getter looks values up through ConfigReader, and the setter stores a
 * map in the annotated field.
 */
package com.renvozo.library.camera.config.simple;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.renvozo.library.camera.config.ConfigReader;
import com.renvozo.library.camera.config.SimpleKey;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.Map;

/**
 * AR Core 模式的相关远程配置
 */
public class ArCoreConfig extends ConfigReader {

    public static final String ARCORE_NAME = "arCore";

    /**
     * Equals "camera_" + ARCORE_NAME + "_"; getDefaults appends isSuggestOpen_tDef-sDef to it.
     */
    public static final String ARCORE_PREFIX = "camera_arCore_";
    private static final String SUGGEST_OPEN_KEY = "isSuggestOpen";

    @ConfigField(SUGGEST_OPEN_KEY)
    private Map<SimpleKey, Boolean> suggestOpenByType;

    public ArCoreConfig(Map<String, ConfigValue> configs) {
        super(ARCORE_PREFIX, configs);
    }

    /**
     * 获取指定终端、场景下是否建议开启 AR Core 模式，默认不建议开启。
     *
     * @param target    指定终端
     * @param scene     指定场景
     * @return true if suggest open
     */
    public Boolean getSuggestOpen(String target, String scene) {
        ANRTrace.e(47269);
        // Passes getName() plus isSuggestOpen, together with target and scene, to
        // getBooleanOrDefault. CameraConfigFactory.getDefaults supplies false for the tDef-sDef
        // key.
        Boolean result = getBooleanOrDefault(getName() + SUGGEST_OPEN_KEY, target, scene);
        ANRTrace.a(47269);
        return result;
    }

    /**
     * 设置各终端、场景下是否建议开启 AR Core 模式
     *
     * @param suggestOpenByType 各终端、场景对应的配置
     */
    public void setSuggestOpen(Map<SimpleKey, Boolean> suggestOpenByType) {
        ANRTrace.e(47270);
        this.suggestOpenByType = suggestOpenByType;
        ANRTrace.a(47270);
    }
}
