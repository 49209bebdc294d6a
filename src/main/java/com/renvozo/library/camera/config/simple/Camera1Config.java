/*
 * Reads the Camera1 mode's settings out of the given remote config map. ConfigReader does the
 * reading, under the camera_camera1_ prefix.
 */
package com.renvozo.library.camera.config.simple;

import com.renvozo.library.camera.config.ConfigReader;
import com.renvozo.remote.config.ConfigValue;

import java.util.Map;

/**
 * Camera1 模式的相关远程配置
 */
public class Camera1Config extends ConfigReader {

    /**
     * The mode's short name; the prefix below is what its config keys start with.
     */
    public static final String CAMERA1_NAME = "camera1";

    public static final String CAMERA1_PREFIX = "camera_camera1_";

    public Camera1Config(Map<String, ConfigValue> configs) {
        super(CAMERA1_PREFIX, configs);
    }
}
