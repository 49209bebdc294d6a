/*
 * Builds MakeupParam and Filter settings for AR beauty materials by choosing the paths of the
 * config plist and the resources. Fixed asset paths come from static factories; per-material
 * folders come from under the AR download directory. For a downloaded material, loadConfig parses
 * configuration.plist into parallel per-item lists (names, filters, tip types, flags) plus
 * per-load values. createArParam or createArParamSimple then picks the ar, ar2 or ar3 folder and
 * copies the loaded values into the param. The instance getters read those lists at arIndex, and a
 * static one-permit semaphore lets callers serialize work through acquireLock and releaseLock.
 */
package com.elrovio.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.montage.MontageArPaths;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.statistics.AbTestManager;
import com.elrovio.widget.ArCoreChecker;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.parse.MtePlistParser;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;

import app.settings.AppSettings;
import app.core.context.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.Semaphore;

public class ArParamLoader {

    /**
     * Public names of the ARCore plist variants; createArParam looks for the first and
     * hasFrontArCoreConfig for the second.
     */
    public static final String ARCORE_CONFIG_PLIST = "configuration_arcore.plist";
    public static final String ARCORE_FRONT_CONFIG_PLIST = "configuration_arcore_front.plist";

    private static final String PAIHOU_CONFIG_PLIST = "configuration_paihou.plist";
    private static final String FILTER_CONFIG_PLIST = "filterConfig.plist";
    private static final String RES_DIR_NAME = "res";

    /**
     * A TextType equal to "Date" in any item sets hasDateText during loadConfig.
     */
    private static final String TEXT_TYPE_KEY = "TextType";
    private static final String DATE_TEXT_VALUE = "Date";

    // 通用AR配置文件
    private static final String COMMON_AR_CONFIG_PATH = "arbeauty/common/ar/configuration.plist";
    // 通用AR资源文件路径
    private static final String COMMON_AR_RES_PATH = "arbeauty/common/ar/res";

    // AR美颜AB测试，亚洲AR配置文件
    private static final String ASIA_AR_CONFIG_PATH = "arbeauty/asia/ar/configuration.plist";
    // AR美颜AB测试，亚洲AR资源文件路径
    private static final String ASIA_AR_RES_PATH = "arbeauty/asia/ar/res";
    // AR美颜AB测试，非亚洲AR配置文件
    private static final String OTHER_AR_CONFIG_PATH = "arbeauty/other/ar/configuration.plist";
    // AR美颜AB测试，非亚洲AR资源文件路径
    private static final String OTHER_AR_RES_PATH = "arbeauty/other/ar/res";

    // 简约美颜配置文件
    private static final String SIMPLE_BEAUTY_CONFIG_PATH = "simplebeauty/configuration_v11.plist";
    // 简约美颜资源文件路径
    private static final String SIMPLE_BEAUTY_RES_PATH = "simplebeauty/res";

    // 证件照AR配置文件
    private static final String ID_PHOTO_CONFIG_PATH = "facelift/IDPhoto_ar.plist";
    // 瘦脸AR配置文件
    private static final String FACELIFT_CONFIG_PATH = "facelift/facelift_config_ar.plist";

    // 瘦脸资源文件路径
    private static final String FACELIFT_RES_PATH = "facelift/res";


    // ARKernel公共参数配置路径
    private static final String KERNEL_PUBLIC_PARAM_PATH = "armaterial/ARKernelPublicParamConfiguration.plist";


    // ARKernel公共参数配置路径(拍照场景)
    private static final String KERNEL_PUBLIC_PARAM_PHOTO_PATH = "armaterial/ARKernelPublicParamConfiguration_Photo.plist";

    // Ar素材调试，配置文件路径
    private static final String AR_DEBUG_CONFIG_PATH = "armaterial/ar_debug/configuration.plist";
    // Ar素材调试，资源文件路径
    private static final String AR_DEBUG_RES_PATH = "armaterial/ar_debug/res";

    // 节点素材
    private static final String AR_DNTN_CONFIG_PATH = "armaterial/ar_dntn/ar/configuration.plist";
    // 节点素材
    private static final String AR_DNTN_RES_PATH = "armaterial/ar_dntn/ar/res/";

