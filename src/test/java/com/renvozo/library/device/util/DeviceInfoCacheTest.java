package com.renvozo.library.device.util;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import com.elrovio.beautyplus.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** After a refresh, the cached storage info is the data directory's total and free space in KiB, not the memory info. */
@RunWith(AppTestRunner.class)
public class DeviceInfoCacheTest {

    @Test
    public void refreshFillsStorageInfoWithTheDataDirectorysSpace() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 1000 blocks of 4096 bytes, 500 of them available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);

        DeviceInfoCache.INSTANCE.refresh(app);

        assertArrayEquals(new String[]{"4000", "2000"}, DeviceInfoCache.INSTANCE.getStorageInfo());
    }
}
