package com.renvozo.library.camera.component.recorder.timemapper;

public class SkipTimeMapper {
}
