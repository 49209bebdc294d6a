package com.elrovio.beautyplus.setting.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.util.LocationUtils;
import com.renvozo.template.feedback.util.PreReleaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings' country row (shown in the verified pre-release environment): the user picks a country; the app's location
 * becomes that country, the list marks it and the settings' location button shows it.
 */
@RunWith(AppTestRunner.class)
public class ChooseCountryActivityTest {

    @Test
    public void theUserPicksACountry() {
        // Set before the home page starts, so the settings page shows the country row. The expiry
        // at Integer.MAX_VALUE keeps the verification from lapsing during the test.
        PreReleaseConfig.setVerified(true);
        PreReleaseConfig.setVerifyExpireAt(Integer.MAX_VALUE);
        NewHomeActivity home = AppStart.toHome();
        home.findViewById(R.id.ivSetting).performClick();
        SettingActivity settings = (SettingActivity) AppStart.next(home);
        settings.findViewById(R.id.ll_test_location).performClick();
        ChooseCountryActivity countries = (ChooseCountryActivity) AppStart.next(settings);

        RecyclerView list = countries.findViewById(R.id.main_recycler);
        AppStart.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Lays the list out so getChildAt finds rows.
        AppStart.layOut(list);
        // the first country of the list (by its name's index letter), not the United States a fresh install assumes
        View row = list.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
        row.performClick();

        // The stored location's country equals the name shown on the clicked row.
        assertEquals(name, LocationUtils.getLocation(RuntimeEnvironment.getApplication()).getCountry());
        // Laid out again so the rows rebind and show the new selection.
        AppStart.layOut(list);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_select).getVisibility());

        settings.findViewById(R.id.btn_setting_location).performClick();
        // The button shows the country followed by "---". Only that prefix is checked.
        assertTrue(((TextView) settings.findViewById(R.id.btn_setting_location)).getText().toString().startsWith(name + "---"));
    }
}
