package com.renvozo.mtlab.arkernelinterface.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the maker's AR engine (absent here): the engine has loaded no parts. */
@Implements(ARKernelInterfaceJNI.class)
public class ShadowARKernelInterfaceJNI {

    @Implementation
    protected long[] nativeGetLoadedPartControl(long instance) {
        return new long[0];
    }
}
