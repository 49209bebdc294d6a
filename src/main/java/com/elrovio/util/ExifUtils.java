/*
 * Reads and rewrites EXIF tags of image files through androidx ExifInterface. Each call opens the
 * file by path, acts on it and, for writes, saves it back before returning. No state is kept
 * between calls, so every helper reopens the file. Read failures end in a default value (0, "" or
 * null depending on the helper), and write failures are logged and swallowed, so no helper passes
 * an IOException to its caller.
 */
package com.elrovio.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.io.IOException;

public class ExifUtils {

    public static final String LOG_TAG = "EXIF";

    // common exif tag constants
    public static final String SOFTWARE_TAG = "Software";
    public static final String APP_SOFTWARE_NAME = "BeautyPlus Android";

    /**
     * Logs make, model, software, orientation and flash as one line with labels and no separators;
     * an absent tag prints as "null" because StringBuilder appends null that way. Any exception is
     * logged with the same "cannot save EXIF" message the writers use.
     */
    public static void logExifInfo(String path) {
        try {
            ANRTrace.e(41852);
            ExifInterface ei = new ExifInterface(path);
            String make = ei.getAttribute(ExifInterface.TAG_MAKE);
            String model = ei.getAttribute(ExifInterface.TAG_MODEL);
            String software = ei.getAttribute(ExifInterface.TAG_SOFTWARE);
            String orientation = ei.getAttribute(ExifInterface.TAG_ORIENTATION);
            String flash = ei.getAttribute(ExifInterface.TAG_FLASH);

            StringBuilder sb = new StringBuilder();
            sb.append("make:").append(make)
                    .append("model:").append(model)
                    .append("software:").append(software)
                    .append("orientation:").append(orientation)
                    .append("flash:").append(flash);

            Log.i("cpy", sb.toString());
        } catch (Exception e) {
            Log.w(LOG_TAG, e);
            Log.d(LOG_TAG, "无法保存EXIF");
        } finally {
            ANRTrace.a(41852);
        }
    }

