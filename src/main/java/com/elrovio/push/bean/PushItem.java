/*
 * As an OperationSwitch it also carries enabled and the version range. groupNumber is an int,
 * while the inherited arGroupNumber is text.
 */
package com.elrovio.push.bean;

/**
 * The camera's AR button picture from the operation config: what to show (type 5 is a zipped
 * animation, others a picture at url) and which AR group it opens.
 */
public class PushItem extends OperationSwitch {
    public String url;
    public String type;
    public int groupNumber;
}