    // 钢铁侠mark1模型路径
    public static final String IRON_MAN_MARK1_MODEL = "animal_models/IronMan_mark1_v1.2.5.bin";
    // 钢铁侠mark2模型路径
    public static final String IRON_MAN_MARK2_MODEL = "animal_models/IronMan_mark2_v1.2.5.bin";
    // 蜘蛛侠mark1模型路径
    public static final String SPIDER_MAN_MARK1_MODEL = "animal_models/SpiderMan_mark1_v1.2.3.bin";
    // 蜘蛛侠mark2模型路径
    public static final String SPIDER_MAN_MARK2_MODEL = "animal_models/SpiderMan_mark2_v1.2.3.bin";

    /**
     * Keys read from each plist item by loadConfig.
     */
    private static final String AR_TAG = "AR";
    private static final String MAX_FACE_COUNT_KEY = "MaxFaceCount";
    private static final String TEXT_KEY = "Text";
    private static final String FILTER_KEY = "Filter";
    private static final String FILTER1_KEY = "Filter1";
    private static final String FILTER2_KEY = "Filter2";
    private static final String TIP_TYPE_KEY = "TipType";
    private static final String SPECIAL_FACELIFT_KEY = "SpecialFacelift";
    private static final String FACEMESH_KEY = "Facemesh";
    private static final String AR_DIR_NAME = "ar";
    private static final String FILTER_DIR_NAME = "filter";
    public static final String CONFIG_FRONT_PLIST = "configuration_front.plist";
    public static final String CONFIG_PLIST = "configuration.plist";
    /**
     * Index of the selected item in the per-item lists; only resetState writes it, always to 0.
     */
    private int arIndex = 0;
    private ArrayList<String> arNames = new ArrayList<>();//ar文件夹名称
    private ArrayList<String> filterNames = new ArrayList<>();
    private ArrayList<String> tipTypes = new ArrayList<>();

    /**
     * Per-item flags filled in step with arNames: whether a filter key comes before the AR key,
     * the raw SpecialFacelift number, and the parsed Facemesh value.
     */
    private ArrayList<Boolean> filterEnabledFlags = new ArrayList<>();
    private ArrayList<Integer> specialFaceliftFlags = new ArrayList<>();
    private ArrayList<Boolean> faceMeshFlags = new ArrayList<>();
    /**
     * Holds -1 until the first reset; resetState and loadConfig set it to 5 when the plist gives
     * no value.
     */
    private int maxFaceCount = -1;
    /**
     * Starts as "Happy" and is replaced by each parsed item's Text value; resetState does not
     * restore it.
     */
    private String defaultArString = "Happy";

    /**
     * Ratio strings keyed by material number or folder name; they are kept across loads.
     */
    private HashMap<String, String> validRatios = new HashMap<>(4);
    private boolean hasDateText = false;
    /**
     * Only setDate sets it, and resetState clears it.
     */
    private Calendar date;
    private String arName;

    /**
     * One-permit semaphore shared by all instances; acquireLock and releaseLock must be paired by
     * callers, since nothing here releases it automatically.
     */
    private static final Semaphore sLock = new Semaphore(1);

    public static MakeupParam createDebugMakeupParam(@NonNull ArMaterial arM) {
        String dbgDir = ArMaterialUtils.getArBgDir(BaseApplication.getApplication());
        // Appends the debug URL's file name to the debug directory, e.g. "<debugDir>/abc" for a
        // URL ending in "abc".
        dbgDir += ArMaterialUtils.extractFileName(arM.getDbgUrl());
        if (TextUtils.isEmpty(dbgDir)) {
            return null;
        }
        // The plist and the res folder sit directly in the debug folder, with no ar subfolder.
        String plistPath = dbgDir + File.separator + CONFIG_PLIST;

        // Returns null unless the debug configuration.plist exists, so callers must handle a
        // missing debug download.
        if (!com.renvozo.library.storage.FileUtils.fileExists(plistPath)) {
            return null;
        }
        String resourcePath = dbgDir + File.separator + RES_DIR_NAME + File.separator;
        // Starts from the material's own param values and then replaces only the two paths.
        MakeupParam makeupParam = MakeupParam.parseFromArMaterial(arM);
        makeupParam.setPlistPath(plistPath);
        makeupParam.setResourcePath(resourcePath);
        return makeupParam;
    }

