/*
 * Reports a slot's link and whether its switch is open, and asks the chooser which platform should
 * serve it. The chosen index is remembered so that recordAdShowed reports the show against that
 * same platform. getCurrentPlatform must therefore run before recordAdShowed; until then the index
 * is -1 and nothing is recorded.
 */
package com.renvozo.hwbusinesskit.core.ad;

import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.bean.Platform;
import com.renvozo.hwbusinesskit.core.helper.PlatformChooserHelper;
import com.res.ANRTrace;

import java.util.ArrayList;

/**
 * 协议广告
 */
public class ProtocolAd {

    /** 广告位 */
    private AdSlot mAdSlot;
    /** 平台选择控制类 */
    private PlatformChooserHelper mPlatformChooserHelper;

    /**
     * -1 means no platform has been chosen yet. getCurrentPlatform sets this field, and
     * recordAdShowed acts only when it is above -1.
     */
    private int mSelectedPlatformOrder = -1;

    public String getLink() {
        ANRTrace.e(60773);
        String link = (mAdSlot != null) ? mAdSlot.getLink() : null;
        ANRTrace.a(60773);
        return link;
    }

    public void init(AdSlot adSlot, PlatformChooserHelper platformChooserHelper) {
        ANRTrace.e(60771);
        mAdSlot = adSlot;
        this.mPlatformChooserHelper = platformChooserHelper;
        ANRTrace.a(60771);
    }

    public boolean isOpen() {
        ANRTrace.e(60772);
        boolean open = mAdSlot != null && mAdSlot.isAd_switch();
        ANRTrace.a(60772);
        return open;
    }

    public String getCurrentPlatform() {
        ANRTrace.e(60774);
        if (null == mPlatformChooserHelper || null == mAdSlot) {
            ANRTrace.a(60774);
            return "";
        }

        // Any exception from the chooser yields an empty string, and the field keeps whatever
        // index it held before.
        try {
            mSelectedPlatformOrder = mPlatformChooserHelper.chooseAdPlatform(mAdSlot);
        } catch (Exception e) {
            ANRTrace.a(60774);
            return "";
        }

        ArrayList<Platform> platforms = mAdSlot.getPlatforms();
        // An index that is negative, past the end of the list, or points to a null entry yields an
        // empty string. The index is still stored, so a negative one blocks recordAdShowed but an
        // out-of-range one does not.
        if (platforms == null || mSelectedPlatformOrder < 0 || mSelectedPlatformOrder >= platforms.size()
                || platforms.get(mSelectedPlatformOrder) == null) {
            ANRTrace.a(60774);
            return "";
        }

        String platform = platforms.get(mSelectedPlatformOrder).getPlatform();
        ANRTrace.a(60774);
        return platform;
    }

    /**
     * 记录广告展示
     */
    public void recordAdShowed() {
        ANRTrace.e(60775);
        // Uses the index left by the most recent getCurrentPlatform call.
        if (mPlatformChooserHelper != null && mSelectedPlatformOrder > -1) {
            mPlatformChooserHelper.recordAdShowed(mAdSlot, mSelectedPlatformOrder);
        }
        ANRTrace.a(60775);
    }
}
