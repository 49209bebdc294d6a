/*
 * Pairs the user's purchase list with a RestorePurchase record in one Serializable object. The
 * constructor and setters store the given references as they are, and the getters return them
 * unchanged. Changes made elsewhere to the list or the record therefore show through.
 */
package com.renvozo.global.billing.purchase.data;

import com.res.ANRTrace;

import java.io.Serializable;
import java.util.List;

/**
 * 用户订单信息
 */

public class UserOrderInfo implements Serializable {

    private static final long serialVersionUID = 2693586879170749528L;
    private RestorePurchase mRestorePurchase;
    private List<MTGPurchase> mMTGPurchases;

    /**
     * Takes the list first and the record second, the reverse of the field declaration order.
     * There are no null checks, so null is stored as given.
     */
    public UserOrderInfo(List<MTGPurchase> purchases, RestorePurchase purchase) {
        this.mRestorePurchase = purchase;
        this.mMTGPurchases = purchases;
    }

    public List<MTGPurchase> getmMTGPurchases() {
        ANRTrace.e(50821);
        List<MTGPurchase> mMTGPurchases = this.mMTGPurchases;
        ANRTrace.a(50821);
        return mMTGPurchases;
    }

    public RestorePurchase getmRestorePurchase() {
        ANRTrace.e(50819);
        RestorePurchase mRestorePurchase = this.mRestorePurchase;
        ANRTrace.a(50819);
        return mRestorePurchase;
    }

    public void setmMTGPurchases(List<MTGPurchase> mMTGPurchases) {
        ANRTrace.e(50822);
        this.mMTGPurchases = mMTGPurchases;
        ANRTrace.a(50822);
    }

    public void setmRestorePurchase(RestorePurchase mRestorePurchase) {
        ANRTrace.e(50820);
        this.mRestorePurchase = mRestorePurchase;
        ANRTrace.a(50820);
    }
}
