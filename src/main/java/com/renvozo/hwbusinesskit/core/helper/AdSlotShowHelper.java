/*
 * Keeps a countdown for each ad slot in HWBusinessSPConfig, under a key prefixed with the slot id,
 * to space out how often a slot's ad may show. isReachIntervalTime reports true only when the
 * counter is 0. countIntervalTime refills the counter to the slot's interval_times when it is at
 * or below zero and otherwise lowers it by one, and clearIntervalTime sets it to 0. Each method
 * first looks up the slot in the current Business, which updateData can replace, and ignores
 * unknown slots.
 */
package com.renvozo.hwbusinesskit.core.helper;

import android.text.TextUtils;

import com.renvozo.hwbusinesskit.core.bean.AdSlot;
import com.renvozo.hwbusinesskit.core.bean.Business;
import com.renvozo.hwbusinesskit.core.config.HWBusinessSPConfig;

public class AdSlotShowHelper {
    private HWBusinessSPConfig mSpConfig;
    private Business mBusiness;

    private static final String KEY_AD_SLOT_INTERVAL_TIMES = "KEY_AD_SLOT_INTERVAL_TIMES";

    public AdSlotShowHelper(HWBusinessSPConfig spConfig, Business mBusiness) {
        this.mSpConfig = spConfig;
        this.mBusiness = mBusiness;
    }

    public void updateData(Business business) {
        // Uses the same lock as checkSlotId, so a lookup never sees a Business that is only partly
        // swapped in.
        synchronized (this) {
            mBusiness = business;
        }
    }

    private AdSlot checkSlotId(String slotId) {
        synchronized (this) {
            // slotId的非空判断
            if (TextUtils.isEmpty(slotId)) {
                return null;
            }
            // Business的非空判断
            if (mBusiness == null) {
                return null;
            }
            // 判断是否有该slot，否则不处理
            AdSlot adSlotById = mBusiness.getAdSlotById(slotId);
            // Null when the Business has no slot with this id, and callers then do nothing.
            return adSlotById;
        }
    }

    /**
     * 处理间隔计数
     */
    public void countIntervalTime(String slotId) {
        // slotId的检查
        AdSlot adSlot = checkSlotId(slotId);
        if (adSlot == null) {
            return;
        }
        // 间隔次数不是负数才会处理
        if (adSlot.getInterval_times() >= 0) {
            long intervalTimes = mSpConfig.getLong(KEY_AD_SLOT_INTERVAL_TIMES+slotId, 0);
            // With interval_times 2 and no stored value, repeated calls store 2, 1, 0, and then
            // refill to 2.
            if (intervalTimes <= 0) { // 如果配置的数量被用完，则恢复次数
                mSpConfig.putValue(KEY_AD_SLOT_INTERVAL_TIMES+slotId, adSlot.getInterval_times());
            } else { // 否则剩余次数减一
                mSpConfig.putValue(KEY_AD_SLOT_INTERVAL_TIMES+slotId, intervalTimes - 1);
            }
        }
    }

    public void clearIntervalTime(String slotId) {
        // slotId的检查
        AdSlot adSlot = checkSlotId(slotId);
        if (adSlot == null) {
            return;
        }
        // Stored as a long so getLong reads it back, and the next isReachIntervalTime returns
        // true.
        mSpConfig.putValue(KEY_AD_SLOT_INTERVAL_TIMES+slotId, 0L);
    }

    /**
     * 判断 是否可以显示广告，间隔次数
     */
    public boolean isReachIntervalTime(String slotId) {
        // slotId的检查
        AdSlot adSlot = checkSlotId(slotId);
        if (adSlot == null) {
            // An unknown slot or an empty id is treated as not reachable.
            return false;
        }
        // 间隔次数不是负数才会处理
        if (adSlot.getInterval_times() >= 0) {
            // A slot that was never counted has no stored value and reads as 0, so it is reachable
            // at once.
            long intervalTimes = mSpConfig.getLong(KEY_AD_SLOT_INTERVAL_TIMES+adSlot.getAd_slot_id(), 0);
            if (intervalTimes == 0) {
                return true;
            }
        }
        return false;
    }
}
