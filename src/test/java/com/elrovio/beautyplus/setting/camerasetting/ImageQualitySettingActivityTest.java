/*
 * Reaches the image quality page from home through settings, picks the higher row, then checks
 * both the stored preference and the two check marks.
 */
package com.elrovio.beautyplus.setting.camerasetting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.setting.SettingActivity;
import com.elrovio.home.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.settings.PictureQualityPrefs;

/** Settings' image quality row: the user picks the 4K quality; it is stored and checked. */
@RunWith(AppTestRunner.class)
public class ImageQualitySettingActivityTest {

    @Test
    public void theUserPicksAPictureQuality() {
        NewHomeActivity home = AppStart.toHome();
        home.findViewById(R.id.ivSetting).performClick();
        SettingActivity settings = (SettingActivity) AppStart.next(home);
        settings.findViewById(R.id.tv_image_resolution).performClick();
        ImageQualitySettingActivity quality = (ImageQualitySettingActivity) AppStart.next(settings);

        // The higher row is the 4K choice; its click alone stores the quality and swaps the check
        // marks.
        quality.findViewById(R.id.rl_quality_higher).performClick();

        // The stored value is read back from the application's preferences, not from the page.
        assertEquals(PictureQualityPrefs.QUALITY_4K, PictureQualityPrefs.getPictureQuality(RuntimeEnvironment.getApplication()));
        // Only the chosen row's mark shows, and the other one is gone.
        assertEquals(View.VISIBLE, quality.findViewById(R.id.iv_higher).getVisibility());
        assertEquals(View.GONE, quality.findViewById(R.id.iv_normal).getVisibility());
    }
}
