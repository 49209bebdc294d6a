/*
 * Builds a new size table keyed by aspect ratio for a tier index, with larger sizes at higher
 * indices; each call returns a fresh HashMap.
 */
package com.renvozo.library.camera.util2;

import com.renvozo.library.camera.config.AspectRatio;
import com.renvozo.library.camera.config.SizeConfigValue;
import com.res.ANRTrace;

import java.util.HashMap;

/**
 * camera参数增强的尺寸表
 */
public class CameraSizeMap {
    public static HashMap<AspectRatio, SizeConfigValue> buildSizeMap(int coreIndex) {
        ANRTrace.enter(47359);
        HashMap<AspectRatio, SizeConfigValue> sizeMap = new HashMap<>(16);
        // Index 1 shares its branch with default, so any value outside 0 to 3, such as -1 or 7,
        // yields the 960x540 and 800x600 pair. Index 3 has no 16:9 entry, only a DEFAULT entry
        // holding SizeConfigValue.UNLIMITED.
        switch (coreIndex) {
            case 0:
                sizeMap.put(new AspectRatio(16, 9), new SizeConfigValue(640, 360));
                sizeMap.put(AspectRatio.DEFAULT, new SizeConfigValue(640, 480));
                break;
            case 1:
            default:
                sizeMap.put(new AspectRatio(16, 9), new SizeConfigValue(960, 540));
                sizeMap.put(AspectRatio.DEFAULT, new SizeConfigValue(800, 600));
                break;
            case 2:
                sizeMap.put(new AspectRatio(16, 9), new SizeConfigValue(1280, 720));
                sizeMap.put(AspectRatio.DEFAULT, new SizeConfigValue(1280, 960));
                break;
            case 3:
                sizeMap.put(AspectRatio.DEFAULT, SizeConfigValue.UNLIMITED);
                break;
        }
        ANRTrace.exit(47359);
        return sizeMap;
    }
}
