/*
 * Holds a single ArCoreInfoListener.FrameData reference, null until setValue stores one.
 */
package com.elrovio.camera.data;

public class ValueHolder {
    private com.renvozo.library.arcore2.ArCoreInfoListener.FrameData value;

    public com.renvozo.library.arcore2.ArCoreInfoListener.FrameData getValue() {
        return value;
    }

    public void setValue(com.renvozo.library.arcore2.ArCoreInfoListener.FrameData value) {
        this.value = value;
    }
}
