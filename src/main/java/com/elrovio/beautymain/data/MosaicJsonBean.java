/*
 * Describes a mosaic material list response as Gson reads it: the outer bean carries a data list
 * of MosaicItem and an update string, and each MosaicItem holds one material's id, name, icons,
 * file, checksum, pay and sort values. The classes only store what was parsed; no field is
 * checked, defaulted or converted, so missing JSON keys leave strings null and ints 0.
 */
package com.elrovio.beautymain.data;

import com.google.gson.annotations.SerializedName;
import com.renvozo.template.bean.BaseBean;
import com.res.ANRTrace;

import java.util.List;

public class MosaicJsonBean extends BaseBean {

    /**
     * The list is public and has no setter, so code may assign it directly; it is null when the
     * response has no data key.
     */
    @SerializedName("data")
    public List<MosaicItem> data;

    @SerializedName("update")
    private String update;

    /**
     * Returns the field itself, not a copy, so changes made through the returned list change this
     * bean.
     */
    public List<MosaicItem> getData() {
try {
        ANRTrace.e(7255);
        return data;
}finally{
        ANRTrace.a(7255);
}
    }

    public String getUpdate() {
try {
        ANRTrace.e(7256);
        return update;
}finally{
        ANRTrace.a(7256);
}
    }

    /**
     * Overwrites update unchecked, accepting null.
     */
    public void setUpdate(String setUpdate) {
try {
        ANRTrace.e(7257);
        update = setUpdate;
}finally{
        ANRTrace.a(7257);
}
    }

    /**
     * One material entry; its twelve fields parallel the twelve Room columns of MosaicLocalEntity
     * with matching types, though several names differ, such as m_id here and mosaic_id there.
     */
    public static class MosaicItem {

        /**
         * The identifier is a String read from the key m_id, so ids compare as text: "7" and "07"
         * are different materials.
         */
        @SerializedName("m_id")
        private String mId;
        @SerializedName("download_type")
        private int downloadType;
        @SerializedName("name")
        private String name;
        /**
         * Flags such as is_available and is_paid arrive as ints rather than booleans, so callers
         * test them against numbers; any int Gson reads is kept.
         */
        @SerializedName("is_available")
        private int isAvailable;
        @SerializedName("icon")
        private String icon;
        /**
         * Status is kept as the raw int from the JSON; this class attaches no meaning to its
         * values.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("file")
        private String file;
        /**
         * The checksum is stored as delivered; nothing here computes it or compares it with a
         * downloaded file.
         */
        @SerializedName("material_md5")
        private String materialMd5;
        @SerializedName("is_paid")
        private int isPaid;
        /**
         * sort is only stored: the bean never reorders data by it, so the list keeps the order of
         * the JSON array until a caller sorts it.
         */
        @SerializedName("sort")
        private int sort;
        @SerializedName("goods_id")
        private String goodsId;
        @SerializedName("paid_icon")
        private String paidIcon;

        /**
         * Each accessor wraps its body in try/finally so the closing ANRTrace call runs after the
         * value is returned.
         */
        public int getDownloadType() {
try {
                ANRTrace.e(42328);
                return downloadType;
}finally{
                ANRTrace.a(42328);
}
        }

        public String getFile() {
try {
                ANRTrace.e(42338);
                return file;
}finally{
                ANRTrace.a(42338);
}
        }

        public String getGoodsId() {
try {
                ANRTrace.e(42346);
                return goodsId;
}finally{
                ANRTrace.a(42346);
}
        }

        public int getIsAvailable() {
try {
                ANRTrace.e(42334);
                return isAvailable;
}finally{
                ANRTrace.a(42334);
}
        }

        public int getIsPaid() {
try {
                ANRTrace.e(42344);
                return isPaid;
}finally{
                ANRTrace.a(42344);
}
        }

        public String getMaterialMd5() {
try {
                ANRTrace.e(42340);
                return materialMd5;
}finally{
                ANRTrace.a(42340);
}
        }

        public String getMId() {
try {
                ANRTrace.e(42326);
                return mId;
}finally{
                ANRTrace.a(42326);
}
        }

        public String getName() {
try {
                ANRTrace.e(42330);
                return name;
}finally{
                ANRTrace.a(42330);
}
        }

        public String getPaidIcon() {
try {
                ANRTrace.e(42348);
                return paidIcon;
}finally{
                ANRTrace.a(42348);
}
        }

        public int getSort() {
try {
                ANRTrace.e(42342);
                return sort;
}finally{
                ANRTrace.a(42342);
}
        }

        public int getStatus() {
try {
                ANRTrace.e(42336);
                return status;
}finally{
                ANRTrace.a(42336);
}
        }

        public String getIcon() {
try {
                ANRTrace.e(42332);
                return icon;
}finally{
                ANRTrace.a(42332);
}
        }

        /**
         * Setters overwrite their field with no range or null check.
         */
        public void setDownloadType(int setDownloadType) {
try {
                ANRTrace.e(42329);
                downloadType = setDownloadType;
}finally{
                ANRTrace.a(42329);
}
        }

        public void setFile(String setFile) {
try {
                ANRTrace.e(42339);
                file = setFile;
}finally{
                ANRTrace.a(42339);
}
        }

        public void setGoodsId(String setGoodsId) {
try {
                ANRTrace.e(42347);
                goodsId = setGoodsId;
}finally{
                ANRTrace.a(42347);
}
        }

        public void setIsAvailable(int setIsAvailable) {
try {
                ANRTrace.e(42335);
                isAvailable = setIsAvailable;
}finally{
                ANRTrace.a(42335);
}
        }

        public void setIsPaid(int setIsPaid) {
try {
                ANRTrace.e(42345);
                isPaid = setIsPaid;
}finally{
                ANRTrace.a(42345);
}
        }

        public void setMaterialMd5(String setMaterialMd5) {
try {
                ANRTrace.e(42341);
                materialMd5 = setMaterialMd5;
}finally{
                ANRTrace.a(42341);
}
        }

        public void setMId(String setMId) {
try {
                ANRTrace.e(42327);
                mId = setMId;
}finally{
                ANRTrace.a(42327);
}
        }

        public void setName(String setName) {
try {
                ANRTrace.e(42331);
                name = setName;
}finally{
                ANRTrace.a(42331);
}
        }

        public void setPaidIcon(String setPaidIcon) {
try {
                ANRTrace.e(42349);
                paidIcon = setPaidIcon;
}finally{
                ANRTrace.a(42349);
}
        }

        public void setSort(int setSort) {
try {
                ANRTrace.e(42343);
                sort = setSort;
}finally{
                ANRTrace.a(42343);
}
        }

        public void setStatus(int setStatus) {
try {
                ANRTrace.e(42337);
                status = setStatus;
}finally{
                ANRTrace.a(42337);
}
        }

        public void setIcon(String setIcon) {
try {
                ANRTrace.e(42333);
                icon = setIcon;
}finally{
                ANRTrace.a(42333);
}
        }
    }
}
