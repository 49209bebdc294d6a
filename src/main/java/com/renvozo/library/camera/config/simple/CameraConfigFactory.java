/*
 * Creates CameraStrategyConfig instances and supplies built-in defaults for the camera
 * remote-config keys. createDefault is create with no configs and no fallback. create optionally
 * logs the entry count and passes both arguments straight to the CameraStrategyConfig constructor.
 * getDefaults returns a fresh map whose keys are a reader's prefix, a field key and a target/scene
 * suffix such as _tDef-sDef. Size values are in the width-height-constraint string form that
 * SizeConfigValue.toKey produces.
 */
package com.renvozo.library.camera.config.simple;

import com.renvozo.library.camera.preview.CameraStrategyManager;
import com.renvozo.library.camera.config.ConfigFallback;
import com.renvozo.library.camera.config.SizeConfigValue;
import com.renvozo.library.camera.util2.StrategyLog;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.HashMap;
import java.util.Map;

public class CameraConfigFactory {

    /**
     * Log tag for the debug line in create.
     */
    private static final String TAG = "MTCameraConfigSimpleFactory";

    /**
     * 创建一个默认的相机参数远程配置
     *
     * @return 默认的 {@link CameraStrategyConfig} 实例
     */
    public static CameraStrategyConfig createDefault() {
        ANRTrace.e(47300);
        // Null configs and fallback are passed through unchanged; create logs them as 0 entries.
        CameraStrategyConfig config = create(null, null);
        ANRTrace.a(47300);
        return config;
    }

    /**
     * 创建相机参数远程配置实例
     *
     * @param configs   远程配置结果
     * @param fallback  传给 {@link CameraStrategyConfig} 的 fallback
     * @return 相机的远程配置实例
     */
    public static CameraStrategyConfig create(Map<String, ConfigValue> configs,
            ConfigFallback fallback) {
        ANRTrace.e(47301);
        // The check keeps the message string from being built when debug logging is off.
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG,
                    "createConfig configs:" + (configs == null ? 0 : configs.size()));
        }
        CameraStrategyConfig config = new CameraStrategyConfig(configs, fallback);
        ANRTrace.a(47301);
        return config;
    }

    /**
     * 获取一个集成相机参数远程配置的默认值
     *
     * @return 远程配置的默认值
     */
    public static Map<String, Object> getDefaults() {
        ANRTrace.e(47302);
        // A new map is made on each call, so callers may change it. Its 11 entries stay under the
        // 12-entry resize threshold of capacity 16 at the default 0.75 load factor.
        Map<String, Object> defaults = new HashMap<>(16);
        defaults.put(ArCoreConfig.ARCORE_PREFIX + "isSuggestOpen_tDef-sDef", false);
        // Read from the CameraStrategyManager singleton each time getDefaults is called, so the
        // value is not fixed.
        defaults.put(CameraCommonConfig.CAMERA_COMMON_PREFIX + "configEnable_tDef-sDef", CameraStrategyManager.getInstance().isStrategyEnabled());
        // Builds "640-480-0", the same string new SizeConfigValue(640, 480).toKey() returns.
        defaults.put(PreviewSizeConfig.PREVIEW_SIZE_PREFIX + "defaultSize_tDef-sDef", "640" + SizeConfigValue.SEPARATOR + "480" + SizeConfigValue.SEPARATOR + SizeConfigValue.ConstraintMode.BOTH);
        defaults.put(PreviewSizeConfig.PREVIEW_SIZE_PREFIX + "maxSize_tDef-sDef-16-9", "1920" + SizeConfigValue.SEPARATOR + "1080" + SizeConfigValue.SEPARATOR + SizeConfigValue.ConstraintMode.BOTH);
        defaults.put(PreviewSizeConfig.PREVIEW_SIZE_PREFIX + "maxSize_tDef-sDef-4-3", "1920" + SizeConfigValue.SEPARATOR + "1440" + SizeConfigValue.SEPARATOR + SizeConfigValue.ConstraintMode.BOTH);
        defaults.put(PreviewSizeConfig.PREVIEW_SIZE_PREFIX + "maxSize_tDef-sDef-1-1", "1920" + SizeConfigValue.SEPARATOR + "1920" + SizeConfigValue.SEPARATOR + SizeConfigValue.ConstraintMode.BOTH);
        defaults.put(PreviewSizeConfig.PREVIEW_SIZE_PREFIX + "maxSize_tDef-sDef-0-1", "1920" + SizeConfigValue.SEPARATOR + "1080" + SizeConfigValue.SEPARATOR + SizeConfigValue.ConstraintMode.BOTH);
        // Builds "16-9-false"; this value is not in the width-height-constraint form.
        defaults.put(PictureSizeConfig.PICTURE_SIZE_PREFIX + "preferentialRatio_tDef-sDef-16-9", "16-9" + SizeConfigValue.SEPARATOR + "false");
        defaults.put(PictureSizeConfig.PICTURE_SIZE_PREFIX + "preferentialRatio_tDef-sDef-0-1", "4-3" + SizeConfigValue.SEPARATOR + "false");
        // Written as a literal in toKey form: width 2880, height 2880 and constraint 3, which is
        // ConstraintMode.EITHER.
        defaults.put(PictureSizeConfig.PICTURE_SIZE_PREFIX + "expectSize_tDef-sDef-0-1", "2880-2880-3");
        defaults.put(SimpleConfig.SIMPLE_CONFIG_PREFIX + "infoCollectionOpen_tDef-sDef", false);
        ANRTrace.a(47302);
        return defaults;
    }
}
