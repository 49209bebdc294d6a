/*
 * Joins a progress listener with an Object response callback and gives default onError and
 * onComplete that pass this callback to ApiCallbackDefaults.
 */
package app.net;

/**
 * A progress listener that is also the request's callback (DownloadRequest.download,
 * MultipartPostRequest.setListener): it hears both the transfer and the result.
 */
public interface ProgressResponseCallback extends ProgressListener, ResponseCallback<Object> {

    @Override
    default void onError(Throwable error) {
        ApiCallbackDefaults.onError(this, error);
    }

    @Override
    default void onComplete() {
        ApiCallbackDefaults.onComplete(this);
    }
}
