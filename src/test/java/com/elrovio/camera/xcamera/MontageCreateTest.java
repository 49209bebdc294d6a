package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.databinding.CoverMontageLoadingBinding;
import com.elrovio.beautyplus.databinding.LayoutArMontageCreateBinding;
import com.elrovio.camera.montage.MontageArPaths;
import com.elrovio.camera.montage.bean.MontageStateManager;
import com.elrovio.camera.xcamera.cover.bottomFunction.BottomFunction;
import com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arChild.MontageArPanel;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.renvozo.mtlab.MTAiInterface.ShadowAiEngine;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;
import com.renvozo.template.bean.ArMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import service.StandInServer;
import service.ai.AiImageService;

/**
 * The camera's AR montage group: its "create" switches the camera to the montage capture and shows the create page, which
 * takes its shot; the montage service makes a suit of it, which the dress-up page changes and saves.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages' text measured as on a device (the pro badge fits its word to its size)
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class, ShadowAiEngine.class})
public class MontageCreateTest {

    @Test
    public void theMontageGroupsCreateMakesASuitOfTheShotWhichTheDressUpPageChangesAndSaves() throws Exception {
        ShadowPreviewCamera.installBackAndFront();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        AlbumPicture.put();
        NewHomeActivity home = AppStart.toHome();
        // getNextStartedActivity removes each queued start. Emptying the queue here makes the next
        // activity read after the tap the camera.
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
        // The pager may not exist until the AR entry's panel is inflated, so its null check comes
        // before isShown.
        AppStart.idleUntil(() -> camera.findViewById(R.id.vp) != null && camera.findViewById(R.id.vp).isShown());
        ((ViewPager) camera.findViewById(R.id.vp)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MontageArPanel montage = AppStart.find(camera.getWindow().getDecorView(), MontageArPanel.class);
        // The create view is found through the data binding of the panel's last child. It depends
        // on "create" being added after the group's other children.
        View create = DataBindingUtil.<LayoutArMontageCreateBinding>getBinding(montage.getChildAt(montage.getChildCount() - 1)).container;
        assertTrue(create.isShown());
        View createPage = camera.findViewById(R.id.rl_montage_preview);
        // The create page's view may not be inflated yet. A null counts as not shown.
        assertFalse(createPage != null && createPage.isShown());

        Thread.sleep(600); // the user's tap comes a moment after the one on the AR entry
        create.performClick();
        AppStart.idleUntil(() -> camera.getCameraCaptureViewModel().getCaptureMode() == 5);
        // The create page: its preview frame with the face guide, over the shutter.
        assertTrue(camera.findViewById(R.id.rl_montage_preview).isShown());
        assertTrue(camera.findViewById(R.id.iv_montage_face).isShown());
        assertTrue(camera.findViewById(R.id.cb).isShown());
        assertEquals(null, camera.getArViewModel().getChildListLiveData().getValue()); // the tap was handled

        // The create page shoots once the camera's frames show one face. With the montage service down, the shot goes to
        // the loading page's picture and its suit request fails: the error toast, and the create page stays usable.
        AppStart.idleUntil(() -> {
            frames();
            // Integer.valueOf(1).equals passes a null face count (none reported yet) as false
            // instead of failing on unboxing.
            return Integer.valueOf(1).equals(camera.getBpCameraViewModel().getFaceCountLiveData().getValue());
        });
        aiService(false);
        // The toast count is taken before the shot, so the wait below ends only on a toast the
        // failed request shows.
        int toasts = ShadowToast.shownToastCount();
        View shutter = camera.findViewById(R.id.cb);
        shoot(shutter, () -> ShadowToast.shownToastCount() > toasts);
        // findBinding looks up the binding that owns iv_image, which is the loading page's layout.
        CoverMontageLoadingBinding loading = DataBindingUtil.findBinding(camera.findViewById(R.id.iv_image));
        assertTrue(loading.avatarImage.getDrawable() instanceof BitmapDrawable); // the shot, in place of the grey placeholder
        assertEquals(camera.getString(R.string.network_error_desc), ShadowToast.getTextOfLatestToast());
        assertFalse(loading.ratioContainer.isShown());
        assertTrue(shutter.isEnabled());
        assertTrue(camera.findViewById(R.id.rl_montage_preview).isShown());

        // With the service back, the next shot's suit is created: unpacked into its folder, applied on the camera, which
        // leaves the create page for the AR panel, where the suit's dress-up entry shows.
        aiService(true);
        // A short shot, waited out until the applied suit makes the camera leave the create
        // capture mode.
        shoot(shutter, () -> camera.getCameraCaptureViewModel().getCaptureMode() != 5);
        ArMaterial suit = camera.getArViewModel().getApplyArEvent().getValue();
        assertTrue(suit.isMontageAr());
        assertTrue(suit.isDownload()); // its files passed the camera's check
        // The suit's personal data is read from the unpacked folder, so this also checks that the
        // files landed there.
        assertTrue(MontageArPaths.loadPersonalData(suit).isGender());
        assertTrue(new File(MontageArPaths.getHairPath(suit), "hair.png").isFile());
        View dressUp = camera.findViewById(R.id.fl_montage_enter);
        assertTrue(dressUp.isShown());
        // Over it, the dress tip's pill grows in with its words.
        ViewGroup tip = camera.findViewById(R.id.ll_montage_dress_tip);
        // After 300 ms of looper time the tip's grow-in animation has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The product is exactly 1 only at the animation's end values, and the tolerance is 0.
        assertEquals(1f, tip.getAlpha() * tip.getScaleX(), 0f);
        assertEquals(camera.getString(R.string.montage_dress_up_tip), ((TextView) tip.getChildAt(0)).getText().toString());

        // Its entry opens the dress-up page, with the suit's personal data loaded and the parts of the montage material
        // server's hair group; the user picks the second hair and saves: the suit's hair folder gets it.
        Thread.sleep(600);
        dressUp.performClick();
        AppStart.idleUntil(() -> camera.getBottomFunctionViewModel().getFunctionLiveData().getValue() == BottomFunction.MONTAGE_DRESS
                && camera.findViewById(R.id.montage_material_container) != null);
        // The suit's id is widened to long to compare with the state manager's id.
        assertEquals((long) suit.getId(), MontageStateManager.getInstance().getMaterialId());
        RecyclerView parts = camera.findViewById(R.id.montage_material_container);
        assertTrue(parts.isShown());
        Thread.sleep(600);
        AppStart.tap(parts, parts.getAdapter().getItemCount() - 1); // "none", then the hairs: the second is the last
        assertTrue(MontageStateManager.getInstance().isDirty());
        // The picked hair is marked: its cell, drawn, has a frame in the primary colour, which the other hair's has not.
        AppStart.layOut(parts);
        // An opaque ARGB pixel in the primary colour for the picked cell. The unpicked cell's
        // corner is 0, fully transparent.
        assertEquals(0xFFFB5986, corner(parts, parts.getAdapter().getItemCount() - 1));
        assertEquals(0, corner(parts, parts.getAdapter().getItemCount() - 2));
        View save = camera.findViewById(R.id.sbc);
        assertTrue(save.isShown());
        Thread.sleep(600);
        save.performClick();
        // Frames keep coming while the save runs. The wait ends once the dress-up page has closed
        // and the state manager no longer reports saving.
        AppStart.idleUntil(() -> {
            frames();
            return camera.getBottomFunctionViewModel().getFunctionLiveData().getValue() != BottomFunction.MONTAGE_DRESS
                    && !MontageStateManager.getInstance().isSaving();
        });
        // The picked second hair's file is written into the suit's hair folder beside the earlier
        // hair.png.
        assertTrue(new File(MontageArPaths.getHairPath(suit), "3002.png").isFile());
    }

    /** The colour of the top left corner of the part list's cell at position, as drawn. */
    private static int corner(RecyclerView parts, int position) {
        // findViewHolderForAdapterPosition gives null for a cell not laid out, so callers lay the
        // list out first.
        View cell = parts.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.common_material_container);
        // createBitmap throws on a width or height of 0, so the cell must have been measured.
        Bitmap drawn = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(drawn));
        return drawn.getPixel(0, 0);
    }

    /** The camera's next frames, for its face engine and its shots. */
    private static void frames() throws InterruptedException {
        // Preview data feeds the face engine and the image feeds the shot. The sleep gives the
        // camera's background threads real time, which looper idling does not advance.
        ShadowPreviewCamera.nextPreviewData();
        ShadowPreviewCamera.nextImage();
        Thread.sleep(100);
    }

    /** The user presses and lifts the shutter; the camera gives frames until {@code done} holds. */
    private static void shoot(View shutter, Callable<Boolean> done) {
        // Down at 0 and up at 50 ms makes a tap, not the long press that records video.
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Looper time runs on so the tap's handling and the capture start before frames are fed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppStart.idleUntil(() -> {
            frames();
            return done.call();
        });
    }

    /** The montage service's stand-in on this machine, as the host started it: stopped or started. */
    private static void aiService(boolean up) throws Exception {
        if (up) {
            AiImageService.start();
        } else {
            StandInServer.stop(AiImageService.PORT);
        }
    }
}
