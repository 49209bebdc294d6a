package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.beautyplus.util.ArMaterialUtils;
import com.elrovio.camera.beauty.WaterMarkImageView;
import com.elrovio.camera.xcamera.cover.bottomFunction.effect.EffectFunction;
import com.elrovio.camera.xcamera.cover.confirm.SelfiePhotoViewModel;
import com.elrovio.home.NewHomeActivity;
import com.elrovio.mypage.album.AlbumPicture;
import com.elrovio.repository.child.makeup.MakeupGroup;
import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.elrovio.studio.ImageStudioActivity;
import com.elrovio.widget.recycler.BaseViewHolder;
import com.renvozo.core.ShadowFilterEngine;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;
import com.renvozo.template.bean.ArMaterial;
import com.renvozo.template.bean.Filter;
import com.renvozo.template.bean.LookMaterial;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/**
 * The selfie job: the home page's camera entry opens the camera page, the front camera previews, the user switches to the
 * back camera, picks an AR material, a look, a makeup and a filter, the shutter with the timer takes a photo, the confirm
 * page shows it and saves it; back at the camera, the user sets the ratio, opens photos in the photo editor from the
 * confirm page and retakes others, and switches to the front camera again.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages' text measured as on a device (the pro badge fits its word to its size)
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowARKernelInterfaceNativeBasicClass.class,
        ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class, ShadowFilterEngine.Parser.class,
        ShadowFilterEngine.Renderer.class})
public class CameraNewActivityTest {

    /** The eye shadow makeup group (its makeup type), none of whose eye shadows is on by default. */
    private static final int EYE_SHADOW = 7;

    @Test
    public void aSelfieWithEffectsFromTheHomeCameraEntryIsConfirmedAndSavedAtThePictureSize() throws Exception {
        CameraNewActivity camera = openCameraFromHome();

        // The user switches to the back camera, which previews.
        View switchCamera = camera.findViewById(R.id.mIvSwitchCamera);
        switchCamera.performClick();
        // Camera id 0 is the back camera; the wait needs both the switch and its first frame
        // before the photo checks.
        AppStart.idleUntil(() -> ShadowCamera.getLastOpenedCameraId() == 0 && camera.getBpCameraViewModel().canTakePhoto());
        assertFalse(camera.getBpCameraViewModel().isFrontFacing());
        assertNotNull(ShadowPreviewCamera.previewTexture());

        // The user picks the effects: in the effects panel a look, a makeup of a makeup group and a filter, then the AR
        // button's built-in material; each reaches its renderer (the filter renderer or the AR engine).
        // The effects panel opens on its looks the first time.
        camera.findViewById(R.id.fl_effect_enter).performClick();
        // tap waits until the list shows the look, then taps it; a look carries both a filter and
        // a makeup, hence the two paths awaited below.
        tap(camera, R.id.rv_look, LookMaterial.class, look -> "Blink".equals(look.getTitle()));
        AppStart.idleUntil(() -> "look_material/20002/filter/filterConfig.plist".equals(ShadowFilterEngine.rendered)
                && ShadowARKernelInterfaceJNI.parsed.contains("look_material/20002/makeup/configuration.plist"));
        tap(camera, R.id.rv, EffectFunction.class, tab -> tab == EffectFunction.Makeup);
        tap(camera, R.id.rv_makeup, MakeupGroup.class, group -> group.getType() == EYE_SHADOW);
        // The tapped material is returned so its id can build the configuration path the AR engine
        // must parse.
        MakeupMaterial eyeShadow = tap(camera, R.id.rv_child, MakeupMaterial.class, material -> material.getMakeupType() == EYE_SHADOW);
        AppStart.idleUntil(() -> ShadowARKernelInterfaceJNI.parsed.contains("makeup_material/" + eyeShadow.getMaterialId() + "/ar/configuration.plist"));
        // The group's page closes (its shrink button) back to the effect tabs.
        camera.findViewById(R.id.fl_makeup_shrink).performClick();
        tap(camera, R.id.rv, EffectFunction.class, tab -> tab == EffectFunction.Filter);
        tap(camera, R.id.rv_child, Filter.class, filter -> filter.getFilterId() == 120);
        AppStart.idleUntil(() -> "filter_internal/5016/120/filter/filterConfig.plist".equals(ShadowFilterEngine.rendered));
        camera.findViewById(R.id.iv_ar_enter).performClick();
        // The first AR item is taken, and it must be the built-in default material.
        ArMaterial ar = tap(camera, R.id.rv_ar, ArMaterial.class, material -> true);
        assertEquals(ArMaterialUtils.DEFAULT_MATERIAL_NUMBER, ar.getNumber());
        // Only the path's end is fixed by the material number, so the match is by suffix.
        AppStart.idleUntil(() -> ShadowARKernelInterfaceJNI.parsed.stream().anyMatch(path -> path.endsWith("/500016/ar/configuration.plist")));

        // The user sets the settings panel's timer to 3 s, presses and lifts the shutter: it counts 3, 2, 1, 0, then
        // the camera's next image is captured as the photo.
        camera.findViewById(R.id.mIvSettingNew).performClick();
        // One tap on the count-down setting sets the 3 s timer that the counts 3, 2, 1, 0 check.
        camera.findViewById(R.id.ifv_count_down).performClick();
        List<Integer> counts = new ArrayList<>();
        camera.getBpCameraViewModel().getTimeLapseLiveData().observe(camera, counts::add);
        counts.clear(); // (the count it holds before the shot)
        View shutter = camera.findViewById(R.id.cb);
        // A down then an up 50 ms later at the same point is a tap on the shutter.
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        AppStart.idleUntil(() -> counts.equals(Arrays.asList(3, 2, 1, 0)));
        // Half a second of main-looper time passes after the count reaches 0; only then is the
        // next frame given, and that frame is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowPreviewCamera.nextImage();
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().getCaptureResultLiveData().getValue() != null);

        // Fast capture is off by default: the photo goes to the confirm page, which shows it once processed.
        SelfiePhotoViewModel confirm = camera.getConfirmViewModel();
        // Processing the photo is asynchronous; the confirm page's data is awaited until it
        // reports success.
        AppStart.idleUntil(() -> confirm.getSelfiePhotoData() != null && confirm.getSelfiePhotoData().isProcessSuccess());
        // The photo carries the look and the AR material it was taken with (the material has no filter of its own).
        assertEquals("Blink", confirm.getSelfiePhotoData().getLookMaterial().getTitle());
        assertEquals(ar.getNumber(), confirm.getSelfiePhotoData().getArMaterial().getNumber());
        // The page shows it: its picture view draws the processed shot.
        WaterMarkImageView picture = camera.findViewById(R.id.source_image_view);
        assertTrue(picture.isShown());
        // The view draws the very bitmap the confirm model holds, not a copy.
        assertSame(confirm.getScreenShotLiveData().getValue(), picture.getFilterBitmap());
        View save = camera.findViewById(R.id.edit_btn); // the confirm page's pink save button
        assertTrue(save.isShown());
        // The user saves it with a tap on the pink button (free effects only: no pro check): the picture is written at
        // the back camera picture's size, and the page goes back to the camera.
        AppStart.touch(save);
        // The tip value is the saved file's path, set once the save is written.
        AppStart.idleUntil(() -> confirm.getTipLiveData().getValue() != null);
        assertTrue(new File(confirm.getTipLiveData().getValue()).isFile());
        ShadowPreviewCamera.assertPictureSize(confirm.getTipLiveData().getValue());
        // Clearing the confirm data is what takes the page back to the camera.
        AppStart.idleUntil(() -> confirm.getSelfiePhotoData() == null);
        // There the user sets the ratio 1:1 (the preview's first frame at the new ratio ends the change) and takes photos,
        // square: the edit control's icon, then its label, each save the photo and open it in the photo editor, from
        // which the user comes back to the camera; Retake's label, then its icon, each drop the photo unsaved. The
        // switch returns to the front camera.
        camera.findViewById(R.id.mIvSwitchRatio).performClick();
        // The ratio change ends with the preview's first frame at the new ratio, so a frame is
        // given before waiting for the camera.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowPreviewCamera.nextImage();
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().canTakePhoto());
        // Activities started earlier are drained, so later the next started activity can only be
        // the editor.
        while (shadowOf(camera).getNextStartedActivity() != null) {
            continue; // (the permissions' request the camera page made at its start)
        }
        // Order matters: the two edit controls save and open the editor; the two retake controls
        // must leave the last saved path untouched.
        for (int control : new int[] {R.id.share_btn, R.id.share_text, R.id.back_text, R.id.back_btn}) {
            counts.clear();
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
            AppStart.idleUntil(() -> counts.equals(Arrays.asList(3, 2, 1, 0)));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            ShadowPreviewCamera.nextImage();
            AppStart.idleUntil(() -> confirm.getSelfiePhotoData() != null && confirm.getSelfiePhotoData().isProcessSuccess());
            // At 1:1 the processed photo is square.
            assertEquals(picture.getFilterBitmap().getWidth(), picture.getFilterBitmap().getHeight());
            // The last saved path is read before the tap: retake must keep this same string, while
            // edit must save a new file.
            String saved = confirm.getTipLiveData().getValue();
            Thread.sleep(600); // a user's taps are apart (the page takes one tap in 500 ms)
            AppStart.touch(camera.findViewById(control));
            // Edit starts the editor while the confirm data may remain; retake only clears the
            // data; either ends the wait.
            AppStart.idleUntil(() -> confirm.getSelfiePhotoData() == null || shadowOf(camera).peekNextStartedActivity() != null);
            Intent editor = shadowOf(camera).getNextStartedActivity();
            if (control == R.id.back_text || control == R.id.back_btn) {
                assertNull(editor);
                assertSame(saved, confirm.getTipLiveData().getValue());
                continue;
            }
            assertNotNull(editor);
            assertEquals(ImageStudioActivity.class.getName(), editor.getComponent().getClassName());
            // Each edit saves anew, so the editor gets the new path, not the previous save's.
            assertNotEquals(saved, editor.getStringExtra("extra_path"));
            assertEquals(confirm.getTipLiveData().getValue(), editor.getStringExtra("extra_path"));
            assertTrue(new File(editor.getStringExtra("extra_path")).isFile());
            // Coming back from the editor with a cancel returns to the camera and clears the
            // confirm page.
            shadowOf(camera).receiveResult(editor, Activity.RESULT_CANCELED, null);
            AppStart.idleUntil(() -> confirm.getSelfiePhotoData() == null);
        }
        switchCamera.performClick();
        // Camera id 1 is the front camera again, awaited until it can shoot.
        AppStart.idleUntil(() -> ShadowCamera.getLastOpenedCameraId() == 1 && camera.getBpCameraViewModel().canTakePhoto());
        assertTrue(camera.getBpCameraViewModel().isFrontFacing());

        // The user leaves the camera page: the system pauses and stops it, and the camera with it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(camera);
        AppStart.idleUntil(() -> ShadowPreviewCamera.previewTexture() == null); // the camera stops on its own thread
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(camera);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The device (a back and a front camera, the permissions the user gave, a mounted card with room, the system's media
     * store); the user opens the camera from home's camera entry and the front camera previews into the page's surface
     * until the camera has its first frame and may shoot.
     */
    static CameraNewActivity openCameraFromHome() throws Exception {
        // The back and front cameras are installed before home opens, so the camera page finds
        // both.
        ShadowPreviewCamera.installBackAndFront();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // All 100,000 blocks are free, so saving photos finds room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        AlbumPicture.put();

        NewHomeActivity home = AppStart.toHome();
        // Pages started before the user's tap (the start brings the home page forward once more) are not the tap's.
        while (shadowOf(home).getNextStartedActivity() != null) {
            continue;
        }
        home.findViewById(R.id.go_camera).performClick();
        CameraNewActivity camera = (CameraNewActivity) AppStart.next(home);
        assertTrue(camera.findViewById(R.id.cb).isShown());
        // The camera page opens on the front camera, id 1.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // The preview needs the page's surface; canTakePhoto is awaited because it turns true only
        // with the first frame.
        ShadowPreviewCamera.givePreviewSurface(camera);
        AppStart.idleUntil(() -> camera.getBpCameraViewModel().canTakePhoto());
        // The cover groups attach once the camera is ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return camera;
    }

    /** Taps the item of the shown list [listId] whose data is a [cls] that [which] takes, once the list shows one. */
    private static <T> T tap(Activity page, int listId, Class<T> cls, Predicate<T> which) {
        // The holder is kept in an AtomicReference because the polling lambda cannot assign a
        // local variable.
        AtomicReference<RecyclerView.ViewHolder> item = new AtomicReference<>();
        AppStart.idleUntil(() -> {
            item.set(findItem(page.getWindow().getDecorView(), listId, cls, which));
            return item.get() != null;
        });
        item.get().itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // findItem returns a holder only when its data is a cls, so this holder is a
        // BaseViewHolder and the cast holds.
        return cls.cast(((BaseViewHolder<?>) item.get()).getData());
    }

    private static <T> RecyclerView.ViewHolder findItem(View view, int listId, Class<T> cls, Predicate<T> which) {
        if (view instanceof ViewPager2) {
            // (A pager is laid out at screen size on its page: the placeholder layouts leave the effect panel's
            // pages no room, where a pager shows none and goes back to its first.)
            int current = ((ViewPager2) view).getCurrentItem();
            AppStart.layOut(view);
            ((ViewPager2) view).setCurrentItem(current, false);
            AppStart.layOut(view);
        }
        // Only the shown list with this id is searched; other panels may hold hidden lists with
        // the same id.
        if (view instanceof RecyclerView && view.getId() == listId && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                // A holder exists only for a laid-out item, so each position is scrolled into view
                // and laid out before it is read; a missing holder gives null data and is skipped.
                list.scrollToPosition(i);
                AppStart.layOut(list);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                Object data = holder instanceof BaseViewHolder ? ((BaseViewHolder<?>) holder).getData() : null;
                if (cls.isInstance(data) && which.test(cls.cast(data))) {
                    return holder;
                }
            }
        }
        // The search is depth first, so the first matching item in view order wins; a plain view
        // has no children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView.ViewHolder holder = findItem(((ViewGroup) view).getChildAt(i), listId, cls, which);
            if (holder != null) {
                return holder;
            }
        }
        // null makes tap's wait poll again until the list shows a matching item.
        return null;
    }
}
