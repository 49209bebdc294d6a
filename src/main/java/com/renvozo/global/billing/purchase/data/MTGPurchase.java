/*
 * Records one purchase as a Serializable value: payment type, order and subscription identifiers,
 * product, time, state, renewal flag, account and profile identifiers, and token.
 * MTGPurchaseBuilder fills the fields and build() copies them in; the copy constructor lets
 * SubsPurchase start from an existing purchase. Equality and hash code depend on orderId alone.
 * reBuild merges a PurchaseInfo into this object in place. When the payment type becomes 1, it
 * returns a new SubsPurchase built from the updated object.
 */
package com.renvozo.global.billing.purchase.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvozo.global.billing.net.data.PurchaseInfo;
import com.res.ANRTrace;

import java.io.Serializable;

/**
 * 用户购买信息
 */

public class MTGPurchase implements Serializable {
    /**
     * Fixed value that keeps serialized instances readable after compatible class changes;
     * altering it makes previously stored objects fail to deserialize.
     */
    private static final long serialVersionUID = -7429468125498430886L;
    /**
     * 付款方式的标识符
     */
    protected int paymentType;
    /**
     * 订单编号
     */
    protected String orderId;
    /**
     * 订阅编号
     */
    protected String subscriptionId;
    /**
     * 购买的商品ID
     */
    protected String productId;
    /**
     * 商品购买时间
     */
    protected long purchaseTime;
    /**
     * 购买的状态
     */
    protected int purchaseState;
    /**
     * 开发者定义的用户帐户混淆标识
     */
    protected String obfuscatedAccountId;
    /**
     * 开发者定义的用户配置文件混淆标识
     */
    protected String obfuscatedProfileId;
    /**
     * 是否自动续订
     */
    protected boolean autoRenewing;
    /**
     * 购买令牌
     */
    protected String purchaseToken;

    public MTGPurchase(MTGPurchaseBuilder builder) {
        this.paymentType = builder.paymentType;
        this.orderId = builder.orderId;
        this.subscriptionId = builder.subscriptionId;
        this.productId = builder.productId;
        this.purchaseTime = builder.purchaseTime;
        this.purchaseToken = builder.purchaseToken;
        this.purchaseState = builder.purchaseState;
        this.autoRenewing = builder.autoRenewing;
        this.obfuscatedAccountId = builder.obfuscatedAccountId;
        this.obfuscatedProfileId = builder.obfuscatedProfileId;
    }

    /**
     * Copies every field one by one, sharing the references; for the String fields this is
     * harmless since strings are immutable. SubsPurchase uses this before adding its own fields.
     */
    public MTGPurchase(MTGPurchase mtgPurchase) {
        this.paymentType = mtgPurchase.paymentType;
        this.orderId = mtgPurchase.orderId;
        this.subscriptionId = mtgPurchase.subscriptionId;
        this.productId = mtgPurchase.productId;
        this.purchaseTime = mtgPurchase.purchaseTime;
        this.purchaseToken = mtgPurchase.purchaseToken;
        this.purchaseState = mtgPurchase.purchaseState;
        this.autoRenewing = mtgPurchase.autoRenewing;
        this.obfuscatedAccountId = mtgPurchase.obfuscatedAccountId;
        this.obfuscatedProfileId = mtgPurchase.obfuscatedProfileId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        ANRTrace.e(50779);
        if (obj == null) {
            ANRTrace.a(50779);
            return false;
        } else {
            if (this == obj) {
                ANRTrace.a(50779);
                return true;
            }

            // Matches any MTGPurchase, including a SubsPurchase, and compares orderId only. Two
            // purchases with the same orderId but different tokens are equal. Two purchases with
            // null orderIds are also equal, since TextUtils.equals treats two nulls as equal.
            if (obj instanceof MTGPurchase) {
                MTGPurchase p = (MTGPurchase) obj;
                boolean equals = TextUtils.equals(this.orderId, p.orderId);
                ANRTrace.a(50779);
                return equals;
            }

            ANRTrace.a(50779);
            return false;
        }
    }

    public String getObfuscatedAccountId() {
        ANRTrace.e(50775);
        String obfuscatedAccountId = this.obfuscatedAccountId;
        ANRTrace.a(50775);
        return obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        ANRTrace.e(50776);
        String obfuscatedProfileId = this.obfuscatedProfileId;
        ANRTrace.a(50776);
        return obfuscatedProfileId;
    }

    public String getOrderId() {
        ANRTrace.e(50767);
        String orderId = this.orderId;
        ANRTrace.a(50767);
        return orderId;
    }

    public int getPaymentType() {
        ANRTrace.e(50766);
        int paymentType = this.paymentType;
        ANRTrace.a(50766);
        return paymentType;
    }

    public String getProductId() {
        ANRTrace.e(50769);
        String productId = this.productId;
        ANRTrace.a(50769);
        return productId;
    }

    public int getPurchaseState() {
        ANRTrace.e(50772);
        int purchaseState = this.purchaseState;
        ANRTrace.a(50772);
        return purchaseState;
    }

    public long getPurchaseTime() {
        ANRTrace.e(50770);
        long purchaseTime = this.purchaseTime;
        ANRTrace.a(50770);
        return purchaseTime;
    }

    public String getPurchaseToken() {
        ANRTrace.e(50771);
        String purchaseToken = this.purchaseToken;
        ANRTrace.a(50771);
        return purchaseToken;
    }

    public String getSubscriptionId() {
        ANRTrace.e(50768);
        String subscriptionId = this.subscriptionId;
        ANRTrace.a(50768);
        return subscriptionId;
    }

