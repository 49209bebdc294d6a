package com.sdk.imp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.network.AsyncRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Fires the VAST tracking urls of one {@link VastModel} while a video card plays it, and opens its
 * click-through. Urls are requested on a background thread with the VAST macros [CACHEBUSTING],
 * [CONTENTPLAYHEAD] and [TIMESTAMP] filled in; responses are ignored.
 *
 * <p>The video card views were written against differently named methods (trackEvent/reportEvent,
 * trackStart/reportStart/reportPlayStart, ...); those are kept as aliases of the same behaviour.
 */
public class VastAgent {

    private static final String TAG = "VastAgent";
    /**
     * Applies separately to the connect and the read, so a single ping can take up to about 20 s.
     */
    private static final int TIMEOUT_MILLIS = 10_000;

    /** VAST tracking events and the event names they have in the document. */
    public enum ReportEvent {
        CREATE_VIEW("creativeView"),
        START("start"),
        FIRSTQUARTILE("firstQuartile"),
        MIDPOINT("midpoint"),
        THIRDQUARTILE("thirdQuartile"),
        COMPLETE("complete"),
        MUTE("mute"),
        UNMUTE("unmute"),
        PAUSE("pause"),
        RESUME("resume"),
        FULL_SCREEN("fullscreen"),
        SKIP("skip"),
        PROGRESS("progress"),
        CLICK_TRACKING("clickTracking"),
        IMPRESSION("impression");

        private final String vastName;

        ReportEvent(String vastName) {
            this.vastName = vastName;
        }

        public String getVastName() {
            return vastName;
        }
    }

    /** Events that are tracked at most once per playback; the others fire on every call. */
    private static final EnumSet<ReportEvent> ONCE = EnumSet.of(ReportEvent.CREATE_VIEW,
            ReportEvent.START, ReportEvent.FIRSTQUARTILE, ReportEvent.MIDPOINT,
            ReportEvent.THIRDQUARTILE, ReportEvent.COMPLETE, ReportEvent.FULL_SCREEN,
            ReportEvent.SKIP, ReportEvent.IMPRESSION);

    private final VastModel vastModel;
    /**
     * This set is never cleared, so one-shot events fire once for the whole life of the agent.
     */
    private final EnumSet<ReportEvent> tracked = EnumSet.noneOf(ReportEvent.class);
    private String extraData;
    private int lastPosition;
    private boolean finished;

    public VastAgent(VastModel vastModel) {
        this.vastModel = vastModel;
    }

    public VastModel getVastModel() {
        return vastModel;
    }

    /**
     * Extra data the view was bound with (the host package for app-locker placements). It is
     * kept with the agent for the callers that read it back.
     */
    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getExtraData() {
        return extraData;
    }

    /**
     * All three setters write the same field; the last call wins.
     */
    public void setAdTagUrl(String data) { setExtraData(data); }
    public void setCdnUrl(String data) { setExtraData(data); }
    public void setTrackingParams(String data) { setExtraData(data); }

    /** Stores how many wrapper redirects were followed, for the parse-failure report. */
    public static void recordRedirectCount(VastModel model, int redirectCount) {
        // A null model is ignored.
        if (model != null) {
            model.setRedirectCount(redirectCount);
        }
    }

    /** Fires the urls of event at the given position; one-shot events only the first time. */
    public synchronized void trackEvent(ReportEvent event, int totalLength, int currentPosition) {
        if (event == null || vastModel == null) {
            return;
        }
        lastPosition = currentPosition;
        // add returns false when the event is already present; checking and marking happen
        // together under the lock.
        if (ONCE.contains(event) && !tracked.add(event)) {
            return;
        }
        List<String> urls;
        switch (event) {
            case IMPRESSION:
                urls = vastModel.getImpressionUrls();
                break;
            case CLICK_TRACKING:
                urls = vastModel.getClickTrackingUrls();
                break;
            // All other events are looked up by their VAST name.
            default:
                urls = vastModel.getTrackingUrls(event.getVastName());
                break;
        }
        fire(urls, currentPosition);
    }

    /** Playback started: the impression and the start event. */
    public void trackStart(int totalLength, int currentPosition) {
        // The impression is tracked before start, so its urls are queued first.
        trackEvent(ReportEvent.IMPRESSION, totalLength, currentPosition);
        trackEvent(ReportEvent.START, totalLength, currentPosition);
    }

