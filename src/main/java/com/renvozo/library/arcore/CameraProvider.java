package com.renvozo.library.arcore;

public class CameraProvider {
    private Object facing;
    private String name;

    public Object getFacing() {
        return facing;
    }

    public String getName() {
        return name;
    }
}
