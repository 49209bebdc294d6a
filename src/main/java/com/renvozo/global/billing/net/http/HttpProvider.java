package com.renvozo.global.billing.net.http;

/**
 * What the app hands the billing library at start (Billing.init): its facts for the purchase
 * server's requests. NetConfig is the base the app extends.
 */
public interface HttpProvider extends AppInfoProvider {
}
