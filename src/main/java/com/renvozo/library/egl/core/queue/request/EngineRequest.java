package com.renvozo.library.egl.core.queue.request;

public class EngineRequest {

    public void getRecordEngine() {
    }
}
