package com.renvozo.library.camera;

public abstract class CameraBase {
}
