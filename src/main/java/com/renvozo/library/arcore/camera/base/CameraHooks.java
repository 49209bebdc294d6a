package com.renvozo.library.arcore.camera.base;

public abstract class CameraHooks {
}
