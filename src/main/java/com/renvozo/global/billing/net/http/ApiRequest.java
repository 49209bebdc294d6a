/*
 * Builds the URL and signed parameters for one billing API call. A Builder gathers the path,
 * headers, parameters and response entity class, and each to*Request call wraps a new ApiRequest
 * around it. fillParams merges builder entries, shared common values and a timestamp into maps the
 * caller owns. buildUrl picks a host by server type, appends the path and signs the parameter map.
 * Common values are read from AppInfo when this class initializes, so AppInfo's provider must be
 * set before then.
 */
package com.renvozo.global.billing.net.http;

import com.renvozo.global.billing.net.DataModel;
import com.renvozo.global.billing.net.DownloadRequest;
import com.renvozo.global.billing.net.FileUploadRequest;
import com.renvozo.global.billing.net.GetRequest;
import com.renvozo.global.billing.net.HttpApi;
import com.renvozo.global.billing.net.PostRequest;
import com.renvozo.global.billing.net.RequestSpec;

import app.util2.AppContextHolder;
import app.util2.Md5Utils;
import com.res.provider.ResSTRING;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Description: 定义网络请求规范
 */
public class ApiRequest<T> implements RequestSpec<T> {

    private static final String SECRET_KEY = "secret";
    /**
     * Held by reference, not copied, so headers or parameters added to the Builder later still
     * reach this request's fillParams.
     */
    private Builder<T> builder;
    private NetConstants.ServerType serverType;
    /**
     * Shared by all requests and filled once in the static block below; only language is read
     * again, in fillParams.
     */
    private static Map<String, String> commonParams = new TreeMap<>();

    static {
        commonParams.put("appId", AppInfo.getInstance().getAppId());
        commonParams.put("appVer", AppInfo.getInstance().getAppVersion());
        commonParams.put("deviceLanguage", AppInfo.getInstance().getDeviceLanguage());
        commonParams.put("version", String.valueOf(101000000));
        commonParams.put("language", AppInfo.getInstance().getLanguage());
        commonParams.put("regionCode", AppInfo.getInstance().getRegionCode());
        commonParams.put("uDeviceId", AppInfo.getInstance().getUDeviceId());
        commonParams.put("slug", AppInfo.getInstance().getSlug());
        commonParams.put("gid", AppInfo.getInstance().getGid());
    }

    public final static class Builder<V> {
        private String path;
        private Map<String, String> headers = new HashMap<String, String>();
        /**
         * A TreeMap keeps the keys sorted, and a repeated key keeps only its last value.
         */
        private Map<String, Object> params = new TreeMap<String, Object>();
        private Class<V> entityClass;

        public Builder(String path) {
            this.path = path;
        }

        public Builder<V> setEntityClass(Class<V> entityClass) {
            this.entityClass = entityClass;
            return this;
        }

        public Builder<V> addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder<V> addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        private ApiRequest<V> create() {
            return new ApiRequest<V>(this);
        }

        public GetRequest<V> toGetRequest() {
            return new GetRequest<V>(create());
        }

        public PostRequest<V> toPostRequest() {
            return new PostRequest<V>(create());
        }

        public FileUploadRequest<V> toFileUploadRequest(File file) {
            return new FileUploadRequest<V>(create(), file);
        }

        public DownloadRequest toFormRequest(String sourceFilePath, String targetFilePath) {
            return new DownloadRequest(create(), sourceFilePath, targetFilePath);
        }
    }

    private ApiRequest(Builder<T> builder) {
        if (builder != null) {
            this.builder = builder;
        } else {
            throw new IllegalArgumentException("builder must't is null.");
        }

        serverType = AppInfo.getInstance().getServerType();
        if (serverType == null) {
            serverType = defaultServerType();
        }
    }

    /**
     * Joins URL-encoded key=value pairs with '&' in paramsMap's own iteration order, leaves that
     * string in queryBuilder and returns its Md5Utils.md5. A TreeMap with b=2 and a="x y" gives
     * a=x+y&b=2. An empty map has no '&', so deleteCharAt(-1) throws and buildUrl's catch returns
     * the URL with no query.
     */
    private String signQuery(StringBuilder queryBuilder, Map<String, Object> paramsMap) throws NullPointerException {
        Set<String> keySet = paramsMap.keySet();
        for (String key : keySet) {
            queryBuilder.append(key).append("=").append(URLEncoder.encode(String.valueOf(paramsMap.get(key))))
                    .append("&");
        }
        queryBuilder.deleteCharAt(queryBuilder.lastIndexOf("&"));
        return Md5Utils.md5(queryBuilder.toString());
    }

    /**
     * 默认的服务器类型
     */
    private NetConstants.ServerType defaultServerType() {
        return NetConstants.ServerType.PRO;
    }

    @Override
    public String buildUrl(Map<String, Object> paramsMap, DataModel.HttpMethod method) {
        StringBuilder urlBuilder = new StringBuilder();
        // PRO and any other value fall through to the resource string below.
        if (serverType == NetConstants.ServerType.DEV) {
            urlBuilder.append("https://api-dev.payments.example");
        } else if (serverType == NetConstants.ServerType.PRE) {
            urlBuilder.append("https://api-stage.payments.example");
        } else {
            // the production server's address is the setting billing_service_url
            urlBuilder.append(AppContextHolder.getAppContext().getString(ResSTRING.billing_service_url));
        }

        urlBuilder.append(builder.path);
        try {
            StringBuilder queryBuilder = new StringBuilder();
            // Only entries already in paramsMap are signed; anything added to it after this call
            // is not covered by the signature.
            String sign = signQuery(queryBuilder, paramsMap);
            // GET appends the pairs and the signature to the URL, e.g. ?a=x+y&b=2&secret=<sign>;
            // other methods carry the signature as a map entry and keep a URL with no query.
            if (method == DataModel.HttpMethod.GET) {
                queryBuilder.append("&").append(SECRET_KEY).append("=").append(sign);
                urlBuilder.append("?").append(queryBuilder.toString());
            } else {
                paramsMap.put(SECRET_KEY, sign);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return urlBuilder.toString();
    }

    @Override
    public Class<T> getEntityClass() {
        return builder.entityClass;
    }

    @Override
    public void fillParams(Map<String, String> headerMap, Map<String, Object> paramsMap) {
        //填充 builder 的 header 中的参数
        if (builder.headers != null) {
            headerMap.putAll(builder.headers);
        }

        //填充 builder 的参数列表
        if (builder.params != null) {
            // Builder parameters go in first, so the common values and timeStamp put next
            // overwrite any builder entry with the same key.
            paramsMap.putAll(builder.params);
        }

        // 填充公共参数
        commonParams.put("language", AppInfo.getInstance().getLanguage());
        // Refreshing language right before the copy lets a language change reach later requests,
        // while the other common values stay as read at class load.
        paramsMap.putAll(commonParams);
        // Seconds since the epoch as an Integer, so 12345678 ms becomes 12345.
        paramsMap.put("timeStamp", (int) (System.currentTimeMillis() / 1000));

        //填充公共的 header 中的参数
        headerMap.putAll(HttpApi.getCommonParams());
    }
}
