/*
 * BaseEglThread passing one fixed name to its base constructor and reporting that string as its
 * tag.
 */
package com.renvozo.library.egl.queue;

/**
 * 资源线程
 */
public class ResourceEngine extends BaseEglThread {

    public ResourceEngine() {
        super("MTResourceEngine");
    }

    @Override
    public String getTag() {
        return "MTResourceEngine";
    }

}
