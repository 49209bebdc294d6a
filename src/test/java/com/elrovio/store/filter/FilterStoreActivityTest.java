/*
 * Runs the filter store against the photo editor with its network in place. Rows are found by pack
 * id through the list adapter's items, and each download is awaited through the filter manager.
 * Each pick is fed back to the editor by hand and awaited as a filter layer with the picked filter
 * id. Saves are observed through the editor view model's saved event, and a downloaded filter's
 * files are deleted at the end.
 */
package com.elrovio.store.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.activity.ProActivity;
import com.elrovio.store.XDownloadButton;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.bean.FilterLayerInfo;
import com.elrovio.studio.sub.StudioBeautyFilterFragment;
import com.elrovio.studio.sub.SubTabEnum;
import com.elrovio.widget.mask.MaskContainer;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.template.bean.FilterGroup;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The filter store, opened from the photo editor's Filter tab (its store icon): it lists the built-in filter packs and
 * the material server's (its stand-in's), with no error mask over them, the paid ones locked (a trial); the server's
 * free pack, tapped, is downloaded from the server and, tapped again, its filter is taken back to the editor, which
 * puts it on the picture, which is saved. A later visit opens on the hot packs; on all packs, the server's paid pack,
 * downloaded and tried, is taken back to the editor too, and with its filter on the picture the save asks the unpaid user
 * for the subscription.
 */
@RunWith(AppTestRunner.class)
public class FilterStoreActivityTest {

    @Test
    public void theStoreListsTheBuiltInAndTheServersPacksAndHandsTheDownloadedFreePackToTheEditor() throws Exception {
        ImageStudioActivity studio = AppStart.toEditor();
        StudioBeautyFilterFragment tab = (StudioBeautyFilterFragment) AppStart.panel(studio, SubTabEnum.Filter);
        // Waits until the filter manager knows group 5102, one of the packs checked as paid below.
        AppStart.idleUntil(() -> NewBeautyFilterManager.getInstance().getGroup(5102) != null);
        tab.getMViewBinding().iconImage.performClick();
        FilterStoreActivity store = open(studio);
        // A null current mask means no mask covers the list.
        assertNull(((MaskContainer) store.findViewById(R.id.mask)).getCurrentMask());
        // On this first visit the search's prompt covers the page: a touch hides it.
        View prompt = store.viewBinding.searchPromptLayout.getRoot();
        assertEquals(View.VISIBLE, prompt.getVisibility());
        AppStart.touch(prompt);
        assertEquals(View.GONE, prompt.getVisibility());
        AppStart.layOut(store.getWindow().getDecorView());
        RecyclerView list = page(store);
        // The "All" page: the pro-store row, then the packs: the built-in ones and the server's.
        assertEquals(5, list.getAdapter().getItemCount());
        for (int paid : new int[]{5018, 5102}) { // locked to an unpaid user: a trial, not "Use now"
            assertEquals(View.VISIBLE, row(list, paid).findViewById(R.id.premiumGroupIcon).getVisibility());
            assertEquals("Free trial", ((XDownloadButton) row(list, paid).findViewById(R.id.btn_hot_area)).getTvDownloadNext().getText().toString());
        }
        // The free pack shows no premium icon.
        assertEquals(View.GONE, row(list, 5101).findViewById(R.id.premiumGroupIcon).getVisibility());
        AppStart.touch(row(list, 5101).findViewById(R.id.btn_hot_area)); // downloads it
        // Waits for filter 51011, the one the editor is later expected to apply, to report
        // downloaded; its config file must then exist.
        AppStart.idleUntil(() -> NewBeautyFilterManager.getInstance().getFilter(51011).isDownloaded());
        assertTrue(new File(NewBeautyFilterManager.getInstance().getFilter(51011).getConfigPath()).exists());
        // A layout pass refreshes the row after the download, before it is tapped again.
        AppStart.layOut(store.getWindow().getDecorView());
        AppStart.touch(row(list, 5101).findViewById(R.id.btn_hot_area)); // uses it
        back(studio, store, 51011);
        // The editor saves with the free filter applied, and the saved event carries the output
        // file's path.
        studio.getBinding().saveBtn.performClick();
        AppStart.idleUntil(() -> studio.getViewModel().getSavedEvent().getValue() != null);
        assertTrue(new File(studio.getViewModel().getSavedEvent().getValue()).exists());

        // A later visit opens on the "Hot" page, which lists the hot (free) pack; the "All" tag shows all packs again.
        tab.getMViewBinding().iconImage.performClick();
        FilterStoreActivity again = open(studio);
        // The tag list comes from the store's view model, and the pager's current item indexes
        // into it.
        List<FilterCategoryEntity> tags = again.getFilterStoreViewModel().getTagDataEvent().getValue();
        assertEquals(-6, tags.get(again.viewBinding.vp.getCurrentItem()).getCategoryId());
        assertEquals(2, page(again).getAdapter().getItemCount()); // the pro-store row and the free pack
        RecyclerView strip = again.viewBinding.rvGroup;
        // Finds the position of the tag with category id -8; if that tag is missing, the loop runs
        // past the end and throws.
        int all = 0;
        while (tags.get(all).getCategoryId() != -8) all++;
        strip.scrollToPosition(all); // the tag strip swiped to it
        AppStart.layOut(strip);
        strip.findViewHolderForAdapterPosition(all).itemView.performClick();
        // A final copy of all for the lambda.
        int shown = all;
        AppStart.idleUntil(() -> again.viewBinding.vp.getCurrentItem() == shown && page(again) != null);
        RecyclerView packs = page(again);
        // Five items again, as on the first visit's All page.
        assertEquals(5, packs.getAdapter().getItemCount());
        AppStart.layOut(again.getWindow().getDecorView());
        AppStart.touch(row(packs, 5102).findViewById(R.id.btn_hot_area)); // downloads it
        AppStart.idleUntil(() -> NewBeautyFilterManager.getInstance().getFilter(51021).isDownloaded());
        AppStart.layOut(again.getWindow().getDecorView());
        AppStart.touch(row(packs, 5102).findViewById(R.id.btn_hot_area)); // tries it
        back(studio, again, 51021);
        // The path of the earlier save is kept to show that the next save writes nothing new.
        String saved = studio.getViewModel().getSavedEvent().getValue();
        studio.getBinding().saveBtn.performClick();
        // With the paid filter applied, the save starts the subscription page, which AppStart.next
        // requires to be the next activity.
        AppStart.next(studio, ProActivity.class);
        // The saved event still holds the earlier path, so no second save happened.
        assertEquals(saved, studio.getViewModel().getSavedEvent().getValue());

        // The filter manager's delete removes a downloaded filter's files from the device.
        File files = new File(NewBeautyFilterManager.getInstance().getFilter(51011).getMaterialPath());
        // The downloaded filter's material path is a directory, which the delete removes; the wait
        // allows for the removal finishing later.
        assertTrue(files.isDirectory());
        NewBeautyFilterManager.getInstance().deleteFilterFile(NewBeautyFilterManager.getInstance().getFilter(51011));
        AppStart.idleUntil(() -> !files.exists());
    }

