/*
 * Maps an effect mode to the plist config path used for real-time effects, with a second mapping
 * for the AI variant. It also keeps shared static state: two levels and the active config path,
 * which callers read and write through plain getters and setters with no checks. Device traits
 * choose between config variants. Low-end devices get the low configs when the class initialises,
 * and getConfigPath swaps in a compact-CPU config when three device and faceColor conditions hold.
 */
package com.elrovio.camera.newrender.renderproxy;

import androidx.annotation.IntDef;

import com.elrovio.util.AppTools;
import com.elrovio.util.DeviceLevel;

public class RtEffectConfig {
    private static final String TAG = "RtEffectHelper";

    /* Public Member */

    public static final String AI_BEAUTY_NO_FACECOLOR_CONFIG = "rt_effect_config/configuration_ai_beauty_no_facecolor.plist";
    public static final String EASY_EDITOR_CONFIG = "rt_effect_config/configuration_easy_editor.plist";
    public static final String AI_BEAUTY_NO_FACECOLOR_AI_CONFIG = "rt_effect_config/configuration_ai_beauty_no_facecolor_ai.plist";

    @IntDef({RtEffectMode.TYPE_0, RtEffectMode.TYPE_1, RtEffectMode.TYPE_3,RtEffectMode.TYPE_4, RtEffectMode.TYPE_5})
    public @interface RtEffectMode {
        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;

    }


    private static final String COMMON_AI_CONFIG = "rt_effect_config/configuration_common_ai.plist";
    private static final String COMMON_CONFIG = "rt_effect_config/configuration_common.plist";
    private static final String COMMON_COMPACT_CPU_CONFIG = "rt_effect_config/configuration_common_compactBeautyCPU.plist";
    /**
     * Chosen once, when the class is initialised, from DeviceLevel.isLowEnd(). Being public and
     * non-final, it can be replaced later, and getConfigPath then returns the new value.
     */
    public static String commonConfig = DeviceLevel.isLowEnd() ? RtEffectConfig.COMMON_LOW_CONFIG : COMMON_CONFIG;
    private static final String COMMON_LOW_CONFIG = "rt_effect_config/configuration_common_low.plist";


    private static final String SKIN_TEST_AI_CONFIG = "rt_effect_config/configuration_skin_test_ai.plist";
    private static final String SKIN_TEST_CONFIG = "rt_effect_config/configuration_skin_test.plist";
    private static final String SKIN_TEST_COMPACT_CPU_CONFIG = "rt_effect_config/configuration_skin_test_compactBeautyCPU.plist";
    public static String skinTestConfig = DeviceLevel.isLowEnd() ? RtEffectConfig.SKIN_TEST_LOW_CONFIG : SKIN_TEST_CONFIG;
    private static final String SKIN_TEST_LOW_CONFIG = "rt_effect_config/configuration_skin_test_low.plist";


    /**
     * Shared by every caller; setPrimaryLevel accepts any int without checking it against
     * RtEffectMode.
     */
    private static @RtEffectMode
    int primaryLevel = RtEffectMode.TYPE_0;
    private static int secondaryLevel = RtEffectMode.TYPE_0;
    /**
     * Null until setActiveConfig is called.
     */
    private static String activeConfig;


    public static int getPrimaryLevel() {
        return primaryLevel;
    }

    public static int getSecondaryLevel() {
        return secondaryLevel;
    }

    public static String getConfigPath(@RtEffectMode int mode, boolean faceColor) {
        switch (mode) {
            case RtEffectMode.TYPE_1 : {
                // The compact-CPU config needs all three conditions: an MTK processor, faceColor
                // set, and not a Moto model. Otherwise the device-level default is used.
                return com.renvozo.library.device2.DeviceUtils.isMtkProcess() && faceColor && !AppTools.isMotoModel() ? SKIN_TEST_COMPACT_CPU_CONFIG : skinTestConfig;
            }
            // Modes 3 and 4 each return a fixed path, regardless of faceColor and device.
            case RtEffectMode.TYPE_3 : {
                return AI_BEAUTY_NO_FACECOLOR_CONFIG;
            }
            case RtEffectMode.TYPE_4 : {
                return EASY_EDITOR_CONFIG;
            }
            // Mode 0 and any unlisted mode, including 2 and 5, use the common config, with the
            // same compact-CPU test as TYPE_1.
            case RtEffectMode.TYPE_0 :
            default : {
                return com.renvozo.library.device2.DeviceUtils.isMtkProcess() && faceColor && !AppTools.isMotoModel() ? COMMON_COMPACT_CPU_CONFIG : commonConfig;
            }
        }
    }

    public static String getConfigForMode(@RtEffectMode int mode) {
        switch (mode) {
            case RtEffectMode.TYPE_1 : {
                return SKIN_TEST_AI_CONFIG;
            }
            case RtEffectMode.TYPE_3 : {
                return AI_BEAUTY_NO_FACECOLOR_AI_CONFIG;
            }
            case RtEffectMode.TYPE_0 : {
                return COMMON_AI_CONFIG;
            }
            // Every mode other than 1 and 3, including 4, gets the common AI config.
            default : return COMMON_AI_CONFIG;
        }
    }

    public static String getActiveConfig() {
        return activeConfig;
    }

    public static void setPrimaryLevel(int level) {
        primaryLevel = level;
    }

    public static void setSecondaryLevel(int level) {
        secondaryLevel = level;
    }

    public static void setActiveConfig(String config) {
        activeConfig = config;
    }
}
