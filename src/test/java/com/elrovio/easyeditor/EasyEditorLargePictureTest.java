/*
 * The easy editor is opened from the mini apps page with a 1280x960 black picture picked from the
 * album. The test then opens crop & rotate, turns the picture, leaves the panel, and waits for the
 * view model to report the picture modified. The AR kernel's classes are replaced by shadows so
 * the editor can run without its native code.
 */
package com.elrovio.easyeditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The easy editor with a picture larger than the 640x640 copy that its face search works on (1280x960): the picture
 * is turned a quarter, as a smaller one is. Making that copy recycled the editor's own picture, so the turn never came.
 */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowARKernelInterfaceNativeBasicClass.class, ShadowARKernelPlistDataInterfaceJNI.class,
        ShadowARKernelInterfaceJNI.class})
public class EasyEditorLargePictureTest {

    @Test
    public void aPictureLargerThanTheFaceSearchCopyIsTurned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // The album's one picture is 1280 by 960 and all black.
        AlbumPicture.put(1280, 960, Color.BLACK);

        NewHomeActivity home = AppStart.toHome();
        // The empty loop's condition removes every intent the application has started so far, so
        // next(home) gets the mini apps page.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // touch goes through the window's hit-testing, so a view covering the entry would take the
        // tap instead.
        AppStart.touch(home.findViewById(R.id.go_mini_container));
        Activity mini = AppStart.next(home);
        RecyclerView items = mini.findViewById(R.id.rv_feature);
        AppStart.layOut(mini.getWindow().getDecorView());
        AppStart.touch(items.findViewHolderForAdapterPosition(1).itemView); // after the Premium entry of a user who has not paid
        Activity album = AppStart.next(mini);
        RecyclerView pictures = album.findViewById(R.id.rv_album);
        // Two items are expected: the date header and the picture.
        AppStart.idleUntil(() -> pictures.getAdapter().getItemCount() == 2);
        AppStart.layOut(album.getWindow().getDecorView());
        // Row 1 is the picture, past its date at row 0.
        AppStart.touch(pictures.findViewHolderForAdapterPosition(1).itemView);
        // peekNextStartedActivity leaves the intent queued, so next(album) still finds it.
        AppStart.idleUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        // next builds the editor from the intent the album started.
        EasyEditorActivity editor = (EasyEditorActivity) AppStart.next(album);
        AppStart.giveSurface(editor.getBinding().surfaceView);
        // Boolean.FALSE.equals is false while the loading value is still null, so the wait lasts
        // until loading has been set and has ended.
        AppStart.idleUntil(() -> Boolean.FALSE.equals(editor.getViewModel().getLoadingLiveData().getValue()));
        AppStart.layOut(editor.getWindow().getDecorView());

        RecyclerView functions = editor.getBinding().editEffectsRecyclerView;
        // Row 7 may be off screen, so the list scrolls to it and is laid out before its holder is
        // looked up.
        functions.scrollToPosition(7);
        AppStart.layOut(editor.getWindow().getDecorView());
        AppStart.touch(functions.findViewHolderForAdapterPosition(7).itemView); // crop & rotate
        // The panel is found by its tag once it has been added.
        AppStart.idleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag(CropRotateFragment.TAG) != null);
        AppStart.layOut(editor.getWindow().getDecorView());
        View crop = editor.getSupportFragmentManager().findFragmentByTag(CropRotateFragment.TAG).getView();
        AppStart.touch(crop.findViewById(R.id.tv_rotate)); // the rotate tab shows rotate 90°, the free angle and flip
        AppStart.layOut(editor.getWindow().getDecorView());
        // This touch on the rotate control is the quarter turn the test is about.
        AppStart.touch(crop.findViewById(R.id.fl_rotate));
        AppStart.touch(crop.findViewById(R.id.iv_back));
        // The wait ends only once the view model reports the picture changed, which it must do
        // after the turn.
        AppStart.idleUntil(() -> editor.getViewModel().isModified());
        // Once the picture is modified, the iconFrontViewD view must be enabled.
        assertTrue(editor.getBinding().iconFrontViewD.isEnabled());
    }
}
