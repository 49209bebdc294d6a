package com.renvozo.global.billing.net.data;

/**
 * One purchase as the purchase server is asked to verify it: product and token, and on Huawei's
 * store also the subscription id and payment type. Gson writes it by field name.
 */
public class RequestPurchaseInfo {
    private final String productId;
    private final String purchaseToken;
    private final String subscriptionId;
    /**
     * Nullable, for stores without a payment type. Gson leaves out null fields by default, so a
     * two-argument instance serializes only product and token.
     */
    private final Integer paymentType;

    public RequestPurchaseInfo(String productId, String purchaseToken) {
        this(productId, purchaseToken, null, null);
    }

    public RequestPurchaseInfo(String productId, String purchaseToken, String subscriptionId, Integer paymentType) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.subscriptionId = subscriptionId;
        this.paymentType = paymentType;
    }
}
