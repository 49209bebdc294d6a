/*
 * An effect that carries no data and whose isEnabled always returns false.
 */
package com.elrovio.studio.effect;

import com.res.ANRTrace;

public final class NoOpEffect extends BaseEffect {
    @Override
    public boolean isEnabled() {
        ANRTrace.e(3283);
        ANRTrace.a(3283);
        return false;
    }
}
