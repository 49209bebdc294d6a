/*
 * BaseEglThread passing one fixed name to its base constructor and reporting that string as its
 * tag.
 */
package com.renvozo.library.egl.queue;

/**
 * 录制EGL线程
 */
public class RecordEglEngine extends BaseEglThread {

    public RecordEglEngine() {
        super("MTRecordEglEngine");
    }

    @Override
    public String getTag() {
        return "MTRecordEglEngine";
    }

}
