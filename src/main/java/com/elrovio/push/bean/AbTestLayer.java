/*
 * Public-field holder. Any switch can be null if it is absent. buttonPicture is a PushItem, so it
 * carries switch fields plus picture data.
 */
package com.elrovio.push.bean;

/**
 * The switches of the operation config for this user's test layer.
 */
public class AbTestLayer {
    public OperationSwitch updateSwitch;
    public OperationSwitch praiseSwitch;
    public OperationSwitch pullArSwitch;
    public OperationSwitch arListH5Switch;
    public OperationSwitch giphySwitch;
    public OperationSwitch camera2Switch;
    public OperationSwitch userDataPrivacySwitch;
    public PushItem buttonPicture;
}
