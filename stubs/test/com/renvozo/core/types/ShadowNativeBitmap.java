package com.renvozo.core.types;

import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the maker's native image engine (absent here): each NativeBitmap gets its own non-zero
 * handle, as the engine gives, so the Java-side image it keeps counts as a live bitmap.
 */
@Implements(NativeBitmap.class)
public class ShadowNativeBitmap {

    private static final AtomicLong handles = new AtomicLong();

    @Implementation
    protected static long nativeCreate() {
        return handles.incrementAndGet();
    }
}