    /** Remembers the position for the [CONTENTPLAYHEAD] macro of later events. */
    public synchronized void trackProgress(int totalLength, int currentPosition) {
        lastPosition = currentPosition;
    }

    /**
     * Playback reached the end. With fireComplete the complete event is tracked; markFinished
     * makes {@link #isFinished()} true so the views stop treating later pauses as user pauses.
     */
    public void trackComplete(boolean fireComplete, int totalLength, boolean markFinished) {
        if (fireComplete) {
            // The position passed is the total length, so [CONTENTPLAYHEAD] shows the full
            // duration.
            trackEvent(ReportEvent.COMPLETE, totalLength, totalLength);
        }
        if (markFinished) {
            synchronized (this) {
                finished = true;
            }
        }
    }

    public synchronized boolean isFinished() {
        return finished;
    }

    /** Opens the click-through url in a browser; false when there is none or nothing opens it. */
    public boolean handleClickThrough(Context context) {
        String url = vastModel != null ? vastModel.getClickThrough() : null;
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        // The url is trimmed because surrounding whitespace would become part of the parsed Uri.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        // NEW_TASK lets the browser start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no activity for click-through " + url);
            return false;
        }
    }

    // Aliases used by the individual video card views.
    public void reportEvent(ReportEvent event, int totalLength, int currentPosition) { trackEvent(event, totalLength, currentPosition); }
    public void reportStart(int totalLength, int currentPosition) { trackStart(totalLength, currentPosition); }
    public void reportPlayStart(int totalLength, int currentPosition) { trackStart(totalLength, currentPosition); }
    public void reportProgress(int totalLength, int currentPosition) { trackProgress(totalLength, currentPosition); }
    public void reportComplete(boolean fireComplete, int totalLength, boolean markFinished) { trackComplete(fireComplete, totalLength, markFinished); }
    public boolean isCompleted() { return isFinished(); }
    public boolean handleClick(Context context) { return handleClickThrough(context); }
    public boolean openClickThrough(Context context) { return handleClickThrough(context); }

    private void fire(List<String> urls, int positionMillis) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        final List<String> resolved = new ArrayList<>(urls.size());
        String playhead = formatPlayhead(positionMillis);
        // This is always 8 digits, zero-padded (42 becomes "00000042"). It is drawn once per call,
        // so all urls of one event share it.
        String cacheBusting = String.format(Locale.US, "%08d", new Random().nextInt(100_000_000));
        String timestamp = String.valueOf(System.currentTimeMillis());
        for (String url : urls) {
            // Blank urls are skipped rather than requested.
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            // The playhead is URI-encoded because its colons would otherwise go into the query
            // raw. The timestamp is milliseconds since the epoch.
            resolved.add(url.replace("[CACHEBUSTING]", cacheBusting)
                    .replace("[CONTENTPLAYHEAD]", Uri.encode(playhead))
                    .replace("[TIMESTAMP]", timestamp));
        }
        // Macros are resolved on the calling thread; only the network requests run in the
        // background.
        AsyncRunner.runOnBackground(new Runnable() {
            @Override
            public void run() {
                for (String url : resolved) {
                    ping(url);
                }
            }
        });
    }

    private static void ping(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setInstanceFollowRedirects(true);
            // Reading the response code sends the request; the body is never read.
            int code = connection.getResponseCode();
            if (code >= 400) {
                Log.w(TAG, "tracking " + url + " answered " + code);
            }
        } catch (IOException | IllegalArgumentException e) {
            // A failed ping is logged and dropped; it is never retried.
            Log.w(TAG, "tracking " + url + " failed: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** HH:MM:SS.mmm as VAST wants it. */
    private static String formatPlayhead(int millis) {
        // Negative positions count as 0. Example: 3725250 ms gives "01:02:05.250"; hours above 99
        // print more than 2 digits.
        int ms = Math.max(0, millis);
        return String.format(Locale.US, "%02d:%02d:%02d.%03d",
                ms / 3_600_000, (ms / 60_000) % 60, (ms / 1000) % 60, ms % 1000);
    }
}
