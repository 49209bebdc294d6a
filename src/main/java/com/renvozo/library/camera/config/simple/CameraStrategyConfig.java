/*
 * Groups the camera module's remote-config sections into five typed sub-configs, all built from
 * one map of config values. Both constructors first hand the "camera_" prefix and the map to
 * ConfigReader, then call initConfigs, which builds every section from that same full map. Only
 * the common section receives the fallback. The getters return the held references as they are,
 * and the setters replace them with no copying or checks, so a setter can leave a section null.
 */
package com.renvozo.library.camera.config.simple;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.renvozo.library.camera.config.ConfigFallback;
import com.renvozo.library.camera.config.ConfigReader;
import com.renvozo.library.camera.remoteconfig.RemoteConfigManager;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.Map;

public class CameraStrategyConfig extends ConfigReader {

    public static final String MODULE = RemoteConfigManager.MODULE;
    /**
     * MODULE is RemoteConfigManager.MODULE ("camera"), so this is "camera_", the prefix given to
     * ConfigReader.
     */
    public static final String PREFIX = MODULE + "_";

    @ConfigField("cameraCommon")
    private CameraCommonConfig cameraCommon;

    @ConfigField("camera1")
    private Camera1Config camera1;

    @ConfigField("camera2")
    private Camera2Config camera2;

    @ConfigField("arCore")
    private ArCoreConfig arCore;

    @ConfigField("simpleConfig")
    private SimpleConfig simpleConfig;

    public CameraStrategyConfig(Map<String, ConfigValue> configs) {
        super(PREFIX, configs);
        // The one-argument form passes a null fallback, so CameraCommonConfig is built without
        // one.
        initConfigs(configs, null);
    }

    public CameraStrategyConfig(Map<String, ConfigValue> configs, ConfigFallback fallback) {
        super(PREFIX, configs, fallback);
        initConfigs(configs, fallback);
    }

    /**
     * Runs after super(...) in both constructors, so these fresh objects are what the fields hold
     * afterwards. Each section gets the whole map rather than a prefixed slice, and only
     * CameraCommonConfig takes the fallback.
     */
    private void initConfigs(Map<String, ConfigValue> configs, ConfigFallback fallback) {
        ANRTrace.e(47191);
        cameraCommon = new CameraCommonConfig(configs, fallback);
        camera1 = new Camera1Config(configs);
        camera2 = new Camera2Config(configs);
        arCore = new ArCoreConfig(configs);
        simpleConfig = new SimpleConfig(configs);
        ANRTrace.a(47191);
    }

    public SimpleConfig getSimpleConfig() {
        ANRTrace.e(47193);
        SimpleConfig simpleConfig = this.simpleConfig;
        ANRTrace.a(47193);
        return simpleConfig;
    }

    public void setArCore(ArCoreConfig arCore) {
        ANRTrace.e(47200);
        this.arCore = arCore;
        ANRTrace.a(47200);
    }

    public void setCamera1(Camera1Config camera1) {
        ANRTrace.e(47196);
        this.camera1 = camera1;
        ANRTrace.a(47196);
    }

    public void setCamera2(Camera2Config camera2) {
        ANRTrace.e(47198);
        this.camera2 = camera2;
        ANRTrace.a(47198);
    }

    public void setCameraCommon(CameraCommonConfig cameraCommon) {
        ANRTrace.e(47194);
        this.cameraCommon = cameraCommon;
        ANRTrace.a(47194);
    }

    public ArCoreConfig getArCore() {
        ANRTrace.e(47199);
        ArCoreConfig arCore = this.arCore;
        ANRTrace.a(47199);
        return arCore;
    }

    public Camera1Config getCamera1() {
        ANRTrace.e(47195);
        Camera1Config camera1 = this.camera1;
        ANRTrace.a(47195);
        return camera1;
    }

    public Camera2Config getCamera2() {
        ANRTrace.e(47197);
        Camera2Config camera2 = this.camera2;
        ANRTrace.a(47197);
        return camera2;
    }

    public CameraCommonConfig getCameraCommon() {
        ANRTrace.e(47192);
        CameraCommonConfig cameraCommon = this.cameraCommon;
        ANRTrace.a(47192);
        return cameraCommon;
    }
}
