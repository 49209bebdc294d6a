package com.elrovio.beautyplus.setting;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.setting.language.LanguageActivity;
import com.elrovio.beautyplus.setting.language.LanguageConfig;
import com.elrovio.beautyplus.setting.language.LanguageMaterial;
import com.elrovio.home.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Settings: from the home page to the settings, where the user picks the app's language; the choice is stored and applied. */
@RunWith(AppTestRunner.class)
public class SettingActivityTest {

    @Test
    public void theUserPicksALanguageInTheSettings() {
        NewHomeActivity home = AppStart.toHome();
        home.findViewById(R.id.ivSetting).performClick();
        SettingActivity settings = (SettingActivity) AppStart.next(home);
        settings.findViewById(R.id.tv_language).performClick();
        LanguageActivity languages = (LanguageActivity) AppStart.next(settings);

        RecyclerView list = languages.findViewById(R.id.rv);
        AppStart.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        AppStart.layOut(list);
        // the third language of the list
        list.getChildAt(2).performClick();

        String tag = ((LanguageMaterial) languages.getAdapter().getItemKey(2)).getLocale().toLanguageTag();
        AppStart.idleUntil(() -> tag.equals(LanguageConfig.Instance.readLanguageSetting(RuntimeEnvironment.getApplication())));
        // the page comes back in the new language, the choice marked
        LanguageActivity again = (LanguageActivity) AppStart.next(languages);
        AppStart.idleUntil(() -> again.getAdapter().getSelectedItem() != null);
        assertEquals(tag, ((LanguageMaterial) again.getAdapter().getSelectedItem()).getLocale().toLanguageTag());
        assertEquals(tag, RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).toLanguageTag());
    }
}