    /** The store, done with its pick, hands it back to the editor, whose picture takes the filter. */
    private static void back(ImageStudioActivity studio, FilterStoreActivity store, int filterId) {
        AppStart.idleUntil(store::isFinishing);
        shadowOf(studio).receiveResult(shadowOf(studio).getNextStartedActivityForResult().intent, shadowOf(store).getResultCode(),
                shadowOf(store).getResultIntent());
        // Waits until some layer is a filter layer whose filter has the picked id.
        AppStart.idleUntil(() -> studio.getViewModel().getLayerManager().getLayerInfos().stream().anyMatch(layer ->
                layer instanceof FilterLayerInfo && ((FilterLayerInfo) layer).getFilter().getFilterId() == filterId));
    }

    /** The store the editor started, laid out on the screen with its page shown. */
    private static FilterStoreActivity open(ImageStudioActivity studio) throws Exception {
        FilterStoreActivity store = AppStart.next(studio, FilterStoreActivity.class);
        // Laid out once so the pager attaches its page fragment, and again once the page exists so
        // its rows have views.
        AppStart.layOut(store.getWindow().getDecorView());
        AppStart.idleUntil(() -> page(store) != null);
        AppStart.layOut(store.getWindow().getDecorView());
        return store;
    }

    /** The row of the pack of that id in the list. */
    private static View row(RecyclerView list, int groupId) {
        // Looks the pack up in the adapter's items, so its position is known even if the row has
        // no view; the holder exists only once that position is laid out.
        List<? extends ItemWrapper> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            // Only FilterGroup items are matched; other item types are skipped.
            if (items.get(i).getData() instanceof FilterGroup && ((FilterGroup) items.get(i).getData()).getGroupId() == groupId) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(groupId + " not listed");
    }

    /** The pack list of the page the store shows. */
    private static RecyclerView page(FilterStoreActivity store) {
        Fragment page = store.getSupportFragmentManager().findFragmentByTag("f" + store.viewBinding.vp.getCurrentItem());
        // Page fragments are tagged "f" plus the pager position, and the result is null until the
        // current page's fragment has a view.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv);
    }
}
