/*
 * Keeps H5 web page packages unpacked under a storage root, re-extracting a shared "common"
 * package and a named module from app assets or from a downloaded zip whenever stored markers show
 * the unpacked copy is stale. A download goes through an MTCommandScriptListener. On success the
 * zip name is recorded in preferences, and uncompressModularIfNeed then runs
 * uncompressModuleLocked on a new thread, which handles the common package before the module.
 * Preferences in the WEB_H5 group hold the last directory time, directory size, app version code,
 * asset zip size and pending zip name, each keyed by a prefix plus the upper-cased module name or
 * asset path. The static moduleState and downloading flags, changed under the class lock, stop a
 * second check or download from starting while one runs.
 */
package com.renvozo.webview.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.renvozo.library.device2.DeviceUtils;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.storage.IoUtils;
import com.renvozo.library.app.storage.PreferenceUtils;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.app.util.ResUtils;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.H5Config;
import f.k.webview.callback.MTCommandScriptListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WEB H5模块管理类
 */

public class WebH5ModularUtils {
    public static final String LOG_TAG = "MTCommandWebH5Utils";

    public static final String WEB_H5_PREFS_GROUP = "WEB_H5";

    /**
     * moduleState itself only ever holds IDLE, CHECKING or UNZIPPING; SUCCESS and FAILED are only
     * passed to callbacks.
     */
    public static final int STATE_IDLE = 1001;
    public static final int STATE_CHECKING = 1002;
    public static final int STATE_UNZIPPING = 1003;
    public static final int STATE_SUCCESS = 1004;
    public static final int STATE_FAILED = 1005;

    /**
     * Read and written only inside the class-locked block of uncompressModuleLocked; any value
     * other than STATE_IDLE makes a new check return early.
     */
    private static int moduleState = STATE_IDLE;
    /**
     * Set under the class lock in downloadModuleInternal and cleared either on its early exits or
     * through setDownloading from the download callbacks.
     */
    private static boolean downloading = false;
    public static final String NEW_ZIP_FILE_NAME_KEY = "KEY_TOPIC_NEW_ZIP_FILE_NAME";
    public static final String WEB_H5_DIR_NAME = "webH5";
    private static final String COMMON_MODULE_NAME = "common";
    /**
     * Asset-relative path "webH5/common.zip"; its upper-cased form is also the key suffix for the
     * common zip's version and size markers.
     */
    private static final String COMMON_ZIP_PATH = WEB_H5_DIR_NAME + File.separator + COMMON_MODULE_NAME + ".zip";

    private static final String CACHE_DIR_NAME = "Cache";    // 缓存文件夹
    private static final String DOWNLOAD_DIR_NAME = "Download";  // 下载文件夹

    // 最后修改时间key前缀
    private static final String MODIFY_TIME_KEY_PREFIX = "KEY_MODULAR_MODIFY_TIME";
    // 最后修改文件大小
    private static final String MODIFY_SIZE_KEY_PREFIX = "KEY_MODULAR_MODIFY_SIZE";

    // 最后解压的zip文件对应的版本号
    private static final String ZIP_VERSION_KEY_PREFIX = "KEY_MODULAR_ZIP_VERSION";
    // 最后解压的zip文件对应的文件大小
    private static final String ZIP_SIZE_KEY_PREFIX = "KEY_MODULAR_ZIP_SIZE";


    /**
     * Filled by getTotalMemoryMb on first use, so /proc/meminfo is read only until a value has
     * been cached.
     */
    private static int totalMemoryMb = 0; // 总内存MB数 0代表还没统计


    /**
     * The code here always calls onResult, whose default forwards to onModularResult, so an
     * implementor can override either one.
     */
    public interface ModularResultCallback {
        void onModularResult(int resultState, boolean needShowLoadingView);

        default void onResult(int resultState, boolean needShowLoadingView) {
            onModularResult(resultState, needShowLoadingView);
        }
    }

    /**
     * 保存最后解压的zip文件的大小
     */
    private static void saveZipSize(String zipPath, long zipSize) {
        if (TextUtils.isEmpty(zipPath)) {
            return;
        }

        // The key is prefix plus upper-cased asset path, so "webH5/common.zip" and
        // "WEBH5/COMMON.ZIP" share one marker.
        PreferenceUtils.putLong(WEB_H5_PREFS_GROUP, ZIP_SIZE_KEY_PREFIX + zipPath.toUpperCase(), zipSize);
    }

    /**
     * 保存最后解压的zip文件的版本号
     */
    private static void saveZipVersion(String zipPath, int versionCode) {
        if (TextUtils.isEmpty(zipPath)) {
            return;
        }

        PreferenceUtils.putInt(WEB_H5_PREFS_GROUP, ZIP_VERSION_KEY_PREFIX + zipPath.toUpperCase(), versionCode);
    }

