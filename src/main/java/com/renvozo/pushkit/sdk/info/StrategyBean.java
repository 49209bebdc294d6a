package com.renvozo.pushkit.sdk.info;

import java.util.List;
import java.util.Map;

/**
 * The push server's strategy answer (PushServerApi): which channel(s) to use, whether to combine
 * the app maker's channel with a phone maker's, the push host, and which other apps to wake and
 * when. Gson fills it from the response by field name.
 */
public class StrategyBean {
    /**
     * Field names must match the response's JSON keys, because Gson maps by name. A renamed field
     * silently keeps its default.
     */
    public int code;
    public int[] channels;
    public boolean combine;
    public String host;
    public List<WakeBean> listWakes;
    /** Milliseconds to wait before waking; PushServerApi floors it at 30 s. */
    public long t_then_wake;
    public SelfWakeBean selfWakeBean;
    /** Package name to wake service, per app. */
    public Map<String, String> map;
}
