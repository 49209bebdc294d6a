/*
 * Holds a single ArCoreHitTestProvider.HitTestResult reference, which is null until setInner
 * stores one.
 */
package com.elrovio.camera.data;

public class InnerHolder {
    com.renvozo.library.arcore2.ArCoreHitTestProvider.HitTestResult inner;

    public com.renvozo.library.arcore2.ArCoreHitTestProvider.HitTestResult getInner() {
        return inner;
    }

    public void setInner(com.renvozo.library.arcore2.ArCoreHitTestProvider.HitTestResult inner) {
        this.inner = inner;
    }
}
