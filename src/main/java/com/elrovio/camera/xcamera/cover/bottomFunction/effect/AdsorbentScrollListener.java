package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

/**
 * Posted by {@link NewMarqueeTextView} one second after new text is set: starts the scrolling.
 */
final class AdsorbentScrollListener implements Runnable {
    private final NewMarqueeTextView view;

    AdsorbentScrollListener(NewMarqueeTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Keeps the view until the post runs; its only effect is the view's start.
        view.start();
    }
}
