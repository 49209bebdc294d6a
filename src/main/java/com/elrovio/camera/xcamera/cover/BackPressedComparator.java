/*
 * Sorts cover listeners for back-press dispatch by getBackPressedWeight, highest first, using one
 * shared instance created in the static block.
 */
package com.elrovio.camera.xcamera.cover;

import java.util.Comparator;

final class BackPressedComparator<T> implements Comparator<T> {

    public static final BackPressedComparator INSTANCE;

    private BackPressedComparator() {
    }

    // 权重大的排在前面
    public final int compareWeight(CoverGroupListener first, CoverGroupListener second){
        int result = 0;
        if (first.getBackPressedWeight() != second.getBackPressedWeight()) {
            // For example, weights 5 and 2 give -1, so the weight-5 listener goes first. Equal
            // weights give 0, so a stable sort keeps their existing order.
            result = first.getBackPressedWeight() > second.getBackPressedWeight() ? -1 : 1 ;
        }
        return result;
    }

    @Override
    public int compare(T first, T second) {
        return this.compareWeight((CoverGroupListener) first, (CoverGroupListener) second);
    }
    static {
        BackPressedComparator instance = new BackPressedComparator();
        INSTANCE = instance;

    }
}
