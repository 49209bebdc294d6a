/*
 * Runs the billing module's HTTP GET, POST, upload and download calls through the
 * OkHttpDataFetcher held by HttpApi, turns JSON responses into DataModel results and hands them to
 * caller callbacks. The single instance owns one HandlerThread: sendGet, sendPost, sendUpload and
 * download only post a task to it, while get, post and upload start the request on the calling
 * thread. Each fetch reports through an anonymous Callback into a handleXResult method, which runs
 * handleResponse and then deliver. Success and failure both reach DataCallback.onSuccess, and the
 * outcome is carried in the model's code field.
 */
package com.renvozo.global.billing.net;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.gson.JsonObject;
import com.renvozo.global.billing.net.http.ApiRequest;
import com.res.ANRTrace;

import java.io.IOException;

import okhttp3.ResponseBody;

public class HttpManager {

    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a half-constructed manager.
     */
    private static volatile HttpManager instance;
    private HandlerThread httpThread;
    /**
     * Posts to the looper of httpThread, so every task queued by the send and download methods
     * runs on that one thread in the order it was posted.
     */
    private Handler handler;
    private String tag = "HttpManager";
    /**
     * Maps a data class to a parser class; handleResponse only ever asks it for the JsonObject
     * entry.
     */
    private DataParserRegistry parsers = new DataParserRegistry();

    /**
     * The fetcher and the JSON parser are registered before the thread starts, and the Handler is
     * built last because getLooper needs the started thread.
     */
    private HttpManager() {
        HttpApi.register(OkHttpDataFetcher.class);
        registerParser(JsonObject.class, JsonDataParser.class);
        httpThread = new HandlerThread("HttpThread");
        httpThread.start();
        handler = new Handler(httpThread.getLooper());
    }

    /**
     * A null callback drops the result without notice. Failures also arrive through onSuccess, so
     * receivers must check model.code rather than assume the call worked.
     */
    private <T> void deliver(DataCallback<T> callback, DataModel<T> model) {
        ANRTrace.enter(51116);
        if (callback != null) {
            callback.onSuccess(model);
        }
        ANRTrace.exit(51116);
    }

    /**
     * The first check skips locking once the instance exists, and the second check inside the lock
     * stops two racing threads from both building one.
     */
    public static HttpManager getInstance() {
        ANRTrace.enter(51111);
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        // Copied to a local so the exit trace call runs before the value is returned.
        HttpManager manager = instance;
        ANRTrace.exit(51111);
        return manager;
    }

    /**
     * Fills the given request, which is itself the DataModel, with either parsed data or an error
     * code, and returns that same object.
     */
    private <T> DataModel<T> handleResponse(DataModel<T> response, boolean success, HttpConstant.ErrorMsg errorMsg,
                                            ResponseBody originResponse) {
        ANRTrace.enter(51117);
        try {
            if (success && originResponse != null) {
                // Reads the whole body into one string, so very large responses are held fully in
                // memory.
                String result = originResponse.string();
                Log.d(tag, "getRequest url :" + response.url + " result :" + result);
                // The JsonObject parser is used for every request type, so all successful bodies
                // are expected to be JSON.
                final DataParser parser = parsers.getParser(JsonObject.class);
                parser.parse(response, result);

            } else {
                // Shown callers pass a null errorMsg on success, so a success with a null body
                // throws here; the catch below then sets INNER_ERROR.
                response.code = errorMsg.errorMsg();
            }
        } catch (IOException io) {
            Log.e(tag, "handle response io error :" + io.getMessage(), io);
            response.code = HttpConstant.ErrorMsg.IO_ERROR.errorMsg();
        } catch (Exception ex) {
            Log.e(tag, "handle response error :" + ex.getMessage(), ex);
            response.code = HttpConstant.ErrorMsg.INNER_ERROR.errorMsg();
        }
        ANRTrace.exit(51117);
        return response;
    }

