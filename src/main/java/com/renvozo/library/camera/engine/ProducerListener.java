package com.renvozo.library.camera.engine;

public interface ProducerListener {
}
