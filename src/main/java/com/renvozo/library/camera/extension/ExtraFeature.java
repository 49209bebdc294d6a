package com.renvozo.library.camera.extension;

public class ExtraFeature {
}
