/*
 * Turns the state of a captured selfie (beauty sliders, makeup, Look, filter, AR, camera and
 * capture settings) into string key/value maps and sends them as analytics events.
 * reportTakePicture builds the map from SelfiePhotoData, caches a copy in the shared instance and
 * logs it. reportSaveMode later reuses that cached map, adds the save mode, watermark, AI slider
 * and recognition entries, and logs a save event. So reportTakePicture must run first, or the save
 * event is dropped. The nested MakeupStatistics turns per-type makeup materials into label/value
 * pairs, and one instance is reached through a holder class.
 */
package com.elrovio.camera.xcamera.util;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyplus.data.BeautyFaceBodyEntity;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.camera.makeup.MakeupSuitHelper;
import com.elrovio.camera.montage.bean.MontageStateManager;
import com.elrovio.camera.xcamera.CameraSettings;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty.BeautyFragment;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.statistics.AnalyticsAgent2;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;
import com.renvozo.template.bean.MakeupFilterState;
import com.res.provider.ResSTRING;

import kotlin.jvm.internal.Intrinsics;

import app.settings.CameraConfig2;

import app.core.context.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * 拍摄结果页统计
 */
public final class SelfieStatistics {

    /**
     * Cache of the last take-picture stats, shared between the two report methods.
     * reportTakePicture replaces its contents, while reportSaveMode only adds to them, so
     * save-mode entries stay until the next photo's stats replace them.
     */
    private final HashMap<String, String> statsMap = new HashMap<>(32);

    /**
     * Private so that callers go through getInstance and all of them share one cache.
     */
    private SelfieStatistics() {
    }

    /**
     * 上报保存统计，在拍照统计参数的基础上追加保存方式
     */
    public final void reportSaveMode(int saveMode, @Nullable SelfiePhotoData selfiePhotoData, @NonNull Map<String, String> imageRecognition) {

        // With no cached take-picture stats, nothing is logged at all, not even the image
        // recognition entries passed in.
        if (!statsMap.isEmpty()) {
            // Resource id of the save-mode key; the key text is resolved inside each case so every
            // mode writes to the same key.
            int saveModeTags = ResSTRING.meitu_statistics_selfiesave_save_mode;
            // Codes 0 to 5 each set one save-mode label; for example saveMode 2 stores the share
            // label. Any other code adds no save-mode entry, but the event is still logged with
            // the rest of the map.
            switch (saveMode) {
                case 0:
                    statsMap.put(ResourceUtil.getString3(saveModeTags), ResourceUtil.getString3(ResSTRING.meitu_statistics_selfiesave_save_tick));
                    break;
                case 1:
                    statsMap.put(ResourceUtil.getString3(saveModeTags), ResourceUtil.getString3(ResSTRING.meitu_statistics_selfiesave_save_volume));
                    break;
                case 2:
                    statsMap.put(ResourceUtil.getString3(saveModeTags), ResourceUtil.getString3(ResSTRING.meitu_statistics_selfiesave_save_share));
                    break;
                case 3:
                    statsMap.put(ResourceUtil.getString3(saveModeTags), ResourceUtil.getString3(ResSTRING.meitu_statistics_selfiesave_save_fast_capture));
                    break;
                case 4:
                    statsMap.put(ResourceUtil.getString3(saveModeTags), "美学评分");
                    break;
                case 5:
                    statsMap.put(ResourceUtil.getString3(saveModeTags), "去人像美颜");
                    break;
                default:
                    break;
            }
            if (null != selfiePhotoData) {
                if (null != selfiePhotoData.getWaterEntity()) {
                    // A watermark id of 0 is reported as "1000"; any other id is reported as its
                    // decimal text, for example 7 becomes "7".
                    statsMap.put("水印ID", selfiePhotoData.getWaterEntity().getId() == 0 ? "1000" : String.valueOf(selfiePhotoData.getWaterEntity().getId()));
                }

                // AI美颜滑竿值
                if (selfiePhotoData.getFaceCount() > 0) {
                    // A negative progress is treated as "no AI slider value" and skipped. The
                    // value is only read when at least one face was detected.
                    if (selfiePhotoData.getGaldaRixProgress() >= 0) {
                        statsMap.put("AI美颜滑竿值", String.valueOf(selfiePhotoData.getGaldaRixProgress()));
                    }
                }
            }
            // putAll lets recognition entries overwrite any cached key of the same name.
            if (!imageRecognition.isEmpty()) {
                //拍摄美颜滤镜的统计
                statsMap.putAll(imageRecognition);
            }

            // The cached map itself is logged, so every entry added above is still present on a
            // later save of the same photo.
            AnalyticsAgent2.logEventInternal("selfiesave", statsMap);
        }

    }

