package app.util.loader;

import android.util.Log;

/**
 * Loads a native library once; a library that is missing is logged and reported, not thrown.
 */
public final class LibraryLoader {

    private LibraryLoader() {
    }

    public static synchronized boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            Log.e("LibraryLoader", "load " + name + " failed", e);
            return false;
        }
    }
}
