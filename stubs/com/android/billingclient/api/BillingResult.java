/*
 * Stand-in for Google Play Billing (com.android.billingclient), which no registry serves: the
 * members the app calls, under the real API's names. The store it answers for is unpaid: it knows
 * no product and holds no purchase unless a test puts one in through PlayStoreStandIn.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
