/*
 * Stand-in for Google Play Billing (com.android.billingclient), which no registry serves: the
 * members the app calls, under the real API's names. The store it answers for is unpaid: it knows
 * no product and holds no purchase unless a test puts one in through PlayStoreStandIn.
 */
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private final String obfuscatedAccountId;
    private final String obfuscatedProfileId;

    AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
