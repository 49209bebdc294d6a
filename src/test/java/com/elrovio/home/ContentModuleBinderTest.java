/*
 * Checks which view holder class the home content binder picks for a module parsed from
 * server-style JSON. Each case builds a ContentModule from a JSON string with Gson, wraps it in an
 * ItemWrapper, and lets the binder record its choice on that wrapper. The test then reads the
 * choice back and compares it with the expected holder.
 */
package com.elrovio.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.elrovio.home.banner.HomeBannerAdModuleVH;
import com.elrovio.home.banner.HomeBannerModuleVH;
import com.elrovio.home.banner.HomeSlideShowModuleVH;
import com.elrovio.home.banner.HomeSmallBannerAdVH;
import com.elrovio.home.banner.HomeSubscribeModuleVH;
import com.elrovio.home.entity.ContentModule;
import com.elrovio.home.material.HomeArModuleVH;
import com.elrovio.home.material.HomeFilter2ModuleVH;
import com.elrovio.home.material.HomeFilterModuleVH;
import com.elrovio.util.GsonHolder;
import com.elrovio.widget.recycler.ItemWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentModuleBinderTest {

    /** Each kind of home module is shown by its own holder: slideshow, materials by kind and style, banners by link. */
    @Test
    public void eachModuleGetsTheHolderOfItsKind() {
        assertEquals(HomeSlideShowModuleVH.class, holderOf("{\"type\": 1}"));
        // A type 2 module is told apart by m_type and style: m_type 1 gets the AR holder, while
        // m_type 2 gets one of two filter holders depending on style 1 or 2.
        assertEquals(HomeArModuleVH.class, holderOf("{\"type\": 2, \"m_type\": 1, \"style\": 1}"));
        assertEquals(HomeFilterModuleVH.class, holderOf("{\"type\": 2, \"m_type\": 2, \"style\": 1}"));
        assertEquals(HomeFilter2ModuleVH.class, holderOf("{\"type\": 2, \"m_type\": 2, \"style\": 2}"));
        assertEquals(HomeBannerModuleVH.class, holderOf("{\"type\": 3, \"banner\": {\"link_type\": 1}}"));
        // A type 3 banner with link_type 99 gets the subscribe holder rather than the plain banner
        // holder of link_type 1.
        assertEquals(HomeSubscribeModuleVH.class, holderOf("{\"type\": 3, \"banner\": {\"link_type\": 99}}"));
        // an ad banner: a wide strip, or a box
        assertEquals(HomeSmallBannerAdVH.class, holderOf("{\"type\": 3, \"banner\": {\"link_type\": 4, \"aspect_ratio\": \"320:50\"}}"));
        // Both cases use link_type 4 and differ only in aspect_ratio: 320:50 gets the small strip
        // holder and 300:250 gets the box holder.
        assertEquals(HomeBannerAdModuleVH.class, holderOf("{\"type\": 3, \"banner\": {\"link_type\": 4, \"aspect_ratio\": \"300:250\"}}"));
    }

    @SuppressWarnings("unchecked")
    private static Class<?> holderOf(String json) {
        ContentModule module = GsonHolder.getGson().fromJson(json, ContentModule.class);
        ItemWrapper<ContentModule> item = new ItemWrapper<>(module);
        // The binder's choice is kept on the wrapper rather than returned, so the same wrapper
        // must be read on the next line.
        ContentModuleBinder.INSTANCE.selectViewHolderClass(item, module);
        return item.getViewHolderClass();
    }
}
