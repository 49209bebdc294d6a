package com.renvozo.gles;

public abstract class EglSurfaceBase {
}
