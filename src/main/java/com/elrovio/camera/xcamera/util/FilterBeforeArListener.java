/*
 * Records in a shared boolean holder whether a filter runs before AR, as read from the filter
 * order of parsed config entries.
 */
package com.elrovio.camera.xcamera.util;

import com.renvozo.core.parse.MteDict;

import kotlin.jvm.internal.Ref;

import app.ar.ConfigEntry;
import app.ar.ConfigModifier;

final class FilterBeforeArListener implements ConfigModifier {
    final Ref.BooleanRef elementRef;

    FilterBeforeArListener(Ref.BooleanRef elementRef) {
        this.elementRef = elementRef;
    }

    @Override
    public final ConfigEntry modifyConfig(ConfigEntry entry, MteDict<Object> mteDict, int index) {
        // Only calls with a dictionary write the flag, each overwriting the last; the entry passes
        // through unchanged.
        if (mteDict != null) {
            Ref.BooleanRef ref = this.elementRef;
            boolean beforeAr;
            int filterOrder = entry.filterOrder;
            // 值为 1 时滤镜不在 AR 之前
            if (filterOrder == 1) {
                beforeAr = false;
            } else {
                beforeAr = true;
            }

            ref.element = beforeAr;
        }
        return entry;
    }
}
