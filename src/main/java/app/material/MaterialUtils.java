/*
 * Static helpers for on-device material. They build paths under app storage subfolders (hdr,
 * makeup style masks), read a text asset, extract a zip into a folder, and keep flags in the
 * "MATERIAL" shared-preferences store. isUnzipped, setUnzipped and setVersionChanged all use the
 * same unzip flag. Most methods wrap their work in an ANRTrace begin/end pair with a per-method
 * id, using an outer finally where there are several exits.
 */
package app.material;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.common.SharedPrefStore;
import com.renvozo.library.util.Debug.Debug;
import com.res.ANRTrace;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MaterialUtils {

    /**
     * All flags live in one preferences file named MATERIAL, and both setUnzipped and
     * setVersionChanged write the unzip key.
     */
    private static final String PREF_NAME = "MATERIAL";
    private static final String UNZIP_KEY_NAME = "UNZIP_LOCAL_AR_KEY";
    private static final String COPY_KEY_NAME = "COPY_KEY";

    public static final int VALUE_NONE = 0;

    public static boolean hasFileInHdrDir(@NonNull Context context, @NonNull String fileName) {
        ANRTrace.begin(41646);
        // The name is joined with a plain slash, so "lut.png" is looked up as <hdr dir>/lut.png,
        // and a name containing slashes reaches into subfolders.
        boolean exists = new File((getHdrDir(context) + "/" + fileName)).exists();
        ANRTrace.end(41646);
        return exists;
    }

    /**
     * Returns the asset's text, or null when the context is null, the name is empty, or reading
     * fails; the outer finally ends the trace on each of these exits.
     */
    public static String readAssetText(Context context, String assetName) {
        try {
            ANRTrace.begin(41650);
            if (context == null || TextUtils.isEmpty(assetName)) {
                return null;
            }

            StringBuilder sBuilder = new StringBuilder("");
            String line;
            InputStreamReader inputReader = null;
            BufferedReader bufReader = null;
            try {
                inputReader = new InputStreamReader(context.getResources().getAssets().open(assetName), Charset.defaultCharset());
                bufReader = new BufferedReader(inputReader);
                // readLine strips line terminators and none are added back, so an asset with lines
                // "a" and "b" yields "ab".
                while ((line = bufReader.readLine()) != null) {
                    sBuilder.append(line);
                }

                // The reader is closed here and again in the finally block; closing an already
                // closed BufferedReader has no effect.
                bufReader.close();
                return sBuilder.toString();
            } catch (IOException e) {
                Debug.printThrowable(e);
            } finally {
                if (bufReader != null) {
                    try {
                        bufReader.close();
                    } catch (IOException e) {
                        Debug.printThrowable(e);
                    }
                }
                if (inputReader != null) {
                    try {
                        inputReader.close();
                    } catch (IOException e) {
                        Debug.printThrowable(e);
                    }
                }
            }

            return null;
        } finally {
            ANRTrace.end(41650);
        }
    }


    public static String getThumbnailPath(Context context, int id) {
        ANRTrace.begin(41649);
        String baseDir = getMasksDir(context);
        // The masks dir ends with a slash, so id 7 gives <makeup dir>/Masks/7/thumbnail_7.jpg.
        String path = baseDir + id + File.separator + "thumbnail_" + id + ".jpg";
        ANRTrace.end(41649);
        return path;
    }

    public static String getHdrDir(@NonNull Context context) {
        ANRTrace.begin(41645);
        String dir = StoragePaths.getSubDir(context, "hdr");
        ANRTrace.end(41645);
        return dir;
    }

    public static String getMasksDir(@NonNull Context context) {
        ANRTrace.begin(41648);
        String dir = getMakeupStyleDir(context) + "/Masks/";
        ANRTrace.end(41648);
        return dir;
    }

    public static String getMakeupStyleDir(@NonNull Context context) {
        ANRTrace.begin(41644);
        String dir = StoragePaths.getSubDir(context, "makeup_style_material");
        ANRTrace.end(41644);
        return dir;
    }

    public static boolean isUnzipped(Context context) {
        ANRTrace.begin(41641);
        // Returns the stored unzip flag, or true when it was never written, as on a fresh install.
        boolean unzipped = SharedPrefStore.readBooleanOr(context, PREF_NAME, UNZIP_KEY_NAME, true);
        ANRTrace.end(41641);
        return unzipped;
    }

    public static void setCopyState(Context context, int value) {
        ANRTrace.begin(41643);
        // Writes the copy state under its own key in the same MATERIAL store.
        SharedPrefStore.commitInt(context, PREF_NAME, COPY_KEY_NAME, value);
        ANRTrace.end(41643);
    }

    public static void setUnzipped(Context context, boolean unzipped) {
        ANRTrace.begin(41642);
        SharedPrefStore.commitBoolean(context, PREF_NAME, UNZIP_KEY_NAME, unzipped);
        ANRTrace.end(41642);
    }

    /**
     * Extracts the zip's entries into the output folder, creating directories as needed. Returns
     * true only if at least one regular file was written. Any Throwable, including a missing zip,
     * returns false and leaves files already extracted in place.
     */
    public static boolean unzipFile(String zipFilename, String outputFolderlocation) {
        try {
            ANRTrace.begin(41647);
            int cnt = 0;
            ZipInputStream zipIn = null;
            BufferedOutputStream bufOut = null;

            // Makes entry names append as children: "out" with entry "a/b.txt" becomes
            // "out/a/b.txt", not "outa/b.txt".
            if (!outputFolderlocation.endsWith("/")) {
                outputFolderlocation += "/";
            }

            byte[] buffer = new byte[4096];
            System.currentTimeMillis();
            try {
                zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFilename)));
                // Canonical output root, used to skip entries that would land outside it
                String outputRoot = new File(outputFolderlocation).getCanonicalPath() + File.separator;
                ZipEntry entry;

                while ((entry = zipIn.getNextEntry()) != null) {
                    File file = new File(outputFolderlocation + entry.getName());
                    // The root keeps its trailing separator, so "/data/outside/x" fails the prefix
                    // check against "/data/out/". An entry named "../x" resolves above the root
                    // and is skipped.
                    if (!file.getCanonicalPath().startsWith(outputRoot)) {
                        zipIn.closeEntry();
                        continue;
                    }
                    if (entry.isDirectory()) {
                        file.mkdirs();
                    } else {
                        // Parent folders are created on demand because a file entry can come
                        // before its directory entry, or without one.
                        File parent = file.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        // bufOut is reassigned for each file and closed after its data. The
                        // finally block closes the last one a second time and only logs any
                        // IOException.
                        bufOut = new BufferedOutputStream(new FileOutputStream(file), 4096);
                        while ((cnt = zipIn.read(buffer, 0, 4096)) != -1) {
                            bufOut.write(buffer, 0, cnt);
                        }

                        bufOut.flush();
                        bufOut.close();
                    }
                    zipIn.closeEntry();
                }
                // Counts as success only when at least one file entry was written
                return bufOut != null;
            } catch (Throwable e) {
                Debug.printThrowable(e);
                return false;
            } finally {
                if (bufOut != null) {
                    try {
                        bufOut.close();
                    } catch (IOException e) {
                        Debug.printThrowable(e);
                    }
                }
                if (zipIn != null) {
                    try {
                        zipIn.close();
                    } catch (IOException e) {
                        Debug.printThrowable(e);
                    }
                }
            }
        } finally {
            ANRTrace.end(41647);
        }
    }

    /**
     * The version-changed mark is the unzip flag: true (as after an upgrade or on a fresh install)
     * means the local AR material is to be unzipped again; false once it has been.
     */
    public static void setVersionChanged(Context context, boolean changed) {
        // Writes the same key as setUnzipped, so whichever of the two is called last decides what
        // isUnzipped returns.
        SharedPrefStore.commitBoolean(context, PREF_NAME, UNZIP_KEY_NAME, changed);
    }
}
