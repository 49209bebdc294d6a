/*
 * Starts other apps to share text, images, videos or an email attachment, mostly by building an
 * ACTION_SEND intent aimed at one package or one explicit activity, a VIEW intent on the line
 * scheme, or a system chooser. Methods that take a file path turn it into a Uri through
 * getFileUri, and methods aimed at a package first ask isPackageInstalled. Most methods report
 * failure by throwing ActivityNotFoundException: with no message when their own check fails, and
 * with the original exception's text when starting fails. shareTextToApp instead shows a toast and
 * swallows errors, and the two chooser methods let exceptions pass unchanged. Each method repeats
 * its opening ANRTrace call's number in a matching call before each normal return and before each
 * throw it makes itself.
 */
package com.elrovio.util.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.toast.ToastUtils;

import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;
import com.res.provider.ResANIM;
import com.res.provider.ResSTRING;

import java.io.File;

/**
 * 分享工具类
 */
public class ShareUtils {

    /**
     * Package names for the packageName parameters. WECHAT_PACKAGE is the package the four
     * fixed-component image methods check, but their ComponentName repeats the same package as a
     * literal, so the two must stay equal for the installed check to describe the real target.
     */
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static final String KAKAOTALK_PACKAGE = "com.kakao.talk";
    public static final String WEIBO_PACKAGE = "com.sina.weibo";
    public static final String MIGME_PACKAGE = "com.projectgoth";
    public static final String HARAJUKU_PACKAGE = "tv.cchan.harajuku";

    public static final String AD_TYPE = "AD";
    public static final String MORE_TYPE = "More";
    public static final String BEAUTY_EDITOR_TYPE = "BEAUTY_EDITOR";
    public static final String EASY_EDITOR_TYPE = "EASY_EDITOR";
    public static final String PUZZLE_IMAGE_TYPE = "PUZZLE_IMAGE";
    public static final String TAKE_PHOTO_TYPE = "TAKE_PHOTO";
    public static final String SHARE_TYPE = "SHARE";
    public static final String HD_SHARE_TYPE = "hd_share";


    //分享应用的标签
    public static final String WHATSAPP_LABEL = "WhatsApp";
    public static final String FACEBOOK_LABEL = "Facebook";
    public static final String LINE_LABEL = "Line";
    public static final String TWITTER_LABEL = "Twitter";
    public static final String INSTAGRAM_LABEL = "Instagram";
    public static final String KAKAOTALK_LABEL = "KakaoTalk";

    public static final String WECHAT_LABEL = "WeChat";
    public static final String WECHAT_MOMENTS_LABEL = "WeChatMoments";
    public static final String EMAIL_LABEL = "Email";
    public static final String WEIBO_LABEL = "Weibo";
    public static final String MIGME_LABEL = "Migme";
    public static final String C_CHANNEL_LABEL = "C_CHANNEL";
    //系统原生分享
    public static final String SYSTEM_LABEL = "System";

    public static final String SNSSDK_PREFIX = "snssdk";

    public static final String WHATSAPP_PACKAGE = "com.whatsapp";

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public static final String TWITTER_PACKAGE = "com.twitter.android";

