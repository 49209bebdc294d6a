package com.elrovio.camera.xcamera.cover.bottomFunction.arGroup.arSearch;

/**
 * Runs the search for the typed text once typing paused (posted 300 ms after each change).
 */
final class SearchDelayTask implements Runnable {
    private final ArSearchFragment fragment;

    SearchDelayTask(ArSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // No text is passed, so the search uses whatever the fragment holds when the delay ends.
        fragment.onSubmitSearch();
    }
}
