package com.elrovio.push.bean;

/**
 * The operation config: the A/B test switches and the home page messages.
 */
public class DigestMethod {
    public AbTestKey abTest;
    public PushConfig pushMessages;
    /** The selfie page entrance. */
    public DigestField selfieConfig;
}
