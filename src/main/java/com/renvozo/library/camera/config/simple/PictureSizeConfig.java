/*
 * Reads, per target and scene, the expected picture size for each AspectRatio and the
 * preferred-ratio rule, from entries under camera_cameraCommon_pictureSize_. Both getters resolve
 * through ConfigReader helpers keyed by getName() plus the field key, while the setters store maps
 * in the ConfigField-annotated fields. CameraCommonConfig either reuses an instance from its
 * fallback or builds one from configs.
 */
package com.renvozo.library.camera.config.simple;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.renvozo.library.camera.config.AspectRatio;
import com.renvozo.library.camera.config.ConfigReader;
import com.renvozo.library.camera.config.PictureRatio;
import com.renvozo.library.camera.config.SizeConfigValue;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.Map;

/**
 * 图片拍摄大小的远程配置，包括期望大小、匹配规则等
 */
public class PictureSizeConfig extends ConfigReader {

    public static final String EXPECT_SIZE_KEY = "expectSize";

    /**
     * Equals CameraCommonConfig.CAMERA_COMMON_PREFIX plus PICTURE_SIZE_KEY plus an underscore.
     * CameraCommonConfig also looks up its fallback under this prefix.
     */
    public static final String PICTURE_SIZE_PREFIX = "camera_cameraCommon_pictureSize_";
    public static final String PICTURE_SIZE_KEY = "pictureSize";
    public static final String PREFERENTIAL_RATIO_KEY = "preferentialRatio";

    @ConfigField(EXPECT_SIZE_KEY)
    private Map<AspectRatio, SizeConfigValue> expectSize;
    @ConfigField(PREFERENTIAL_RATIO_KEY)
    private Map<AspectRatio, AspectRatio> preferentialRatio;

    public PictureSizeConfig(Map<String, ConfigValue> configs) {
        super(PICTURE_SIZE_PREFIX, configs);
    }

    /**
     * 获取拍摄期望大小
     *
     * @param target    指定终端
     * @param scene     指定场景
     * @return 期望大小，{@link Map} 的 Key 代表 {@link AspectRatio}，Value 代表 {@link SizeConfigValue}
     */
    public Map<AspectRatio, SizeConfigValue> getExpectSize(String target, String scene) {
        ANRTrace.e(47294);
        // Resolved by getRatioMapOrDefault with getName() plus expectSize, target and scene.
        // getDefaults supplies only the tDef-sDef-0-1 entry, "2880-2880-3".
        Map<AspectRatio, SizeConfigValue> result = getRatioMapOrDefault(getName() + EXPECT_SIZE_KEY, target, scene);
        ANRTrace.a(47294);
        return result;
    }

    /**
     * 获取拍摄比例匹配规则
     *
     * @param target    指定终端
     * @param scene     指定场景
     * @return 匹配规则，{@link Map} 的 Key 代表 {@link AspectRatio}，Value 代表 {@link PictureRatio}
     */
    public Map<AspectRatio, PictureRatio> getPreferentialRatio(String target, String scene) {
        ANRTrace.e(47296);
        // Resolved by getPictureMapOrDefault, whose map values are PictureRatio. getDefaults
        // supplies "16-9-false" under the tDef-sDef-16-9 key and "4-3-false" under tDef-sDef-0-1.
        Map<AspectRatio, PictureRatio> result = getPictureMapOrDefault(getName() + PREFERENTIAL_RATIO_KEY, target, scene);
        ANRTrace.a(47296);
        return result;
    }

    /**
     * 设置拍摄期望大小
     *
     * @param expectSize    各比例对应的期望大小
     */
    public void setExpectSize(Map<AspectRatio, SizeConfigValue> expectSize) {
        ANRTrace.e(47295);
        this.expectSize = expectSize;
        ANRTrace.a(47295);
    }

    /**
     * 设置拍摄比例匹配规则
     *
     * @param preferentialRatio 各比例对应的匹配规则
     */
    public void setPreferentialRatio(Map<AspectRatio, AspectRatio> preferentialRatio) {
        ANRTrace.e(47297);
        this.preferentialRatio = preferentialRatio;
        ANRTrace.a(47297);
    }
}
