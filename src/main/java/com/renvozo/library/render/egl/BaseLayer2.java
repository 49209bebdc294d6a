package com.renvozo.library.render.egl;

public abstract class BaseLayer2 {
}
