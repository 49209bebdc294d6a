package com.renvozo.library.camera.audio;

public class RecorderTaskHolder {
    public Object processor;
}
