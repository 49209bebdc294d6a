package com.elrovio.push.bean;

/**
 * The switches of the operation config for this user's test layer.
 */
public class AbTestLayer {
    public PushMessage2 updateSwitch;
    public PushMessage2 praiseSwitch;
    public PushMessage2 pullArSwitch;
    public PushMessage2 arListH5Switch;
    public PushMessage2 giphySwitch;
    public PushMessage2 camera2Switch;
    public PushMessage2 userDataPrivacySwitch;
    public PushItem buttonPicture;
}
