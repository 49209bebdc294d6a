/*
 * Starts the Pro page on its own with a bare intent, not through home, and with no store products
 * set. It checks that the year price stays empty and that pressing subscribe shows the
 * purchase-failure toast.
 */
package com.elrovio.billing.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Pro page's rule: with no offers from the store, nothing is shown to buy and a purchase press fails before any billing flow. */
@RunWith(AppTestRunner.class)
public class ProPurchaseWithoutOffersTest {

    @Test
    public void aPurchaseWithoutOffersFailsAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProActivity.class).putExtra("SubSource", "test");
        // setup runs the page through create, start and resume.
        ProActivity pro = Robolectric.buildActivity(ProActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No offer ever arrived, so the price text is still empty.
        assertEquals("", ((TextView) pro.findViewById(R.id.tv_year_price)).getText().toString());

        pro.findViewById(R.id.tv_subscribe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is sub_failed_to_purchase, not the purchasing_failure toast that a purchase sent to
        // the store shows.
        assertEquals(pro.getString(R.string.sub_failed_to_purchase), ShadowToast.getTextOfLatestToast());
    }
}
