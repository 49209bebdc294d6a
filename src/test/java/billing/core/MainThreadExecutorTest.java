/*
 * Checks MainThreadExecutor.post on both threads. Work posted from the main looper's thread runs
 * on another thread. Work posted from any other thread runs at once on the caller's thread.
 */
package billing.core;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainThreadExecutorTest {

    @Test
    public void mainThreadWorkGoesToTheBackgroundThreadAndOtherWorkRunsInline() throws Exception {
        // Precondition: the test runs on the main looper's thread. Otherwise the outer post would
        // run inline and assertNotSame would fail.
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        AtomicReference<Thread> nestedRanOn = new AtomicReference<>();
        MainThreadExecutor.getInstance().post(() -> {
            ranOn.set(Thread.currentThread());
            // off the main looper: runs right away on the calling thread
            MainThreadExecutor.getInstance().post(() -> nestedRanOn.set(Thread.currentThread()));
            done.countDown();
        });
        // The outer task runs on another thread, so the test waits on the latch for up to five
        // seconds instead of idling the looper.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ranOn.get());
        // The nested post ran on the outer task's own thread.
        assertEquals(ranOn.get(), nestedRanOn.get());
    }
}
