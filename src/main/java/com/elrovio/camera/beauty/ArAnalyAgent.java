package com.elrovio.camera.beauty;

import android.app.Activity;

import com.elrovio.camera.fastcapture.SelfiePhotoData;
import com.elrovio.statistics.AnalyticsAgent2;
import com.renvozo.template.bean.Filter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Statistics of the camera's AR materials: clicks, downloads, deletions and the photos and videos
 * taken with them. Events that must be reported once per camera session (the Giphy state, the
 * "first time" flags) are kept here until the session clears them.
 */
public final class ArAnalyAgent {

    /** Group numbers and the category names the statistics use for them. */
    private static final int GROUP_MONTAGE = 6;

    /** Events already reported in this camera session. */
    private static final Set<String> reportedOnce = new HashSet<>();
    /**
     * Set by a Giphy photo save and read by the selfie report; only resetGiphyState clears it,
     * clearBoolCache does not.
     */
    private static boolean giphyUsed;

    private ArAnalyAgent() {
    }

    private static String bool(boolean value) {
        // Flags are reported as "1" and "0".
        return value ? "1" : "0";
    }

    /** Forgets which events were reported once, for a new camera session. */
    public static void clearBoolCache() {
        // reportedOnce is a plain HashSet, so every access locks on the set itself.
        synchronized (reportedOnce) {
            reportedOnce.clear();
        }
    }

    public static void resetGiphyState() {
        giphyUsed = false;
    }

    /** Category name of a group for the statistics. */
    public static String getArCategoryName(int groupNumber) {
        // Only group 6 has a name; any other, such as 3, is reported as "group_3".
        return groupNumber == GROUP_MONTAGE ? "montage" : "group_" + groupNumber;
    }

    /** A tap on an AR material that was then applied; reported once per material and session. */
    public static void reportArValidClick(boolean videoMode, int number, int groupNumber, int arCoreType) {
        synchronized (reportedOnce) {
            // add returns false for a number already reported, so checking and marking happen in
            // one step under the lock.
            if (!reportedOnce.add("valid_click_" + number)) {
                return;
            }
        }
        Map<String, String> params = new HashMap<>(8);
        // The keys and values are the labels the event is reported under; changing them changes
        // the reported data.
        params.put("AR素材ID", String.valueOf(number));
        params.put("分类", getArCategoryName(groupNumber));
        params.put("模式", videoMode ? "视频" : "拍照");
        params.put("arcore", String.valueOf(arCoreType));
        AnalyticsAgent2.logEvent("ar_valid_click", params);
    }

    public static void reportArDownload(boolean fromPreview, int number, int arType) {
        Map<String, String> params = new HashMap<>(4);
        params.put("AR素材ID", String.valueOf(number));
        params.put("来源", fromPreview ? "预览" : "列表");
        params.put("arcore", String.valueOf(arType));
        AnalyticsAgent2.logEvent("ar_download_success", params);
    }

    public static void reportArDelete(int number, boolean fromPreview) {
        Map<String, String> params = new HashMap<>(4);
        params.put("AR素材ID", String.valueOf(number));
        params.put("来源", fromPreview ? "预览" : "列表");
        AnalyticsAgent2.logEvent("ar_delete", params);
    }

    public static void logFunctionClick(boolean fromSearch, Object kind, int groupNumber, String positionName, String modeName, boolean ip) {
        Map<String, String> params = new HashMap<>(8);
        // String.valueOf gives "null" for a null kind.
        params.put("类型", String.valueOf(kind));
        params.put("分类", getArCategoryName(groupNumber));
        params.put("位置", positionName);
        params.put("模式", modeName);
        params.put("搜索", bool(fromSearch));
        params.put("ip", bool(ip));
        AnalyticsAgent2.logEvent("ar_function_click", params);
    }

    public static void logIpFunctionClick(Object kind, String positionName, int groupNumber, boolean fromSearch) {
        // IP clicks report an empty mode and ip always "1".
        logFunctionClick(fromSearch, kind, groupNumber, positionName, "", true);
    }

    /** A photo saved with an AR material. */
    public static void reportArPictureSave(int faceCount, Filter filter, long arMaterialId, int arGroup, boolean useArFilter,
                                           boolean videoReward, long arMaterialLongId, int entityGroup, boolean giphy, boolean arCore) {
        if (giphy) {
            // Only ever set here: a later photo without Giphy keeps the flag until
            // resetGiphyState.
            giphyUsed = true;
        }
        Map<String, String> params = new HashMap<>(12);
        params.put("人脸数", String.valueOf(faceCount));
        // A photo without a filter reports filter id 0.
        params.put("滤镜ID", filter == null ? "0" : String.valueOf(filter.getFilterId()));
        // The long id wins when positive, else the number: long id 0 and id 57 report 57.
        params.put("AR素材ID", String.valueOf(arMaterialLongId > 0 ? arMaterialLongId : arMaterialId));
        params.put("分类", getArCategoryName(arGroup));
        params.put("AR滤镜", bool(useArFilter));
        params.put("激励视频", bool(videoReward));
        params.put("实体分类", String.valueOf(entityGroup));
        params.put("giphy", bool(giphy));
        params.put("arcore", bool(arCore));
        AnalyticsAgent2.logEvent("ar_picture_save", params);
    }

