/*
 * Gson model for an AR search reply: code and message report the outcome, and data wraps one
 * result holding the suggested words and the matching AR IDs.
 */
package com.elrovio.camera.ardata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AR搜索返回结果
 *
 */

public class ArSearchResponse {

    /**
     * Stays 0 when the JSON has no code field.
     */
    @SerializedName("code")
    private int code = 0;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private ArSearchData data;

    @SerializedName("request_id")
    private String requestId;

    public int getCode() {
        return code;
    }

    public ArSearchData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final class ArSearchData {
        /**
         * Despite the JSON key list, this binds to a single ArSearchResult object, not to an
         * array.
         */
        @SerializedName("list")
        private ArSearchResult result;

        public ArSearchResult getResult() {
            return result;
        }

        public void setResult(ArSearchResult result) {
            this.result = result;
        }
    }

    /**
     * Static nested, unlike ArSearchData, so an instance can be created and filled through its
     * setters without an enclosing response.
     */
    public static class ArSearchResult {
        @SerializedName("word")
        private List<String> words;

        @SerializedName("ar")
        private List<Integer> arIds;

        public List<Integer> getArIds() {
            return arIds;
        }

        public List<String> getWords() {
            return words;
        }

        public void setArIds(List<Integer> arIds) {
            this.arIds = arIds;
        }

        public void setWords(List<String> words) {
            this.words = words;
        }
    }
}
