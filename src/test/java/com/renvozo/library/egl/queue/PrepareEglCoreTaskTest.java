package com.renvozo.library.egl.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Handler;
import android.os.Looper;

import com.elrovio.beautyplus.AppTestRunner;
import com.renvozo.library.render.egl.EglContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

/** An engine whose EGL context could not be created does not report itself as GL-ready. */
@RunWith(AppTestRunner.class)
public class PrepareEglCoreTaskTest {

    @Test
    public void aFailedEglCreateLeavesTheEngineRunningButNotGlCreated() {
        RecordEglEngine engine = new RecordEglEngine();
        engine.shareThreadAndContext(new Handler(Looper.getMainLooper()), null);
        // On SDK 35 the builder makes an EglCore14, which throws on a share context that is not EGL14's.
        engine.prepareEglCore(new EglContext() {
            @Override
            public boolean isEmpty() {
                return false;
            }
        });
        ShadowLooper.idleMainLooper();
        assertFalse(engine.isGlCreated());
        assertEquals("THREAD_RUNNING", engine.getState());
    }
}
