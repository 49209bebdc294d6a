/*
 * Builds file system paths for the app's photos, videos, caches and downloaded materials. Saved
 * media go under the public DCIM/Camera folder through cameraDir. Working files go under a base
 * directory that getBaseDir resolves once from the context's external files dir and then caches
 * for the process; every getSubDir-based method hangs off that base. File names mostly join the
 * app name and a formatted timestamp from createFileBaseName, or use a UUID, the millisecond time
 * or a fixed name. Some methods create their directory on demand, others only return the path, and
 * the AR methods return null when their directory cannot be created.
 */
package com.elrovio.beautyplus.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;
import com.elrovio.util.TimeUtils;
import app.util2.Md5Utils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.res.provider.ResSTRING;

import app.core.context.AppContext;

import java.io.File;
import java.util.UUID;

public class StoragePaths {
    /**
     * Computed once at class load from the external storage root; here it feeds appFilesDir, the
     * fallback base in getBaseDir.
     */
    public static final String appDataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + "com.elrovio.beautyplus";
    private static final String appFilesDir = appDataDir + "/files";

    /**
     * cameraDir ends with a separator so file names are appended directly; cameraPath is the same
     * folder without the trailing slash.
     */
    public static final String cameraDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
    public static final String cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";

    /**
     * The jpg.
     */
    //================= Constants ===========================================
    private static final String jpgSuffix = ".jpg";
    public static final String mp4Suffix = ".mp4";
    public static final String videoFilePrefix = "BeautyPlus_video_";

    //===========  Files Constants ===========================================
    private static final String tempDirName = ".temp";
    /**
     * Both advert directories sit under the fixed appFilesDir, not under the cached base, so they
     * do not follow getExternalFilesDir.
     */
    public static final String shareAdvertDir = appFilesDir + "/.AdvertCache" + "/.ShareAdvert";
    public static final String advertCacheDir = appFilesDir + "/.AdvertCache";
    /** Same as {@link #shareAdvertDir}. */
    public static final String SHARE_ADVERT_DIR = shareAdvertDir;
    /** Same as {@link #advertCacheDir}. */
    public static final String ADVERT_CACHE_DIR = advertCacheDir;
    //======================= Utils ==================================================


    /**
     * 外部存储 files 目录的缓存，
     * getExternalFilesDir 不可用时使用 appFilesDir
     */
    private static String cachedFilesDir;

    @NonNull
    private static String getBaseDir(Context context) {
        // Checked again under the class lock so concurrent first calls resolve the directory once;
        // after that, the context passed by later calls is not consulted.
        if (TextUtils.isEmpty(cachedFilesDir)) {
            synchronized (StoragePaths.class) {
                if (TextUtils.isEmpty(cachedFilesDir)) {
                    File filesDir = context.getExternalFilesDir(null);
                    // getExternalFilesDir returns null when external storage is unavailable; the
                    // fixed appFilesDir path is used instead.
                    if (filesDir == null) {
                        filesDir = new File(appFilesDir);
                    }
                    cachedFilesDir = filesDir.getAbsolutePath();
                }
            }
        }
        return cachedFilesDir;
    }

    /** A file shipped in the app's assets, as the path that asset loaders take. */
    /**
     * From Android 11 on, photos of other apps cannot be deleted by their path (scoped storage), so
     * the album leaves out its delete entry there.
     */
    public static boolean isDeleteUnsupported() {
        // R is API level 30, so this gives the same answer as isAndroid11OrLater.
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R;
    }

    public static String getAssetPath(@NonNull String relativePath) {
        return "file:///android_asset/" + relativePath;
    }

    public static String getSubDir(Context context, @NonNull String dirName) {
        // No directory is created here; for example, "dl_image" gives <base>/dl_image.
        return getBaseDir(context) + File.separator + dirName;
    }

    /**
     * 获取相机编辑后的图片路径
     * DCIM/Camera文件夹
     * 图片名称为原始图
     */
    public static String createOrgPhotoPath() {
        return cameraDir + createFileBaseName() + "_org.jpg";
    }

