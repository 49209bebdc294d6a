package com.renvozo.library.arcore.core.callback;

public interface ArComponent {

    void onArPreviewStopped();

    void onArPreviewStarted();
}