    /**
     * Static and not posted to the handler, so the fetch starts on whichever thread calls it.
     */
    static void downloadFile(String url, DownloadRequest downloadRequest, final DownloadCallback callback) {
        ANRTrace.enter(51120);
        HttpApi.getApi(OkHttpDataFetcher.class).download(url, downloadRequest.headers, new
                Callback() {

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        HttpManager.handleDownloadResult(downloadRequest, callback, true, null, responseBody);
                    }

                    @Override
                    public void onFailure(HttpConstant.ErrorMsg errorMsg, String errorDetails) {
                        HttpManager.handleDownloadResult(downloadRequest, callback, false, errorMsg, null);
                    }
                });
        ANRTrace.exit(51120);
    }

    /**
     * The GetRequest built here is later passed to handleResponse as the model, so the parsed
     * result is written back into it.
     */
    private void doGet(ApiRequest.Builder builder, final DataCallback callback) {
        ANRTrace.enter(51126);
        final GetRequest request = builder.toGetRequest();
        final String url = request.url;
        Log.d(tag, "http get url :" + url);
        HttpApi.getApi(OkHttpDataFetcher.class).get(url, request.headers, new Callback() {

            @Override
            public void onSuccess(ResponseBody responseBody) {
                handleGetResult(callback, request, true, null, responseBody);
            }

            @Override
            public void onFailure(HttpConstant.ErrorMsg errorMsg, String errorDetails) {
                handleGetResult(callback, request, false, errorMsg, null);
            }
        });
        ANRTrace.exit(51126);
    }

    /**
     * Same flow as doGet, but request.params is sent as the POST body.
     */
    private void doPost(ApiRequest.Builder builder, final DataCallback callback) {
        ANRTrace.enter(51124);
        final PostRequest request = builder.toPostRequest();
        final String url = request.url;
        Log.d(tag, "http post url :" + url);
        HttpApi.getApi(OkHttpDataFetcher.class).post(url, request.headers,
                request.params, new Callback() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        handlePostResult(callback, request, true, null, responseBody);
                    }

                    @Override
                    public void onFailure(HttpConstant.ErrorMsg errorMsg, String errorDetails) {
                        handlePostResult(callback, request, false, errorMsg, null);
                    }
                });
        ANRTrace.exit(51124);
    }

    /**
     * The url comes in as its own argument rather than from uploadRequest.url, so the caller
     * decides which address is used.
     */
    private void doUpload(String url, FileUploadRequest uploadRequest, final DataCallback callback) {
        ANRTrace.enter(51122);
        HttpApi.getApi(OkHttpDataFetcher.class).upload(url, uploadRequest.headers, uploadRequest.params, null, new Callback() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                handleUploadResult(callback, uploadRequest, true, null, responseBody);
            }

            @Override
            public void onFailure(HttpConstant.ErrorMsg errorMsg, String errorDetails) {
                handleUploadResult(callback, uploadRequest, false, errorMsg, null);
            }
        });
        ANRTrace.exit(51122);
    }

    /**
     * The three handleXResult methods differ only in request type and trace id; each runs
     * handleResponse and then deliver.
     */
    private void handleGetResult(DataCallback callback, GetRequest request, boolean success, HttpConstant.ErrorMsg
            errorMsg, ResponseBody originResponse) {
        ANRTrace.enter(51127);
        deliver(callback, handleResponse(request, success, errorMsg, originResponse));
        ANRTrace.exit(51127);
    }

    private void handlePostResult(DataCallback callback, PostRequest request, boolean success,
                                  HttpConstant.ErrorMsg errorMsg, ResponseBody originResponse) {
        ANRTrace.enter(51125);
        deliver(callback, handleResponse(request, success, errorMsg, originResponse));
        ANRTrace.exit(51125);
    }

    private void handleUploadResult(DataCallback callback, FileUploadRequest request, boolean success,
                                    HttpConstant.ErrorMsg errorMsg, ResponseBody originResponse) {
        ANRTrace.enter(51123);
        deliver(callback, handleResponse(request, success, errorMsg, originResponse));
        ANRTrace.exit(51123);
    }

    /**
     * On success the raw body goes to HttpApi.downloadToFile with the request's savePath and
     * fileName, along with the callback. On failure a null callback is skipped and the detail
     * string is always empty.
     */
    static void handleDownloadResult(DownloadRequest request, DownloadCallback callback, boolean success,
                                     HttpConstant.ErrorMsg errorMsg, ResponseBody originResponse) {
        ANRTrace.enter(51121);
        if (success) {
            HttpApi.downloadToFile(request.savePath, request.fileName, originResponse, callback);
        } else {
            if (callback != null) {
                callback.onDownloadResult(false, errorMsg, "");
            }
        }
        ANRTrace.exit(51121);
    }

    /**
     * Only queues an HttpRequestTask on httpThread and returns at once, so the download starts
     * later on that thread.
     */
    public void download(DownloadRequest request, DownloadCallback callback) {
        ANRTrace.enter(51115);
        String url = request.url;
        Log.d(tag, "http download url :" + url);
        handler.post(new HttpRequestTask(url, request, callback));
        ANRTrace.exit(51115);
    }

    /**
     * Returns at once; the builder and callback are handed to a GetRunnable that runs on
     * httpThread.
     */
    public <T> void sendGet(ApiRequest.Builder<T> builder, DataCallback<T> callback) {
        ANRTrace.enter(51112);
        handler.post(new GetRunnable(this, builder, callback));
        ANRTrace.exit(51112);
    }

    public <T> void sendPost(ApiRequest.Builder<T> builder, DataCallback<T> callback) {
        ANRTrace.enter(51113);
        handler.post(new PostRunnable(this, builder, callback));
        ANRTrace.exit(51113);
    }

    public <T> void sendUpload(FileUploadRequest<T> uploadRequest, DataCallback<T>
            callback) {
        ANRTrace.enter(51114);
        String url = uploadRequest.url;
        Log.d(tag, "http upload url :" + url);
        handler.post(new UploadRunnable(this, url, uploadRequest, callback));
        ANRTrace.exit(51114);
    }


    /**
     * Unlike sendGet, this starts the request on the caller's thread with no handler hop.
     */
    public void get(ApiRequest.Builder builder, DataCallback callback) {
        doGet(builder, callback);
    }

    public void post(ApiRequest.Builder builder, DataCallback callback) {
        doPost(builder, callback);
    }

    public void upload(String url, FileUploadRequest request, DataCallback callback) {
        doUpload(url, request, callback);
    }

    /**
     * Public entry points into the same result pipeline, for results produced outside the
     * anonymous callbacks.
     */
    public void onGetResult(DataCallback callback, GetRequest request, boolean success, HttpConstant.ErrorMsg errorMsg,
                            ResponseBody originResponse) {
        handleGetResult(callback, request, success, errorMsg, originResponse);
    }

    public void onPostResult(DataCallback callback, PostRequest request, boolean success, HttpConstant.ErrorMsg errorMsg,
                             ResponseBody originResponse) {
        handlePostResult(callback, request, success, errorMsg, originResponse);
    }

    public void onUploadResult(DataCallback callback, FileUploadRequest request, boolean success,
                               HttpConstant.ErrorMsg errorMsg, ResponseBody originResponse) {
        handleUploadResult(callback, request, success, errorMsg, originResponse);
    }

    /**
     * The constructor already maps JsonObject to JsonDataParser. Because handleResponse reads only
     * that entry, parsers registered for other classes are not used by this class's own response
     * handling.
     */
    public <T> void registerParser(Class<T> dataClass, Class<? extends DataParser> parserClass) {
        ANRTrace.enter(51118);
        parsers.register(dataClass, parserClass);
        ANRTrace.exit(51118);
    }

    public <T> void unregisterParser(Class<T> dataClass, Class<? extends DataParser> parserClass) {
        ANRTrace.enter(51119);
        parsers.replaceParser(dataClass, parserClass);
        ANRTrace.exit(51119);
    }
}
