/*
 * Gson model for the AR material reply: a status code, message and request ID around a data block
 * that maps integer IDs to materials, to material groups and to paid bundle info, plus an update
 * string. It also holds a fixed set of material IDs exposed through a static getter.
 */
package com.elrovio.camera.ardata;

import com.google.gson.annotations.SerializedName;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.ArMaterialGroup;
import com.renvozo.template.bean.ArMaterialPaidInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * AR素材返回结果
 *
 */
public final class ArMaterialResponse {
    private static final int[] materialIds = new int[]{500675, 500676, 500710, 500673};

    @SerializedName("code")
    private int code = 0;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private ArMaterialData data;

    @SerializedName("request_id")
    private String requestId;

    /**
     * Returns the shared static array itself, so callers must not write into it.
     */
    public static int[] getMaterialIds() {
        return materialIds;
    }

    public ArMaterialData getData() {
        return data;
    }

    public final class ArMaterialData {
        /**
         * Keys are Integer; Gson converts the JSON object's string keys to them.
         */
        @SerializedName("list")
        private HashMap<Integer, ArMaterial> list;

        @SerializedName("category_list")
        private HashMap<Integer, ArMaterialGroup> categoryList;

        @SerializedName("bundle_list")
        private HashMap<Integer, ArMaterialPaidInfo> bundleList;

        @SerializedName("update")
        private String update;

        public Map<Integer, ArMaterial> getList() {
            return list;
        }

        public Map<Integer, ArMaterialPaidInfo> getBundleList() {
            return bundleList;
        }

        public Map<Integer, ArMaterialGroup> getCategoryList() {
            return categoryList;
        }

        public String getUpdate() {
            return update;
        }
    }

}
