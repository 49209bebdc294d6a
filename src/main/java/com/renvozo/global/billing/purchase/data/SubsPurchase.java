/*
 * Subscription form of MTGPurchase, adding a grace-period flag and an expiry time in milliseconds.
 * Its constructor is package-private, and MTGPurchase.reBuild calls it when the payment type is 1.
 * It copies the base fields, then takes orderId, grace period and expiry from the PurchaseInfo.
 * isExpired compares the wall clock against that expiry.
 */
package com.renvozo.global.billing.purchase.data;

import com.renvozo.global.billing.net.data.PurchaseInfo;
import com.res.ANRTrace;

public class SubsPurchase extends MTGPurchase {
    private boolean inGracePeriod;
    private long expireTimeMs;

    SubsPurchase(MTGPurchase purchase, PurchaseInfo info) {
        super(purchase);
        // Replaces the copied orderId unconditionally, even when the base purchase already had
        // one.
        orderId = info.getOrderId();
        inGracePeriod = info.isInGracePeriod();
        expireTimeMs = info.getExpireTimeMs();
    }

    public long getExpireTimeMs() {
        ANRTrace.e(51161);
        long expireTimeMs = this.expireTimeMs;
        ANRTrace.a(51161);
        return expireTimeMs;
    }

    public boolean isExpired() {
        ANRTrace.e(51162);
        // Only a clock strictly past expireTimeMs counts as expired, so equal values report false.
        // An expiry of 0 taken from info reports expired.
        boolean expired = System.currentTimeMillis() > expireTimeMs;
        ANRTrace.a(51162);
        return expired;
    }

    public boolean isInGracePeriod() {
        ANRTrace.e(51160);
        boolean inGracePeriod = this.inGracePeriod;
        ANRTrace.a(51160);
        return inGracePeriod;
    }

    @Override
    public String toString() {
        ANRTrace.e(51163);
        String s = "SubsPurchase{\n" +
                "expireTimeMs=" + expireTimeMs +
                ", \npaymentType=" + paymentType +
                ", \norderId='" + orderId + '\'' +
                ", \nsubscriptionId='" + subscriptionId + '\'' +
                ", \nproductId='" + productId + '\'' +
                ", \npurchaseTime=" + purchaseTime +
                ", \ninGracePeriod=" + inGracePeriod +
                ", \npurchaseState=" + purchaseState +
                ", \nautoRenewing=" + autoRenewing +
                ", \npurchaseToken='" + purchaseToken + '\'' +
                '}';
        ANRTrace.a(51163);
        return s;
    }
}
