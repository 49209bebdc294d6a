package app.device;

/**
 * Posted to the main thread by MTMVCoreFragment: a frame is ready; the listener is told.
 */
final class ResultCallback implements Runnable {

    private final MTMVCoreFragment fragment;

    /**
     * Keeps only the fragment, because the notice carries no data of its own.
     */
    ResultCallback(MTMVCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.finishSaveNotify();
    }
}
