package com.elrovio.easyeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.easyeditor.faceedit.FaceEffectUtils;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.renvozo.template.bean.Filter;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

/** The easy editor: home -> mini apps -> easy editor -> a picture picked in the album -> turned a quarter (undone, redone) -> a filter -> saved. */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowARKernelInterfaceNativeBasicClass.class, ShadowARKernelPlistDataInterfaceJNI.class,
        ShadowARKernelInterfaceJNI.class})
public class EasyEditorActivityTest {

    @Test
    public void aPicturePickedForTheEasyEditorIsTurnedAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 1 << 20 = 1,048,576 blocks in all, and 1 << 19 = 524,288 free and available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        AlbumPicture.put();

        NewHomeActivity home = AppStart.toHome();
        // Every start queued while home opened is discarded, so the next one read is the mini apps
        // page.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        home.findViewById(R.id.go_mini_container).performClick();
        Activity mini = AppStart.next(home);
        RecyclerView items = mini.findViewById(R.id.rv_feature);
        AppStart.layOut(items);
        items.findViewHolderForAdapterPosition(1).itemView.performClick(); // after the Premium entry of a user who has not paid
        Activity album = AppStart.next(mini);
        RecyclerView pictures = album.findViewById(R.id.rv_album);
        // The album lists 2 items once loaded; the picture tapped is the one at position 1.
        AppStart.idleUntil(() -> pictures.getAdapter().getItemCount() == 2);
        AppStart.layOut(pictures);
        // The tap's activity start may come later, so the wait below peeks without removing it
        // before AppStart.next reads it.
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppStart.idleUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        EasyEditorActivity editor = (EasyEditorActivity) AppStart.next(album);

        AppStart.giveSurface(editor.getBinding().surfaceView);
        // Boolean.FALSE.equals waits for loading to have ended. A null value, before loading has
        // started, does not pass.
        AppStart.idleUntil(() -> Boolean.FALSE.equals(editor.getViewModel().getLoadingLiveData().getValue()));
        AppStart.layOut(editor.getWindow().getDecorView());

        // no face in the picture: the edit functions; crop & rotate, then a quarter turn, confirmed
        RecyclerView functions = editor.getBinding().editEffectsRecyclerView;
        // The function is scrolled to and laid out first, since findViewHolderForAdapterPosition
        // gives null for an unbound cell.
        functions.scrollToPosition(7);
        AppStart.layOut(editor.getWindow().getDecorView());
        functions.findViewHolderForAdapterPosition(7).itemView.performClick();
        AppStart.idleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag(CropRotateFragment.TAG) != null);
        AppStart.layOut(editor.getWindow().getDecorView());
        View crop = editor.getSupportFragmentManager().findFragmentByTag(CropRotateFragment.TAG).getView();
        // One rotate tap is a quarter turn. The back button then confirms it.
        crop.findViewById(R.id.fl_rotate).performClick();
        crop.findViewById(R.id.iv_back).performClick();
        AppStart.idleUntil(() -> editor.getViewModel().isModified());

        // the turn undone, then redone (the undo button enabled by the edit, redo by the undo)
        View undo = editor.getBinding().iconFrontViewD;
        View redo = editor.getBinding().redoView;
        assertTrue(undo.isEnabled() && !redo.isEnabled());
        Thread.sleep(200); // the buttons take one tap in 150 ms
        undo.performClick();
        AppStart.idleUntil(() -> redo.isEnabled() && !undo.isEnabled());
        Thread.sleep(200);
        redo.performClick();
        AppStart.idleUntil(() -> undo.isEnabled() && !redo.isEnabled());

        // the wheel turned on to the filters, next to crop & rotate: the first filter picked
        AppStart.idleUntil(functions::isShown);
        // Crop & rotate is at 7, so 8 brings the filters into view.
        functions.scrollToPosition(8);
        RecyclerView filters = editor.getBinding().recyclerView;
        // The filter list is ready once it holds its 21 entries.
        AppStart.idleUntil(() -> filters.isShown() && filters.getAdapter().getItemCount() == 21);
        filters.scrollToPosition(1);
        AppStart.layOut(filters);
        filters.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The filter counts as picked only when the edit state holds it, not merely when the cell
        // is tapped.
        AppStart.idleUntil(() -> editor.getViewModel().getEditState().getFilter() != null
                && editor.getViewModel().getEditState().getFilter().getFilterId() == 1191);

        editor.getBinding().imageButton.performClick();
        AppStart.idleUntil(() -> editor.getViewModel().getPathLiveData().getValue() != null);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // With inJustDecodeBounds, decodeFile returns no bitmap and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(AlbumPicture.inserted().getPath(), size);
        // A quarter turn of 400x300 gives 300 wide and 400 high. Undo and redo together left
        // exactly one turn.
        assertEquals("the 400x300 picture saved upright", 300, size.outWidth);
        assertEquals(400, size.outHeight);
        // with no rating test on, the share dialog follows the save
        AppStart.idleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null);

        // the filter reached the renderer (on its thread, before the saved picture was drawn) with its files
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            // A failed filter is only logged, so the renderer's log is the place to check it.
            assertFalse(log.msg, log.msg.contains("Failed to apply filter"));
        }

        // each filter of the list has its files: the config its renderer opens and the list's thumbnail
        List<Filter> all = FaceEffectUtils.getFilters();
        // subList(1, size) skips "None". The list must hold at least one entry, or subList throws.
        for (Filter filter : all.subList(1, all.size())) { // after "None"
            // open throws an IOException for a missing asset; close releases the stream.
            editor.getAssets().open(filter.getConfigPath()).close();
            // The thumbnail URL is taken to begin with the asset prefix. Cutting it off leaves the
            // path inside the assets.
            editor.getAssets().open(FaceEffectUtils.getFilterThumbUrl(filter).substring("file:///android_asset/".length())).close();
        }
    }
}
