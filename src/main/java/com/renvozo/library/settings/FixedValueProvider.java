/*
 * Level provider that returns 15 on every call, without consulting any state or input.
 */
package com.renvozo.library.settings;

import com.renvozo.library.cpulevel.LevelProvider;
import com.res.ANRTrace;

/**
 * 固定返回档位 15
 */
public final class FixedValueProvider implements LevelProvider {
    @Override
    public int getLevel() {
        ANRTrace.begin(47186);
        ANRTrace.end(47186);
        return 15;
    }
}
