package com.renvozo.library.camera.node.impl;

public interface CameraStateCallback {
}
