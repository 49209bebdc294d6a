/*
 * Decides for each flash mode whether the current Build.MODEL may use it, through two independent
 * checks: isFlashModeAllowed scans four primary lists and isFlashModeAllowedExtra scans four extra
 * lists, one list per mode. All lists are static arrays built during class initialization and only
 * read afterwards. The two static blocks bracket the array initializers because Java runs static
 * blocks and field initializers in their textual order. A mode outside the four handled constants
 * is always allowed, and each method returns true unless a listed model matches.
 */
package com.renvozo.library.camera.compat;

import android.hardware.Camera;
import android.os.Build;

import com.res.ANRTrace;

/**
 * 闪光灯模式黑名单，不支持 黑名单之外的继承默认值
 * {@link Camera.Parameters#getSupportedFlashModes()}
 */
public class FlashModeFilter {

    // 类初始化耗时追踪开始，结束于名单定义之后
    static {
        ANRTrace.begin(45724);
    }

    //= = = = 不同模式下 存在兼容问题的设备 = = = =
    private static final String[] autoBlockedModels = new String[] {
            "A1601",
            "GT-I9500",
            "OPPO R9 Plusm A",
            "OPPO A59m",
            "OPPO R11",
            "OPPO R11s",
            "m2 note",
            "Letv X500",
            "vivo Y66",
            "vivo Y55",
            "vivo X5L",
            "vivo V3Max A",
            "Redmi Note2",
            "ASUS_T00F",
            "vivo Y22iL",
            "X9009",
            "TAG-TL00",
            "F100",
            "OPPO R9s",
            "PRO 7-S",
            "OPPO A57",
            "m1 metal",
            "OPPO R9tm"
    };
    /**
     * All four primary lists currently hold the same 23 model names, so a listed device is refused
     * auto, on, off and torch alike. Editing one list changes only the mode it belongs to.
     */
    private static final String[] onBlockedModels = new String[] {
            "A1601",
            "GT-I9500",
            "OPPO R9 Plusm A",
            "OPPO A59m",
            "OPPO R11",
            "OPPO R11s",
            "m2 note",
            "Letv X500",
            "vivo Y66",
            "vivo Y55",
            "vivo X5L",
            "vivo V3Max A",
            "Redmi Note2",
            "ASUS_T00F",
            "vivo Y22iL",
            "X9009",
            "TAG-TL00",
            "F100",
            "OPPO R9s",
            "PRO 7-S",
            "OPPO A57",
            "m1 metal",
            "OPPO R9tm"
    };
    private static final String[] offBlockedModels = new String[] {
            "A1601",
            "GT-I9500",
            "OPPO R9 Plusm A",
            "OPPO A59m",
            "OPPO R11",
            "OPPO R11s",
            "m2 note",
            "Letv X500",
            "vivo Y66",
            "vivo Y55",
            "vivo X5L",
            "vivo V3Max A",
            "Redmi Note2",
            "ASUS_T00F",
            "vivo Y22iL",
            "X9009",
            "TAG-TL00",
            "F100",
            "OPPO R9s",
            "PRO 7-S",
            "OPPO A57",
            "m1 metal",
            "OPPO R9tm"
    };
    private static final String[] torchBlockedModels = new String[] {
            "A1601",
            "GT-I9500",
            "OPPO R9 Plusm A",
            "OPPO A59m",
            "OPPO R11",
            "OPPO R11s",
            "m2 note",
            "Letv X500",
            "vivo Y66",
            "vivo Y55",
            "vivo X5L",
            "vivo V3Max A",
            "Redmi Note2",
            "ASUS_T00F",
            "vivo Y22iL",
            "X9009",
            "TAG-TL00",
            "F100",
            "OPPO R9s",
            "PRO 7-S",
            "OPPO A57",
            "m1 metal",
            "OPPO R9tm"
    };

    /**
     * 供 isFlashModeAllowedExtra 使用的黑名单
     */
    private static final String[] autoExtraModels = new String[] {

    };
    /**
     * All four extra lists are empty, so isFlashModeAllowedExtra returns true for any non-null
     * mode until a name is added. A name added to one list blocks only that mode.
     */
    private static final String[] onExtraModels = new String[] {

    };
    private static final String[] offExtraModels = new String[] {

    };
    private static final String[] torchExtraModels = new String[] {

    };

    static {
        ANRTrace.end(45724);
    }

    /**
     * Picks the list for flashMode and compares each entry with Build.MODEL, ignoring case. For
     * example, on a device whose model is "oppo r11", FLASH_MODE_ON matches "OPPO R11" and the
     * method returns false. A null flashMode makes the String switch throw NullPointerException.
     */
    public static boolean isFlashModeAllowed(String flashMode) {
        ANRTrace.begin(45722);
        boolean isAllowed = true;
        // Case labels match by exact String equality with the Camera.Parameters constants, so the
        // mode string is case-sensitive here even though the model comparison is not.
        switch (flashMode) {
            case Camera.Parameters.FLASH_MODE_AUTO:
                for (String model : autoBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        // This break leaves only the for loop. The case's own break then exits the
                        // switch, so the first hit decides the result and the rest of the list is
                        // skipped.
                        break;
                    }
                }
                break;
            case Camera.Parameters.FLASH_MODE_ON:
                for (String model : onBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            case Camera.Parameters.FLASH_MODE_OFF:
                for (String model : offBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            case Camera.Parameters.FLASH_MODE_TORCH:
                for (String model : torchBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            // Other mode strings, such as red-eye, land here and keep isAllowed at true.
            default:
                break;
        }
        // This is the only return path, so the end call always pairs with begin(45722) when the
        // method returns normally.
        ANRTrace.end(45722);
        return isAllowed;
    }

    /**
     * Has the same structure as isFlashModeAllowed but reads the extra lists. The two results are
     * not combined here, so a caller that wants both checks must call both methods.
     */
    public static boolean isFlashModeAllowedExtra(String flashMode) {
        ANRTrace.begin(45723);
        boolean isAllowed = true;
        switch (flashMode) {
            case Camera.Parameters.FLASH_MODE_AUTO:
                for (String model : autoExtraModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            case Camera.Parameters.FLASH_MODE_ON:
                for (String model : onExtraModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            case Camera.Parameters.FLASH_MODE_OFF:
                for (String model : offExtraModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            case Camera.Parameters.FLASH_MODE_TORCH:
                for (String model : torchExtraModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            default:
                break;
        }
        ANRTrace.end(45723);
        return isAllowed;
    }
}
