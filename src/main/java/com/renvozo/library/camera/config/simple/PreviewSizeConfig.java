package com.renvozo.library.camera.config.simple;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.renvozo.library.camera.config.AspectRatio;
import com.renvozo.library.camera.config.ConfigReader;
import com.renvozo.library.camera.config.SimpleKey;
import com.renvozo.library.camera.config.SizeConfigValue;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.Map;

/**
 * 预览分辨率的相关配置，包括支持的最大、最小分辨率，强制使用的分辨率，默认使用的分辨率等
 */
public class PreviewSizeConfig extends ConfigReader {

    /**
     * All preview size keys are read as this prefix plus key name; max and min entries add a ratio
     * suffix such as "-16-9".
     */
    public static final String PREVIEW_SIZE_PREFIX = "camera_cameraCommon_previewSize_";
    public static final String PREVIEW_SIZE_KEY = "previewSize";
    public static final String DEFAULT_SIZE_KEY = "defaultSize";
    public static final String MIN_SIZE_KEY = "minSize";
    public static final String MAX_SIZE_KEY = "maxSize";
    public static final String FORCE_TARGET_SIZE_KEY = "forceTargetSize";

    @ConfigField(DEFAULT_SIZE_KEY)
    private Map<SimpleKey, SizeConfigValue> defaultSize;
    @ConfigField(FORCE_TARGET_SIZE_KEY)
    private Map<AspectRatio, SizeConfigValue> forceTargetSize;
    @ConfigField(MAX_SIZE_KEY)
    private Map<AspectRatio, SizeConfigValue> maxSize;
    @ConfigField(MIN_SIZE_KEY)
    private Map<AspectRatio, SizeConfigValue> minSize;

    public PreviewSizeConfig(Map<String, ConfigValue> configs) {
        super(PREVIEW_SIZE_PREFIX, configs);
    }

    /**
     * 设置默认使用的分辨率
     *
     * @param defaultSize    各终端、场景对应的分辨率
     */
    public void setDefaultSize(Map<SimpleKey, SizeConfigValue> defaultSize) {
        ANRTrace.e(47368);
        this.defaultSize = defaultSize;
        ANRTrace.a(47368);
    }

    /**
     * 设置强制使用的分辨率
     *
     * @param forceTargetSize    各比例对应的分辨率
     */
    public void setForceTargetSize(Map<AspectRatio, SizeConfigValue> forceTargetSize) {
        ANRTrace.e(47373);
        this.forceTargetSize = forceTargetSize;
        ANRTrace.a(47373);
    }

    /**
     * 设置支持的最大分辨率
     *
     * @param maxSize   各比例对应的分辨率
     */
    public void setMaxSize(Map<AspectRatio, SizeConfigValue> maxSize) {
        ANRTrace.e(47367);
        this.maxSize = maxSize;
        ANRTrace.a(47367);
    }

    /**
     * 设置支持的最小分辨率
     *
     * @param minSize   各比例对应的分辨率
     */
    public void setMinSize(Map<AspectRatio, SizeConfigValue> minSize) {
        ANRTrace.e(47371);
        this.minSize = minSize;
        ANRTrace.a(47371);
    }

    /**
     * 获取指定终端、场景下，默认使用的分辨率，全局默认值为 640-480。
     *
     * @param target    指定终端
     * @param scene     指定场景
     * @return 默认的预览分辨率，{@link Map} 的 Key 代表 {@link SimpleKey}，Value 代表 {@link SizeConfigValue}
     */
    public Map<SimpleKey, SizeConfigValue> getDefaultSize(String target, String scene) {
        ANRTrace.e(47369);
        // Keyed by SimpleKey, not AspectRatio; the global default is "640-480-0", that is 640x480
        // with BOTH.
        Map<SimpleKey, SizeConfigValue> result = getSimpleMapOrDefault(getName() + DEFAULT_SIZE_KEY, target, scene);
        ANRTrace.a(47369);
        return result;
    }

    /**
     * 获取指定终端、场景下，强制使用的分辨率。
     *
     * @param target    指定终端
     * @param scene     指定场景
     * @return 强制使用的预览分辨率，{@link Map} 的 Key 代表目标，Value 代表 {@link SizeConfigValue}
     */
    public Map<AspectRatio, SizeConfigValue> getForceTargetSize(String target, String scene) {
        ANRTrace.e(47372);
        // No global default is set, so without remote config the result depends on ConfigReader's
        // empty handling.
        Map<AspectRatio, SizeConfigValue> result = getRatioMapOrDefault(getName() + FORCE_TARGET_SIZE_KEY, target, scene);
        ANRTrace.a(47372);
        return result;
    }

    /**
     * 获取指定终端、场景下，支持的最大的预览分辨率，全局默认值为：
     * 16:9-1920*1080
     * 4:3 -1920*1440
     * 1:1 -1920*1920
     *
     * @param target    指定终端
     * @param scene     指定场景
     * @return 最大的预览分辨率，{@link Map} 的 Key 代表目标，Value 代表 {@link SizeConfigValue}
     */
    public Map<AspectRatio, SizeConfigValue> getMaxSize(String target, String scene) {
        ANRTrace.e(47366);
        // Entries also carry BOTH, so a preview size is within bounds only if both sides are.
        Map<AspectRatio, SizeConfigValue> result = getRatioMapOrDefault(getName() + MAX_SIZE_KEY, target, scene);
        ANRTrace.a(47366);
        return result;
    }

    /**
     * 获取指定终端、场景下，支持的最小的预览分辨率。
     *
     * @param target    指定终端
     * @param scene     指定场景
     * @return 最小的预览分辨率，{@link Map} 的 Key 代表目标，Value 代表 {@link SizeConfigValue}
     */
    public Map<AspectRatio, SizeConfigValue> getMinSize(String target, String scene) {
        ANRTrace.e(47370);
        Map<AspectRatio, SizeConfigValue> result = getRatioMapOrDefault(getName() + MIN_SIZE_KEY, target, scene);
        ANRTrace.a(47370);
        return result;
    }
}
