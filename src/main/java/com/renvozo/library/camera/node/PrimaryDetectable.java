package com.renvozo.library.camera.node;

public class PrimaryDetectable {

    public static boolean shouldDetect() {
        return false;
    }
}
