/*
 * Lays out a capped box inside a plain frame twice and reads its measured height each time: 500 px
 * content under a 300 px cap measures 300, then the same content set to 100 px measures 100, so a
 * shrink is not held at the old cap.
 */
package com.elrovio.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elrovio.beautyplus.AppStart;
import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** A box that grows with its content up to a max height: capped while the content is taller, back to the content's height once it shrinks. */
@RunWith(AppTestRunner.class)
public class MaxHeightLayoutTest {

    @Test
    public void theBoxIsCappedWhileItsContentIsTallerAndFollowsItOnceItShrinks() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout screen = new FrameLayout(context);
        MaxHeightLayout box = new MaxHeightLayout(context);
        box.setMaxHeight(300);
        // Wrap-content height lets the content decide the box's height, so only the cap can stop
        // it at 300.
        screen.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = new View(context);
        box.addView(content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500));

        AppStart.layOut(screen);
        assertEquals(300, box.getMeasuredHeight());

        content.getLayoutParams().height = 100;
        // Marks the content for a new measure pass so the smaller height is used.
        content.requestLayout();
        AppStart.layOut(screen);
        assertEquals(100, box.getMeasuredHeight());
    }
}
