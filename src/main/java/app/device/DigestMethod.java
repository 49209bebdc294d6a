package app.device;

/**
 * Posted to the main thread by MTMVCoreFragment: rendering started, so a save waiting for save mode begins.
 */
final class DigestMethod implements Runnable {

    private final MTMVCoreFragment fragment;

    DigestMethod(MTMVCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.prepareSave();
    }
}
