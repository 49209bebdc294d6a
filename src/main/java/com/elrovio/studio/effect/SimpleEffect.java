/*
 * Effect with no bitmap that is always enabled; its trial count keeps BaseEffect's default of -2
 * unless set.
 */
package com.elrovio.studio.effect;

import com.res.ANRTrace;

public final class SimpleEffect extends BaseEffect {
    @Override
    public boolean isEnabled() {
        ANRTrace.enter(30036);
        ANRTrace.exit(30036);
        return true;
    }
}
