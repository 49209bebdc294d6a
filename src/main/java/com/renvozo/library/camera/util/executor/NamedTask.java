package com.renvozo.library.camera.util.executor;

public abstract class NamedTask {
}
