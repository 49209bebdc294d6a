package com.renvozo.mtlab.arkernelinterface;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for loading the maker's AR engine libraries (absent here): loading does nothing, as System.loadLibrary
 * does in the instrumented packages, so the engine's native calls give their defaults.
 */
@Implements(ARKernelInterfaceNativeBasicClass.class)
public class ShadowARKernelInterfaceNativeBasicClass {

    @Implementation
    protected static void loadLibrary(Context context, String libName) {
    }
}
