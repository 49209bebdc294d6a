package com.renvozo.library.camera.util.executor;

public class CameraRunnable {
}
