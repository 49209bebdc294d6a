/*
 * Defines the camera configuration queries and offers two ways to get a SimpleStrategyAdapter that
 * answers them. getDefault returns one shared instance built from a static default builder.
 * CameraStrategyBuilder.build creates a new, unshared instance on every call.
 */
package com.renvozo.library.camera.strategy;

import com.renvozo.library.camera.preview.CameraStrategyManager;
import com.res.ANRTrace;

/**
 * <p>
 * 相机库配置的适配器，获取配置相关属性的key，上报bugly的key与testVersion
 */
public abstract class CameraStrategy extends StrategyAdapter {

    /**
     * Built when the class initializes, so the first use of CameraStrategy already loads the
     * manager's default config. It is enabled and keeps the builder's default theme and scene.
     */
    private static CameraStrategyBuilder defaultBuilder = new CameraStrategyBuilder()
            .setParams(CameraStrategyManager.getInstance().loadDefaultConfig())
            .setEnabled(true);

    public CameraStrategy(CameraStrategyBuilder builder) {
        super(builder);
    }

    public static class CameraStrategyBuilder
            extends StrategyAdapter.StrategyAdapterBuilder<CameraStrategyBuilder> {
        /**
         * Each call constructs a new adapter that checks support against this builder's params
         * while it is being constructed. It is never the instance that getDefault returns.
         */
        public CameraStrategy build() {
            ANRTrace.e(47375);
            SimpleStrategyAdapter adapter = new SimpleStrategyAdapter(this);
            ANRTrace.a(47375);
            return adapter;
        }
    }

    /**
     * The default builder is used only if no shared instance exists yet. If
     * SimpleStrategyAdapter.getInstance was first called with another builder, that earlier
     * adapter is returned instead.
     */
    public static CameraStrategy getDefault() {
        return SimpleStrategyAdapter.getInstance(defaultBuilder);
    }

    /**
     * 相机库是否开启日志拦截
     */
    public abstract boolean isBuglyLogOpen();

    /**
     * 相机库是否开启暂停日志
     */
    public abstract boolean isPauseLogOpen();

    /**
     * 获取bugly日志拦截的主键
     *
     * @return bugly日志拦截的主键 或 null
     */
    public abstract String getBuglyReportKey();


    /**
     * 获取bugly日志超时拦截阈值
     *
     * @return bugly日志超时拦截阈值 或 -1
     */
    public abstract long getBuglyReportOotLimit();

    public abstract String getTestVersion();

    /**
     * 是否向指定Teemo上报信息
     *
     * @param token 待检查的Teemo标识
     * @return true : 需要上报
     */
    public abstract boolean isTeemoListed(String token);

    /**
     * 是否信息采集开关
     *
     * @return true : 信息采集
     */
    public abstract boolean isInfoCollectionOpen();

    /**
     * 获取第一阶段开关
     *
     * @return 第一阶段开关 或 null
     */
    public abstract Boolean getFirstSwitch();

    /**
     * 获取第二阶段开关
     *
     * @return 第二阶段开关 或 null
     */
    public abstract Boolean getSecondSwitch();

    /**
     * 获取第三阶段开关
     *
     * @return 第三阶段开关 或 null
     */
    public abstract Boolean getThirdSwitch();

    public abstract Long getTimeLimit();
}
