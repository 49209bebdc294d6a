/*
 * Stand-in for FreeReflection (me.weishu.reflection), which no registry serves: the member the app
 * calls. It lifts Android's limits on hidden APIs; the host this runs on sets none, so there is
 * nothing to lift and the call reports success (0), as the real one does.
 */
package me.weishu.reflection;

import android.content.Context;

public class Reflection {
    public static int unseal(Context context) {
        return 0;
    }
}
