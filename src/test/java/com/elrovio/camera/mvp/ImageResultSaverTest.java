/*
 * Builds a live activity, writes a small real JPEG into its files directory and asks
 * ImageResultSaver to crop it. It then reads the intent that the activity started for a result and
 * checks the crop action, the content scheme and the read grant.
 */
package com.elrovio.camera.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** An app that asks the camera for a cropped photo: the crop page is handed the photo as a content Uri it may read. */
@RunWith(AppTestRunner.class)
public class ImageResultSaverTest {

    @Test
    public void aPhotoToCropReachesTheCropPageAsAReadableContentUri() throws Exception {
        // setup drives the bare activity to resumed so that its shadow records the activities it
        // starts.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(page.getFilesDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 JPEG at quality 90 gives the file real image content.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageResultSaver.saveOrCrop(page, null, "circle", photo.getPath());
        // This returns null when the page started nothing for a result, so the test fails here if
        // the crop was started any other way.
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("content", crop.getData().getScheme());
        // Masking with the flag tests only the read grant bit, so other flags on the intent don't
        // affect the check.
        assertTrue((crop.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