    /**
     * Returns the rotation in degrees that the orientation tag asks for, or 0. Example: tag value
     * 6 (ORIENTATION_ROTATE_90) gives 90, 3 gives 180 and 8 gives 270.
     */
    public static int getExifRotationDegrees(String filePath) {
        try {
            ANRTrace.e(41853);
            ExifInterface exif = null;
            try {
                exif = new ExifInterface(filePath);
            } catch (IOException e) {
                Log.e(LOG_TAG, "cannot read exif", e);
            }
            int degree = 0;
            if (exif != null) {
                // -1 is the default for a missing tag, and it also yields 0.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
                if (orientation != -1) {
                    // We only recognize a subset of orientation tag values.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            degree = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            degree = 180;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            degree = 270;
                            break;
                        // Normal (1) and the mirrored or transposed values (2, 4, 5, 7) all land
                        // here and return 0.
                        default:
                            break;
                    }
                }
            }

            return degree;
        } finally {
            ANRTrace.a(41853);
        }
    }

    /**
     * Converts with Integer.toString and delegates, so both overloads share one open-set-save
     * path.
     */
    public static void setExifAttribute(String filePath, String tag, int value) {
        try {
            ANRTrace.e(41848);
            ExifUtils.setExifAttribute(filePath, tag, Integer.toString(value));
        } finally {
            ANRTrace.a(41848);
        }
    }

    /**
     * Opens the file, sets one tag and saves, all in one call; only IOException is caught here,
     * while other exceptions reach the caller.
     */
    public static void setExifAttribute(String filePath, String tag, String value) {
        try {
            ANRTrace.e(41847);
            ExifInterface ei = new ExifInterface(filePath);
            ei.setAttribute(tag, value);
            ei.saveAttributes();
        } catch (IOException e) {
            Log.w(LOG_TAG, e);
            Log.d(LOG_TAG, "无法保存EXIF");
        } finally {
            ANRTrace.a(41847);
        }
    }

    /**
     * Rewrites the file with the attributes it already has, changing no tag.
     */
    public static void saveExif(String filePath) {
        try {
            ANRTrace.e(41849);
            ExifInterface ei = new ExifInterface(filePath);
            ei.saveAttributes();
        } catch (Exception e) {
            Log.w(LOG_TAG, e);
            Log.d(LOG_TAG, "无法保存EXIF");
        } finally {
            ANRTrace.a(41849);
        }
    }

    /**
     * Stamps the current device's manufacturer and model and forces orientation to 1 (normal),
     * dropping any rotation the file recorded before.
     */
    public static void writeDeviceInfo(String filePath) {
        try {
            ANRTrace.e(41850);
            ExifInterface ei = new ExifInterface(filePath);

            ei.setAttribute(ExifInterface.TAG_MAKE, Build.MANUFACTURER.toString());
            ei.setAttribute(ExifInterface.TAG_MODEL, Build.MODEL.toString());
            ei.setAttribute(ExifInterface.TAG_ORIENTATION, "1");

            ei.saveAttributes();
        } catch (Exception e) {
            Log.w(LOG_TAG, e);
            Log.d(LOG_TAG, "无法保存EXIF");
        } finally {
            ANRTrace.a(41850);
        }
    }

    /**
     * Rewrites the orientation tag with a fixed mapping and saves it. Traced: 0 or 1 becomes 2, 2
     * becomes 1, 3 and 4 swap, 6 and 7 swap, and 5 becomes 8. Both the value read and the value
     * written are logged.
     */
    public static void rotateExifOrientation(String filePath) {
        try {
            ANRTrace.e(41851);
            ExifInterface exif = new ExifInterface(filePath);

            int imageOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

            Log.d("cpy", "exif:" + imageOrientation);
            switch (imageOrientation) {
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                    imageOrientation = ExifInterface.ORIENTATION_FLIP_HORIZONTAL;
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                case ExifInterface.ORIENTATION_ROTATE_270:
                    imageOrientation = ExifInterface.ORIENTATION_NORMAL;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    imageOrientation = ExifInterface.ORIENTATION_FLIP_VERTICAL;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    imageOrientation = ExifInterface.ORIENTATION_ROTATE_180;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    imageOrientation = ExifInterface.ORIENTATION_ROTATE_270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    imageOrientation = ExifInterface.ORIENTATION_TRANSVERSE;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    imageOrientation = ExifInterface.ORIENTATION_ROTATE_90;
                    break;
            }

            Log.d("cpy", "after exif:" + imageOrientation);

            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(imageOrientation));

            exif.saveAttributes();
        } catch (Exception e) {
            Log.w(LOG_TAG, e);
            Log.d(LOG_TAG, "无法保存EXIF");
        } finally {
            ANRTrace.a(41851);
        }
    }

    /**
     * The caller must pass a valid EXIF orientation value; it is written as given, without range
     * checks.
     */
    public static void setOrientation(String imagePath, int orientation) {
        try {
            ANRTrace.e(41854);
            ExifInterface ei = new ExifInterface(imagePath);
            ei.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(orientation));
            ei.saveAttributes();
        } catch (IOException e) {
            Log.e(LOG_TAG, "cannot set exif", e);
        } finally {
            ANRTrace.a(41854);
        }
    }

    /**
     * 读取exif
     *
     * @return "" if imagePath is null or empty or the exif cannot be read
     */
    public static String getFileSource(String imagePath) {
        try {
            ANRTrace.e(41856);
            if (TextUtils.isEmpty(imagePath)) {
                return "";
            }
            ExifInterface exif = new ExifInterface(imagePath);
            // If the file opens but has no FileSource tag, ExifInterface returns null here rather
            // than "".
            return exif.getAttribute(ExifInterface.TAG_FILE_SOURCE);
        } catch (Exception e) {
            Debug.printStackTrace(e);
            Log.e(LOG_TAG, "cannot read file source exif", e);
            return "";
        } finally {
            ANRTrace.a(41856);
        }
    }

    /**
     * 设置exif
     *
     * @param path            图片的path
     * @param fileSourceValue exif中FileSource的值
     */
    public static void setFileSource(String path, String fileSourceValue) {
        try {
            ANRTrace.e(41855);
            // An empty path or value skips the write, so this method cannot be used to clear an
            // existing FileSource tag.
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(fileSourceValue)) {
                return;
            }

            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_FILE_SOURCE, fileSourceValue);
            exif.saveAttributes();
        } catch (IOException e) {
            Log.e(LOG_TAG, "cannot set file source exif", e);
        } finally {
            ANRTrace.a(41855);
        }
    }

    /**
     * Unlike getFileSource, the empty-path and error cases return null, so callers must null-check
     * every outcome, including a missing tag.
     */
    public static String getImageDescription(String imagePath) {
        try {
            ANRTrace.e(41858);
            // 检查path是不是为空
            if (TextUtils.isEmpty(imagePath)) return null;
            // 初始化标签的名字
            String tag = null;
            // 实例化exif
            ExifInterface exif = new ExifInterface(imagePath);
            // 取出ImageDescription标签内容
            tag = exif.getAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION);
            return tag;
        } catch (Exception e) {
            Debug.printStackTrace(e);
            Log.e(LOG_TAG, "cannot read file source exif", e);
            return null;
        } finally {
            ANRTrace.a(41858);
        }
    }

    /**
     * Has no empty-path check, unlike setFileSource; a file ExifInterface cannot open is logged
     * and ignored.
     */
    public static void setImageDescription(String imagePath, String imageDescriptionValue) {
        try {
            ANRTrace.e(41857);
            // 实例化exif
            ExifInterface exif = new ExifInterface(imagePath);
            exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, imageDescriptionValue);
            // 保存修改
            exif.saveAttributes();
        } catch (IOException e) {
            Log.e(LOG_TAG, "cannot set exif", e);
        } finally {
            ANRTrace.a(41857);
        }
    }

}
