package com.renvozo.library.camera.basecamera;

public class CameraEventAction {
}
