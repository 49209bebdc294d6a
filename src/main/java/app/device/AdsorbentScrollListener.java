package app.device;

/**
 * Posted to the main thread by MTMVCoreFragment: the playback position, handed to the listener.
 */
final class AdsorbentScrollListener implements Runnable {

    private final MTMVCoreFragment fragment;
    private final long current;
    private final long total;

    /**
     * Current and total are fixed when the task is created, so a later position change cannot
     * alter what this run reports.
     */
    AdsorbentScrollListener(MTMVCoreFragment fragment, long current, long total) {
        this.fragment = fragment;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        fragment.onPlaybackProgressNotify(current, total);
    }
}
