/*
 * Holds the camera and render strategy configs read under the strategy_ prefix, with plain getters
 * and setters that read and replace the two fields.
 */
package com.renvozo.library.camera.config;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.renvozo.library.camera.strategy.render.RenderStrategyConfig;
import com.renvozo.library.camera.config.simple.CameraStrategyConfig;
import com.renvozo.remote.config.ConfigValue;
import com.res.ANRTrace;

import java.util.Map;

/**
 * 用于读取远程配置的 strategy_ 相关配置。
 */
public class StrategyConfig extends ConfigReader {

    public static final String STRATEGY_NAME = "strategy";

    /**
     * Equal to STRATEGY_NAME plus an underscore; both constructors pass it to ConfigReader.
     */
    public static final String STRATEGY_PREFIX = "strategy_";

    /**
     * Keyed "camera" and "render" through ConfigField. The getters return whatever the fields
     * hold, with no default substituted for null.
     */
    @ConfigField("camera")
    private CameraStrategyConfig camera;

    @ConfigField("render")
    private RenderStrategyConfig render;

    public StrategyConfig() {
        super(STRATEGY_PREFIX);
    }

    /**
     * Uses the same prefix as the no-argument constructor and also hands the remote config map to
     * ConfigReader.
     */
    public StrategyConfig(Map<String, ConfigValue> configs) {
        super(STRATEGY_PREFIX, configs);
    }

    /**
     * 获取相机策略远程配置类，见 {@link CameraStrategyConfig}
     *
     * @return 相机策略远程配置类
     */
    public CameraStrategyConfig getCamera() {
        ANRTrace.e(47317);
        CameraStrategyConfig value = camera;
        ANRTrace.a(47317);
        return value;
    }

    /**
     * 获取渲染策略远程配置类，见 {@link RenderStrategyConfig}
     *
     * @return 渲染策略远程配置类
     */
    public RenderStrategyConfig getRender() {
        ANRTrace.e(47319);
        RenderStrategyConfig value = render;
        ANRTrace.a(47319);
        return value;
    }

    /**
     * 设置相机策略远程配置类，见 {@link CameraStrategyConfig}
     *
     * @param camera 相机策略远程配置类
     */
    public void setCamera(CameraStrategyConfig camera) {
        ANRTrace.e(47318);
        // Replaces the reference outright; nothing is merged with the earlier camera config.
        this.camera = camera;
        ANRTrace.a(47318);
    }

    /**
     * 设置渲染策略远程配置类，见 {@link RenderStrategyConfig}
     *
     * @param render 渲染策略远程配置类
     */
    public void setRender(RenderStrategyConfig render) {
        ANRTrace.e(47320);
        this.render = render;
        ANRTrace.a(47320);
    }
}
