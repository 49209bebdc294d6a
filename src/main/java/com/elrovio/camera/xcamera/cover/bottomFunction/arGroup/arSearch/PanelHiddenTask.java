package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

/**
 * Slides the panel in once it was parked below the screen.
 */
final class PanelHiddenTask implements Runnable {
    private final ArSearchFragment fragment;

    PanelHiddenTask(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Sliding in starts from the parked position, so this must run only after parking.
        fragment.slideInPanel();
    }
}
