/*
 * Collects static helpers that turn makeup entities and repository materials into render
 * parameters. Built-in suits are created in code, and mode-keyed lists of suits can be filtered or
 * searched by id. loadPresets reads a suit's JSON config and uses createPresetSuit and composeId
 * to derive one preset entity per part. buildMakeupParam and buildRepoMakeupParam clamp an alpha
 * and resolve a plist path into a MakeupParam; createParamMap and createParamMapForType gather
 * these into maps keyed by makeup type. The only shared state is the lazily created empty suit.
 */
package com.elrovio.camera.makeup;

import android.app.Activity;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.beautymain.data.MakeupSuitConfig;
import com.elrovio.camera.param.MakeupParam;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup.MakeupMaterialHelper;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.util.common.GeometryUtils;
import com.elrovio.widget.dialog.common.CommonDialog;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.webview.utils.GsonUtils;
import app.core.context.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MakeupSuitHelper {

    public static final int[] MAKEUP_TYPES = {3, 10, 11, 4, 9, 7, 5, 14, 23};
    /**
     * Created on the first getEmptySuit call and then reused, so every caller gets the same object
     * and any change to it is seen by all.
     */
    private static MakeupEntity emptySuit;
    private static final String MAKEUP_DIR_NAME = "camera_makeup";
    private static final String PLIST_FILE_NAME = "configuration.plist";
    private static final String SUIT_CONFIG_FILE_NAME = "makeup_suit_config.json";
    public static final int TYPE_ALL = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_FACE = 3;

    /**
     * True only for a non-null entity that is not paid, not purchased and not built in; a null
     * entity gives false.
     */
    public static boolean isOrdinary(MakeupEntity singleConfig) {
        return singleConfig != null && !singleConfig.isPurchased() && !singleConfig.isBuiltin() && !singleConfig.isPaid();
    }

    /**
     * Ignores the paid flag: being built in or purchased is enough.
     */
    public static boolean isSpecial(MakeupEntity suitConfig) {
        return suitConfig != null && (suitConfig.isPurchased() || suitConfig.isBuiltin());
    }

    /**
     * Checks the lock first, then the version rule. The upgrade dialog is a side effect of the
     * second check, so a locked entity never shows it. A null entity passes both checks and
     * returns true.
     */
    @UiThread
    public static boolean canApply(Activity activity, MakeupEntity suitConfig) {
        if (isLocked(suitConfig)) {
            return false;
        }

        if (suitConfig != null && needsUpgrade(suitConfig.getParentId(), suitConfig.getMinVersion())) {
            CommonDialog.showUpgradeDialog(activity);
            return false;
        }

        return true;
    }

    /**
     * 构建本地数据
     */
    public static List<MakeupEntity> getBuiltinSuits() {
        // Each call builds a new list of new entities, so callers may change them without
        // affecting other lists.
        List<MakeupEntity> makeupEntities = new ArrayList<>();
        makeupEntities.add(new MakeupEntity(3100001, 3, 80, true, "RD01", 2));
        makeupEntities.add(new MakeupEntity(3100002, 3, 15, true, "RD05", 0));

        makeupEntities.add(new MakeupEntity(3200001, 4, 70, true, "BR01", 2));
        makeupEntities.add(new MakeupEntity(3200002, 4, 70, true, "BL01", 1));

        makeupEntities.add(new MakeupEntity(3300005, 10, 20, true, "OR00", 1));
        makeupEntities.add(new MakeupEntity(3300002, 10, 50, true, "OR01", 2));
        makeupEntities.add(new MakeupEntity(3300004, 10, 50, true, "PL01", 3));
        makeupEntities.add(new MakeupEntity(3400001, 14, 80, true, "BR01", 1));
        makeupEntities.add(new MakeupEntity(3400004, 14, 80, true, "BL01", 2));

        makeupEntities.add(new MakeupEntity(3500001, 7, 70, true, "OR01", 1));
        makeupEntities.add(new MakeupEntity(3500002, 7, 70, true, "BR01", 2));

        // Unlike the entries above, this one also gets a colour, filter alpha, makeup alpha and
        // colour type after construction.
        MakeupEntity vitalitySuit = new MakeupEntity(10001, 2, 0, true, "Vitality", 1);
        vitalitySuit.setColor("#d78351");
        vitalitySuit.setFilterAlpha(70);
        vitalitySuit.setMakeupAlpha(75);
        vitalitySuit.setColorType(1);
        makeupEntities.add(vitalitySuit);

        MakeupEntity be01 = new MakeupEntity(3600001, 122, 80, true, "BE01", 1);
        be01.setSubType(3);
        makeupEntities.add(be01);
        MakeupEntity be02 = new MakeupEntity(3600002, 122, 80, true, "BE02", 2);
        be02.setSubType(3);
        makeupEntities.add(be02);

        MakeupEntity tr01 = new MakeupEntity(3700001, 11, 30, true, "TR01", 1);
        tr01.setSubType(1);
        makeupEntities.add(tr01);
        return makeupEntities;
    }

    /**
     * 过滤妆容类型，类型为0的妆容在所有列表中保留
     */
    public static SparseArray<List<MakeupEntity>> filterByType(SparseArray<List<MakeupEntity>> allMakeupSuits, int type) {
        // A null input returns null, not an empty array.
        if (allMakeupSuits == null) {
            return null;
        }

        SparseArray<List<MakeupEntity>> filter = new SparseArray<>();
        // The inner loop walks backwards so that remove(j) only shifts items that have already
        // been visited.
        for (int i = allMakeupSuits.size() - 1; i >= 0; i--) {
            List<MakeupEntity> modeItems = allMakeupSuits.valueAt(i);
            if (modeItems != null) {
                // Works on a copy, so the caller's lists are left unchanged.
                modeItems = new ArrayList<>(modeItems);
                for (int j = modeItems.size() - 1; j >= 0; j--) {
                    MakeupEntity item = modeItems.get(j);
                    // An item is kept if its list type is 0 or equals the requested type. For
                    // example, with type 1, an item of list type 3 is dropped and one of list type
                    // 0 is kept. The else branch then also drops kept items of makeup type 2 when
                    // type is 1.
                    if (item.getListType() != type
                            && item.getListType() != 0) {
                        modeItems.remove(j);
                    } else if (type == 1 && item.getMakeupType() == 2) {
                        /* 单点列表中，将套装类型移除 */
                        modeItems.remove(j);
                    }
                }
                // Keys are preserved, and a list is put even if every item was removed. Null lists
                // are skipped, so their key is absent from the result.
                filter.put(allMakeupSuits.keyAt(i), modeItems);
            }
        }

        return filter;
    }

    public static MakeupEntity findSuitById(SparseArray<List<MakeupEntity>> allMakeupSuits, int targetId) {
        if (allMakeupSuits == null) {
            return null;
        }

        // Scans lists in key order and returns the first entity with a matching id, or null if
        // none matches.
        for (int i = 0; i < allMakeupSuits.size(); i++) {
            List<MakeupEntity> modeItems = allMakeupSuits.valueAt(i);
            for (MakeupEntity r : modeItems) {
                if (r.getId() == targetId) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Never returns null. The array stays empty unless the entity has makeup type 2 and its config
     * parses. Parts are keyed lip 10, eye shadow 7, blush 3 and contact lens 4, and each key is
     * present only when the config contains that part.
     */
    public static SparseArray<MakeupEntity> loadPresets(MakeupEntity suitConfig) {
        SparseArray<MakeupEntity> result = new SparseArray<>();
        if (suitConfig == null || suitConfig.getMakeupType() != 2) {
            return result;
        }

        // For a built-in suit this is the asset path "camera_makeup/<id>/makeup_suit_config.json",
        // which is why the asset reader is used; otherwise it lies under the extracted local
        // folder.
        String relativePath = getSuitDirectory(suitConfig) + File.separator + SUIT_CONFIG_FILE_NAME;
        String content;
        if (!suitConfig.isBuiltin()) {
            content = FileUtils.readFile(relativePath);
        } else {
            content = FileUtils.readAssetFile(AppContext.getContext(), relativePath);
        }

        // If parsing yields null, the empty result is returned.
        MakeupSuitConfig config = GsonUtils.fromJson6(content, MakeupSuitConfig.class);
        if (config == null) {
            return result;
        }

        if (config.getLip() != null) {
            MakeupEntity lip = createPresetSuit(suitConfig, config.getLip(), 10);
            result.put(10, lip);
        }

        if (config.getEyeShadow() != null) {
            MakeupEntity eyeshadow = createPresetSuit(suitConfig, config.getEyeShadow(), 7);
            result.put(7, eyeshadow);
        }

        if (config.getBlush() != null) {
            MakeupEntity blush = createPresetSuit(suitConfig, config.getBlush(), 3);
            result.put(3, blush);
        }

        if (config.getContactLens() != null) {
            MakeupEntity contact = createPresetSuit(suitConfig, config.getContactLens(), 4);
            result.put(4, contact);
        }

        return result;
    }

    /**
     * Built-in suits resolve to a folder relative to the assets root; others resolve to their
     * extracted folder in local storage.
     */
    private static String getSuitDirectory(MakeupEntity suitConfig) {
        if (suitConfig == null) {
            return null;
        }
        if (suitConfig.isBuiltin()) {
            return MAKEUP_DIR_NAME + File.separator + suitConfig.getId();
        } else {
            return getSuitLocalPath(suitConfig);
        }
    }

    public static MakeupEntity getEmptySuit() {
        if (emptySuit == null) {
            emptySuit = new MakeupEntity(0);
        }

        return emptySuit;
    }

    /**
     * 获取本地解压后的文件夹地址
     */
    public static String getSuitLocalPath(MakeupEntity makeupEntity) {
        // For id 3100001 this gives "<makeup dir>/3100001"; getSuitZipPath appends ".zip" to the
        // same base, so the archive sits beside its extracted folder.
        return StoragePaths.getCameraMakeupDir(AppContext.getContext()) + File.separator + makeupEntity.getId();
    }

    /**
     * 获取本地zip压缩包地址
     */
    public static String getSuitZipPath(MakeupEntity makeupEntity) {
        return StoragePaths.getCameraMakeupDir(AppContext.getContext()) + File.separator + makeupEntity.getId() + ".zip";
    }

    /**
     * Adds the type times one million to the suit id. For example, suit 10001 with type 7 gives
     * 10001 + 7,000,000 = 7,010,001.
     */
    public static int composeId(int suitId, int type) {
        return suitId + type * 1000000;
    }

    /**
     * 获取缩略图地址，内置妆容使用assets中的图片
     */
    public static String getThumbnailPath(@NonNull MakeupEntity makeupEntity) {
        // Built-in entries that are not presets use asset URLs: type-2 suits use "<id>/<id>.png"
        // and the rest use "<id>/thumb_<id>.jpg". Presets and downloaded entries use their stored
        // thumbnail.
        if (makeupEntity.isBuiltin() && !makeupEntity.isSuitSingleConfig()) {
            if (makeupEntity.getMakeupType() == 2) {
                return "file:///android_asset/camera_makeup" + File.separator + makeupEntity.getId()
                        + File.separator + makeupEntity.getId() + ".png";
            }
            return "file:///android_asset/camera_makeup" + File.separator + makeupEntity.getId()
                    + "/thumb_" + makeupEntity.getId() + ".jpg";
        }
        return makeupEntity.getThumbnail();
    }

    /**
     * Locked means paid but neither purchased nor built in. No entity can be both locked and
     * ordinary, because ordinary requires the paid flag to be false.
     */
    public static boolean isLocked(MakeupEntity suitConfig) {
        return suitConfig != null && suitConfig.isPaid() && !suitConfig.isPurchased() && !suitConfig.isBuiltin();
    }

    /**
     * Covers types 5 through 9, the same group that removeMakeupParam clears when given type 7.
     */
    public static boolean isSuitMakeupType(int optype) {
        return 9 == optype
                || 7 == optype
                || 8 == optype
                || 5 == optype
                || 6 == optype;
    }

    /**
     * 某些版本的妆容包，只有升级才能使用
     */
    public static boolean needsUpgrade(int parentId, String minVersion) {
        // Only parent ids 1 and 4 can require an upgrade, and only when the parsed minimum version
        // exceeds 75020. An unparsable version becomes 0 and gives false.
        boolean needsUpgrade = false;
        int code = GeometryUtils.parseIntOrDefault(minVersion, 0);
        switch (parentId) {
            case 1:
            case 4:
                needsUpgrade = code > 75020;
                break;
        }
        return needsUpgrade;
    }

    /**
     * 某些版本的妆容包，老版本不单独适配
     * @return true表示该妆容包可用
     */
    public static boolean isCompatible(int parentId, String minVersion) {
        // Only parent ids 2 and 4 can be compatible, when the parsed version is at most 75020; an
        // unparsable version becomes 0 and counts as compatible. For parent 4, exactly one of
        // isCompatible and needsUpgrade is true.
        boolean compatible = false;
        int code = GeometryUtils.parseIntOrDefault(minVersion, 0);
        switch (parentId) {
            case 2:
            case 4:
                compatible = code <= 75020;
                break;
        }
        return compatible;
    }

    public static void removeMakeupParam(HashMap<Integer, MakeupParam> params, int type) {
        if (params == null) {
            return;
        }

        // Type 7 clears the whole 5–9 group; any other type removes only its own key. Removing an
        // absent key changes nothing.
        if (type == 7) {
            params.remove(5);
            params.remove(9);
            params.remove(8);
            params.remove(7);
            params.remove(6);
        } else {
            params.remove(type);
        }
    }

    /**
     * Changes the entities in place, setting each alpha back to its default.
     */
    public static void restoreDefaults(@NonNull List<MakeupEntity> makeupEntities) {
        for (MakeupEntity makeupEntity : makeupEntities) {
            makeupEntity.setAlpha(makeupEntity.getDefaultAlpha());
        }
    }

    /**
     * The id comes from composeId and both alphas come from the config. The entity is flagged as a
     * suit single config, so buildMakeupParam takes its first branch and getThumbnailPath uses the
     * stored thumbnail.
     */
    private static MakeupEntity createPresetSuit(MakeupEntity parent, MakeupSuitConfig.MakeupItem config, int type) {
        /*
          生成预设的单点配置
         */
        MakeupEntity suitConfig = new MakeupEntity(composeId(parent.getId(), type));
        suitConfig.setDefaultAlpha(config.getAlpha());
        suitConfig.setAlpha(config.getAlpha());
        suitConfig.setName("Preset");
        suitConfig.setSuitSingleConfig(true);
        suitConfig.setBuiltin(parent.isBuiltin());
        suitConfig.setReportHidden(true);
        suitConfig.setMakeupType(type);

        String relativePath;
        if (parent.isBuiltin()) {
            relativePath = "file:///android_asset/" + getSuitDirectory(parent) + File.separator + config.getFileName();
        } else {
            relativePath = getSuitDirectory(parent) + File.separator + config.getFileName();
        }
        suitConfig.setResourcePath(relativePath);

        return suitConfig;
    }

    /**
     * @param type           美妆optype
     * @param alpha          透明度，-1表示妆容包默认透明度
     * @param makeupMaterial 预设的妆容配置
     */
    public static MakeupParam buildMakeupParam(int type, int alpha, MakeupEntity makeupMaterial) {
        // An alpha of -1 takes the entity's own alpha; any other value is used as an index into
        // indexes. The result is clamped to 0–100 and divided by 100, so 150 becomes 1.0f and 45
        // becomes 0.45f.
        int ratio = alpha == -1 ? makeupMaterial.getAlpha() : makeupMaterial.indexes.get(alpha);
        if (ratio < 0) {
            ratio = 0;
        } else if (ratio > 100) {
            ratio = 100;
        }
        // Branch order matters: presets get no plist path, internal entities get asset-relative
        // paths, other downloaded types get local paths, and downloaded makeup type 7 is resolved
        // from disk.
        if (makeupMaterial.isSuitSingleConfig()) {
            MakeupParam param = new MakeupParam();
            param.setId(makeupMaterial.getId());
            param.setMakeupType(type);
            param.setAlpha(ratio / 100f);
            param.setSuitSingleConfig(true);
            param.setCloseSuitOtherEffect(makeupMaterial.isCloseSuitOtherEffect());
            return param;
        }

        if (makeupMaterial.isInternal()) {
            int realType = type;
            if (type == 7) {
                realType = 7;
            }

            MakeupParam param = new MakeupParam();
            param.setId(makeupMaterial.getId());
            param.setMakeupType(realType);
            param.setAlpha(ratio / 100f);
            // Types 2, 122 and 11 keep their plist directly under "ar"; the others use a per-type
            // subfolder. For example, id 3500001 with type 7 gives
            // "camera_makeup/3500001/ar/7/configuration.plist".
            if (realType == 2 || realType == 122
                    || realType == 11) {
                param.setPlistPath(MAKEUP_DIR_NAME + File.separator + makeupMaterial.getId() + "/ar/" + PLIST_FILE_NAME);
            } else {
                param.setPlistPath(MAKEUP_DIR_NAME + File.separator + makeupMaterial.getId() + "/ar/" + realType +
                        File.separator + PLIST_FILE_NAME);
            }
            param.setCloseSuitOtherEffect(makeupMaterial.isCloseSuitOtherEffect());
            return param;
        }

        if (makeupMaterial.getMakeupType() != 7) {
            MakeupParam param = new MakeupParam();
            param.setId(makeupMaterial.getId());
            param.setMakeupType(type);
            param.setAlpha(ratio / 100f);
            if (type == 2 || type == 122
                    || type == 11) {
                param.setPlistPath(getSuitLocalPath(makeupMaterial) + "/ar/" + PLIST_FILE_NAME);
            } else {
                param.setPlistPath(getSuitLocalPath(makeupMaterial) + "/ar/" + type
                        + File.separator + PLIST_FILE_NAME);
            }
            param.setCloseSuitOtherEffect(makeupMaterial.isCloseSuitOtherEffect());
            return param;
        }

        // The name of the first entry under "ar" becomes the real type, and the passed type is
        // ignored. If that entry is "9", the param gets type 9 and ".../ar/9/configuration.plist".
        // If "ar" lists nothing, null is returned.
        String arRoot = getSuitLocalPath(makeupMaterial) + File.separator + "ar";
        String[] dirs = FileUtils.listFileNames(arRoot);
        if (dirs != null && dirs.length > 0) {
            int realType = GeometryUtils.parseInt(dirs[0]);
            MakeupParam param = new MakeupParam();
            param.setId(makeupMaterial.getId());
            param.setPlistPath(arRoot + File.separator + realType + File.separator + PLIST_FILE_NAME);
            param.setMakeupType(realType);
            param.setAlpha(ratio / 100f);
            return param;
        }
        return null;
    }

    /**
     * 把makeupMaterial 中的alpha值赋值给底层SDK使用
     */
    public static MakeupParam buildRepoMakeupParam(int type, int alpha, MakeupMaterial makeupMaterial, MakeupMaterial singleMaterial) {
        int ratio;
        // For types that take a single alpha, the single material's alpha is used when one is
        // given; otherwise the main material's. An alpha of -1 means the current alpha, and any
        // other value is passed as the index to getAlphaAt.
        if (singleMaterial != null && MakeupMaterialHelper.Companion.isSingleAlphaType(makeupMaterial.getType())) {
            ratio = alpha == -1 ? singleMaterial.getAlpha() : singleMaterial.getAlphaAt(alpha);
        } else {
            ratio = alpha == -1 ? makeupMaterial.getAlpha() : makeupMaterial.getAlphaAt(alpha);
        }
        if (ratio < 0) {
            ratio = 0;
        } else if (ratio > 100) {
            ratio = 100;
        }
        // Presets carry no plist path and always set closeSuitOtherEffect to false.
        if (makeupMaterial.isSuitSingleConfig()) {
            MakeupParam param = new MakeupParam();
            param.setId(makeupMaterial.getId());
            param.setMakeupType(type);
            param.setAlpha(ratio / 100f);
            param.setSuitSingleConfig(true);
            param.setCloseSuitOtherEffect(false);
            return param;
        }

        if (makeupMaterial != null) {
            MakeupParam param = new MakeupParam();
            param.setMakeupType(type);
            param.setAlpha(ratio / 100f);
            // Inside materials use the relative path
            // "makeup_material/<materialId>/ar/configuration.plist"; the others use the storage
            // path for the material id. No id is set on this param.
            if (makeupMaterial.isInside()) {
                param.setPlistPath("makeup_material/" + makeupMaterial.getMaterialId() + "/ar/" + PLIST_FILE_NAME);
            } else {
                param.setPlistPath(StoragePaths.getMakeupStyleMaterialPath(makeupMaterial.getMaterialId()) + "/ar/" + PLIST_FILE_NAME);
            }
            return param;
        }
        return null;
    }

    /**
     * Passing -1 makes the param use the entity's current alpha rather than an indexed one.
     */
    public static MakeupParam buildDefaultParam(int type, MakeupEntity makeupMaterial) {
        return buildMakeupParam(type, -1, makeupMaterial);
    }

    public static HashMap<Integer, MakeupParam> createParamMap(SparseArray<MakeupMaterial> applied,
                                                               SparseArray<MakeupMaterial> defaultMaterials) {
        // A null applied array gives an empty map. Because entries are keyed by the param's makeup
        // type, a later material of the same type replaces an earlier one.
        HashMap<Integer, MakeupParam> params = new HashMap<>(16);
        if (applied == null) {
            return params;
        }

        for (int i = 0; i < applied.size(); i++) {
            MakeupMaterial configMaterial = applied.valueAt(i);
            MakeupMaterial singleMaterial = null;
            if (defaultMaterials != null) {
                // The default material is looked up by the applied material's type and serves as
                // the single material for the alpha choice.
                singleMaterial = defaultMaterials.get(configMaterial.getType());
            }

            MakeupParam param = buildRepoMakeupParam(configMaterial.getType(), -1, configMaterial, singleMaterial);
            if (param != null) {
                params.put(param.getMakeupType(), param);
            }
        }
        return params;
    }

    /**
     * materialType is passed as the alpha argument, so it acts as the index for getAlphaAt;
     * passing -1 gives the same map as createParamMap.
     */
    public static HashMap<Integer, MakeupParam> createParamMapForType(int materialType, SparseArray<MakeupMaterial> applied, SparseArray<MakeupMaterial> defaultMaterials) {
        HashMap<Integer, MakeupParam> params = new HashMap<>(16);
        if (applied == null) {
            return params;
        }

        for (int i = 0; i < applied.size(); i++) {
            MakeupMaterial configMaterial = applied.valueAt(i);
            MakeupMaterial singleMaterial = null;
            if (defaultMaterials != null) {
                singleMaterial = defaultMaterials.get(configMaterial.getType());
            }

            MakeupParam param = buildRepoMakeupParam(configMaterial.getType(), materialType, configMaterial, singleMaterial);
            if (param != null) {
                params.put(param.getMakeupType(), param);
            }
        }
        return params;
    }
}
