/*
 * Gets an upload token for an upload bean, first from a database cache and otherwise from a signed
 * HTTP request to the policy endpoint. fetchToken fills in the file type and checks the cache; on
 * a miss it calls doRequestToken with a RetryTokenCallback that allows one retry. The request
 * callback parses the response body, saves every returned token to the cache and hands back the
 * first, or it reports an error code. Each result reaches the caller's TokenCallback through a
 * post to the main thread's Looper. Cache reads and writes share the TokenUtil class lock.
 */
package com.renvozo.mtuploader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvozo.mtuploader.bean.MtBusinessBean;
import com.renvozo.mtuploader.bean.MtTokenBean;
import com.renvozo.mtuploader.bean.MtUploadBean;
import com.renvozo.mtuploader.bean.MtUploadRequestTokenBean;
import com.renvozo.mtuploader.db.TokenDbCacher;
import com.renvozo.mtuploader.util.UploadLog;
import com.renvozo.secret.SigEntity;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import app.http.HttpClientManager;
import app.http.HttpConfig;
import app.http.HttpRequest;
import app.kit.net.http.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenUtil {
    private static final String TAG = "MtTokenUtil";

    /**
     * Chooses between the two built-in servers when no custom request server is given. It is
     * static, so a change through setPreStrategyEnabled applies to every later request in the
     * process.
     */
    private static boolean preStrategyEnabled = false;
    private static final String TOKEN_SP_NAME = "tokenSp";

    static final String PRE_STRATEGY_URL = "http://prestrategy.uploader.example/";

    static final String STRATEGY_URL = "https://strategy.uploader.example/";

    /**
     * Reported when the HTTP call throws; shouldRetry does not retry it, because only -102 is
     * retried.
     */
    private static final int CODE_NETWORK_ERROR = 0;

    /**
     * Success is -1; 0 is taken by CODE_NETWORK_ERROR, and server err_code values are passed
     * through as codes.
     */
    protected static final int CODE_SUCCESS = -1;

    /**
     * How many tokens each request asks for; it is sent as the count query value and is one of the
     * signed parameters.
     */
    private static final String TOKEN_COUNT = "5";

    private static final String SIGN_KEY = "<SIG_APP_ID>";

    private static Gson gson = new Gson();

    /**
     * Captured once so Gson can read the response into a generic List of MtTokenBean despite type
     * erasure.
     */
    private static Type tokenListType = new TypeToken<List<MtTokenBean>>() {
    }.getType();

    /**
     * Created eagerly; getOrCreateTokenCache still builds a new one if the field is null.
     */
    private static volatile TokenDbCacher tokenCache = new TokenDbCacher();

    public interface TokenCallback {
        public void onTokenResult(int code, String msg, MtTokenBean tokenBean);
    }

    /**
     * Deletes the token shared-preferences file left by older versions.
     */
    private static void clearOldTokenSp(Context context) {
        File tokenSpFile = new File("/data/data/" + context.getPackageName().toString() + "/shared_prefs", TOKEN_SP_NAME +".xml");
        if (tokenSpFile.exists()) {
           long startTime = System.currentTimeMillis();
            if (!tokenSpFile.delete()) {
                UploadLog.debug(TAG, "sharedPreference delete failed");
            }
            long endTime = System.currentTimeMillis();
            UploadLog.debug(TAG, "old version sharedpreference clearTime:" + (endTime - startTime));
        }
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * cacher, and the locked second check stops two threads from each creating one.
     */
    private static TokenDbCacher getOrCreateTokenCache() {
        if (tokenCache == null) {
            synchronized (TokenUtil.class) {
                if (tokenCache == null) {
                    tokenCache = new TokenDbCacher();
                }
            }
        }
        return tokenCache;
    }

    public static String getFileType(String file) {
        // The name must not be null. Matching looks only at the ending and ignores case, so
        // Clip.MOV gives video, song.MP3 gives audio, and anything else, such as note.txt, gives
        // photo.
        file = file.toLowerCase();
        if (file.endsWith("mp4") || file.endsWith("mov") || file.endsWith("3gp")) {
            return "video";
        } else if (file.endsWith("mp3")) {
            return "audio";
        }
        return "photo";
    }

    public static void fetchToken(Context context, MtUploadBean bean, @Nullable MtUploadRequestTokenBean requestTokenBean, TokenCallback callback) {
        // Runs on every call; after the first successful delete the file no longer exists, and the
        // step only checks for it.
        clearOldTokenSp(context);
        String filePath = bean.getFile();
        String fileType = bean.getFileType();
        String suffix = bean.getSuffix();
        // An explicit file type wins. Only an empty one is guessed from the path and written back
        // into the bean, so later steps see the same type.
        if (TextUtils.isEmpty(fileType)) {
            fileType = getFileType(filePath);
            bean.setFileType(fileType);
            UploadLog.debug(TAG, "file type not set, sdk auto read. fileType:" + fileType);
        } else {
            UploadLog.debug(TAG, "fileType:" + fileType);
        }
        MtBusinessBean businessBean = new MtBusinessBean();
        businessBean.getBusinessBeanFromUploadBean(bean);
        TokenDbCacher tokenDbCacher = getOrCreateTokenCache();
        MtTokenBean tokenBean = null;
        // The lookup holds the same class lock used while saving fetched tokens, so a read never
        // overlaps a write from a response callback.
        synchronized (TokenUtil.class) {
            tokenBean = tokenDbCacher.getTokenBean(context, "token", bean);
        }

        if (tokenBean != null) {
            UploadLog.debug(TAG, "get cache token successful" + tokenBean.toString());
            // A cache hit still reports through the main-thread post, so the callback never runs
            // inside this call.
            postCallback(callback, TokenUtil.CODE_SUCCESS, null, tokenBean);
            return;
        }

        // Starts with one retry allowed. The RetryTokenCallback wraps the caller's callback and
        // decides whether to request again.
        doRequestToken(context,requestTokenBean, bean, fileType, suffix, businessBean, 1, new RetryTokenCallback(context, requestTokenBean, bean, fileType, suffix, businessBean, 1, callback));
    }

    /**
     * Returns false only when the text is a JSON object that carries an err_code.
     */
    private static boolean isResponseValid(String text) {
        // A token list arrives as a JSON array, which makes this constructor throw, so the catch
        // returns true. Text that is not JSON at all also passes here and later fails in Gson
        // parsing with -102.
        try {
            JSONObject result = new JSONObject(text);
            if (result.has("err_code")) {
                return false;
            }
        } catch (JSONException jsone) {
            jsone.printStackTrace();
            return true;
        }
        return true;
    }

    private static void postCallback(final TokenCallback callback, final int code, final String msg, final MtTokenBean bean) {
        // A new Handler on the main Looper is made on each call, so the callback always runs on
        // the main thread, whichever thread delivered the result.
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {
                callback.onTokenResult(code, msg, bean);
            }
        });
    }

    private static void requestTokenFromServer(final Context context, @Nullable MtUploadRequestTokenBean requestTokenBean, final String uploadKey, String accessToken, final String fileType, String suffix, final MtBusinessBean businessBean, final TokenCallback callback) {
        // A null access token or suffix becomes an empty string before signing, so the signed
        // values match the header and query values that are sent.
        if (accessToken == null) {
            accessToken = "";
        }
        if (suffix == null) {
            suffix = "";
        }
        // An empty upload key is only logged; the request still goes out.
        if(TextUtils.isEmpty(uploadKey)){
            UploadLog.error(TAG,"uploadKey is null");
        }
        String[] params = {uploadKey, fileType, TOKEN_COUNT, accessToken, suffix};

        // The mask test compares references, so it matches the array slot that holds the
        // accessToken string itself.
        for (String param : params) {
            // the access token is a credential and is not written to the log
            UploadLog.debug(TAG, "params:" + (param == accessToken && !accessToken.isEmpty() ? "***" : param));
        }
        // The signature covers the path and the five values in this order: upload key, file type,
        // count, access token, suffix. The same values go into the header and query below.
        SigEntity sigEntity = SigEntity.generatorSig("upload/policy", params, SIGN_KEY);
        HttpRequest request = new HttpRequest();
        String requestUrl = requestTokenBean == null? null : requestTokenBean.getRequestServer();
        UploadLog.debug(TAG,"requestTokenBean custom made requestUrl:" + requestUrl);
        // A custom request server wins; otherwise preStrategyEnabled picks one of the two built-in
        // servers.
        if(TextUtils.isEmpty(requestUrl)){
            if (preStrategyEnabled) {
                requestUrl = PRE_STRATEGY_URL;
            } else {
                requestUrl = STRATEGY_URL;
            }
        }
        // Ensures one slash before the path, so a server of host/api becomes
        // host/api/upload/policy.
        if(!requestUrl.endsWith("/")){
            requestUrl += "/";
        }
        requestUrl += "upload/policy";
        UploadLog.debug(TAG,"get token requestUrl:" + requestUrl);
        request.setUrl(requestUrl);
        request.addHeader("Access-Token", accessToken);
        request.putQueryString("app", uploadKey);
        request.putQueryString("type", fileType);
        request.putQueryString("count", TOKEN_COUNT);
        request.putQueryString("suffix", suffix);
        request.putQueryString("sig", sigEntity.sig);
        request.putQueryString("sigTime", sigEntity.sigTime);
        request.putQueryString("sigVersion", sigEntity.sigVersion);
        final HttpConfig config = new HttpConfig();
        // Timeouts are read from the MtUploadService global config each time a request is built.
        config.setConnectTimeout(MtUploadService.getGlobalConfig().getTokenConnectTimeOut());
        config.setReadTimeout(MtUploadService.getGlobalConfig().getTokenSocketReadTimeOut());
        config.setWriteTimeout(MtUploadService.getGlobalConfig().getTokenSocketWriteTimeOut());
        UploadLog.debug(TAG, "getToken connect_time_out:" + config.getConnectTimeout());
        UploadLog.debug(TAG, "getToken read_time_out:" + config.getReadTimeout());
        UploadLog.debug(TAG, "getToken write_time_out:" + config.getWriteTimeout());
        HttpClientManager.getInstance().enqueueWithConfig(request, new ResultCallback() {

            @Override
            public void onException(HttpRequest httpRequest, Exception e) {
                String errorMsg;
                UploadLog.debug(TAG, "getToken onException");
                UploadLog.error(TAG, e);
                if (e == null) {
                    errorMsg = "exception to the request token from the server  e is null ";
                } else {
                    errorMsg = "exception to the request token from the server " + e.getMessage();
                }
                TokenUtil.dispatchResult(callback, TokenUtil.CODE_NETWORK_ERROR, errorMsg, null);
            }

            @Override
            public void onResponse(int statusCode, Map<String, List<String>> responseHeaders, String responseStr) {
                UploadLog.debug(TAG, "onResponse:" + statusCode + " text:" + responseStr);
                // Success is judged from the body alone; statusCode is only logged.
                boolean isSuccess = TokenUtil.isResultSuccess(responseStr);
                if (isSuccess) {
                    UploadLog.debug(TAG, "get new token isResultSuccess");
                    List<MtTokenBean> tokenBeanList = null;
                    try {
                        tokenBeanList = getGson().fromJson(responseStr, getTokenListType());
                    } catch (Exception e) {
                        UploadLog.debug(TAG, "token response format is not correct");
                        TokenUtil.dispatchResult(callback, -102, "token response format is not correct", null);
                        return;
                    }
                    if (tokenBeanList == null || tokenBeanList.isEmpty()) {
                        UploadLog.debug(TAG, "get new token tokenBeanList is empty");
                        // An empty list is reported as a format error, the same as an unparsable
                        // response.
                        TokenUtil.dispatchResult(callback, -102, "token response format is not correct", null);
                        return;
                    } else {
                        UploadLog.debug(TAG, "get new token successful");
                    }
                    // The first token is returned, while the whole returned list is saved with the
                    // business bean for later cache lookups.
                    MtTokenBean mtTokenBean = tokenBeanList.get(0);
                    TokenDbCacher tokenDbCacher = TokenUtil.getTokenCache();
                    synchronized (TokenUtil.class) {
                        tokenDbCacher.saveTokens(context, tokenBeanList, businessBean);
                    }
                    TokenUtil.dispatchResult(callback, TokenUtil.CODE_SUCCESS, null, mtTokenBean);
                } else {
                    String reason = "get new token result failed";
                    UploadLog.debug(TAG, reason);
                    try {
                        JSONObject result = new JSONObject(responseStr);
                        // If err_code is not a number or err_msg is missing, the catch reports
                        // code 2; otherwise the server's code and message are passed on unchanged.
                        int code = result.getInt("err_code");
                        String msg = result.getString("err_msg");
                        TokenUtil.dispatchResult(callback, code, msg, null);
                    } catch (JSONException jsone) {
                        UploadLog.error(TAG, jsone);
                        TokenUtil.dispatchResult(callback, 2, "token response format is not correct", null);
                    }
                }
            }

        }, config);
    }

    private static void doRequestToken(Context context,@Nullable MtUploadRequestTokenBean requestTokenBean, MtUploadBean bean, String fileType, String suffix, MtBusinessBean businessBean, int retry, TokenCallback callback) {
        UploadLog.debug(TAG, "TOKEN 号码: " + retry);
        // The retry number is only logged; the upload key and access token are read from the bean.
        TokenUtil.requestTokenFromServer(context, requestTokenBean, bean.getUploadKey(), bean.getAccessToken(), fileType, suffix, businessBean, callback);
    }

    public static void setPreStrategyEnabled(boolean preStrategyEnabled) {
        TokenUtil.preStrategyEnabled = preStrategyEnabled;
    }

    /**
     * Requests the token again with one retry less when the response could not be parsed.
     */
    private static class RetryTokenCallback implements TokenCallback {
        private TokenCallback callback;
        private String fileType;
        /**
         * Retries still allowed for this attempt; each retry builds a new callback with one fewer.
         */
        private int retryCount = 0;
        private String suffix;
        private MtBusinessBean businessBean;
        private Context context;
        private MtUploadBean uploadBean;
        private MtUploadRequestTokenBean requestTokenBean;

        public RetryTokenCallback(Context context,@Nullable MtUploadRequestTokenBean requestTokenBean, MtUploadBean uploadBean, String fileType, String suffix, MtBusinessBean businessBean, int retry, TokenCallback callback) {
            this.retryCount = retry;
            this.callback = callback;
            this.fileType = fileType;
            this.suffix = suffix;
            this.businessBean = businessBean;
            this.requestTokenBean = requestTokenBean;
            this.context = context;
            this.uploadBean = uploadBean;
        }

        /**
         * Retries only when the code is -102, the parse format error, and retryCount is at least
         * 1. Starting from 1, this allows at most one extra request, because the retry's own
         * callback starts at 0.
         */
        private boolean shouldRetry(int code, String msg) {
            if (code == CODE_SUCCESS) {
                return false;
            }
            if (retryCount < 1) {
                return false;
            }
            if (code == -102) {
                return true;
            }
            return false;
        }

        @Override
        public void onTokenResult(int code, String msg, MtTokenBean tokenBean) {
            if (shouldRetry(code, msg)) {
                UploadLog.debug(TAG, "Token request again,number: " + retryCount + ", reason: " + msg);
                // The new callback wraps the caller's original callback, not this one, so the
                // final result goes to the caller once.
                TokenUtil.requestToken(context,requestTokenBean, uploadBean, fileType, suffix, businessBean, retryCount - 1, new RetryTokenCallback(context,requestTokenBean, uploadBean, fileType, suffix, businessBean, retryCount - 1, callback));
            } else {
                UploadLog.debug(TAG, "Token request callback!!!");
                // The result already arrived through a main-thread post, and dispatchResult posts
                // it again, so the caller gets it one main-loop turn later.
                TokenUtil.dispatchResult(callback, code, msg, tokenBean);
            }
        }

    }

    static void requestToken(Context context,@Nullable MtUploadRequestTokenBean requestTokenBean, MtUploadBean bean, String fileType, String suffix, MtBusinessBean businessBean, int retry, TokenCallback callback) {
        doRequestToken(context,requestTokenBean, bean, fileType, suffix, businessBean, retry, callback);
    }

    static void dispatchResult(TokenCallback callback, int code, String msg, MtTokenBean bean) {
        postCallback(callback, code, msg, bean);
    }

    static boolean isResultSuccess(String content) {
        return isResponseValid(content);
    }

    static Type getTokenListType() {
        return tokenListType;
    }

    static Gson getGson() {
        return gson;
    }

    static TokenDbCacher getTokenCache() {
        return getOrCreateTokenCache();
    }

}
