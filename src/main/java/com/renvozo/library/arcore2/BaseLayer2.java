/*
 * Base layer whose methods all return fixed defaults: priority 0, neither showable nor showing,
 * null views and gesture listener. Both setters return null rather than the layer, and show3 and
 * start do nothing.
 */
package com.renvozo.library.arcore2;

import android.view.View;
import com.elrovio.studio.GestureDetectorPro;

public class BaseLayer2 {

    public int getPriority() {
        return 0;
    }

    public boolean canShow() {
        return false;
    }

    public boolean isShowing2() {
        return false;
    }

    public void show3() {
    }

    public View createLayerView() {
        return null;
    }

    public GestureDetectorPro.GestureListenerGroup createGestureListener() {
        return null;
    }

    public View onCreateView() {
        return null;
    }

    public BaseLayer2 setPermissions(String... permissions) {
        return null;
    }

    public BaseLayer2 setRequestCode(int requestCode) {
        return null;
    }

    public void start() {
    }
}
