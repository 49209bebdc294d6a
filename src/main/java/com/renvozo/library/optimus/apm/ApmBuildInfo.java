/*
 * Compile-time build constants for this library: a release build with debugging off, an empty
 * flavor and variant, version code 1, and UNSET_VALUE fixed at -1.
 */
package com.renvozo.library.optimus.apm;

public final class ApmBuildInfo {
    public final static boolean DEBUG              = false;
    public final static String  BUILD_TYPE         = "release";
    public final static String  FLAVOR             = "";
    public final static String  PACKAGE_NAME       = "com.renvozo.library.optimus.apm";
    /**
     * The deprecated legacy package name holds the same string as PACKAGE_NAME.
     */
    @Deprecated
    public final static String  LEGACY_PACKAGE_NAME = "com.renvozo.library.optimus.apm";
    public final static int     VERSION_CODE       = 1;
    public final static String  VARIANT            = "";
    public final static int UNSET_VALUE = -1;
}
