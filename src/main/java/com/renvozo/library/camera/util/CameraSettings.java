/*
 * Stores per-camera settings in the private "setting_config" SharedPreferences. These are picture
 * and preview size lists and an image orientation, each kept under a front or a back key, plus one
 * auto-mirror flag. Every public method gets the preferences through getPreferences, so with a
 * null Context the reads return their defaults and the writes do nothing. Any facing string other
 * than "FRONT_FACING", null included, selects the back key. Sizes are stored as "WIDTHxHEIGHT"
 * strings, which the matching getter parses back.
 */
package com.renvozo.library.camera.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.Nullable;

import com.renvozo.library.camera.MTCamera;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * -----------------------------
 * <p>
 * 设置修改
 * <p>
 * -----------------------------
 */

public class CameraSettings {
    /**
     * Returns null instead of throwing when context is null, and every caller checks for that null
     * before touching the preferences.
     */
    @Nullable
    private static SharedPreferences getPreferences(Context context) {
        ANRTrace.e(47158);
        SharedPreferences sharedPreferences = context == null ? null : context.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
        ANRTrace.a(47158);
        return sharedPreferences;
    }

    /**
     * 读取已保存的Picture尺寸列表，没有保存时返回null。
     *
     * @param context    Context
     * @param cameraFacing 摄像头方向
     */
    @Nullable
    public static List<MTCamera.FrameInfo> getSupportedPictureSizes(Context context, String cameraFacing) {
        ANRTrace.e(47160);
        List<MTCamera.FrameInfo> sizes = null;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String keep = "FRONT_FACING".equals(cameraFacing) ? "supported_picture_sizes_of_front" : "supported_picture_sizes_of_back";
            Set<String> saved = preferences.getStringSet(keep, null);
            // An empty saved set is handled like a missing one, so both cases end in a null
            // return.
            if (saved != null && !saved.isEmpty()) {
                sizes = new ArrayList<>();
                for (String str : saved) {
                    // Each entry is split on "x", so "1920x1080" yields width 1920 and height
                    // 1080. An entry without two integer parts throws instead of being skipped.
                    // The list follows the saved set's iteration order, not the order the sizes
                    // were written in.
                    String[] split = str.split("x");
                    sizes.add(new MTCamera.FrameInfo(Integer.parseInt(split[0]), Integer.parseInt(split[1])));
                }
                ANRTrace.a(47160);
                return sizes;
            }
        }
        ANRTrace.a(47160);
        return sizes;
    }

    /**
     * 读取已保存的preview尺寸列表，没有保存时返回null。
     *
     * @param context    Context
     * @param cameraFacing 摄像头方向
     */
    @Nullable
    public static List<MTCamera.PictureInfo> getSupportedPreviewSizes(Context context, String cameraFacing) {
        ANRTrace.e(47162);
        List<MTCamera.PictureInfo> sizes = null;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String keep = "FRONT_FACING".equals(cameraFacing) ? "supported_preview_sizes_of_front" : "supported_preview_sizes_of_back";
            Set<String> saved = preferences.getStringSet(keep, null);
            if (saved != null && !saved.isEmpty()) {
                sizes = new ArrayList<>();
                for (String str : saved) {
                    // Parsed the same way as the picture sizes, except that each entry becomes a
                    // PictureInfo instead of a FrameInfo.
                    String[] split = str.split("x");
                    sizes.add(new MTCamera.PictureInfo(Integer.parseInt(split[0]), Integer.parseInt(split[1])));
                }
                ANRTrace.a(47162);
                return sizes;
            }
        }
        ANRTrace.a(47162);
        return sizes;
    }

    /**
     * 读取已保存的图片方向，没有保存时返回0。
     *
     * @param context    Context
     * @param cameraFacing 摄像头方向
     */
    public static int getImageOrientation(Context context, String cameraFacing) {
        ANRTrace.e(47163);
        SharedPreferences prf = getPreferences(context);
        int oritation = 0;
        if (prf != null) {
            String saved = "FRONT_FACING".equals(cameraFacing) ? "NEW_FRONT_IMAGE_ORITATION_NEW"
                    : "NEW_REAR_IMAGE_ORITATION_NEW";
            // The stored value is returned as saved, with no reduction to the 0–359 range.
            oritation = prf.getInt(saved, 0);
        }
        ANRTrace.a(47163);
        return oritation;
    }

    /**
     * 设置经过裁剪的Picture支持的列表
     */
    public static void setSupportedPictureSizes(Context context, String cameraFacing,
                                                List<MTCamera.FrameInfo> sizes) {
        ANRTrace.e(47159);
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String keep = "FRONT_FACING".equals(cameraFacing) ? "supported_picture_sizes_of_front" : "supported_picture_sizes_of_back";
            // Going through a set drops duplicate sizes, so saving 640x480 twice keeps one entry.
            // A null sizes list throws once preferences exist.
            Set<String> sets = new TreeSet<>();
            for (MTCamera.FrameInfo size : sizes) {
                sets.add(size.width + "x" + size.height);
            }
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a getSupportedPictureSizes call made right after already sees the new
            // set.
            preferences.edit().putStringSet(keep, sets).apply();
        }
        ANRTrace.a(47159);
    }

    /**
     * 设置经过裁剪的preview支持的列表
     */
    public static void setSupportedPreviewSizes(Context context, String cameraFacing,
                                                List<MTCamera.PictureInfo> sizes) {
        ANRTrace.e(47161);
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            // The preview keys differ from the picture keys, so the two lists never overwrite each
            // other.
            String keep = "FRONT_FACING".equals(cameraFacing) ? "supported_preview_sizes_of_front" : "supported_preview_sizes_of_back";
            Set<String> sets = new TreeSet<>();
            for (MTCamera.PictureInfo size : sizes) {
                sets.add(size.width + "x" + size.height);
            }
            preferences.edit().putStringSet(keep, sets).apply();
        }
        ANRTrace.a(47161);
    }

    /**
     * 是否自动镜像；未保存时默认开启，M032 机型默认关闭。
     *
     * @param context Context
     */
    public static boolean isAutoMirror(Context context) {
        ANRTrace.e(47166);
        boolean isDevice = "M032".equals(Build.MODEL);
        SharedPreferences preferences = getPreferences(context);
        // A stored value always overrides the model-based default. A null context yields false
        // even on models whose default is true.
        boolean autoMirror = preferences != null && preferences.getBoolean("auto_mirror", !isDevice);
        ANRTrace.a(47166);
        return autoMirror;
    }

    /**
     * Writes the value that getImageOrientation later returns for the same facing. Nothing is
     * saved when context is null.
     */
    public static void setImageOrientation(Context context, String cameraFacing, int oritation) {
        ANRTrace.e(47164);
        SharedPreferences prf = getPreferences(context);
        if (prf != null) {
            String saved = "FRONT_FACING".equals(cameraFacing) ? "NEW_FRONT_IMAGE_ORITATION_NEW"
                    : "NEW_REAR_IMAGE_ORITATION_NEW";
            prf.edit().putInt(saved, oritation).apply();
        }
        ANRTrace.a(47164);
    }

    /**
     * Once written, this flag replaces the model-based default that isAutoMirror otherwise falls
     * back to.
     */
    public static void setAutoMirror(Context context, boolean mirror) {
        ANRTrace.e(47165);
        SharedPreferences prf = getPreferences(context);
        if (prf != null) {
            prf.edit().putBoolean("auto_mirror", mirror).apply();
        }
        ANRTrace.a(47165);
    }
}
