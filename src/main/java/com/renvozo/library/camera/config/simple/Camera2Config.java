/*
 * Reads, per target and scene, whether Camera2 mode must be opened, from entries under the
 * camera_camera2_ prefix. The getter goes through ConfigReader, and the setter stores a map in the
 * annotated field.
 */
package com.renvozo.library.camera.config.simple;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.renvozo.library.camera.config.ConfigReader;
import com.renvozo.library.camera.config.SimpleKey;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.Map;

/**
 * Camera2 模式的相关远程配置
 */
public class Camera2Config extends ConfigReader {

    public static final String CAMERA2_NAME = "camera2";

    public static final String CAMERA2_PREFIX = "camera_camera2_";
    /**
     * Public, and used both as the ConfigField name of needOpenByType and as the suffix in
     * getNeedOpen's lookup key.
     */
    public static final String NEED_OPEN_KEY = "isNeedOpen";

    @ConfigField(NEED_OPEN_KEY)
    private Map<SimpleKey, Boolean> needOpenByType;

    public Camera2Config(Map<String, ConfigValue> configs) {
        super(CAMERA2_PREFIX, configs);
    }

    /**
     * 获取指定终端、场景下是否需要开启 Camera2 模式。
     *
     * @param target    指定终端
     * @param scene     指定场景
     * @return true if need open
     */
    public Boolean getNeedOpen(String target, String scene) {
        ANRTrace.e(47201);
        // CameraConfigFactory.getDefaults adds no camera_camera2_ key, so the result depends on
        // what getBooleanOrDefault returns when the remote configs lack it.
        Boolean result = getBooleanOrDefault(getName() + NEED_OPEN_KEY, target, scene);
        ANRTrace.a(47201);
        return result;
    }

    /**
     * 设置各终端、场景下是否需要开启 Camera2 模式
     *
     * @param needOpenByType 各终端、场景对应的配置
     */
    public void setNeedOpen(Map<SimpleKey, Boolean> needOpenByType) {
        ANRTrace.e(47202);
        this.needOpenByType = needOpenByType;
        ANRTrace.a(47202);
    }
}
