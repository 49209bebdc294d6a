/*
 * Declares onReady, an int constant of zero, and two empty nested classes.
 */
package com.renvozo.library.preview.pipeline;

public interface FrameCallback {
    int ANRTrace = 0;

    public class Function1 {
    }

    public class BaseDialog {
    }

    void onReady();
}
