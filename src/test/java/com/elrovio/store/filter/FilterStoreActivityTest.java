package com.elrovio.store.filter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.elrovio.beautyfilter.NewBeautyFilterManager;
import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.store.XDownloadButton;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.util.delegate.process.FilterStoreDelegate;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The filter store: opened as the camera's filter panel opens it, it lists the built-in filter packs; a free one is taken back to the caller, a paid one is locked. */
@RunWith(AppTestRunner.class)
public class FilterStoreActivityTest {

    @Test
    public void theStoreListsTheBuiltInPacksAndReturnsTheFreePacksFirstFilter() {
        NewHomeActivity home = AppStart.toHome();
        AppStart.idleUntil(() -> NewBeautyFilterManager.getInstance().getGroup(5016) != null);
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        int[] taken = {0};
        // CameraFilterFragment's store entry.
        new DelegateHolder(home).dispatch(new FilterStoreDelegate() {
            @Override
            public void onFilterResult(int toShowFilter, boolean isScrollEvent) {
                taken[0] = toShowFilter;
            }
        });
        FilterStoreActivity store = (FilterStoreActivity) AppStart.next(home);
        AppStart.layOut(store.getWindow().getDecorView());
        AppStart.idleUntil(() -> ((RecyclerView) store.findViewById(R.id.rv)) != null);
        RecyclerView list = store.findViewById(R.id.rv);
        AppStart.layOut(list);
        // The "All" page: the pro-store row, then the packs, the later one first (the paid pack, then the free one).
        assertEquals(3, list.getAdapter().getItemCount());
        View paid = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, paid.findViewById(R.id.premiumGroupIcon).getVisibility());
        // Locked to an unpaid user: a trial, not "Use now".
        assertEquals("Free trial", ((XDownloadButton) paid.findViewById(R.id.btn_hot_area)).getTvDownloadNext().getText().toString());
        View free = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(View.GONE, free.findViewById(R.id.premiumGroupIcon).getVisibility());
        assertEquals("Use now", ((XDownloadButton) free.findViewById(R.id.btn_hot_area)).getTvDownloadNext().getText().toString());
        free.findViewById(R.id.btn_hot_area).performClick();
        AppStart.idleUntil(store::isFinishing);

        Intent result = shadowOf(store).getResultIntent();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, shadowOf(store).getResultCode(), result);
        assertEquals(116, taken[0]);

        // A later visit opens on the "Hot" page, which lists the hot (free) pack; the "All" tag shows all packs again.
        new DelegateHolder(home).dispatch(new FilterStoreDelegate() {
            @Override
            public void onFilterResult(int toShowFilter, boolean isScrollEvent) {
                taken[0] = toShowFilter;
            }
        });
        FilterStoreActivity again = (FilterStoreActivity) AppStart.next(home);
        AppStart.layOut(again.getWindow().getDecorView());
        AppStart.idleUntil(() -> page(again) != null);
        List<FilterCategoryEntity> tags = again.getFilterStoreViewModel().getTagDataEvent().getValue();
        assertEquals(-6, tags.get(again.viewBinding.vp.getCurrentItem()).getCategoryId());
        assertEquals(2, page(again).getAdapter().getItemCount()); // the pro-store row and the free pack
        RecyclerView strip = again.viewBinding.rvGroup;
        int all = 0;
        while (tags.get(all).getCategoryId() != -8) all++;
        strip.scrollToPosition(all); // the tag strip swiped to it
        AppStart.layOut(strip);
        strip.findViewHolderForAdapterPosition(all).itemView.performClick();
        int shown = all;
        AppStart.idleUntil(() -> again.viewBinding.vp.getCurrentItem() == shown && page(again) != null);
        assertEquals(3, page(again).getAdapter().getItemCount());
    }

    /** The pack list of the page the store shows. */
    private static RecyclerView page(FilterStoreActivity store) {
        Fragment page = store.getSupportFragmentManager().findFragmentByTag("f" + store.viewBinding.vp.getCurrentItem());
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv);
    }
}