    /**
     * 获取相机编辑后的图片路径
     * DCIM/Camera文件夹
     * 图片名称为\"_save\"
     */
    public static String createSavePhotoPath() {
        return cameraDir + createFileBaseName() + "_save.jpg";
    }

    /**
     * 获取快捷滤镜编辑后的图片路径，此处和相册编辑后的图片都放在DCIM/Camera文件下
     */
    public static String getFastPhotoPath(){
        return cameraDir + createFileBaseName()+ "_fast.jpg";
    }

    /**
     * jpg图片生成的基本文件名
     */
    public static String createFileBaseName() {
        StringBuilder sb = new StringBuilder();
        // The name is the app name, an underscore and TimeUtils.formatTimestamp of the current
        // time; callers add suffixes such as "_org.jpg" or "_save.jpg".
        sb.append(getAppName()).append("_").append(TimeUtils.formatTimestamp(System.currentTimeMillis()));
        return sb.toString();
    }

    private static String getAppName() {
        return ResourceUtil.getString(ResSTRING.app_name);
    }

    /**
     * 获取 拼图目录
     */
    public static String getPuzzleDir() {
        return getSubDir(AppContext.getContext(), ".puzzle");
    }


    /**
     * 获取下载图片目录
     */
    public static String getDlImageDir() {
        return getSubDir(AppContext.getContext(), "dl_image");
    }

    public static String getNdkDir() {
        String ndk = getSubDir(AppContext.getContext(), "ndk");
        // Created on first use so callers can write into it directly; getKoomResultDir,
        // getKoomReportDir and getImageStudioStyleDir follow the same pattern.
        if (!FileUtils.isFileExist(ndk)) {
            FileUtils.createDir(ndk);
        }
        return ndk;
    }

    public static String getKoomResultDir() {
        String dir = getSubDir(AppContext.getContext(), "koom_result");
        if (!FileUtils.isFileExist(dir)) {
            FileUtils.createDir(dir);
        }
        return dir;
    }

    public static String getKoomReportDir() {
        String dir = getSubDir(AppContext.getContext(), "koom_report");
        if (!FileUtils.isFileExist(dir)) {
            FileUtils.createDir(dir);
        }
        return dir;
    }

    /**
     * 获取美妆目录
     * external storage /files/camera_makeup
     */
    public static String getCameraMakeupDir(Context context) {
        return getSubDir(context, "camera_makeup");
    }

    public static String getMakeupStyleMaterialDir() {
        // The trailing slash lets getMakeupStyleMaterialPath append the md5 directly: md5 "abc"
        // gives <base>/makeup_style_material/abc.
        return getSubDir(AppContext.getContext(), "makeup_style_material/");
    }

    public static String getMakeupStyleMaterialPath(String md5) {
        return getMakeupStyleMaterialDir() + md5;
    }

    /** Where a downloaded makeup material is unpacked: same as {@link #getMakeupStyleMaterialPath}. */
    public static String getMaterialDir(String materialId) {
        return getMakeupStyleMaterialPath(materialId);
    }

    /**
     * 获取临时备份路径
     */
    public static String createBackupPath() {
        File dir = getTempDir();
        // The temp directory is created before the path is returned, because getTempDir itself
        // only builds the File.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator + createFileBaseName() + "_backup.jpg";

    }

    /************************
     * 获取uri临时图片路径
     ************************************************/
    public static String getUriTempPath() {
        File dir = getTempDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is fixed, so every call returns the same path and a new write replaces the
        // previous file.
        return dir.getAbsolutePath() + File.separator + "uri.temp";

    }

    public static File getTempDir() {
        return new File(getSubDir(AppContext.getContext(), tempDirName));
    }

