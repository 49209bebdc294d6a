package app.device;

/**
 * Posted to the main thread by MTMVCoreFragment: playback stopped; the listener is told.
 */
final class DigestTarget implements Runnable {

    private final MTMVCoreFragment fragment;

    DigestTarget(MTMVCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dispatchPause();
    }
}
