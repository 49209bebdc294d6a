/*
 * Feeds verified purchases to RestoreHelper.updateSubscriptionExpiry and reads the stored expiry
 * back through SubscribeManager. It also checks that formatPrice rewrites a store price string
 * with a new amount in micros.
 */
package com.elrovio.billing.pro.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.context.AppContext;
import app.settings.SubscribeManager;

import com.google.gson.Gson;
import com.renvozo.global.billing.net.data.PurchaseInfo;
import com.renvozo.global.billing.purchase.data.MTGPurchase;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestoreHelperTest {

    /**
     * Builds a purchase already confirmed by the server: paymentStatus 1, the given paymentType (1
     * for the subscriptions here, 0 for the filter pack), and an order id and token derived from
     * purchaseTime.
     */
    private static MTGPurchase verified(String productId, int paymentType, long purchaseTime, long expireTimeMs) {
        PurchaseInfo info = new Gson().fromJson("{\"productId\":\"" + productId + "\",\"paymentStatus\":1,\"paymentType\":"
                + paymentType + ",\"expireTimeMs\":" + expireTimeMs + ",\"orderId\":\"GPA." + purchaseTime + "\"}", PurchaseInfo.class);
        return new MTGPurchase.MTGPurchaseBuilder().setProductId(productId).setPurchaseTime(purchaseTime)
                .setPurchaseToken("token" + purchaseTime).build().reBuild(info);
    }

    @Test
    public void theLatestSubscriptionSetsTheExpiryAndOneTimePurchasesDoNot() {
        Application app = RuntimeEnvironment.getApplication();
        // The application is registered in AppContext before any SubscribeManager call.
        AppContext.setApplication(app);
        long now = System.currentTimeMillis();
        assertFalse(SubscribeManager.isSubscribed());

        RestoreHelper.INSTANCE.updateSubscriptionExpiry(app, Collections.singletonList(verified("sku_filter_pack", 0, now, now + 1000)));
        // A paymentType 0 purchase leaves the expiry at -1, even though it expires in the future.
        assertEquals(-1, SubscribeManager.getSubExpiryTime());

        // 365 days in milliseconds is 31,536,000,000 ms after now.
        long yearly = now + 365L * 24 * 3600 * 1000;
        // The monthly plan expired 500 ms ago and the filter pack is the newest purchase, yet the
        // yearly subscription's expiry is the one stored.
        RestoreHelper.INSTANCE.updateSubscriptionExpiry(app, Arrays.asList(
                verified("sub_monthly", 1, now - 1000, now - 500), verified("sub_yearly", 1, now, yearly),
                verified("sku_filter_pack", 0, now + 1000, now + 2000)));
        assertEquals(yearly, SubscribeManager.getSubExpiryTime());
        // The stored expiry is in the future, so the user counts as subscribed.
        assertTrue(SubscribeManager.isSubscribed());
    }

    @Test
    public void aStorePriceKeepsItsCurrencyAroundTheNewAmount() {
        // 4990000 micros is 4.99, and the dollar sign stays in front.
        assertEquals("$4.99", RestoreHelper.INSTANCE.formatPrice("$5.99", 4990000));
        // 5000000 micros is a whole 5, written with no decimals, and the euro sign stays after the
        // amount as in the original price.
        assertEquals("5 €", RestoreHelper.INSTANCE.formatPrice("6,49 €", 5000000));
    }
}
