package com.renvozo.http.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AI lab's API: its answer carries the processed media as a list (media_info_list).
 */
public final class OpenLabApi {

    private OpenLabApi() {
    }

    public static class LabResponse {
        /**
         * Gson fills this by the JSON name. It stays null when the answer has no list.
         */
        @SerializedName("media_info_list")
        public List<Object> media_info_list;
    }
}
