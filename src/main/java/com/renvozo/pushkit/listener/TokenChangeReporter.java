/*
 * Defines the callbacks the push kit uses to tell the host app about token changes, push arrivals
 * and clicks, its first real time, heartbeats and its own errors. DEFAULT implements every method
 * by writing one line to PushKitUtil's logger, so code holding it can call any method without a
 * null check and with no effect beyond logging.
 */
package com.renvozo.pushkit.listener;

import com.renvozo.pushkit.PushKitUtil;

/**
 * The app's listener on the push kit (loaded by MatchMaker): token changes to report to the
 * app's statistics, arrivals and clicks of pushes, and the kit's own health. DEFAULT only logs.
 */
public interface TokenChangeReporter {

    /**
     * A stateless shared instance. Its six report methods log at debug level, while onError logs
     * at error level with the throwable attached, so failures stand apart from routine events.
     */
    TokenChangeReporter DEFAULT = new TokenChangeReporter() {
        @Override
        public void reportTokenChange(String channel, String lastToken, String newToken) {
            // A null token prints as "null" through string concatenation, so a missing previous or
            // new token never makes this throw.
            PushKitUtil.getLogger().debug("token change " + channel + ": " + lastToken + " -> " + newToken);
        }

        @Override
        public void reportCombineTokenChange(String channel, String lastToken, String newToken,
                                             String combineChannel, String lastCombineToken,
                                             String newCombineToken) {
            // Both token pairs go into a single line, so one combined change is logged once rather
            // than as two separate channel changes.
            PushKitUtil.getLogger().debug("combine token change " + channel + ": " + lastToken + " -> "
                    + newToken + ", " + combineChannel + ": " + lastCombineToken + " -> " + newCombineToken);
        }

        @Override
        public void reportPushArrival(String channel, String pushId, int type) {
            PushKitUtil.getLogger().debug("push arrived " + channel + " id=" + pushId + " type=" + type);
        }

        @Override
        public void onMessageClicked(String channel, String pushId) {
            PushKitUtil.getLogger().debug("push clicked " + channel + " id=" + pushId);
        }

        @Override
        public void onFirstRealTime(long time) {
            PushKitUtil.getLogger().debug("first real time " + time);
        }

        @Override
        public void onHeartbeat() {
            PushKitUtil.getLogger().debug("heartbeat");
        }

        @Override
        public void onError(String tag, Throwable t) {
            // The tag is passed as the message and the throwable as the cause, so the stack trace
            // is kept in the log.
            PushKitUtil.getLogger().error(tag, t);
        }
    };

    void reportTokenChange(String channel, String lastToken, String newToken);

    void reportCombineTokenChange(String channel, String lastToken, String newToken,
                                  String combineChannel, String lastCombineToken, String newCombineToken);

    /** type: 1 a push to show, 2 a light push that only wakes the app. */
    void reportPushArrival(String channel, String pushId, int type);

    void onMessageClicked(String channel, String pushId);

    void onFirstRealTime(long time);

    void onHeartbeat();

    void onError(String tag, Throwable t);
}
