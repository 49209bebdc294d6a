package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.CoverMontageLoadingBinding;
import com.elrovio.beautyplus.databinding.LayoutArMontageCreateBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.MontageArPanel;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.renvozo.mtlab.MTAiInterface.ShadowAiEngine;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The camera's AR montage group: its "create" switches the camera to the montage capture and shows the create page, which takes its shot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages' text measured as on a device (the pro badge fits its word to its size)
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class, ShadowAiEngine.class})
public class MontageCreateTest {

    @Test
    public void theMontageGroupsCreateOpensTheCreatePageWhichTakesItsShot() throws Exception {
        ShadowPreviewCamera.installBackAndFront();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        AlbumPicture.put();
        NewHomeActivity home = AppStart.toHome();
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_camera).performClick();
        CameraNewActivity camera = (CameraNewActivity) AppStart.next(home);
        ShadowPreviewCamera.givePreviewSurface(camera);
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().canTakePhoto());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The AR entry opens the AR groups; the user swipes to the montage group (the fourth), which offers "create".
        camera.findViewById(R.id.iv_ar_enter).performClick();
        AppStart.idleUntil(() -> camera.findViewById(R.id.vp) != null && camera.findViewById(R.id.vp).isShown());
        ((ViewPager) camera.findViewById(R.id.vp)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MontageArPanel montage = AppStart.find(camera.getWindow().getDecorView(), MontageArPanel.class);
        View create = DataBindingUtil.<LayoutArMontageCreateBinding>getBinding(montage.getChildAt(montage.getChildCount() - 1)).container;
        assertTrue(create.isShown());
        View createPage = camera.findViewById(R.id.rl_montage_preview);
        assertFalse(createPage != null && createPage.isShown());

        Thread.sleep(600); // the user's tap comes a moment after the one on the AR entry
        create.performClick();
        AppStart.idleUntil(() -> camera.getCameraCaptureViewModel().getCaptureMode() == 5);
        // The create page: its preview frame with the face guide, over the shutter.
        assertTrue(camera.findViewById(R.id.rl_montage_preview).isShown());
        assertTrue(camera.findViewById(R.id.iv_montage_face).isShown());
        assertTrue(camera.findViewById(R.id.cb).isShown());
        assertEquals(null, camera.getArViewModel().getChildListLiveData().getValue()); // the tap was handled

        // The create page shoots once the camera's frames show one face: the shot goes to the loading page's
        // picture, and the suit is asked for (the service that makes it is absent from this build: a network error).
        AppStart.idleUntil(() -> {
            ShadowPreviewCamera.nextPreviewData();
            ShadowPreviewCamera.nextImage();
            Thread.sleep(100);
            return Integer.valueOf(1).equals(camera.getBpCameraViewModel().getFaceCountLiveData().getValue());
        });
        int toasts = ShadowToast.shownToastCount();
        View shutter = camera.findViewById(R.id.cb);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppStart.idleUntil(() -> {
            ShadowPreviewCamera.nextPreviewData();
            ShadowPreviewCamera.nextImage();
            Thread.sleep(100);
            return ShadowToast.shownToastCount() > toasts;
        });
        CoverMontageLoadingBinding loading = DataBindingUtil.findBinding(camera.findViewById(R.id.iv_image));
        assertTrue(loading.avatarImage.getDrawable() instanceof BitmapDrawable); // the shot, in place of the grey placeholder
        assertEquals(camera.getString(R.string.network_error_desc), ShadowToast.getTextOfLatestToast());
        assertFalse(loading.ratioContainer.isShown());
        assertTrue(shutter.isEnabled());
        assertTrue(camera.findViewById(R.id.rl_montage_preview).isShown());
    }
}
