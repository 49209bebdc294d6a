package com.elrovio.studio;

import static org.junit.Assert.assertFalse;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The editor's magnifier, paused, starts no render thread: the thread starts with its surface. */
@RunWith(AppTestRunner.class)
public class MagnifyGLViewTest {

    @Test
    public void thePausedMagnifierStartsNoRenderThread() {
        MagnifyGLView magnifier = new MagnifyGLView(RuntimeEnvironment.getApplication());
        magnifier.onPause();
        assertFalse(magnifier.getEglThread().isStarted());
    }
}
