/*
 * Holds shared values for the camera screens: recording limits in milliseconds, intent extra keys,
 * mode numbers and an album request code. It also provides a preview top margin that depends on
 * screen class, and one mutable static integer. applyPreviewParams in the configurator switches on
 * the same literal values 1 to 3.
 */
package com.elrovio.camera.mvp;

import com.renvozo.library.device2.DeviceUtils;

public class CameraConstants {

    public static final int MIN_RECORD_MS = 20000;
    public static final int MAX_RECORD_MS = 180000;
    public static final int SHORT_DELAY_MS = 10000;

    public static final String CROP_TEMP_NAME = "crop-temp";

    public static final int MODE_ONE = 1;
    public static final int REQUEST_CODE_ALBUM = 1138;

    public static final int MODE_ZERO = 0;
    /**
     * Aliases MODE_ONE, so both constants equal 1 and cannot appear together as switch cases.
     */
    public static final int MODE_ONE_ALT = MODE_ONE;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SIX = 6;
    public static final int MODE_SEVEN = 7;
    public static final int MODE_EIGHT = 8;

    public static final String EXTRA_CONTINUE_TAKE_VIDEO = "CONTINUE_TAKE_VIDEO";
    public static final String EXTRA_OTHER_PAGE_JUMP = "OTHER_PAGE_JUMP";
    public static final String EXTRA_FROM_CAMERA_SHARE_BANNER = "FROM_CAMERA_SHARE_DEFAULT_BANNER";
    public static final String EXTRA_FROM_BEAUTY_SHARE_BANNER = "FROM_BEAUTY_SHARE_DEFAULT_BANNER";
    public static final String EXTRA_IN_APP_CAPTURE = "IN_APP_CAPTURE";
    public static final String SHARE_FLAG_888 = "888";

    /**
     * Computed once when the class first loads, using the density DeviceUtils reports at that
     * moment; it is public and non-final, so any code can change it.
     */
    public static int defaultHeight = DeviceUtils.dip2px(160);

    /**
     * Tall screens are tested first, so a screen reported as both tall and medium gets the 102 dp
     * margin; all other screens get 54 dp.
     */
    public static int getPreviewTopMargin() {
        if (DeviceUtils.isTallScreen()) {
            return DeviceUtils.dip2px(102);
        } else if (DeviceUtils.isMediumScreen()) {
            return DeviceUtils.dip2px(89);
        } else {
            return DeviceUtils.dip2px(54);
        }
    }

    /**
     * Process-wide value shared by all callers through the accessors below; it starts at 0.
     */
    private static int storedValue = 0;

    public static int getStoredValue() {
        return storedValue;
    }

    public static void setStoredValue(int i) {
        storedValue = i;
    }

    public @interface Status2 {
    }
}
