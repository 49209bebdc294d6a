/*
 * Holds the settings for one location lookup: endpoint URL, app id, token and access key strings,
 * a source type, a timeout in milliseconds, two flags and a retry count. Without arguments the URL
 * is DEFAULT_URL, the timeout is 10000, both flags are false and the retry count is 0. Copies come
 * from clone, which ChainLocalizer uses to give each step its own instance.
 */
package com.renvozo.countrylocation;

import com.res.ANRTrace;

public class LocationOptions implements Cloneable {
    /**
     * Because the no-argument constructor sets this URL, the options meet ChainLocalizer's
     * non-empty URL check for GPS and IP unless setUrl replaces it with null or an empty string.
     */
    private static final String DEFAULT_URL = "https://api.data.example/location";

    public LocationOptions() {
        this.timeout = 10000;
        this.enabled = false;
        this.retryCount = 0;
        this.cacheEnabled = false;
        url = DEFAULT_URL;
    }

    private String url = DEFAULT_URL;
    private String appId;
    private int sourceType;
    private String token;
    private String accessKey;
    /**
     * Milliseconds. ChainLocalizer subtracts System.currentTimeMillis differences from this value.
     */
    private int timeout = 10000;
    private boolean enabled = false;
    private int retryCount = 0;
    private boolean cacheEnabled = false;

    public String getUrl() {
        ANRTrace.e(59926);
        String str = this.url;
        ANRTrace.a(59926);
        return str;
    }

    public String getAppId() {
        ANRTrace.e(59928);
        String str = this.appId;
        ANRTrace.a(59928);
        return str;
    }

    public int getSourceType() {
        ANRTrace.e(59930);
        int i2 = this.sourceType;
        ANRTrace.a(59930);
        return i2;
    }

    public String getToken() {
        ANRTrace.e(59932);
        String str = this.token;
        ANRTrace.a(59932);
        return str;
    }

    public int getTimeout() {
        ANRTrace.e(59934);
        int i2 = this.timeout;
        ANRTrace.a(59934);
        return i2;
    }

    public int getRetryCount() {
        ANRTrace.e(59936);
        int i2 = this.retryCount;
        ANRTrace.a(59936);
        return i2;
    }

    public String getAccessKey() {
        ANRTrace.e(59938);
        String str = this.accessKey;
        ANRTrace.a(59938);
        return str;
    }

    public boolean isEnabled() {
        ANRTrace.e(59940);
        boolean z = this.enabled;
        ANRTrace.a(59940);
        return z;
    }

    public boolean isCacheEnabled() {
        ANRTrace.e(59942);
        boolean z = this.cacheEnabled;
        ANRTrace.a(59942);
        return z;
    }

    public void setUrl(String url) {
        ANRTrace.e(59927);
        this.url = url;
        ANRTrace.a(59927);
    }

    public void setAppId(String appId) {
        ANRTrace.e(59929);
        this.appId = appId;
        ANRTrace.a(59929);
    }

    public void setSourceType(int sourceType) {
        ANRTrace.e(59931);
        this.sourceType = sourceType;
        ANRTrace.a(59931);
    }

    public void setToken(String token) {
        ANRTrace.e(59933);
        this.token = token;
        ANRTrace.a(59933);
    }

    /**
     * No range check is made, so a negative value is stored as given. ChainLocalizer clamps at 0
     * before calling this.
     */
    public void setTimeout(int timeout) {
        ANRTrace.e(59935);
        this.timeout = timeout;
        ANRTrace.a(59935);
    }

    public void setRetryCount(int retryCount) {
        ANRTrace.e(59937);
        this.retryCount = retryCount;
        ANRTrace.a(59937);
    }

    public void setAccessKey(String accessKey) {
        ANRTrace.e(59939);
        this.accessKey = accessKey;
        ANRTrace.a(59939);
    }

    public void setEnabled(boolean enabled) {
        ANRTrace.e(59941);
        this.enabled = enabled;
        ANRTrace.a(59941);
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        ANRTrace.e(59943);
        this.cacheEnabled = cacheEnabled;
        ANRTrace.a(59943);
    }

    /**
     * The defaults set first are overwritten, so every field takes its argument. Unlike the
     * no-argument constructor, this leaves url null if null is passed.
     */
    public LocationOptions(String url, String appId, int sourceType, String token, String accessKey, int timeout, boolean enabled, int retryCount, boolean cacheEnabled) {
        this.timeout = 10000;
        this.enabled = false;
        this.retryCount = 0;
        this.cacheEnabled = false;
        this.url = url;
        this.appId = appId;
        this.sourceType = sourceType;
        this.token = token;
        this.accessKey = accessKey;
        this.timeout = timeout;
        this.enabled = enabled;
        this.retryCount = retryCount;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        ANRTrace.e(59944);
        // Object.clone copies the fields one by one. Since they are Strings and primitives, the
        // copy can be changed without affecting the original.
        Object clone = super.clone();
        ANRTrace.a(59944);
        return clone;
    }

}
