package com.renvozo.library.camera.component.recorder.timemapper;

public class BezierTimeMapper {

    public void setCubicBezier(float amount, float amount2, float amount3, float amount4) {
    }
}
