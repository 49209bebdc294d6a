/*
 * Turns a downloaded AR material into the parameter objects the AR camera uses. loadArConfig runs
 * on a worker thread and parses the material's configuration.plist into a FilterItem;
 * ArParseCallback fills that item entry by entry. buildParamMap then takes that FilterItem and
 * picks the montage or the regular path builder by group number. It returns a map keyed by makeup
 * type that holds the main parameter plus optional background and test parameters. When no usable
 * plist is found, the material is marked as not downloaded and saved through ArGroupDownloader,
 * and no map is returned.
 */
package com.elrovio.camera.xcamera.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.montage.MontageArPaths;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.bean.FilterItem;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.elrovio.util.AppTools;
import com.elrovio.util.ArParamLoader;
import com.elrovio.widget.ArCoreChecker;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;

import app.core.context.AppContext;
import app.toast.ToastUtils;
import app.ar.PlistConfigParser;

import java.io.File;
import java.util.HashMap;

/**
 * AR资源加载
 */
public final class ArConfigLoader {
    // config key define

    @NonNull
    public static final String faceliftSliderModeKey = "FaceliftSliderMode";

    @NonNull
    public static final String arKey = "AR";

    @NonNull
    public static final String maxFaceCountKey = "MaxFaceCount";

    @NonNull
    public static final String textKey = "Text";

    @NonNull
    public static final String filterKey = "Filter";

    @NonNull
    public static final String filter1Key = "Filter1";

    @NonNull
    public static final String filter2Key = "Filter2";

    @NonNull
    public static final String tipTypeKey = "TipType";

    @NonNull
    public static final String specialFaceliftKey = "SpecialFacelift";

    @NonNull
    public static final String facemeshKey = "Facemesh";

    @NonNull
    public static final String textTypeKey = "TextType";

    @NonNull
    public static final String dateKey = "Date";

    @NonNull
    public static final String arDirName = "ar";

    @NonNull
    public static final String filterConfigFile = "filterConfig.plist";

    @NonNull
    public static final String resDirName = "res";

    @NonNull
    public static final String configPlistFile = "configuration.plist";

    @NonNull
    public static final String configArcorePlistFile = "configuration_arcore.plist";

    /**
     * Fixed id given to every Filter that createFilter builds.
     */
    public static final int filterId = 111;

    public static final ArConfigLoader INSTANCE = new ArConfigLoader();

    private ArConfigLoader() {
    }

    /**
     * Static entry point that ArParseCallback uses to reach the private createFilter.
     */
    public static Filter getFilter(ArConfigLoader loader, String filterPath) {
        return loader.createFilter(filterPath);
    }

    /**
     * Returns null for a null or empty path. Otherwise the material path is the parent directory
     * of the config file, so "/x/f1/filterConfig.plist" gives "/x/f1", and the default alpha is
     * 100.
     */
    private Filter createFilter(String filterPath) {
        if (!TextUtils.isEmpty(filterPath)) {
            Filter filter = new Filter();
            filter.setFilterId(filterId);
            filter.setConfigPath(filterPath);
            File filterFile = new File(filterPath);
            filter.setMaterialPath(filterFile.getParent());
            filter.setFilterDefaultAlpha(100);
            return filter;
        }

        return null;
    }

