/*
 * Gson model for a material list response: the top-level object holds an update string and, under
 * the key data, a list of MontageMaterialData records. Each record maps JSON keys to fields
 * through @SerializedName, for example _id to id, m_id to materialId, md5 to fileMd5 and
 * anime_me_type to type; update and name have no annotation and are read from keys of their own
 * names. Both classes implement Serializable. The record's fields parallel the persisted columns
 * of MontageMaterialEntity, plus paid_icon, which the entity has no column for.
 */
package com.elrovio.camera.montage;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.io.Serializable;
import java.util.List;

/**
 * des: 单图素材Json对象
 */
public class MontageMaterialJsonBean implements Serializable {

    private String update;
    /**
     * Filled by Gson from the data array and left null if that key is absent. There is no setter,
     * and the getter returns this same list object, so changes made through it affect the bean.
     */
    @SerializedName(value = "data")
    private List<MontageMaterialData> montageMaterialData;

    public List<MontageMaterialData> getMontageMaterialData() {
        ANRTrace.e(18336);
        List<MontageMaterialData> list = this.montageMaterialData;
        ANRTrace.a(18336);
        return list;
    }

    public String getUpdate() {
        ANRTrace.e(18337);
        String str = this.update;
        ANRTrace.a(18337);
        return str;
    }

    public void setUpdate(String update) {
        ANRTrace.e(18338);
        this.update = update;
        ANRTrace.a(18338);
    }

    /**
     * 单个素材数据
     */
    public class MontageMaterialData implements Serializable {
        /**
         * "goods_id":商品编号 -- goodsId : String
         * "is_paid":是否付费 -- isPaid : Int
         * "paid_icon":付费标识
         * "file":文件地址 -- fileUrl : String
         * "_id":素材Id -- id : String
         * "icon":图标 -- iconUrl : String
         * "m_id":素材编号 -- materialId : String
         * "category_id":分类编号 -- categoryId : String
         * "name":素材名称 -- name : String
         * "md5":文件MD5 -- fileMd5 : String
         * "download_type":下载类型 -- downloadType : Int
         * "anime_me_type":素材类型 -- type : Int
         * "sort": 排序 -- sort : Int
         * "is_available": 是否可用 -- isAvailable : Int
         * "status": 状态 -- status : Int
         */
        @SerializedName(value = "goods_id")
        private String goodsId;
        /**
         * Integer flag from is_paid; an absent key leaves it 0, as it does for every int field in
         * this record.
         */
        @SerializedName(value = "is_paid")
        private int isPaid;
        /**
         * Read from paid_icon; MontageMaterialEntity has no matching column, so this value exists
         * only on the JSON side.
         */
        @SerializedName(value = "paid_icon")
        private String paidIcon;
        @SerializedName(value = "file")
        private String fileUrl;
        /**
         * _id:素材Id -- id : String
         */
        @SerializedName(value = "_id")
        private String id;
        @SerializedName(value = "icon")
        private String iconUrl;
        /**
         * Read from m_id and kept apart from _id; MontageMaterialEntity likewise holds both, as
         * materialId and id.
         */
        @SerializedName(value = "m_id")
        private String materialId;
        /**
         * No annotation, so the JSON key is name itself.
         */
        private String name;
        /**
         * The key md5 lands in fileMd5, so the Java name differs from the JSON key.
         */
        @SerializedName(value = "md5")
        private String fileMd5;
        @SerializedName(value = "download_type")
        private int downloadType;
        /**
         * The key anime_me_type lands in type; the getter and setter use the Java name.
         */
        @SerializedName(value = "anime_me_type")
        private int type;
        @SerializedName(value = "sort")
        private int sort;
        @SerializedName(value = "is_available")
        private int isAvailable;
        @SerializedName(value = "status")
        private int status;
        @SerializedName(value = "category_id")
        private String categoryId;
        /**
         * Key version_limit; the field name, its getter and its setter all use the spelling
         * vrsionLimit, so a rename must change all three while the key string stays the same.
         */
        @SerializedName(value = "version_limit")
        private String vrsionLimit;
        /**
         * Mapped from gender, as version_limit is, in addition to the keys listed in the block
         * above.
         */
        @SerializedName(value = "gender")
        private int gender;//性别


        public String getCategoryId() {
            ANRTrace.e(6643);
            String str = this.categoryId;
            ANRTrace.a(6643);
            return str;
        }

        public void setCategoryId(String categoryId) {
            ANRTrace.e(6644);
            this.categoryId = categoryId;
            ANRTrace.a(6644);
        }

        public int getDownloadType() {
            ANRTrace.e(6653);
            int i = this.downloadType;
            ANRTrace.a(6653);
            return i;
        }

        public void setDownloadType(int downloadType) {
            ANRTrace.e(6654);
            this.downloadType = downloadType;
            ANRTrace.a(6654);
        }

