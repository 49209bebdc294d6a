/*
 * Defines the single ordering applied to the material list after each database load.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.look;

import com.renvozo.template.bean.LookMaterial;
import com.res.ANRTrace;

import java.util.Comparator;

// Orders by sex, then by sort, both descending.
final class MaterialSortComparator implements Comparator<LookMaterial> {
    public static final MaterialSortComparator INSTANCE;

    static {
        ANRTrace.e(30352);
        INSTANCE = new MaterialSortComparator();
        ANRTrace.a(30352);
    }

    private MaterialSortComparator() {
    }

    /**
     * Returns -1 when the first argument should come first. For example, sex 1 vs 0 gives -1,
     * equal sex with sort 3 vs 5 gives 1, and equal sex and sort gives 0.
     */
    @Override
    public final int compare(LookMaterial lookMaterial, LookMaterial lookMaterial2) {
        try {
            ANRTrace.e(30351);
            int i = -1;
            if (lookMaterial.getSex() == lookMaterial2.getSex()) {
                if (lookMaterial.getSort() == lookMaterial2.getSort()) {
                    i = 0;
                } else if (lookMaterial.getSort() <= lookMaterial2.getSort()) {
                    i = 1;
                }
            } else if (lookMaterial.getSex() <= lookMaterial2.getSex()) {
                i = 1;
            }
            return i;
        } finally {
            ANRTrace.a(30351);
        }
    }
}