    /** A selfie saved: the effects it was taken with. */
    public static void reportSelfiePhoto(SelfiePhotoData data) {
        if (data == null) {
            return;
        }
        Map<String, String> params = new HashMap<>(8);
        params.put("AR素材ID", String.valueOf(data.getArMaterialId()));
        params.put("滤镜ID", String.valueOf(data.getFilterId()));
        params.put("前置", bool(data.isFront()));
        params.put("相册", bool(data.isFromAlbum()));
        // Giphy counts when this selfie used it or any photo did since the last reset.
        params.put("giphy", bool(data.isArGiphy() || giphyUsed));
        AnalyticsAgent2.logEvent("selfie_photo_save", params);
    }

    /** A video recorded, with what the info collected about it. */
    public static void reportTakeVideo(Activity activity, ArVideoInfo info, boolean videoMode) {
        // A copy, so adding the mode leaves the info unchanged; a null info reports the mode
        // alone. The copy is a HashMap, so the set order is lost.
        Map<String, String> params = new HashMap<>(info == null ? new HashMap<String, String>() : info.params);
        params.put("模式", videoMode ? "视频" : "拍照");
        AnalyticsAgent2.logEvent("ar_take_video", params);
    }

    /** What a recorded video was made with; every value becomes a parameter of its event. */
    public static final class ArVideoInfo implements java.io.Serializable {

        /**
         * Every value as text in the order first set; a key set again keeps its place and takes
         * the new text.
         */
        private final LinkedHashMap<String, String> params = new LinkedHashMap<>();
        /** The values as set, for the camera side; only the text params go along in an intent. */
        private transient Map<String, Object> values = new HashMap<>();

        private void put(String key, Object value) {
            // A null value is stored as the text "null".
            params.put(key, String.valueOf(value));
            // values is transient, so after deserialization it is null and rebuilt empty here;
            // params keep the earlier values, values does not.
            if (values == null) values = new HashMap<>();
            values.put(key, value);
        }

        private Object value(String key) {
            // Null after deserialization until the next put, so the typed getters then give null,
            // false or 0.
            return values == null ? null : values.get(key);
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setArClickGroupNumber(Object value) {
            put("ar_click_group_number", value);
        }

        public void setArCore(Object value) {
            put("ar_core", value);
        }

        public void setArEntityGroupNumber(Object value) {
            put("ar_entity_group_number", value);
        }

        public void setArFilter(Object value) {
            put("ar_filter", value);
        }

        public void setArGiphy(Object value) {
            put("ar_giphy", value);
        }

        public void setArMaterialId(Object value) {
            put("ar_material_id", value);
        }

        public void setArMaterialLongId(Object value) {
            put("ar_material_long_id", value);
        }

        public void setBeautyFaceBodyEntities(Object value) {
            put("beauty_face_body_entities", value);
        }

        public void setDuration(Object value) {
            put("duration", value);
        }

        public void setFaceCount(Object value) {
            put("face_count", value);
        }

        public void setFilterGroup(Object value) {
            put("filter_group", value);
        }

        public void setFilterId(Object value) {
            put("filter_id", value);
        }

        public void setFront(Object value) {
            put("front", value);
        }

        public void setHasTravelAr(Object value) {
            put("has_travel_ar", value);
        }

        public void setIpAr(Object value) {
            put("ip_ar", value);
        }

        public void setLookId(Object value) {
            put("look_id", value);
        }

        public void setMakeupNeedPay(Object value) {
            put("makeup_need_pay", value);
        }

        public void setMakeupPayIds(Object value) {
            put("makeup_pay_ids", value);
        }

        public void setProgress(Object value) {
            put("progress", value);
        }

        public void setScreenOrientation(Object value) {
            put("screen_orientation", value);
        }

        public void setUseAr(Object value) {
            put("use_ar", value);
        }

        public void setUseFilters(Object value) {
            put("use_filters", value);
        }

        public void setVideoMode(Object value) {
            put("video_mode", value);
        }

        public void setmArMaterialIds(Object value) {
            put("ar_material_ids", value);
        }

        /** The filters used while recording, as set by setUseFilters. */
        @SuppressWarnings("unchecked")
        public java.util.List<Filter> getUseFilters() {
            // Throws ClassCastException if something other than a list was set; the element type
            // is not checked.
            return (java.util.List<Filter>) value("use_filters");
        }

        /** The AR material ids used while recording, as set by setmArMaterialIds. */
        @SuppressWarnings("unchecked")
        public java.util.List<Long> getArMaterialIds() {
            return (java.util.List<Long>) value("ar_material_ids");
        }

        /** The ids of the paid makeups used, as set by setMakeupPayIds. */
        @SuppressWarnings("unchecked")
        public java.util.List<String> getMakeupPayIds() {
            return (java.util.List<String>) value("makeup_pay_ids");
        }

        public boolean isMakeupNeedPay() {
            // Only a Boolean true counts; the text "true" or no value reads false.
            return Boolean.TRUE.equals(value("makeup_need_pay"));
        }

        public int getLookId() {
            Object value = value("look_id");
            // Any Number is truncated to int; another type or no value gives 0.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }
}
}