    /**
     * 保存模块最后解压修改文件的大小
     */
    private static void saveModifySize(String moduleName, long modifySize) {
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }

        PreferenceUtils.putLong(WEB_H5_PREFS_GROUP, MODIFY_SIZE_KEY_PREFIX + moduleName.toUpperCase(), modifySize);
    }

    /**
     * 保存模块最后解压修改文件的时间
     */
    private static void saveModifyTime(String moduleName, long modifyTime) {
        if (TextUtils.isEmpty(moduleName) && modifyTime <= 0) {
            return;
        }

        PreferenceUtils.putLong(WEB_H5_PREFS_GROUP, MODIFY_TIME_KEY_PREFIX + moduleName.toUpperCase(), modifyTime);
    }

    /**
     * 将新下载zip在默认字典中保存/删除
     *
     * @param value 模块的新下载的zip文件名
     */
    private static void saveNewZipFileName(String moduleName, String value) {
        if (TextUtils.isEmpty(moduleName)) {
            return;
        }

        // Passing null clears the pending name, after which getNewZipFileName returns its null
        // default.
        PreferenceUtils.putString(WEB_H5_PREFS_GROUP, NEW_ZIP_FILE_NAME_KEY + moduleName.toUpperCase(), value);
    }

    /**
     * 解压公用的数据
     *
     * @return true 表示解压公共数据成功或本地已经包含了此数据，则不需要再处理；
     * false 代表解压公共数据失败
     */
    private static boolean unzipCommonIfNeeded() {
        // A null root means the storage folder could not be created, which counts as failure for
        // the whole module check.
        File webH5Dir = getModuleDir(COMMON_MODULE_NAME);
        if (webH5Dir == null) {
            return false;
        }

        // 模块不存在或者模块最后修改时间有误，说明模块不完整，需要重新解压
        boolean shouldUnzip = false;
        // The checks below run in order and the first hit decides: missing directory, changed
        // directory time or size, a different app version than at the last extraction, then a
        // different asset zip size.
        int versionCode = AppUtils.getVersionCode();
        if (!webH5Dir.exists()) {
            shouldUnzip = true;
            WebUtils.logIfDebug(LOG_TAG, "通用模块不存在");
        } else if (isModuleChanged(webH5Dir, getSavedModifyTime(COMMON_MODULE_NAME), getSavedModifySize(COMMON_MODULE_NAME))) {
            shouldUnzip = true;
            WebUtils.logIfDebug(LOG_TAG, "通用模块最后修改时间不一致，重新解压");
            // The module directory is deleted before re-extracting so that files from the old
            // extraction cannot remain beside the new ones.
            FileUtils.deleteDirectory(webH5Dir, true);        // 删除模块文件重新解压
        } else if (versionCode != getSavedZipVersion(COMMON_ZIP_PATH)) {
            shouldUnzip = true;
            WebUtils.logIfDebug(LOG_TAG, COMMON_ZIP_PATH + "模块最后版本号不一致，重新解压");
        } else if (getSavedZipSize(COMMON_ZIP_PATH) != getAssetZipSize(COMMON_ZIP_PATH)) {
            shouldUnzip = true;
            WebUtils.logIfDebug(LOG_TAG, COMMON_ZIP_PATH + "模块最后zip大小不一致，重新解压");
        }

        if (shouldUnzip) {
            boolean unzipResult = true;
            int availableSize = 0;
            InputStream is = null;
            try {
                is = BaseApplication.getApplication().getAssets().open(COMMON_ZIP_PATH);
                // available() is taken before extraction and saved as the zip's size marker, to be
                // compared on later calls.
                availableSize = is.available();
                unzipResult = unzipFile(is, webH5Dir);
            } catch (IOException e) {
                e.printStackTrace();
                unzipResult = false;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                WebUtils.logIfDebug(LOG_TAG, "通用模块解压" + (unzipResult ? "成功" : "失败"));
                // Markers are written only after a successful extraction; they are exactly what
                // the checks above compare on the next call.
                if (unzipResult) {
                    long month = webH5Dir.lastModified();
                    // A time of 0 means lastModified could not be read, so nothing is stored and
                    // the next check will see a mismatch.
                    if (month > 0) {
                        WebUtils.logIfDebug(LOG_TAG, "通用模块设置最后修改时时间:" + month);
                        saveModifyTime(COMMON_MODULE_NAME, month);
                    }
                    saveModifySize(COMMON_MODULE_NAME, WebUtils.getFileSize(webH5Dir));
                    saveZipVersion(COMMON_ZIP_PATH, versionCode);
                    saveZipSize(COMMON_ZIP_PATH, availableSize);
                    WebUtils.logIfDebug(LOG_TAG, "通用模块设置最后zip信息 size:" + availableSize + " version:" + versionCode);
                }
            }
            return unzipResult;
        } else {
            return true;
        }
    }

    /**
     * The whole body holds the class lock and every normal exit resets moduleState to IDLE. The
     * non-idle branch is therefore reached by a re-entrant call on the same thread, such as from a
     * callback, since Java monitors are reentrant.
     */
    private static void uncompressModuleLocked(String moduleName, String zipInAssetPath, ModularResultCallback callback) {
        synchronized (WebH5ModularUtils.class) {
            if (moduleState != STATE_IDLE) {
                if (moduleState == STATE_UNZIPPING && callback != null) {
                    callback.onResult(STATE_UNZIPPING, false);
                }
                return;
            }
            moduleState = STATE_CHECKING;
            // If the common package cannot be prepared, FAILED is reported and the named module is
            // not tried.
            if (!unzipCommonIfNeeded()) {
                if (callback != null) {
                    callback.onResult(STATE_FAILED, false);
                }
                moduleState = STATE_IDLE;
                return;
            }

            // An empty module name still lets the common package be checked, but returns with no
            // callback.
            if (TextUtils.isEmpty(moduleName)) {
                moduleState = STATE_IDLE;
                return;
            }
            File webH5Dir = getModuleDir(moduleName);
            if (webH5Dir == null) {
                moduleState = STATE_IDLE;
                return;
            }
            File downloadNewZipDir = getDownloadDir(moduleName);
            boolean shouldUnzip = false;

            // 检测是否存在已下载的新版本网页包
            File newZipFile = null;
            // A recorded downloaded zip takes priority over the asset package; if the recorded
            // file is gone, the record is cleared so it is not looked for again.
            if (downloadNewZipDir != null) {
                String downNewZipFilePath = getNewZipFileName(moduleName);
                if (!TextUtils.isEmpty(downNewZipFilePath)) {
                    newZipFile = new File(downloadNewZipDir, downNewZipFilePath);
                    if (newZipFile.exists()) {
                        WebUtils.logIfDebug(LOG_TAG, moduleName + "模块存在在线新版本");
                        shouldUnzip = true;
                    } else {
                        WebUtils.logIfDebug(LOG_TAG, moduleName + "模块新版本下载文件已丢失");
                        // 文件已不存在则需要清除SP中相应文件名称数据
                        saveNewZipFileName(moduleName, null);
                        newZipFile = null;
                    }
                }
            }

            // Asset checks run only when no downloaded zip is pending and an asset path was given;
            // the download and loadModule paths pass null, so only a pending zip can trigger
            // module extraction there.
            if (!shouldUnzip && !TextUtils.isEmpty(zipInAssetPath)) {
                // 模块不存在或者模块最后修改时间有误，说明模块不完整，需要重新解压
                if (!webH5Dir.exists()) {
                    WebUtils.logIfDebug(LOG_TAG, moduleName + "模块不存在");
                    shouldUnzip = true;
                } else if (isModuleChanged(webH5Dir, getSavedModifyTime(moduleName), getSavedModifySize(moduleName))) {
                    WebUtils.logIfDebug(LOG_TAG, moduleName + "模块最后修改时间不一致，重新解压");
                    shouldUnzip = true;
                    FileUtils.deleteDirectory(webH5Dir, true);        // 删除模块文件重新解压
                } else if (AppUtils.getVersionCode() != getSavedZipVersion(zipInAssetPath)) {
                    shouldUnzip = true;
                    WebUtils.logIfDebug(LOG_TAG, zipInAssetPath + "模块最后版本号不一致，重新解压");
                } else if (getSavedZipSize(zipInAssetPath) != getAssetZipSize(zipInAssetPath)) {
                    shouldUnzip = true;
                    WebUtils.logIfDebug(LOG_TAG, zipInAssetPath + "模块最后zip大小不一致，重新解压");
                }
            }

            if (shouldUnzip) {
                // UNZIPPING is reported with needShowLoadingView false before work starts; the
                // final result below carries true.
                moduleState = STATE_UNZIPPING;
                if (callback != null) {
                    callback.onResult(STATE_UNZIPPING, false);
                }

                boolean unzipResult = true;
                int availableSize = 0;
                InputStream is = null;
                try {
                    // A downloaded zip is extracted over the existing module directory without
                    // clearing it, and its size stays 0 because only asset sizes are saved.
                    if (newZipFile != null) {
                        is = new FileInputStream(newZipFile);
                    } else {
                        is = BaseApplication.getApplication().getAssets().open(zipInAssetPath);
                        availableSize = is.available();
                    }
                    unzipResult = unzipFile(is, webH5Dir);
                } catch (IOException e) {
                    e.printStackTrace();
                    unzipResult = false;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // The downloaded zip and its record are removed whether extraction succeeded
                    // or failed, so the same file is never extracted twice.
                    if (newZipFile != null) {
                        FileUtils.deleteFile(newZipFile);
                        saveNewZipFileName(moduleName, null);
                        WebUtils.logIfDebug(LOG_TAG, moduleName + "模块删除在线压缩包文件");
                    }

                    WebUtils.logIfDebug(LOG_TAG, moduleName + "模块解压" + (unzipResult ? "成功" : "失败"));
                    if (unzipResult) {
                        long month = webH5Dir.lastModified();
                        if (month > 0) {
                            WebUtils.logIfDebug(LOG_TAG, moduleName + "模块设置最后修改时时间");
                            saveModifyTime(moduleName, month);
                        }
                        saveModifySize(moduleName, WebUtils.getFileSize(webH5Dir));

                        // Asset version and size markers change only when the asset was the
                        // source; a downloaded package leaves them as they were.
                        if (newZipFile == null && !TextUtils.isEmpty(zipInAssetPath)) {
                            saveZipSize(zipInAssetPath, availableSize);
                            saveZipVersion(zipInAssetPath, AppUtils.getVersionCode());
                        }
                    }
                }

                // needShowLoadingView is true only after an extraction actually ran; the
                // no-extraction branch reports SUCCESS with false.
                if (callback != null) {
                    callback.onResult(unzipResult ? STATE_SUCCESS : STATE_FAILED, true);
                }
                // check完模块后一定要设置标识符为空闲哦
                moduleState = STATE_IDLE;
            } else {
                if (callback != null) {
                    callback.onResult(STATE_SUCCESS, false);
                }
                // check完模块后一定要设置标识符为空闲哦
                moduleState = STATE_IDLE;
            }
        }
    }

    /**
     * 解压zip文件到指定路径
     *
     * @return true 表示解压成功，false表示解压失败
     */
    public static boolean unzipFile(InputStream is, File unzipDirectory) {
        ZipInputStream zStream = null;
        OutputStream outStream = null;
        try {
            WebUtils.logIfDebug(LOG_TAG, "unzipFile unzipDirectory = " + unzipDirectory.getAbsolutePath());
            zStream = new ZipInputStream(is);
            if (!unzipDirectory.exists()) {
                if (!unzipDirectory.mkdirs()) {
                    WebUtils.logIfDebug(LOG_TAG, "unzipFile.mkdirs() fail");
                    return false;
                }
            }
            // 解压出的文件必须位于目标文件夹内
            String canonicalRoot = unzipDirectory.getCanonicalPath() + File.separator;

            ZipEntry ze = null;
            while ((ze = zStream.getNextEntry()) != null) {
                String tmp = new String(ze.getName().getBytes());
                if (ze.isDirectory()) {
                    File dir = new File(unzipDirectory, tmp);
                    // An entry whose canonical path leaves the root makes the whole call return
                    // false; entries already written stay on disk.
                    if (!dir.getCanonicalPath().startsWith(canonicalRoot)) {
                        return false;
                    }
                    if (!dir.exists()) {
                        if (!dir.mkdirs()) {
                            return false;
                        }
                    }
                } else {
                    File dir = new File(unzipDirectory, tmp);
                    if (!dir.getCanonicalPath().startsWith(canonicalRoot)) {
                        return false;
                    }
                    // Parent folders are created for file entries because archives need not
                    // contain separate directory entries, or may list them later.
                    if (!dir.getParentFile().exists()) {
                        dir.getParentFile().mkdirs();
                    }
                    outStream = new FileOutputStream(dir);
                    byte[] buffer = new byte[4096];
                    int len = 0;
                    // read returns -1 at the end of the current entry, not of the archive, so each
                    // file gets only its own bytes.
                    while ((len = zStream.read(buffer, 0, buffer.length)) != -1) {
                        outStream.write(buffer, 0, len);
                    }
                    // Each output file is closed before the next entry is opened; the finally
                    // block closes whatever stream was open last.
                    outStream.close();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                if (zStream != null) {
                    zStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread; uncompressModularIfNeed is the path that moves
     * this work off the caller's thread.
     */
    static void uncompressModule(String moduleName, String zipInAssetPath, ModularResultCallback callback) {
        uncompressModuleLocked(moduleName, zipInAssetPath, callback);
    }

    static void setNewZipFileName(String topic, String fileName) {
        saveNewZipFileName(topic, fileName);
    }

    static boolean setDownloading(boolean downloadingFlag) {
        downloading = downloadingFlag;
        // Returns the flag that was passed in, not the previous value.
        return downloadingFlag;
    }

    /**
     * Makes sure the module is in place before its page (relativePath inside it) is shown: a newly
     * downloaded package of the module is unpacked; the callback then reports the result.
     */
    public static void loadModule(String moduleName, String relativePath, ModularResultCallback callback) {
        // No asset path is passed, so only the common asset package and a pending downloaded zip
        // can lead to extraction, on a background thread.
        uncompressModularIfNeed(moduleName, null, callback);
    }

    /**
     * 解压webH5的网页包，如果已存在则不需要再解压了
     */
    public static void uncompressModularIfNeed(final String moduleName,
                                               final String zipInAssetPath,
                                               final ModularResultCallback callback) {
        // 如果没有SD卡则return
        String state = Environment.getExternalStorageState();
        // Without mounted external storage the call returns without ever invoking the callback.
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // Each call starts its own thread; concurrent threads queue on the class lock inside
        // uncompressModuleLocked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                uncompressModule(moduleName, zipInAssetPath, callback);
            }
        }, "CommonWebView-uncompressModularIfNeed").start();
    }

    /**
     * 下载指定网页包
     *
     * @param moduleName      模块的名称
     * @param remoteUrl       远程服务器网页包的url地址
     * @param callback        下载状态回调
     */
    public static void downloadModule(final Context context, final String moduleName, final String remoteUrl, final ModularResultCallback callback, final MTCommandScriptListener mtCommandScriptListener) {
        synchronized (WebH5ModularUtils.class) {
            // The inner method takes the same lock again, which is allowed because Java monitors
            // are reentrant; this path always reports progress.
            downloadModuleInternal(context, moduleName, remoteUrl, callback, mtCommandScriptListener, false);
        }
    }


    /**
     * 下载指定网页包
     *
     * @param moduleName            模块的名称
     * @param remoteUrl             远程服务器网页包的url地址
     * @param callback              下载状态回调
     * @param silentDownloadUncompress 是否隐藏 下载和解压操作 回调
     */
    public static void downloadModuleInternal(final Context context, final String moduleName, final String remoteUrl,
                                              final ModularResultCallback callback, final MTCommandScriptListener mtCommandScriptListener,
                                              final boolean silentDownloadUncompress) {
        synchronized (WebH5ModularUtils.class) {
            // Empty arguments return before the downloading flag is set and without any callback.
            if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(remoteUrl)) {
                return;
            }

            // 当前是否正在下载
            if (downloading) {
                return;
            } else {
                // From here on, every early exit must clear the flag again, or no later download
                // could start.
                downloading = true;
            }

            // The same URL always yields the same file name, so a URL whose zip is already pending
            // is not downloaded again.
            final String zipFileName = WebFileUtils.md5Base36(remoteUrl) + ".zip";
            if (zipFileName.equals(getNewZipFileName(moduleName))) { // 已存在对应文件
                downloading = false;
                return;
            } else {
                // The pending record is cleared until onSuccess sets it again, so an extraction
                // running meanwhile never opens a file that is still being written.
                WebH5ModularUtils.saveNewZipFileName(moduleName, null);
            }

            final File downloadNewZipDir = getDownloadDir(moduleName);
            if (downloadNewZipDir == null) {
                downloading = false;
                return;
            }

            //downloadNewZipDir exist
            final File savePath = new File(downloadNewZipDir, zipFileName);
            WebUtils.logIfDebug(LOG_TAG, "downloadModule: savePath " + savePath.getAbsolutePath());
            // CHECKING is only reported when progress is not silenced.
            if (!silentDownloadUncompress && callback != null) {
                callback.onResult(WebH5ModularUtils.STATE_CHECKING, false);
            }

            // With no listener, nothing is downloaded and downloading is cleared at once.
            if (mtCommandScriptListener != null) {
                // The callbacks may run after this lock has been released, which is why they
                // change the flag through setDownloading.
                mtCommandScriptListener.downloadFile(context, remoteUrl, savePath.getAbsolutePath(), new MTCommandScriptListener.FileCallback() {

                    @Override
                    public void onSuccess() {
                        // 下载成功
                        WebUtils.logIfDebug(LOG_TAG, "downloadModule: success " + zipFileName);
                        // The zip is recorded as pending before the flag is cleared, so a new
                        // download request for the same URL finds it and stops.
                        WebH5ModularUtils.setNewZipFileName(moduleName, zipFileName);
                        WebH5ModularUtils.setDownloading(false);

                        // In silent mode the zip stays pending and is extracted the next time this
                        // module is checked.
                        if (!silentDownloadUncompress) {
                            // 解压zip文件
                            WebH5ModularUtils.uncompressModularIfNeed(moduleName, null, callback);
                        }
                    }

                    @Override
                    public void onError() {
                        // 下载失败
                        WebH5ModularUtils.setDownloading(false);

                        if (!silentDownloadUncompress) {
                            if (null != callback) {
                                // A failed download only reports FAILED; the pending record was
                                // already cleared before downloading, so nothing points at a
                                // partial file.
                                callback.onResult(WebH5ModularUtils.STATE_FAILED, false);
                            }
                        }
                    }
                });
            } else {
                downloading = false;
            }

        }
    }

    /**
     * 获取模块中文件的全路径名称
     *
     * @param moduleName 模块名称
     * @param fileName   模块中的文件名称
     * @return 该文件的完成磁盘路径
     */
    public static String getModuleFilePath(String moduleName, String fileName) {
        // The returned path is not checked for existence; null means an empty argument or a
        // storage root that could not be created.
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        File moduleDir = getModuleDir(moduleName);
        if (moduleDir != null) {
            File moduleFile = new File(moduleDir, fileName);
            return moduleFile.getAbsolutePath();
        } else {
            return null;
        }
    }


    /**
     * 解压assets中zip的大小
     *
     * @param zipInAssetPath assets的相对路径
     */
    private static long getAssetZipSize(String zipInAssetPath) {
        // The asset size is taken from available(); a missing asset gives 0, which then equals a
        // never-saved size of 0.
        InputStream is = null;
        int availableSize = 0;
        try {
            is = ResUtils.getResources().getAssets().open(zipInAssetPath);
            availableSize = is.available();
        } catch (IOException e) {
            e.printStackTrace();
            availableSize = 0;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return availableSize;
    }

    /**
     * 保存过的zip文件大小
     */
    private static long getSavedZipSize(String zipPath) {
        // Empty paths give 0, the same value as the default for a key that was never written.
        if (TextUtils.isEmpty(zipPath)) {
            return 0;
        }

        return PreferenceUtils.getLong(WEB_H5_PREFS_GROUP, ZIP_SIZE_KEY_PREFIX + zipPath.toUpperCase(), 0);
    }

    /**
     * 保存模块过的版本号
     */
    private static int getSavedZipVersion(String zipPath) {
        if (TextUtils.isEmpty(zipPath)) {
            return 0;
        }

        return PreferenceUtils.getInt(WEB_H5_PREFS_GROUP, ZIP_VERSION_KEY_PREFIX + zipPath.toUpperCase(), 0);
    }

    /**
     * 屏幕最短边与屏幕密度的比值
     */
    public static int getAvailableMemoryMb() {
        // Returns the smaller screen side divided by the density, truncated to an int; for
        // example, 1080 and 3 give 360.
        int num = (int) (DeviceUtils.getMinScreenSide() / DeviceUtils.getDensity());

        return num;
    }

    /**
     * 获取缓存的文件夹路径
     */
    private static File getCacheDir() {
        // The folder is not created here; null means the storage root itself is unavailable.
        File webDir = getWebH5Dir();
        if (webDir == null) {
            return null;
        }
        File downloadPath = new File(webDir, CACHE_DIR_NAME);
        return downloadPath;
    }

    /**
     * 获取下载的文件夹路径
     */
    private static File getDownloadDir(String moduleName) {
        File webDir = getWebH5Dir();
        if (webDir == null) {
            return null;
        }
        // Download packages live in "Download/<moduleName>" under the root, one folder per module;
        // the folder is not created here.
        File downloadPath = new File(webDir, DOWNLOAD_DIR_NAME + File.separator + moduleName);
        return downloadPath;
    }

    /**
     * 获取对应模块解压后的文件夹路径
     */
    public static File getModuleDir(String moduleName) {
        File webDir = getWebH5Dir();
        if (webDir == null) {
            return null;
        }

        // The directory is not created here; callers use exists() on it to decide whether
        // extraction is needed.
        File moduleDir = new File(webDir, moduleName);
        return moduleDir;

    }

    /**
     * 从文件中加载保存的字段
     *
     * @param key 字段的键值
     * @return 该字段的值
     */
    public static String loadKeyValueFromFile(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The file name is derived from the key in the same way as in saveKeyValueToFile, so the
        // two methods address the same file.
        String path = WebFileUtils.md5Base36(key);
        File file = new File(getCacheDir(), path);
        String result = null;
        if (file.exists()) {
            FileInputStream config = null;
            try {
                config = new FileInputStream(file);
                result = IoUtils.readString(config);
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                if (config != null) {
                    try {
                        config.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Null when the key is empty, the file is missing or reading fails.
        return result;
    }

    /**
     * 获取新下载zip在默认字典中保存的值
     *
     * @param moduleName 模块名称
     * @return 模块的新下载的zip文件名
     */
    private static String getNewZipFileName(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return null;
        }

        return PreferenceUtils.getString(WEB_H5_PREFS_GROUP, NEW_ZIP_FILE_NAME_KEY + moduleName.toUpperCase(), null);
    }

    /**
     * 获取模块保存过的文件大小
     *
     * @param moduleName 模块名称
     * @return 模块文件大小
     */
    private static long getSavedModifySize(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return 0;
        }

        return PreferenceUtils.getLong(WEB_H5_PREFS_GROUP, MODIFY_SIZE_KEY_PREFIX + moduleName.toUpperCase(), 0);
    }

    /**
     * 获取模块保存过的最后修改时间
     *
     * @param moduleName 模块名称
     * @return 模块文件最后修改时间
     */
    private static long getSavedModifyTime(String moduleName) {
        if (TextUtils.isEmpty(moduleName)) {
            return 0;
        }

        return PreferenceUtils.getLong(WEB_H5_PREFS_GROUP, MODIFY_TIME_KEY_PREFIX + moduleName.toUpperCase(), 0);
    }

    /**
     * 获取本机总内存大小(/proc/meminfo)，单位MB，只获取一次
     *
     * @return 获取本机总内存MB数，获取不到的话默认返回1024
     */
    public static int getTotalMemoryMb() {
        // A cached positive value is returned at once, including the 1024 fallback used when a
        // read fails.
        int memory = totalMemoryMb;
        // 如果获取过了直接返回
        if (memory > 0) {
            return memory;
        }
        //系统内存信息文件
        String str1 = null;
        BufferedReader localBufferedReader = null;
        try {
            localBufferedReader = new BufferedReader(
                    new FileReader("/proc/meminfo"), 8);
            // Only the first line is read, on the assumption that it holds the total memory entry.
            str1 = localBufferedReader.readLine(); //读取meminfo第一行，系统总内存大小
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (str1 != null) {
            try {
                // For "MemTotal:  3882100 kB", the text between ':' and the first 'k' is 3882100
                // kB, which gives 3791 MB. A line without 'k' makes substring throw, and memory
                // becomes 0.
                int Tindex = str1.indexOf(':') + 1; //去除前面的直接字符
                int Bindex = str1.indexOf('k');//去除后面单位
                long RunMem = Long.parseLong(str1.substring(Tindex, Bindex).trim());
                // The value is clamped so that the cast to int cannot overflow.
                if ((RunMem / 1024) > Integer.MAX_VALUE) {
                    memory = Integer.MAX_VALUE;
                } else {
                    memory = (int) (RunMem / 1024);
                }
            } catch (Exception e) {
                memory = 0;
            }
        }

        // 如果获取失败则默认放1024
        if (memory <= 0) {
            // 如果获取失败则默认放1024
            Debug.debug(LOG_TAG, "get memory fail, use default value 1024MB");
            // Any missing, unparsable or non-positive reading falls back to 1024 MB, and that
            // fallback is cached as well.
            memory = 1024;
        }

        totalMemoryMb = memory;
        return memory;
    }

    /**
     * 获取WebH5内部类的文件夹路径
     */
    private static File getWebH5Dir() {
        // A cache name from H5Config overrides the default root, the app's external files folder
        // plus "webH5". The root is re-checked and created on every lookup, and null is returned
        // if a file in its place cannot be deleted or the folders cannot be made.
        File storePath;
        boolean isSuccess = true;
        H5Config h5Config = CommonWebView.getWebH5Config();
        if (h5Config != null && !TextUtils.isEmpty(h5Config.getCacheName())) { // 客户设置过缓存文件夹
            storePath = new File(h5Config.getCacheName());
        } else { // 默认存取路径
            storePath = new File(BaseApplication.getApplication().getExternalFilesDir(null), WEB_H5_DIR_NAME);
        }

        if (storePath.exists()) {    // 如果存在则要判断是否为文件，文件要删除
            if (storePath.isFile()) {
                isSuccess = storePath.delete();
            }
        }

        if (!storePath.exists()) {
            isSuccess = storePath.mkdirs();
        }

        return isSuccess ? storePath : null;
    }

    /**
     * 判断字符串是否为JSON格式
     *
     * @param str 字符串
     * @return true-是JSON格式，false-不是JSON格式
     */
    public static boolean isValidJson(String str) {
        // A null or empty string returns true; any other string is true only when it parses as a
        // JSON object or array.
        if (!TextUtils.isEmpty(str)) {
            try {
                new JSONObject(str);
            } catch (JSONException ex) {
                try {
                    new JSONArray(str);
                } catch (JSONException ex1) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 判断内存是否不足
     *
     * @param memory 内存M为单位
     * @return true代表内存不足或系统版本低于19
     */
    public static boolean isMemorySufficient(int memory) {
        // Returns true when the SDK is below 19 or the memory is below 1024 MB; on SDK 21, 512
        // gives true and 2048 gives false.
        boolean noSufficient = (Build.VERSION.SDK_INT < 19) || (memory < 1024);
        return noSufficient;
    }

    /**
     * 要加载的网页是否允许
     *
     * @param url 网页链接
     */
    public static boolean isUrlAllowed(String url) {

        // In test or developer mode every URL is allowed, even an empty one.
        if (CommonWebView.getIsForTest() || CommonWebView.getIsForDeveloper()) {     // 测试用，则直接显示
            return true;
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // URLUtil.isNetworkUrl is false for anything other than http or https, so such URLs are
        // allowed without a host check.
        if (!URLUtil.isNetworkUrl(url)) {    // 非网页
            return true;
        }

        boolean isHostMatched = false;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // A network URL with no host is rejected.
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        // 判断是否URL白名单扩展
        final ArrayList<String> extraWhiteList = CommonWebView.getExtraHostWhiteList();
        // Null entries in the extra list are skipped; each other entry is matched with the same
        // rule as the fixed domains below.
        if (extraWhiteList != null) {
            for (String extraWhiteHost : extraWhiteList) {
                if (extraWhiteHost == null) {
                    continue;
                }
                if (isHostInDomain(host, extraWhiteHost)) {
                    isHostMatched = true;
                    break;
                }
            }
        }
        // A host is allowed if it is in one of the fixed domains or matched an extra-list entry.
        if (isHostInDomain(host, "photo.example") || isHostInDomain(host, "video.example")
                || isHostInDomain(host, "photodata.example") || isHostInDomain(host, "photocloud.example")
                || isHostInDomain(host, "beautycam.example")
                || isHostMatched) {
            return true;
        }

        return false;
    }

    /**
     * 判断域名是否为指定域名本身或其子域名
     */
    private static boolean isHostInDomain(String host, String domain) {
        // "a.example" matches itself and "m.a.example" but not "xa.example"; ".a.example" matches
        // "a.example" and its subdomains in the same way.
        if (TextUtils.isEmpty(domain)) {
            return false;
        }
        if (domain.startsWith(".")) {
            return host.endsWith(domain) || host.equals(domain.substring(1));
        }
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * 判断模块是否发生数据变化
     *
     * @param webH5Dir   模块所在文件夹
     * @param modifyTime 模块最后修改时间
     * @return true -- 数据被修改    false -- 数据无变化
     */
    private static boolean isModuleChanged(File webH5Dir, long modifyTime, long requiredSize) {
        // Outside developer mode, a module counts as unchanged only when the directory time equals
        // the saved time, a saved size exists and the current total size equals it. A never-saved
        // size of 0 therefore always means changed. For example, saved size 5000 and current size
        // 5100 leads to deletion and re-extraction.
        boolean isChanged = true;
        // 开发环境只比较最后修改时间
        if (CommonWebView.getIsForDeveloper()) {
            if (webH5Dir.lastModified() == modifyTime) {
                isChanged = false;
            }
        } else if (webH5Dir.lastModified() == modifyTime && requiredSize > 0 && WebUtils.getFileSize(webH5Dir) == requiredSize) {
            isChanged = false;
        }

        return isChanged;
    }

    /**
     * 保存字段到文件中
     *
     * @param key   保存字段的key值
     * @param value key值所对应的字段
     */
    public static void saveKeyValueToFile(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        File webDir = getCacheDir();
        if (webDir != null) {
            File file = new File(webDir, WebFileUtils.md5Base36(key));
            // The old file is always deleted first, so an empty value removes the entry and a
            // non-empty one replaces it.
            FileUtils.deleteFile(file);

            if (!TextUtils.isEmpty(value)) {
                FileUtils.writeStringToFile(value, file.getAbsolutePath()); // 有数据要保存
                WebUtils.logIfDebug(LOG_TAG, "saveKeyValue2File key:" + key + " value:" + value);
            }
        }
    }

    /**
     * 保存键值对到文件中
     *
     * @param key 保存字段的key值
     * @param map key值所对应的字段
     */
    public static void saveMapToFile(String key, HashMap<String, String> map) {
        // A null map is stored as "{}", otherwise as Gson JSON, so loadKeyValueFromFile with the
        // same key returns JSON text in both cases.
        String content = "{}";
        if (map == null) {          // 没有字段，保存一个空JSON串
            content = "{}";
        } else {
            content = GsonUtils.getGson().toJson(map);
        }
        saveKeyValueToFile(key, content);
    }

}