    public static String getStudioCacheDir(Context context, String name) {
        String dir = getSubDir(context, "studio_cache");

        // An empty or null name returns the studio_cache directory without creating it; a name
        // such as "picture" creates studio_cache/picture.
        if (TextUtils.isEmpty(name)) {
            return dir;
        } else {
            dir = dir + File.separator + name;
            FileUtils.createDir(dir);
            return dir;
        }
    }

    public static String getCustomStickerCacheDir(Context context, String name) {
        String dir = getSubDir(context, "custom_sticker_cache");
        // Only null returns the bare directory; an empty string gives the directory followed by a
        // separator, and that path is created.
        if (name == null) {
            return dir;
        } else {
            dir = dir + File.separator + name;
            FileUtils.createDir(dir);
            return dir;
        }
    }

    public static String createOrgGifPath(Context context) {
        StringBuilder path = new StringBuilder();
        // Saved next to the camera photos in cameraDir; no directory is created here.
        path.append(cameraDir).append(createFileBaseName())
                .append("_org.gif");
        return path.toString();
    }

    public static String createTempGifPath(Context context) {
        StringBuilder path = new StringBuilder();
        path.append(getVideoCacheDir()).append(File.separator).append(createFileBaseName())
                .append("_temp.gif");
        return path.toString();
    }

