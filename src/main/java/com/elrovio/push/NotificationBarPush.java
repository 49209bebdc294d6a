/*
 * Serializable value object that carries one push's display data from PushConverter or the
 * reminder receiver to NotificationSender, and on into launched activities through intent extras.
 * Every String field starts as "", so getters return null only if a setter was given null.
 * pushType starts as GCM_PUSH. Each accessor wraps its single read or write in an ANRTrace
 * enter/exit pair.
 */
package com.elrovio.push;

import com.res.ANRTrace;

public class NotificationBarPush implements java.io.Serializable {
    /**
     * Must stay fixed, because instances are serialized into the extras of pending notification
     * intents and are read back when the user taps later.
     */
    private static final long serialVersionUID = -5737624863215519775L;

    private String title = "";
    private String content = "";
    private String uri = "";
    private String url = "";
    // bigIcon
    private String pic = "";
    private String iconPath = "";
    // smallIcon
    private String smallpic = "";
    private String smallIconPath = "";

    //GCM:0 CallUp:1
    public static final int GCM_PUSH = 0;
    public static final int CALLUP_PUSH = 1;

    /**
     * NotificationSender parses taskId to an int and uses it as both the notification id and the
     * PendingIntent request code, so two pushes with the same id replace each other.
     */
    private String taskId = "";
    private String taskType = "";

    private int pushType = GCM_PUSH;

    public String getContent() {
        ANRTrace.enter(33107);
        String content = this.content;
        ANRTrace.exit(33107);
        return content;
    }

    public String getIconPath() {
        ANRTrace.enter(33109);
        String iconPath = this.iconPath;
        ANRTrace.exit(33109);
        return iconPath;
    }

    public String getPic() {
        ANRTrace.enter(33113);
        String pic = this.pic;
        ANRTrace.exit(33113);
        return pic;
    }

    public int getPushType() {
        ANRTrace.enter(33119);
        int pushType = this.pushType;
        ANRTrace.exit(33119);
        return pushType;
    }

    public String getSmallIconPath() {
        ANRTrace.enter(33117);
        String smallIconPath = this.smallIconPath;
        ANRTrace.exit(33117);
        return smallIconPath;
    }

    public String getSmallpic() {
        ANRTrace.enter(33115);
        String smallpic = this.smallpic;
        ANRTrace.exit(33115);
        return smallpic;
    }

    public String getTaskId() {
        ANRTrace.enter(33121);
        String taskId = this.taskId;
        ANRTrace.exit(33121);
        return taskId;
    }

    public String getTaskType() {
        ANRTrace.enter(33123);
        String taskType = this.taskType;
        ANRTrace.exit(33123);
        return taskType;
    }

    public String getTitle() {
        ANRTrace.enter(33105);
        String title = this.title;
        ANRTrace.exit(33105);
        return title;
    }

    public String getUri() {
        ANRTrace.enter(33125);
        String uri = this.uri;
        ANRTrace.exit(33125);
        return uri;
    }

    public String getUrl() {
        ANRTrace.enter(33111);
        String url = this.url;
        ANRTrace.exit(33111);
        return url;
    }

    /**
     * Setters store values exactly as given, null included; PushConverter passes PushInfo fields
     * straight through, so an absent field can replace the "" default.
     */
    public void setContent(String content) {
        ANRTrace.enter(33108);
        this.content = content;
        ANRTrace.exit(33108);
    }

    public void setIconPath(String iconPath) {
        ANRTrace.enter(33110);
        this.iconPath = iconPath;
        ANRTrace.exit(33110);
    }

    public void setPic(String pic) {
        ANRTrace.enter(33114);
        this.pic = pic;
        ANRTrace.exit(33114);
    }

    public void setPushType(int type) {
        ANRTrace.enter(33120);
        this.pushType = type;
        ANRTrace.exit(33120);
    }

    public void setSmallIconPath(String smallIconPath) {
        ANRTrace.enter(33118);
        this.smallIconPath = smallIconPath;
        ANRTrace.exit(33118);
    }

    public void setSmallpic(String smallpic) {
        ANRTrace.enter(33116);
        this.smallpic = smallpic;
        ANRTrace.exit(33116);
    }

    public void setTaskId(String taskId) {
        ANRTrace.enter(33122);
        this.taskId = taskId;
        ANRTrace.exit(33122);
    }

    public void setTaskType(String taskType) {
        ANRTrace.enter(33124);
        this.taskType = taskType;
        ANRTrace.exit(33124);
    }

    public void setTitle(String title) {
        ANRTrace.enter(33106);
        this.title = title;
        ANRTrace.exit(33106);
    }

    public void setUri(String uri) {
        ANRTrace.enter(33126);
        this.uri = uri;
        ANRTrace.exit(33126);
    }

    public void setUrl(String url) {
        ANRTrace.enter(33112);
        this.url = url;
        ANRTrace.exit(33112);
    }
}
