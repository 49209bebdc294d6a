/*
 * Collects the parts of an outgoing request in thread-safe maps and turns them into one OkHttp
 * Request when buildRequest is called. The maps hold query parameters, headers, form fields, typed
 * string parts, files and byte arrays. buildRequest sets the URL, with the query appended, and the
 * headers on a shared Request.Builder, then builds a GET or a POST whose body shape depends on
 * which body maps hold entries. Every setter ignores a null name, and each name keeps only its
 * last value. The progress listener and tag must be set before buildRequest, and setCall must be
 * called before cancel or isCanceled can act on the request.
 */
package app.http;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.sdk.net.http.api.RequestApi;
import app.sdk.net.http.api.body.ProgressRequestBody;
import app.sdk.net.http.api.body.ProgressRequestBody.ProgressListener;
import app.download.store.LogHelper;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * http请求实体
 */
public class HttpRequest implements RequestApi {

    /**
     * Log tag used for the cancel message, taken from the simple class name.
     */
    private static final String TAG = HttpRequest.class.getSimpleName();

    /**
     * http请求方法
     */
    private String method = null;
    /**
     * 请求url
     */
    private String url = "";
    /**
     * url中的查询字符串<br>
     * 成员Map中的key为参数名，value为参数值<br>
     */
    private ConcurrentHashMap<String, String> queryParams = new ConcurrentHashMap<String, String>();
    /**
     * http请求头部信息<br>
     * 成员Map中的key为字段名，value为字段值<br>
     */
    private ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<String, String>();
    /**
     * 表单请求实体<br>
     * 成员Map中的key为参数名，value为参数值<br>
     */
    private ConcurrentHashMap<String, String> formFields = new ConcurrentHashMap<String, String>();
    /**
     * 混合数据请求实体<br>
     * 成员Map中的key为参数的类型，value为参数内容<br>
     */
    private ConcurrentHashMap<String, String> multipartFields = new ConcurrentHashMap<String, String>();
    /**
     * 文件请求实体<br>
     * 成员Map中的key为参数名，value为文件对象<br>
     */
    private ConcurrentHashMap<String, File> fileParts = new ConcurrentHashMap<String, File>();
    /**
     * 字节流请求实体<br>
     * 成员Map中的key为参数名，value为字节流对象<br>
     */
    private ConcurrentHashMap<String, byte[]> byteParts = new ConcurrentHashMap<String, byte[]>();

    /**
     * 请求实体上传过程中的进度监听器
     */
    private ProgressListener progressListener;

    /**
     * 请求对象的执行上下文
     */
    private Context context;

    /**
     * One builder is kept for the object's whole life: setTag writes into it at once, and
     * buildRequest adds URL, headers and body to it, so whatever was set on it earlier carries
     * into later builds.
     */
    private Request.Builder requestBuilder = new Request.Builder();

    /**
     * Set from outside through setCall and null until then; while null, cancel does nothing and
     * isCanceled reports false.
     */
    private Call call = null;

    /**
     * Kept here for getTag and also on requestBuilder, which carries it into the built Request.
     */
    private Object tag = null;

    /**
     * Leaves method null, so buildRequest chooses GET or POST by whether any body map has entries.
     */
    public HttpRequest() {
    }

    /**
     * 通过http方法构造http请求对象
     * @param method 采用的http方法，仅限"GET"，或者"POST"
     */
    public HttpRequest(String method) {
        this(method, null);
    }

    /**
     * 通过http方法和请求url构造http请求对象
     * @param method 采用的http方法，仅限"GET"，或者"POST"
     * @param url 请求url
     */
    public HttpRequest(String method, String url) {
        this(method, url, null);
    }

    /**
     * 通过http方法和请求url构造http请求对象
     * @param method 采用的http方法，仅限"GET"，或者"POST"
     * @param url 请求url
     * @param headers http请求头部信息<br>
     *                成员Map中的key为字段名，value为字段值<br>
     */
    public HttpRequest(String method, String url, Map<String, String> headers) {
        this(method, url, headers, null);
    }

