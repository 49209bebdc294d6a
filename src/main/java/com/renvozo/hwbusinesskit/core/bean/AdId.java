/*
 * Holds the ad ids configured for one request: a default ad_id, an optional waterfall list, and
 * style and cache mode values. getAdId(index) returns the waterfall entry at the index, and falls
 * back to ad_id whenever that index cannot be used. copy and clone both make shallow copies.
 */
package com.renvozo.hwbusinesskit.core.bean;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.ArrayList;

public class AdId implements Serializable, Cloneable {

    // 实际请求的广告Id
    private String ad_id = "";
    // 广告Id获取样式
    private String style = "";
    // 广告缓存模式
    private int cache_mode = 0;
    // 广告瀑布流Id集合
    private ArrayList<String> waterfall_ids;

    /**
     * Copies through Object.clone, which is shallow, so the copy shares the same waterfall_ids
     * list. A change to that list through one object shows in both.
     */
    public AdId copy() {
        ANRTrace.e(61345);
        AdId o = null;
        try {
            o = (AdId) super.clone();
        } catch (CloneNotSupportedException e) {
            // 复制失败时返回 null
        }
        ANRTrace.a(61345);
        return o;
    }

    /**
     * Declares CloneNotSupportedException but never throws it, because copy catches it.
     */
    @Override
    public AdId clone() throws CloneNotSupportedException {
        ANRTrace.e(61355);
        AdId copy = copy();
        ANRTrace.a(61355);
        return copy;
    }

    /**
     * With waterfall_ids [x, y], index 1 gives y. Index 2, index -1, a null list or an empty list
     * all give ad_id.
     */
    public String getAdId(int index) {
        ANRTrace.e(61353);
        if (index < 0 || waterfall_ids == null || waterfall_ids.isEmpty() || index >= waterfall_ids.size()) {
            String str = ad_id;
            ANRTrace.a(61353);
            return str;
        }
        String str2 = waterfall_ids.get(index);
        ANRTrace.a(61353);
        return str2;
    }

    public String getAd_id() {
        ANRTrace.e(61346);
        String str = ad_id;
        ANRTrace.a(61346);
        return str;
    }

    public int getCache_mode() {
        ANRTrace.e(61350);
        int cacheMode = cache_mode;
        ANRTrace.a(61350);
        return cacheMode;
    }

    public String getStyle() {
        ANRTrace.e(61348);
        String str = style;
        ANRTrace.a(61348);
        return str;
    }

    public ArrayList<String> getWaterfall_ids() {
        ANRTrace.e(61352);
        ArrayList<String> arrayList = waterfall_ids;
        ANRTrace.a(61352);
        return arrayList;
    }

    public void setAd_id(String adId) {
        ANRTrace.e(61347);
        ad_id = adId;
        ANRTrace.a(61347);
    }

    public void setCache_mode(int cacheMode) {
        ANRTrace.e(61351);
        cache_mode = cacheMode;
        ANRTrace.a(61351);
    }

    public void setStyle(String styleValue) {
        ANRTrace.e(61349);
        style = styleValue;
        ANRTrace.a(61349);
    }

    public void setWaterfall_ids(ArrayList<String> waterfallIds) {
        ANRTrace.e(61354);
        waterfall_ids = waterfallIds;
        ANRTrace.a(61354);
    }
}
