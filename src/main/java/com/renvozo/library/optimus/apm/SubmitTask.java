/*
 * A Runnable around ApmImpl.uploadBytesSync so a files-only upload can be given to an executor or
 * run directly, with the outcome read back through getResult afterwards.
 */
package com.renvozo.library.optimus.apm;

import com.renvozo.library.optimus.apm.File.UploadFileInfo;

import java.util.List;

/**
 * Uploads a request's attached files (with no payload of its own) on the calling thread and keeps
 * the answer. Cancelling the token stops it before it starts.
 */
class SubmitTask implements Runnable {
    private final ApmImpl client;
    private final UploadCancelToken cancelToken;
    private final List<UploadFileInfo> files;
    private final ApmClient.UploadListener listener;
    /**
     * Null until run has returned; afterwards either the canceled response or the upload's
     * response.
     */
    private ApmResponse result;

    SubmitTask(ApmImpl client, UploadCancelToken cancelToken, List<UploadFileInfo> files, ApmClient.UploadListener listener) {
        this.client = client;
        this.cancelToken = cancelToken;
        this.files = files;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (cancelToken != null && cancelToken.isCanceled()) {
            result = ApmResponses.canceledResponse();
            return;
        }
        // The payload is an empty byte array, so only the files carry data, and the client's
        // current log type is used.
        result = client.uploadBytesSync(client.getLogType(), new byte[0], files, listener);
    }

    ApmResponse getResult() {
        return result;
    }
}
