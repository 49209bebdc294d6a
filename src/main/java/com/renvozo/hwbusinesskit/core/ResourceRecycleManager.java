/*
 * Tracks Google ad views by ad unit id so they can later be emptied and detached.
 * recordGoogleAdView either stores a view as the only one for its id, recycling the previous view
 * first, or appends it to a per-id list capped at two. recycleGoogleAdView empties each tracked
 * view, removes it from its parent and forgets the id. Both maps are static, so tracking spans all
 * callers in the process.
 */
package com.renvozo.hwbusinesskit.core;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google广告View的记录与回收
 */
public class ResourceRecycleManager {
    /**
     * mGoogleAdViews holds one view per ad unit id for single-view ads; mGoogleAdViewListMap holds
     * a list per id for ads made of several views.
     */
    private static Map<String, ViewGroup> mGoogleAdViews;
    private static Map<String, List<ViewGroup>> mGoogleAdViewListMap;

    static {
        ANRTrace.e(61265);
        mGoogleAdViews = new HashMap<>();
        mGoogleAdViewListMap = new HashMap<>();
        ANRTrace.a(61265);
    }

    /**
     * Google广告回收
     *
     * @param adUnitId  Google软广的code id
     * @param adView    广告的view
     * @param isMulView 是否由多个view组成
     */
    public static void recordGoogleAdView(String adUnitId, ViewGroup adView, boolean isMulView) {
        ANRTrace.e(61263);
        if (TextUtils.isEmpty(adUnitId)) {
            ANRTrace.a(61263);
            return;
        }

        if (isMulView) {
            List<ViewGroup> viewList = mGoogleAdViewListMap.get(adUnitId);
            if (null == viewList) {
                viewList = new ArrayList<>();
                mGoogleAdViewListMap.put(adUnitId, viewList);
            }

            viewList.add(adView);
            // Caps the list at two entries. For example, [A, B] plus C becomes [A, B, C], then
            // drops A to give [B, C]. The dropped view is only removed from the list; it is not
            // emptied or detached.
            if (viewList.size() > 2) {
                viewList.remove(0);
            }
            ANRTrace.a(61263);
            return;
        }
        // 不允许存在相同广告位的view
        recycleGoogleAdView(adUnitId, false);
        mGoogleAdViews.put(adUnitId, adView);
        ANRTrace.a(61263);
    }

    public static void recycleGoogleAdView(String adUnitId, boolean isMulView) {
        ANRTrace.e(61264);
        // When isMulView is true but no list exists for the id, control falls through to the
        // single-view map instead of returning.
        if (isMulView && mGoogleAdViewListMap.containsKey(adUnitId)) {
            List<ViewGroup> viewList = mGoogleAdViewListMap.get(adUnitId);
            if (null != viewList && !viewList.isEmpty()) {
                for (ViewGroup viewGroup : viewList) {
                    if (null == viewGroup) {
                        continue;
                    }

                    // Empties the view first, then detaches it from its parent; the parent is cast
                    // to ViewGroup.
                    viewGroup.removeAllViews();
                    ViewGroup parent = (ViewGroup) viewGroup.getParent();
                    if (null != parent) {
                        parent.removeView(viewGroup);
                    }
                }
                viewList.clear();
            }
            // The id is removed even when its list was null or empty.
            mGoogleAdViewListMap.remove(adUnitId);
            ANRTrace.a(61264);
            return;
        }

        if (mGoogleAdViews.containsKey(adUnitId)) {
            ViewGroup viewGroup = mGoogleAdViews.get(adUnitId);
            if (null != viewGroup) {
                viewGroup.removeAllViews();
                ViewGroup parent = (ViewGroup) viewGroup.getParent();
                if (null != parent) {
                    parent.removeView(viewGroup);
                }
            }
            mGoogleAdViews.remove(adUnitId);
        }
        ANRTrace.a(61264);
    }
}
