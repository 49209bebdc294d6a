/*
 * Gson wrapper for a response whose data key holds a list of ChatMessage entries; the list stays
 * null when the key is absent.
 */
package com.renvozo.template.bean;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.List;

public class ChatListResponse {
    @SerializedName("data")
    private List<ChatMessage> data;

    public List<ChatMessage> getData() {
        ANRTrace.e(28168);
        List<ChatMessage> value = data;
        ANRTrace.a(28168);
        return value;
    }

    public void setData(List<ChatMessage> data) {
        ANRTrace.e(28169);
        this.data = data;
        ANRTrace.a(28169);
    }
}
