package com.elrovio.billing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.agreement.AgreementUrls;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.billing.SubscriptionSkus;
import com.elrovio.home.NewHomeActivity;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.settings.SubscribeManager;

/**
 * The subscription: home's subscription bar opens the Pro page, which shows the store's offers; a purchase of either
 * plan with the unpaid store grants no Pro, a restore with nothing bought says so, the terms and privacy open, and a
 * restore of a subscription the store holds makes the user Pro.
 */
@RunWith(AppTestRunner.class)
public class ProActivityTest {

    @Test
    public void homesSubscriptionBarOpensTheOffersWherePurchasesRestoreAndLinksWork() throws JSONException {
        // The store's offers: the regular plans, and the discounted ones that a new user is offered first.
        SubscriptionSkus skus = SubscriptionSkus.INSTANCE;
        // price_amount_micros is the price times 1,000,000: $39.99 is 39,990,000 and $4.49 is
        // 4,490,000.
        PlayStoreStandIn.setProducts("subs", Arrays.asList(
                offer(skus.getYearlySubscriptionId(), "$39.99", 39990000L),
                offer(skus.getMonthlySubscriptionId(), "$5.99", 5990000L),
                offer(skus.getYearlyNewUserId(), "$29.99", 29990000L),
                offer(skus.getMonthlyNewUserId(), "$4.49", 4490000L)));

        NewHomeActivity home = AppStart.toHome();
        RecyclerView entries = home.findViewById(R.id.rv_content);
        AppStart.idleUntil(() -> entries.getAdapter().getItemCount() > 0);
        AppStart.layOut(entries);
        entries.scrollBy(0, 1); // the subscription bar joins its row once the list moves
        AppStart.layOut(entries);
        // The bar is found as the diamond icon's grandparent, so this depends on the bar's view
        // nesting.
        View bar = (View) home.findViewById(R.id.iv_diamond).getParent().getParent();
        bar.performClick();

        Activity pro = AppStart.next(home);
        assertEquals(ProActivity.class, pro.getClass());
        // The page shows the new-user prices ($29.99 and $4.49), not the regular ones, for a user
        // with no purchase.
        assertEquals("$29.99", text(pro, R.id.tv_year_price));
        assertEquals("$4.49", text(pro, R.id.tv_month_price));

        pro.findViewById(R.id.tv_subscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pro.getString(R.string.purchasing_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(SubscribeManager.isSubscribed());
        assertFalse(pro.isFinishing());

        // the monthly plan chosen: its purchase goes to the store as well, which takes no payment
        ShadowToast.reset();
        pro.findViewById(R.id.fl_month).performClick();
        assertEquals(View.VISIBLE, pro.findViewById(R.id.v_month_select).getVisibility());
        assertEquals(View.INVISIBLE, pro.findViewById(R.id.v_year_select).getVisibility());
        pro.findViewById(R.id.tv_subscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pro.getString(R.string.purchasing_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(SubscribeManager.isSubscribed());

        // restore, with nothing bought: the page says there is nothing to restore
        pro.findViewById(R.id.tv_restore).performClick();
        // The restore answers asynchronously in a dialog, so the test waits until that dialog
        // shows the no-restore text.
        AppStart.idleUntil(() -> {
            ArrayList<View> found = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found,
                    pro.getString(R.string.not_subs_no_restore), View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        assertFalse(pro.isFinishing());

        // the terms and the privacy policy open as web pages
        pro.findViewById(R.id.tv_terms_of_service).performClick();
        // The terms open as a page whose "url" extra is the agreement address.
        assertEquals(AgreementUrls.INSTANCE.getAgreementUrl(), shadowOf(pro).getNextStartedActivity().getStringExtra("url"));
        pro.findViewById(R.id.tv_privacy_policy).performClick();
        Intent privacy = shadowOf(pro).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(AgreementUrls.INSTANCE.getPrivacyUrl(), privacy.getStringExtra("url"));

        // a yearly subscription bought now that the store holds (put there by this test): the purchase server's
        // stand-in confirms it, the user is Pro and the page closes with its result
        PlayStoreStandIn.setPurchases("subs", Collections.singletonList(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\""
                + skus.getYearlySubscriptionId() + "\",\"purchaseTime\":" + System.currentTimeMillis()
                + ",\"purchaseState\":0,\"purchaseToken\":\"t1\"}", "")));
        pro.findViewById(R.id.tv_restore).performClick();
        // A successful restore closes the page asynchronously; the test waits for it to finish
        // before reading its result.
        AppStart.idleUntil(pro::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pro).getResultCode());
        assertTrue(SubscribeManager.isSubscribed());
    }

    /**
     * Builds a store offer from its JSON: price is the text the page shows, micros the amount in
     * millionths of a dollar.
     */
    private static SkuDetails offer(String sku, String price, long micros) throws JSONException {
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"price\":\"" + price
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1Y\"}");
    }

    /**
     * Reads a text view's shown text as a plain string.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
