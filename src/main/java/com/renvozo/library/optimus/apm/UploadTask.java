/*
 * Runnable that performs one APM file upload under a cancel token and reports progress to an
 * optional listener. The order is: a cancel check, onStart, a GDPR check and an empty-list check,
 * then compression, a cancel check, onFiles, registering the file task as the token's canceler, a
 * final cancel check and the upload itself. Each exit path stores an ApmResponse in result, which
 * getResult returns after run. Every path except the first cancel check also reports it through
 * onResult.
 */
package com.renvozo.library.optimus.apm;

import com.renvozo.library.optimus.apm.File.FileUploadTask;
import com.renvozo.library.optimus.apm.File.UploadFileInfo;
import com.renvozo.library.optimus.apm.util.FileCompressor;
import com.res.ANRTrace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class UploadTask implements Runnable {

    /**
     * May be null; every callback call is guarded, so the task also runs with no listener.
     */
    private ApmClient.UploadListener callback;
    private UploadCancelToken call;
    private ApmImpl client;
    /**
     * Null until run finishes; written only on the thread running the task.
     */
    private ApmResponse result;
    private List<UploadFileInfo> uploadFiles;

    UploadTask(ApmImpl client, UploadCancelToken call, List<UploadFileInfo> uploadFiles, ApmClient.UploadListener callback) {
        this.client = client;
        this.call = call;
        this.uploadFiles = uploadFiles;
        this.callback = callback;
    }

    /**
     * Returns null if run has not executed yet.
     */
    public ApmResponse getResult() {
        ANRTrace.enter(55454);
        ApmResponse result2 = result;
        ANRTrace.exit(55454);
        return result2;
    }

    /**
     * Checks cancellation before start, after compression and after the canceler is registered.
     * The last two report the cancel to the callback; the first, before onStart, sets the result
     * without calling it.
     */
    @Override
    public void run() {
        ANRTrace.enter(55453);
        if (call.isCanceled()) {
            result = ApmResponses.canceledResponse();
            ANRTrace.exit(55453);
            return;
        }
        if (callback != null) {
            callback.onStart();
        }
        // GDPR restriction ends the task after onStart, with the fixed GDPR reason as the failure
        // message.
        if (client.dataEngine.isGdprRestricted()) {
            result = ApmResponses.gdprCanceledResponse();
            if (callback != null) {
                callback.onResult(false, result);
            }
            ANRTrace.exit(55453);
        } else if (uploadFiles == null || uploadFiles.size() == 0) {
            result = new ApmResponse();
            result.setErrorInfo("pre upload failed: no files");
            if (callback != null) {
                callback.onResult(false, result);
            }
            ANRTrace.exit(55453);
        } else {
            // Compression receives the token and runs before the upload, so it can observe a
            // cancel.
            List<File> compressedFiles = FileCompressor.compressApmFiles(uploadFiles, true, call);
            if (call.isCanceled()) {
                result = ApmResponses.canceledResponse();
                if (callback != null) {
                    callback.onResult(false, result);
                }
                ANRTrace.exit(55453);
                return;
            }
            if (callback != null) {
                callback.onFiles(uploadFiles);
            }
            FileUploadTask uploadTask = new FileUploadTask(uploadFiles, client.getLogType());
            // The upload task is registered as the token's canceler before the final check, so a
            // cancel arriving after this point can reach the running upload; one arriving just
            // before is caught by the check below.
            call.setCanceler(uploadTask);
            if (call.isCanceled()) {
                result = ApmResponses.canceledResponse();
                if (callback != null) {
                    callback.onResult(false, result);
                }
                ANRTrace.exit(55453);
                return;
            }
            // Blocks until the file task finishes and returns one JSON result per file. It also
            // receives the client's result cache, its network listener and the token's file list.
            ArrayList<JSONObject> fileUploadResult = uploadTask.startUpload(client.resultCache, client.networkListening, call.getFileList());
            // The token is reset after the upload and before the result is built, and the
            // following getFileList call reads the token in that reset state.
            call.reset();
            result = new ApmResponse();
            // Same value as ApmResponse.UPLOAD_SUCCESS_CODE; extCode is left at -1, so callers
            // should read the success flag passed to onResult rather than isSuccess.
            result.setStatusCode(1000);
            result.setFileUploadResult(fileUploadResult);
            result.setExceptionsList(call.getFileList());
            if (callback != null) {
                callback.onResult(true, result);
            }
            // Compressed copies are deleted only on this completed path, after the listener has
            // received the result; delete failures are ignored.
            if (compressedFiles != null) {
                for (int i = 0; i < compressedFiles.size(); i++) {
                    compressedFiles.get(i).delete();
                }
            }
            ANRTrace.exit(55453);
        }
    }
}
