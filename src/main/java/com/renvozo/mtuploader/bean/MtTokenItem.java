/*
 * Holds one storage token with its endpoints, lifetime, chunk size and timeouts. Gson fills it
 * from snake_case JSON names through the SerializedName annotations, while toString writes
 * camelCase names such as "backupUrl". Because the names differ, toString output read back through
 * Gson would leave the four annotated fields at null or 0. Fields missing from the input keep Java
 * defaults: null for strings, 0 for ints.
 */
package com.renvozo.mtuploader.bean;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class MtTokenItem {

    private String token;
    private String key;
    private String url;
    /**
     * Gson reads this field from "backup_url", not from "backupUrl".
     */
    @SerializedName("backup_url")
    private String backupUrl;
    /**
     * Plain int, so an absent value reads as 0 rather than null.
     */
    private int ttl;

    /**
     * The three ints below also use snake_case JSON names and default to 0 when the key is absent.
     */
    @SerializedName("chunk_size")
    private int chunkSize;
    @SerializedName("connect_timeout")
    private int connectTimeout;
    @SerializedName("socket_timeout")
    private int socketTimeout;

    public String getBackupUrl() {
        return backupUrl;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getKey() {
        return key;
    }

    public int getSocketTimeout() {
        return socketTimeout;
    }

    public String getToken() {
        return token;
    }

    public int getTtl() {
        return ttl;
    }

    public String getUrl() {
        return url;
    }

    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Null strings are left out of the output, while the four ints are always written, even when
     * they are 0.
     */
    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        // With Android's org.json, put only throws for a null name, and every name here is a
        // non-null literal.
        try {
            object.put("token", token);
            object.put("key", key);
            object.put("url", url);
            object.put("backupUrl", backupUrl);
            object.put("ttl", ttl);
            object.put("chunkSize", chunkSize);
            object.put("connectTimeout", connectTimeout);
            object.put("socketTimeout", socketTimeout);
        } catch (JSONException ignore) {
        }
        return object.toString();
    }
}
