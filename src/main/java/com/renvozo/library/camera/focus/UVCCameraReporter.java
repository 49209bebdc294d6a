package com.renvozo.library.camera.focus;

public interface UVCCameraReporter {
}
