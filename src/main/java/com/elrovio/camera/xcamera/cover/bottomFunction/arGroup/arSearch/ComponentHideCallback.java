package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

/**
 * Once the level panel is hidden, its music switch and sliders are reset.
 */
final class ComponentHideCallback implements Runnable {
    private final ArSearchFragment fragment;

    ComponentHideCallback(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // No arguments are passed, so the reset does not depend on which material was shown.
        fragment.resetBeauty();
    }
}
