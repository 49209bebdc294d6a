package com.elrovio.home.entity;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.elrovio.util.GsonHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.context.AppContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeContentRepositoryTest {

    /** The server's modules that the home page can show stay, in their order; the others are dropped. */
    @Test
    public void onlyTheModulesThePageCanShowAreKept() {
        // Set before the repository is built, so it has the application to work against.
        AppContext.setApplication(RuntimeEnvironment.getApplication());
        ModuleTheme theme = GsonHolder.getGson().fromJson("{\"modules\": ["
                + "{\"number\": 1, \"type\": 1, \"carousel_list\": [{\"link_type\": 2}]},"
                + "{\"number\": 2, \"type\": 1, \"carousel_list\": []},"   // a slideshow without slides
                + "{\"number\": 3, \"type\": 1},"                          // a slideshow that names no slides stays
                + "{\"number\": 4, \"type\": 2, \"material_list\": []},"   // materials without any
                + "{\"number\": 5, \"type\": 2, \"m_type\": 2, \"material_list\": [{}]},"
                + "{\"number\": 6, \"type\": 3},"                          // a banner module without its banner
                + "{\"number\": 7, \"type\": 3, \"banner\": {\"link_type\": 1}},"
                + "{\"number\": 8, \"type\": 9},"                          // a type this version doesn't know
                + "{\"number\": 9}]}", ModuleTheme.class);

        // The filter changes the theme's module list in place; the result is read from the theme.
        HomeContentRepository.access$filterModules(new HomeContentRepository(), theme);

        List<Integer> kept = new ArrayList<>();
        for (ContentModule module : theme.getModules()) {
            // A module's id is its JSON "number".
            kept.add(module.getId());
        }
        // Number 2 (no slides), 4 (no materials), 6 (no banner), 8 (unknown type) and 9 (no type)
        // are dropped; 3, with no slide list at all, and 5, with one empty material, stay.
        assertEquals(Arrays.asList(1, 3, 5, 7), kept);
    }
}
