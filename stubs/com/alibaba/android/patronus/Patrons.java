/*
 * Stand-in for Patrons (com.alibaba.android.patronus), which no registry serves: the member the
 * app calls. It shrinks the heap of a 32-bit Android runtime through native code; that runtime is
 * not here, so init reports that it did nothing, with a non-zero code as the real one does.
 */
package com.alibaba.android.patronus;

import android.content.Context;

public final class Patrons {
    /** The code init returns when the runtime is not one it can work on. */
    public static final int ERROR_NOT_SUPPORTED = 1001;

    private Patrons() {
    }

    public static int init(Context context, Object config) {
        return ERROR_NOT_SUPPORTED;
    }
}
