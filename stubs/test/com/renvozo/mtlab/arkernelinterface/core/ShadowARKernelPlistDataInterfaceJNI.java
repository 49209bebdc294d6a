package com.renvozo.mtlab.arkernelinterface.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the maker's AR engine (absent here): a loaded effect has no parts. */
@Implements(ARKernelPlistDataInterfaceJNI.class)
public class ShadowARKernelPlistDataInterfaceJNI {

    @Implementation
    protected long[] nativeGetPartControl(long instance) {
        return new long[0];
    }
}
