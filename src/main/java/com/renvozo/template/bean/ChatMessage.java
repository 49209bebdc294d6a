/*
 * One server chat message mapped by Gson, plus the logic that turns it into the Chat model used
 * for display. getDisplayContent strips an auth-failure prefix from the content. isDisplayable and
 * isAction sort messages by content_type, and handleUserTypeUpdate reacts to one specific action
 * payload by changing AppSettings. toChat copies the fields into a Chat. ChatResponse.toChatList
 * drives these calls for each reply.
 */
package com.renvozo.template.bean;

import com.google.gson.annotations.SerializedName;
import com.renvozo.library.util.Debug.Debug;
import com.renvozo.template.feedback.util.TimeFormatter;
import com.res.ANRTrace;

import app.settings.AppSettings;

public class ChatMessage {
    
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_ACTION = "action";
    /**
     * Content that, in an action message, makes handleUserTypeUpdate set the new-user subscribe
     * flag to false.
     */
    public static final String KEY_USER_TYPE_UPDATE = "AR_Update_UserType";

    @SerializedName("role")
    private int role;
    @SerializedName("id")
    private int id;
    @SerializedName("content_type")
    private String contentType;
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private long time;

    /**
     * Content starting with the auth-failure prefix is trimmed. If "SUFFIX." occurs, everything
     * after it is returned; otherwise every occurrence of the prefix is removed. Example:
     * "#AUTHFAILUE abcSUFFIX.Retry" gives "Retry". The index check cannot see 0 once the prefix
     * matched, so it only tests whether the marker exists. A null content throws
     * NullPointerException at startsWith.
     */
    public String getDisplayContent() {
        ANRTrace.e(31231);
        String result;
        if (content.startsWith("#AUTHFAILUE ")) {
            int index = content.indexOf("SUFFIX.");
            if (index > 0) {
                // 7 is the length of "SUFFIX.", so the result begins right after the marker.
                result = content.substring(index + 7);
            } else {
                result = content.replace("#AUTHFAILUE ", "");
            }
        } else {
            result = content;
        }
        ANRTrace.a(31231);
        return result;
    }

    public String getContentType() {
        ANRTrace.e(31229);
        String value = contentType;
        ANRTrace.a(31229);
        return value;
    }

    public int getId() {
        ANRTrace.e(31227);
        int value = id;
        ANRTrace.a(31227);
        return value;
    }

    public int getRole() {
        ANRTrace.e(31225);
        int value = role;
        ANRTrace.a(31225);
        return value;
    }

    public long getTime() {
        ANRTrace.e(31233);
        long value = time;
        ANRTrace.a(31233);
        return value;
    }

    public boolean isAction() {
        ANRTrace.e(31237);
        boolean result = TYPE_ACTION.equals(getContentType());
        ANRTrace.a(31237);
        return result;
    }

    /**
     * Only text and image messages count as displayable; any other type, including null, gives
     * false.
     */
    public boolean isDisplayable() {
        ANRTrace.e(31236);
        boolean result = TYPE_TEXT.equals(getContentType()) || TYPE_IMAGE.equals(getContentType());
        ANRTrace.a(31236);
        return result;
    }

    /**
     * Compares the trimmed display text, not the raw content, so a prefixed payload still matches
     * after getDisplayContent strips the prefix.
     */
    public void handleUserTypeUpdate() {
        ANRTrace.e(31238);
        if (KEY_USER_TYPE_UPDATE.equals(getDisplayContent())) {
            AppSettings.setNewUserForSubscribeAr(false);
        }
        ANRTrace.a(31238);
    }

    /**
     * The formatted time goes to setTime and the raw timestamp to setMilesTime. The id is widened
     * to float and the failure flag starts false. Hasimg is 0 for text and 1 for image; for any
     * other type it is left at Chat's own default.
     */
    public Chat toChat(){
        ANRTrace.e(31235);
        Chat chat = new Chat();
        chat.setTime(TimeFormatter.formatTimestamp(getTime()));
        StringBuilder sb = new StringBuilder();
        sb.append("currentTime=");
        sb.append(chat.getTime());
        sb.append("timestamps=");
        sb.append(getTime());
        // Sends the formatted and raw times to Debug.e under the "dev" tag.
        Debug.e("dev", sb.toString());
        chat.setId((float) getId());
        chat.setChatFail(Boolean.FALSE);
        chat.setRole(getRole());
        if(TYPE_TEXT.equals(getContentType())){
            chat.setHasimg(0);
        }else if(TYPE_IMAGE.equals(getContentType())){
            chat.setHasimg(1);
        }
        chat.setMilesTime(time);
        chat.setContent(getDisplayContent());
        ANRTrace.a(31235);
        return chat;
    }


    public void setContent(String content) {
        ANRTrace.e(31232);
        this.content = content;
        ANRTrace.a(31232);
    }

    public void setContentType(String contentType) {
        ANRTrace.e(31230);
        this.contentType = contentType;
        ANRTrace.a(31230);
    }

    public void setId(int id) {
        ANRTrace.e(31228);
        this.id = id;
        ANRTrace.a(31228);
    }

    public void setRole(int role) {
        ANRTrace.e(31226);
        this.role = role;
        ANRTrace.a(31226);
    }

    public void setTime(long time) {
        ANRTrace.e(31234);
        this.time = time;
        ANRTrace.a(31234);
    }
}
