package com.elrovio.puzzle;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** On the stitch puzzle, a finger on the picked photo's top handle drags its top edge, on its bottom handle its bottom edge, and inside the photo it pans the photo. */
@RunWith(AppTestRunner.class)
public class StitchComponentGestureListenerTest {

    @Test
    public void aFingerDownOnTheTopHandleTheBottomHandleOrInsideThePickedPhotoPicksItsOwnMode() {
        StitchComponent stitch = new StitchComponent(RuntimeEnvironment.getApplication(), null);
        AppStart.idleUntil(() -> !stitch.getTopButtonRect().isEmpty()); // its handle icons load in the background
        List<StitchComponent.StitchInfo> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) { // three 300x100 photos, each 1080x360 at the puzzle's width
            StitchComponent.StitchInfo photo = new StitchComponent.StitchInfo();
            photo.setId(i);
            photo.setBitmap(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));
            photo.setScale(100 / 300f);
            photo.setTop(360);
            photo.setHeight(360);
            photos.add(photo);
        }
        stitch.getStitchContainer().addItems(photos, 1920);
        for (int i = 0; i < 3; i++) { // where the laid-out puzzle shows them, one under the other
            photos.get(i).getRect().set(0, 360 * i, 1080, 360 * (i + 1));
        }
        stitch.setCurFocusIndex(1); // the middle photo picked: it has a top and a bottom handle
        stitch.draw(new Canvas(Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888))); // the frame that places them

        RectF top = stitch.getTopButtonRect();
        RectF bottom = stitch.getBottomButtonRect();
        assertEquals(3, modeOnFingerDown(stitch, top.centerX(), top.centerY())); // the top edge
        assertEquals(4, modeOnFingerDown(stitch, bottom.centerX(), bottom.centerY())); // the bottom edge
        assertEquals(5, modeOnFingerDown(stitch, 540, 540)); // the photo inside its frame
    }

    private static int modeOnFingerDown(StitchComponent stitch, float x, float y) {
        long now = SystemClock.uptimeMillis();
        stitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        return stitch.getCurMode();
    }
}
