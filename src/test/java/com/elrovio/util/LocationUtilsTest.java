/*
 * Checks which country LocationUtils reports. The default is US before anything is cached, the
 * cached located country comes next, and the country cached as secondary is used while the
 * settings switch for a chosen location is on. Turning the switch off returns to the located
 * country. A second test saves each locating method and reads it back, covering every enum value.
 */
package com.elrovio.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.core.context.AppContext;
import app.settings.AppSettings;

import com.renvozo.countrylocation.LocationBean;
import com.renvozo.countrylocation.Localizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationUtilsTest {

    @Test
    public void theCountryChosenInTheSettingsHoldsWhileItsSwitchIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        // The static application holder is set at the start of each test, before any LocationUtils
        // call.
        AppContext.setApplication(app);
        assertEquals("nothing located yet", "US", LocationUtils.getLocation(app).getCountry_code());

        // The primary cache holds the located country, MX. The secondary cache, CA, is the country
        // shown as chosen in the settings.
        LocationUtils.cacheLocation(app, new LocationBean(3, "North America", "", "MX", "Mexico", "", null));
        LocationUtils.cacheLocationSecondary(app, new LocationBean(3, "North America", "", "CA", "Canada", "", null));
        assertEquals("the located country", "MX", LocationUtils.getLocation(app).getCountry_code());

        AppSettings.setUseSettingLocation(app, true);
        assertEquals("the chosen country", "CA", LocationUtils.getLocation(app).getCountry_code());

        AppSettings.setUseSettingLocation(app, false);
        assertEquals("the located country again", "MX", LocationUtils.getLocation(app).getCountry_code());
    }

    @Test
    public void eachLocatingMethodIsReadBackAsItWasSaved() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setApplication(app);
        // Loops over every value, so a new enum constant is round-tripped without changing the
        // test.
        for (Localizer.Type type : Localizer.Type.values()) {
            LocationUtils.saveLocalizerType(app, type);
            assertEquals(type, LocationUtils.getLocalizerType(app));
        }
    }
}
