package app.device;

/**
 * Posted to the main thread by MTMVCoreFragment: the save progress, handed to the listener.
 */
final class TextStyles implements Runnable {

    private final MTMVCoreFragment fragment;
    private final int progress;

    TextStyles(MTMVCoreFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void run() {
        fragment.notifyFrame(progress);
    }
}
