package com.elrovio.beautyplus.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStoreStandIn;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.setting.language.LanguageActivity;
import com.elrovio.beautyplus.setting.language.LanguageConfig;
import com.elrovio.beautyplus.setting.language.LanguageMaterial;
import com.elrovio.billing.SubscriptionSkus;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.widget.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import app.settings.SubscribeManager;

/** Settings: from the home page to the settings, where the user restores purchases (each restore ends in its result dialog, and Pro follows what the store holds) and picks the app's language; the choice is stored and applied. */
@RunWith(AppTestRunner.class)
public class SettingActivityTest {

    /** The latest dialog shows the text. */
    private static boolean says(String text) {
        // Only the latest dialog counts, so an earlier dialog with the same text cannot satisfy
        // the check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches a contained text regardless of case, so the exact text is
        // compared again. A dismissed dialog does not count.
        return dialog.isShowing() && found.stream().anyMatch(view -> text.contentEquals(((TextView) view).getText()));
    }

    @Test
    public void theUserRestoresPurchasesAndPicksALanguageInTheSettings() throws Exception {
        NewHomeActivity home = AppStart.toHome();
        home.findViewById(R.id.ivSetting).performClick();
        SettingActivity settings = (SettingActivity) AppStart.next(home);

        // Restore purchases with nothing bought: the loading closes and the page says there is nothing to restore.
        settings.findViewById(R.id.tv_restore_purchases).performClick();
        // Waits instead of asserting at once, because the restore result shows up only after
        // background work.
        AppStart.idleUntil(() -> says(settings.getString(R.string.not_subs_no_restore)));
        assertFalse(SubscribeManager.isSubscribed());
        // A yearly subscription bought now that the store holds (this test puts the offer and the purchase there): the
        // purchase server's stand-in confirms it, the page says it is restored, and the user is Pro.
        String yearly = SubscriptionSkus.INSTANCE.getYearlySubscriptionId();
        // The offer and purchase are set only after the first restore, so that restore saw an
        // empty store.
        PlayStoreStandIn.setProducts("subs", Collections.singletonList(new SkuDetails("{\"productId\":\"" + yearly
                + "\",\"type\":\"subs\",\"subscriptionPeriod\":\"P1Y\"}")));
        PlayStoreStandIn.setPurchases("subs", Collections.singletonList(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\""
                + yearly + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"t1\"}", "")));
        // Closes the first result, so the next dialog that matches belongs to the second restore.
        ShadowDialog.getLatestDialog().dismiss();
        settings.findViewById(R.id.tv_restore_purchases).performClick();
        AppStart.idleUntil(() -> says(settings.getString(R.string.restored)));
        assertTrue(SubscribeManager.isSubscribed());
        // Checks every dialog shown, not only the latest, so a loading dialog left open behind the
        // result fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading closed", dialog instanceof LoadingDialog && dialog.isShowing());
        }

        Thread.sleep(500); // the next tap comes after the page's double-tap guard
        settings.findViewById(R.id.tv_language).performClick();
        LanguageActivity languages = (LanguageActivity) AppStart.next(settings);

        RecyclerView list = languages.findViewById(R.id.rv);
        AppStart.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Lays the list out so its rows exist. Before that, getChildAt returns null.
        AppStart.layOut(list);
        // the third language of the list
        list.getChildAt(2).performClick();

        // The expected tag is read from the adapter at the clicked position, so it follows the
        // list's order instead of a fixed language.
        String tag = ((LanguageMaterial) languages.getAdapter().getItemKey(2)).getLocale().toLanguageTag();
        AppStart.idleUntil(() -> tag.equals(LanguageConfig.Instance.readLanguageSetting(RuntimeEnvironment.getApplication())));
        // the page comes back in the new language, the choice marked
        LanguageActivity again = (LanguageActivity) AppStart.next(languages);
        AppStart.idleUntil(() -> again.getAdapter().getSelectedItem() != null);
        assertEquals(tag, ((LanguageMaterial) again.getAdapter().getSelectedItem()).getLocale().toLanguageTag());
        // The application's configuration also carries the new locale, not only the stored
        // setting.
        assertEquals(tag, RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).toLanguageTag());
    }
}
