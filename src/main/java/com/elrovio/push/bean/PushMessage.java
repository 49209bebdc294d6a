package com.elrovio.push.bean;

import java.util.List;

/**
 * One operation message for the home page (a dialog or a banner) and the rules for whom it is
 * shown to: app and Android versions, device models, channels, brands and user type (2 only
 * subscribers, 3 only those who can still subscribe).
 */
public class PushMessage {
    public int id;
    public String title;
    public String message;
    /** A web page or a "beautyplus://" link. */
    public String link;
    /** Button texts; the last is the positive one. */
    public List<String> buttons;
    /** 1 a picture dialog, 4 a dialog that opens nothing. */
    public int dialogType;
    public int openType;
    public int userType;
    public int versionRangeType;
    /**
     * Version strings whose meaning depends on versionRangeType.
     */
    public String minVersion;
    public String maxVersion;
    public int versionCodes;
    public int osVersionType;
    /**
     * Android version bounds whose meaning depends on osVersionType.
     */
    public String osMinVersion;
    public String osMaxVersion;
    public List<String> modelList;
    /**
     * Applies to modelList, as channelRule applies to channelList.
     */
    public int modelRule;
    public List<String> channelList;
    public int channelRule;
    /** Comma-separated brands; brandRule 1 shows only on them, 2 never on them. */
    public String brands;
    public int brandRule;
}
