/*
 * Static passthrough to native code that takes a file path and returns a string array from it.
 */
package com.renvozo.mtlab.MTAiInterface.common;

import com.res.ANRTrace;

public class MTAiEngineUtils extends MTAiEngineNativeBase {
    public static String [] getJsonFromFile(String path){
        ANRTrace.e(48410);
        String [] result = nativeGetJsonFromFile(path);
        ANRTrace.a(48410);
        return result;
    }

    private static native String [] nativeGetJsonFromFile(String path);
}
