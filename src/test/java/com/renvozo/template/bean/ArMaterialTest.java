/*
 * Checks how ArMaterial marks a paid AR. With no ArMaterialPaidInfo, it is neither a subscriber AR
 * nor in need of a subscription or a real payment. With paid info whose paid value is 1, all three
 * hold. Setting that value to 2 clears both needs.
 */
package com.renvozo.template.bean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.context.AppContext;

import com.renvozo.library.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArMaterialTest {

    @Test
    public void aPaidArNeedsASubscriptionOrAPurchaseOfItsGoods() {
        Application app = RuntimeEnvironment.getApplication();
        // The application is registered in both static holders before any ArMaterial is built or
        // checked.
        AppContext.setApplication(app);
        BaseApplication.setApplication(app);
        ArMaterial free = new ArMaterial();
        free.setNumber(400101);
        free.setGroupNumber(3);
        assertFalse(free.isSubscriberAr() || free.isNeedSubscribe() || free.isNoRealPay());

        ArMaterialPaidInfo paidInfo = new ArMaterialPaidInfo(1L, 400102, 3, "com.example.ar_pack", "400102", 1);
        ArMaterial paid = new ArMaterial();
        paid.setNumber(400102);
        paid.setGroupNumber(3);
        paid.setArMaterialPaidInfo(paidInfo);
        assertTrue(paid.isSubscriberAr());
        assertTrue(paid.isNeedSubscribe());
        assertTrue(paid.isNoRealPay());

        // Only the shared paidInfo object is changed, yet paid's answers change, so the material
        // reads its paid info each time it is asked.
        paidInfo.setIsPaid(2);
        assertFalse(paid.isNeedSubscribe());
        assertFalse(paid.isNoRealPay());
    }
}
