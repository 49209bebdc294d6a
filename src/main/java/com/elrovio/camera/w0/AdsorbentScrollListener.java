/*
 * Gives process-wide access to one lazily built AR manual strategy and answers whether its
 * suggestion is open. The single instance is created under double-checked locking. The strategy is
 * built on first use from the strategy manager's config and then reused.
 */
package com.elrovio.camera.w0;

import com.elrovio.util.AppTools;
import com.renvozo.library.arcore3.ArCoreManualStrategy;
import com.renvozo.library.camera.preview.CameraStrategyManager;
import com.renvozo.library.camera.config.StrategyConfig;
import com.res.ANRTrace;

public class AdsorbentScrollListener {
    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile  AdsorbentScrollListener instance = null;

    public static AdsorbentScrollListener getInstance() {
        ANRTrace.e(4479);
        if (instance == null) {
            synchronized (AdsorbentScrollListener.class) {
                if (instance == null) {
                    instance = new AdsorbentScrollListener();
                }
            }
        }
        AdsorbentScrollListener adsorbentScrollListener = instance;
        ANRTrace.a(4479);
        return adsorbentScrollListener;
    }
    private ArCoreManualStrategy arStrategy;

    public ArCoreManualStrategy getArStrategy() {
        ANRTrace.e(4480);
        // Built once, the first time it is used, and cached from then on, so later config changes
        // are not picked up by this instance.
        if (arStrategy == null) {
            StrategyConfig strategyConfig =
                    CameraStrategyManager.getInstance().fetchConfig(null, AppTools.isTestFeatureDisabled());
            arStrategy = new ArCoreManualStrategy.Builder().setEnabled(true).setParams(strategyConfig).build();
        }
        ArCoreManualStrategy arCoreManualStrategy = arStrategy;
        ANRTrace.a(4480);
        return arCoreManualStrategy;
    }

    public boolean isArSuggestOpen() {
        ANRTrace.e(4481);
        ArCoreManualStrategy arStrategy0 = getArStrategy();
        // True only when the strategy is enabled and its suggest-open flag is also set.
        boolean z = arStrategy0.isEnabled() && arStrategy0.isSuggestOpen();
        ANRTrace.a(4481);
        return z;
    }
}
