package com.elrovio.push.bean;

import java.util.List;

/**
 * The home page messages of the operation config, in the server's order.
 */
public class PushConfig {
    /**
     * Nothing here sets it, so it may be null when the config lists no messages.
     */
    public List<PushMessage> pushList;
}
