/*
 * Carries an MTMVCoreFragment so that its onSaveDone runs on whichever thread executes this
 * runnable, once per run call.
 */
package app.device;

/**
 * Posted to the main thread by MTMVCoreFragment: the saved video is in place; the listener and host are told.
 */
final class SaveDoneRunnable implements Runnable {

    private final MTMVCoreFragment fragment;

    SaveDoneRunnable(MTMVCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onSaveDone();
    }
}
