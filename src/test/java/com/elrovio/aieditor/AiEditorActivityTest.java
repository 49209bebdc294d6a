package com.elrovio.aieditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.miniapp.MiniAppItem;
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

import java.util.List;

/**
 * The AI editor: home -> mini apps -> Color plus -> its page -> try -> a picture picked in the album -> the process
 * page shows it. The processing itself is the maker's image service (not reachable here): its request ends as one
 * without a network, and the page says so.
 */
@RunWith(AppTestRunner.class)
public class AiEditorActivityTest {

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aPicturePickedForColorPlusIsShownAndTheUnreachableServiceReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        AlbumPicture.put();

        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        home.findViewById(R.id.go_mini_container).performClick();
        Activity mini = AppStart.next(home);
        RecyclerView items = mini.findViewById(R.id.rv_feature);
        List<? extends ItemWrapper> entries = ((MultiTypeAdapter) items.getAdapter()).getItems();
        int colorPlus = 0;
        while (!MiniAppItem.COLOR_PLUS.equals(((MiniAppItem) entries.get(colorPlus).getData()).getName())) colorPlus++;
        items.scrollToPosition(colorPlus);
        AppStart.layOut(items);
        items.findViewHolderForAdapterPosition(colorPlus).itemView.performClick();
        AiEditorActivity page = (AiEditorActivity) AppStart.next(mini);
        page.findViewById(R.id.try_button).performClick();
        Activity album = AppStart.next(page);
        RecyclerView pictures = album.findViewById(R.id.rv_album);
        AppStart.idleUntil(() -> pictures.getAdapter().getItemCount() == 2);
        AppStart.layOut(pictures);
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppStart.idleUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        AiEditorProcessActivity process = (AiEditorProcessActivity) AppStart.next(album);
        AiEditorViewModel model = ViewModelProviders.of(process).get(AiEditorViewModel.class);
        AppStart.idleUntil(() -> model.getProgress().getValue() != null && model.getProgress().getValue() != 2);
        assertEquals("the picked picture shown", 400, model.getPreview().getValue().getWidth());
        assertEquals(AiEditorProcessor.PROGRESS_NETWORK_ERROR, (int) model.getProgress().getValue());
        assertTrue("the network dialog", shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                process.getString(R.string.ai_editor_need_network)));
    }
}
