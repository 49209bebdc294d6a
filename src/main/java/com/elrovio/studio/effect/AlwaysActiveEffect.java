/*
 * Bitmap effect whose isEnabled always returns true, whatever other state exists.
 */
package com.elrovio.studio.effect;

import com.res.ANRTrace;

/**
 * 总为开启的效果
 */
public final class AlwaysActiveEffect extends BitmapEffect {

    @Override
    public boolean isEnabled() {
        ANRTrace.e(24588);
        ANRTrace.a(24588);
        return true;
    }
}