    /**
     * 构建AR相机所需的{@link MakeupParam}
     * <p>普通AR和变身AR读取会有所区别</p>
     *
     * @param context    {@link Context}
     * @param arMaterial {@link ArMaterial}
     * @param config     {@link FilterItem} 由{@link #loadArConfig(ArMaterial)}生成的{@link FilterItem}
     * @return {@link MakeupParam}
     */
    private MakeupParam buildMakeupParam(Context context, ArMaterial arMaterial, FilterItem config) {
        String resDirPath = "";
        String materialId = ArMaterialUtils.getArFileDir(context) + arMaterial.getNumber();
        // The subdirectory name is the AR key value that ArParseCallback stored as the config
        // name. It falls back to "ar" when there is no config or no name.
        String arName = config != null && config.getName() != null ? config.getName() : arDirName;

        // Index 0 keeps the name, 1 appends "2" and any other value appends "3". For example,
        // index 1 with the name "ar" reads from "ar2".
        switch (arMaterial.getCurrentArIndex()) {
            case 0:
                break;
            case 1:
                arName = arName + "2";
                break;
            default:
                arName = arName + "3";
                break;
        }

        // ArCore counts as usable only when it is supported and not blocked by the OS; the if/else
        // below only normalises the flag to that result.
        boolean hasFronCapability = ArCoreChecker.isSupported();
        boolean isBlockArCore = hasFronCapability && ArCoreChecker.isArCoreBlockedByOs();
        if (hasFronCapability == false || isBlockArCore == true) {
            hasFronCapability = false;
        } else {
            hasFronCapability = true;
        }


        String path = materialId + File.separator;
        String plistPath = "";
        // ArCore materials on capable devices try configuration_arcore.plist first. If that file
        // is absent, the path is rewritten to configuration.plist in the same directory.
        if (ArMaterialUtils.hasArCore(arMaterial) && hasFronCapability) {
            plistPath = path + arName + File.separator + configArcorePlistFile;
            //没有arCore配置时回退到普通配置
            if (!FileUtils.exists(plistPath)) {
                plistPath = plistPath.replace(configArcorePlistFile, configPlistFile);
            }
        } else {
            plistPath = path + arName + File.separator + configPlistFile;
        }
        //是否存在配置文件
        if (FileUtils.exists(plistPath)) {
            // For example, material dir "/d/12" with name "ar2" gives "/d/12/ar2/res/".
            resDirPath = materialId + File.separator + arName + File.separator + resDirName + File.separator;
        } else {
            return null;
        }

        MakeupParam makeupParam = MakeupParam.parseFromArMaterial(arMaterial);
        // Without usable ArCore, the type is forced to 0, overriding whatever parseFromArMaterial
        // set.
        if (!hasFronCapability) {
            makeupParam.setArCoreType(0);
        }
        if (config != null) {
            //maxFaceCount优先使用配置文件中的maxFaceCount
            makeupParam.setMaxFaceCount(config.getPriority());
            makeupParam.setDefaultArString(config.getIconUrl());

            if (config.isFavorite()) {
                makeupParam.setArCoreType(4);
            }
        }

        makeupParam.setSoundEffect(arMaterial.isBgm());
        makeupParam.setPlistPath(plistPath);
        makeupParam.setResourcePath(resDirPath);

        return makeupParam;
    }

    /**
     * 构建变身AR相机所需的{@link MakeupParam}
     *
     * @param materialPath 素材根目录
     * @param config       {@link FilterItem}
     * @return MakeupParam
     */
    private MakeupParam buildMontageParam(String materialPath, FilterItem config) {
        // Montage materials need a config and a non-empty root directory; without either, null is
        // returned.
        if (config == null) {
            return null;
        }

        // The name read from the plist picks the resource subdirectory, while the plist itself is
        // always read from the "ar" directory. For example, root "/m" with name "fx" gives plist
        // "/m/ar/configuration.plist" and resources "/m/fx/res/".
        String materialId = config.getName();
        if (TextUtils.isEmpty(materialPath)) {
            return null;
        }

        String plistPath = materialPath + File.separator + arDirName + File.separator + configPlistFile;
        if (!FileUtils.exists(plistPath)) {
            return null;
        }

        String resourcePath;
        if (!TextUtils.isEmpty(materialId)) {
            resourcePath = materialPath + File.separator + materialId + File.separator + resDirName + File.separator;
        } else {
            resourcePath = materialPath + File.separator + arDirName + File.separator + resDirName + File.separator;
        }

        // Unlike the regular path, a fresh MakeupParam is built with only the two paths set, so
        // nothing from the material is copied into it.
        MakeupParam param = new MakeupParam();
        param.setPlistPath(plistPath);
        param.setResourcePath(resourcePath);

        return param;
    }

    /**
     * 根据素材和配置文件信息构建真正的{@link MakeupParam}
     *
     * @param context    {@link Context}
     * @param arMaterial AR{@link ArMaterial}
     * @param config     AR{@link FilterItem}
     * @return {@link MakeupParam}
     */
    private MakeupParam resolveMakeupParam(Context context, ArMaterial arMaterial, @Nullable FilterItem config) {
        // 变身AR分组
        if (arMaterial.getGroupNumber() == 6) {
            // Montage materials take their root directory from MontageArPaths instead of the AR
            // file directory plus the material number.
            return buildMontageParam(MontageArPaths.getMaterialDir(arMaterial), config);
        }

        return buildMakeupParam(context, arMaterial, config);
    }

