package app.device;

/**
 * Posted to the main thread by MTMVCoreFragment: a save was cancelled, so the thumbnail shows again while the fragment is visible.
 */
final class DigestField implements Runnable {

    private final MTMVCoreFragment fragment;

    DigestField(MTMVCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshThumb();
    }
}
