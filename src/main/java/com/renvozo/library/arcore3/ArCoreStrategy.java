/*
 * Answers whether the ArCore suggestion is on by looking up the ArCoreConfig given to setConfig,
 * using the two keys that StrategyBase supplies.
 */
package com.renvozo.library.arcore3;

import com.renvozo.library.camera.preview.StrategyBase;
import com.renvozo.library.camera.config.simple.ArCoreConfig;
import com.renvozo.library.camera.util2.StrategyLog;
import com.res.ANRTrace;

public class ArCoreStrategy extends StrategyBase {

    private ArCoreConfig config;

    public void setConfig(ArCoreConfig config) {
        ANRTrace.e(43178);
        this.config = config;
        ANRTrace.a(43178);
    }

    public boolean isSuggestOpen() {
        ANRTrace.e(43177);
        // Without a config the answer is false rather than an error.
        if (config == null) {
            if (StrategyLog.isDebugEnabled()) {
                StrategyLog.debug("ArCoreStrategy", "isSuggestOpen config is null");
            }
            ANRTrace.a(43177);
            return false;
        }
        Boolean isOpen = config.getSuggestOpen(getFirstKey(), getSecondKey());
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug("ArCoreStrategy", "StrategyKey  isSuggestOpen:" + isOpen);
        }
        // A missing entry (null) counts as false, so only an explicit TRUE gives true.
        boolean suggestOpen = isOpen != null && isOpen;
        ANRTrace.a(43177);
        return suggestOpen;
    }

}
