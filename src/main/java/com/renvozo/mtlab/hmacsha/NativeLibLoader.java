package com.renvozo.mtlab.hmacsha;

import android.content.Context;

import java.io.File;

public class NativeLibLoader {

    private static String libPath = "";

    /** Set by load(Context); libraries are then looked up in the app's native library directory. */
    private static String nativeLibraryDir;

    public static void load() {
        // libPath must be set first; the default empty path is not a loadable file.
        System.load(libPath);
    }

    public static void setLibPath(String path) {
        NativeLibLoader.libPath = path;
    }

    /** Remembers where the application's own native libraries are installed. */
    public static void load(Context context) {
        nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
    }

    public static void load(String libName) {
        loadLibrary(libName);
    }

    /**
     * Loads lib<name>.so from the app's native library directory when it is there, else through
     * the system search path. A missing library throws UnsatisfiedLinkError, as System.loadLibrary.
     */
    public static void loadLibrary(String libName) {
        if (nativeLibraryDir != null) {
            File file = new File(nativeLibraryDir, System.mapLibraryName(libName));
            if (file.isFile()) {
                System.load(file.getAbsolutePath());
                return;
            }
        }
        System.loadLibrary(libName);
    }
}
