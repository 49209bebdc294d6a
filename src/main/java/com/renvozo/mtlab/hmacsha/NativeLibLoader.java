package com.renvozo.mtlab.hmacsha;

public class NativeLibLoader {

    private static String libPath = "";

    public static void load() {
        // libPath must be set first; the default empty path is not a loadable file.
        System.load(libPath);
    }

    public static void setLibPath(String path) {
        NativeLibLoader.libPath = path;
    }
}