        public String getFileMd5() {
            ANRTrace.e(6647);
            String str = this.fileMd5;
            ANRTrace.a(6647);
            return str;
        }

        public void setFileMd5(String fileMd5) {
            ANRTrace.e(6648);
            this.fileMd5 = fileMd5;
            ANRTrace.a(6648);
        }

        public String getFileUrl() {
            ANRTrace.e(6635);
            String str = this.fileUrl;
            ANRTrace.a(6635);
            return str;
        }

        public void setFileUrl(String fileUrl) {
            ANRTrace.e(6636);
            this.fileUrl = fileUrl;
            ANRTrace.a(6636);
        }

        public int getGender() {
            ANRTrace.e(6659);
            int i = this.gender;
            ANRTrace.a(6659);
            return i;
        }

        public void setGender(int gender) {
            ANRTrace.e(6660);
            this.gender = gender;
            ANRTrace.a(6660);
        }

        public String getGoodsId() {
            ANRTrace.e(6631);
            String str = this.goodsId;
            ANRTrace.a(6631);
            return str;
        }

        public void setGoodsId(String goodsId) {
            ANRTrace.e(6632);
            this.goodsId = goodsId;
            ANRTrace.a(6632);
        }

        public String getIconUrl() {
            ANRTrace.e(6641);
            String str = this.iconUrl;
            ANRTrace.a(6641);
            return str;
        }

        public void setIconUrl(String iconUrl) {
            ANRTrace.e(6642);
            this.iconUrl = iconUrl;
            ANRTrace.a(6642);
        }

        /**
         * Returns the value read from _id, not from m_id.
         */
        public String getId() {
            ANRTrace.e(6637);
            String str = this.id;
            ANRTrace.a(6637);
            return str;
        }

        public void setId(String id) {
            ANRTrace.e(6638);
            this.id = id;
            ANRTrace.a(6638);
        }

        /**
         * Returns the raw is_available integer; this class does not say which values mean
         * available.
         */
        public int getIsAvailable() {
            ANRTrace.e(6657);
            int i = this.isAvailable;
            ANRTrace.a(6657);
            return i;
        }

        public void setIsAvailable(int isAvailable) {
            ANRTrace.e(6658);
            this.isAvailable = isAvailable;
            ANRTrace.a(6658);
        }

        /**
         * Returns the raw is_paid integer with no interpretation here.
         */
        public int getIsPaid() {
            ANRTrace.e(6629);
            int i = this.isPaid;
            ANRTrace.a(6629);
            return i;
        }

        public void setIsPaid(int isPaid) {
            ANRTrace.e(6630);
            this.isPaid = isPaid;
            ANRTrace.a(6630);
        }

        public String getMaterialId() {
            ANRTrace.e(6639);
            String str = this.materialId;
            ANRTrace.a(6639);
            return str;
        }

        public void setMaterialId(String materialId) {
            ANRTrace.e(6640);
            this.materialId = materialId;
            ANRTrace.a(6640);
        }

        public String getName() {
            ANRTrace.e(6645);
            String str = this.name;
            ANRTrace.a(6645);
            return str;
        }

        public void setName(String name) {
            ANRTrace.e(6646);
            this.name = name;
            ANRTrace.a(6646);
        }

        public String getPaidIcon() {
            ANRTrace.e(6633);
            String str = this.paidIcon;
            ANRTrace.a(6633);
            return str;
        }

        public void setPaidIcon(String paidIcon) {
            ANRTrace.e(6634);
            this.paidIcon = paidIcon;
            ANRTrace.a(6634);
        }

        public int getSort() {
            ANRTrace.e(6651);
            int i = this.sort;
            ANRTrace.a(6651);
            return i;
        }

        public void setSort(int sort) {
            ANRTrace.e(6652);
            this.sort = sort;
            ANRTrace.a(6652);
        }

        public int getStatus() {
            ANRTrace.e(6655);
            int i = this.status;
            ANRTrace.a(6655);
            return i;
        }

        public void setStatus(int status) {
            ANRTrace.e(6656);
            this.status = status;
            ANRTrace.a(6656);
        }

        /**
         * Returns the value read from anime_me_type.
         */
        public int getType() {
            ANRTrace.e(6649);
            int i = this.type;
            ANRTrace.a(6649);
            return i;
        }

        public void setType(int type) {
            ANRTrace.e(6650);
            this.type = type;
            ANRTrace.a(6650);
        }

        /**
         * Returns the raw version_limit string; nothing in this class compares it against an app
         * version.
         */
        public String getVrsionLimit() {
            ANRTrace.e(6627);
            String str = this.vrsionLimit;
            ANRTrace.a(6627);
            return str;
        }

        public void setVrsionLimit(String vrsionLimit) {
            ANRTrace.e(6628);
            this.vrsionLimit = vrsionLimit;
            ANRTrace.a(6628);
        }
    }


}