    /**
     * 构建AR中使用的{@link MakeupParam}
     *
     * @param arMaterial {@link ArMaterial}
     * @return 以makeupType为key的Map
     */
    @Nullable
    public HashMap<Integer, MakeupParam> buildParamMap(@NonNull ArMaterial arMaterial, @Nullable FilterItem config) {
        // Computed up front: a config whose isTypeOne is true later suppresses the test parameter.
        boolean isJustDoTest = config != null && config.isTypeOne();

        Context context = AppContext.getContext();
        MakeupParam makeupParam = resolveMakeupParam(context, arMaterial, config);
        // A null main parameter aborts the whole build. The material is flagged with
        // setIsDownload(0) and saved through ArGroupDownloader, and the toast is shown only when
        // isTestFeatureDisabled is true.
        if (makeupParam == null) {
            //AR素材文件的完整性有误
            if (AppTools.isTestFeatureDisabled()) {
                ToastUtils.postShortFormatted("AR素材完整性校验不通过");
            }

            arMaterial.setIsDownload(0);
            ArGroupDownloader.getInstance().updateMaterial(arMaterial);

            return null;
        }

        //背景素材
        MakeupParam bgParam = null;
        // A background parameter is built only when dbgEnable is 1 and isDyeHair is not 1. If that
        // build fails, isBgDownload is reset to 0, but the map is still returned, just without key
        // 145.
        if (arMaterial.getDbgEnable() == 1 && arMaterial.getIsDyeHair() != 1) {
            bgParam = ArParamLoader.createDebugMakeupParam(arMaterial);
            if (bgParam == null) {
                //背景素材文件的完整性有误
                if (AppTools.isTestFeatureDisabled()) {
                    ToastUtils.postShortFormatted("背景素材完整性校验不通过");
                }

                arMaterial.setIsBgDownload(0);
                ArGroupDownloader.getInstance().updateMaterial(arMaterial);
            }
        }

        //产品测试逻辑
        MakeupParam abTestArParam = null;
        // The test parameter is skipped when the config is type one, the beauty level is negative,
        // or the material info is type one. Otherwise it is requested and may still come back
        // null.
        if (isJustDoTest || arMaterial.getBeautyLevel() < 0) {
            //不处理了
        } else if (arMaterial.getArMaterialInfo() != null && arMaterial.getArMaterialInfo().isTypeOne()) {
            //类型为1的素材不处理
        } else {
            abTestArParam = ArParamLoader.createAbTestArParam();
        }

        //返回值
        HashMap<Integer, MakeupParam> makeupParamHashMap = new HashMap<>(8);

        makeupParam.setMakeupType(144);
        makeupParamHashMap.put(144, makeupParam);

        if (bgParam != null) {
            bgParam.setMakeupType(145);
            makeupParamHashMap.put(145, bgParam);
        }

        if (abTestArParam != null) {
            abTestArParam.setMakeupType(148);
            makeupParamHashMap.put(148, abTestArParam);
        }

        return makeupParamHashMap;
    }

    /**
     * 加载Ar素材配置文件
     *
     * @param arMaterial {@link ArMaterial}
     * @return {@link FilterItem}
     */
    @Nullable
    @WorkerThread
    public FilterItem loadArConfig(@NonNull ArMaterial arMaterial) {
        // Reads configuration.plist directly under the material directory, not under the named AR
        // subdirectory that buildMakeupParam uses.
        FilterItem config = new FilterItem();
        String materialId = ArMaterialUtils.getArFileDir(AppContext.getContext()) + arMaterial.getNumber();
        String plistPath = materialId + File.separator + configPlistFile;

        //放在变身AR组内
        if (arMaterial.isMontageAr()) {
            // Montage materials start with sortOrder 2, but ArParseCallback overwrites sortOrder
            // with each parsed entry's value.
            config.setSortOrder(2);
        }

        try {
            Context context = AppContext.getContext();
            // The callback updates both config and arMaterial while parsing, and the returned list
            // becomes the materials. On any exception, the error is logged and null is returned,
            // although arMaterial may already have been changed.
            config.setMaterials(PlistConfigParser.parseConfigs(plistPath, context.getAssets(), new ArParseCallback(config, arMaterial, plistPath)));
        } catch (Exception e) {
            Debug.logException(e);
            return null;
        }

        return config;
    }

}
