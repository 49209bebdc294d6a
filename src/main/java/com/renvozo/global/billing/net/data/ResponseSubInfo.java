/*
 * Wraps a list of PurchaseInfo records. The getter and setter store and return the same list
 * reference, and the list stays null until it is set.
 */
package com.renvozo.global.billing.net.data;

import com.res.ANRTrace;

import java.util.List;

public class ResponseSubInfo {

    private List<PurchaseInfo> purchaseInfoList;

    public List<PurchaseInfo> getPurchaseInfoList() {
        ANRTrace.enter(51099);
        List<PurchaseInfo> purchaseInfoList = this.purchaseInfoList;
        ANRTrace.exit(51099);
        return purchaseInfoList;
    }

    public void setPurchaseInfoList(List<PurchaseInfo> purchaseInfoList) {
        ANRTrace.enter(51100);
        this.purchaseInfoList = purchaseInfoList;
        ANRTrace.exit(51100);
    }
}
