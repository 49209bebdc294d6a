/*
 * Gson-mapped body of a single chat entry. The server's id, content_type, content and time keys
 * fill the scalar fields, and replies carries a nested list of ChatMessage objects. The class only
 * stores and returns values; ChatResponse reads it to build Chat items for display.
 */
package com.renvozo.template.bean;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.util.List;

public class ChatData {
    @SerializedName("id")
    private int id;
    @SerializedName("content_type")
    private String contentType;
    @SerializedName("content")
    private String content;
    /**
     * Raw timestamp; ChatResponse.toChat passes it to TimeFormatter.formatTimestamp to get the
     * shown time.
     */
    @SerializedName("time")
    private long time;
    /**
     * Stays null when the JSON has no replies key; ChatResponse.toChatList checks for null and
     * empty before iterating.
     */
    @SerializedName("replies")
    private List<ChatMessage> replies;

    /**
     * Each accessor does its read or write between ANRTrace.e and ANRTrace.a calls that share one
     * number, a different number for every method.
     */
    public String getContent() {
        ANRTrace.e(5146);
        String value = content;
        ANRTrace.a(5146);
        return value;
    }

    public String getContentType() {
        ANRTrace.e(5144);
        String value = contentType;
        ANRTrace.a(5144);
        return value;
    }

    public int getId() {
        ANRTrace.e(5142);
        int value = id;
        ANRTrace.a(5142);
        return value;
    }

    public List<ChatMessage> getReplies() {
        ANRTrace.e(5148);
        List<ChatMessage> value = replies;
        ANRTrace.a(5148);
        return value;
    }

    public long getTime() {
        ANRTrace.e(5150);
        long value = time;
        ANRTrace.a(5150);
        return value;
    }

    public void setContent(String content) {
        ANRTrace.e(5147);
        this.content = content;
        ANRTrace.a(5147);
    }

    public void setContentType(String contentType) {
        ANRTrace.e(5145);
        this.contentType = contentType;
        ANRTrace.a(5145);
    }

    public void setId(int id) {
        ANRTrace.e(5143);
        this.id = id;
        ANRTrace.a(5143);
    }

    public void setReplies(List<ChatMessage> replies) {
        ANRTrace.e(5149);
        this.replies = replies;
        ANRTrace.a(5149);
    }

    public void setTime(long time) {
        ANRTrace.e(5151);
        this.time = time;
        ANRTrace.a(5151);
    }
}