    /**
     * 拍摄 统计
     */
    public final void reportTakePicture(@NonNull SelfiePhotoData selfiePhotoData) {
        // buildBeautyStats always adds the exposure, camera, face count, capture mode and flash
        // entries, so the cache is replaced on each call.
        HashMap<String, String> statsMap = buildBeautyStats(selfiePhotoData);
        if (!statsMap.isEmpty()) {
            // Clearing first drops keys from the previous photo, including earlier save-mode
            // entries, before the new stats are copied in.
            this.statsMap.clear();
            this.statsMap.putAll(statsMap);
            AnalyticsAgent2.logEventInternal("selfietakepic", statsMap);
        }

        // Ids of 0 or less mean no filter or AR, so this extra event marks a plain capture.
        if (selfiePhotoData.getFilterId() <= 0 && selfiePhotoData.getArMaterialId() <= 0) {
            AnalyticsAgent2.logSimpleEvent("selfietakepic_noARnofilter");
        }

        // Filter id 0 is logged with "0" for both id and category. Negative ids send no
        // filter-only event.
        if (selfiePhotoData.getFilterId() == 0) {
            HashMap<String, String> filterStatsMap = new HashMap<>();
            filterStatsMap.put("特效ID", "0");
            filterStatsMap.put("滤镜分类", "0");
            AnalyticsAgent2.logEventInternal("selfietakepic_onlyfilter", filterStatsMap);
        } else if (selfiePhotoData.getFilterId() > 0) {
            String filterId = (selfiePhotoData.getFilterId() == -17111) ? "Preset" : String.valueOf(selfiePhotoData.getFilterId());
            String filterGroup = (selfiePhotoData.getFilterId() == -17111) ? "" : String.valueOf(selfiePhotoData.getFilterGroup());
            HashMap<String, String> filterStatsMap = new HashMap<>();
            filterStatsMap.put("特效ID", filterId);
            filterStatsMap.put("滤镜分类", filterGroup);
            AnalyticsAgent2.logEventInternal("selfietakepic_onlyfilter", filterStatsMap);
        }

    }

    /**
     * Holds the singleton; the JVM creates it on first access to this class, which happens in the
     * first getInstance call.
     */
    private static final class SingletonHolder {

        public static final SingletonHolder INSTANCE = new SingletonHolder();

        @NonNull
        private final static SelfieStatistics instance = new SelfieStatistics();

        /**
         * 获取单例
         */
        @NonNull
        public SelfieStatistics getInstance() {
            return instance;
        }
    }

    /**
     * Every call returns the same instance, so both report methods see one statsMap.
     */
    @NonNull
    public final static SelfieStatistics getInstance() {
        return SingletonHolder.INSTANCE.getInstance();
    }

    /**
     * Static entry point to the makeup helpers, so callers do not need the SelfieStatistics
     * instance.
     */
    public final static MakeupStatistics Companion = new MakeupStatistics();
    public final static class MakeupStatistics {

        private MakeupStatistics() {
        }

        @NonNull
        public final SelfieStatistics getInstance() {
            return SelfieStatistics.getInstance();
        }

