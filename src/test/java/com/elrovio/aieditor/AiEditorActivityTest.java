package com.elrovio.aieditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.miniapp.MiniAppItem;
import com.elrovio.beautyplus.router.RouterDispatcher;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.widget.recycler.ItemWrapper;
import com.elrovio.widget.recycler.MultiTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppSettings;

/**
 * The AI editor: home -> mini apps -> an AI function -> its page -> try -> a picture picked in the album -> the process
 * page, which sends the picture to the maker's AI image service (its stand-in on this machine answers with the picture
 * it was sent), shows the answer and saves it; a picture whose file is gone ends in the page's error dialog, again after a retry.
 */
@RunWith(AppTestRunner.class)
public class AiEditorActivityTest {

    private static final Application APP = RuntimeEnvironment.getApplication();

    /**
     * Depth-first search for a TextView whose text is exactly this. A match counts only when
     * isShown(), meaning it and all its ancestors are visible. A hidden match does not stop the
     * search of its siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The mini apps' entry of that name, tapped: the function's page. */
    private static AiEditorActivity entry(Activity mini, String name) {
        // Drains the activities started so far, so the next one read is the one this tap starts.
        while (shadowOf(APP).getNextStartedActivity() != null) { }
        RecyclerView items = mini.findViewById(R.id.rv_feature);
        List<? extends ItemWrapper> entries = ((MultiTypeAdapter) items.getAdapter()).getItems();
        int entry = 0;
        while (!name.equals(((MiniAppItem) entries.get(entry).getData()).getName())) entry++;
        // Scrolls and then lays out, so the entry has a view holder. Without that,
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        items.scrollToPosition(entry);
        AppStart.layOut(items);
        items.findViewHolderForAdapterPosition(entry).itemView.performClick();
        return (AiEditorActivity) AppStart.next(mini);
    }

    /** A function that the mini apps do not list, opened by its link (as their entries open theirs): its page. */
    private static AiEditorActivity link(Activity mini, String link) {
        while (shadowOf(APP).getNextStartedActivity() != null) { }
        RouterDispatcher.INSTANCE.routeString(mini, link);
        return (AiEditorActivity) AppStart.next(mini);
    }

    /** The function's page tried with the album's picture (its first use's notice accepted when it shows): its process page. */
    private static AiEditorProcessActivity process(AiEditorActivity page, boolean notice) throws Exception {
        Thread.sleep(500); // the next tap comes after the page's double-tap guard
        page.findViewById(R.id.try_button).performClick();
        if (notice) {
            // Lets the notice dialog show before its button is looked up. The first view with the
            // start text is the one tapped.
            shadowOf(Looper.getMainLooper()).idle();
            ArrayList<View> start = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(start,
                    page.getString(R.string.ai_editor_start_process), View.FIND_VIEWS_WITH_TEXT);
            start.get(0).performClick();
        }
        Activity album = AppStart.next(page);
        RecyclerView pictures = album.findViewById(R.id.rv_album);
        // Waits until the adapter holds both items, so position 1 exists when it is laid out and
        // tapped.
        AppStart.idleUntil(() -> pictures.getAdapter().getItemCount() == 2);
        AppStart.layOut(pictures);
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits until the album has started the process page, which happens after the tap, not
        // during it.
        AppStart.idleUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        return (AiEditorProcessActivity) AppStart.next(album);
    }

    /** The page shows the service's answer and saves it: the saved file is the picture sent. */
    private static void showsAndSaves(AiEditorProcessActivity process, int width, int height, int color) {
        AiEditorViewModel model = ViewModelProviders.of(process).get(AiEditorViewModel.class);
        // The service answers asynchronously: wait for the result before reading its size.
        AppStart.idleUntil(() -> model.getResult().getValue() != null);
        assertEquals(width, model.getResult().getValue().getWidth());
        assertEquals(View.VISIBLE, process.findViewById(R.id.ai_editor_back).getVisibility());
        AiEditorSaveView save = process.findViewById(R.id.save_btn);
        save.performClick();
        // The save is asynchronous too: the file is read only after the save view reports it done.
        AppStart.idleUntil(() -> save.getSaveStatus() == 1);
        Bitmap saved = BitmapFactory.decodeFile(AlbumPicture.inserted().getPath());
        assertEquals(width, saved.getWidth());
        assertEquals(height, saved.getHeight());
        // Checks the centre pixel on red and blue only, each within 7 of the picture's colour,
        // since saving may shift values slightly. For Color.RED (255, 0, 0), a pixel with red 250
        // and blue 3 passes. On failure, the message is the pixel in hex.
        int pixel = saved.getPixel(width / 2, height / 2);
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - Color.red(color)) < 8
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 8);
    }

    @Test
    public void twoPicturesComeBackFromTheServiceThroughTwoFunctionsAndAreSavedAMissingFileEndsInTheErrorDialog() throws Exception {
        shadowOf(APP).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 1 << 20 blocks in all and 1 << 19 (524288) free and available: the external storage is
        // mounted and half empty.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // the user answered the privacy prompt on an earlier run: not in the EU, where only Color plus is offered
        AppSettings.setBooleanValueIfValid(APP, "USER_SELECT_NO_EURO_AREA", true);
        // 400×300 red for the first function. The second run uses a 300×500 blue picture, so each
        // saved file can only match if its own picture was sent.
        AlbumPicture.put(400, 300, Color.RED);

        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(APP).getNextStartedActivity() != null) { }
        home.findViewById(R.id.go_mini_container).performClick();
        Activity mini = AppStart.next(home);

        // Color plus shows no first-use notice here. Night photo, opened by its link below, does,
        // so it passes true.
        showsAndSaves(process(entry(mini, MiniAppItem.COLOR_PLUS), false), 400, 300, Color.RED);

        AlbumPicture.put(300, 500, Color.BLUE);
        showsAndSaves(process(link(mini, "beautyplus://p_ai_editor/f_night_photo"), true), 300, 500, Color.BLUE);

        // the album still lists a picture whose file is gone: nothing can be sent
        AlbumPicture.put().delete();
        AiEditorProcessActivity missing = process(link(mini, "beautyplus://p_ai_editor/f_photo_repair"), false);
        // Waits until a dialog is showing the process failure text.
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), missing.getString(R.string.ai_editor_process_fail)));

        // Retry: the picture fails again, and the page says so again
        Dialog first = ShadowDialog.getLatestDialog();
        ArrayList<View> retry = new ArrayList<>();
        first.getWindow().getDecorView().findViewsWithText(retry, missing.getString(R.string.ai_editor_retry), View.FIND_VIEWS_WITH_TEXT);
        retry.get(0).performClick();
        // The retry must bring up a new dialog with the failure text again, and the first one must
        // be gone.
        AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), missing.getString(R.string.ai_editor_process_fail)));
        assertFalse(first.isShowing());
    }
}
