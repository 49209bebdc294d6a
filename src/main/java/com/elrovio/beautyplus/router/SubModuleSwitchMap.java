/*
 * Maps each SubModuleEnum constant's ordinal to a small branch number. Remold gives 1, BodyShape
 * gives 2, and every other constant keeps the array default of 0.
 */
package com.elrovio.beautyplus.router;

import com.elrovio.studio.sub.SubModuleEnum;
import com.res.ANRTrace;

// SubModuleEnum 到分支序号的映射
public final class SubModuleSwitchMap {
    public static final int[] mapping;

    static {
        ANRTrace.e(12198);
        int[] values = new int[SubModuleEnum.values().length];
        mapping = values;
        values[SubModuleEnum.Remold.ordinal()] = 1;
        values[SubModuleEnum.BodyShape.ordinal()] = 2;
        ANRTrace.a(12198);
    }
}
