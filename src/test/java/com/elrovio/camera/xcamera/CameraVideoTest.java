package com.elrovio.camera.xcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;
import com.elrovio.beautyplus.R;
import com.elrovio.camera.ArVideoConfirmActivity;
import com.elrovio.camera.VideoSegmentManager;
import com.elrovio.mypage.album.AlbumPicture;
import com.renvozo.mtlab.arkernelinterface.ShadowARKernelInterfaceNativeBasicClass;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelInterfaceJNI;
import com.renvozo.mtlab.arkernelinterface.core.ShadowARKernelPlistDataInterfaceJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The video job of the selfie camera: holding the shutter records a clip, whose confirm page saves it in the gallery.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pages' text measured as on a device (the pro badge fits its word to its size)
@RunWith(AppTestRunner.class)
@Config(shadows = {ShadowPreviewCamera.class, ShadowWindowEgl.class, ShadowVideoEncoder.class,
        ShadowARKernelInterfaceNativeBasicClass.class, ShadowARKernelPlistDataInterfaceJNI.class, ShadowARKernelInterfaceJNI.class})
public class CameraVideoTest {

    @Test
    public void aClipHeldOnTheShutterIsRecordedConfirmedAndSavedInTheGallery() throws Exception {
        // The device also has its encoders, and the user let the app record sound.
        ShadowVideoEncoder.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Free space is registered for the storage above the app's files folder, where the clip is
        // written: 100,000 blocks in all, free and available, so a space check there finds room.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile(), 100_000, 100_000, 100_000);
        CameraNewActivity camera = CameraNewActivityTest.openCameraFromHome();

        // The user holds the shutter: after a long press the camera records its frames into a clip.
        View shutter = camera.findViewById(R.id.cb);
        // The press starts at event time 0. The lift at 2000 ms is what makes it a long press that
        // records, where the 50 ms taps of the other camera tests only shoot.
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        VideoSegmentManager clips = camera.getBpCameraViewModel().getMultiVideoRecordHelper();
        // Each poll feeds the camera one more frame. The wait ends once a segment exists and has
        // an end time, so at least one frame was written before the lift.
        AppStart.idleUntil(() -> {
            ShadowPreviewCamera.nextImage();
            return clips.hasCurrentSegment() && clips.getLastSegment().getEndTime() > 0;
        });
        // Lifting it ends the clip, which goes to its confirm page.
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 10, 0));
        // getNextStartedActivity removes the intent it returns. compareAndSet keeps the first one
        // found, and later polls cannot overwrite it with null.
        AtomicReference<Intent> started = new AtomicReference<>();
        AppStart.idleUntil(() -> {
            ShadowPreviewCamera.nextImage();
            started.compareAndSet(null, shadowOf(camera).getNextStartedActivity());
            return started.get() != null;
        });
        // The confirm page gets the clip's file through the "path" extra. An empty file would mean
        // the encoder wrote no frames.
        File clip = new File(started.get().getStringExtra("path"));
        assertTrue(clip.length() > 0);
        ArVideoConfirmActivity confirm = Robolectric.buildActivity(ArVideoConfirmActivity.class, started.get()).setup().get();

        // Its save button (beside "cancel") keeps the clip: it is saved in the gallery and the camera hears it was kept.
        Button cancel = AppStart.find(confirm.getWindow().getDecorView(), Button.class);
        // The save button is taken by position as the second child of cancel's parent, so a change
        // to that row's order breaks this line.
        Button save = (Button) ((ViewGroup) cancel.getParent()).getChildAt(1);
        assertEquals(confirm.getString(R.string.save_to_album), save.getText().toString());
        save.performClick();
        // The gallery's inserted file has the clip's length, so the whole clip was copied, not
        // only created.
        assertEquals(clip.length(), AlbumPicture.inserted().length());
        // Robolectric does not hand a finished activity's result back by itself. The confirm
        // page's code and intent are delivered to the camera by hand.
        shadowOf(camera).receiveResult(started.get(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the camera hears the clip was kept, it clears its segments.
        assertFalse(clips.hasSegments());
    }
}
