package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.LayoutArMontageCreateBinding;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.MontageArPanel;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;

/** The camera's AR montage group: its "create" switches the camera to the montage capture and shows the create page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages' text measured as on a device (the pro badge fits its word to its size)
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class})
public class MontageCreateTest {

    @Test
    public void theMontageGroupsCreateOpensTheCreatePage() throws Exception {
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
    }
}
