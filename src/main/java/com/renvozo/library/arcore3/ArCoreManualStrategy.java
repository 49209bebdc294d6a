/*
 * Adapts the ArCore suggestion to the StrategyAdapter framework. checkSupported reads the ArCore
 * section of the camera config, builds an ArCoreStrategy from it and registers that strategy with
 * addListener. After that, isSuggestOpen forwards to the strategy. Instances are made only through
 * the Builder.
 */
package com.renvozo.library.arcore3;

import com.renvozo.library.camera.strategy.StrategyAdapter;
import com.renvozo.library.camera.strategy.StrategyAdapterBuilder;
import com.renvozo.library.camera.config.StrategyConfig;
import com.renvozo.library.camera.config.simple.ArCoreConfig;
import com.renvozo.library.camera.util.ThrottledCameraLog;
import com.res.ANRTrace;

/**
 * AR老API，可以随时开关的策略
 */
public class ArCoreManualStrategy extends StrategyAdapter {

    /**
     * Created and configured only in checkSupported, and stays null until that call succeeds.
     */
    private ArCoreStrategy arStrategy;
    private ArCoreConfig arConfig;

    private ArCoreManualStrategy(Builder builder) {
        super(builder);
    }

    @Override
    protected boolean checkSupported(StrategyConfig config) {
        ANRTrace.e(43184);
        // All three links in the chain must be present. If one is missing, both fields stay null
        // and the strategy is reported as unsupported.
        if (config == null || config.getCamera() == null ||
            config.getCamera().getArCore() == null) {
            if (ThrottledCameraLog.isDebugEnabled()) {
                ThrottledCameraLog.error("MTArCoreStrategyManualAdapter", "init failed!");
            }
            ANRTrace.a(43184);
            return false;
        }
        if (ThrottledCameraLog.isDebugEnabled()) {
            ThrottledCameraLog.debug("MTArCoreStrategyManualAdapter", "init");
        }
        arConfig = config.getCamera().getArCore();
        arStrategy = new ArCoreStrategy();
        arStrategy.setConfig(arConfig);
        addListener(arStrategy);
        ANRTrace.a(43184);
        return true;
    }

    /**
     * 是否建议开启AR的老api
     *
     * @return 是否建议开启
     */
    public boolean isSuggestOpen() {
        ANRTrace.e(43183);
        // Needs an earlier successful checkSupported, because otherwise arStrategy is still null
        // here.
        boolean suggestOpen = arStrategy.isSuggestOpen();
        ANRTrace.a(43183);
        return suggestOpen;
    }

    public static class Builder extends StrategyAdapterBuilder<Builder> {

        public ArCoreManualStrategy build() {
            ANRTrace.e(42939);
            ArCoreManualStrategy strategy = new ArCoreManualStrategy(this);
            ANRTrace.a(42939);
            return strategy;
        }
    }
}
