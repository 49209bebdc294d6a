/*
 * Decides for each focus mode whether the current Build.MODEL may use it, through two independent
 * checks: isFocusModeAllowed reads four primary lists and isFocusModeAllowedExtra reads four extra
 * lists, one list per mode. Every list is currently empty, so both methods return true for any
 * non-null mode until model names are added. The static blocks around the array initializers run
 * in textual order and bracket their construction.
 */
package com.renvozo.library.camera.compat;

import android.hardware.Camera;
import android.os.Build;

import com.res.ANRTrace;

/**
 * 聚焦模式黑名单，不支持 黑名单之外的继承默认值
 * {@link Camera.Parameters#getSupportedFocusModes()}
 */
public class FocusModeFilter {

    // 类初始化耗时追踪开始，结束于名单定义之后
    static {
        ANRTrace.begin(46781);
    }

    //= = = = 不同模式下 存在兼容问题的设备 = = = =
    private static final String[] autoFocusBlockedModels = new String[] {

    };
    /**
     * Each list is keyed implicitly by its mode. A model added to this one blocks only
     * continuous-picture focus and leaves the other three modes untouched.
     */
    private static final String[] continuousPictureBlockedModels = new String[] {

    };
    private static final String[] continuousVideoBlockedModels = new String[] {

    };
    private static final String[] fixedFocusBlockedModels = new String[] {

    };

    /**
     * 供 isFocusModeAllowedExtra 使用的黑名单
     */
    private static final String[] autoFocusExtraModels = new String[] {

    };
    private static final String[] continuousPictureExtraModels = new String[] {

    };
    private static final String[] continuousVideoExtraModels = new String[] {

    };
    private static final String[] fixedFocusExtraModels = new String[] {

    };

    static {
        ANRTrace.end(46781);
    }

    /**
     * Selects the list for focusMode and compares each entry with Build.MODEL, ignoring case. If
     * "X9009" were added to autoFocusBlockedModels, a device reporting "x9009" would get false for
     * FOCUS_MODE_AUTO. A null focusMode makes the String switch throw NullPointerException.
     */
    public static boolean isFocusModeAllowed(String focusMode) {
        ANRTrace.begin(46779);
        boolean isAllowed = true;
        // The labels match the Camera.Parameters constant values exactly, so the mode string is
        // compared case-sensitively while model names are not.
        switch (focusMode) {
            case Camera.Parameters.FOCUS_MODE_AUTO:
                for (String model : autoFocusBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        // This break exits only the for loop. The case break that follows leaves
                        // the switch, so scanning stops at the first matching model.
                        break;
                    }
                }
                break;
            case Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE:
                for (String model : continuousPictureBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            case Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO:
                for (String model : continuousVideoBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            case Camera.Parameters.FOCUS_MODE_FIXED:
                for (String model : fixedFocusBlockedModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            // Modes not handled by the switch, such as infinity or macro, are never blocked by
            // this method.
            default:
                break;
        }
        ANRTrace.end(46779);
        return isAllowed;
    }

    /**
     * Mirrors isFocusModeAllowed but reads the extra lists. Neither method consults the other's
     * lists, so callers decide whether to apply one check or both.
     */
    public static boolean isFocusModeAllowedExtra(String focusMode) {
        ANRTrace.begin(46780);
        boolean isAllowed = true;
        switch (focusMode) {
            case Camera.Parameters.FOCUS_MODE_AUTO:
                for (String model : autoFocusExtraModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            case Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE:
                for (String model : continuousPictureExtraModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            case Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO:
                for (String model : continuousVideoExtraModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            case Camera.Parameters.FOCUS_MODE_FIXED:
                for (String model : fixedFocusExtraModels) {
                    if (model.equalsIgnoreCase(Build.MODEL)) {
                        isAllowed = false;
                        break;
                    }
                }
                break;
            default:
                break;
        }
        ANRTrace.end(46780);
        return isAllowed;
    }
}
