/*
 * Sorts cover listeners for physical key-event dispatch by getPhysicKeyEventWeight, highest first,
 * using one instance built in the static block.
 */
package com.elrovio.camera.xcamera.cover;

import java.util.Comparator;

final class KeyEventComparator<T>  implements Comparator<T> {

    public static final KeyEventComparator INSTANCE;

    private KeyEventComparator() {
    }

    // 权重大的排在前面
    public final int compareWeight(CoverGroupListener first, CoverGroupListener second){
        int result = 0;
        if (first.getPhysicKeyEventWeight() != second.getPhysicKeyEventWeight()) {
            // For weights 3 and 7 this gives 1, so the weight-7 listener goes ahead. Ties give 0
            // and keep their order under a stable sort.
            result = first.getPhysicKeyEventWeight() > second.getPhysicKeyEventWeight() ? -1 : 1 ;
        }
        return result;
    }

    @Override
    public int compare(T first, T second) {
        return this.compareWeight((CoverGroupListener) first, (CoverGroupListener) second);
    }
    static {
        KeyEventComparator instance = new KeyEventComparator();
        INSTANCE = instance;
    }
}
