package com.renvozo.library.render.core.detector.result;

public class DetectionResultHolder {
    public int data;
}
