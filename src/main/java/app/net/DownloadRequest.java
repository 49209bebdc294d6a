/*
 * Streams the body of a GET reply into the file at savePath and reports to an optional
 * ProgressListener. download() enqueues through the base class with a callback whose
 * handleResponse does the work: it checks the reply, reads the total size from the headers,
 * empties the file, copies the body in 256 KiB chunks while reporting progress, then closes both
 * ends and reports the outcome. setSavePath supplies the path, which the callback reads only when
 * the reply arrives. pause() cancels through the base class, and prepare() clears that flag before
 * a resend.
 */
package app.net;

import androidx.annotation.Nullable;

import app.download.store.FileUtils;

import com.elrovio.material.DownloadException;
import com.res.ANRTrace;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest extends BaseRequest {

    /**
     * Used as both the name and the value of the extra header that buildRequest adds.
     */
    public static final String DOWNLOAD_TAG = "XHttp_Download_Tag";
    /**
     * 保存路径
     */
    private String savePath;
    /**
     * 总长度
     */
    private long totalLength = -1L;


    public DownloadRequest(String url) {
        super(url);
    }

    /**
     * 获取缓存大小
     *
     * @return int
     */
    private int getBufferSize() {
        // Gives 256 * 1024 = 262144 bytes, the size of the one buffer allocated per reply in
        // handleResponse.
        ANRTrace.e(29604);
        ANRTrace.a(29604);
        return 256 * 1024;
    }

    /**
     * 加载长度，如果有进行增量下载，则与解析长度无关
     *
     * @return long
     */
    private long parseContentLength(final Response response) {
        // Without a Range header on the request, the size comes from Content-Length; with one, it
        // comes from the text after the slash in Content-Range, so "bytes 200-999/1000" yields
        // 1000. A missing header gives -1, and a non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        ANRTrace.e(29602);
        if (response.request().header("Range") == null) {
            String contentLength = response.header("Content-Length");
            if (contentLength != null) {
                long parseLong = Long.valueOf(contentLength);
                ANRTrace.a(29602);
                return parseLong;
            }

        } else {
            String contentRange = response.header("Content-Range");
            if (contentRange != null && contentRange.contains("/")) {
                long parseLong = Long.valueOf(contentRange.substring(contentRange.indexOf("/") + 1, contentRange.length()));
                ANRTrace.a(29602);
                return parseLong;
            }
        }
        ANRTrace.a(29602);
        return -1;
    }

    /**
     * 设置文件保存路径
     *
     * @return DownloadRequest
     */
    public DownloadRequest setSavePath(String savePath) {
        ANRTrace.e(29596);
        this.savePath = savePath;
        ANRTrace.a(29596);
        return this;
    }

    public void failIfCancelled(@Nullable final ProgressListener listener) {
        // Reports only through the listener and returns nothing, so the caller's code keeps
        // running after it.
        ANRTrace.e(29601);
        if (isCanceled() && listener != null) {
            listener.onError(new DownloadException("下载任务被取消"));
        }
        ANRTrace.a(29601);
    }


    /**
     * 下载
     */
    public void download(@Nullable final ProgressListener listener) {
        ANRTrace.e(29600);
        // The listener is driven from handleResponse, not from onSuccess, which stays empty;
        // onError passes any error given to this callback on to the listener.
        super.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                ANRTrace.e(37404);
                ANRTrace.a(37404);
            }

            @Override
            public void onError(Throwable tr) {
                ANRTrace.e(37406);
                if (listener != null)
                    listener.onError(tr);
                ANRTrace.a(37406);
            }

            @Override
            public boolean handleResponse(Response response) {
                ANRTrace.e(37405);
                // A missing reply or body, or any status other than 200 (a 206 partial reply
                // included), returns false before the file is touched and without calling the
                // listener.
                if (response == null || response.body() == null) {
                    ANRTrace.a(37405);
                    return false;
                }
                if (response.code() != 200) {
                    ANRTrace.a(37405);
                    return false;
                }
                failIfCancelled(listener);
                RandomAccessFile file = null;
                long transferredBytes = 0L;
                boolean failed = false;
                int bytes;
                byte buff[] = new byte[getBufferSize()];
                // Set from this reply's headers; it stays -1 when no size header is present, and
                // that -1 is what onProgress then receives.
                totalLength = parseContentLength(response);
                try {
                    failIfCancelled(listener);
                    if (!FileUtils.exists2(savePath))
                        FileUtils.createFile(savePath);

                    file = new RandomAccessFile(new File(savePath), "rw");
                    // Truncating to zero makes each download overwrite the file from its first
                    // byte instead of appending to old contents.
                    file.setLength(0);
                    if (listener != null)
                        listener.onStart();
                    // read gives -1 at the end of the body; the loop stops there and also on a
                    // 0-byte read.
                    while ((bytes = response.body().source().read(buff)) > 0) {
                        file.write(buff, 0, bytes);
                        failIfCancelled(listener);

                        // Example: two full chunks and then 1000 bytes report 262144, 524288 and
                        // 525288 as transferred, each against the same totalLength.
                        transferredBytes += bytes;
                        if (listener != null)
                            listener.onProgress(transferredBytes, totalLength);
                    }
                } catch (Exception e) {
                    // An I/O error is reported here, and the finally block then reports no
                    // success.
                    failed = true;
                    if (listener != null)
                        listener.onError(e);
                } finally {
                    try {
                        // The reply is closed first and then the file; an exception from either is
                        // reported and marks the download as failed.
                        response.close();
                        file.close();
                    } catch (Exception e) {
                        failed = true;
                        if (listener != null)
                            listener.onError(e);
                    }
                    // Runs even after an earlier error; onSuccess and onComplete follow only when
                    // the request was neither cancelled nor failed.
                    if (listener != null) {
                        if (isCanceled()) {
                            listener.onError(new DownloadException("下载任务被取消"));
                        } else if (!failed) {
                            listener.onSuccess(savePath);
                            listener.onComplete();
                        }
                    }
                }
                ANRTrace.a(37405);
                // true is returned once the body has been handled here, whether or not the copy
                // succeeded.
                return true;
            }

            @Override
            public Type getType() {
                Type res = ResponseCallback.super.getType();
                return res;
            }
        });
        ANRTrace.a(29600);
    }

    /** Makes the request ready to be sent: a pause or cancel before it no longer holds. */
    public DownloadRequest prepare() {
        clearCanceled();
        return this;
    }

    /** Stops the transfer in flight; after prepare() the request can be sent again. */
    public void pause() {
        cancel();
    }

    public String getRequestUrl() {
        ANRTrace.e(29603);
        String res = getUrl();
        ANRTrace.a(29603);
        return res;
    }

    @Override
    @Deprecated
    public BaseRequest enqueue(@Nullable ResponseCallback callback) {
        ANRTrace.e(29597);
        BaseRequest res = super.enqueue(callback);
        ANRTrace.a(29597);
        return res;
    }

    @Override
    protected String getHttpMethod() {
        ANRTrace.e(29598);
        // Lowercase "get"; buildRequest sets no method, and an OkHttp Request.Builder defaults to
        // GET.
        String res = "get";
        ANRTrace.a(29598);
        return res;
    }

    @Override
    protected Request buildRequest(Request.Builder requestBuilder, String httpUrl, Map<String, Object> params) {
        ANRTrace.e(29599);
        // params are not used here: the URL is taken as given and only the tag header is added.
        requestBuilder.addHeader(DOWNLOAD_TAG, DOWNLOAD_TAG);
        Request res = requestBuilder.url(httpUrl).build();
        ANRTrace.a(29599);
        return res;
    }
}
