package com.elrovio.store.doodle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.store.XDownloadButton;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.doodle.DoodleCategory;
import com.elrovio.studio.doodle.DoodleFragment;
import com.elrovio.studio.doodle.DoodleSelection;
import com.elrovio.studio.doodle.DoodleViewModel2;
import com.elrovio.studio.doodle.NewDoodleRepository;
import com.elrovio.studio.sub.SubTabEnum;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The doodle pen store: opened from the photo editor's Doodle tab (its store icon), it lists the built-in pens, the paid
 * one locked; the paid pen tried on a first visit and the free one picked on a later visit each come back to the tab,
 * which draws with it.
 */
@RunWith(AppTestRunner.class)
public class DoodleStoreActivityTest {

    @Test
    public void theStoreOpenedFromTheDoodleTabHandsThePaidAndTheFreePenToTheEditor() throws Exception {
        ImageStudioActivity studio = AppStart.toEditor();
        studio.getBinding().tabLayout.getChildAt(SubTabEnum.Doodle.ordinal()).performClick();
        AppStart.idleUntil(() -> studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Doodle.name()) != null
                && NewDoodleRepository.INSTANCE.getMaterialById("BRU_BASE_2") != null);
        DoodleFragment tab = (DoodleFragment) studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Doodle.name());
        AppStart.idleUntil(() -> tab.getProcessor() != null); // the tab shown, its pen engine made once the picture draws
        DoodleViewModel2 pens = new ViewModelProvider(studio).get(DoodleViewModel2.class);

        // The first visit opens on "All": the pro-store row and the two pens, the paid one locked (a trial).
        pick(studio, tab, false, "BRU_BASE_2", "Try");
        AppStart.idleUntil(() -> drawsWith(pens, "BRU_BASE_2"));
        // A later visit opens on "Hot", which lists the hot pen; its "All" tag shows them all again.
        pick(studio, tab, true, "BRU_BASE_1", "Use");
        AppStart.idleUntil(() -> drawsWith(pens, "BRU_BASE_1"));
    }

    /**
     * The store opened by the tab's store icon (a later visit on "Hot", with its hot pen, then its "All" tag tapped); on
     * the "All" page the pen of that id, its button so labelled, picked: back in the editor.
     */
    private static void pick(ImageStudioActivity studio, DoodleFragment tab, boolean later, String id, String button) throws Exception {
        tab.getBinding().doodleImage.performClick();
        DoodleStoreActivity store = AppStart.next(studio, DoodleStoreActivity.class);
        AppStart.layOut(store.getWindow().getDecorView());
        AppStart.idleUntil(() -> page(store) != null);
        ViewPager2 pages = DoodleStoreActivity.getBindingOf(store).viewPager;
        List<DoodleCategory> tags = NewDoodleRepository.INSTANCE.getVisibleCategories();
        int all = 0;
        while (!"-8".equals(tags.get(all).keys())) all++;
        if (later) {
            assertEquals("-6", tags.get(pages.getCurrentItem()).keys());
            assertEquals(2, page(store).getAdapter().getItemCount()); // the pro-store row and the hot pen
            RecyclerView strip = DoodleStoreActivity.getBindingOf(store).recyclerView;
            strip.scrollToPosition(all); // the tag strip swiped to it
            AppStart.layOut(strip);
            strip.findViewHolderForAdapterPosition(all).itemView.performClick();
        }
        int shown = all;
        AppStart.idleUntil(() -> pages.getCurrentItem() == shown && page(store) != null);
        RecyclerView list = page(store);
        AppStart.layOut(list);
        assertEquals(3, list.getAdapter().getItemCount()); // the pro-store row and the two pens
        View pen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View image = list.getChildAt(i).findViewById(R.id.group_image);
            if (image != null && id.equals(image.getTag())) {
                pen = list.getChildAt(i);
            }
        }
        assertEquals(button, ((XDownloadButton) pen.findViewById(R.id.xdb)).getTvDownloadNext().getText().toString());
        pen.performClick();
        AppStart.idleUntil(store::isFinishing);
        shadowOf(studio).receiveResult(shadowOf(studio).getNextStartedActivityForResult().intent, shadowOf(store).getResultCode(),
                shadowOf(store).getResultIntent());
    }

    /** The pen list of the page the store shows. */
    private static RecyclerView page(DoodleStoreActivity store) {
        ViewPager2 pages = DoodleStoreActivity.getBindingOf(store).viewPager;
        Fragment page = store.getSupportFragmentManager().findFragmentByTag("f" + pages.getCurrentItem());
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv);
    }

    private static boolean drawsWith(DoodleViewModel2 pens, String id) {
        DoodleSelection selection = pens.getSelectionLive().getValue();
        return selection != null && id.equals(selection.getDoodle().getId());
    }
}
