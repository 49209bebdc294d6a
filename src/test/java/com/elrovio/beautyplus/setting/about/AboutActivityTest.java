/*
 * Walks home, settings and the about page through AppStart.next, each click starting the next
 * page. It then checks the version label against the package's versionName. The privacy link is
 * checked only through the intent it starts, with the policy address in its url extra. The CCPA
 * page is opened and its switch flips the stored opt-out.
 */
package com.elrovio.beautyplus.setting.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.agreement.AgreementUrls;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.beautyplus.setting.ccpa.CCPAActivity;
import com.elrovio.beautyplus.web.WebActivity;
import com.elrovio.home.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import app.settings.AppSettings;

/**
 * Settings' about row: the about page shows the app's version; from it the privacy policy opens in the web page, and
 * the CCPA page (offered in the United States, the country a fresh install assumes) stores the user's opt-out.
 */
@RunWith(AppTestRunner.class)
public class AboutActivityTest {

    @Test
    public void theAboutPageShowsTheVersionAndOpensThePrivacyPages() throws Exception {
        NewHomeActivity home = AppStart.toHome();
        home.findViewById(R.id.ivSetting).performClick();
        SettingActivity settings = (SettingActivity) AppStart.next(home);
        settings.findViewById(R.id.tv_find_us).performClick();
        AboutActivity about = (AboutActivity) AppStart.next(settings);

        // The expected text comes from the installed package info, so the test follows any version
        // change; the label prefixes it with "v".
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("v" + version, ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        about.findViewById(R.id.about_protocol).performClick();
        // The started intent is read from the shadow without building the web page, so only its
        // target class and its url extra are checked.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AgreementUrls.INSTANCE.getPrivacyUrl(), web.getStringExtra("url"));

        about.findViewById(R.id.about_ccpa).performClick();
        CCPAActivity ccpa = (CCPAActivity) AppStart.next(about);
        // One click on the switch is enough to store the opt-out read back from AppSettings.
        ccpa.findViewById(R.id.switch_choose_country).performClick();
        assertTrue(AppSettings.isCcpaOptOut());
    }
}
