/*
 * Turns a marked request into a resumed download by adding a Range header that starts where the
 * partial local file ends. Callers first register the request and its destination file path with
 * putRecordedRange. intercept then finds that entry by URL and acts only when the request carries
 * RESUME_HEADER and no Range header. modifyRangeHeader checks the stored download record against
 * the file to choose the offset. Every branch that finds an entry removes it, and all map access
 * is synchronized on this instance.
 */
package app.net.interceptor;

import android.text.TextUtils;

import app.http.HttpRequest;
import app.download.store.DownloadDb;
import app.download.store.FileUtils;
import app.download.store.LogHelper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 续传网络重定向(网络接口拦截器)
 * 自动增加Range Header，重定向到续传连接
 */
public class ResumeInterceptor implements Interceptor {

    private static final String TAG = ResumeInterceptor.class.getSimpleName();

    public static final String RESUME_HEADER = "RFBP";       // 客户端，用于标准请求
    public static final String RANGE_HEADER = "Range";              // 服务端，用于续传请求

    // 记录请求和本地目的地址
    private LinkedHashMap<HttpRequest, String> pendingRanges = new LinkedHashMap<>();


    /**
     * Linear scan in insertion order that returns the first entry whose URL string exactly equals
     * the request URL's string form, or null when none does.
     */
    private HttpRequest findTask(Request request){
        synchronized (this) {
            for(Map.Entry<HttpRequest, String> entry : pendingRanges.entrySet()) {
                HttpRequest key = entry.getKey();
                if(request.url().toString().equals(key.getUrl())) {
                    return key;
                }
            }
        }
        return null;
    }

    private String getRecordedRange(HttpRequest key) {
        synchronized (this) {
            return pendingRanges.get(key);
        }
    }

    private void removeTask(HttpRequest id) {
        synchronized (this) {
            pendingRanges.remove(id);
        }
    }

    /**
     * Returns "bytes=N-" when a resume is possible and "" otherwise, so callers test for emptiness
     * rather than null.
     */
    private String modifyRangeHeader(HttpRequest task, String destName) {

        // A missing task, URL or destination returns at once and leaves any file on disk
        // untouched.
        if(task == null || TextUtils.isEmpty(task.getUrl()) || TextUtils.isEmpty(destName)) {
            LogHelper.logger.debug(TAG, LogHelper.getThreadTag() + "tryModifyRequestRangeHeader no helper request is not breakpoint resume");
            return "";
        }

        DownloadDb helper = new DownloadDb(task.getContext());
        JSONObject record = helper.find(task.getUrl());
        // Without a usable record the partial file cannot be trusted, so it is deleted and the
        // download starts from zero.
        if(record == null || !record.has("filesize") || !record.has("write")) {
            FileUtils.deleteFile(destName);
            LogHelper.logger.debug(TAG, LogHelper.getThreadTag() + "tryModifyRequestRangeHeader no record request is not breakpoint resume");
            return "";
        }
        long size = record.optLong("filesize", 0);
        long write = record.optLong("write", 0);

        LogHelper.logger.debug(TAG, LogHelper.getThreadTag() + "tryModifyRequestRangeHeader query in record [FileSize/Write][" + size + "/" + write + "]");

        // Example: filesize 1000, write 400 and a 400-byte file give "bytes=400-"; if the file is
        // 350 bytes, the record and file are dropped instead.
        if(size > write && size > 0 && FileUtils.getFileLength(destName) == write) {

            String range = "bytes=" + String.valueOf(write) + "-";
            LogHelper.logger.debug(TAG, LogHelper.getThreadTag() + "tryModifyRequestRangeHeader url : " + task.getUrl() + " the header is : " + range);
            return range;
        } else {
            helper.remove(task.getUrl());        // 移除错误记录
            FileUtils.deleteFile(destName);
            LogHelper.logger.warn(TAG, LogHelper.getThreadTag() + "tryModifyRequestRangeHeader find the record error or file error, delete it : " + task.getUrl());
        }
        return "";
    }

    public void putRecordedRange(HttpRequest key, String value) {
        synchronized (this) {
            pendingRanges.put(key, value);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        Response response;
        HttpRequest task = findTask(request);
        if(task == null) {
            LogHelper.logger.debug(TAG, LogHelper.getThreadTag() + "Chain no task in map: " + request.url());
            response = chain.proceed(request);
            return response;
        }

        // Requests without the marker pass through unchanged, and their entry is discarded.
        if(TextUtils.isEmpty(request.header(RESUME_HEADER))) {
            LogHelper.logger.debug(TAG, LogHelper.getThreadTag() + "Chain arrive a NO-RFBP request : " + request.url());
            removeTask(task);
            response = chain.proceed(request);
            return response;
        }
        // A Range the caller already set is kept as is.
        if(!TextUtils.isEmpty(request.header(RANGE_HEADER))) {
            LogHelper.logger.debug(TAG, LogHelper.getThreadTag() + "Chain arrive a RFBP request but Range has value :" + request.url() + "  Range:" + request.header(RANGE_HEADER));
            removeTask(task);
            response = chain.proceed(request);
            return response;
        }

        String destName = getRecordedRange(task);
        String range = modifyRangeHeader(task, destName);
        if(TextUtils.isEmpty(range)) {
            LogHelper.logger.debug(TAG, LogHelper.getThreadTag() + "Chain arrive a RFBP request but Range modify nothing :" + request.url());
            removeTask(task);
            response = chain.proceed(request);
            return response;
        }

        Request.Builder requestBuilder = request.newBuilder();
        // The marker is stripped so it is not sent on with the resumed request.
        requestBuilder.removeHeader(RESUME_HEADER);
        requestBuilder.addHeader(RANGE_HEADER, range);

        removeTask(task);
        LogHelper.logger.debug(TAG, LogHelper.getThreadTag() + "Chain a RFBP request success : " + request.url());
        Request request2 = requestBuilder.build();
        response = chain.proceed(request2);
        return response;
    }
}
