/*
 * Resumes an HTTP download into a local file by pairing a stored per-URL record of bytes already
 * written with the response body. onSuccess checks the status, reads the total size from the
 * headers and validates any stored record against it. It then seeks the file to the stored offset
 * and copies the body there, updating the record after each chunk. Subclasses get onResume before
 * writing, onWriting per chunk, and then onFinish or onError; onProgress receives the counters on
 * cancellation.
 */
package app.download.range;

import android.text.TextUtils;

import app.http.HttpRequest;
import app.http.HttpResponse;
import app.sdk.net.http.api.ResponseHandler;
import app.download.store.DownloadDb;
import app.download.store.FileUtils;
import app.download.store.LogHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class RangeDownloadTask extends ResponseHandler {
    private static final String TAG="b";
    private static final long UNKNOWN_LENGTH=-1L;
    /**
     * 1024<<8 is 262144 bytes, used for each read unless setBufferSize changes it.
     */
    private static final int DEFAULT_BUFFER_SIZE=1024<<8;
    private String filePath="";
    private int bufferSize=DEFAULT_BUFFER_SIZE;
    /**
     * Whole-file size from the headers, or -1 when no matching header is present.
     */
    private long fileRealLength=0;
    /**
     * Length of this response's body only, so for a ranged request it is the remainder rather than
     * the whole file.
     */
    private long httpContentLength=0;
    /**
     * Counts bytes written in this session only; the stored offset is added back when the record
     * is updated.
     */
    private long downloadedBytes=0;
    public RangeDownloadTask(String fileSavePath){
        this.filePath= fileSavePath;
        LogHelper.logger.debug(TAG,"fileSavePath: "+fileSavePath);
    }
    public abstract void onError(HttpRequest request, int code, Exception e);
    public abstract void onWriting(long fileRealLength, long httpContentLength, long downloadedBytes);
    public abstract void onFinish(long fileRealLength, long httpContentLength, long downloadedBytes);
    public abstract void onResume(long fileRealLength, long httpContentLength);
    // Total file size: Content-Length for a full request, the part after "/" in Content-Range for a ranged one.
    private long parseTotalLength(Response response) {
        if (response.request().header("Range") == null) {
            String xContentLength = response.header("Content-Length");
            if (xContentLength != null) {
                return Long.valueOf(xContentLength);
            }
        } else {
            String contentRange = response.header("Content-Range");
            if (contentRange != null && contentRange.contains("/")) {
                // For "bytes 500-999/1000" the text after "/" gives 1000.
                return Long.valueOf(contentRange.substring(contentRange.indexOf("/") + 1, contentRange.length()));
            }
        }
        return UNKNOWN_LENGTH;
    }
    private void closeQuietly(Response response) {
        try {
            if (response != null) {
                response.close();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCancel(HttpRequest request) {
        // Cancellation reports the current counters through onProgress instead of an error.
        onProgress(fileRealLength,httpContentLength,downloadedBytes);
    }

    @Override
    public final void onError(HttpRequest request, Exception e) {
        // Transport-level failures have no HTTP status, so -1 is passed as the code.
        onError(getTask(),-1,e);
    }
    @Override
    public final void onSuccess(HttpResponse response) {
        Response rawRes=response.getResponse();
        if (!rawRes.isSuccessful()) {
            closeQuietly(rawRes);
            onError(getTask(),rawRes.code(), new Exception("statusCode is : " + rawRes.code()));
            return;
        }
        fileRealLength = parseTotalLength(rawRes);
        httpContentLength=rawRes.body().contentLength();
        LogHelper.logger.debug(TAG,"[mFileRealLength/mHttpContentLength]["+fileRealLength+"/"+httpContentLength+"]");

        DownloadDb database=new DownloadDb(getTask().getContext());
        JSONObject records=database.find(response.getUrl());
        long recordOfWrite;
        // With no record, one is created with write 0, so writing starts at the beginning of the
        // file.
        if(records==null){
            database.replace(response.getUrl(),fileRealLength,0);
            recordOfWrite=0;
        }else{
                long recordOfFileSize=records.optLong("filesize",0);
                recordOfWrite=records.optLong("write",0);
                LogHelper.logger.debug(TAG,"[recordOfFileSize/recordOfWrite]["+recordOfFileSize+"/"+recordOfWrite+"]");
                String error1=null;
                // The stored record must fit the server's view of the file. For example, a record
                // with filesize 1000 while the server now reports 1200 fails here. The record is
                // then deleted and the file is left untouched, so the next attempt starts from
                // zero.
                if(recordOfWrite>recordOfFileSize){
                    error1="recordOfWrite is Large than recordOfFileSize";
                }else if(recordOfFileSize!=this.fileRealLength){
                    error1="recordOfWrite is not equal httpFileSize";
                }else if(recordOfFileSize<0){
                    error1="recordOfFileSize is invalid";
                }else if(this.fileRealLength<0){
                    error1="httpFileSize is invalid";
                }
                if(!TextUtils.isEmpty(error1)) {
                    database.remove(response.getUrl());
                    database.close();
                    closeQuietly(rawRes);
                    onError(getTask(), rawRes.code(), new Exception("FileCallBackException["+error1+"][mFileRealLength/mHttpContentLength/recordOfFileSize/recordOfWrite]["+fileRealLength+"/"+httpContentLength+"/"+recordOfFileSize+"/"+recordOfWrite+"]"));
                    return;
                }
        }
        boolean success=true;
        byte[] buffer = new byte[getBufferSize()];
        RandomAccessFile randomAccessFile = null;

        try {
            if (!FileUtils.exists2(getFilePath())) {
                FileUtils.createFile(getFilePath());
            }
            randomAccessFile = new RandomAccessFile(new File(getFilePath()), "rw");
            // Body bytes land starting at this offset, so they line up only if the request asked
            // for the range beginning here.
            randomAccessFile.seek(recordOfWrite);
            LogHelper.logger.debug(TAG,"RandomAccessFile Seek to :" + recordOfWrite);
            onResume(fileRealLength, httpContentLength);
            while (true) {
                // The read returns -1 at end of stream, which ends the loop.
                int len = rawRes.body().source().read(buffer);
                if (len <= 0) {
                    break;
                }
                randomAccessFile.write(buffer, 0, len);
                downloadedBytes += len;
                // The stored write count is the session bytes plus the earlier offset. With 400
                // stored and 100 written now it becomes 500, so an interrupted run resumes at 500.
                database.update(response.getUrl(), fileRealLength, downloadedBytes + recordOfWrite);
                onWriting(fileRealLength, httpContentLength, downloadedBytes);
            }

        } catch (FileNotFoundException e) {
            success=false;
            onError(getTask(), rawRes.code(), e);
        } catch (IOException e) {
            success=false;
            // An IOException on a canceled task goes to onProgress instead of onError. success is
            // still false, so onFinish is skipped.
            if (getTask() == null || !getTask().isCanceled()) {
                onError(getTask(), rawRes.code(), e);
            } else {
                onProgress(fileRealLength, httpContentLength, downloadedBytes);
            }
        }finally {
            closeQuietly(rawRes);
            try {
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException e2) {
                onError(getTask(), rawRes.code(), e2);
                success=false;
            }
            // Drop the resume record once everything has been written.
            JSONObject records2=database.find(response.getUrl());
            // The defaults -1 and -2 differ, so a record missing either field is never treated as
            // complete.
            if(records2!=null && records2.optLong("filesize",-1)==records2.optLong("write",-2)) {
                LogHelper.logger.debug(TAG,"File Download Finish : "+response.getUrl());
                database.remove(response.getUrl());
            }
            database.close();
            // onFinish runs only when no exception occurred during writing or closing.
            if (success) {
                onFinish(fileRealLength, httpContentLength, downloadedBytes);
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to observe cancellation.
     */
    public void onProgress(long fileRealLength, long httpContentLength, long downloadedBytes) {}

    public int getBufferSize() {
        return bufferSize;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The buffer is allocated inside onSuccess, so a new size applies from the next response.
     */
    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }
}
