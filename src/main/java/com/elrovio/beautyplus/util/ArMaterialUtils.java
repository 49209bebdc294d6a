/*
 * Answers questions about AR materials: which panel groups, slider levels, payment, share, ratio
 * and version rules apply to one, and whether its files are still on disk. It also places the
 * built-in default material 500016 into the database, builds MakeupParam sets for fixed studio and
 * relight effects, and reads a version field from a material's version.json. Most checks read only
 * the ArMaterial passed in, apart from the downloaded-group list and the app version. File checks
 * combine a material's download flags with whether its folder under getArFileDir and its
 * background file under getArBgDir exist. Every path in the class is built from getArMaterialRoot,
 * so those folder helpers define the on-disk layout that the download checks rely on.
 */
package com.elrovio.beautyplus.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.material.BeautyMaterialManager;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.app.util.AppUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.room.database.DBHelper;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.res.provider.ResSTRING;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.context.AppContext;
import app.material.MaterialUtils;

/**
 * Ar素材工具类
 */
public class ArMaterialUtils {

    /**
     * 是否存在多平台
     *
     * @param key 多平台对应分组Number
     */
    public static boolean isIpGroup(int key) {
        // Reads the group list the downloader holds at this moment; nothing is loaded or awaited
        // here.
        LiveData<List<ArMaterialGroup>> arMaterialGroupList = ArGroupDownloader.getInstance().getGroupsLiveData();
        List<ArMaterialGroup> groupList = arMaterialGroupList.getValue();
        // The value stays null until the downloader has posted a list, so early callers get false.
        if (groupList != null) {
            for (ArMaterialGroup group : groupList) {
                // A group counts only when its number matches and its isIp flag is exactly 1; any
                // other flag value is treated as false.
                if (group.getNumber() == key && group.getIsIp() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有ArCore类型
     *
     * @param arMaterial 素材信息
     * @return true：存在，false：不存在
     */
    public static boolean hasArCore(ArMaterial arMaterial) {
        return arMaterial != null && arMaterial.getArCoreType() != 0;
    }

    /**
     * 是否存在展示美妆调节进度的功能
     *
     * @param arMaterial 素材信息
     * @return true：有，false：无
     */
    public static boolean hasMakeLevel(ArMaterial arMaterial) {
        if (arMaterial == null) {
            return false;
        }
        // Both ends of the range are inclusive. A level of 0 or 100 passes, while -1 (or any
        // negative) means the material has no makeup level, and the seekbar flag must also be set.
        return arMaterial.getMakeLevel() > -1 && arMaterial.getMakeLevel() <= 100 && arMaterial.isNeedShowMakeupLevelSeekbar();
    }

    /**
     * 是否支持展示美肤调节进度的功能
     *
     * @param arMaterial 素材信息
     * @return 是否支持
     */
    public static boolean hasBeautyLevel(ArMaterial arMaterial) {
        // Uses the same inclusive 0..100 rule as hasMakeLevel, but reads the beauty level and its
        // own seekbar flag.
        return arMaterial != null && arMaterial.getBeautyLevel() > -1 && arMaterial.getBeautyLevel() <= 100 && arMaterial.isNeedShowBeautyLevelSeekbar();
    }

    /**
     * 是否展示美肤或美妆调节进度的功能
     *
     * @param arMaterial 素材信息
     * @return true是 false否
     */
    public static boolean hasAnyLevel(ArMaterial arMaterial) {
        return hasMakeLevel(arMaterial) || hasBeautyLevel(arMaterial);
    }

    /**
     * 判断指定素材是否已购买
     *
     * @param material 素材
     * @return true是 false否
     */
    public static boolean isPaid(ArMaterial material) {
        if (material == null) {
            return false;
        }
        // A paid-info number of 0 means the material has no paid item to look up, so it reports
        // unpaid without asking the manager.
        if (material.getArMaterialPaidInfoNumber() != 0) {
            // The manager is keyed by the paid-info number as a string. For example, 123 becomes
            // "123".
            return BeautyMaterialManager.getInstance().isAvailable(String.valueOf(material.getArMaterialPaidInfoNumber()));
        }
        return false;
    }

    /**
     * 获取组信息
     */
    public static String getGroupLabel(int group) {
        // Only 1, 2 and 3 have labels. Any other number comes back as its decimal text, so group 5
        // gives "5".
        if (group == 1) {
            return "Hot";
        } else if (group == 3) {
            return "My";
        } else if (group == 2) {
            return "New";
        }
        return group + "";
    }

    /**
     * 判断当前素材的SDK版本是否与当前BP版本匹配。
     */
    public static boolean matchesSdkRange(int rangeType, int minVersionInclude, int maxVersionExclude) {
        // Compared against the installed app's version code, not the Android SDK level.
        int versionCode = AppUtils.getVersionCode();
        // Type 1 sets only a lower bound (inclusive) and type 2 only an upper bound (exclusive).
        // Type 3 needs an exact match and type 4 a half-open range. For example, with version code
        // 500, min 400 and max 500, type 4 gives false and type 1 gives true. Any other type
        // accepts every version.
        switch (rangeType) {
            case 1:
                return versionCode >= minVersionInclude;
            case 2:
                return versionCode < maxVersionExclude;
            case 3:
                return versionCode == minVersionInclude;
            case 4:
                return versionCode >= minVersionInclude && versionCode < maxVersionExclude;
            default:
                return true;
        }
    }

    /**
     * 是否是待分享
     */
    public static boolean isPendingShare(ArMaterial material) {
        // Pending means sharing is required but has not happened yet. A null material is never
        // pending.
        return material != null && material.isNeedShare() && !material.isShared();
    }

    /**
     * Ar素材未激活弹窗。
     */
    public static void showNotActiveDialog(Context context, ArMaterial material) {
        if (context == null || material == null) {
            return;
        }
        // Only an Activity can be checked for finishing. Other contexts go straight to the dialog.
        if (context instanceof Activity) {
            // A dialog cannot attach to the window of an Activity that is finishing, so it is
            // skipped.
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        CommonDialog.showMessageWithCallback(context.getString(ResSTRING.travel_ar_not_active), context.getString(ResSTRING.go_it), null);
    }

    /**
     * 保存默认数据
     */
    public static void saveDefaultMaterial(Context context) {
        // Locks on the class so that two callers cannot extract the default zip and write its row
        // at the same time.
        synchronized (ArMaterialUtils.class) {
            try {
                // The row is written only when the default material's folder exists or was just
                // extracted. A failed extraction leaves the database untouched.
                if (prepareDefaultMaterial(context)) {
                    ArMaterial arMaterial = ArMaterialUtils.createDefaultMaterial(context);
                    DBHelper dbHelper = DBHelper.INSTANCE;
                    ArMaterial dbMaterial = dbHelper.getDatabase().arMaterialDao().findByNumber(arMaterial.getNumber());
                    // When a row with this number already exists, its collected flag and
                    // collection time are copied onto the new object, so the written row keeps the
                    // user's favourite state.
                    if (dbMaterial != null) {
                        arMaterial.setIsCollected(dbMaterial.getIsCollected());
                        arMaterial.setCollectionTime(dbMaterial.getCollectionTime());
                    }
                    dbHelper.getDatabase().arMaterialDao().insert(arMaterial);
                }
            } catch (Exception e) {
                // Any failure in extraction or the database is only printed, so start-up goes on
                // without the default material.
                Debug.printStackTrace(e);
            }
        }
    }

    private static boolean prepareDefaultMaterial(Context context) {
        File material500016 = new File(getArFileDir(context)
                + File.separator + DEFAULT_MATERIAL_NUMBER);
        // 版本不一致删除素材
        if (app.settings.AppSettings.isNewVersionFirstRun(context) && FileUtils.isFileExist(material500016.getAbsolutePath())) {
            FileUtils.deleteDirectory(material500016, true);
        }
        boolean fileExist = fileExists(material500016);

        // Extraction happens only when the folder is absent, so normal launches skip the asset
        // copy.
        if (!fileExist) {
            File zipDir = material500016;
            String zipPath = DEFAULT_MATERIAL_ZIP_PATH_IN_ASSETS;
            String zipFileName = DEFAULT_MATERIAL_ZIP_FILE_NAME;
            fileExist = extractZipAsset(context, zipDir, zipPath, zipFileName);
            // The version-changed flag is cleared whether or not extraction succeeded.
            MaterialUtils.setVersionChanged(context, false);
        }

        return fileExist;
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    private static boolean extractZipAsset(Context context, File targetDir, String zipPath, String zipFileName) {
        // The zip is copied into the same folder it is unzipped into.
        FileUtils.createDir(targetDir.getAbsolutePath());
        String zipTarget = targetDir.getAbsolutePath() + File.separator + zipFileName;
        // Removes a zip left by an earlier attempt before copying the asset again.
        FileUtils.deleteFile(zipTarget);
        boolean success = FileUtils.copyAsset(context, zipPath, zipTarget);
        if (success) {
            // The result is true only when both the asset copy and the unzip report success.
            return MaterialUtils.unzipFile(zipTarget, targetDir.getAbsolutePath());
        }
        return false;
    }

    /**
     * 判断素材是否是手势素材。
     *
     * @param material 素材信息。
     * @return 返回是否是姿势素材。
     */
    public static boolean isPostureMaterial(ArMaterial material) {
        // Either the human-posture flag or the hand-pose flag set to 1 is enough.
        return material.getIsHumanPosture() == 1 || material.getIsHandPose() == 1;
    }

    /**
     * 判断当前应用是否匹配给定的版本配置。
     */
    public static boolean isInVersionRange(String versions) {
        try {
            // The check is done against the app's version name. Any exception thrown while parsing
            // the version string is caught and reported as out of range.
            return com.elrovio.util.AppTools.isVersionInRange(1, AppUtils.getVersionName(), "0", versions);
        } catch (Exception e) {
            Debug.printStackTrace(e);
            return false;
        }
    }

    /**
     * @return 素材是否涉及下载流程，即需要下载任务列表
     */
    public static boolean needsDownload(Context context, ArMaterial material) {
        // getArFileDir already ends with "/", so the material number is appended directly to name
        // its folder.
        File file = new File(getArFileDir(context) + material.getNumber());
        File bgFile = new File(getArBgDir(context) + extractFileName(material.getDbgUrl()));
        // A part counts as missing when its downloaded flag is not 1 or its file is gone. The
        // result is true only when both the main package and the background are missing. If either
        // one is present this returns false, which isDbgReady and isDbgBgReady then tell apart.
        return (material.getIsDownload() != 1 || (material.getIsDownload() == 1 && !file.exists()))
                && (material.getIsBgDownload() != 1 || (material.getIsBgDownload() == 1 && !bgFile.exists()));
    }

    /**
     * @return 素材是否是等待界面状态中，包括下载，下载背景，解压中
     */
    public static boolean isDbgPending(ArMaterial material) {
        // Materials in group 6 are never in the waiting state.
        if (material.getGroupNumber() == 6) {
            return false;
        }
        File file = new File(getArFileDir(AppContext.getContext()) + material.getNumber());
        // For a material with dbg enabled, the three checks together are true unless both the
        // package and the background are present. In other words, it waits while any part is still
        // missing.
        boolean dbgNoPending = material.getDbgEnable() == 1 && (needsDownload(AppContext.getContext(), material) || isDbgReady(AppContext.getContext(), material) || isDbgBgReady(AppContext.getContext(), material));
        // Without dbg, only the main package matters. It waits when that package is not marked
        // downloaded or its folder is missing.
        boolean nodbgNoPending = material.getDbgEnable() == 0 && (material.getIsDownload() != 1
                || (material.getIsDownload() == 1 && !file.exists()));
        return dbgNoPending || nodbgNoPending;
    }

    public static boolean isRestricted(ArMaterial material) {
        // Any single check makes the material restricted. For example, a material with a non-empty
        // redirect target is restricted even if every other check is false.
        return isShareLocked(material) || isSpecialId(material) || hasRedirect(material)
                || isBlockedModel(material) || hasArCore(material) || isMontage(material) || isSpecialNumber(material);
    }

    /**
     * 判断是否存在某一指定特殊Number的素材
     */
    private static boolean isSpecialNumber(ArMaterial material) {
        if (material == null) {
            // A null material counts as one of the listed numbers.
            return true;
        }
        return 501979 == material.getNumber()
                || 801889 == material.getNumber()
                || 501884 == material.getNumber()
                || 501909 == material.getNumber()
                || 502232 == material.getNumber()
                || 502265 == material.getNumber()
                || 501547 == material.getNumber()
                || 502266 == material.getNumber()
                || 501983 == material.getNumber();
    }

    /**
     * 是否进行过三态分享
     */
    private static boolean isShareLocked(ArMaterial material) {
        return material != null && material.getIsShareLock() == 1;
    }

    /**
     * 是否需要在该地区显示
     */
    private static boolean hasRedirect(ArMaterial material) {
        return !TextUtils.isEmpty(material.getRedirectTo());
    }

    /**
     * 检测内测用户状态
     */
    private static boolean isSpecialId(ArMaterial material) {
        // The id is checked for null first, because comparing a null boxed id with -2 would throw
        // on unboxing.
        return material.getId() != null && material.getId() == -2;
    }

    /**
     * 判断素材是否需要拍摄时检测手势/人形
     */
    private static boolean isPostureEnabled(ArMaterial material) {
        return material != null && material.getIsHumanPosture() != 0;
    }

    private static boolean isInteractive(ArMaterial material) {
        return material != null && material.getInteractive() != 0;
    }

    public static boolean isGroupNumberSix(ArMaterial material) {
        return material != null && material.getGroupNumber() == 6;
    }

    /**
     * 判断是否是背景渐变素材是否未下载完成
     */
    public static boolean isDbgBgReady(Context context, ArMaterial material) {
        File file = new File(getArFileDir(context) + material.getNumber());
        File bgFile = new File(getArBgDir(context) + extractFileName(material.getDbgUrl()));
        // True when the background is missing but the main package is present, which is the
        // opposite split from isDbgReady.
        return (material.getIsBgDownload() != 1 || (material.getIsBgDownload() == 1 && !bgFile.exists()))
                && !(material.getIsDownload() != 1 || (material.getIsDownload() == 1 && !file.exists()));
    }

    /**
     * 判断背景渐变素材是否未下载完成
     */
    public static boolean isDbgReady(Context context, ArMaterial material) {
        File file = new File(getArFileDir(context) + material.getNumber());
        File bgFile = new File(getArBgDir(context) + extractFileName(material.getDbgUrl()));
        // True when the main package is missing but the background is present. Together with
        // isDbgBgReady and needsDownload, this covers every case except both parts being present.
        return (material.getIsDownload() != 1 || (material.getIsDownload() == 1 && !file.exists()))
                && !(material.getIsBgDownload() != 1 || (material.getIsBgDownload() == 1 && !bgFile.exists()));
    }

    /**
     * Ar素材的帮助信息是否未下载下来
     */
    public static boolean isArHelpReady(ArMaterial material) {
        if (material == null) {
            return false;
        }
        // Returns true only when the help-downloaded flag is 0, meaning the help has not been
        // downloaded yet.
        return material.getArHelpIsDown() == 0;
    }

    /**
     * 对素材的文件路径进行处理，取出素材的名称。
     * 素材文件的命名形式为：1623057147.zip。最后取的时候，需要根据.分割，同时/分割。
     * 可以取到对应的结果。对于dbg的Url有效。
     *
     * @param url 文件的链接
     * @return 素材的名称。
     */
    public static String extractFileName(String url) {
        if (url == null) {
            return null;
        }

        // Keeps the last path segment and then the text before its first dot. For example,
        // "dir/sub/abc.tar.gz" gives "abc", and a name with no dot comes back whole.
        String[] split = url.split("/");
        String zipFileName = split[split.length - 1];
        String[] nameSplit = zipFileName.split("\\.");
        return nameSplit[0];
    }

    // 一下是素材默认信息。
    private static final String DEFAULT_MATERIAL_ZIP_PATH_IN_ASSETS = "armaterial/500016.zip";
    /**
     * This zip name is also the file name used inside the target folder when the asset is copied
     * there.
     */
    private static final String DEFAULT_MATERIAL_ZIP_FILE_NAME = "500016.zip";
    /**
     * The folder name, number and id of the built-in material, all the same value.
     */
    public static final int DEFAULT_MATERIAL_NUMBER = 500016;

    /**
     * 创建默认的素材信息。
     *
     * @return 默认的素材。
     */
    public static ArMaterial createDefaultMaterial(Context context) {
        ArMaterial arMaterial = new ArMaterial();
        arMaterial.setId(500016L);
        arMaterial.setNumber(500016);
        arMaterial.setIsHot(0);
        arMaterial.setSort(0);
        // The material is marked as fully downloaded, so once its folder exists the download
        // checks treat it as ready.
        arMaterial.setDownloadProgress(100);
        arMaterial.setIsDownload(1);
        arMaterial.setBgmFlag(0);
        arMaterial.setRegionHotSort(-1);
        // Points at the thumbnail inside the folder that prepareDefaultMaterial extracts. The
        // extra separator after getArFileDir's trailing "/" gives a double slash in the path.
        String iconPath = ArMaterialUtils.getArFileDir(context) + File.separator + "500016/thumb_500016.png";
        arMaterial.setThumbnail(iconPath);
        arMaterial.setIsDownloading(0);
        return arMaterial;
    }

    public static MakeupParam createBodyMakeupParam() {
        MakeupParam param = new MakeupParam();
        param.setPlistPath("armaterial/ar_body/configuration.plist");
        param.setResourcePath("armaterial/ar_body/res");
        // The makeup type is the engine's effect code. The other factories reuse it: 12 for
        // several studio effects and 151 to 153 for relight.
        param.setMakeupType(148);
        return param;
    }

    public static MakeupParam createEyeEnlargeParam() {
        MakeupParam enlargeParam = new MakeupParam();
        enlargeParam.setPlistPath("studio/eyesenlarge/configuration.plist");
        enlargeParam.setResourcePath("studio/eyesenlarge/res");
        enlargeParam.setMakeupType(12);
        return enlargeParam;
    }

    public static MakeupParam createNoseWingParam() {
        MakeupParam param = new MakeupParam();
        param.setPlistPath("studio/nosewing/configuration.plist");
        param.setResourcePath("studio/nosewing/res");
        param.setMakeupType(12);
        return param;
    }

    public static MakeupParam createRelightParam(String name) {
        MakeupParam param = new MakeupParam();
        // The given name selects a sub-folder under studio/relight, and both the plist path and
        // the res path are built from that same folder.
        param.setPlistPath("studio/relight/" + name + "/ar/configuration.plist");
        param.setResourcePath("studio/relight/" + name + "/ar/res");
        param.setMakeupType(151);
        return param;
    }

    public static HashMap<Integer, MakeupParam> createRelightParams(boolean forFace, boolean forAmbiance, boolean forBackground) {
        // Each map key equals the makeup type of its param, so each kind of light appears at most
        // once. When all three flags are false, the map comes back empty.
        HashMap<Integer, MakeupParam> paramHashMap = new HashMap<>(8);
        if (forFace) {
            MakeupParam param = new MakeupParam();
            param.setPlistPath("studio/relight/manual/face/ar/configuration.plist");
            param.setResourcePath("studio/relight/manual/face/res");
            param.setMakeupType(153);
            paramHashMap.put(153, param);
        }

        if (forAmbiance) {
            MakeupParam param = new MakeupParam();
            param.setPlistPath("studio/relight/manual/ambience/ar/configuration.plist");
            param.setResourcePath("studio/relight/manual/ambience/res");
            param.setMakeupType(152);
            paramHashMap.put(152, param);
        }

        if (forBackground) {
            MakeupParam param = new MakeupParam();
            param.setPlistPath("studio/relight/manual/background/ar/configuration.plist");
            param.setResourcePath("studio/relight/manual/background/res");
            param.setMakeupType(151);
            paramHashMap.put(151, param);
        }

        return paramHashMap;
    }

    public static MakeupParam createRemoldParam() {
        MakeupParam mfParam = new MakeupParam();
        mfParam.setPlistPath("studio/remold/configuration.plist");
        mfParam.setResourcePath("studio/remold/res");
        mfParam.setMakeupType(12);
        return mfParam;
    }

    public static MakeupParam createSlimParam() {
        MakeupParam slimParam = new MakeupParam();
        slimParam.setPlistPath("studio/slim/configuration.plist");
        slimParam.setResourcePath("studio/slim/res");
        slimParam.setMakeupType(12);
        return slimParam;
    }

    /**
     * A null material, or one with no ratio mask (0), is accepted for every ratio.
     */
    public static boolean isValidForRatio(@Nullable  ArMaterial material, int ratio) {
        if (material == null) {
            return true;
        }
        int validRatio = material.getValidRatio();
        if (validRatio == 0) {
            return true;
        } else {
            // Ratio 1 tests bit 0x2 and ratio 2 tests bit 0x1. Ratio 3 and any unknown ratio pass
            // on either 0x4 or 0x8. For example, a mask of 0x5 rejects ratio 1 and accepts ratios
            // 2 and 3.
            switch (ratio) {
                case 1:
                    return (validRatio & 0x2) != 0;
                case 2:
                    return (validRatio & 0x1) != 0;
                case 3:
                default:
                    return (validRatio & 0x8) != 0 || (validRatio & 0x4) != 0;
            }
        }
    }

    public static int pickValidRatio(@Nullable ArMaterial material, int targetRatio) {
        // Tries ratio 3, then ratio 1, in each case skipping the target itself, and otherwise
        // returns 2 without testing it. For example, with target 3 and mask 0x1, ratio 3 is
        // skipped and ratio 1 fails on bit 0x2, so the result is 2.
        if (targetRatio != 3 && isValidForRatio(material, 3)) {
            return 3;
        } else if (targetRatio != 1 && isValidForRatio(material, 1)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 读取{folder}/ar/version.json中BeautyPlus对应的Android版本。
     *
     * @return 版本号，未找到或读取失败时返回null。
     */
    public static String readBeautyPlusVersion(String folder) {
        File file = new File(folder + File.separator + "ar" + File.separator + "version.json");
        if (file.exists()) {
            FileInputStream in = null;
            InputStreamReader inputStreamReader = null;
            try {
                in = new FileInputStream(file);
                inputStreamReader = new InputStreamReader(in, "utf-8");
                // The buffer size comes from the stream's available byte count, and the reader
                // fills it with a single read call.
                char[] buffer = new char[in.available()];
                inputStreamReader.read(buffer);
                // The streams are closed here as soon as reading ends. The finally block below
                // closes them again on every path, including failures before this point.
                inputStreamReader.close();
                in.close();

                String json = new String(buffer);
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // The file is a JSON array of objects. Each one may hold a "Versions" field
                    // whose value is itself a JSON array stored as a string.
                    if (!object.isNull("Versions")) {
                        String versionsStr = object.getString("Versions");
                        if (!TextUtils.isEmpty(versionsStr)) {
                            JSONArray array = new JSONArray(versionsStr);
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject versions = array.getJSONObject(j);
                                // The first entry named exactly "BeautyPlus", across all objects,
                                // wins and returns its "Version_Android" value.
                                if ("BeautyPlus".equals(versions.getString("Name"))) {
                                    return versions.getString("Version_Android");
                                }
                            }
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                Debug.logThrowable(e);
            } catch (UnsupportedEncodingException e) {
                Debug.logThrowable(e);
            } catch (Exception e) {
                // Bad JSON or a missing "Name" or "Version_Android" key ends up here, and the
                // method returns null.
                Debug.logThrowable(e);
            } finally {
                if (inputStreamReader != null) {
                    try {
                        inputStreamReader.close();
                    } catch (IOException e) {
                        Debug.logThrowable(e);
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Debug.logThrowable(e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Ar素材文件下载文件夹路径。
     *
     * @return Ar素材文件下载文件路径。
     */
    public static String getArFileDir(@NonNull Context context) {
        // The trailing "/" lets callers append a material number or file name directly.
        return getArMaterialRoot(context) + "/ar_file/";
    }

    /** Same as {@link #getArFileDir}. */
    public static String getMaterialDir(@NonNull Context context) {
        return getArFileDir(context);
    }

    /**
     * Ar素材背景文件夹路径。
     *
     * @return Ar素材背景图对应文件路径。
     */
    public static String getArBgDir(@NonNull Context context) {
        return getArMaterialRoot(context) + "/ar_bg/";
    }

    /**
     * Ar图片文件夹路径。
     */
    public static String getArImgDir(@NonNull Context context) {
        return getArMaterialRoot(context) + "/ar_img/";
    }

    /**
     * Ar素材根目录。
     */
    public static String getArMaterialRoot(@NonNull Context context) {
        // All AR folders (files, backgrounds, images) sit under this one "ar_material"
        // subdirectory.
        return StoragePaths.getSubDir(context, "ar_material");
    }

    /**
     * @return Ar素材对应的帮助信息json文件路径。
     */
    public static String getArHelpJsonPath(@NonNull Context context, ArMaterial material) {
        // Help files are kept outside the AR material root, one per help rule, in the form {help
        // dir}/{rule}.json.
        return StoragePaths.getSubDir(context, "material_help") + "/" + material.getArHelpRule() + ".json";
    }

    /**
     * 是否是蒙太奇素材
     */
    private static boolean isMontage(ArMaterial material) {
        return material != null && material.isMontageAr();
    }

    /**
     * 部分型号的特定AR素材不使用
     *
     * @return 是否是该部分的AR素材
     */
    private static boolean isBlockedModel(ArMaterial material) {
        // The number range is exclusive on both ends, and the model name is compared ignoring
        // case.
        return material.getNumber() > 700000 && material.getNumber() < 800000 && "G8142".equalsIgnoreCase(Build.MODEL);
    }

    /** Same as {@link #hasMakeLevel}, under the name the AR group panel calls. */
    public static boolean hasMakeupLevel(ArMaterial arMaterial) {
        return hasMakeLevel(arMaterial);
    }

    /** Where the help json of a material is downloaded to; same as {@link #getArHelpJsonPath}. */
    public static String getHelpFilePath(@NonNull Context context, ArMaterial material) {
        return getArHelpJsonPath(context, material);
    }

    /** True while the material's help has still to be downloaded (see {@link #isArHelpReady}). */
    public static boolean isHelpSupported(ArMaterial material) {
        return isArHelpReady(material);
    }

    /** {@link #needsDownload} with the application context. */
    public static boolean needDownloadFile(ArMaterial material) {
        return needsDownload(AppContext.getContext(), material);
    }

    /** At start-up: puts the built-in default AR material into the database. */
    public static void init(Context context) {
        saveDefaultMaterial(context);
    }

    /** At start-up, beside the default AR material: the filter list is loaded from its local store. */
    public static void initFilters(Context context) {
        com.elrovio.beautyfilter.NewBeautyFilterManager.Companion.getInstance().init();
    }

    /** Where a material's dbg background is kept: same as {@link #getArBgDir}. */
    public static String getDbgDir(@NonNull Context context) {
        return getArBgDir(context);
    }

    /** Same as {@link #extractFileName}. */
    public static String getFileNameFromUrl(String url) {
        return extractFileName(url);
    }

    /** Same as {@link #hasAnyLevel}: the material shows a makeup or beauty level slider. */
    public static boolean isLevelAdjustable(ArMaterial material) {
        return hasAnyLevel(material);
    }

    /** Same as {@link #hasArCore}. */
    public static boolean isSupportArCore(ArMaterial material) {
        return hasArCore(material);
    }

    /** Index of the group with this group number in the list; -1 when none has it. */
    public static int findGroupIndex(java.util.List<com.renvozo.template.bean.ArMaterialGroup> groups, Integer number) {
        if (groups == null || number == null) {
            return -1;
        }
        for (int i = 0; i < groups.size(); i++) {
            com.renvozo.template.bean.ArMaterialGroup group = groups.get(i);
            // A null entry is skipped. The Integer is unboxed for the comparison, and the first
            // matching index is returned.
            if (group != null && group.getNumber() == number) {
                return i;
            }
        }
        return -1;
    }
}
