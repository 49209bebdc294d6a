/*
 * Holds one Boolean option, keyed "isSuggestOpen", for a ConfigReader named
 * "HuaweiCameraStrategyConfig" that is constructed without any config map.
 */
package com.renvozo.library.camera.config.simple;

import com.renvozo.library.camera.strategy.annotation.ConfigField;
import com.renvozo.library.camera.config.ConfigReader;
import com.res.ANRTrace;

public class HuaweiStrategyConfig extends ConfigReader {
    private static final String MODULE_NAME = "HuaweiCameraStrategyConfig";

    /**
     * Boxed Boolean, so getSuggestOpen returns null until a value is stored.
     */
    @ConfigField("isSuggestOpen")
    private Boolean suggestOpen;

    public HuaweiStrategyConfig() {
        super(MODULE_NAME);
    }

    public Boolean getSuggestOpen() {
        ANRTrace.e(47348);
        Boolean suggestOpen = this.suggestOpen;
        ANRTrace.a(47348);
        return suggestOpen;
    }

    public void setSuggestOpen(Boolean suggestOpen) {
        ANRTrace.e(47349);
        this.suggestOpen = suggestOpen;
        ANRTrace.a(47349);
    }
}
