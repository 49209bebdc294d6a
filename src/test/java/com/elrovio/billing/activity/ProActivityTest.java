package com.elrovio.billing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.SkuDetails;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.SubscriptionSkus;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.settings.SubscribeManager;

/** The subscription page: it shows the store's offers, and a purchase press with the unpaid store grants no Pro. */
@RunWith(AppTestRunner.class)
public class ProActivityTest {

    @Test
    public void theProPageShowsTheOffersAndAPurchaseWithTheUnpaidStoreGrantsNoPro() throws JSONException {
        // The store's offers: the regular plans, and the discounted ones that a new user is offered first.
        SubscriptionSkus skus = SubscriptionSkus.INSTANCE;
        PlayStoreStandIn.setProducts("subs", Arrays.asList(
                offer(skus.getYearlySubscriptionId(), "$39.99", 39990000L),
                offer(skus.getMonthlySubscriptionId(), "$5.99", 5990000L),
                offer(skus.getYearlyNewUserId(), "$29.99", 29990000L),
                offer(skus.getMonthlyNewUserId(), "$4.49", 4490000L)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProActivity.class).putExtra("SubSource", "首页默认订阅入口");
        ProActivity pro = Robolectric.buildActivity(ProActivity.class, intent).setup().get();
        idle();
        assertEquals("$29.99", text(pro, R.id.tv_year_price));
        assertEquals("$4.49", text(pro, R.id.tv_month_price));

        pro.findViewById(R.id.tv_subscribe).performClick();
        idle();
        assertEquals(pro.getString(R.string.purchasing_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(SubscribeManager.isSubscribed());
        assertFalse(pro.isFinishing());
    }

    private static SkuDetails offer(String sku, String price, long micros) throws JSONException {
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"price\":\"" + price
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1Y\"}");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
