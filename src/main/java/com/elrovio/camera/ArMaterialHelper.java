/*
 * Static helpers for IP-group AR materials. Lookups by id go through ArGroupDownloader's material
 * list, and group membership is decided by ArMaterialUtils.isIpGroup. Three switch tables map the
 * same two IP ids to name, incentive-video and purchase keys, and a fixed array lists special
 * material numbers.
 */
package com.elrovio.camera;

import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.ArGroupDownloader;
import com.renvozo.template.bean.ArMaterial;
import com.res.ANRTrace;

/**
 * <p>
 * AR特效素材相关帮助类
 *
 */
public class ArMaterialHelper {
    /**
     * 判断素材是否属于IP素材组
     *
     * @param material 指定素材
     * @return <code>true</code>：素材不为空且所属组为IP素材组，
     * <code>false</code>：其他情况。
     */
    public static boolean isGroupMaterial(ArMaterial material) {
        ANRTrace.begin(24317);
        boolean result = material != null && ArMaterialUtils.isIpGroup(material.getGroupNumber());
        ANRTrace.end(24317);
        return result;
    }

    /***
     * 通过指定素材Id判断是否为IP素材，
     * @param arMaterialId 指定素材Id
     * @return 对应素材属于IP素材组时返回 <code>true</code>。
     */
    public static boolean isGroupMaterialById(int arMaterialId) {
        ANRTrace.begin(24316);
        // An id that is not found yields null, which isGroupMaterial turns into false.
        boolean result = isGroupMaterial(ArGroupDownloader.getInstance().findMaterialInList(arMaterialId));
        ANRTrace.end(24316);
        return result;
    }

    /***
     * 通过指定素材Id获取IP素材，
     * @param materialId 指定素材Id
     * @return 对应素材属于IP素材组时返回该素材，否则返回 <code>null</code>。
     */
    @javax.annotation.Nullable
    public static ArMaterial getGroupMaterial(int materialId) {
        ANRTrace.begin(24315);
        ArMaterial material = ArGroupDownloader.getInstance().findMaterialInList(materialId);
        if (isGroupMaterial(material)) {
            ANRTrace.end(24315);
            return material;
        }
        ANRTrace.end(24315);
        return null;
    }

    /***
     * 通过素材Id获取对应IpId，仅限于IP类型素材。
     * @param materialId 素材Id
     * @return 指定IP类型素材的IpId，否则返回 <code>-1</code>。
     */
    public static int getValnoViaIdById(int materialId) {
        ANRTrace.begin(24314);
        // Returns -1 both when the id is not found and when the material is outside an IP group.
        ArMaterial material = getGroupMaterial(materialId);
        if (material != null) {
            int result = material.getValnoViaId();
            ANRTrace.end(24314);
            return result;
        }
        ANRTrace.end(24314);
        return -1;
    }

    public static boolean isGroupNumber(int groupNumber) {
        ANRTrace.begin(24318);
        boolean result = ArMaterialUtils.isIpGroup(groupNumber);
        ANRTrace.end(24318);
        return result;
    }

    /**
     * Only the two ids handled here map to a name; any other id returns an empty string.
     * getIncentiveVideoKey and getPurchaseKey switch on the same two ids, so a new IP id must be
     * added to all three.
     */
    public static String getIpName(int ipId) {
        ANRTrace.begin(24319);
        String result;
        switch (ipId) {
            case 510026:
                result = "sanrio";
                ANRTrace.end(24319);
                return result;
            case 510028:
                result = "astroboy";
                ANRTrace.end(24319);
                return result;
            default:
                ANRTrace.end(24319);
                return "";
        }
    }

    /**
     * Returns the IP name with the suffix "_IncentiveVideo" for the two known ids, or ""
     * otherwise.
     */
    public static String getIncentiveVideoKey(int ipId) {
        ANRTrace.begin(24321);
        String result;
        switch (ipId) {
            case 510026:
                result = "sanrio_IncentiveVideo";
                ANRTrace.end(24321);
                return result;
            case 510028:
                result = "astroboy_IncentiveVideo";
                ANRTrace.end(24321);
                return result;
            default:
                ANRTrace.end(24321);
                return "";
        }
    }

    /**
     * Returns the IP name with the suffix "_purchase" for the two known ids, or "" otherwise.
     */
    public static String getPurchaseKey(int ipId) {
        ANRTrace.begin(24320);
        String result;
        switch (ipId) {
            case 510026:
                result = "sanrio_purchase";
                ANRTrace.end(24320);
                return result;
            case 510028:
                result = "astroboy_purchase";
                ANRTrace.end(24320);
                return result;
            default:
                ANRTrace.end(24320);
                return "";
        }
    }

    /**
     * Six material numbers, checked by linear scan in isSpecialId.
     */
    private static final int[] SPECIAL_MATERIAL_IDS;

    static {
        ANRTrace.begin(24322);
        SPECIAL_MATERIAL_IDS = new int[]{501326, 501327, 501328, 501329, 501330, 501331};
        ANRTrace.end(24322);
    }

    public static boolean isSpecialId(int arMaterialId) {
        ANRTrace.begin(24312);
        for (int id : SPECIAL_MATERIAL_IDS) {
            if (id == arMaterialId) {
                ANRTrace.end(24312);
                return true;
            }
        }
        ANRTrace.end(24312);
        return false;
    }

    /**
     * Compares the material's number, not its id, against the special list; a null material
     * returns false.
     */
    public static boolean isSpecialMaterial(ArMaterial arMaterial) {
        ANRTrace.begin(24313);
        boolean result = arMaterial != null && isSpecialId(arMaterial.getNumber());
        ANRTrace.end(24313);
        return result;
    }
}
