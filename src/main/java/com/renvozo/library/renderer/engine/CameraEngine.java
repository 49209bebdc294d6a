package com.renvozo.library.renderer.engine;

public class CameraEngine {
}
