/*
 * Collects the album screen's helpers. One group of entry points validates an image path off the
 * UI thread and answers through a callback with a result code. Another group converts timestamps
 * between seconds and milliseconds and turns a time into a display label. The rest sort image
 * lists newest-first and request storage permission. StoragePermissionHelper keeps the activity,
 * the granted action and the rationale flag between requestStoragePermission and the activity's
 * forwarded onRequestPermissionsResult.
 */
package com.elrovio.mypage.album;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.elrovio.cloudalbum.bean.CAImageInfo;
import com.elrovio.util.AppTools;
import com.elrovio.util.GooglePlayServicesUtils;
import com.elrovio.util.LanguageUtil;
import com.elrovio.util.PermissionUtil;
import com.elrovio.util.SimpleTask;
import com.elrovio.util.NamedTask;
import com.elrovio.util.TaskExecutor;
import com.elrovio.util.common.BitmapUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.core.types.FaceData;
import com.renvozo.library.image.bitmap.BitmapUtil;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import framework.dialog.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class AlbumImageUtils {

    /**
     * Marks int parameters that take the MODE_ constants below; it carries no checks of its own
     * here.
     */
    public @interface DateDisplayMode {
    }

    @interface ResultCode {
    }

    /**
     * In the empty-path case this is called on the caller's thread; otherwise it is called from
     * runnables posted to the UI thread.
     */
    public interface FaceImageCheckCallback {
        void onResult(@ResultCode int result, String imagePath, FaceData faceData, int w, int h);
    }

    /**
     * The path returned is always the one that was checked. In checkImageRatio the call happens
     * directly inside the submitted task rather than being posted to the UI thread.
     */
    public interface ImageCheckCallback {
        void onResult(@ResultCode int result, String imagePath);
    }

    /**
     * Result codes passed to both callbacks.
     */
    public static final int RESULT_VALID = 0;
    public static final int RESULT_ASPECT_TOO_BIG = 1;
    public static final int RESULT_INVALID = 2;

    /**
     * formatDate treats only MODE_RECENT specially. Every other value, including MODE_NONE, takes
     * the month branch, and MODE_YEAR_MONTH also changes whether the year is shown.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_RECENT = 1;
    public static final int MODE_MONTH = 2;
    public static final int MODE_YEAR_MONTH = 3;


    /**
     * 后台检查图片尺寸与比例
     */
    public static void runEditImageTask(Activity activity, String imagePath, @NonNull ImageCheckCallback callback) {
        ANRTrace.e(30812);
        // A null or empty path is rejected on the caller's thread and no task is submitted.
        if (TextUtils.isEmpty(imagePath)) {
            callback.onResult(RESULT_INVALID, imagePath);
            ANRTrace.a(30812);
            return;
        }
        AlbumEditImageTask task = new AlbumEditImageTask("AlbumEditImageTask", imagePath, activity, callback);
        com.elrovio.util.TaskExecutor.submit(task);
        ANRTrace.a(30812);
    }

    /**
     * taste is the largest allowed width-to-height ratio, used in both orientations. With taste 2,
     * 1200x500 gives 2.4 and 500x1200 gives about 0.417 (below 0.5), so both are
     * RESULT_ASPECT_TOO_BIG. With taste 0, 1/taste is infinite, so every readable image is
     * reported as too big.
     */
    public static void checkImageRatio(String imagePath, boolean requiredDecode, float taste, @NonNull ImageCheckCallback checkCallback) {
        ANRTrace.e(30813);
        if (TextUtils.isEmpty(imagePath)) {
            checkCallback.onResult(RESULT_INVALID, imagePath);
            ANRTrace.a(30813);
            return;
        }
        TaskExecutor.submit(new NamedTask("checkImageGif") {
            @Override
            public void execute() {
                ANRTrace.e(28583);
                BitmapFactory.Options options = BitmapUtil.getBitmapOptions(imagePath);
                // Unlike the edit tasks, any non-positive size counts as invalid here, which
                // covers both 0 and -1.
                if (options.mCancel || options.outWidth <= 0 || options.outHeight <= 0) {
                    checkCallback.onResult(RESULT_INVALID, imagePath);
                    ANRTrace.a(28583);
                    return;
                }
                // 检查有效性
                if (requiredDecode && BitmapUtils.loadBitmapConvertingGamut(imagePath, 50) == null) {
                    checkCallback.onResult(RESULT_INVALID, imagePath);
                    ANRTrace.a(28583);
                    return;
                }
                if (((double) options.outWidth / options.outHeight) > taste || ((double) options.outWidth / options.outHeight) < (1 / taste)) {
                    checkCallback.onResult(RESULT_ASPECT_TOO_BIG, imagePath);
                } else {
                    checkCallback.onResult(RESULT_VALID, imagePath);
                }
                ANRTrace.a(28583);
            }
        });
        ANRTrace.a(30813);
    }

    /**
     * Rejects an empty path synchronously with null face data and a 0x0 size; otherwise the face
     * task does the work off this thread.
     */
    public static void runEditFaceImageTask(Activity activity, String imagePath, @NonNull FaceImageCheckCallback callback) {
        ANRTrace.e(30814);
        if (TextUtils.isEmpty(imagePath)) {
            callback.onResult(RESULT_INVALID, imagePath, null, 0, 0);
            ANRTrace.a(30814);
            return;
        }
        AlbumEditFaceImageTask imageTask = new AlbumEditFaceImageTask("AlbumEditImageTask", imagePath, activity, callback);
        com.elrovio.util.TaskExecutor.submit(imageTask);
        ANRTrace.a(30814);
    }

    /**
     * Values up to and including 10,000,000,000 are taken as seconds and scaled; for example,
     * 1700000000 becomes 1700000000000. Larger values, and the result of any scaling, are returned
     * as milliseconds.
     */
    public static long toMillis(long timeStamp) {
        ANRTrace.e(30815);
        if (timeStamp <= 10000000000L) {
            timeStamp = timeStamp * 1000L;
        }
        ANRTrace.a(30815);
        return timeStamp;
    }

    /**
     * Mirrors toMillis with the same threshold. Integer division drops sub-second digits, so
     * 1700000000123 becomes 1700000000.
     */
    public static long toSeconds(long timeStamp) {
        ANRTrace.e(30816);
        if (timeStamp > 10000000000L) {
            timeStamp = timeStamp / 1000L;
        }
        ANRTrace.a(30816);
        return timeStamp;
    }

    @android.annotation.SuppressLint("SimpleDateFormat")
    public static String formatDate(Context context, @DateDisplayMode int mode, long millis) {
        ANRTrace.e(30817);
        if (mode == MODE_RECENT) {
            //today
            if (AppTools.isSameDay(System.currentTimeMillis(), millis)) {
                String text = context.getString(ResSTRING.my_work_date_today);
                ANRTrace.a(30817);
                return text;
            }
            //yesterday
            if (AppTools.isSameDay(System.currentTimeMillis() - 86400000L, millis)) {
                String text = context.getString(ResSTRING.my_work_date_yesterday);
                ANRTrace.a(30817);
                return text;
            }
            //within a week
            if (System.currentTimeMillis() - millis < 604800000L) {
                String text = (new SimpleDateFormat("EEEE")).format(millis);
                ANRTrace.a(30817);
                return text;
            }
            //越南特殊情况
            if (LanguageUtil.isVietnamese(context)) {
                String month = (new SimpleDateFormat("MM")).format(millis);
                String day = (new SimpleDateFormat("dd")).format(millis);
                // The text is built by concatenation from two-digit day and month strings.
                String text = "Ngày " + day + "tháng " + month;
                ANRTrace.a(30817);
                return text;
            }

            String text = (new SimpleDateFormat(context.getString(ResSTRING.my_work_date_format))).format(millis);
            ANRTrace.a(30817);
            return text;
        } else {
            // Outside MODE_RECENT, only the month name is shown when the year matches the current
            // year or the mode is MODE_YEAR_MONTH. Otherwise the four-digit year follows the month
            // name.
            String text;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            int year = calendar.get(Calendar.YEAR);
            // The same Calendar is reused for the current year after the item's year has been
            // read.
            calendar.setTimeInMillis(System.currentTimeMillis());
            int currentYear = calendar.get(Calendar.YEAR);
            if (year == currentYear || mode == MODE_YEAR_MONTH) {
                text = (new SimpleDateFormat("MMMM")).format(millis);
            } else {
                text = (new SimpleDateFormat("MMMM yyyy")).format(millis);
            }
            ANRTrace.a(30817);
            return text;
        }
    }

    /**
     * 图片排序
     */
    public static void sortImages(List<CAImageInfo> images) {
        ANRTrace.e(30818);
        if (images == null || images.isEmpty()) {
            ANRTrace.a(30818);
            return;
        }

        Collections.sort(images, AlbumImageUtils::compareImageInfo);
        ANRTrace.a(30818);
    }

    /**
     * 图片对比
     */
    @SuppressWarnings("WeakerAccess")
    static int compareImageInfo(CAImageInfo left, CAImageInfo right) {
        ANRTrace.e(30819);
        int result;
        if (left.getModifyDate() == right.getModifyDate()) {
            result = -left.getImagePath().compareTo(right.getImagePath());
        } else if (left.getModifyDate() > right.getModifyDate()) {
            result = -1;
        } else {
            result = 1;
        }
        ANRTrace.a(30819);
        return result;
    }

    /**
     * The owning activity must call requestStoragePermission and then forward its permission
     * result to onRequestPermissionsResult. grantedAction runs at once if permission is already
     * granted, or later when the result grants it.
     */
    public static class StoragePermissionHelper {
        private Activity activity;
        private Runnable grantedAction;
        private boolean showRationale;

        public StoragePermissionHelper(Activity activity, @NonNull Runnable grantedAction) {
            this.activity = activity;
            this.grantedAction = grantedAction;
        }

        public void requestStoragePermission(boolean requiredShowRationale) {
            ANRTrace.e(8386);
            // Saved because the result handler, which runs later, picks its dialogs from this
            // flag.
            showRationale = requiredShowRationale;
            int permissionCheck = PermissionUtil.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is used here and by the permission dialogs below.
                // onRequestPermissionsResult does not check the code, so the activity must filter
                // it before forwarding.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                grantedAction.run();
            }
            ANRTrace.a(8386);
        }

        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ANRTrace.e(8387);
            // Only the first entry decides success, which fits the single permission requested
            // above.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                grantedAction.run();
                ANRTrace.a(8387);
                return;
            }

            // On API 23 and above with Play services available, each denied entry is examined
            // separately; otherwise a generic retry or settings dialog is shown once.
            if (GooglePlayServicesUtils.isGooglePlayServicesAvailable(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                for (int i = 0; i < permissions.length; i++) {
                    // Denied with no rationale to show means the system will not ask again, so a
                    // dialog that points the user elsewhere is shown. Every other entry falls into
                    // the else branch.
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) &&
                            grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            CommonDialog.showCameraPermissionDialog(activity);
                        }
                    } else {
                        // When showRationale is set, cancelling the permission dialog finishes the
                        // activity through onCancelRequested.
                        if (showRationale) {
                            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            CommonDialog.showPermissionDialogWithCallback(activity,
                                1, permission, this::onCancelRequested);
                        } else {
                            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            CommonDialog.showPermissionDialog(activity, 1, permission);
                        }
                    }
                }

            } else {
                // With showRationale, the retry dialog's callback finishes the activity; without
                // it, only the settings dialog appears.
                if (showRationale) {
                    CommonDialog.showRetryDialog(activity, this::onFinishRequested);
                } else {
                    CommonDialog.showSettingsDialog(activity);
                }
            }
            ANRTrace.a(8387);
        }

        /**
         * The dialog argument is not used. The activity is finished only when it is non-null and
         * not already finishing.
         */
        public void onCancelRequested(BaseDialog dialog) {
            finishActivityQuietly(dialog);
        }

        /**
         * Behaves the same as onCancelRequested: it finishes a live activity and ignores the
         * dialog.
         */
        public void onFinishRequested(BaseDialog dialog) {
            finishActivity(dialog);
        }

        private void finishActivity(BaseDialog dialog) {
            ANRTrace.e(8389);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            ANRTrace.a(8389);
        }

        private void finishActivityQuietly(BaseDialog dialog) {
            ANRTrace.e(8388);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            ANRTrace.a(8388);
        }
    }


}
