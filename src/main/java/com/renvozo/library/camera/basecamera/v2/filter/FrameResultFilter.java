package com.renvozo.library.camera.basecamera.v2.filter;

public class FrameResultFilter {

    public boolean accept(long time, Integer integer, Integer integer2) {
        return false;
    }
}
