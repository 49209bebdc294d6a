package app.device;

/**
 * Posted to the main thread by MTMVCoreFragment: the saved video is in place; the listener and host are told.
 */
final class BaseLayer2 implements Runnable {

    private final MTMVCoreFragment fragment;

    BaseLayer2(MTMVCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // All the notifying happens in the fragment, on whichever thread ran this task.
        fragment.onSaveDone();
    }
}
