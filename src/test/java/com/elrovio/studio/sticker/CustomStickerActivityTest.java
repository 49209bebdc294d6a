package com.elrovio.studio.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.mypage.album.BpAlbumJumpRouter;
import com.elrovio.home.NewHomeActivity;
import com.renvozo.template.bean.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** A custom sticker: the editor's sticker panel opens the album in its custom-sticker mode, a picture is picked, and the sticker page makes it a sticker. */
@RunWith(AppTestRunner.class)
public class CustomStickerActivityTest {

    @Test
    public void aPickedPictureBecomesACustomStickerInTheHistory() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AlbumPicture.put();
        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        // StickerFragment's custom-sticker entry.
        BpAlbumJumpRouter.INSTANCE.openCustomStickerAlbum(home, true);
        BpAlbumActivity album = (BpAlbumActivity) AppStart.next(home);
        RecyclerView list = album.findViewById(R.id.rv_album);
        AppStart.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        AppStart.layOut(list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppStart.idleUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        CustomStickerActivity page = (CustomStickerActivity) AppStart.next(album);

        Sticker[] made = {null};
        StickerManager.INSTANCE.getHistoryLiveData().observeForever(s -> made[0] = s);
        made[0] = null;
        button((ViewGroup) page.findViewById(android.R.id.content)).performClick();
        AppStart.idleUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        AppStart.idleUntil(() -> made[0] != null);
        assertEquals(1, made[0].getCustom());
        assertTrue("the sticker's image is saved", new File(made[0].getStickerPath(true)).isFile());
    }

    /** The page's confirm button. */
    private static Button button(ViewGroup group) {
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
