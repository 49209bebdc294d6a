/*
 * Stores a list of restored purchases together with the time they were last verified. isExpired
 * treats that result as stale once more than a day has passed since the timestamp. Both values are
 * set through setters and returned as the same references, with no copying.
 */
package com.renvozo.global.billing.purchase.data;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.List;

/**
 * 恢复购买的商品列表
 */
public class RestorePurchase implements Serializable {
    private static final long serialVersionUID = -5101082533436765732L;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day. As a static field it is not part of the
     * serialized form.
     */
    private final static Long EXPIRED_PERIOD;

    static {
        ANRTrace.e(50709);
        EXPIRED_PERIOD = 24 * 60 * 60 * 1000L;
        ANRTrace.a(50709);
    }

    private List<MTGPurchase> mRestorePurchases;
    private long lastVerifyTimeStamp;

    public long getLastVerifyTimeStamp() {
        ANRTrace.e(50706);
        long lastVerifyTimeStamp = this.lastVerifyTimeStamp;
        ANRTrace.a(50706);
        return lastVerifyTimeStamp;
    }

    public List<MTGPurchase> getRestorePurchases() {
        ANRTrace.e(50704);
        // Null if setRestorePurchases was never called.
        List<MTGPurchase> restorePurchases = this.mRestorePurchases;
        ANRTrace.a(50704);
        return restorePurchases;
    }

    public boolean isExpired() {
        ANRTrace.e(50708);
        // The comparison is strictly greater. With the timestamp exactly 86,400,000 ms before now
        // the result is false; one ms more gives true. A timestamp never set stays 0 and so
        // reports expired.
        boolean expired = (System.currentTimeMillis() - EXPIRED_PERIOD) > getLastVerifyTimeStamp();
        ANRTrace.a(50708);
        return expired;
    }

    public void setLastVerifyTimeStamp(long lastVerifyTimeStamp) {
        ANRTrace.e(50707);
        this.lastVerifyTimeStamp = lastVerifyTimeStamp;
        ANRTrace.a(50707);
    }

    public void setRestorePurchases(List<MTGPurchase> restorePurchases) {
        ANRTrace.e(50705);
        this.mRestorePurchases = restorePurchases;
        ANRTrace.a(50705);
    }
}
