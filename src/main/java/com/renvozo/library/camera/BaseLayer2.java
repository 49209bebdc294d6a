package com.renvozo.library.camera;

public class BaseLayer2 {
    private Object context;

    public Object getContext() {
        return context;
    }
}
