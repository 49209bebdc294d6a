/*
 * Starts the app as a returning user, waits for the home page's content list to fill, lays it out,
 * and checks that its four rows come in a fixed order of holder types, with two slides in the
 * slideshow.
 */
package com.elrovio.home;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.home.banner.HomeBannerAdModuleVH;
import com.elrovio.home.banner.HomeBannerModuleVH;
import com.elrovio.home.banner.HomeSlideShowModuleVH;
import com.elrovio.home.banner.HomeSubscribeModuleVH;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A returning user's start: the launcher leads straight to the home page, which shows its entries. */
@RunWith(AppTestRunner.class)
public class NewHomeActivityTest {

    @Test
    public void aReturningUserStartsOnTheHomePageWithItsEntries() {
        NewHomeActivity home = AppStart.toHome();

        RecyclerView entries = home.findViewById(R.id.rv_content);
        // The list is filled after the activity starts, so the test waits for at least one adapter
        // item before counting rows.
        AppStart.idleUntil(() -> entries.getAdapter().getItemCount() > 0);
        // Rows become child views only after a layout pass, and the child counts and lookups below
        // rely on it.
        AppStart.layOut(entries);
        // the top ad banner of a user who has not paid, the bundled content (no network here): a slideshow and a banner,
        // and the subscription entry (third)
        assertEquals(4, entries.getChildCount());
        assertEquals(HomeBannerAdModuleVH.class, entries.getChildViewHolder(entries.getChildAt(0)).getClass());
        assertEquals(HomeSlideShowModuleVH.class, entries.getChildViewHolder(entries.getChildAt(1)).getClass());
        assertEquals(2, ((HomeSlideShowModuleVH) entries.getChildViewHolder(entries.getChildAt(1))).getPagerAdapter().getItemCount());
        assertEquals(HomeSubscribeModuleVH.class, entries.getChildViewHolder(entries.getChildAt(2)).getClass());
        assertEquals(HomeBannerModuleVH.class, entries.getChildViewHolder(entries.getChildAt(3)).getClass());
    }
}
