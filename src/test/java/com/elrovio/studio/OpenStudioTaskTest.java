/*
 * Checks that the editor opens on a picture only when the external storage has more than 200 MB
 * free. The test mounts the storage on a started activity, registers a free-space figure on the
 * storage directory, asks the editor to start, and polls that activity for the page it launches.
 * The free space is given first at exactly 200 MB, which gives no editor and a dialog, and then at
 * 201 MB, which starts the editor with the path and origin code passed in.
 */
package com.elrovio.studio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The editor opens on a picture only with more than 200 MB free on the storage. */
@RunWith(AppTestRunner.class)
public class OpenStudioTaskTest {

    @Test
    public void theEditorOpensOnlyWithRoomOnTheStorage() throws Exception {
        // The storage is marked mounted before any free-space check, so only the block counts
        // decide the outcome.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FragmentActivity album = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // With Robolectric's 4096-byte blocks, 256 blocks are 1 MiB, so 200 × 256 = 51,200 free
        // blocks are exactly 200 MiB, which is not more than the limit.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 200 * 256, 200 * 256); // 200 MB free
        assertNull(open(album));
        assertNotNull("the unable-to-edit dialog", album.getSupportFragmentManager().findFragmentByTag("CommonDialog"));

        // One MiB over the limit (201 × 256 blocks), so the same call now starts the editor.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 201 * 256, 201 * 256);
        Intent editor = open(album);
        assertNotNull(editor);
        assertEquals(ImageStudioActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/pic.jpg", editor.getStringExtra("extra_path"));
        assertEquals(200, editor.getIntExtra("EXTRA_FROM", -1));
    }

    /** The page the album starts when a picture is picked (null: none within a second). */
    private static Intent open(FragmentActivity album) throws InterruptedException {
        ImageStudioActivity.start(album, "/pic.jpg", null, 200);
        Intent intent = null;
        // Polls up to 20 times at 50 ms each, about one second. The sleep lets work on other
        // threads advance between drains of the main looper, and the loop stops at the first
        // started page.
        for (int i = 0; i < 20 && intent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(album).getNextStartedActivity();
        }
        return intent;
    }
}
