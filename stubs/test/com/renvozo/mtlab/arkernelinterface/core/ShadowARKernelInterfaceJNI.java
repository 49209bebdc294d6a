package com.renvozo.mtlab.arkernelinterface.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the maker's AR engine (absent here): the engine has loaded no parts; it keeps the paths of the
 * configurations (effect plists) it is given to parse.
 */
@Implements(ARKernelInterfaceJNI.class)
public class ShadowARKernelInterfaceJNI {

    /** The configurations the engine was given, in order. */
    public static final List<String> parsed = new CopyOnWriteArrayList<>();

    @Implementation
    protected long nativeParserConfiguration(long instance, String path, String secondPath, String thirdPath, int param) {
        parsed.add(path);
        return 0;
    }

    @Implementation
    protected long[] nativeGetLoadedPartControl(long instance) {
        return new long[0];
    }
}
