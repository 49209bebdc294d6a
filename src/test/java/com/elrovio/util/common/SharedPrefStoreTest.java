/*
 * Checks SharedPrefStore's typed get and put. A put is readable from the store at once, even
 * before the underlying file holds it, and a null string reads back as empty. Reading a key as int
 * when it holds a string returns the default and deletes the key.
 */
package com.elrovio.util.common;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPrefStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aPutIsReadAtOnceAndItsLastValueReachesTheFile() throws Exception {
        SharedPrefStore store = new SharedPrefStore(context, "XRepository");
        store.putInt2("launch_count", 1);
        store.putInt2("launch_count", 2);
        // A null put is stored so that it reads back as "", not as the "home" default.
        store.putString2("last_tab", null);
        assertEquals(2, store.getInt2("launch_count", 0));
        assertEquals("", store.getString2("last_tab", "home"));
        // Waits up to 5 s for both keys to reach the backing preferences before reading the file
        // directly.
        long until = System.currentTimeMillis() + 5000;
        while (!(store.contains("launch_count") && store.contains("last_tab")) && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        // Read through the static helper, the file holds 2, the last of the two puts.
        assertEquals(2, SharedPrefStore.readInt(context, "XRepository", "launch_count"));
        assertEquals("", SharedPrefStore.readString(context, "XRepository", "last_tab"));
    }

    @Test
    public void aValueOfAnotherTypeGivesTheDefaultAndIsRemoved() {
        // Writes "version" as a String and commits it synchronously, so the typed store below sees
        // it immediately.
        assertTrue(SharedPrefStore.commitString(context, "version_controller", "version", "9.1"));
        SharedPrefStore store = new SharedPrefStore(context, "version_controller");
        // An int read of a String value returns the caller's default, 7, and the test then finds
        // the key gone.
        assertEquals(7, store.getInt2("version", 7));
        assertFalse(store.contains("version"));
    }
}
