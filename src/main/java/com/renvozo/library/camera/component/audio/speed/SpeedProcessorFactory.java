package com.renvozo.library.camera.component.audio.speed;

public class SpeedProcessorFactory {

    public Object create() {
        return null;
    }
}