    /**
     * Any empty, null or unparsable value gives false; only the text "true", ignoring case, gives
     * true.
     */
    private boolean parseBooleanSafe(String valudStr) {
        boolean isTrue = false;
        try {
            if (!TextUtils.isEmpty(valudStr)) {
                isTrue = Boolean.parseBoolean(valudStr);
            }
        } catch (Exception e) {
            Debug.printThrowable(e);
            return false;
        }
        return isTrue;
    }

    /**
     * Meant to follow an acquireLock call; each release adds back a permit whether or not one was
     * taken.
     */
    public static void releaseLock() {
        sLock.release();
    }

    /**
     * Clears all per-material state before a load; maxFaceCount returns to 5, and validRatios is
     * deliberately not cleared, so ratios from earlier materials remain available by key.
     */
    private void resetState() {
        // Clears the per-item lists so that a new load does not append to an earlier material's
        // items.
        arName = null;
        arNames.clear();
        filterNames.clear();
        tipTypes.clear();
        specialFaceliftFlags.clear();
        faceMeshFlags.clear();
        filterEnabledFlags.clear();
        maxFaceCount = 5;
        arIndex = 0; // 切换的时候默认选择第一个素材
        hasDateText = false;
        date = null;

    }

    /**
     * On interrupt the permit is not taken but the method returns normally, so a caller that then
     * calls releaseLock raises the permit count above one.
     */
    public static void acquireLock() {
        try {
            sLock.acquire();
        } catch (InterruptedException e) {
            Debug.printThrowable(e);
            // Restores the interrupt flag so code further up still sees the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Only positive material numbers are checked; 0 or negative numbers always return false
     * without touching the disk.
     */
    public static boolean hasFrontArCoreConfig(int number) {
        //数据路径xxx/number/ar/configuration_arcore_front.plist
        if (number > 0) {
            // getArFileDir's result is joined to the number with no separator added, so it must
            // already end in one.
            String assetDir = ArMaterialUtils.getArFileDir(AppContext.getContext()) + number + File.separator;
            assetDir += AR_DIR_NAME + File.separator + ARCORE_FRONT_CONFIG_PLIST;

            return com.renvozo.library.storage.FileUtils.fileExists(assetDir);
        }
        return false;
    }

    public static boolean isFrontArCoreAvailable(ArMaterial ar) {
        // A null material gives false, as does one whose number is not positive.
        return ar != null && hasFrontArCoreConfig(ar.getNumber());
    }

    /**
     * Holds only the facelift param, keyed by the same 12 that createFaceliftParam sets as its
     * makeup type.
     */
    public static HashMap<Integer, MakeupParam> buildDefaultParamMap() {
        HashMap<Integer, MakeupParam> params = new HashMap<>(4);
        params.put(12, createFaceliftParam(BaseApplication.getApplication()));
        return params;
    }

    /**
     * ab测试ar美颜组配置路径
     */
    public static MakeupParam createAbTestArParam(){
        MakeupParam makeupParam = new MakeupParam();
        // The test group picks a region-specific config; everyone else gets the common config, all
        // with makeup type 148.
        if(AbTestManager.INSTANCE.isTestEnabled(ABTestDataEnum.AR_FACE_CONFIG_TEST.getCode(), false)){
            if (LocationUtils.isCurrentCountryAsian()) {
                makeupParam.setPlistPath(ASIA_AR_CONFIG_PATH);
                makeupParam.setResourcePath(ASIA_AR_RES_PATH);
            } else {
                makeupParam.setPlistPath(OTHER_AR_CONFIG_PATH);
                makeupParam.setResourcePath(OTHER_AR_RES_PATH);
            }
        }else{
            makeupParam.setPlistPath(COMMON_AR_CONFIG_PATH);
            makeupParam.setResourcePath(COMMON_AR_RES_PATH);
        }
        makeupParam.setMakeupType(148);
        return makeupParam;
    }

    /**
     * DNTN 节点素材AR配置路径
     */
    public static MakeupParam createDntnArParam() {
        if (TextUtils.isEmpty(AR_DNTN_CONFIG_PATH) || TextUtils.isEmpty(AR_DNTN_RES_PATH)) {
            Debug.trace("zxb", " getPrintFaceInfosDataWithArConfig is empty");
            return null;
        }
        MakeupParam makeupParam = new MakeupParam();
        makeupParam.setPlistPath(AR_DNTN_CONFIG_PATH);
        makeupParam.setResourcePath(AR_DNTN_RES_PATH);
        makeupParam.setMakeupType(144);
        return makeupParam;
    }

    /**
     *  瘦脸参数
     */
    public static MakeupParam createFaceliftParam(Context context) {
        MakeupParam makeupParam = new MakeupParam();
        // Both path helpers run under the class lock; the config path depends on the ID-photo
        // setting.
        makeupParam.setPlistPath(getFaceliftConfigPath(context));
        makeupParam.setResourcePath(getFaceliftResourcePath(context));
        makeupParam.setMakeupType(12);
        return makeupParam;
    }

    private static String getFaceliftResourcePath(Context context){
        synchronized (ArParamLoader.class) {
            return FACELIFT_RES_PATH;
        }
    }

    public static String getFaceliftConfigPath(Context context) {
        synchronized (ArParamLoader.class) {
            // The ID-photo config replaces the facelift config whenever the setting asks for it;
            // both share the facelift res folder.
            if (!AppSettings.shouldUseIdPhotoConfig()){
                return FACELIFT_CONFIG_PATH;
            }
            return ID_PHOTO_CONFIG_PATH;
        }
    }

    /**
     * 根据素材目录构建AR参数（目录下需有 ar/configuration.plist 和 ar/res）
     */
    public static MakeupParam createArParamFromDir(String relativeBeautyDir) {
        // An empty or null folder gives null instead of paths such as "/ar/res".
        if (TextUtils.isEmpty(relativeBeautyDir)) {
            return null;
        }
        MakeupParam makeupParam = new MakeupParam();
        // Paths are relative with "/" separators, e.g. "beauty/x" gives
        // "beauty/x/ar/configuration.plist" and "beauty/x/ar/res".
        makeupParam.setPlistPath(relativeBeautyDir + "/ar/configuration" + ".plist");
        makeupParam.setResourcePath(relativeBeautyDir + "/ar/res");
        makeupParam.setMakeupType(2);
        return makeupParam;
    }

    /**
     * Photo scenes get their own public-parameter plist.
     */
    public static String getKernelPublicParamPath(boolean photoScene) {
        if (photoScene) {
          return KERNEL_PUBLIC_PARAM_PHOTO_PATH;
        } else {
            return KERNEL_PUBLIC_PARAM_PATH;
        }
    }

    /**
     * Same shape as createDntnArParam, using the debug asset paths and makeup type 0.
     */
    public static MakeupParam createDebugArParam() {
        if (TextUtils.isEmpty(AR_DEBUG_CONFIG_PATH) || TextUtils.isEmpty(AR_DEBUG_RES_PATH)) {
            Debug.trace("zxb", " getPrintFaceInfosDataWithArConfig is empty");
            return null;
        }
        MakeupParam makeupParam = new MakeupParam();
        makeupParam.setPlistPath(AR_DEBUG_CONFIG_PATH);
        makeupParam.setResourcePath(AR_DEBUG_RES_PATH);
        makeupParam.setMakeupType(0);
        return makeupParam;
    }

    /**
     * Shares makeup type 148 with createAbTestArParam but uses the simple beauty asset paths.
     */
    public static MakeupParam createSimpleBeautyParam() {
        MakeupParam makeupParam = new MakeupParam();
        makeupParam.setPlistPath(SIMPLE_BEAUTY_CONFIG_PATH);
        makeupParam.setResourcePath(SIMPLE_BEAUTY_RES_PATH);
        makeupParam.setMakeupType(148);
        return makeupParam;
    }

    /**
     * Checks the file path first, then looks for dirPath among names listed in the "<fileName>/ar"
     * assets folder; asset listings hold bare names, so dirPath must be a bare name to match
     * there.
     */
    private static boolean existsInAssets(String dirPath, String fileName) {
        boolean exists = com.renvozo.library.storage.FileUtils.fileExists(dirPath);
        if (!exists) {
            // 文件不存在时再到 assets 的 ar 目录下查找
            AssetManager assets = BaseApplication.getApplication().getAssets();
            // Example: fileName "beauty" lists the asset names under "beauty/ar".
            String[] paihouFiles = com.renvozo.library.storage.FileUtils.listAssetFiles(assets, fileName + "/" + AR_DIR_NAME);
            // A null or empty listing leaves exists false.
            if (paihouFiles != null && paihouFiles.length > 0) {
                for (String item : paihouFiles) {
                    if (dirPath.equals(item)) {
                        exists = true;
                        break;
                    }
                }
            }
        }
        return exists;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public String getArName() {
        return arName;
    }

    public boolean isCurrentFilterEnabled() {
        // Guards against reading past the lists, e.g. when the plist was missing or had fewer
        // items than the selected index.
        if (filterEnabledFlags.isEmpty() || arIndex >= filterEnabledFlags.size()) {
            return false;
        } else {
            return filterEnabledFlags.get(arIndex).booleanValue();
        }
    }

    public Calendar getDate() {
        return this.date;
    }

    public String getValidRatio(String key) {
        // Returns null when no ratio was stored for the key.
        return this.validRatios.get(key);
    }

    /**
     * Loads per-item settings from configuration.plist under arPath into this instance; not
     * synchronized, so concurrent use of one instance needs the static lock or outside ordering.
     */
    public boolean loadConfig(String arPath, ArMaterial arMaterial) {
        // Callers passing null, as createArParamFromPath does, return here before resetState, so
        // the lists keep whatever the previous load left.
        if (arMaterial == null) {
            return false;
        }
        resetState();
        // Reads configuration.plist at the material root, not the one inside the ar folder that
        // createArParam picks later.
        String plistPath = arPath + File.separator + "configuration.plist";
        if (arMaterial.isMontageAr()) {
            // Montage materials store ratio "2" under their number before any plist value is
            // considered.
            validRatios.put(String.valueOf(arMaterial.getNumber()), "2");
        }
        // A missing plist leaves the state just as resetState left it.
        if (new File(plistPath).exists()) {
            MtePlistParser parser = new MtePlistParser();
            try {
                MteDict dict = parser.parse(plistPath, null);
                if (dict != null) {
                    int startIndex = 0;
                    // Takes the last path segment, e.g. ".../armaterial/1024" gives "1024"; a path
                    // without a separator keeps the whole string.
                    String arName = arPath.substring(arPath.lastIndexOf(File.separator) + 1);
                    this.arName = arName;
                    // Only item0 supplies the ratio, under the key "VaildRatio", while the loop
                    // below reads every entry of the root.
                    MteDict itemRoot = dict.dictForKey("item0");
                    // Throws if the plist has no "item0" entry; the outer catch only logs it,
                    // leaving state as reset and still returning true.
                    LinkedHashMap dict0 = (LinkedHashMap) itemRoot.keyValue;
                    String validRatio = (String) dict0.get("VaildRatio");
                    // The first ratio stored for a key wins, so the montage value "2" stored above
                    // for the material number is never overwritten when the folder name equals
                    // that number.
                    if (validRatio != null && !validRatios.containsKey(arName)) {
                        validRatios.put(arName, validRatio);
                    }
                    // The per-item lists are appended in step, so one index (arIndex) reads the
                    // same item's flag, name, filter, tip type and facelift flag; the lists stay
                    // aligned only while every non-null item adds to each list.
                    for (; startIndex < dict.size(); ++startIndex) {
                        // Entries are read by position and cast to MteDict, so an entry of another
                        // type throws, and the catch ends the load with the lists only partly
                        // filled.
                        MteDict item = (MteDict) dict.objectForIndex(startIndex);
                        if (item != null) {
                            // The checks below treat -1 as a missing key.
                            int filterIndex = item.indexOfKey(FILTER_KEY);
                            int filter1Index = item.indexOfKey(FILTER1_KEY);
                            int filter2Index = item.indexOfKey(FILTER2_KEY);

                            // Shadows the arIndex field; here it is the position of the "AR" key
                            // inside this item, not the selected material index.
                            int arIndex = item.indexOfKey(AR_TAG);
                            // A filter key counts as a template filter only when it is present
                            // (index above -1) and comes before the "AR" key in the item; an item
                            // with no "AR" key gets -1 and therefore always false.
                            if ((filterIndex < arIndex && filterIndex > -1) || (filter1Index < arIndex && filter1Index > -1) || (filter2Index < arIndex && filter2Index > -1)) {
                                //模版滤镜
                                filterEnabledFlags.add(true);
                            } else {
                                // Example: Filter at position 1 with AR at 3 adds true above;
                                // Filter at 4 with AR at 3, or no filter key at all, adds false
                                // here.
                                filterEnabledFlags.add(false);
                            }
                            String arItemName = (String) item.objectForKey(AR_TAG);
                            // The AR value names the item's folder, which createArParamFromPath
                            // uses for the resource path.
                            arNames.add(arItemName);
                            // When both Filter1 and Filter2 are present the region picks one of
                            // them and the material is told to change makeup and beauty levels;
                            // otherwise the plain "Filter" value is used, which may be null.
                            if (filter1Index > -1 && filter2Index > -1) {
                                if (LocationUtils.isAsiaPacificRegion(BaseApplication.getApplication())) {
                                    filterNames.add((String) item.objectForKey(FILTER1_KEY));
                                } else {
                                    filterNames.add((String) item.objectForKey(FILTER2_KEY));
                                }
                                if (arMaterial != null) {
                                    arMaterial.setChangeMakeAndBeautyLevel(true);
                                }
                            } else {
                                filterNames.add((String) item.objectForKey(FILTER_KEY));
                            }
                            // These casts throw on a value of another type, which ends the whole
                            // load in the catch and leaves the later lists one entry shorter than
                            // the earlier ones.
                            tipTypes.add((String) item.objectForKey(TIP_TYPE_KEY));
                            specialFaceliftFlags.add((Integer) item.objectForKey(SPECIAL_FACELIFT_KEY));
                            String facemesh = (String) item.objectForKey(FACEMESH_KEY);
                            faceMeshFlags.add(parseBooleanSafe(facemesh));
                            // MaxFaceCount and Text are overwritten per item, so after the loop
                            // they hold the last item's values, not the selected item's; a missing
                            // MaxFaceCount falls back to 5.
                            Integer maxCount = (Integer) item.objectForKey(MAX_FACE_COUNT_KEY);
                            defaultArString = (String) item.objectForKey(TEXT_KEY);
                            if (maxCount != null) {
                                maxFaceCount = maxCount;
                            } else {
                                maxFaceCount = 5;
                            }
                            Object textType = item.objectForKey(TEXT_TYPE_KEY);
                            // equals is called on the constant, so a missing or non-string
                            // TextType is simply not a match.
                            if (DATE_TEXT_VALUE.equals(textType)) {
                                hasDateText = true;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Parse and cast errors are only logged; the fields keep whatever was read before
                // the failure.
                Debug.printThrowable(e);
            }
        }
        // Returns true for any non-null material, even when the plist is missing or parsing fails;
        // only a null material returns false.
        return true;
    }

    public boolean isDateText() {
        return hasDateText;
    }

    public boolean isFaceMeshEnabled() {
        // Same bounds guard as isCurrentFilterEnabled; a null entry counts as false.
        if (!faceMeshFlags.isEmpty() && arIndex < faceMeshFlags.size()) {
            return faceMeshFlags.get(arIndex) != null && faceMeshFlags.get(arIndex).booleanValue();
        } else {
            return false;
        }
    }

    public boolean isSpecialFaceliftEnabled() {
        if (!specialFaceliftFlags.isEmpty() && arIndex < specialFaceliftFlags.size()) {
            // The SpecialFacelift value must be exactly 1; a missing entry (null) counts as
            // disabled.
            return specialFaceliftFlags.get(arIndex) != null && specialFaceliftFlags.get(arIndex).intValue() == 1;
        } else {
            return false;
        }
    }

    /**
     * Example: material 1024 with index 1 and ARCore in use gives <AR
     * dir>1024/ar2/configuration_arcore.plist, falling back to .../ar2/configuration.plist, with
     * resources in .../ar2/res/.
     */
    public MakeupParam createArParam(Context context, ArMaterial arMaterial) {
        // Group 6 materials are montage materials and are built from their own folder instead of
        // the numbered AR directory.
        if (arMaterial.getGroupNumber() == 6) {
            // Montage params get only their two paths; no makeup type, face count or ARCore type
            // is set.
            return createArParamFromPath(MontageArPaths.getMaterialDir(arMaterial));
        }
        String arPath = ArMaterialUtils.getArFileDir(context) + arMaterial.getNumber();
        // The return value is ignored; the code below reads the values this call loads into the
        // fields.
        loadConfig(arPath, arMaterial);
        String materialPath = arPath + File.separator;
        String arDirName;

        // Index 0 maps to "ar", 1 to "ar2", and any other value, including negatives, to "ar3".
        if (arMaterial.getCurrentArIndex() == 0) {
            arDirName = AR_DIR_NAME;
        } else if (arMaterial.getCurrentArIndex() == 1) {
            arDirName = AR_DIR_NAME + 2;
        } else {
            arDirName = AR_DIR_NAME + 3;
        }

        boolean isHighPhone = DeviceLevel.isHighEnd();
        // ARCore configs are used only on devices that support ARCore and are not classed as
        // high-end.
        boolean supportArCore = ArCoreChecker.isArCoreSupported() && !isHighPhone;

        String plistPath;
        if (ArMaterialUtils.hasArCore(arMaterial) && supportArCore) {
            plistPath = materialPath + arDirName + File.separator + ARCORE_CONFIG_PLIST;
            // Falls back to the plain configuration.plist in the same folder when the ARCore
            // variant is absent.
            if (!com.renvozo.library.storage.FileUtils.fileExists(plistPath)) {
                plistPath = plistPath.replace(ARCORE_CONFIG_PLIST, CONFIG_PLIST);
            }
        } else {
            plistPath = materialPath + arDirName + File.separator + CONFIG_PLIST;
        }
        // No param is returned unless the chosen folder holds the plist.
        if (!com.renvozo.library.storage.FileUtils.fileExists(plistPath)) {
            return null;
        }
        String resourceInfixPath = arPath + File.separator;
        // Resources always come from the chosen folder's res subfolder, whichever plist was
        // picked.
        String resourcePath = resourceInfixPath + arDirName + File.separator + RES_DIR_NAME + File.separator;
        MakeupParam makeupParam = MakeupParam.parseFromArMaterial(arMaterial);
        // The face-mesh flag is read before the ARCore check, so the type 0 set below overrides 4
        // whenever ARCore is not in use.
        if (isFaceMeshEnabled()) {
            makeupParam.setArCoreType(4);
        }
        if (!supportArCore) {
            makeupParam.setArCoreType(0);
        }
        // Only the value 1 locks the back camera.
        makeupParam.setLockBackCamera(arMaterial.getIsLockCamera() == 1);
        makeupParam.setSoundEffect(arMaterial.isBgm());
        makeupParam.setPlistPath(plistPath);
        makeupParam.setResourcePath(resourcePath);
        // maxFaceCount and defaultArString come from the last plist item read by loadConfig above.
        makeupParam.setMaxFaceCount(maxFaceCount);
        makeupParam.setDefaultArString(defaultArString);
        return makeupParam;
    }

    /**
     * Same as createArParam but never chooses the ARCore plist or changes the ARCore type.
     */
    public MakeupParam createArParamSimple(Context context, ArMaterial arMaterial) {
        // Montage materials take the same route as in createArParam.
        if (arMaterial.getGroupNumber() == 6) {
            return createArParamFromPath(MontageArPaths.getMaterialDir(arMaterial));
        }
        String arPath = ArMaterialUtils.getArFileDir(context) + arMaterial.getNumber();
        loadConfig(arPath, arMaterial);
        String materialPath = arPath + File.separator;
        String arDirName;

        if (arMaterial.getCurrentArIndex() == 0) {
            arDirName = AR_DIR_NAME;
        } else if (arMaterial.getCurrentArIndex() == 1) {
            arDirName = AR_DIR_NAME + 2;
        } else {
            arDirName = AR_DIR_NAME + 3;
        }

        // Always the plain configuration.plist, even on ARCore devices.
        String plistPath = materialPath + arDirName + File.separator + CONFIG_PLIST;
        if (!com.renvozo.library.storage.FileUtils.fileExists(plistPath)) {
            return null;
        }
        String resourceInfixPath = arPath + File.separator;
        String resourcePath = resourceInfixPath + arDirName + File.separator + RES_DIR_NAME + File.separator;
        MakeupParam makeupParam = MakeupParam.parseFromArMaterial(arMaterial);
        makeupParam.setPlistPath(plistPath);
        makeupParam.setResourcePath(resourcePath);
        // As in createArParam, the face count and the default text come from the last item that
        // loadConfig read.
        makeupParam.setMaxFaceCount(maxFaceCount);
        makeupParam.setDefaultArString(defaultArString);
        return makeupParam;
    }

    public MakeupParam createArParamFromPath(String arPath) {
        if (!TextUtils.isEmpty(arPath)) {
            // Clears the lists before the path is built; loadConfig called with null returns at
            // once without parsing.
            resetState();
            loadConfig(arPath, null);
            // Unlike createArParam the folder is always "ar", whatever index the material has
            // selected.
            String materialPath = arPath + File.separator + AR_DIR_NAME + File.separator;
            String plistPath = materialPath + CONFIG_PLIST;
            if (!com.renvozo.library.storage.FileUtils.fileExists(plistPath)) {
                return null;
            }
            String resourceInfixPath = arPath + File.separator;
            String resourcePath;
            // arNames entries may be null when an item has no "AR" key, which would give a path
            // segment "null".
            if (arNames.size() > 0) {
                // arIndex is reset to 0 by resetState above, so this always uses the first item's
                // folder.
                resourcePath = resourceInfixPath + arNames.get(arIndex) + File.separator + RES_DIR_NAME + File.separator;
            } else {
                resourcePath = resourceInfixPath + AR_DIR_NAME + File.separator + RES_DIR_NAME + File.separator;
            }
            // A new param with only the two paths set, unlike the builders that start from a
            // material.
            MakeupParam param = new MakeupParam();
            param.setPlistPath(plistPath);
            param.setResourcePath(resourcePath);
            return param;
        }
        return null;
    }

    /**
     * Uses the selected item's filter folder name when items were loaded, and the plain filter
     * folder otherwise. Example: number 1024 with filter name "f1" gives <AR
     * dir>1024/f1/filterConfig.plist.
     */
    public Filter createFilterParam(int number) {
        Filter filter = new Filter();
        String materialPath = ArMaterialUtils.getArFileDir(BaseApplication.getApplication()) + number + File.separator;
        String filterPath;
        // Checks arNames but reads filterNames; both grow together in loadConfig, so a non-empty
        // arNames means filterNames has the same entry, though it may be null.
        if (arNames.size() > 0) {
            filterPath = materialPath + filterNames.get(arIndex);
        } else {
            filterPath = materialPath + FILTER_DIR_NAME;
        }
        Debug.e("zby log", "filterPlistPath:" + filterPath);
        String filterPlistPath = filterPath + File.separator + FILTER_CONFIG_PLIST;
        // drawArray.plist 存在时优先使用
        String drawArray = filterPath + File.separator + "drawArray.plist";
        // drawArray.plist, when present, replaces filterConfig.plist as the config path.
        if (com.renvozo.library.storage.FileUtils.fileExists(drawArray)) {
            filterPlistPath = drawArray;
        }
        // Returns null when the chosen config file, drawArray.plist or filterConfig.plist, is
        // absent.
        if (!com.renvozo.library.storage.FileUtils.fileExists(filterPlistPath)) {
            return null;
        }

        // The same id, mode and default alpha 100 are set for every AR filter built here.
        filter.setFilterId(111);
        filter.setNeedNewMode(1);
        filter.setConfigPath(filterPlistPath);
        filter.setMaterialPath(filterPath);
        filter.setFilterDefaultAlpha(100);
        return filter;
    }
}
