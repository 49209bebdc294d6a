package com.renvozo.library.arcore2;

public interface AugmentedFaceNode {

    default boolean isActive() {
        return false;
    }
}
