package com.renvozo.library.camera.config.simple;

public class Camera1Config {
}
