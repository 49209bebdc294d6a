package com.renvozo.library.camera;

public class CameraInfoImpl {
}
