package com.elrovio.store.doodle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.store.XDownloadButton;
import com.elrovio.studio.doodle.NewDoodleRepository;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.util.delegate.process.DoodleSelectDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The doodle pen store: opened as the editor's doodle panel opens it, it lists the built-in pens; a free one is taken back to the editor, a paid one is locked. */
@RunWith(AppTestRunner.class)
public class DoodleStoreActivityTest {

    @Test
    public void theStoreListsTheBuiltInPensAndReturnsTheFreePen() {
        // The editor is reached through the album, which loads the doodle data.
        Activity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        BpAlbumJumpRouter.INSTANCE.openAlbumHome(home);
        BpAlbumActivity album = (BpAlbumActivity) AppStart.next(home);
        AppStart.idleUntil(() -> NewDoodleRepository.INSTANCE.getMaterialById("BRU_BASE_1") != null);
        String[] taken = {null};
        // DoodleShopClickListener's store entry.
        new DelegateHolder(album).dispatch(new DoodleSelectDelegate() {
            @Override
            public void onDoodleSelected(String doodleId) {
                taken[0] = doodleId;
            }
        });
        DoodleStoreActivity store = (DoodleStoreActivity) AppStart.next(album);
        AppStart.layOut(store.getWindow().getDecorView());
        AppStart.idleUntil(() -> store.findViewById(R.id.rv) != null);
        RecyclerView list = store.findViewById(R.id.rv);
        AppStart.layOut(list);
        // The "All" page: the pro-store row and the two pens.
        assertEquals(3, list.getAdapter().getItemCount());
        View free = pen(list, "BRU_BASE_1");
        View paid = pen(list, "BRU_BASE_2");
        assertEquals(View.GONE, free.findViewById(R.id.premiumIcon).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.premiumIcon).getVisibility());
        // Locked to an unpaid user: a trial, not "Use".
        assertEquals("Try", ((XDownloadButton) paid.findViewById(R.id.xdb)).getTvDownloadNext().getText().toString());
        assertEquals("Use", ((XDownloadButton) free.findViewById(R.id.xdb)).getTvDownloadNext().getText().toString());
        free.performClick();
        AppStart.idleUntil(store::isFinishing);

        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, shadowOf(store).getResultCode(),
                shadowOf(store).getResultIntent());
        assertEquals("BRU_BASE_1", taken[0]);
    }

    /** The row of the pen with that id (its image is tagged with it). */
    private static View pen(RecyclerView list, String id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View image = list.getChildAt(i).findViewById(R.id.group_image);
            if (image != null && id.equals(image.getTag())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(id + " is not listed");
    }
}
