/*
 * BaseEglThread that passes one fixed name to its base constructor and reports that same string as
 * its tag.
 */
package com.renvozo.library.egl.queue;

/**
 * 主线程线程
 */
public class PrimaryEglEngine extends BaseEglThread {

    public PrimaryEglEngine() {
        super("MTPrimaryEglEngine");
    }

    @Override
    public String getTag() {
        return "MTPrimaryEglEngine";
    }

}
