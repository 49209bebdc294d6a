/*
 * Stand-in for Google Play Billing (com.android.billingclient), which no registry serves: the
 * members the app calls, under the real API's names. The store it answers for is unpaid: it knows
 * no product and holds no purchase unless a test puts one in through PlayStoreStandIn.
 */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * No check for a missing token, unlike Play Billing, which throws.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
