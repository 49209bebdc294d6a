package com.elrovio.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.mypage.album.BpAlbumActivity;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.databinding.ConfirmCancelComponentBinding;
import com.elrovio.studio.component.ConfirmCancelComponent;
import com.elrovio.studio.function.AdjustFragment;
import com.elrovio.studio.sub.SubModuleEnum;
import com.elrovio.widget.XSeekBar;
import com.elrovio.studio.sub.FunctionSubTabFragment;
import com.elrovio.studio.sub.SubTabEditFragment;
import com.elrovio.studio.sub.SubTabEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

/** The photo editor: home -> album -> a picture picked -> the editor opens with it -> its edit tab's adjust applied -> saved. */
@RunWith(AppTestRunner.class)
public class ImageStudioActivityTest {

    @Test
    public void aPicturePickedInTheAlbumIsAdjustedInTheEditorAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19); // 2 GB free
        AlbumPicture.put();

        // The program's start, then the home page's edit entry opens the album.
        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_album_container).performClick();
        BpAlbumActivity album = AppStart.next(home, BpAlbumActivity.class);
        idle();

        RecyclerView list = album.findViewById(R.id.rv_album);
        assertEquals("the picture under its date", 2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        ImageStudioActivity studio = AppStart.next(album, ImageStudioActivity.class);
        for (int i = 0; i < 100 && !studio.getViewModel().isValid(); i++) { idle(); Thread.sleep(50); }
        assertEquals(400, studio.getViewModel().getImageData().getBitmapWidth());

        // The bottom tabs show, the first one's panel open; the edit tab opens its functions.
        AppStart.idleUntil(() -> studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Beauty.name()) != null);
        assertEquals(SubTabEnum.values().length, studio.getBinding().tabLayout.getChildCount());
        assertTrue(studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Beauty.name()) instanceof SubTabEditFragment);
        studio.getBinding().tabLayout.getChildAt(SubTabEnum.Edit.ordinal()).performClick();
        idle();
        FunctionSubTabFragment edit = (FunctionSubTabFragment) studio.getSupportFragmentManager().findFragmentByTag(SubTabEnum.Edit.name());
        assertTrue(edit.isVisible());

        // Its adjust function: picked, a slider moved, confirmed; the picture takes the effect.
        RecyclerView functions = edit.getViewBinding().rvFunction;
        AppStart.layOut(functions);
        functions.findViewHolderForAdapterPosition(SubTabEnum.Companion.getEditModules().indexOf(SubModuleEnum.Adjust)).itemView.performClick();
        idle();
        AdjustFragment adjust = (AdjustFragment) studio.getSupportFragmentManager().findFragmentByTag(ImageStudioActivity.SUB_MODULE_KEY);
        AppStart.idleUntil(adjust::isProcessorReady);
        ((XSeekBar) adjust.getView().findViewById(R.id.xsb_auto)).setProgress(50);
        assertTrue(adjust.getEffectGroup().isEnabled());
        ConfirmCancelComponent confirm = AppStart.find(adjust.getView(), ConfirmCancelComponent.class);
        ((ConfirmCancelComponentBinding) DataBindingUtil.getBinding(confirm.getChildAt(0))).confirmButton.performClick();
        AppStart.idleUntil(() -> !adjust.isAdded());
        assertTrue(studio.getViewModel().getPictureLayer().getImageResults().contains(adjust.getEffectGroup()));
        assertTrue("the adjusted picture kept", new File(adjust.getEffectGroup().getLabel()).exists());

        studio.getBinding().saveBtn.performClick();
        String saved = null;
        for (int i = 0; i < 100 && saved == null; i++) { idle(); saved = studio.getViewModel().getSavedEvent().getValue(); }
        assertNotNull("a saved picture", saved);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, size);
        assertEquals(400, size.outWidth);
        assertEquals(300, size.outHeight);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
