package app.device;

/**
 * Posted to the main thread by MTMVCoreFragment: the player is prepared, so the thumbnail gives way to the video.
 */
final class OnlineMaterial implements Runnable {

    private final MTMVCoreFragment fragment;

    OnlineMaterial(MTMVCoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.prepareThumbnail();
    }
}
