/*
 * Reads and deletes images through the Android MediaStore external images table, turning cursor
 * rows into BucketInfo folder summaries and ImageInfo entries. getBucketInfos groups every image
 * row by bucket id and hands the map to sortBuckets, which orders the folders into priority
 * groups. getBucketImages then lists one bucket's images by that id, while getCameraBucket,
 * getLatestImagePath and getImagePathFromUri each answer a single lookup. All methods are static
 * and share only constants, and every method wraps its work in ANRTrace enter/exit calls with one
 * number per method. Several methods catch query exceptions and return null or -1 instead.
 */
package com.elrovio.album.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elrovio.util.Stopwatch;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stateless helper whose methods may be called in any order; each opens and closes its own cursor.
 */
public class MediaStoreHelper {
    /**
     * The slashes on both sides make this match only a whole DCIM path component, e.g.
     * "/storage/emulated/0/DCIM/Screenshots" matches but "/sdcard/MyDCIM2/x" does not.
     */
    private static final String DCIM_SEGMENT = "/DCIM/";
    /**
     * Has no leading slash so it can be tested with endsWith and contains against absolute paths
     * such as "/storage/emulated/0/DCIM/Camera".
     */
    private static final String CAMERA_DIR_PATH = "DCIM/Camera";
    /**
     * Used both as an exact SQL match on the bucket display name in getCameraBucket and as a
     * case-insensitive name test in sortBuckets.
     */
    private static final String CAMERA_NAME = "Camera";
    private static final String BEAUTY_PLUS_DIR_PATH = "DCIM/BeautyPlus";
    private static final String BEAUTY_PLUS_NAME = "BeautyPlus";
    /**
     * These three names are compared case-insensitively against bucket display names in
     * sortBuckets, each selecting its own priority group.
     */
    private static final String MTXX_NAME = "MTXX";
    private static final String MYXJ_NAME = "MYXJ";
    private static final String MTTT_NAME = "MTTT";
    /**
     * Deletes rows whose DATA column equals filePath exactly and returns the provider's
     * deleted-row count, e.g. 1 for one match or 0 for none; -1 means a null context, an empty
     * path, or a delete that threw.
     */
    public static int deleteImageByPath(Context context, String filePath) {
        ANRTrace.enter(17053);
        if (context == null || TextUtils.isEmpty(filePath)) {
            ANRTrace.exit(17053);
            return -1;
        }
        // Starts at -1 so a caught exception is reported the same way as bad arguments.
        int rows = -1;
        try {
            rows = context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + " =? ", new String[]{filePath});
        } catch (Exception e) {
        Debug.printException(e);
        }
        ANRTrace.exit(17053);
        return rows;
    }
    /**
     * 获取相册中"相机"这个目录
     */
    public static BucketInfo getCameraBucket(Context context) {
        ANRTrace.enter(17054);
        if (context == null) {
            ANRTrace.exit(17054);
            return null;
        }
        final Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            // Asks for images whose bucket display name is exactly "Camera", excluding the WBMP
            // MIME type, newest first, so the first usable row is the most recently modified
            // camera image.
            cursor = context.getContentResolver().query(baseUri, new String[]{
                            MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =? "
                            + "and " + MediaStore.Images.Media.MIME_TYPE + "!=?",
                    new String[]{CAMERA_NAME, "image/vnd.wap.wbmp"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null cursor also covers a query that threw, since the exception is only printed.
        if (cursor == null) {
            ANRTrace.exit(17054);
            return null;
        }

        BucketInfo cameraBucket = new BucketInfo();
        // Stops at the first row whose path contains DCIM/Camera, so a "Camera" bucket elsewhere
        // (e.g. "/sdcard/Pictures/Camera/a.jpg") is skipped.
        while (cursor.moveToNext()) {
            String picPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            if (TextUtils.isEmpty(picPath)) {
                continue;
            }
            if (picPath.contains(CAMERA_DIR_PATH)) {
                // 相机的文件夹ID
                cameraBucket.setDirID(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)));
                // item的个数
                cameraBucket.setDirItemNum(cursor.getCount());
                // 文件夹Item名
                cameraBucket.setDirName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                // 文件路径
                cameraBucket.setPicPath(picPath);
                // 相机最后修改时间
                cameraBucket.setLastModified(-1);
                break;
            }
        }
        cursor.close();
        // If no row matched, nothing was set on the fresh BucketInfo, and a null dir path turns
        // that case into a null result.
        if (cameraBucket.getDirPath() == null) {
            ANRTrace.exit(17054);
            return null;
        }
        ANRTrace.exit(17054);
        return cameraBucket;
    }

    /**
     * 从图片的Uri获取路径
     */
    public static String getImagePathFromUri(Context context, Uri uri) {
        ANRTrace.enter(17051);
        if (uri == null) {
            ANRTrace.exit(17051);
            return null;
        }
        // Reads the raw "_data" column from whatever provider backs the URI and takes only the
        // first row; a null cursor or an empty result both give null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String imagePath = cursor.getString(0);
            cursor.close();
            ANRTrace.exit(17051);
            return imagePath;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ANRTrace.exit(17051);
            return null;
        }
    }

    /**
     * 获取文件夹下最新的图片
     */
    public static String getLatestImagePath(Context context, String dirPath) {
        ANRTrace.enter(17052);
        Cursor cursor = null;
        String latestImagePath = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // The two LIKE patterns keep only direct children of dirPath. For "/sdcard/Pictures",
            // "/sdcard/Pictures/a.jpg" matches the first pattern, while
            // "/sdcard/Pictures/sub/b.jpg" also matches the second and is excluded.
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DATE_MODIFIED}, MediaStore.Images.Media.DATA + " like ?" +
                            " and " + MediaStore.Images.Media.DATA + " not like ?", new String[]{
                            dirPath + "/%",
                            dirPath + "/%/%"
                    },
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            ANRTrace.exit(17052);
            return null;
        }

        // Because rows are sorted by DATE_MODIFIED descending, the first row is the newest image;
        // an empty result leaves the path null.
        if (cursor.moveToFirst()) {
            latestImagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.moveToNext();
        }
        cursor.close();
        ANRTrace.exit(17052);
        return latestImagePath;
    }

    /**
     * 获取某个"目录"的图片集合
     */
    public static List<ImageInfo> getBucketImages(Context context, String dirId) {
        ANRTrace.enter(17050);
        // Only a null id returns null; a failed query or an empty bucket gives an empty list
        // instead.
        if (dirId == null) {
            ANRTrace.exit(17050);
            return null;
        }
        List<ImageInfo> mLstImgs = new ArrayList<ImageInfo>();
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            // Selects one bucket by id, excluding WBMP, newest first, so the returned list keeps
            // that order.
            cursor = context.getContentResolver().query(baseUri, new String[]{MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.DATE_MODIFIED,
                            MediaStore.Images.Media.WIDTH,
                            MediaStore.Images.Media.HEIGHT},
                    MediaStore.Images.Media.BUCKET_ID + " =? "
                            + "and " + MediaStore.Images.Media.MIME_TYPE + "!=?",
                    new String[]{dirId, "image/vnd.wap.wbmp"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ImageInfo imageItem = new ImageInfo();
                    // The content URI is the base URI plus the row id, e.g. id 42 gives
                    // ".../images/media/42", and the same id is stored as the string "42".
                    imageItem.setImageUri(ContentUris.withAppendedId(baseUri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))));
                    imageItem.setImagePath(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    imageItem.setImageId(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)) + "");
                    imageItem.setModifyDate(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)));
                    imageItem.setHeight(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)));
                    imageItem.setWidth(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)));
                    mLstImgs.add(imageItem);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            Debug.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ANRTrace.exit(17050);
        return mLstImgs;
    }

    /**
     * Treats any path with a component starting with a dot as hidden, e.g. "/sdcard/.thumbs/a.jpg"
     * is true. The check is a literal substring test, not a regex, and null or empty paths give
     * false.
     */
    private static boolean isHiddenPath(String path) {
        ANRTrace.enter(17049);
        if (!TextUtils.isEmpty(path)) {
            String regExp = "/.";
            if (path.contains(regExp)) {
                ANRTrace.exit(17049);
                return true;
            }
        }
        ANRTrace.exit(17049);
        return false;
    }

    /**
     * 获取相册的目录集合
     */
    public static ArrayList<BucketInfo> getBucketInfos(Context context) {
        ANRTrace.enter(17047);
        Stopwatch stopwatch = Stopwatch.createStarted();
        ContentResolver my = context.getContentResolver();
        if (my == null) {
            ANRTrace.exit(17047);
            return null;
        }
        Cursor cursor = null;
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try {
            // Keyed by bucket id so rows from the same folder merge into one BucketInfo.
            HashMap<String, BucketInfo> bucketInfoMap = new HashMap<String, BucketInfo>(16);
            // With no selection, this reads every external image row, newest first, so the first
            // row seen for a bucket is its most recent image.
            cursor = my.query(baseUri, new String[]{
                            MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media._ID}, null, null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor == null) {
                if (cursor != null) {
                    cursor.close();
                }
                ANRTrace.exit(17047);
                return null;
            }

            while (cursor.moveToNext()) {
                String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // Rows without a display name are not counted toward any bucket.
                if (TextUtils.isEmpty(bucketName)) {
                    continue;
                }
                String bucketId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                BucketInfo bucketInfo = bucketInfoMap.get(bucketId);
                String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                Uri imageUri = ContentUris.withAppendedId(baseUri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                // Only the first (newest) row creates the bucket, so its path and URI become the
                // folder's cover. Later rows of that bucket only raise the count.
                if (bucketInfo == null) {
                    bucketInfo = new BucketInfo();
                    bucketInfo.setDirID(bucketId);
                    bucketInfo.setDirName(bucketName);
                    bucketInfo.setPicPath(imagePath);
                    bucketInfo.setImageUri(imageUri);
                    //最后修改时间
                    bucketInfo.setLastModified(-1);
                    bucketInfoMap.put(bucketId, bucketInfo);
                }

                // Runs for every kept row, including the one that created the bucket, so a folder
                // of three images ends with three more than its starting count.
                bucketInfo.setDirItemNum(bucketInfo.getDirItemNum() + 1);
            }

            cursor.close();
            Debug.log("dev", "loadBucketInfos:" + stopwatch.elapsed());
            // Grouping and ordering happen after the cursor is fully read, and the elapsed time
            // logged above covers only the query and grouping.
            ArrayList<BucketInfo> sortedBuckets = sortBuckets(bucketInfoMap);
            ANRTrace.exit(17047);
            return sortedBuckets;
        } catch (Exception e) {
            Debug.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        ANRTrace.exit(17047);
        return null;
    }

    /**
     * Returns a new list and never null; a null or empty map gives an empty list.
     */
    private static ArrayList<BucketInfo> sortBuckets(HashMap<String, BucketInfo> infoMap) {
        ANRTrace.enter(17048);
        ArrayList<BucketInfo> sortBuckets = new ArrayList<BucketInfo>();
        if (infoMap == null || infoMap.isEmpty()) {
            ANRTrace.exit(17048);
            return sortBuckets;
        }
        LinkedHashSet<BucketInfo> menuFolders = new LinkedHashSet<BucketInfo>();
        //系统相机
        LinkedHashSet<BucketInfo> cameraFolders = new LinkedHashSet<BucketInfo>();
        LinkedHashSet<BucketInfo> bpFolders = new LinkedHashSet<BucketInfo>();
        //DCIM下的其他目录
        LinkedHashSet<BucketInfo> dcimFolders = new LinkedHashSet<BucketInfo>();
        //其他Item
        LinkedHashSet<BucketInfo> itemFolders = new LinkedHashSet<BucketInfo>();
        LinkedHashSet<BucketInfo> myFolders = new LinkedHashSet<BucketInfo>();
        LinkedHashSet<BucketInfo> videoMakerFolders = new LinkedHashSet<>();
        LinkedHashSet<BucketInfo> meboFolders = new LinkedHashSet<>();
        LinkedHashSet<BucketInfo> mtttFolders = new LinkedHashSet<>();


        // Within each group, order follows HashMap iteration, not modification date.
        for (BucketInfo info : infoMap.values()) {
            // Buckets lacking a name or a directory path are dropped entirely.
            if (TextUtils.isEmpty(info.getDirName()) || TextUtils.isEmpty(info.getDirPath())) {
                continue;
            }
            // The checks run in order and the first match wins, so a bucket named "MTXX" under
            // "/DCIM/" lands in the DCIM group, and a "Camera" folder not ending in DCIM/Camera
            // falls through to later checks.
            if (info.getDirName().equalsIgnoreCase(CAMERA_NAME)
                    && info.getDirPath().endsWith(CAMERA_DIR_PATH)) {
                // Camera and BeautyPlus folders only need a positive count. Every other group also
                // rejects folders whose cover path is hidden.
                if (!cameraFolders.contains(info) && info.getDirItemNum() > 0) {
                    cameraFolders.add(info);
                }
            } else if (info.getDirName().equalsIgnoreCase(BEAUTY_PLUS_NAME)
                    && info.getDirPath().contains(BEAUTY_PLUS_DIR_PATH)) {
                if (!bpFolders.contains(info) && info.getDirItemNum() > 0) {
                    bpFolders.add(info);
                }
            } else if (info.getDirPath().contains(DCIM_SEGMENT)) {
                if (!dcimFolders.contains(info) && info.getDirItemNum() > 0 &&
                        !isHiddenPath(info.getPicPath())) {
                    dcimFolders.add(info);
                }
            } else if (info.getDirName().equalsIgnoreCase(MTXX_NAME)) {
                if (!menuFolders.contains(info) && info.getDirItemNum() > 0 &&
                        !isHiddenPath(info.getPicPath())) {
                    menuFolders.add(info);
                }
            } else if (info.getDirName().equalsIgnoreCase(MYXJ_NAME)) {
                if (!myFolders.contains(info) && info.getDirItemNum() > 0 &&
                        !isHiddenPath(info.getPicPath())) {
                    myFolders.add(info);
                }
            } else if (info.getDirName().equalsIgnoreCase(MTTT_NAME)) {
                if (!mtttFolders.contains(info) && info.getDirItemNum() > 0 &&
                        !isHiddenPath(info.getPicPath())) {
                    mtttFolders.add(info);
                }
            } else {
                if (!itemFolders.contains(info) && info.getDirItemNum() > 0 &&
                        !isHiddenPath(info.getPicPath())) {
                    itemFolders.add(info);
                }
            }
        }

        // Groups are appended in a fixed order: camera, BeautyPlus, other DCIM folders, MTXX,
        // MYXJ, MTTT, then all remaining folders.
        sortBuckets.addAll(videoMakerFolders);
        sortBuckets.addAll(cameraFolders);
        sortBuckets.addAll(bpFolders);
        sortBuckets.addAll(dcimFolders);
        sortBuckets.addAll(menuFolders);
        sortBuckets.addAll(myFolders);
        sortBuckets.addAll(meboFolders);
        sortBuckets.addAll(mtttFolders);
        sortBuckets.addAll(itemFolders);

        ANRTrace.exit(17048);
        return sortBuckets;
    }
}
