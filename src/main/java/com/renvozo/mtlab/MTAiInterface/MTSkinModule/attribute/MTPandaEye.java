package com.renvozo.mtlab.MTAiInterface.MTSkinModule.attribute;

/**
 * 黑眼圈检测能力 输出结构体 (the native detector fills it).
 */
public class MTPandaEye implements Cloneable {

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy; the class declares no fields of its own.
        return super.clone();
    }
}
