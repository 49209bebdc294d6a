package app.net;

/**
 * The progress of a download or upload: started, bytes done of the total (-1 when unknown), the
 * saved path, failure, and the end.
 */
public interface ProgressListener {
    default void onStart() {
    }

    /**
     * total is -1 when unknown; check it before computing a percentage.
     */
    void onProgress(long current, long total);

    default void onSuccess(String path) {
    }

    default void onError(Throwable error) {
    }

    default void onComplete() {
    }
}
