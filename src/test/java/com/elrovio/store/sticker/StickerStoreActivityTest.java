package com.elrovio.store.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.sticker.StickerFragment;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.studio.sub.SubTabEnum;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The sticker store: opened from the photo editor's Stickers tab (its store icon), it lists the built-in packs; the free
 * pack picked on a first visit and the paid one tried on a later visit each come back to the tab, which shows it.
 */
@RunWith(AppTestRunner.class)
public class StickerStoreActivityTest {

    @Test
    public void theStoreOpenedFromTheStickersTabHandsTheFreeAndThePaidPackToTheEditor() throws Exception {
        ImageStudioActivity studio = AppStart.toEditor();
        studio.getBinding().tabLayout.getChildAt(SubTabEnum.Stickers.ordinal()).performClick();
        AppStart.idleUntil(() -> studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Stickers.name()) != null
                && StickerManager.INSTANCE.getGroup(300002) != null);
        StickerFragment tab = (StickerFragment) studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Stickers.name());

        // The editor keeps the paid pack's stickers locked for an unpaid user.
        assertTrue(StickerManager.INSTANCE.isLocked(StickerManager.INSTANCE.getSticker(3000021)));
        assertFalse(StickerManager.INSTANCE.isLocked(StickerManager.INSTANCE.getSticker(3000011)));
        pick(studio, tab, "Sticker 300001");
        assertEquals(300001, shownGroup(tab));
        pick(studio, tab, "Sticker 300002");
        assertEquals(300002, shownGroup(tab));
    }

    /** The store opened by the tab's store icon; the pack of that name (the premium one marked) picked: back in the editor. */
    private static void pick(ImageStudioActivity studio, StickerFragment tab, String name) throws Exception {
        tab.mViewBinding.rightIcon.performClick();
        StickerStoreActivity store = AppStart.next(studio, StickerStoreActivity.class);
        AppStart.layOut(store.getWindow().getDecorView());
        AppStart.idleUntil(() -> store.findViewById(R.id.rv) != null);
        RecyclerView list = store.findViewById(R.id.rv);
        AppStart.layOut(list);
        // The "All" page: the pro-store row and the two packs.
        assertEquals(3, list.getAdapter().getItemCount());
        View pack = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_group_name);
            if (label != null && name.contentEquals(label.getText())) {
                pack = list.getChildAt(i);
            }
        }
        assertEquals(name.endsWith("2") ? View.VISIBLE : View.GONE, pack.findViewById(R.id.premiumIcon).getVisibility());
        pack.findViewById(R.id.hotArea).performClick();
        AppStart.idleUntil(store::isFinishing);
        shadowOf(studio).receiveResult(shadowOf(studio).getNextStartedActivityForResult().intent, shadowOf(store).getResultCode(),
                shadowOf(store).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The pack whose page the tab shows. */
    private static int shownGroup(StickerFragment tab) {
        return tab.getPagerAdapter().getStickerGroups().get(tab.mViewBinding.vpSticker.getCurrentItem()).getGroupId();
    }
}
