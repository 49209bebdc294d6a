/*
 * Feeds AlbumImageUtils.checkImageRatio JPEGs of chosen sizes and an empty path, then compares the
 * code its callback reports. The check helper turns that callback into a return value through a
 * one-slot queue, so the test works whether the answer comes at once on the calling thread or
 * later on another.
 */
package com.elrovio.mypage.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The album's check of a picked picture before it is edited: a path, and not too long or too tall. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumImageUtilsTest {

    @Test
    public void aPictureIsRefusedWithoutAPathOrPastTheRatioLimit() throws Exception {
        assertEquals(AlbumImageUtils.RESULT_VALID, check(picture(200, 100), 2.0f));
        // A 300x100 picture against a limit of 2.0 has a ratio of 3, past the limit. The 200x100
        // one above is exactly 2 and passes, and 100x300 below is refused just like 300x100.
        assertEquals(AlbumImageUtils.RESULT_ASPECT_TOO_BIG, check(picture(300, 100), 2.0f));
        assertEquals(AlbumImageUtils.RESULT_ASPECT_TOO_BIG, check(picture(100, 300), 2.0f));
        assertEquals(AlbumImageUtils.RESULT_INVALID, check("", 2.0f));
    }

    private static int check(String path, float ratio) throws InterruptedException {
        ArrayBlockingQueue<Integer> result = new ArrayBlockingQueue<>(1);
        AlbumImageUtils.checkImageRatio(path, false, ratio, (code, imagePath) -> result.add(code));
        // Waits at most five seconds; a null from poll then fails the assertion instead of hanging
        // the test.
        Integer code = result.poll(5, TimeUnit.SECONDS);
        assertNotNull("the check answers", code);
        return code;
    }

    private static String picture(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), width + "x" + height + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }
}