    /**
     * 通过http方法和请求url构造http请求对象
     * @param method 采用的http方法，仅限"GET"，或者"POST"
     * @param url 请求url
     * @param headers http请求头部信息<br>
     *                成员Map中的key为字段名，value为字段值<br>
     * @param params 请求参数实体<br>
     *               成员Map中的key为键值对名称，value为键值对取值，作为表单字段添加
     */
    public HttpRequest(String method, String url, Map<String, String> headers,
                       Map<String, String> params) {
        // Only GET or POST, compared trimmed and case-insensitively, are kept; anything else
        // leaves method null. The value is stored untrimmed, e.g. " post" stays " post", which is
        // why buildRequest trims it again.
        if (method != null && method.length() > 0) {
            if (method.trim().equalsIgnoreCase("GET") || method.trim().equalsIgnoreCase("POST")) {
                this.method = method;
            }
        }

        if (url != null && url.length() > 0) {
            // setUrl stores the normalized URL, or an empty string when the URL cannot be parsed.
            this.setUrl(url);
        }

        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                // Goes through addHeader, so an entry with a null name or value is dropped.
                this.addHeader(name, value);
            }
        }

        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                // Params become form fields; when nothing else is in the body, this gives a
                // URL-encoded form POST.
                this.putFormString(name, value);
            }
        }
    }

    /**
     * 请求实体无内容时返回true
     * @return 请求类型非multipart、form，则返回true，否则返回false
     */
    private boolean hasNoBody() {
        // Only the four body maps count; query parameters and headers do not, so a request with
        // only query parameters has no body.
        if (formFields.isEmpty() && multipartFields.isEmpty() && fileParts.isEmpty() && byteParts.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 包装请求实体，提供获取请求上传进度
     * @param body OkHttp提供的请求体
     * @return 封装的请求实体RequestBody
     */
    private RequestBody wrapBody(RequestBody body) {
        // The listener is read at this moment, so setProgressListener must be called before
        // buildRequest for the listener to be attached to the body.
        RequestBody bodyWrapper = new ProgressRequestBody(body, progressListener);
        return bodyWrapper;
    }

    /**
     * 构造GET请求的Request对象
     * @return Request对象
     */
    private Request buildGetRequest() {
        // No method is set here; this relies on the Request.Builder default, GET, and on
        // buildRequest having already set the URL and headers.
        Request request = requestBuilder.build();
        return request;
    }

    /**
     * 构造POST请求的Request对象
     * @return Request对象
     */
    private Request buildPostRequest() {
        if (hasNoBody()) {
            // With no body entries, an empty application/octet-stream body is posted, because
            // OkHttp needs a body for POST; this body is not wrapped, so no progress is reported
            // for it.
            requestBuilder.post(RequestBody.create(MediaType.parse("application/octet-stream"), ""));

        } else if (!formFields.isEmpty() && multipartFields.isEmpty() && fileParts.isEmpty() && byteParts.isEmpty()) {// form类型
            // Reached only when form fields are the sole body entries: they are sent as
            // application/x-www-form-urlencoded. ConcurrentHashMap has no defined iteration order,
            // so the field order in the body need not match the order of insertion.
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : formFields.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                bodyBuilder.add(name, value);
            }
            requestBuilder.post(wrapBody(bodyBuilder.build()));

        } else if (formFields.isEmpty() && !multipartFields.isEmpty() && fileParts.isEmpty() && byteParts.isEmpty()) {// multipart类型，包含两种形式：单部件，多部件
            // With two or more entries, each key becomes a form-data part name, e.g. {a: "x", b:
            // "y"} gives parts a and b.
            if (multipartFields.size() > 1) {// 多部件（第一种形式）
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                for (Map.Entry<String, String> entry : multipartFields.entrySet()) {
                    String type = entry.getKey();
                    String content = entry.getValue();
                    multipartBuilder.addFormDataPart(type, content);
                }
                requestBuilder.post(wrapBody(multipartBuilder.build()));
            } else {// 单部件（第二种形式）
                for (Map.Entry<String, String> entry : multipartFields.entrySet()) {
                    String type = entry.getKey();
                    String content = entry.getValue();
                    // With exactly one entry, the key is parsed as the media type of the whole
                    // body, e.g. putMultipartString("application/json", "{}") posts "{}" typed
                    // application/json; the loop stops after that single entry.
                    RequestBody requestBody = RequestBody.create(MediaType.parse(type), content);
                    requestBuilder.post(wrapBody(requestBody));
                    break;
                }
            }

        } else if (formFields.isEmpty() && multipartFields.isEmpty() && !fileParts.isEmpty() && byteParts.isEmpty()) {// multipart类型，包含两种形式：多文件，单文件
            if (fileParts.size() > 1) {// 多文件（第一种形式）
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                for (Map.Entry<String, File> entry : fileParts.entrySet()) {
                    String type = entry.getKey();
                    File file = entry.getValue();
                    // Two or more files: each becomes a form-data part named by its key, with the
                    // file's own name as filename and the type application/octet-stream.
                    multipartBuilder.addFormDataPart(type, file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
                requestBuilder.post(wrapBody(multipartBuilder.build()));
            } else {// 单文件（第二种形式）
                for (Map.Entry<String, File> entry : fileParts.entrySet()) {
                    File file = entry.getValue();
                    // A single file is posted as the raw body, and its key is not sent at all.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                    requestBuilder.post(wrapBody(requestBody));
                    break;
                }
            }

        } else if (formFields.isEmpty() && multipartFields.isEmpty() && fileParts.isEmpty() && !byteParts.isEmpty()) {// multipart类型，包含两种形式：多字节流，单字节流
            if (byteParts.size() > 1) {// 多字节流（第一种形式）
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                for (Map.Entry<String, byte[]> entry : byteParts.entrySet()) {
                    String name = entry.getKey();
                    byte[] data = entry.getValue();
                    // The map key serves as both part name and filename, e.g. putBytes("img",
                    // data) yields name "img" and filename "img".
                    multipartBuilder.addFormDataPart(entry.getKey(), name,
                            RequestBody.create(MediaType.parse("application/octet-stream"), data));
                }
                requestBuilder.post(wrapBody(multipartBuilder.build()));
            } else {
                for (Map.Entry<String, byte[]> entry : byteParts.entrySet()) {// 单字节流（第二种形式）
                    byte[] data = entry.getValue();
                    // A single byte array is posted as the raw body, and its key is not sent.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), data);
                    requestBuilder.post(wrapBody(requestBody));
                    break;
                }
            }

        } else {// multipart类型，混合表单、部件、文件、字节流
            // Reached when two or more kinds of body map hold entries, e.g. one form field plus
            // one file; everything then goes into one multipart/form-data body.
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);

            if (!formFields.isEmpty()) {
                for (Map.Entry<String, String> entry : formFields.entrySet()) {
                    String name = entry.getKey();
                    String value = entry.getValue();
                    multipartBuilder.addFormDataPart(name, value);
                }
                // Each form field is sent as its own named form-data part.
            }

            if (!multipartFields.isEmpty()) {
                for (Map.Entry<String, String> entry : multipartFields.entrySet()) {
                    String type = entry.getKey();
                    String content = entry.getValue();
                    // In this mixed case, multipart keys are part names, not media types as in the
                    // single-entry case.
                    multipartBuilder.addFormDataPart(type, content);
                }
            }

            if (!fileParts.isEmpty()) {
                for (Map.Entry<String, File> entry : fileParts.entrySet()) {
                    String type = entry.getKey();
                    File file = entry.getValue();
                    multipartBuilder.addFormDataPart(type, file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }

            if (!byteParts.isEmpty()) {
                for (Map.Entry<String, byte[]> entry : byteParts.entrySet()) {
                    String name = entry.getKey();
                    byte[] data = entry.getValue();
                    multipartBuilder.addFormDataPart(name, name,
                            RequestBody.create(MediaType.parse("application/octet-stream"), data));
                }
            }

            // One wrapper covers the whole multipart body, so progress counts all parts together.
            requestBuilder.post(wrapBody(multipartBuilder.build()));
        }

        // The builder already carries the URL, the headers and any tag set by buildRequest and
        // setTag.
        Request request = requestBuilder.build();
        return request;
    }

    /**
     * 构造请求Header对象
     * @return Headers对象
     */
    private Headers buildHeaders() {
        // Replaces the builder's header set; Headers.of throws IllegalArgumentException on names
        // or values OkHttp rejects, such as ones containing a newline.
        Headers headersAdapter = Headers.of(headers);
        return headersAdapter;
    }

    /**
     * 构造请求地址Url
     * @return 请求地址Url
     */
    private String buildUrl() {
        // With no query parameters, the stored URL is returned as it is.
        if (queryParams == null || queryParams.isEmpty()) {
            return url;
        }

        HttpUrl urlAdapter = HttpUrl.parse(url);
        // If the stored URL cannot be parsed, e.g. the empty string setUrl leaves after a bad URL,
        // the parameters are dropped and url is returned unchanged.
        if (urlAdapter == null) {
            return url;
        }

        HttpUrl.Builder urlBuilder = urlAdapter.newBuilder();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            urlBuilder.addQueryParameter(name, value);
        }

        String urlString = urlBuilder.build().toString();
        return urlString;
    }

    /**
    * 添加字符类型的查询字符串参数
    * @param name 参数名称
    * @param value 参数值
    */
    @Override
    public void putQueryChar(String name, char value) {
        if (name != null) {
            // Primitive values are turned into text with String.valueOf, so only the name is
            // checked; an existing entry under the same name is overwritten, e.g. putQueryInt("p",
            // 1) then putQueryString("p", "2") sends p=2.
            queryParams.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加字节类型的查询字符串参数
    * @param name 参数名称
    * @param value 参数值
    */
    @Override
    public void putQueryByte(String name, byte value) {
        if (name != null) {
            queryParams.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加布尔值类型的查询字符串参数
    * @param name 参数名称
    * @param value 参数值
    */
    @Override
    public void putQueryBoolean(String name, boolean value) {
        if (name != null) {
            queryParams.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加short类型的查询字符串参数
    * @param name 参数名称
    * @param value 参数值
    */
    @Override
    public void putQueryShort(String name, short value) {
        if (name != null) {
            queryParams.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加int类型的查询字符串参数
    * @param name 参数名称
    * @param value 参数值
    */
    @Override
    public void putQueryInt(String name, int value) {
        if (name != null) {
            queryParams.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加long类型的查询字符串参数
    * @param name 参数名称
    * @param value 参数值
    */
    @Override
    public void putQueryLong(String name, long value) {
        if (name != null) {
            queryParams.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加float类型的查询字符串参数
    * @param name 参数名称
    * @param value 参数值
    */
    @Override
    public void putQueryFloat(String name, float value) {
        if (name != null) {
            // String.valueOf uses Java's float format, e.g. 1.0f becomes "1.0" and 1e10f becomes
            // "1.0E10".
            queryParams.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加double类型的查询字符串参数
    * @param name 参数名称
    * @param value 参数值
    */
    @Override
    public void putQueryDouble(String name, double value) {
        if (name != null) {
            queryParams.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加字符串类型的查询字符串参数
    * @param name 参数名称
    * @param value 参数值
    */
    @Override
    public void putQueryString(String name, String value) {
        if (name != null && value != null) {
            // The String variants also skip a null value instead of storing it.
            queryParams.put(name, value);
        }
    }

    /**
    * 添加字符类型的http头部字段
    * @param name 头部字段名称
    * @param value 头部字段值
    */
    @Override
    public void putHeaderChar(String name, char value) {
        if (name != null) {
            // Header names are map keys compared exactly, so "Accept" and "accept" are kept as two
            // separate entries.
            headers.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加布尔值类型的http头部字段
    * @param name 头部字段名称
    * @param value 头部字段值
    */
    @Override
    public void putHeaderBoolean(String name, boolean value) {
        if (name != null) {
            headers.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加字节类型的http头部字段
    * @param name 头部字段名称
    * @param value 头部字段值
    */
    @Override
    public void putHeaderByte(String name, byte value) {
        if (name != null) {
            headers.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加short类型的http头部字段
    * @param name 头部字段名称
    * @param value 头部字段值
    */
    @Override
    public void putHeaderShort(String name, short value) {
        if (name != null) {
            headers.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加int类型的http头部字段
    * @param name 头部字段名称
    * @param value 头部字段值
    */
    @Override
    public void putHeaderInt(String name, int value) {
        if (name != null) {
            headers.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加long类型的http头部字段
    * @param name 头部字段名称
    * @param value 头部字段值
    */
    @Override
    public void putHeaderLong(String name, long value) {
        if (name != null) {
            headers.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加float类型的http头部字段
    * @param name 头部字段名称
    * @param value 头部字段值
    */
    @Override
    public void putHeaderFloat(String name, float value) {
        if (name != null) {
            headers.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加double类型的http头部字段
    * @param name 头部字段名称
    * @param value 头部字段值
    */
    @Override
    public void putHeaderDouble(String name, double value) {
        if (name != null) {
            headers.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加string类型的http头部字段
    * @param name 头部字段名称
    * @param value 头部字段值
    */
    @Override
    public void addHeader(String name, String value) {
        if (name != null && value != null) {
            // Replaces any value already stored under the same name, so each header name carries
            // one value and two headers of that name cannot be sent.
            headers.put(name, value);
        }
    }

    /**
    * 添加char类型的表单字段
    * @param name 字段名称
    * @param value 字段值
    */
    @Override
    public void putFormChar(String name, char value) {
        if (name != null) {
            // Form fields go into a URL-encoded body when they are the only body entries, and
            // otherwise into parts of a mixed multipart body.
            formFields.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加byte类型的表单字段
    * @param name 字段名称
    * @param value 字段值
    */
    @Override
    public void putFormByte(String name, byte value) {
        if (name != null) {
            formFields.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加布尔值类型的表单字段
    * @param name 字段名称
    * @param value 字段值
    */
    @Override
    public void putFormBoolean(String name, boolean value) {
        if (name != null) {
            formFields.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加short类型的表单字段
    * @param name 字段名称
    * @param value 字段值
    */
    @Override
    public void putFormShort(String name, short value) {
        if (name != null) {
            formFields.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加int类型的表单字段
    * @param name 字段名称
    * @param value 字段值
    */
    @Override
    public void putFormInt(String name, int value) {
        if (name != null) {
            formFields.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加long类型的表单字段
    * @param name 字段名称
    * @param value 字段值
    */
    @Override
    public void putFormLong(String name, long value) {
        if (name != null) {
            formFields.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加float类型的表单字段
    * @param name 字段名称
    * @param value 字段值
    */
    @Override
    public void putFormFloat(String name, float value) {
        if (name != null) {
            formFields.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加double类型的表单字段
    * @param name 字段名称
    * @param value 字段值
    */
    @Override
    public void putFormDouble(String name, double value) {
        if (name != null) {
            formFields.put(name, String.valueOf(value));
        }
    }

    /**
    * 添加string类型的表单字段
    *
    * @param name 字段名称
    * @param value 字段值
    */
    @Override
    public void putFormString(String name, String value) {
        if (name != null && value != null) {
            formFields.put(name, value);
        }
    }

    /**
    * 添加string类型的type与content字段<br>
    *
    * @param type 字段的类型
    * @param content 字段的内容
    */
    @Override
    public void putMultipartString(String type, String content) {
        if (type != null && content != null) {
            // The key's meaning depends on the body at build time: a media type when it is the
            // only body entry, a part name otherwise.
            multipartFields.put(type, content);
        }
    }

    /**
    * 添加文件
    *
    * @param name 请求参数名称
    * @param file 文件
    */
    @Override
    public void putFile(String name, File file) {
        if (name != null && file != null) {
            // Only the File reference is held; its contents are read when the body is written, so
            // the file must still exist then.
            fileParts.put(name, file);
        }
    }

    /**
    * 添加流
    *
    * @param name 请求参数名称
    * @param data 流数据
    */
    @Override
    public void putBytes(String name, byte[] data) {
        if (name != null && data != null) {
            // Replaces any array stored under the same name.
            byteParts.put(name, data);
        }
    }

    /**
     * 构造http请求对象
     * 用于构造Request对象的基本过程，子类可重写该方法定制化HttpRequest
     * @return Request对象
     */
    protected Request buildRequest() {
        // The URL and headers are set on every build, before the method branch, because GET and
        // POST both build from the same builder.
        requestBuilder.url(buildUrl());
        requestBuilder.headers(buildHeaders());

        // An explicit method takes priority over the content: GET with form fields builds a GET,
        // and the body maps are not used.
        if (method != null) {
            if (method.trim().equalsIgnoreCase("GET")) {
                return buildGetRequest();
            } else if (method.trim().equalsIgnoreCase("POST")) {
                return buildPostRequest();
            }
        }

        // With no usable method, no body entries gives a GET and any body entry gives a POST.
        if (hasNoBody()) {
            return buildGetRequest();
        } else {
            return buildPostRequest();
        }
    }

    public Context getContext() {
        return context;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCanceled() {
        // Before setCall there is no call, so this reports false.
        if (call != null) {
            return call.isCanceled();
        }
        return false;
    }

    /**
     * Each getter returns the field's own map, so changes made through it affect the next build.
     */
    public ConcurrentHashMap getByteParts() {
        return byteParts;
    }

    public ConcurrentHashMap getFileParts() {
        return fileParts;
    }

    public ConcurrentHashMap getFormFields() {
        return formFields;
    }

    public ConcurrentHashMap getHeaders() {
        return headers;
    }

    public ConcurrentHashMap getMultipartFields() {
        return multipartFields;
    }

    public ConcurrentHashMap getQueryParams() {
        return queryParams;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    /**
     * The header goes into the shared headers map, so it is sent with every request built
     * afterwards.
     */
    public void setContext(Context context) {
        // 设置上下文时同时打开RFBP请求头
        addHeader("RFBP", "enable");

        this.context = context;
    }

    @Override
    public void cancel() {
        // Does nothing before setCall; only a known Call is logged and cancelled.
        if (call != null) {
            LogHelper.logger.debug(TAG, "Cancel in HttpRequest :　" + url);
            call.cancel();
        }
    }

    /**
     * 设置监听器，监听该请求的上传进度
     * @param progressListener 进度监听器
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setTag(Object tag) {
        this.tag = tag;
        // Written into the builder at once, so the tag reaches only requests built after this
        // call.
        requestBuilder.tag(tag);
    }

    /**
    * 设置请求地址
    *
    * @param url 请求地址
    */
    @Override
    public void setUrl(String url) {
        HttpUrl urlAdapter = null;
        try {
            urlAdapter = HttpUrl.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (urlAdapter == null) {
            // An unparsable URL is stored as the empty string, so getUrl then returns "".
            this.url = "";
        } else {
            this.url = urlAdapter.toString();
        }
    }
}
