/*
 * Static helpers that send the user to other apps and system screens. They check whether a package
 * or intent handler exists, launch a package, open store pages or URLs, hand an image file to
 * another app, and start a gallery pick or camera capture whose result comes back to the calling
 * Activity's onActivityResult under the given request code. Every public method wraps its body in
 * an ANRTrace.enter and exit pair with its own id. Each early return repeats the exit call so the
 * pair stays balanced. Where a failed start is caught, it is logged and, in some methods, shown
 * with the open_failed toast rather than rethrown.
 */
package com.elrovio.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.elrovio.util.common.ShareUtils;
import com.elrovio.widget.PrivacyUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResSTRING;

import app.toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AppLauncherUtil {



    public static final String WALLET_PACKAGE="bec.wallet.app";

    public static final String MEIHUA_ACTION = "com.renvozo.intent.action.MEIHUA";
    public static final String MTXX_PACKAGE = "com.mt.mtxx.mtxx";
    public static final String MTXX_JUMP_ACTIVITY = "com.renvozo.mtxx.img.JumpActivity";
    public static final String EXTRA_SRC_IMAGE_PATH = "extra_src_image_filepath";
    public static final String EXTRA_FUNCTION_CODE = "extra_function_code";
    public static final int REQUEST_CODE = 6902;

    // 一键美容
    public static final String MEITU_MAKEUP_PACKAGE = "com.renvozo.makeup";
    public static final String ONE_KEY_MAKEUP_ACTION = "com.renvozo.makeup.intent.action.ONEKEYMAKEUPBEAUTY";

    /**
     * MIME type shared by the image share and the gallery picker, so any image subtype matches.
     */
    public static final String IMAGE_ANY_TYPE = "image/*";
    public static final String AIRBRUSH_PACKAGE = "com.magicv.airbrush";
    /**
     * Must equal the authority of the FileProvider declared in the app manifest;
     * captureImageToFile passes it to FileProvider.getUriForFile, which throws when no provider
     * matches.
     */
    public static final String FILE_PROVIDER_AUTHORITY = "com.elrovio.beautyplus.fileprovider";
    /**
     * Same string as Intent.ACTION_EDIT.
     */
    public static final String EDIT_ACTION = "android.intent.action.EDIT";
    public static final String SAVE_TEXT = "Save";

    /**
     * Does two independent things. When PrivacyUtil.isRestricted is false it queues a background
     * GET that reports the download. In every case it opens the store URL held in the marketUrlId
     * string resource. The report is fire-and-forget: its response is not read and an IOException
     * is only logged, so it never delays opening the store.
     */
    public static void openOrDownloadApp(final Context context, final int downloadUrlId, final int marketUrlId, final String packageType) {
        ANRTrace.enter(13186);
        if (!PrivacyUtil.isRestricted(context)) {
            // The network call and the advertising-id lookup run on TaskExecutor because both
            // block, and the advertising-id client refuses to run on the main thread.
            TaskExecutor.submit(new NamedTask("DownloadAppTask") {
                @Override
                public void execute() {
                    ANRTrace.enter(39090);
                    OkHttpClient okHttpClient = new OkHttpClient();
                    String url = null;

                    // AirBrush is reported through its tracking link, other apps through their download url resource
                    if (marketUrlId == ResSTRING.airbrush_market_url) {
                        // Stays empty if the advertising id cannot be read or is empty, so the
                        // query parameter is then sent with no value.
                        String goldAdId = "";
                        try {
                            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                            if (adInfo != null && !TextUtils.isEmpty(adInfo.getId())) {
                                goldAdId = adInfo.getId();
                            }
                        } catch (Exception e) {
                            Debug.logException(e);
                        }

                        String androidId = "";

                        // packageType goes into the c parameter; the pieces are joined without URL
                        // encoding, so they are sent exactly as given.
                        url = "https://app.appsflyer.com/"+AIRBRUSH_PACKAGE+"?pid=CPBP&c=" + packageType + "&advertising_id=" + goldAdId + "&redirect=false&android_id=" + androidId;
                    } else {
                        // The downloadUrlId template is formatted with two arguments, an empty
                        // string then packageType, so it needs two placeholders for packageType to
                        // appear in the URL.
                        url = String.format(context.getString(downloadUrlId), "", packageType);
                    }

                    Request request = new Request.Builder().url(url).build();
                    try {
                        okHttpClient.newCall(request).execute();
                    } catch (IOException exception) {
                        Debug.logException(exception);
                    }
                    ANRTrace.exit(39090);
                }
            });
        }

        // Runs on the calling thread right away, without waiting for the report task, and also
        // when the report is skipped for privacy.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(context.getString(marketUrlId)));
            context.startActivity(intent);
        } catch (Exception e) {
            Debug.logException(e);
            ToastUtils.postShortRes(ResSTRING.open_failed);
        }
        ANRTrace.exit(13186);
    }


    /**
     * Returns true only when the PackageManager knows packageName. The not-found exception from
     * getPackageInfo is swallowed and leaves info null, so the result is false; a null context
     * gives false as well.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        ANRTrace.enter(13187);
        if (context == null) {
            ANRTrace.exit(13187);
            return false;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        ANRTrace.exit(13187);
        return info != null;
    }

    /**
     * Example: an installed versionCode of 120 with versionCode 150 returns false, and with 120 or
     * 100 returns true. A package that is not installed throws inside the try, which leaves info
     * null, so the result is false too.
     */
    public static boolean isPackageAtLeastVersion(Context context, String packageName, int versionCode) {
        ANRTrace.enter(13188);
        if (context == null) {
            ANRTrace.exit(13188);
            return false;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info.versionCode < versionCode) {
                ANRTrace.exit(13188);
                return false;
            }
        } catch (Exception e) {
        }
        ANRTrace.exit(13188);
        return info != null;
    }


    /**
     * Builds an intent restricted to packageName and asks PackageManager for matching activities.
     * MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT, the same set
     * startActivity resolves for such an intent. The MIME type is applied only when non-empty, so
     * null or an empty string tests the action alone.
     */
    public static boolean isIntentHandlerAvailable(Context context, String packageName, String action, String mimeType) {
        ANRTrace.enter(13189);
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        intent.setPackage(packageName);
        intent.setAction(action);

        if (!TextUtils.isEmpty(mimeType)) {
            intent.setType(mimeType);
        }

        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        boolean available = list.size() > 0;
        ANRTrace.exit(13189);
        return available;
    }

    /**
     * The file URI comes from ShareUtils.getFileUri, and FLAG_GRANT_READ_URI_PERMISSION lets the
     * receiving app read it. Any exception, including no matching activity, is logged and shown as
     * the open_failed toast.
     */
    public static void shareImageToApp(Context context, String packageName, String action, String filepath) {
        ANRTrace.enter(13190);
        try {
            Intent intent = new Intent();
            intent.setPackage(packageName);
            intent.setAction(action);
            intent.setDataAndType(ShareUtils.getFileUri(context, filepath), IMAGE_ANY_TYPE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            Debug.logException(e);
            ToastUtils.postShortRes(ResSTRING.open_failed);
        }
        ANRTrace.exit(13190);
    }

    public static void launchApp(Context context, String packageName) {
        ANRTrace.enter(13191);
        if (context == null) {
            ANRTrace.exit(13191);
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            ANRTrace.exit(13191);
            return;
        }
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; in that case nothing happens.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. CLEAR_TOP with
            // RESET_TASK_IF_NEEDED makes it act like a launcher tap when the app already has a
            // running task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
        ANRTrace.exit(13191);
    }


    /**
     * Tries the market: scheme first. When no activity handles it, it retries with the https store
     * page, which a browser can open. The fallback start is outside any try, so its own
     * ActivityNotFoundException reaches the caller.
     */
    public static void openMarketPage(Context context, String packageName) {
        ANRTrace.enter(13192);
        if (context == null) {
            ANRTrace.exit(13192);
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            //Under some mobile,can't directly open google play,need to launch from broswer
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        ANRTrace.exit(13192);
    }

    /**
     * Only ActivityNotFoundException is caught and turned into the open_failed toast. Other
     * exceptions, such as one from an unknown resource id, propagate.
     */
    public static void openUrlFromResource(Context context, int urlResourceId) {
        ANRTrace.enter(13195);
        if (context == null) {
            ANRTrace.exit(13195);
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlResourceId))));
        } catch (ActivityNotFoundException anfe) {
            Debug.logException(anfe);
            ToastUtils.postShortRes(ResSTRING.open_failed);
        }
        ANRTrace.exit(13195);
    }



    /**
     * Declines with the storage_permission_tip toast unless READ_EXTERNAL_STORAGE is already
     * granted; it never requests the permission. The chosen image's URI arrives in the activity's
     * onActivityResult with requestcode.
     */
    public static void pickImageFromGallery(Activity activity, int requestcode) {
        ANRTrace.enter(13193);
        if (PermissionUtil.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.postShortRes(ResSTRING.storage_permission_tip);
            ANRTrace.exit(13193);
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setType(IMAGE_ANY_TYPE);
            intent.setAction(Intent.ACTION_GET_CONTENT);
            activity.startActivityForResult(intent, requestcode);
        } catch (Exception e) {
            Debug.logException(e);
        }
        ANRTrace.exit(13193);
    }

    /**
     * Starts the camera so that it writes the photo to filepath; completion is signalled through
     * onActivityResult under requestcode. The caller then reads the image from filepath, because a
     * camera given EXTRA_OUTPUT stores the picture there.
     */
    public static void captureImageToFile(Activity activity, String filepath, int requestcode) {
        ANRTrace.enter(13194);
        if (PermissionUtil.checkPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.postShortRes(ResSTRING.storage_permission_tip);
            ANRTrace.exit(13194);
            return;
        }

        try {
            String sdStatus = Environment.getExternalStorageState();
            // When external storage is not mounted, the method returns without launching anything
            // or telling the user.
            if (Environment.MEDIA_MOUNTED.equals(sdStatus)) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    /*androidN上分享文件使用fileprovider*/
                    Uri uri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, new File(filepath));
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    // Before N the camera accepts a plain file URI.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filepath)));
                }
                activity.startActivityForResult(cameraIntent, requestcode);
            }
        } catch (Exception e) {
            Debug.logException(e);
        }
        ANRTrace.exit(13194);
    }


}
