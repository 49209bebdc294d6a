/*
 * Copies the bundled "mosaic" assets into the app's files directory and records in a preference
 * flag that the copy has finished. It also builds the two material folder paths from that files
 * directory. startUpdate checks the flag, copies on a background thread, and sets the flag only
 * after a successful copy, so a failed copy is tried again on the next call. All preference reads
 * and writes go through one lazily created instance.
 */
package app.settings;

import android.content.Context;
import android.content.res.AssetManager;

import com.elrovio.util.common.SharedPrefStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.context.AppContext;

/**
 * Where the mosaic tool's materials live, and whether the built-in ones (assets/mosaic) have
 * been copied there for this install: startUpdate copies them once, in the background.
 */
public class MosaicMaterialPrefs extends SharedPrefStore {

    private static final String CONFIG_NAME = "MOSAIC_MATERIAL";
    private static final String KEY_UPDATE_FINISHED = "KEY_UPDATE_FINISHED";
    private static final String ASSET_DIR = "mosaic";

    /**
     * Created on first use by prefs() under the class lock and then shared by every static
     * accessor.
     */
    private static MosaicMaterialPrefs instance;

    public MosaicMaterialPrefs(Context context, String name) {
        super(context, name);
    }

    private static SharedPrefStore prefs() {
        synchronized (MosaicMaterialPrefs.class) {
            if (instance == null) {
                // The application context is used so the long-lived instance holds no activity.
                instance = new MosaicMaterialPrefs(AppContext.getContext().getApplicationContext(), CONFIG_NAME);
            }
            return instance;
        }
    }

    /** The built-in mosaic pictures (pen masks, …), ending with a separator. */
    public static String getMosaicDirectory() {
        // The trailing separator lets callers append a file name directly.
        return new File(AppContext.getContext().getFilesDir(), ASSET_DIR).getPath() + File.separator;
    }

    /** The downloaded mosaic materials, one folder per material id. */
    public static String getMosaicMaterialDir() {
        return new File(AppContext.getContext().getFilesDir(), "mosaic_material").getPath() + File.separator;
    }

    public static void setUpdateFinished(boolean finished) {
        prefs().putBoolean2(KEY_UPDATE_FINISHED, finished);
    }

    public static boolean isUpdateFinished() {
        return prefs().getBoolean2(KEY_UPDATE_FINISHED, false);
    }

    /** Copies the built-in materials into getMosaicDirectory, once. */
    public static void startUpdate() {
        // The flag is only set after a complete copy, so an earlier failure does not block this
        // run.
        if (isUpdateFinished()) {
            return;
        }
        final Context context = AppContext.getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (copyAssets(context.getAssets(), new File(getMosaicDirectory()))) {
                    setUpdateFinished(true);
                }
            }
        }, "MosaicMaterialUpdate").start();
    }

    private static boolean copyAssets(AssetManager assets, File target) {
        try {
            String[] names = assets.list(ASSET_DIR);
            // With no asset list there is nothing to copy, and true lets the caller mark the
            // update done.
            if (names == null) {
                return true;
            }
            // An existing directory is reused. If it cannot be created, false leaves the flag
            // unset.
            if (!target.isDirectory() && !target.mkdirs()) {
                return false;
            }
            byte[] buffer = new byte[8192];
            for (String name : names) {
                // Entries are copied flat by name, and FileOutputStream overwrites any file
                // already there.
                try (InputStream in = assets.open(ASSET_DIR + "/" + name);
                     OutputStream out = new FileOutputStream(new File(target, name))) {
                    int n;
                    // read returns -1 at the end of the stream, which ends the loop.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
