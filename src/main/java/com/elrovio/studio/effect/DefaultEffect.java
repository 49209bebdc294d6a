/*
 * Bitmap effect that is always enabled but starts with a trial count of 0.
 */
package com.elrovio.studio.effect;

import com.res.ANRTrace;

public final class DefaultEffect extends BitmapEffect {
    public DefaultEffect() {
        setTrialCount(0);
        setActive(true);
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.enter(17784);
        ANRTrace.exit(17784);
        return true;
    }
}
