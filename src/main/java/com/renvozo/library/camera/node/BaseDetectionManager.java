package com.renvozo.library.camera.node;

public abstract class BaseDetectionManager {
}
