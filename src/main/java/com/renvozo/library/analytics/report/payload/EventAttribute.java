package com.renvozo.library.analytics.report.payload;

/**
 * One parameter of a stored event, as it goes into the upload payload.
 */
public class EventAttribute {
    public String key;
    public String value;
}
