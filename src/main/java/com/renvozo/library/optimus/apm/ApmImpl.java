/*
 * Implements the upload client by wrapping a log payload and optional attachment files in an
 * UploadTask, which runs either on the caller's thread or through ThreadPoolUtils. A task checks
 * cancellation, the GDPR flag and the strategy filter in turn, then compresses and uploads any
 * attachments. It passes their results to onFilesUploaded, which processes the payload and sends
 * it through FileUploader. When caching is enabled, a failed send's processed bytes are saved to
 * CacheStore. startUpload later replays those entries with CacheUploadTask, which resends the
 * stored bytes and removes an entry once it succeeds.
 */
package com.renvozo.library.optimus.apm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvozo.library.optimus.apm.File.FileUploadTask;
import com.renvozo.library.optimus.apm.File.UploadFileInfo;
import com.renvozo.library.optimus.apm.cache.CacheStore;
import com.renvozo.library.optimus.apm.cache.CacheStore.CacheEntry;
import com.renvozo.library.optimus.apm.util.ApmLogger;
import com.renvozo.library.optimus.apm.util.FileCompressor;
import com.renvozo.library.optimus.apm.util.ThreadPoolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class ApmImpl extends ApmClient {
    /**
     * Counts cache replay tasks that have not yet reported a result; startUpload skips its work
     * while this is above zero, so one batch of entries is not replayed twice at the same time.
     */
    private AtomicInteger pendingUploads = new AtomicInteger(0);

    /**
     * Library loading is attempted here, but failure is not reported from the constructor; later
     * entry points check isLibLoaded() and answer with libLoadFailedResponse instead.
     */
    public ApmImpl(Context context) {
        DataProcessor.loadLibrariesOnce(context);
        if (ApmLogger.isEnabled()) {
            ApmLogger.debug("ApmImpl init() call and DataProcessor.isLibLoaded()=" + DataProcessor.isLibLoaded());
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void startUpload() {
        if (!DataProcessor.isLibLoaded()) {
            return;
        }
        if (pendingUploads.get() > 0) {
            ApmLogger.debug("activeCached upload retry waiting..");
            return;
        }
        List<CacheEntry> entries = CacheStore.getInstance().getEntries();
        if (entries != null && entries.size() > 0) {
            ApmLogger.debug(String.format("cache upload size = %d", entries.size()));
            // Set to the full batch size before any task is queued, so a second startUpload call
            // made while tasks are still being submitted already sees a non-zero count; with 3
            // entries it goes 3, 2, 1, 0 as each onResult arrives.
            pendingUploads.set(entries.size());
            for (final CacheEntry entry : entries) {
                // Each replay gets its own fresh token that is kept nowhere else, so these uploads
                // cannot be cancelled from outside.
                ThreadPoolUtils.execute(new CacheUploadTask(new UploadCancelToken(), entry, new UploadListener() {
                    @Override
                    public void onFiles(List<UploadFileInfo> list) {
                    }

                    @Override
                    public void onStart() {
                        ApmLogger.debug(String.format("cache upload onStart; logType = %s", entry.tag));
                    }

                    @Override
                    public void onProgress(int total, int count) {
                    }

                    @Override
                    public void onResult(boolean success, ApmResponse response) {
                        // A task that throws inside doUpload is caught in run, which reports a
                        // failed result here, so the counter still reaches zero.
                        pendingUploads.decrementAndGet();
                        ApmLogger.debug(String.format("cache upload onComplete: success[%s], logType = %s", Boolean.valueOf(success), entry.tag));
                    }
                }));
            }
        }
    }

    @Override
    public ApmResponse submit(UploadRequest request, UploadListener listener) {
        // Unlike the other entry points, submit does not check isLibLoaded(); the SubmitTask runs
        // on the calling thread and its result is returned directly.
        if (request == null) {
            return ApmResponses.nullRequestResponse();
        }
        SubmitTask task = new SubmitTask(this, request.cancelToken, request.getFiles(), listener);
        task.run();
        return task.getResult();
    }

    @Override
    public void uploadAsync(UploadRequest request, UploadListener listener) {
        // A null request with loaded libraries does nothing at all and never calls the listener.
        if (!DataProcessor.isLibLoaded()) {
            if (listener != null) {
                listener.onResult(false, ApmResponses.libLoadFailedResponse());
            }
        } else if (request != null) {
            byte[] bytes = request.getData();
            // A missing payload becomes an empty array, so DataProcessor.process always receives
            // non-null bytes.
            if (bytes == null) {
                bytes = "".getBytes();
            }
            UploadTask task = new UploadTask(request.cancelToken, request.getLogType(), bytes, request.getFiles(), listener);
            // When the request is not async, the whole upload, including network work and every
            // listener callback, happens on the calling thread.
            if (request.isAsync()) {
                ThreadPoolUtils.execute(task);
            } else {
                task.run();
            }
        }
    }

    @Override
    public void uploadBytes(String logtype, byte[] data, List<UploadFileInfo> files, UploadListener listener) {
        if (!DataProcessor.isLibLoaded()) {
            if (listener != null) {
                listener.onResult(false, ApmResponses.libLoadFailedResponse());
            }
            return;
        }
        if (data == null) {
            data = "".getBytes();
        }
        // The caller gets no handle to the fresh token, so this upload cannot be cancelled, and it
        // always runs on the pool.
        ThreadPoolUtils.execute(new UploadTask(new UploadCancelToken(), logtype, data, files, listener));
    }

    @Override
    @NonNull
    public ApmResponse executeSync(UploadRequest request) {
        // A null listener makes every callback in UploadTask a skipped branch, so the outcome is
        // visible only through the returned response.
        return executeAsync(request, null);
    }

    @Override
    @NonNull
    public ApmResponse executeAsync(UploadRequest request, UploadListener listener) {
        if (request == null) {
            return ApmResponses.nullRequestResponse();
        }
        byte[] bytes = request.getData();
        if (bytes == null) {
            bytes = "".getBytes();
        }
        UploadTask uploadTask = new UploadTask(request.cancelToken, request.getLogType(), bytes, request.getFiles(), listener);
        // Runs on the calling thread, and no isLibLoaded() check is made first.
        uploadTask.run();
        // If doUpload threw before setting it, run supplies a failed response.
        return uploadTask.result;
    }

    @Override
    public ApmResponse uploadBytesSync(String logtype, byte[] data, List<UploadFileInfo> files, UploadListener listener) {
        if (!DataProcessor.isLibLoaded()) {
            return ApmResponses.libLoadFailedResponse();
        }
        if (data == null) {
            data = "".getBytes();
        }
        UploadTask uploadTask = new UploadTask(new UploadCancelToken(), logtype, data, files, listener);
        uploadTask.run();
        return uploadTask.result;
    }

    /**
     * Returns the uploadUrl field, or "apm" when it is null or empty; the value is passed as the
     * second argument of FileUploadTask.
     */
    String getLogType() {
        return TextUtils.isEmpty(this.uploadUrl) ? "apm" : this.uploadUrl;
    }

    /**
     * Performs one upload attempt; result holds the final response so the synchronous entry points
     * can return it after run() finishes.
     */
    private class UploadTask implements Runnable {
        final ApmImpl outer;
        private String logType;
        private byte[] data;
        private List<UploadFileInfo> files;
        private UploadListener callback;
        private UploadCancelToken cancelToken;
        private CacheStore cacheStore;
        private ApmResponse result;
        /**
         * Set on the first pass through onFilesUploaded; any further pass on the same task takes
         * the cancelled branch instead of sending again.
         */
        private boolean uploaded = false;

        UploadTask(UploadCancelToken cancelToken, String logType, byte[] data, List<UploadFileInfo> files, UploadListener callback) {
            this.outer = ApmImpl.this;
            this.cancelToken = cancelToken;
            this.logType = logType;
            this.data = data;
            this.files = files;
            this.cacheStore = CacheStore.getInstance();
            this.callback = callback;
        }

        /**
         * fileSubmitResults is null when the task had no attachments, and otherwise holds the
         * objects returned by FileUploadTask.
         */
        protected ApmResponse onFilesUploaded(ArrayList<JSONObject> fileSubmitResults, UploadCancelToken cancelToken) {
            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("apm afterUpload start...");
            }
            if (this.uploaded || cancelToken.isCanceled()) {
                ApmResponse response = ApmResponses.canceledResponse();
                response.setExceptionsList(cancelToken.getFileList());
                response.setFileUploadResult(fileSubmitResults);
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("apm canceled. 2");
                }
                if (this.callback != null) {
                    this.callback.onResult(false, response);
                }
                return response;
            }
            this.uploaded = true;
            // Progress is reported only when both a file list and a callback exist; the total is
            // the number of requested files and the count is the number of result objects, so 3
            // files with 2 results gives onProgress(3, 2).
            if (!(this.files == null || this.callback == null)) {
                int fileSize = this.files.size();
                int fileUploadSuccessCount = fileSubmitResults == null ? 0 : fileSubmitResults.size();
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("apm onUploadFileComplete fileSize=" + fileSize + " successCount=" + fileUploadSuccessCount);
                }
                this.callback.onProgress(fileSize, fileUploadSuccessCount);
            }
            // The payload is sent when the client is enabled or at least one file result exists; a
            // disabled client with no attachments falls through to the "upload without file"
            // failure below.
            if (this.outer.enabled || !(fileSubmitResults == null || fileSubmitResults.isEmpty())) {
                ApmImpl.this.uploadStrategy.handleResult(fileSubmitResults);
                byte[] processed = processData(fileSubmitResults);
                ApmResponse response2 = new FileUploader(ApmImpl.this.uploadStrategy).upload(ApmImpl.this.dataEngine, cancelToken, processed, fileSubmitResults, this.callback);
                // The already processed bytes are what gets cached, so a later replay can resend
                // them without calling DataProcessor again.
                cacheIfFailed(response2, processed);
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("apm afterUpload end...");
                }
                return response2;
            }
            ApmResponse response3 = new ApmResponse();
            response3.setExceptionsList(cancelToken.getFileList());
            response3.setErrorInfo("upload without file : false");
            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("apm onComplete, " + response3.getErrorMessage());
            }
            if (this.callback != null) {
                this.callback.onResult(false, response3);
            }
            return response3;
        }

        /**
         * Checks run in a fixed order of cancel, GDPR, strategy filter and then attachments, and
         * onStart fires before all of them, so a listener sees onStart even for uploads that are
         * rejected at once.
         */
        public void doUpload() {
            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("apm start. " + Integer.toHexString(hashCode()));
            }
            if (this.callback != null) {
                this.callback.onStart();
            }
            if (this.cancelToken.isCanceled()) {
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("apm canceled. 0");
                }
                this.result = ApmResponses.canceledResponse();
                if (this.callback != null) {
                    this.callback.onResult(false, this.result);
                    return;
                }
                return;
            } else if (this.outer.dataEngine.isGdpr()) {
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("apm isGDPR. canceled. 1");
                }
                this.result = ApmResponses.gdprCanceledResponse();
                if (this.callback != null) {
                    this.callback.onResult(false, this.result);
                    return;
                }
                return;
            } else if (StrategyFilter.checkStrategyFilter(this.outer.dataEngine, this.logType)) {
                this.result = ApmResponses.filterCanceledResponse();
                if (this.callback != null) {
                    this.callback.onResult(false, this.result);
                    return;
                }
                return;
            } else if (this.files == null || this.files.size() == 0) {
                // With no attachments, the task goes straight to sending the payload with null
                // file results.
                this.result = onFilesUploaded(null, this.cancelToken);
            } else {
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("apm file compress start... filesize=" + this.files.size());
                }
                // The returned compressed files are the ones deleted at the end; the upload itself
                // is given the original UploadFileInfo list.
                List<File> files = FileCompressor.compressApmFiles(this.files, true, this.cancelToken);
                // This early exit reports the cancel but does not delete the compressed files.
                if (this.cancelToken.isCanceled()) {
                    this.result = ApmResponses.canceledResponse();
                    if (this.callback != null) {
                        this.callback.onResult(false, this.result);
                    }
                    return;
                } else {
                    if (this.callback != null) {
                        this.callback.onFiles(this.files);
                    }
                    FileUploadTask fileUploadTask = new FileUploadTask(this.files, this.outer.getLogType());
                    if (ApmLogger.isEnabled()) {
                        ApmLogger.debug("apm file mid 01...");
                    }
                    // lets cancel() reach the running file upload
                    this.cancelToken.setCanceler(fileUploadTask);
                    if (ApmLogger.isEnabled()) {
                        ApmLogger.debug("apm file mid 02...");
                    }
                    // This second check catches a cancel that arrived before the canceler was
                    // registered, which setCanceler alone would not stop.
                    if (!this.cancelToken.isCanceled()) {
                        ArrayList<JSONObject> uploadResults = fileUploadTask.startUpload(this.outer.resultCache, this.outer.networkListening, this.cancelToken.getFileList());
                        this.cancelToken.reset();
                        if (ApmLogger.isEnabled()) {
                            ApmLogger.debug("apm file mid 03...");
                        }
                        this.result = onFilesUploaded(uploadResults, this.cancelToken);
                        if (ApmLogger.isEnabled()) {
                            ApmLogger.debug("apm file mid 04...");
                        }
                    } else {
                        this.result = ApmResponses.canceledResponse();
                        if (this.callback != null) {
                            this.callback.onResult(false, this.result);
                        }
                    }
                    // The compressed files are removed both after a finished upload and after a
                    // cancel detected here.
                    if (files != null) {
                        for (int i = 0; i < files.size(); i++) {
                            File file = (File) files.get(i);
                            file.delete();
                            if (ApmLogger.isEnabled()) {
                                ApmLogger.debug("apm file delete " + file.getPath());
                            }
                        }
                    }
                }
            }
            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("apm run() end. " + Integer.toHexString(hashCode()));
            }
        }

        /**
         * CacheUploadTask overrides this to return its stored bytes unchanged.
         */
        protected byte[] processData(ArrayList<JSONObject> logInfos) {
            return DataProcessor.process(this.outer.dataEngine, this.logType, this.data, logInfos);
        }

        /**
         * Nothing is saved when caching is off, when the response is null or when it reports
         * success.
         */
        protected void cacheIfFailed(ApmResponse response, byte[] processed) {
            if (this.outer.getDataEngine().isCacheEnabled() && response != null && !response.isSuccess()) {
                ApmLogger.debug("upload failed! cache for next upload, logType=" + this.logType);
                this.cacheStore.save(this.logType, processed);
            }
        }

        /**
         * The thread is renamed with an "apm_" prefix only for the duration of the upload, and
         * finally restores the original name even when doUpload throws.
         */
        @Override
        public void run() {
            String origName = Thread.currentThread().getName();
            try {
                Thread.currentThread().setName("apm_" + origName);
                doUpload();
            } catch (Throwable e) {
                ApmLogger.error("doRun", e);
                // A result already set, and possibly already reported, is kept, so the listener is
                // not sent a second result in that case.
                if (this.result == null) {
                    ApmResponse response = new ApmResponse();
                    response.setErrorInfo("upload error: " + e);
                    this.result = response;
                    if (this.callback != null) {
                        this.callback.onResult(false, response);
                    }
                }
            } finally {
                Thread.currentThread().setName(origName);
            }
        }
    }

    /**
     * Replays one cached entry; with no data and no files it goes straight to onFilesUploaded with
     * null results, so it sends only when the client's enabled flag is set.
     */
    private class CacheUploadTask extends UploadTask {
        private CacheEntry entry;

        CacheUploadTask(UploadCancelToken cancelToken, CacheEntry entry, UploadListener callback) {
            super(cancelToken, entry.tag, null, null, callback);
            this.entry = entry;
        }

        @Override
        protected byte[] processData(ArrayList<JSONObject> logInfos) {
            return this.entry.data;
        }

        @Override
        protected void cacheIfFailed(ApmResponse response, byte[] processed) {
            // On failure the entry is neither removed nor saved again, so it stays in the store
            // for the next startUpload.
            if (response != null && response.isSuccess()) {
                CacheStore.getInstance().remove(this.entry);
            }
        }
    }
}
