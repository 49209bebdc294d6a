/*
 * Holds the selfie settings reported with a photo event and turns them into a string parameter
 * map. The bean is filled from SelfiePhotoData or through setters, and getSelfieStatisticParams
 * reads its fields directly to build the map.
 */
package com.elrovio.statistics;

import com.elrovio.camera.fastcapture.SelfiePhotoData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 说明:数据埋点bean类
 * <p>
 */
public class SelfieStatisticBean implements Serializable {

    private int beautyLevel;
    private int arId;
    private boolean fromAlbum = false;
    private boolean changeBeautyLevel = false;
    private boolean defaultArFilter = false;
    private int filterId;

    public SelfieStatisticBean() {
    }

    /**
     * Only four fields are copied; defaultArFilter and changeBeautyLevel keep their false defaults
     * until set, and the material id is cast to int.
     */
    public SelfieStatisticBean(SelfiePhotoData data) {
        this.beautyLevel = data.getBeautyLevel();
        this.filterId = data.getFilterId();
        this.arId = (int) data.getArMaterialId();
        this.fromAlbum = data.isFromAlbum();
    }

    public static HashMap<String , String> getSelfieStatisticParams(SelfieStatisticBean bean) {
        HashMap<String, String> eventMap = new HashMap<>(4);
        // A null bean gives an empty map, and fromAlbum is never written. For arId 5,
        // defaultArFilter false, beautyLevel 2, changeBeautyLevel false and filterId 7 the map
        // holds ar_id AR5, default_ar_filter no, beauty_level 3, default_beautylevel yes and
        // filter_id 7. An arId of -1 is sent as AR0.
        if (bean != null) {
            eventMap.put("ar_id", "AR" + (int)(bean.arId == -1 ? 0 : bean.arId));
            eventMap.put("default_ar_filter", bean.defaultArFilter ? "yes" : "no");
            eventMap.put("beauty_level",  String.valueOf(bean.beautyLevel + 1));
            eventMap.put("default_beautylevel", bean.changeBeautyLevel ? "no" : "yes");
            eventMap.put("filter_id", "" + bean.filterId);
        }
        return eventMap;
    }

    public int getArId() {
        return arId;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public int getFilterId() {
        return filterId;
    }

    public boolean isChangeBeautyLevel() {
        return changeBeautyLevel;
    }

    public boolean isDefaultArFilter() {
        return defaultArFilter;
    }

    public boolean isFromAlbum() {
        return fromAlbum;
    }

    public void setArId(int arId) {
        this.arId = arId;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setChangeBeautyLevel(boolean changeBeautyLevel) {
        this.changeBeautyLevel = changeBeautyLevel;
    }

    public void setDefaultArFilter(boolean defaultArFilter) {
        this.defaultArFilter = defaultArFilter;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public void setFromAlbum(boolean fromAlbum) {
        this.fromAlbum = fromAlbum;
    }
}
