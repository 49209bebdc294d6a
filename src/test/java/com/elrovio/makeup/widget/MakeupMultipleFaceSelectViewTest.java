package com.elrovio.makeup.widget;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.RectF;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The face picker in multi-select mode: tapping one face and then another leaves both faces selected. */
@RunWith(AppTestRunner.class)
public class MakeupMultipleFaceSelectViewTest {

    @Test
    public void tappingTwoFacesOneAfterTheOtherSelectsBoth() throws InterruptedException {
        MakeupMultipleFaceSelectView picker = new MakeupMultipleFaceSelectView(RuntimeEnvironment.getApplication());
        AppStart.layOut(picker);
        SparseArray<MakeupFaceData> faces = new SparseArray<>();
        faces.put(0, face(0, new RectF(100, 300, 400, 600)));
        faces.put(1, face(1, new RectF(600, 300, 900, 600)));
        picker.setFaceDataSource(faces);
        picker.setIsSelectSingleFace(false);

        tap(picker, 250, 450);
        tap(picker, 750, 450);

        assertArrayEquals(new int[] {0, 1}, picker.getSelectFaceIndex());
    }

    private static MakeupFaceData face(int index, RectF rect) {
        MakeupFaceData face = new MakeupFaceData(rect);
        face.setIndex(index);
        return face;
    }

    /** A finger's tap at (x, y) of the view, after a pause longer than the app's repeat-tap guard and the double-tap wait. */
    private static void tap(View view, float x, float y) throws InterruptedException {
        Thread.sleep(600); // the guard reads the wall clock
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
