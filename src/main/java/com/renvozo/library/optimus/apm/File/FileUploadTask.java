/*
 * Uploads a list of files and blocks the caller until every file has finished, collecting each
 * successful server response as a JSON object tagged with the file path and whether it came from a
 * cache. startUpload sizes a CountDownLatch to the number of files. For each file it either serves
 * a cached result at once or builds an upload bean whose callbacks count the latch down, registers
 * that bean as a pending upload, and then waits on the latch. cancel stops every file's upload,
 * removes its pending record and drains the latch, so a waiting startUpload returns early. The
 * latch, results and the canceled flag are shared between startUpload, cancel and the callbacks.
 */
package com.renvozo.library.optimus.apm.File;

import android.text.TextUtils;

import com.renvozo.library.optimus.apm.CancelToken;
import com.renvozo.library.optimus.apm.UploadRecordManager;
import com.renvozo.library.optimus.apm.ApmErrorDetail;
import com.renvozo.library.optimus.apm.util.ApmLogger;
import com.renvozo.mtuploader.MtUploader;
import com.renvozo.mtuploader.UploadCallback;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadTask implements CancelToken {

    private static final String org_collect_KEY = "org_collect";
    private static final String FILE_PATH_KEY = "fpath";

    /**
     * Saved by startUpload so that cancel removes pending records under the same flag. It stays
     * false if cancel runs first.
     */
    private boolean org_collect;
    /**
     * Holds one count per file. It is volatile so that cancel sees the latch that startUpload
     * created.
     */
    private volatile CountDownLatch latch;
    private volatile boolean canceled = false;
    private String uploadKey;
    /**
     * Created lazily on the first success, so startUpload returns null when nothing succeeded.
     */
    private ArrayList<JSONObject> results;
    private List<UploadFileInfo> files;

    public FileUploadTask(List<UploadFileInfo> files, String uploadKey) {
        this.files = files;
        this.uploadKey = uploadKey;
    }

    /**
     * Every cached or fresh success passes through here exactly once per file, and the latch is
     * counted down even when the response fails to parse, so the wait cannot hang on bad JSON. The
     * org_collect key stores 0 for a cached result and 1 for a fresh upload, not the isOrg_collect
     * argument.
     */
    private void onFileUploadSuccess(String filePath, String result, boolean isOrg_collect, boolean firstFromCache) {
        ANRTrace.begin(55368);
        UploadRecordManager.removePendingUpload(isOrg_collect, filePath, uploadKey);
        if (results == null) {
            results = new ArrayList<>();
        }
        try {
            JSONObject resultJson = new JSONObject(result);
            resultJson.put(FILE_PATH_KEY, filePath);
            resultJson.put(org_collect_KEY, firstFromCache ? 0 : 1);
            results.add(resultJson);
        } catch (JSONException e) {
            ApmLogger.error("onFileUploadSuccess error.", e);
        }
        latch.countDown();
        ANRTrace.end(55368);
    }

    @Override
    public void cancel() {
        ANRTrace.begin(55370);
        // Only the first call has any effect, and a task with no files has nothing to stop.
        if (canceled || files == null) {
            ANRTrace.end(55370);
            return;
        }
        canceled = true;

        for (UploadFileInfo fileInfo : files) {
            if (fileInfo == null || fileInfo.getFile() == null) {
                continue;
            }
            String filePath = fileInfo.getFile().getAbsolutePath();
            MtUploader.stopUpload(uploadKey, filePath);
            UploadRecordManager.removePendingUpload(org_collect, filePath, uploadKey);
        }

        // Copies the volatile field once and counts it down to zero, which releases await. If
        // startUpload has not yet created a latch, the loop is skipped.
        CountDownLatch countDownLatch = latch;
        while (countDownLatch != null && countDownLatch.getCount() > 0) {
            countDownLatch.countDown();
        }
        if (ApmLogger.isEnabled()) {
            ApmLogger.debug("fileUploader cancel !");
        }
        ANRTrace.end(55370);
    }

    /**
     * Each UploadFileInfo must have a non-null file, because its path is read without a check. For
     * example, with three files where the first has a cache hit, the latch starts at 3, drops to 2
     * at once, and await then waits for the two upload callbacks.
     */
    public ArrayList<JSONObject> startUpload(final UploadResultCache contentCache, final boolean org_collect, final List<ApmErrorDetail> failList) {
        ANRTrace.begin(55367);
        if (ApmLogger.isEnabled()) {
            ApmLogger.debug("apm startUpload start " + (files == null ? 0 : files.size()));
        }

        if (files == null || files.size() == 0) {
            ANRTrace.end(55367);
            return null;
        }

        this.org_collect = org_collect;
        latch = new CountDownLatch(files.size());
        for (int j = 0; j < files.size(); j++) {
            // This exits without awaiting and returns only the results gathered so far. Uploads
            // already registered keep their latch counts, but nothing waits on them.
            if (canceled || !UploadRecordManager.isUploadAllowed(org_collect)) {
                ANRTrace.end(55367);
                return results;
            }

            final UploadFileInfo fileInfo = files.get(j);
            final String path = fileInfo.getFile().getAbsolutePath();
            final String fileId = fileInfo.getId();
            final boolean useCache = fileInfo.isUseCache();

            if (useCache) {
                String cacheResult = contentCache.get(path);
                if (ApmLogger.isEnabled()) {
                    ApmLogger.debug("loadFromCache : path=" + path + ",result=" + cacheResult);
                }
                // A null or empty cache entry falls through to a real upload.
                if (!TextUtils.isEmpty(cacheResult)) {
                    onFileUploadSuccess(path, cacheResult, org_collect, true);
                    continue;
                }
            }

            final MtUploadBean bean = new MtUploadBean(null, path, new UploadCallback() {
                @Override
                public void onStart(String id) {
                    ANRTrace.begin(55443);
                    if (ApmLogger.isEnabled()) {
                        ApmLogger.debug("mtUploadCallback onStart id=" + id);
                    }
                    ANRTrace.end(55443);
                }

                @Override
                public void onProgress(String id, int progress) {
                    ANRTrace.begin(55444);
                    if (ApmLogger.isEnabled()) {
                        ApmLogger.debug("mtUploadCallback onProgress id=" + id + " progress=" + progress);
                    }
                    ANRTrace.end(55444);
                }

                @Override
                public void onSuccess(String id, String result) {
                    ANRTrace.begin(55445);
                    onFileUploadSuccess(path, result, org_collect, false);
                    // The result is recorded before it is cached, and the cache is written only
                    // for files that opted in.
                    if (useCache) {
                        contentCache.put(path, result);
                    }

                    if (ApmLogger.isEnabled()) {
                        ApmLogger.debug("mtUploadCallback onSuccess id=" + id + " result=" + result);
                    }
                    ANRTrace.end(55445);
                }

                @Override
                public void onRetry(String id, int retryCount) {
                    ANRTrace.begin(55446);
                    if (ApmLogger.isEnabled()) {
                        ApmLogger.debug("mtUploadCallback onRetry id=" + id + " retryCount=" + retryCount);
                    }
                    ANRTrace.end(55446);
                }

                @Override
                public void onFail(String id, int failCode, String failMsg) {
                    ANRTrace.begin(55447);
                    // failList is appended from the callbacks, so the caller should read it only
                    // after startUpload returns.
                    failList.add(new ApmErrorDetail(id, failCode, failMsg));
                    UploadRecordManager.removePendingUpload(org_collect, path, uploadKey);
                    // Each failure counts the latch down once, which keeps the one-count-per-file
                    // balance.
                    latch.countDown();

                    MtUploader.sendUploadRecord(uploadKey, fileId);

                    if (ApmLogger.isEnabled()) {
                        ApmLogger.debug("mtUploadCallback onFail id=" + id + " failCode=" + failCode + " msg=" + failMsg);
                    }
                    ANRTrace.end(55447);
                }

                @Override
                public void onGetTokenError(String id, int errorCode, String message) {
                    ANRTrace.begin(55442);
                    failList.add(new ApmErrorDetail(id, errorCode, message));
                    UploadRecordManager.removePendingUpload(org_collect, path, uploadKey);
                    // Unlike onFail, a token error does not call sendUploadRecord.
                    latch.countDown();

                    if (ApmLogger.isEnabled()) {
                        ApmLogger.debug("mtUploadCallback onGetTokenError id=" + id + " code=" + errorCode + " msg=" + message);
                    }
                    ANRTrace.end(55442);
                }
            });

            // Without an id, the bean keeps whatever id its constructor gave it.
            if (fileId != null) {
                bean.setId(fileId);
            }

            bean.setUploadKey(uploadKey);
            bean.setFileType(fileInfo.getFileType());
            bean.setRequestTokenBean(fileInfo.getRequestTokenBean());

            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("onUploadStart ");
            }
            // Registering the pending record is the last step for each file. cancel and every
            // callback path remove the record again.
            UploadRecordManager.addPendingUpload(org_collect, bean);
            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("onUploadStart end");
            }

        }

        try {
            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("mCountDownLatch.wait");
            }
            // If the thread is interrupted, the error is logged and the results collected so far
            // are returned, possibly before all files have finished.
            latch.await();
        } catch (InterruptedException e) {
            if (ApmLogger.isEnabled()) {
                ApmLogger.error("mCountDownLatch.wait error.", e);
            }
        }
        ANRTrace.end(55367);
        return results;
    }

    @Override
    public boolean isCanceled() {
        ANRTrace.begin(55369);
        // Reads the volatile flag once, so the value between the trace calls stays the same.
        boolean canceled = this.canceled;
        ANRTrace.end(55369);
        return canceled;
    }

}
