/*
 * Makes a custom sticker from the editor through to the picture. The sticker panel's custom entry
 * opens the album, the second listed item is picked, and the album starts the custom-sticker page.
 * Its first button is pressed there, and the page finishes with RESULT_OK. The editor then gets a
 * sticker layer marked custom whose image file exists. Each step waits on the main looper with
 * idleUntil, because the album's list, the next page and the new layer all appear only after
 * queued work runs.
 */
package com.elrovio.studio.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.studio.bean.BaseLayerInfo;
import com.elrovio.studio.bean.StickerLayerInfo;
import com.elrovio.studio.sub.SubTabEnum;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.renvozo.template.bean.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

/**
 * A custom sticker: the editor's sticker panel opens the album in its custom-sticker mode, a picture is picked, the
 * sticker page makes it a sticker (in the history, its PNG saved), and it is put on the picture as a layer.
 */
@RunWith(AppTestRunner.class)
public class CustomStickerActivityTest {

    @Test
    public void aPickedPictureBecomesACustomStickerOnThePicture() throws Exception {
        ImageStudioActivity studio = AppStart.toEditor();
        Fragment stickers = AppStart.panel(studio, SubTabEnum.Stickers);
        // The panel holds several pages. Only a list whose first item carries StickerCustom data
        // holds the custom entry, and its position 0 is tapped for each such page.
        for (Fragment page : stickers.getChildFragmentManager().getFragments()) {
            RecyclerView list = page.getView().findViewById(R.id.rv_sticker);
            if (list.getAdapter().getItemCount() > 0 && ((MultiTypeAdapter) list.getAdapter()).getItems().get(0).getData() instanceof StickerCustom) {
                AppStart.tap(list, 0); // the custom-sticker entry
            }
        }
        BpAlbumActivity album = AppStart.next(studio, BpAlbumActivity.class);
        RecyclerView pictures = album.findViewById(R.id.rv_album);
        // The album's list fills asynchronously, so the test waits for its adapter to hold exactly
        // two items before tapping.
        AppStart.idleUntil(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 2);
        // Position 1 is the second of the two listed items.
        AppStart.tap(pictures, 1);
        // Only peeks, so the started page stays queued for AppStart.next to take.
        AppStart.idleUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        CustomStickerActivity page = (CustomStickerActivity) AppStart.next(album);

        // Takes the first Button found depth-first under the content view as the confirm button.
        button((ViewGroup) page.findViewById(android.R.id.content)).performClick();
        AppStart.idleUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The layer is added to the editor after the page returns, so the test polls until a
        // custom layer shows up.
        AppStart.idleUntil(() -> customSticker(studio) != null);
        Sticker made = customSticker(studio).getSticker();
        assertTrue("the sticker's image is saved", new File(made.getStickerPath(true)).isFile());
    }

    /** The custom sticker's layer on the picture. */
    private static StickerLayerInfo customSticker(ImageStudioActivity studio) {
        for (BaseLayerInfo layer : studio.getViewModel().getLayerManager().getLayerInfos()) {
            // A sticker counts as custom only when getCustom() returns 1, and the first such layer
            // in list order is returned.
            if (layer instanceof StickerLayerInfo && ((StickerLayerInfo) layer).getSticker().getCustom() == 1) {
                return (StickerLayerInfo) layer;
            }
        }
        // Null lets the caller's idleUntil keep polling until the layer is added.
        return null;
    }

    /** The page's confirm button. */
    private static Button button(ViewGroup group) {
        // Searches depth-first in child order and returns the first Button found. A group with no
        // button yields null, so the search moves on to the next sibling.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = button((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
