/*
 * Gson wrapper around one ChatData, with two converters to the Chat model. toChat turns the
 * top-level entry into a single Chat with role fixed at 2. toChatList walks the entry's replies,
 * converting the displayable ones and running the action ones only for their side effect. Both
 * converters return null when data is missing.
 */
package com.renvozo.template.bean;

import com.google.gson.annotations.SerializedName;
import com.renvozo.template.feedback.util.TimeFormatter;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public class ChatResponse {

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_ACTION = "action";
    @SerializedName("data")
    private ChatData data;

    public ChatData getData() {
        ANRTrace.e(41741);
        ChatData value = data;
        ANRTrace.a(41741);
        return value;
    }

    /**
     * Unlike ChatMessage.toChat, every content type other than text, including null, is marked as
     * image (hasimg 1), and milesTime is never set.
     */
    public Chat toChat(){
        ANRTrace.e(41743);
        if(data==null){
            ANRTrace.a(41743);
            return null;
        }
        Chat chat = new Chat();
        chat.setId((float)data.getId());
        chat.setChatFail(Boolean.FALSE);
        if(TYPE_TEXT.equals(data.getContentType())){
            chat.setHasimg(0);
        }else{
            chat.setHasimg(1);
        }
        chat.setContent(data.getContent());
        chat.setTime(TimeFormatter.formatTimestamp(data.getTime()));
        chat.setRole(2);
        ANRTrace.a(41743);
        return chat;
    }

    /**
     * Returns null for missing data and for a null or empty replies list, so callers see one
     * result for all three cases. Replies that are neither displayable nor action are dropped, so
     * the list is empty when every reply is an action.
     */
    public List<Chat> toChatList(){
        ANRTrace.e(41744);
        if(data==null){
            ANRTrace.a(41744);
            return null;
        }
        List<ChatMessage> replies = data.getReplies();
        if (replies == null || replies.isEmpty()) {
            ANRTrace.a(41744);
            return null;
        }
        List<Chat> list = new ArrayList<>();
        for (int i = 0; i < replies.size(); i++) {
            ChatMessage chatMessage = replies.get(i);
            // A null element in replies would throw a NullPointerException here.
            if (chatMessage.isDisplayable()) list.add(chatMessage.toChat());
            else if (chatMessage.isAction()) chatMessage.handleUserTypeUpdate();
        }
        ANRTrace.a(41744);
        return list;
    }

    public void setData(ChatData data) {
        ANRTrace.e(41742);
        this.data = data;
        ANRTrace.a(41742);
    }
}
