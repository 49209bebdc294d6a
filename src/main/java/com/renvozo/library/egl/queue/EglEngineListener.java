package com.renvozo.library.egl.queue;

public interface EglEngineListener {
}