        @NonNull
        public final HashMap<String, String> getMakeupStats(@Nullable SelfiePhotoData selfiePhotoData) {
            // A null photo gives null arrays, so the returned map is empty.
            SparseArray<MakeupMaterial> makeupMaterials = selfiePhotoData != null ? selfiePhotoData.getMakeupWrappers() : null;
            SparseArray<MakeupMaterial> styleMaterials = selfiePhotoData != null ? selfiePhotoData.getMakeupStyleMaterials() : null;
            // Style -1 tells buildMakeupStats to use the original alpha copies instead of a
            // per-style alpha.
            final HashMap<String, String> buildMakeupStats = buildMakeupStats(makeupMaterials, styleMaterials, -1);
            return buildMakeupStats;
        }

        @NonNull
        public final HashMap<String, String> buildMakeupStats(@Nullable SparseArray<MakeupMaterial> makeupMaterials, @Nullable SparseArray<MakeupMaterial> copyMakeupMaterials, int style) {
            HashMap<String, String> currMakeupStats = new HashMap();
            // Only types listed in MAKEUP_TYPES are read; entries stored in the arrays under any
            // other key are ignored.
            int[] makeupTypes = MakeupSuitHelper.MAKEUP_TYPES;

            for (int makeupType : makeupTypes) {
                // A null first array leaves the result empty; the second array alone never adds
                // entries.
                if (makeupMaterials != null) {
                    MakeupMaterial materialData = makeupMaterials.get(makeupType);
                    if (materialData != null) {
                        MakeupMaterialHelper.Companion helper = MakeupMaterialHelper.Companion;
                        String materialIdLabel = helper.getMaterialIdLabel(makeupType);
                        String sliderLabel = helper.getSliderLabel(makeupType);
                        // The copy is null when the second array is null or has no entry for this
                        // type. Later steps then fall back to the first array.
                        MakeupMaterial copyMakeupMaterial = (MakeupMaterial) (copyMakeupMaterials != null ? copyMakeupMaterials.get(makeupType) : null);
                        currMakeupStats.put(materialIdLabel, materialData.getDisplayId());
                        // Slider value source: style -1 takes getOriginalAlphaCopy and any other
                        // style takes getAlphaFor(style). For slider types that have a copy, the
                        // value comes from the copy; otherwise it comes from the first array's
                        // material.
                        if (style == -1) {
                            if (helper.isSliderType(makeupType) && copyMakeupMaterial != null) {
                                currMakeupStats.put(sliderLabel, String.valueOf(copyMakeupMaterial.getOriginalAlphaCopy()));
                            } else {
                                currMakeupStats.put(sliderLabel, String.valueOf(materialData.getOriginalAlphaCopy()));
                            }
                        } else if (helper.isSliderType(makeupType) && copyMakeupMaterial != null) {
                            currMakeupStats.put(sliderLabel, String.valueOf(copyMakeupMaterial.getAlphaFor(style)));
                        } else {
                            currMakeupStats.put(sliderLabel, String.valueOf(materialData.getAlphaFor(style)));
                        }

                        // The colour entry, keyed by type name plus "颜色", is written only when a
                        // copy exists. It holds "Preset" when the first material is in its enabled
                        // state, otherwise the copy's online id.
                        if (copyMakeupMaterial != null) {
                            String typeName = helper.getTypeName(makeupType);
                            if (materialData.isEnabledState()) {
                                currMakeupStats.put(typeName + "颜色", "Preset");
                            } else {
                                currMakeupStats.put(typeName + "颜色", copyMakeupMaterial.getSafeOnlineId());
                            }
                        }
                    }
                }
            }

            return currMakeupStats;
        }

    }

