/*
 * Bitmap effect that wraps the currently selected StylizeItem, which may be null. isEnabled
 * reports true only for a non-null selection whose id differs from one fixed id. Items of type 3
 * also need at least one effect parameter above zero, which hasAnyPositiveValue checks.
 */
package com.elrovio.studio.effect;

import androidx.annotation.Nullable;

import com.elrovio.studio.bean.StylizeItem;
import com.res.ANRTrace;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

public final class StyleEffect extends BitmapEffect {

    @Nullable
    private StylizeItem selectedBean;

    @Nullable
    public final StylizeItem getSelectedBean() {
        ANRTrace.e(40237);
        StylizeItem bean = selectedBean;
        ANRTrace.a(40237);
        return bean;
    }

    public final void setSelectedBean(@Nullable StylizeItem selectedBean) {
        ANRTrace.e(40238);
        this.selectedBean = selectedBean;
        ANRTrace.a(40238);
    }

    /**
     * Returns true only for type 3 items whose parameter map is non-null and holds a value greater
     * than 0. Any other type, a null map, or a map whose values are all 0 or below gives false.
     */
    private final boolean hasAnyPositiveValue(StylizeItem cameraStylebean) {
        ANRTrace.e(40240);
        if (cameraStylebean.getType() == 3) {
            Map<String, Integer> effectParams = cameraStylebean.getEffectParams();
            if (effectParams != null) {
                Iterator<Map.Entry<String, Integer>> iterator = effectParams.entrySet().iterator();

                // 遍历参数，有大于0的值即返回true
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> nextType = iterator.next();
                    if (nextType.getValue() > 0) {
                        ANRTrace.a(40240);
                        return true;
                    }
                }
            }
        }
        ANRTrace.a(40240);
        return false;
    }

    @Override
    public boolean isEnabled() {
        ANRTrace.e(40239);
        StylizeItem cStyle = selectedBean;
        if (cStyle != null) {
            // A selection whose id equals this constant is treated the same as no selection.
            if (Intrinsics.areEqual(cStyle.getMId(), "1STY00000000")) {
                cStyle = null;
            }
            // A selected item of any type other than 3 is enabled as soon as it is selected,
            // whatever its parameters.
            if (cStyle != null && (cStyle.getType() != 3 || hasAnyPositiveValue(cStyle))) {
                ANRTrace.a(40239);
                return true;
            }
        }
        ANRTrace.a(40239);
        return false;
    }
}
