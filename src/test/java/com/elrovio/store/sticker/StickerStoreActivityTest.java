package com.elrovio.store.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.billing.activity.ProActivity;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.bean.StickerLayerInfo;
import com.elrovio.studio.sticker.StickerFragment;
import com.elrovio.studio.sticker.StickerManager;
import com.elrovio.studio.sticker.StickerRepository;
import com.elrovio.studio.sub.SubTabEnum;
import com.elrovio.widget.mask.MaskContainer;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.template.bean.Sticker;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The sticker store: opened from the photo editor's Stickers tab (its store icon), it lists the built-in packs and the
 * material server's (its stand-in's) packs, with no error mask over them. The server's free pack, tapped, is downloaded
 * from the server and, tapped again, comes back to the tab, whose sticker goes on the picture, which is saved; its paid
 * pack is locked to an unpaid user (a trial); the server's packs are stored. The built-in paid pack tried on a later
 * visit comes back to the tab too, and with its sticker on the picture the save asks the unpaid user for the subscription.
 */
@RunWith(AppTestRunner.class)
public class StickerStoreActivityTest {

    @Test
    public void theStoreOpenedFromTheStickersTabHandsTheServersFreePackAndThePaidPackToTheEditor() throws Exception {
        ImageStudioActivity studio = AppStart.toEditor();
        // The tab layout has one child per SubTabEnum value, in enum order.
        studio.getBinding().tabLayout.getChildAt(SubTabEnum.Stickers.ordinal()).performClick();
        // The tab's fragment is tagged with the enum's name. The wait also covers the server's
        // pack 300102 being known.
        AppStart.idleUntil(() -> studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Stickers.name()) != null
                && StickerManager.INSTANCE.getGroup(300102) != null);
        StickerFragment tab = (StickerFragment) studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Stickers.name());

        // The editor keeps the paid packs' stickers locked for an unpaid user.
        assertTrue(StickerManager.INSTANCE.isLocked(StickerManager.INSTANCE.getSticker(3000021)));
        // 3001011 belongs to the free pack "Dots": its file exists once that pack is downloaded,
        // below.
        assertTrue(StickerManager.INSTANCE.isLocked(StickerManager.INSTANCE.getSticker(3001021)));
        assertFalse(StickerManager.INSTANCE.isLocked(StickerManager.INSTANCE.getSticker(3001011)));
        // The repository holds the server's pack, not just the manager.
        assertNotNull(StickerRepository.INSTANCE.getGroupById(300102)); // stored for the next start

        // The first visit, "All": the pro-store row, the two built-in packs and the server's two, no mask over them.
        StickerStoreActivity store = open(studio, tab);
        assertNull(((MaskContainer) store.findViewById(R.id.mask)).getCurrentMask());
        RecyclerView list = page(store);
        // Five rows: one pro-store row, two built-in packs and two server packs.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, pack(list, "Stars").findViewById(R.id.premiumIcon).getVisibility());
        assertEquals(View.GONE, pack(list, "Dots").findViewById(R.id.premiumIcon).getVisibility());
        AppStart.touch(pack(list, "Dots").findViewById(R.id.hotArea)); // downloads it
        // Status 1 is taken as the download's end; the sticker's file must then exist.
        AppStart.idleUntil(() -> StickerManager.INSTANCE.getGroup(300101).getGroupDownloadStatus() == 1);
        assertTrue(new File(StickerManager.INSTANCE.getSticker(3001011).getStickerPath(false)).exists());
        // The list is laid out again, since the touch below goes by where the row is now drawn.
        AppStart.layOut(list);
        AppStart.touch(pack(list, "Dots").findViewById(R.id.hotArea)); // uses it
        back(studio, store);
        // The tab turns to the pack the store handed back.
        assertEquals(300101, shownGroup(tab));
        put(studio, tab, 3001011);
        studio.getBinding().saveBtn.performClick();
        AppStart.idleUntil(() -> studio.getViewModel().getSavedEvent().getValue() != null);
        assertTrue(new File(studio.getViewModel().getSavedEvent().getValue()).exists());

        // A later visit, "Hot": the pro-store row and the built-in packs; the paid one, tried.
        store = open(studio, tab);
        list = page(store);
        // Three rows: the pro-store row and the two built-in packs. The server's packs are not on
        // the "Hot" page.
        assertEquals(3, list.getAdapter().getItemCount());
        // The built-in pack is tapped once, with no download.
        AppStart.touch(pack(list, "Sticker 300002").findViewById(R.id.hotArea));
        back(studio, store);
        assertEquals(300002, shownGroup(tab));
        // This is the path of the first save. The save stopped for the subscription must leave it
        // unchanged.
        String saved = studio.getViewModel().getSavedEvent().getValue();
        put(studio, tab, 3000021);
        studio.getBinding().saveBtn.performClick();
        AppStart.next(studio, ProActivity.class);
        assertEquals(saved, studio.getViewModel().getSavedEvent().getValue());
    }

    /** The sticker tapped in the tab's page that lists it, and on the picture. */
    private static void put(ImageStudioActivity studio, StickerFragment tab, int stickerId) {
        // Every page of the tab is searched. A page without a view or list gives -1 and is
        // skipped.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            RecyclerView stickers = page.getView() == null ? null : page.getView().findViewById(R.id.rv_sticker);
            int sticker = stickers == null ? -1 : indexOf(stickers, stickerId);
            if (sticker >= 0) AppStart.tap(stickers, sticker);
        }
        // The wait lasts until a sticker layer with that id is on the picture. If no page lists
        // the sticker, nothing is tapped.
        AppStart.idleUntil(() -> studio.getViewModel().getLayerManager().getLayerInfos().stream().anyMatch(layer ->
                layer instanceof StickerLayerInfo && ((StickerLayerInfo) layer).getSticker().getStickerId() == stickerId));
    }

    /** The store opened by the tab's store icon, laid out on the screen. */
    private static StickerStoreActivity open(ImageStudioActivity studio, StickerFragment tab) throws Exception {
        // The tab's right icon opens the store.
        tab.mViewBinding.rightIcon.performClick();
        StickerStoreActivity store = AppStart.next(studio, StickerStoreActivity.class);
        AppStart.layOut(store.getWindow().getDecorView());
        // The first layout lets the pager make its page. The layout after the wait sizes the
        // page's rows.
        AppStart.idleUntil(() -> page(store) != null);
        AppStart.layOut(store.getWindow().getDecorView());
        return store;
    }

    /** The pack list of the page the store shows. */
    private static RecyclerView page(StickerStoreActivity store) {
        ViewPager2 pages = store.findViewById(R.id.vp);
        // ViewPager2's FragmentStateAdapter tags each fragment "f" + its item id, by default its
        // position.
        Fragment page = store.getSupportFragmentManager().findFragmentByTag("f" + pages.getCurrentItem());
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv);
    }

    /** The row of the pack of that name in the list. */
    private static View pack(RecyclerView list, String name) {
        // Only the list's laid-out children are searched, so the row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_group_name);
            // contentEquals compares the label's characters, whatever CharSequence the view holds.
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The store, done with its pick, hands it back to the editor. */
    private static void back(ImageStudioActivity studio, StickerStoreActivity store) {
        AppStart.idleUntil(store::isFinishing);
        // Robolectric does not pass the store's result back by itself. It is handed to the editor
        // with the intent the store was started with.
        shadowOf(studio).receiveResult(shadowOf(studio).getNextStartedActivityForResult().intent, shadowOf(store).getResultCode(),
                shadowOf(store).getResultIntent());
        // The main looper is run so the tab acts on the result before the caller checks which pack
        // it shows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The pack whose page the tab shows. */
    private static int shownGroup(StickerFragment tab) {
        // The pager's current item indexes the adapter's sticker groups.
        return tab.getPagerAdapter().getStickerGroups().get(tab.mViewBinding.vpSticker.getCurrentItem()).getGroupId();
    }

    private static int indexOf(RecyclerView list, int stickerId) {
        List<? extends ItemWrapper> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; items != null && i < items.size(); i++) {
            if (items.get(i).getData() instanceof Sticker && ((Sticker) items.get(i).getData()).getStickerId() == stickerId) return i;
        }
        // -1 when no item holds that sticker, or when the adapter has no items.
        return -1;
    }
}