    /**
     * 拍摄结果页统计参数
     */
    private HashMap<String, String> buildBeautyStats(SelfiePhotoData selfiePhotoData) {
        // Entries are added in a fixed order and later puts replace earlier ones with the same
        // key, so makeup labels, filter and AR keys must stay distinct to all be reported.
        HashMap<String, String> statsMap = new HashMap<>(16);
        if (null != selfiePhotoData.getBeautyEntities()) {
            for (BeautyFaceBodyEntity entity : selfiePhotoData.getBeautyEntities()) {
                //美颜全局判断，只要开启美颜，就需要进行以下美颜分类，统计分类等判断;ar时无美颜参数，无需统计
                if ((!BeautyFragment.Companion.isSpecialBeautyType(entity.getBeautyType()) && selfiePhotoData.getArMaterialId() > 0) || selfiePhotoData.getFaceCount() <= 0) {
                    continue;
                }
                // Each known beauty type writes its progress under one key, and unknown types are
                // ignored. If two entities share a type, the later one wins.
                switch (entity.getBeautyType()) {
                    case 0:
                        statsMap.put("瘦脸滑竿值", String.valueOf(entity.getProgress())); //【“瘦脸”调整】
                        break;
                    case 13:
                        statsMap.put("缩头滑竿值", String.valueOf(entity.getProgress())); //【“缩头”调整】
                        break;
                    case 8:
                        statsMap.put("柔发滑竿值", String.valueOf(entity.getProgress())); //【“柔发”调整】
                        break;
                    case 2:
                        statsMap.put("大眼滑竿值", String.valueOf(entity.getProgress())); //【“大眼”调整】
                        break;
                    case 3:
                        statsMap.put("瘦鼻滑竿值", String.valueOf(entity.getProgress())); //【“瘦鼻”调整】
                        break;
                    case 1:
                        statsMap.put("下巴滑竿值", String.valueOf(entity.getProgress())); //【“下巴”调整】
                        break;
                    case 4:
                        statsMap.put("美颜级别滑竿值", String.valueOf(entity.getProgress())); //【“美颜级别”调整】
                        break;
                    case 10:
                        statsMap.put("嘴巴滑竿值", String.valueOf(entity.getProgress())); //【“嘴巴”调整】
                        break;
                    case 11:
                        statsMap.put("鼻子长短滑竿值", String.valueOf(entity.getProgress())); //【“鼻子长短”调整】
                        break;
                    case 12:
                        statsMap.put("肤色滑竿值", String.valueOf(entity.getProgress())); //【“肤色”调整】
                        break;
                    case 17:
                        statsMap.put("祛黑眼圈滑竿值", String.valueOf(entity.getProgress())); //【“祛黑眼圈”调整】
                        break;
                    case 18:
                        statsMap.put("亮眼滑竿值", String.valueOf(entity.getProgress())); //【“亮眼”调整】
                        break;
                    case 16:
                        statsMap.put("祛法令纹滑竿值", String.valueOf(entity.getProgress())); //【“祛法令纹”调整】
                        break;
                    case 19:
                        statsMap.put("美白牙齿滑竿值", String.valueOf(entity.getProgress())); //【“美白牙齿”调整】
                        break;
                    // This one progress value can be recorded under two keys: the Look slider key
                    // is skipped for the default Look, and the one-tap shaping key is added only
                    // when simple beauty is enabled.
                    case 14: {
                        LookMaterial lookMaterial = selfiePhotoData.getLookMaterial();
                        if (!ViewUtils.isTrue(lookMaterial != null ? lookMaterial.isDefaultLook() : null)) {
                            statsMap.put("Look美颜滑竿值", String.valueOf(entity.getProgress())); //【“Look美颜滑竿值”调整】
                        }
                        if (selfiePhotoData.isSimpleBeautyEnable()) {
                            statsMap.put("一键美型滑竿值", String.valueOf(entity.getProgress())); //【“一键美型滑竿值”调整】
                        }
                        break;
                    }
                    case 15:
                        // The acne switch comes from the app-wide camera config at build time, not
                        // from the photo data, and the entity's progress is not used.
                        if (CameraConfig2.isRemoveBeverageAcne(AppContext.getContext())) {
                            statsMap.put("祛痘开关", "开");  //【“祛痘”开关】
                        } else {
                            statsMap.put("祛痘开关", "关");  //【“祛痘”开关】
                        }
                        break;
                    default:
                }
            }
        }
        //美颜全局判断，只要开启美颜，就需要进行以下美颜分类，统计分类等判断;ar时无美颜参数，无需统计
        if ((selfiePhotoData.getFaceCount() > 0) && (selfiePhotoData.getArMaterialId() <= 0)) {
            statsMap.putAll(Companion.getMakeupStats(selfiePhotoData));
            LookMaterial lookMakeup;
            if ((lookMakeup = selfiePhotoData.getLookMaterial()) != null) {
                statsMap.put("Look素材ID", lookMakeup.getStatisticId());
                // 【调整使用look美妆】
                if (selfiePhotoData.getFaceCount() > 0) {
                    if (!lookMakeup.isDefaultLook()) {
                        String sexStr;
                        // Sex code 1 gives male, 2 gives female, and 0 or any other value gives
                        // none.
                        switch (lookMakeup.getSex()) {
                            case 1:
                                sexStr = "男";
                                break;
                            case 2:
                                sexStr = "女";
                                break;
                            case 0:
                            default:
                                sexStr = "无";
                        }
                        statsMap.put("Look素材性别", sexStr); // 【选取的look素材性别】
                        MakeupFilterState makeupFilterStat = lookMakeup.getEffectBean();
                        // When the Look has no effect bean, the text "null" is recorded.
                        statsMap.put("Look美妆滑竿值", String.valueOf(makeupFilterStat != null ? makeupFilterStat.getOffset() : null)); //【“Look美妆滑竿值”调整】
                    }
                }
            }
        }

        // 【男女比例】
        if (selfiePhotoData.getFaceCount() > 0) {
            // For example, 1 male and 2 female faces produce "男1女2".
            statsMap.put("男:女", new StringBuilder().append('男').append(selfiePhotoData.getMaleCount()).append('女').append(selfiePhotoData.getFemaleCount()).toString());
        }

        // Filter id and category are taken from the Filter object's statistic fields here, not
        // from getFilterId as in reportTakePicture.
        if (selfiePhotoData.getFilter() != null) {
            statsMap.put("特效ID", selfiePhotoData.getFilter().getFilterStatisticId());
            statsMap.put("滤镜分类", selfiePhotoData.getFilter().getFilterStatisticCategoryId());
        }

        //ar时无美颜参数，无需统计
        if (selfiePhotoData.getFaceCount() > 0) {
            if (selfiePhotoData.isArGiphy()) {
                statsMap.put("AR素材ID", "giphy");
            } else {
                if (selfiePhotoData.getArMaterialId() <= 0) {
                    statsMap.put("AR素材ID", "AR0");
                } else {

                    if (ViewUtils.isTrue(selfiePhotoData.getArMaterial() != null ? selfiePhotoData.getArMaterial().isMontageAr() : null)) {
                        // The montage category is looked up by the long id, while the non-montage
                        // branch formats the int id.
                        String categoryName = MontageStateManager.getCategoryName(selfiePhotoData.getArMaterialLongId());
                        statsMap.put("AR素材ID", categoryName);
                    } else {
                        statsMap.put("AR素材ID", String.valueOf("AR" + selfiePhotoData.getArMaterialId()));
                    }

                }
            }
        }


        //1.是否调整过曝光滑竿[曝光滑竿时刻]
        statsMap.put("是否调整过曝光滑竿", selfiePhotoData.getExportValue() == 0 ? "否" : "是");
        //2.当前摄像头[切换摄像头按钮]
        statsMap.put("摄像头", selfiePhotoData.isFront() ? "前置" : "后置");
        //3.当前是否人脸识别[人脸识别触发时]
        statsMap.put("人脸识别", String.valueOf(selfiePhotoData.getFaceCount()));
        //4.拍照模式-（正常拍照 或快速自拍）[拍摄结束时]
        statsMap.put("拍照模式", selfiePhotoData.isFastCapture() ? "快速自拍" : "正常拍照");
        //5.比例-（1:1,4:3,全屏）[比例按钮click时]
        switch (selfiePhotoData.mTakePictureRatio) {
            case 1:
                statsMap.put("比例", "4:3");
                break;
            case 2:
                statsMap.put("比例", "1:1");
                break;
            case 3:
                statsMap.put("比例", "全屏");
                break;
            default:

        }
        //6.延时方式-（不延时、延时3s、延时6s）[延时按钮click时]
        switch (selfiePhotoData.getDelayMode()) {
            case 0:
                statsMap.put("延时方式", "不延时");
                break;
            case 1:
                statsMap.put("延时方式", "延时3s");
                break;
            case 2:
                statsMap.put("延时方式", "延时6s");
                break;
            default:
        }
        //7.拍摄按钮方式-（点击拍照按钮，音量键拍摄，触屏拍照）[拍摄方式]
        switch (selfiePhotoData.getTakePictureBtn()) {
            case 0:
                statsMap.put("拍摄按钮方式", "点击拍照按钮");
                break;
            case 1:
                statsMap.put("拍摄按钮方式", "音量键拍摄");
                break;
            case 2:
                statsMap.put("拍摄按钮方式", "触屏拍照");
                break;
            default:
        }
        //8.闪光灯-（前置开启，前置关闭，后置手电筒，后置关闭）[闪光灯click时]
        statsMap.put("闪光灯",
                selfiePhotoData.isFront() ? (selfiePhotoData.isFillLight() ? "前置开启" : "前置关闭") :
                        !Intrinsics.areEqual(selfiePhotoData.getFlashMode(), "off") ?
                                "后置手电筒" :
                                "后置关闭");
        return statsMap;
    }