    private static String getVideoCacheDir() {
        String dir = getSubDir(AppContext.getContext(), "videoCache");
        File file = new File(dir);
        // Every caller of getVideoCacheDir gets an existing directory, since it is created here
        // when missing.
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    /**
     * 获取 相机视频的文件名称
     *
     * @return String
     */
    public static String createVideoFileName() {
        StringBuilder sb = new StringBuilder();
        // Shared by createCacheVideoPath and createCameraVideoPath, so cached and saved recordings
        // use the same naming: prefix, formatted timestamp, ".mp4".
        sb.append(videoFilePrefix).append(TimeUtils.formatTimestamp(System.currentTimeMillis())).append(mp4Suffix);
        return sb.toString();
    }

    /**
     * 创建缓存录制视频的路径
     *
     * @return String
     */
    public static String createCacheVideoPath() {
        StringBuilder sb = new StringBuilder();
        sb.append(getVideoCacheDir()).append(File.separator).append(createVideoFileName());
        return sb.toString();
    }

    /**
     * 创建相机录制的视频路径
     *
     * @return String
     */
    public static String createCameraVideoPath() {
        String dir = cameraDir;
        // Creating cameraDir first makes sure the returned path's parent folder exists before a
        // recording is written to it.
        FileUtils.createDir(dir);

        StringBuilder sb = new StringBuilder();
        sb.append(dir).append(createVideoFileName());
        return sb.toString();
    }

    public static String getVideoCoverPath() {
        StringBuilder sb = new StringBuilder();
        // Fixed file name: each new cover replaces the previous one, and the path is logged on
        // every call.
        sb.append(getVideoCacheDir()).append(File.separator).append("Video_Cover").append(jpgSuffix);
        String path = sb.toString();
        Debug.e("xyz", "TempVideoCoverPath: " + path);
        return path;
    }

    /**
     * 获取视频输出的路径
     *
     * @return String
     */
    public static String getVideoOutputPath() {
        StringBuilder sb = new StringBuilder();
        // Also a fixed name, so the video cache holds only one output.mp4 at a time.
        sb.append(getVideoCacheDir()).append(File.separator).append("output").append(mp4Suffix);
        return sb.toString();
    }

    /**
     * 获取视频文件夹的路径
     *
     * @return String
     */
    public static String getVideoCacheDirectory() {
        return getVideoCacheDir();
    }

    public static String createPicturePath() {
        // Uses the millisecond time rather than createFileBaseName, and getStudioCacheDir creates
        // the picture subdirectory first.
        return getStudioCacheDir(AppContext.getContext(), "picture") + "/" + System.currentTimeMillis() + "_picture.jpg";
    }

    public static String getImageStudioStyleDir() {
        String dir = getSubDir(AppContext.getContext(), "image_studio_style");
        if (!FileUtils.isFileExist(dir)) {
            FileUtils.createDir(dir);
        }
        return dir;
    }

    public static String createArSharePath() {
        String dir = getSubDir(AppContext.getContext(), "ar_share");
        if (!FileUtils.isFileExist(dir)) {
            FileUtils.createDir(dir);
        }
        // A random UUID names each share image, so calls made at the same moment still get
        // distinct files.
        return dir + File.separator + UUID.randomUUID().toString() + ".jpg";
    }

    public static String getHelpSelfiePrefix() {
        // Must stay in step with createHelpSelfieSavePath, which writes files with this same
        // prefix into cameraDir.
        return cameraDir + "HELP_SLEFIE_";
    }

    public static String createHelpSelfieSavePath() {
        return cameraDir + "HELP_SLEFIE_" + System.currentTimeMillis() + "_save.jpg";
    }

    private static String getArBusinessDir() {
        return getSubDir(AppContext.getContext(), ".ar_business");
    }

    private static String getArPopwindowDir() {
        return getArBusinessDir() + File.separator + "ar_popwindow";
    }

    @Nullable
    public static String getArSerialDir() {
        String serialDir = getArBusinessDir() + File.separator + "ar_serial";
        // The boolean from FileUtils.createDir decides the result: when it is false, null is
        // returned, and getArPushDir then returns null as well.
        return FileUtils.createDir(serialDir) ? new File(serialDir).getAbsolutePath() : null;
    }

    @Nullable
    public static String getArIdDir(int arId) {
        String popwindowDir = getArPopwindowDir() + File.separator + arId;
        // One directory per AR id under ar_business/ar_popwindow; for arId 7 this is
        // .../ar_popwindow/7, or null if it cannot be created.
        return FileUtils.createDir(popwindowDir) ? new File(popwindowDir).getAbsolutePath() : null;
    }

    @Nullable
    public static String getArImageDir(int arId) {
        String dir = getArIdDir(arId);
        // For arId 7 the path is .../ar_popwindow/7/image_7; only the directory is created, not
        // the image file.
        return dir == null ? null : dir + "/image_" + arId;
    }

    @Nullable
    public static String getArResourcePath(int arId, String url) {
        String dir = getArIdDir(arId);
        // The file name is the md5 of the url, so the same url under the same AR id always maps to
        // one file.
        return dir == null ? null : dir + "/" + Md5Utils.md5(url);
    }

    @Nullable
    public static String getArPopPath(int arId) {
        String dir = getArIdDir(arId);
        return dir == null ? null : dir + "/pop_" + arId;
    }

    @Nullable
    public static String getArPushDir(int arId) {
        String dir = getArSerialDir();
        // Push paths live in the shared ar_serial directory, not in the per-id directory, for
        // example .../ar_serial/push_7.
        return dir == null ? null : dir + "/push_" + arId;
    }

    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static String getExternalCachePath(Context context) {
        if (context == null) {
            // A null context gives an empty string instead of a path.
            return "";
        }
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            return cacheDir.getAbsolutePath();
        }

        // Falls back to the internal cache dir when the external cache dir is unavailable.
        return context.getCacheDir().getAbsolutePath();
    }

    public static String getPicturesDir() {
        String dir = getSubDir(AppContext.getContext(), "DIRECTORY_PICTURES");
        FileUtils.createDir(dir);
        // Despite the method's name, this returns a file path: <base>/DIRECTORY_PICTURES/<base
        // name>_org.jpg, after the directory is created.
        return dir + "/" +createFileBaseName() + "_org.jpg";
    }

    public static String getAssetUrl(String assetName) {
        return "file:///android_asset/" + assetName;
    }

    public static String getWebH5ImageDir() {
        String dir = getSubDir(AppContext.getContext(), "web_h5_image");
        // createDir runs on every call without first checking whether the directory exists.
        FileUtils.createDir(dir);
        return dir;
    }
}