    @Override
    public int hashCode() {
        ANRTrace.e(50780);
        // Derived from orderId only, so it agrees with equals; a null orderId hashes to 0.
        int hashCode = orderId == null ? 0 : orderId.hashCode();
        ANRTrace.a(50780);
        return hashCode;
    }

    public boolean isAutoRenewing() {
        ANRTrace.e(50774);
        boolean autoRenewing = this.autoRenewing;
        ANRTrace.a(50774);
        return autoRenewing;
    }

    /**
     * Changes this object before deciding what to return, so a caller still holding the old
     * reference also sees the updated fields.
     */
    public MTGPurchase reBuild(PurchaseInfo info) {
        ANRTrace.e(50777);
        // paymentType is always overwritten from info, whatever the current state.
        this.paymentType = info.getPaymentType();
        // Only when orderId is null or empty are orderId and autoRenewing taken from info and
        // purchaseState set to 1; a purchase that already has an orderId keeps its own values.
        // Example: orderId "" with info orderId "A" gives orderId "A" and purchaseState 1.
        if (TextUtils.isEmpty(orderId)) {
            orderId = info.getOrderId();
            autoRenewing = info.isAutoRenewing();
            purchaseState = 1;
        }
        // 1 为订阅类型
        if (this.paymentType == 1) {
            // The SubsPurchase copies the updated fields, then takes orderId, grace period and
            // expiry from info. For any other payment type this same instance is returned.
            SubsPurchase purchase = new SubsPurchase(this, info);
            ANRTrace.a(50777);
            return purchase;
        }
        ANRTrace.a(50777);
        return this;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        ANRTrace.e(50773);
        this.autoRenewing = autoRenewing;
        ANRTrace.a(50773);
    }

    @Override
    public String toString() {
        ANRTrace.e(50778);
        String s = "MTGPurchase{\n" +
                "paymentType=" + paymentType +
                ", \norderId='" + orderId + '\'' +
                ", \nsubscriptionId='" + subscriptionId + '\'' +
                ", \nproductId='" + productId + '\'' +
                ", \npurchaseTime=" + purchaseTime +
                ", \npurchaseState=" + purchaseState +
                ", \nautoRenewing=" + autoRenewing +
                ", \nobfuscatedAccountId=" + obfuscatedAccountId +
                ", \nobfuscatedProfileId=" + obfuscatedProfileId +
                ", \npurchaseToken='" + purchaseToken + '\'' +
                '}';
        ANRTrace.a(50778);
        return s;
    }

    /**
     * Fields are package-private and read directly by the MTGPurchase constructor; anything not
     * set stays 0, null or false. Each setter stores its argument and returns this for chaining.
     */
    public static class MTGPurchaseBuilder {
        int paymentType;
        String orderId;
        String subscriptionId;
        String productId;
        long purchaseTime;
        String purchaseToken;
        int purchaseState;
        boolean autoRenewing;
        String obfuscatedProfileId;
        String obfuscatedAccountId;

        /**
         * Always returns a plain MTGPurchase regardless of paymentType; reBuild is where a
         * SubsPurchase gets created.
         */
        public MTGPurchase build() {
            ANRTrace.e(50703);
            MTGPurchase purchase = new MTGPurchase(this);
            ANRTrace.a(50703);
            return purchase;
        }

        public MTGPurchaseBuilder setAutoRenewing(boolean autoRenewing) {
            ANRTrace.e(50702);
            this.autoRenewing = autoRenewing;
            ANRTrace.a(50702);
            return this;
        }

        public MTGPurchaseBuilder setObfuscatedAccountId(String obfuscatedAccountId) {
            ANRTrace.e(50701);
            this.obfuscatedAccountId = obfuscatedAccountId;
            ANRTrace.a(50701);
            return this;
        }

        public MTGPurchaseBuilder setObfuscatedProfileId(String obfuscatedProfileId) {
            ANRTrace.e(50700);
            this.obfuscatedProfileId = obfuscatedProfileId;
            ANRTrace.a(50700);
            return this;
        }

        public MTGPurchaseBuilder setOrderId(String orderId) {
            ANRTrace.e(50694);
            this.orderId = orderId;
            ANRTrace.a(50694);
            return this;
        }

        public MTGPurchaseBuilder setPaymentType(int paymentType) {
            ANRTrace.e(50693);
            this.paymentType = paymentType;
            ANRTrace.a(50693);
            return this;
        }

        public MTGPurchaseBuilder setProductId(String productId) {
            ANRTrace.e(50696);
            this.productId = productId;
            ANRTrace.a(50696);
            return this;
        }

        public MTGPurchaseBuilder setPurchaseState(int purchaseState) {
            ANRTrace.e(50699);
            this.purchaseState = purchaseState;
            ANRTrace.a(50699);
            return this;
        }

        public MTGPurchaseBuilder setPurchaseTime(long purchaseTime) {
            ANRTrace.e(50697);
            this.purchaseTime = purchaseTime;
            ANRTrace.a(50697);
            return this;
        }

        public MTGPurchaseBuilder setPurchaseToken(String purchaseToken) {
            ANRTrace.e(50698);
            this.purchaseToken = purchaseToken;
            ANRTrace.a(50698);
            return this;
        }

        public MTGPurchaseBuilder setSubscriptionId(String subscriptionId) {
            ANRTrace.e(50695);
            this.subscriptionId = subscriptionId;
            ANRTrace.a(50695);
            return this;
        }
    }

}