    /**
     * 相机当前效果的统计参数：滤镜、Look、AR 及 ARCore 支持情况
     */
    private HashMap<String, String> buildCameraStats(CameraSettings cameraSettings) {
        // Same filter, Look and AR keys as buildBeautyStats, but read from the live
        // CameraSettings. The filter is resolved through NewBeautyFilterManager, and its statistic
        // params are added only when the lookup returns a filter.
        HashMap<String, String> statsMap = new HashMap<>();
        NewBeautyFilterManager.Companion filterManager = NewBeautyFilterManager.Companion;
        Filter filter = filterManager.getInstance().getFilter(cameraSettings.getFilterId());
        if (filter != null) {
            statsMap.putAll(filterManager.getStatisticParams(filter));
        }
        LookMaterial lookMaterial = cameraSettings.getLookMaterial();
        // "00000" is passed as the fallback value when there is no Look material.
        statsMap.put("Look素材ID", ViewUtils.orDefault(lookMaterial != null ? lookMaterial.getStatisticId() : null, "00000"));
        if (cameraSettings.isArGiphy()) {
            statsMap.put("AR素材ID", "giphy");
        } else if (cameraSettings.getNumber() <= 0) {
            statsMap.put("AR素材ID", "AR0");
        } else {
            ArMaterial arMaterial = cameraSettings.getArMaterial();
            if (ViewUtils.isTrue(arMaterial != null ? arMaterial.isMontageAr() : null)) {
                String categoryName = MontageStateManager.getCategoryName(cameraSettings.getNumber());
                statsMap.put("AR素材ID", categoryName);
            } else {
                statsMap.put("AR素材ID", "AR" + cameraSettings.getNumber());
            }
        }
        // ARCore support is checked against the current AR material and reported as yes or no on
        // every call.
        statsMap.put("支持GoogleARcore", ArMaterialUtils.hasArCore(cameraSettings.getArMaterial()) ? "是" : "否");
        return statsMap;
    }
}
