/*
 * Supplies the default (31) and a region-dependent maximum intensity for the bottom beauty
 * sub-features.
 */
package com.elrovio.beautymain.data;

import com.elrovio.util.LocationUtils;
import com.renvozo.library.application.BaseApplication;
import com.res.ANRTrace;

/**
 * description: 美颜子功能的状态
 */
public class BeautyIntensityLimits {

    /**
     * 底部美颜默认子功能强度
     */
    public static final int DEFAULT_INTENSITY = 31;

    /**
     * 最大强度
     */
    public static int getMaxIntensity() {
try {
            ANRTrace.e(14646);
            // Continent one, as LocationUtils decides it, allows 50; every other region gets 40.
            if (LocationUtils.isInContinentOne(BaseApplication.getApplication())) {
                return 50;
            }

            return 40;
}finally{
            ANRTrace.a(14646);
}
    }
}
