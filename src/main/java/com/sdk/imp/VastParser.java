/*
 * Turns a VAST tag into one VastModel by looping: markup is parsed directly, anything else is
 * fetched over HTTP first, and parseDocument adds the document's first ad to the shared model and
 * says whether to stop or follow a wrapper. The same model gathers data from every document in the
 * chain. Tracking lists grow with each document, title, description, icon and button text keep the
 * first non-empty value, and click-through, duration and skip offset take the last valid value.
 * Each failure is reported to the listener with an error code, the redirects counted so far and
 * the partly filled model.
 */
package com.sdk.imp;

import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import app.network.AsyncRunner;

import com.sdk.api.InternalAdError;
import com.sdk.imp.internal.loader.Ad;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a VAST tag (an inline document or the url of one) into a {@link VastModel}, following
 * Wrapper redirects up to {@link #MAX_REDIRECTS}. Tracking urls of every wrapper on the way are
 * kept, so impressions and events reach all parties in the chain. Parsing runs in the background
 * and the listener is called on that thread.
 */
public class VastParser {

    private static final String TAG = "VastParser";
    /**
     * A chain of five wrappers and then an inline ad passes; a sixth wrapper makes redirects 6 and
     * fails with VAST_WRAPPER_LIMIT_ERROR.
     */
    public static final int MAX_REDIRECTS = 5;
    /**
     * Applied to connecting and, separately, to each blocking read, so one fetch can take longer
     * than this in total.
     */
    private static final int TIMEOUT_MILLIS = 15_000;

    public interface ParseListener {
        /** model is what was collected before the failure (may be null). */
        void onFailed(VastModel model, InternalAdError error, int redirectCount);

        void onSuccess(VastModel model);
    }

    /**
     * Set this before parse so that every model gets it; VastModel.setAd also copies the ad's
     * mtType into the model.
     */
    private Ad ad;

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    /**
     * Returns at once; the outcome only reaches the caller through the listener.
     */
    public void parse(final String vastTag, final ParseListener listener) {
        AsyncRunner.runOnBackground(new Runnable() {
            @Override
            public void run() {
                parseNow(vastTag, listener);
            }
        });
    }

    /** Parses on the calling thread. */
    public void parseNow(String vastTag, ParseListener listener) {
        VastModel model = new VastModel();
        if (ad != null) {
            model.setAd(ad);
        }
        // A null tag becomes "", which does not start with "<", so it goes to fetch, where new
        // URL("") throws MalformedURLException and is reported as VAST_NETWORK_ERROR.
        String tag = vastTag == null ? "" : vastTag.trim();
        int redirects = 0;
        while (true) {
            String xml;
            // Wrapper redirect URIs go through this same check, so a VASTAdTagURI holding markup
            // is parsed instead of fetched.
            if (tag.startsWith("<")) {
                xml = tag;
            } else {
                try {
                    xml = fetch(tag);
                } catch (IOException | IllegalArgumentException e) {
                    Log.w(TAG, "fetch " + tag + " failed: " + e.getMessage());
                    listener.onFailed(model, InternalAdError.VAST_NETWORK_ERROR, redirects);
                    return;
                }
            }
            String next;
            try {
                next = parseDocument(xml, model);
            } catch (XmlPullParserException | IOException | RuntimeException e) {
                Log.w(TAG, "parse failed: " + e.getMessage());
                listener.onFailed(model, InternalAdError.VAST_PARSE_ERROR, redirects);
                return;
            }
            // null means an InLine ad was reached, which ends the chain.
            if (next == null) {
                break;
            }
            // "" covers both a document with no Ad and a Wrapper without a VASTAdTagURI.
            if (next.isEmpty()) {
                listener.onFailed(model, InternalAdError.VAST_NO_AD_ERROR, redirects);
                return;
            }
            redirects++;
            if (redirects > MAX_REDIRECTS) {
                listener.onFailed(model, InternalAdError.VAST_WRAPPER_LIMIT_ERROR, redirects);
                return;
            }
            tag = next;
        }
        // Only set on this path; failures pass the count through the listener instead.
        model.setRedirectCount(redirects);
        // Any MediaFile counts here, playable or not; VastModel.isMediaUrlAvailable checks the
        // types.
        if (model.getMediaFiles().isEmpty()) {
            listener.onFailed(model, InternalAdError.MEDIA_TYPE_ERROR, redirects);
            return;
        }
        listener.onSuccess(model);
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        // HTTP redirects followed here do not count against MAX_REDIRECTS.
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            // A non-2xx status becomes an IOException, which parseNow reports as a network error.
            if (code < 200 || code >= 300) {
                throw new IOException("http " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return out.toString("UTF-8");
            }
        } finally {
            // In finally so the connection is released even when the status check throws.
            connection.disconnect();
        }
    }

    /**
     * Adds the first Ad of the document to model.
     *
     * @return null for an InLine ad, the VASTAdTagURI for a Wrapper, "" when there is no ad
     */
    private static String parseDocument(String xml, VastModel model)
            throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        // Element names are matched as written, so a namespace-prefixed tag does not match any
        // case below.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(xml));
        // null means no Wrapper seen, "" means a Wrapper without a URI yet, and a non-empty value
        // is the next tag to load.
        String wrapperUri = null;
        boolean inAd = false;
        boolean sawAd = false;
        boolean inLinear = false;
        boolean inIcon = false;
        VastModel.CompanionAds companion = null;
        VastModel.MediaFile mediaFile = null;
        String trackingEvent = null;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                switch (name) {
                    case "Ad":
                        if (sawAd) {
                            return wrapperUri;  // only the first ad is used
                        }
                        inAd = sawAd = true;
                        break;
                    case "Wrapper":
                        // Starting at "" makes a Wrapper that lacks VASTAdTagURI end in
                        // VAST_NO_AD_ERROR instead of being taken as InLine.
                        wrapperUri = "";
                        break;
                    case "VASTAdTagURI":
                        wrapperUri = text(parser);
                        break;
                    case "AdTitle":
                        // Wrappers are parsed before the inline document, so a wrapper's title is
                        // kept over the inline one.
                        setIfEmpty(model.getAdTitle(), text(parser), model, "title");
                        break;
                    case "Description":
                        setIfEmpty(model.getDescription(), text(parser), model, "description");
                        break;
                    case "Impression":
                        addNonEmpty(model.getImpressionUrls(), text(parser));
                        break;
                    case "Error":
                        addNonEmpty(model.getErrorUrls(), text(parser));
                        break;
                    case "Linear":
                        inLinear = true;
                        // A percentage skipoffset parses to -1 and is ignored; a valid offset in a
                        // later document replaces an earlier one.
                        long skip = parseTime(parser.getAttributeValue(null, "skipoffset"));
                        if (skip >= 0) {
                            model.setSkipOffset(skip);
                        }
                        break;
                    case "Duration":
                        // Duration outside a Linear is ignored, and zero or a bad value keeps the
                        // earlier duration.
                        if (inLinear) {
                            long duration = parseTime(text(parser));
                            if (duration > 0) {
                                model.setDuration(duration);
                            }
                        }
                        break;
                    case "Tracking":
                        // Attributes must be read before text(), which moves the parser past the
                        // start tag.
                        trackingEvent = parser.getAttributeValue(null, "event");
                        String trackingUrl = text(parser);
                        // Inside a Companion only creativeView is kept; in a Linear every event
                        // goes to the model map, where a null event is dropped.
                        if (companion != null) {
                            if ("creativeView".equals(trackingEvent)) {
                                addNonEmpty(companion.getCreativeViewTrackings(), trackingUrl);
                            }
                        } else if (inLinear) {
                            model.addTrackingUrl(trackingEvent, trackingUrl);
                        }
                        break;
                    case "ClickThrough":
                        if (inLinear) {
                            String click = text(parser);
                            if (!TextUtils.isEmpty(click)) {
                                // A later non-empty ClickThrough replaces an earlier one, so the
                                // inline document's wins over its wrappers'.
                                model.setClickThrough(click);
                            }
                        }
                        break;
                    case "ClickTracking":
                        if (inLinear) {
                            addNonEmpty(model.getClickTrackingUrls(), text(parser));
                        }
                        break;
                    case "MediaFile":
                        mediaFile = new VastModel.MediaFile();
                        mediaFile.type = parser.getAttributeValue(null, "type");
                        mediaFile.delivery = parser.getAttributeValue(null, "delivery");
                        // Missing or non-numeric sizes and bitrate become 0.
                        mediaFile.width = parseInt(parser.getAttributeValue(null, "width"));
                        mediaFile.height = parseInt(parser.getAttributeValue(null, "height"));
                        mediaFile.bitrate = parseInt(parser.getAttributeValue(null, "bitrate"));
                        mediaFile.url = text(parser);
                        // The file is added even with an empty url; isPlayable rejects it later.
                        model.addMediaFile(mediaFile);
                        mediaFile = null;
                        break;
                    case "Companion":
                        companion = new VastModel.CompanionAds();
                        companion.setWidth(parseInt(parser.getAttributeValue(null, "width")));
                        companion.setHeight(parseInt(parser.getAttributeValue(null, "height")));
                        break;
                    case "StaticResource":
                        String resource = text(parser);
                        if (companion != null) {
                            addNonEmpty(companion.getStaticResourceList(), resource);
                        } else if (inIcon && TextUtils.isEmpty(model.getIconUrl())) {
                            model.setIconUrl(resource);
                        }
                        break;
                    case "HTMLResource":
                        if (companion != null) {
                            addNonEmpty(companion.getHtmlResourceList(), text(parser));
                        }
                        break;
                    case "CompanionClickThrough":
                        if (companion != null) {
                            // Replaces any earlier value, even with empty text.
                            companion.setClickThrough(text(parser));
                        }
                        break;
                    case "CompanionClickTracking":
                        if (companion != null) {
                            addNonEmpty(companion.getClickTrackings(), text(parser));
                        }
                        break;
                    case "Icon":
                        inIcon = true;
                        break;
                    case "ButtonText":
                    case "CallToAction":
                        // ButtonText and CallToAction share the field; the first non-empty one
                        // wins.
                        if (TextUtils.isEmpty(model.getButtonTxt())) {
                            model.setButtonTxt(text(parser));
                        }
                        break;
                    default:
                        break;
                }
            } else if (event == XmlPullParser.END_TAG) {
                switch (parser.getName()) {
                    // Clearing this makes Tracking, ClickThrough and Duration in later non-linear
                    // creatives ignored.
                    case "Linear":
                        inLinear = false;
                        break;
                    case "Companion":
                        // addCompanionAds ignores null, so an end tag without a matching start
                        // adds nothing.
                        model.addCompanionAds(companion);
                        companion = null;
                        break;
                    case "Icon":
                        inIcon = false;
                        break;
                    case "Ad":
                        inAd = false;
                        // Returning at the first closing Ad leaves any later ads unread.
                        return wrapperUri;
                    default:
                        break;
                }
            }
            event = parser.next();
        }
        // Reached when the document ends without closing an Ad; with no Ad at all the "" leads to
        // VAST_NO_AD_ERROR.
        return sawAd ? wrapperUri : "";
    }

    private static void setIfEmpty(String current, String value, VastModel model, String field) {
        if (!TextUtils.isEmpty(current) || TextUtils.isEmpty(value)) {
            return;
        }
        // field picks the setter: "title" sets the title, any other value sets the description.
        if ("title".equals(field)) {
            model.setAdTitle(value);
        } else {
            model.setDescription(value);
        }
    }

    private static void addNonEmpty(List<String> list, String value) {
        if (!TextUtils.isEmpty(value)) {
            list.add(value);
        }
    }

    /** Text of the current element (CDATA included), trimmed; leaves the parser on its end tag. */
    private static String text(XmlPullParser parser) throws XmlPullParserException, IOException {
        StringBuilder sb = new StringBuilder();
        // Depth starts at 1 for the current element, so text of nested children is joined in: an
        // element holding "x" then a child holding "y" gives "xy".
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) {
                sb.append(parser.getText());
            } else if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                // A truncated document stops here and returns the text read so far.
                break;
            }
        }
        return sb.toString().trim();
    }

    /** "HH:MM:SS(.mmm)" to milliseconds; -1 for null, percentages or bad values. */
    static long parseTime(String value) {
        // For example "50%" returns -1, as skipoffset percentages are not supported.
        if (TextUtils.isEmpty(value) || value.endsWith("%")) {
            return -1;
        }
        String[] parts = value.trim().split(":");
        // A value such as "30.5" without hours and minutes gives -1.
        if (parts.length != 3) {
            return -1;
        }
        try {
            long hours = Long.parseLong(parts[0]);
            long minutes = Long.parseLong(parts[1]);
            double seconds = Double.parseDouble(parts[2]);
            // For "00:01:30.500": (0*3600 + 1*60)*1000 = 60000, plus round(30.5*1000) = 30500,
            // gives 90500.
            return (hours * 3600 + minutes * 60) * 1000 + Math.round(seconds * 1000);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Returns 0 for a missing or non-numeric attribute, which callers store as an unknown size.
     */
    private static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
