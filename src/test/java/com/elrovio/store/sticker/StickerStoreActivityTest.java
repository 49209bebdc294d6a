package com.elrovio.store.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.util.delegate.DelegateHolder;
import com.elrovio.util.delegate.process.StickerGroupSelectDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The sticker store: opened as the editor's sticker panel opens it, it lists the built-in packs; a free one is taken back to the editor, a paid one is locked. */
@RunWith(AppTestRunner.class)
public class StickerStoreActivityTest {

    @Test
    public void theStoreListsTheBuiltInPacksAndReturnsTheFreePack() {
        // The editor is reached through the album, which loads the sticker data.
        Activity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        BpAlbumJumpRouter.INSTANCE.openAlbumHome(home);
        BpAlbumActivity album = (BpAlbumActivity) AppStart.next(home);
        AppStart.idleUntil(() -> StickerManager.INSTANCE.getGroup(300001) != null);
        int[] taken = {0};
        // StickerShopClickListener's store entry.
        new DelegateHolder(album).dispatch(new StickerGroupSelectDelegate() {
            @Override
            public void onGroupSelected(int groupId) {
                taken[0] = groupId;
            }
        });
        StickerStoreActivity store = (StickerStoreActivity) AppStart.next(album);
        AppStart.layOut(store.getWindow().getDecorView());
        AppStart.idleUntil(() -> store.findViewById(R.id.rv) != null);
        RecyclerView list = store.findViewById(R.id.rv);
        AppStart.layOut(list);
        // The "All" page: the pro-store row and the two packs.
        assertEquals(3, list.getAdapter().getItemCount());
        View free = pack(list, "Sticker 300001");
        View paid = pack(list, "Sticker 300002");
        assertEquals(View.GONE, free.findViewById(R.id.premiumIcon).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.premiumIcon).getVisibility());
        // The editor keeps the paid pack's stickers locked for an unpaid user.
        assertTrue(StickerManager.INSTANCE.isLocked(StickerManager.INSTANCE.getSticker(3000021)));
        assertFalse(StickerManager.INSTANCE.isLocked(StickerManager.INSTANCE.getSticker(3000011)));
        free.findViewById(R.id.hotArea).performClick();
        AppStart.idleUntil(store::isFinishing);

        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, shadowOf(store).getResultCode(),
                shadowOf(store).getResultIntent());
        assertEquals(300001, taken[0]);
    }

    /** The row of the pack shown under that name. */
    private static View pack(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_group_name);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " is not listed");
    }
}
