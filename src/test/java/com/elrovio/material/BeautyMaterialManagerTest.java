/*
 * Checks that rewarded material ids registered under indices count as purchased. They are also
 * persisted in settings as a comma-joined list, and they drop out again when an index they were
 * registered under is given back.
 */
package com.elrovio.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.context.AppContext;
import app.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeautyMaterialManagerTest {

    @Test
    public void aRewardedMaterialIsUnlockedUntilItsIndexIsGivenBack() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setApplication(app);
        BeautyMaterialManager manager = BeautyMaterialManager.getInstance();
        assertFalse(manager.isPurchased(9001));

        manager.registerMaterialId(9001, 0);
        // 9001 is registered under two indices, yet the stored list names it only once:
        // "9001,9002".
        manager.registerMaterialId(9001, 1);
        manager.registerMaterialId(9002, 2);
        assertTrue(manager.isPurchased(9001) && manager.isPurchased(9002));
        assertEquals("9001,9002", AppSettings.getRewardedArs(app));

        // Index 7 was never registered, so this call leaves both materials unlocked. Giving back
        // index 1 removes 9001, even though 9001 also held index 0.
        manager.unregisterMaterial(7);
        manager.unregisterMaterial(1);
        assertFalse(manager.isPurchased(9001));
        assertTrue(manager.isPurchased(9002));
        assertEquals("9002", AppSettings.getRewardedArs(app));

        manager.registerMaterialId(9003, 3);
        manager.removeMaterial("9003");
        // After removeMaterial("9003") and a reload, 9003 still counts as purchased alongside
        // 9002.
        manager.reload(app);
        assertTrue(manager.isPurchased(9002) && manager.isPurchased(9003));
    }
}
