package com.renvozo.library.arcore2;

public interface AugmentedFaceNode {

    public static boolean isActive() {
        return false;
    }
}
