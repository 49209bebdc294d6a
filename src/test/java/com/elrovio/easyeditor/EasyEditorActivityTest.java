package com.elrovio.easyeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.os.Environment;
import android.view.Surface;
import android.view.SurfaceHolder;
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
import org.robolectric.shadows.ShadowSurfaceView;

/** The easy editor: home -> mini apps -> easy editor -> a picture picked in the album -> turned a quarter -> saved. */
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowARKernelInterfaceNativeBasicClass.class, ShadowARKernelPlistDataInterfaceJNI.class,
        ShadowARKernelInterfaceJNI.class})
public class EasyEditorActivityTest {

    @Test
    public void aPicturePickedForTheEasyEditorIsTurnedAndSaved() throws Exception {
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
        AppStart.layOut(items);
        items.findViewHolderForAdapterPosition(1).itemView.performClick(); // after the Premium entry of a user who has not paid
        Activity album = AppStart.next(mini);
        RecyclerView pictures = album.findViewById(R.id.rv_album);
        AppStart.idleUntil(() -> pictures.getAdapter().getItemCount() == 2);
        AppStart.layOut(pictures);
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppStart.idleUntil(() -> shadowOf(album).peekNextStartedActivity() != null);
        EasyEditorActivity editor = (EasyEditorActivity) AppStart.next(album);

        // the window gives the editor's drawing view its surface, as on a device
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override public Surface getSurface() { return new Surface(new SurfaceTexture(1)); }
        };
        for (SurfaceHolder.Callback callback : shadowOf(editor.getBinding().surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 1080, 1500);
        }
        AppStart.idleUntil(() -> Boolean.FALSE.equals(editor.getViewModel().getLoadingLiveData().getValue()));
        AppStart.layOut(editor.getWindow().getDecorView());

        // no face in the picture: the edit functions; crop & rotate, then a quarter turn, confirmed
        RecyclerView functions = editor.getBinding().editEffectsRecyclerView;
        functions.scrollToPosition(7);
        AppStart.layOut(editor.getWindow().getDecorView());
        functions.findViewHolderForAdapterPosition(7).itemView.performClick();
        AppStart.idleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag(CropRotateFragment.TAG) != null);
        AppStart.layOut(editor.getWindow().getDecorView());
        View crop = editor.getSupportFragmentManager().findFragmentByTag(CropRotateFragment.TAG).getView();
        crop.findViewById(R.id.fl_rotate).performClick();
        crop.findViewById(R.id.iv_back).performClick();
        AppStart.idleUntil(() -> editor.getViewModel().isModified());

        editor.getBinding().imageButton.performClick();
        AppStart.idleUntil(() -> editor.getViewModel().getPathLiveData().getValue() != null);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(AlbumPicture.inserted().getPath(), size);
        assertEquals("the 400x300 picture saved upright", 300, size.outWidth);
        assertEquals(400, size.outHeight);
        // with no rating test on, the share dialog follows the save
        AppStart.idleUntil(() -> editor.getSupportFragmentManager().findFragmentByTag("ShareDialog") != null);
    }
}
