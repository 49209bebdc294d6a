package com.renvozo.library.render.egl;

public abstract class EglSurface {

    public abstract boolean isEmpty();

    public abstract void reset();

    public abstract void clear();
}
