/*
 * Reads the per-target, per-scene configEnable flag under camera_cameraCommon_ and owns the nested
 * picture-size and preview-size readers. After ConfigReader receives configs and fallback,
 * initialize builds those readers. The picture-size reader is reused from the fallback when it
 * holds a PictureSizeConfig under PICTURE_SIZE_PREFIX and is otherwise made from configs. The
 * preview-size reader is always made from configs, and the getters return both as stored.
 */
package com.renvozo.library.camera.config.simple;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.renvozo.library.camera.config.ConfigFallback;
import com.renvozo.library.camera.config.ConfigReader;
import com.renvozo.library.camera.config.SimpleKey;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.Collections;
import java.util.Map;

/**
 * 相机的一些基础的远程配置
 */
public class CameraCommonConfig extends ConfigReader {

    public static final String COMMON_NAME = "cameraCommon";

    /**
     * PictureSizeConfig.PICTURE_SIZE_PREFIX and PreviewSizeConfig.PREVIEW_SIZE_PREFIX both begin
     * with this prefix.
     */
    public static final String CAMERA_COMMON_PREFIX = "camera_cameraCommon_";
    private static final String CONFIG_ENABLE_KEY = "configEnable";

    @ConfigField(CONFIG_ENABLE_KEY)
    private Map<SimpleKey, Boolean> configEnableByType;

    @ConfigField(PictureSizeConfig.PICTURE_SIZE_KEY)
    private PictureSizeConfig pictureSize;

    @ConfigField(PreviewSizeConfig.PREVIEW_SIZE_KEY)
    private PreviewSizeConfig previewSize;

    public CameraCommonConfig(Map<String, ConfigValue> configs, ConfigFallback fallback) {
        super(CAMERA_COMMON_PREFIX, configs, fallback);
        // Runs after the ConfigReader constructor has received the same configs and fallback, so
        // getFallback in initialize is called on a fully constructed reader.
        initialize(configs, fallback);
    }

    private void initialize(Map<String, ConfigValue> configs, ConfigFallback fallback) {
        ANRTrace.e(47224);
        // With no configs, pictureSize and previewSize are still built so their defaults can be read.
        if (configs == null || configs.isEmpty()) {
            // Collections.emptyMap() is immutable and non-null, so the nested readers never
            // receive null.
            configs = Collections.emptyMap();
        }
        // 优先复用 fallback 中已有的 pictureSize，否则从 configs 新建
        Object pictureSizeConfig = getFallback(PictureSizeConfig.PICTURE_SIZE_PREFIX);
        // instanceof is false for null and for other types, so a missing or mismatched fallback
        // entry leads to a fresh instance.
        if (pictureSizeConfig instanceof PictureSizeConfig) {
            pictureSize = (PictureSizeConfig) pictureSizeConfig;
        } else {
            pictureSize = new PictureSizeConfig(configs);
        }
        // The preview reader is always rebuilt from configs; the fallback is not consulted for it.
        previewSize = new PreviewSizeConfig(configs);
        ANRTrace.a(47224);
    }

    /**
     * 设置各终端、场景下相机配置是否开启
     *
     * @param configEnableByType 各终端、场景对应的配置
     */
    public void setConfigEnable(Map<SimpleKey, Boolean> configEnableByType) {
        ANRTrace.e(47226);
        this.configEnableByType = configEnableByType;
        ANRTrace.a(47226);
    }

    /**
     * 获取 {@link PictureSizeConfig}
     *
     * @return {@link PictureSizeConfig} 的实例
     */
    public PictureSizeConfig getPictureSize() {
        ANRTrace.e(47227);
        PictureSizeConfig value = pictureSize;
        ANRTrace.a(47227);
        return value;
    }

    /**
     * 获取 {@link PreviewSizeConfig}
     *
     * @return {@link PreviewSizeConfig} 的实例
     */
    public PreviewSizeConfig getPreviewSize() {
        ANRTrace.e(47228);
        PreviewSizeConfig value = previewSize;
        ANRTrace.a(47228);
        return value;
    }

    /**
     * 获取远程配置的相机配置是否开启
     *
     * @param target    指定终端
     * @param scene     指定场景
     * @return 是否开启
     */
    public Boolean getConfigEnable(String target, String scene) {
        ANRTrace.e(47225);
        // The tDef-sDef default comes from CameraStrategyManager.isStrategyEnabled(), read at the
        // moment getDefaults runs.
        Boolean result = getBooleanOrDefault(getName() + CONFIG_ENABLE_KEY, target, scene);
        ANRTrace.a(47225);
        return result;
    }
}
