package com.renvozo.library.camera;

public interface CameraApi {
}
