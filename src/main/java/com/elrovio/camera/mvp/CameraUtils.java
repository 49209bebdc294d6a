/*
 * Static helpers that turn a 0-6 level into a percentage and coerce a flash-mode string into one
 * of four known values.
 */
package com.elrovio.camera.mvp;

public class CameraUtils {

    /**
     * 将0-6的档位换算为百分比
     */
    public static int levelToPercent(int lightCount) {
        // Levels outside 0-6 are clamped first, so 9 reads as 6 and gives 78, and -2 reads as 0
        // and gives 5; level 3 gives round(0.39 * 100) = 39.
        float[] floats = {0.05f, 0.13f, 0.26f, 0.39f, 0.52f, 0.65f, 0.78f};
        if (lightCount > 6) {
            lightCount = 6;
        }
        if (lightCount < 0) {
            lightCount = 0;
        }
        return Math.round(floats[lightCount] * 100);
    }

    /**
     * 闪光灯模式归一化，未知模式按 off 处理
     */
    public static String normalizeFlashMode(String mode) {
        // Each equals call runs on the constant, so a null mode falls through to "off".
        if ("auto".equals(mode)) {
            return "auto";
        }else if ("torch".equals(mode)) {
            return "torch";
        }else if ("on".equals(mode)) {
            return "on";
        }else {
            return "off";
        }
    }
}
