/*
 * Checks where StoragePaths puts photos: three names in the public camera folder, each of the
 * app's name, a 17-digit time and a suffix, and a backup of the same form in the temp dir.
 */
package com.elrovio.beautyplus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import app.core.context.AppContext;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoragePathsTest {

    @Test
    public void aSavedPhotoIsNamedByTheAppAndTheTimeInTheCameraFolder() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.setApplication(app);
        // The expected prefix is the public DCIM folder plus Camera/, with its trailing slash, so
        // what is left after it is the bare file name.
        String camera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
        // \Q and \E quote the app's name, so any regex character in it matches only itself. For
        // example, a name of Foo gives Foo_ followed by 17 digits, then _save.jpg.
        String name = "\\Q" + app.getString(app.getResources().getIdentifier("app_name", "string", app.getPackageName())) + "\\E_\\d{17}";

        String saved = StoragePaths.createSavePhotoPath();
        assertTrue(saved, saved.startsWith(camera) && saved.substring(camera.length()).matches(name + "_save\\.jpg"));
        assertTrue(StoragePaths.createOrgPhotoPath().substring(camera.length()).matches(name + "_org\\.jpg"));
        assertTrue(StoragePaths.getFastPhotoPath().substring(camera.length()).matches(name + "_fast\\.jpg"));

        // The backup path's parent must already exist as a directory and must be the very dir
        // getTempDir returns.
        File backup = new File(StoragePaths.createBackupPath());
        assertTrue(backup.getParentFile().isDirectory());
        assertEquals(StoragePaths.getTempDir(), backup.getParentFile());
        assertTrue(backup.getName().matches(name + "_backup\\.jpg"));
    }
}
