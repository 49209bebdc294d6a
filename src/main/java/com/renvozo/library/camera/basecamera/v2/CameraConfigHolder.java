package com.renvozo.library.camera.basecamera.v2;

public interface CameraConfigHolder {

    public class BaseLayer2<T> {
    }

    public class ResultFuture<T> {
    }
}