    /**
     * 根据版本获取文件Uri，Android 7.0及以上使用FileProvider，失败时返回null
     *
     * @param context
     * @param file
     * @return
     */
    public static Uri getFileUri(Context context, String file) {
        ANRTrace.e(28239);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // new File(file) sits outside the try, so a null path throws NullPointerException here
            // instead of returning null.
            File photoFile = new File(file);
            Uri photoURI = null;
            try {
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // roots configured for this authority. That failure, and any other, is logged and
                // leaves photoURI null, and the callers in this class put the result into
                // EXTRA_STREAM as it is.
                photoURI = FileProvider.getUriForFile(context, "com.elrovio.beautyplus.fileprovider", photoFile);
            } catch (Exception e) {
                Debug.printThrowable(e);
            }
            ANRTrace.a(28239);
            return photoURI;
        } else {
            Uri fileProvider = Uri.fromFile(new File(file));
            ANRTrace.a(28239);
            return fileProvider;
        }
    }

    /**
     * 检测包名为packageName的APP是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        ANRTrace.e(28219);
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException for a package that is not installed. The
            // empty catch swallows it and any other failure, leaving pi null, so the result is
            // false. On Android 11 and later, a package hidden from this app by package-visibility
            // rules also reads as not installed.
            pi = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        boolean installed = pi != null;
        ANRTrace.a(28219);
        return installed;
    }

    /**
     * 分享文本text（可附带imageUri）到packageName对应的APP，未安装时提示，异常均被忽略
     *
     * @param context
     * @param packageName application's package name
     * @param appName
     * @param imageUri
     * @param text
     */
    public static void shareTextToApp(Context context, String packageName, String appName, String imageUri, String text) {
        ANRTrace.e(28230);
        // The install check runs before the try. Its own exceptions are already swallowed inside
        // isPackageInstalled.
        boolean isInstalled = isPackageInstalled(context, packageName);
        try {
            if (isInstalled) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // setPackage limits resolution to activities of that package, so no system chooser
                // lists other apps.
                share.setPackage(packageName);
                share.putExtra(Intent.EXTRA_TEXT, text);
                // imageUri is a String and is parsed as given. null means a text-only share, and
                // the type stays text/plain even when a stream is attached.
                if (imageUri != null) {
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
                }
                share.setType("text/plain");

                // Lets the receiving app read any content Uri carried by the intent, such as a
                // FileProvider image Uri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(share);
                    // The slide animation is applied only when context is an Activity, because
                    // overridePendingTransition exists only there. It comes after startActivity so
                    // that it applies to that transition.
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_left_out);
                    }
                } catch (Exception e) {
                    // A start failure is rethrown as ActivityNotFoundException, but the outer
                    // catch below swallows it. Callers of this method therefore never see an
                    // exception from starting the activity.
                    ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                    ANRTrace.a(28230);
                    throw exception;
                }
            } else {
                // When the package is absent, a toast is built from a format string with appName
                // inserted, instead of throwing as the other targeted methods do.
                String err = String.format(context.getString(ResSTRING.share_app_not_installed), appName);
                ToastUtils.postShortText(err);
            }
        } catch (Exception e) {
        }
        ANRTrace.a(28230);
    }

    /**
     * Opens an email composer for the file at path with startActivityForResult, so the result
     * returns to context's onActivityResult under requestCode. Apps that declare the
     * message/rfc822 type are the ones that can match. There is no installed check, so a missing
     * handler shows up only as the wrapped start failure.
     */
    public static void shareEmailWithAttachmentForResult(Activity context, String path, int requestCode) throws ActivityNotFoundException {
        ANRTrace.e(28224);
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // set the type to 'email'
        emailIntent.setType("message/rfc822");
        // the attachment
        emailIntent.putExtra(
                Intent.EXTRA_STREAM, ShareUtils.getFileUri(context, path));
        // setFlags replaces any earlier flags rather than adding to them. NEW_TASK is not set, as
        // context is always an Activity here.
        emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivityForResult(emailIntent, requestCode);
        } catch (Exception e) {
            ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
            ANRTrace.a(28224);
            throw exception;
        }
        ANRTrace.a(28224);
    }

    /**
     * 弹出邮件分享，附件为路径为path的文件
     *
     * @param context
     * @param path
     */
    public static void shareEmailWithAttachment(Context context, String path) throws ActivityNotFoundException {
        ANRTrace.e(28235);
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // set the type to 'email'
        emailIntent.setType("message/rfc822");
        // the attachment
        emailIntent.putExtra(
                Intent.EXTRA_STREAM, ShareUtils.getFileUri(context, path));
        // setFlags replaces any earlier flags. FLAG_ACTIVITY_NEW_TASK is needed because context
        // may be a non-Activity Context, and starting an activity from one without it fails. That
        // failure would then be rethrown below as ActivityNotFoundException.
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(emailIntent);
        } catch (Exception e) {
            ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
            ANRTrace.a(28235);
            throw exception;
        }
        ANRTrace.a(28235);
    }

    /**
     * 分享路径为path的图片到line，在fragment执行onActivityResult回调
     *
     * @param context
     * @param path
     */
    public static void shareLineImageForResult(Activity context, String path, int requestCode) throws ActivityNotFoundException {
        ANRTrace.e(28221);
        boolean isInstalled = new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/image/" + path)).resolveActivity(context.getPackageManager()) != null;
        if (!isInstalled) {
            // A missing handler throws with no message, while a start failure below carries the
            // original exception's text, so callers can tell the two apart.
            ActivityNotFoundException exception = new ActivityNotFoundException();
            ANRTrace.a(28221);
            throw exception;
        } else {
            // The intent is built again from the same Uri instead of reusing the resolved one.
            // startActivityForResult hands requestCode back to context's onActivityResult.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/image/" + path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28221);
                throw exception;
            }
        }
        ANRTrace.a(28221);
    }

    /**
     * 直接分享路径为path的图片到line
     *
     * @param context
     * @param path
     */
    public static void shareLineImage(Context context, String path) throws ActivityNotFoundException {
        ANRTrace.e(28232);
        // isInstalled is true only when some installed app handles the line scheme.
        boolean isInstalled = new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/image/" + path)).resolveActivity(context.getPackageManager()) != null;
        if (!isInstalled) {
            ActivityNotFoundException exception = new ActivityNotFoundException();
            ANRTrace.a(28232);
            throw exception;
        } else {
            // Same flow as shareLineImageForResult, but started with startActivity, so no result
            // comes back.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/image/" + path));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28232);
                throw exception;
            }
        }
        ANRTrace.a(28232);
    }

    /**
     * 直接分享文本text到packageName的APP
     *
     * @param context
     * @param packageName
     * @param text
     * @throws ActivityNotFoundException
     */
    public static void shareTextToPackage(Context context, String packageName, String text) throws ActivityNotFoundException {
        ANRTrace.e(28229);
        // Unlike shareTextToApp, an absent package throws an ActivityNotFoundException with no
        // message, start failures reach the caller, and no toast is shown.
        boolean isInstalled = isPackageInstalled(context, packageName);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage(packageName);
            share.putExtra(Intent.EXTRA_TEXT, text);
            share.setType("text/plain");

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(share);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_left_out);
                }
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28229);
                throw exception;
            }
        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28229);
            throw e;
        }
        ANRTrace.a(28229);
    }

    public static void shareImageChooserForResult(Activity context, String imagePath, String title, int requestCode) {
        ANRTrace.e(28225);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, imagePath));
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivityForResult(Intent.createChooser(sharingIntent, title), requestCode);
        ANRTrace.a(28225);
    }

    /**
     * Same chooser flow without a result. Exceptions likewise reach the caller.
     */
    public static void shareImageChooser(Context context, String imagePath, String title) {
        ANRTrace.e(28236);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, getFileUri(context, imagePath));
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(sharingIntent, title));
        ANRTrace.a(28236);
    }

    /**
     * 分享路径为path的图片到其他对应的APP，在fragment执行onActivityResult回调，处理跳转返回结果
     *
     * @param context
     * @param packageName
     * @param path
     */
    public static void shareImageToPackageForResult(Activity context, String packageName, String path, int requestCode) throws ActivityNotFoundException {
        ANRTrace.e(28220);
        boolean isInstalled = isPackageInstalled(context, packageName);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage(packageName);
            // If getFileUri returned null because FileProvider failed, the extra is null and the
            // target gets no stream.
            share.putExtra(Intent.EXTRA_STREAM, getFileUri(context, path));
            share.setType("image/jpeg");

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivityForResult(share, requestCode);
                // context is typed Activity here, so the slide transition needs no instanceof
                // check. It follows the start so that it applies to this transition.
                context.overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_left_out);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28220);
                throw exception;
            }
        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28220);
            throw e;
        }

        ANRTrace.a(28220);
    }

    /**
     * 直接分享Uri为imageUri的图片到packageName对应的APP
     *
     * @param context
     * @param packageName
     * @param imageUri
     */
    public static void shareImageUriToPackage(Context context, String packageName, Uri imageUri) throws ActivityNotFoundException {
        ANRTrace.e(28231);
        boolean isInstalled = isPackageInstalled(context, packageName);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage(packageName);
            // imageUri is passed on as given, so the caller must make it readable. The read-grant
            // flag can only cover Uris this app is able to grant, such as ones from its own
            // provider.
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.setType("image/jpeg");

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // Unlike the sibling methods, the transition override comes before startActivity
                // and uses 0, 0 instead of the slide animations.
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(0, 0);
                }
                context.startActivity(share);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28231);
                throw exception;
            }
        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28231);
            throw e;
        }
        ANRTrace.a(28231);
    }

    /**
     * 直接分享路径为path的图片到packageName对应的APP
     *
     * @param context
     * @param packageName
     * @param path
     */
    public static void shareImageToPackage(Context context, String packageName, String path) throws ActivityNotFoundException {
        ANRTrace.e(28228);
        boolean isInstalled = isPackageInstalled(context, packageName);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage(packageName);
            share.putExtra(Intent.EXTRA_STREAM, getFileUri(context, path));
            share.setType("image/jpeg");

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // Same intent as shareImageToPackageForResult, but started without a result, and
                // the animation is applied only when context is an Activity.
                context.startActivity(share);
                if (context instanceof Activity) {
                    ((Activity) context).overridePendingTransition(ResANIM.slide_left_in, ResANIM.slide_left_out);
                }
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28228);
                throw exception;
            }
        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28228);
            throw e;
        }
        ANRTrace.a(28228);
    }

    /**
     * 分享Uri为videoUri的视频到其他对应的APP，在fragment执行onActivityResult回调，处理跳转返回结果
     *
     * @param context
     * @param packageName
     * @param videoUri
     */
    public static void shareVideoUriToPackageForResult(Activity context, String packageName, Uri videoUri, int requestCode) throws ActivityNotFoundException {
        ANRTrace.e(28227);
        boolean isInstalled = isPackageInstalled(context, packageName);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage(packageName);
            share.putExtra(Intent.EXTRA_STREAM, videoUri);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Calling setType after putExtra is safe here because no data Uri is set; setType
            // would clear one.
            share.setType("video/mp4");
            try {
                context.startActivityForResult(share, requestCode);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28227);
                throw exception;
            }

        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28227);
            throw e;
        }
        ANRTrace.a(28227);
    }

    /**
     * 分享路径为videoPath的视频到其他对应的APP，在fragment执行onActivityResult回调，处理跳转返回结果
     *
     * @param context
     * @param packageName
     * @param videoPath
     */
    public static void shareVideoToPackageForResult(Activity context, String packageName, String videoPath, int requestCode) throws ActivityNotFoundException {
        ANRTrace.e(28226);
        boolean isInstalled = isPackageInstalled(context, packageName);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage(packageName);
            // The path is converted through getFileUri, so on API 24 and above the target receives
            // a content Uri covered by the read-grant flag.
            share.putExtra(Intent.EXTRA_STREAM, getFileUri(context, videoPath));

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("video/mp4");
            try {
                context.startActivityForResult(share, requestCode);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28226);
                throw exception;
            }

        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28226);
            throw e;
        }
        ANRTrace.a(28226);
    }

    /**
     * 直接分享Uri为videoUri的视频到packageName
     *
     * @param context
     * @param packageName
     * @param videoUri
     */
    public static void shareVideoUriToPackage(Context context, String packageName, Uri videoUri) throws ActivityNotFoundException {
        ANRTrace.e(28238);
        boolean isInstalled = isPackageInstalled(context, packageName);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage(packageName);
            // videoUri is passed on unchanged, so it must already be readable by the target
            // package.
            share.putExtra(Intent.EXTRA_STREAM, videoUri);

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("video/mp4");
            try {
                context.startActivity(share);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28238);
                throw exception;
            }

        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28238);
            throw e;
        }
        ANRTrace.a(28238);
    }

    /**
     * 直接分享路径为videoPath的视频到packageName
     *
     * @param context
     * @param packageName
     * @param videoPath
     */
    public static void shareVideoToPackage(Context context, String packageName, String videoPath) throws ActivityNotFoundException {
        ANRTrace.e(28237);
        // Same checks and failures as shareVideoToPackageForResult, but started with
        // startActivity, so no result is delivered.
        boolean isInstalled = ShareUtils.isPackageInstalled(context, packageName);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage(packageName);
            share.putExtra(Intent.EXTRA_STREAM, getFileUri(context, videoPath));

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("video/mp4");
            try {
                context.startActivity(share);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28237);
                throw exception;
            }

        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28237);
            throw e;
        }
        ANRTrace.a(28237);
    }

    /**
     * 直接分享路径为path的图片到"com.tencent.mm"
     *
     * @param context
     * @param path
     */
    public static void shareImageToWeChatForResult(Activity context, String path, int requestCode) throws ActivityNotFoundException {
        ANRTrace.e(28222);
        boolean isInstalled = isPackageInstalled(context, WECHAT_PACKAGE);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // The explicit component pins one activity class in the package, while
            // isPackageInstalled checks only the package. If that class is missing or not
            // exported, the start fails and is rethrown as ActivityNotFoundException.
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI");
            share.setComponent(comp);
            share.putExtra(Intent.EXTRA_STREAM, getFileUri(context, path));
            share.setType("image/jpeg");

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivityForResult(share, requestCode);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28222);
                throw exception;
            }
        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28222);
            throw e;
        }
        ANRTrace.a(28222);
    }

    /**
     * 直接分享路径为path的图片到"com.tencent.mm"
     *
     * @param context
     * @param path
     */
    public static void shareImageToWeChat(Context context, String path) throws ActivityNotFoundException {
        ANRTrace.e(28233);
        boolean isInstalled = isPackageInstalled(context, WECHAT_PACKAGE);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareImgUI");
            share.setComponent(comp);
            // The Uri is kept in a local so that the same value goes into both EXTRA_STREAM and
            // the ClipData below.
            Uri uri = getFileUri(context, path);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/jpeg");

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The read-grant flag covers Uris in the intent's data and ClipData, so
                    // placing the content Uri in ClipData puts it under that grant. "output" is
                    // only the clip's label.
                    share.setClipData(ClipData.newRawUri("output", uri));
                }
                context.startActivity(share);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28233);
                throw exception;
            }
        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28233);
            throw e;
        }
        ANRTrace.a(28233);
    }

    public static void shareImageToMomentsForResult(Activity context, String path, int requestCode) throws ActivityNotFoundException {
        ANRTrace.e(28223);
        boolean isInstalled = isPackageInstalled(context, WECHAT_PACKAGE);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Same flow as shareImageToWeChatForResult, but aimed at a different activity class of
            // the same package.
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            share.setComponent(comp);
            share.putExtra(Intent.EXTRA_STREAM, getFileUri(context, path));
            share.setType("image/jpeg");

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivityForResult(share, requestCode);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28223);
                throw exception;
            }
        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28223);
            throw e;
        }
        ANRTrace.a(28223);
    }

    public static void shareImageToMoments(Context context, String path) throws ActivityNotFoundException {
        ANRTrace.e(28234);
        boolean isInstalled = ShareUtils.isPackageInstalled(context, WECHAT_PACKAGE);
        if (isInstalled) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            ComponentName comp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            share.setComponent(comp);
            // Uses getFileUri, so on API 24 and above a content Uri is passed instead of a file Uri.
            share.putExtra(Intent.EXTRA_STREAM, getFileUri(context, path));
            share.setType("image/jpeg");

            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // No ClipData is set here, unlike shareImageToWeChat.
                context.startActivity(share);
            } catch (Exception e) {
                ActivityNotFoundException exception = new ActivityNotFoundException(e.toString());
                ANRTrace.a(28234);
                throw exception;
            }
        } else {
            ActivityNotFoundException e = new ActivityNotFoundException();
            ANRTrace.a(28234);
            throw e;
        }
        ANRTrace.a(28234);
    }

}
