/*
 * Loads one ad for a position and lets the host draw it and handle its taps. load creates an
 * AdRequestController that asks for one ad. On success, bind stores the first ad and parses its
 * extension JSON, and then the loaded callback is posted through ThreadUtil.post. Every failure
 * path goes through notifyFailed, which reports BS_LOAD_FAIL and posts onFailed. registerView
 * wires the host's view: its first attach reports the impression once for each bound ad, and a tap
 * resolves a target url, opens it, and only then reports the click. destroy detaches the view and
 * drops the ad, so later taps and attaches do nothing.
 */
package com.sdk.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.sdk.imp.internal.loader.Ad;
import com.sdk.imp.request.AdEventReporter;
import com.sdk.imp.request.AdListResult;
import com.sdk.imp.request.AdRequestController;
import com.sdk.imp.request.AdShowReporter;

import app.common.util.ThreadUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A native ad: the host draws it from {@link #getTitle()}, {@link #getImageUrl()} and
 * {@link #getIconUrl()} and hands its view to {@link #registerView}. Tapping the view opens the
 * ad's landing page (or the store page of an advertised app) and counts as a click; the first
 * time the view is attached counts as the impression.
 *
 * <p>The creative fields come from the ad's extension JSON: "image_url", "icon_url", "desc",
 * "button" and "click_url". An ad without "image_url" uses its html when that is a url.
 */
public class NativeAd {

    public interface AdLoadListener {
        void onAdLoaded(NativeAd ad);

        void onFailed(int errorCode);
    }

    public interface ShowCallback {
        void onAdImpression();

        void onAdClick();
    }

    private final String posId;
    private int requestMode = 1;
    private AdLoadListener loadListener;
    private ShowCallback showCallback;
    private AdRequestController controller;
    private Ad ad;
    private JSONObject extension = new JSONObject();
    private View registeredView;
    private boolean impressionReported;

    public NativeAd(String posId) {
        this.posId = posId;
    }

    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }

    public void setAdLoadListener(AdLoadListener listener) {
        this.loadListener = listener;
    }

    public void setShowCallback(ShowCallback callback) {
        this.showCallback = callback;
    }

    /** Loads the position's first ad; the listener is called on the main thread. */
    public void load() {
        // An empty position id fails with 129 before any controller is created, and the failure is
        // still reported and posted like any other.
        if (TextUtils.isEmpty(posId)) {
            notifyFailed(129);
            return;
        }
        // A new controller is built on each load and replaces the previous one. A request count of
        // 1 is enough because only the first ad is ever used.
        controller = new AdRequestController(posId);
        controller.setRequestCount(1);
        controller.setLoadMode(requestMode);
        controller.setListener(new AdRequestController.Listener() {
            @Override
            public void onSuccess(AdListResult result) {
                // A success that carries no ads is turned into failure 114.
                if (result.getAds() == null || result.getAds().isEmpty()) {
                    notifyFailed(114);
                    return;
                }
                // bind runs before the callback is posted, so the getters already return the new
                // ad's fields inside onAdLoaded.
                bind(result.getAds().get(0));
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadListener != null) {
                            loadListener.onAdLoaded(NativeAd.this);
                        }
                    }
                });
            }

            @Override
            public void onFailure(AdListResult result) {
                notifyFailed(result.getErrorCode());
            }
        });
        // BS_LOAD is reported as the load starts, and notifyFailed reports the matching
        // BS_LOAD_FAIL.
        AdEventReporter.report(Const.Event.BS_LOAD, null, posId, 0, 0L);
        controller.load();
    }

    private void bind(Ad loaded) {
        ad = loaded;
        // Both fields are reset on each bind: a new ad can count its own impression, and the
        // previous ad's creative fields do not carry over.
        impressionReported = false;
        extension = new JSONObject();
        String ext = loaded.getExtension();
        if (!TextUtils.isEmpty(ext)) {
            try {
                // When the extension is not valid JSON, the empty object stays, so getDescription,
                // getButtonText and getIconUrl return "".
                extension = new JSONObject(ext);
            } catch (JSONException ignored) {
                // not JSON: no extra creative fields
            }
        }
    }

    /**
     * loadListener is read only when the posted runnable runs, so calling destroy before then
     * drops the callback.
     */
    private void notifyFailed(final int code) {
        AdEventReporter.report(Const.Event.BS_LOAD_FAIL, null, posId, code, 0L);
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.onFailed(code);
                }
            }
        });
    }

    public boolean isLoaded() {
        return ad != null;
    }

    public String getTitle() {
        return ad != null && ad.getTitle() != null ? ad.getTitle() : "";
    }

    public String getDescription() {
        return extension.optString("desc", "");
    }

    public String getButtonText() {
        return extension.optString("button", "");
    }

    /**
     * When "image_url" is missing and the html, once trimmed, starts with "http", the trimmed html
     * is returned as the image. Html that starts with "<" gives "".
     */
    public String getImageUrl() {
        String image = extension.optString("image_url", "");
        if (TextUtils.isEmpty(image) && ad != null && ad.getHtml() != null
                && ad.getHtml().trim().startsWith("http")) {
            image = ad.getHtml().trim();
        }
        return image;
    }

    public String getIconUrl() {
        return extension.optString("icon_url", "");
    }

    public String getPackageName() {
        return ad != null && ad.getPkg() != null ? ad.getPkg() : "";
    }

    public float getPrice() {
        return ad != null ? ad.getPrice() : 0f;
    }

    /** Makes view the ad's view: taps open the ad, and its first attach is the impression. */
    public void registerView(View view) {
        // With a null view or no ad loaded, nothing changes, and any view that is already
        // registered stays registered.
        if (view == null || ad == null) {
            return;
        }
        // The old view is unregistered first, so the click listener and the shared attachListener
        // sit on one view at a time.
        unregisterView();
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getContext());
            }
        });
        // A view that is already attached counts the impression right away; otherwise the
        // impression waits for the first attach.
        if (view.isAttachedToWindow()) {
            reportImpression();
        } else {
            view.addOnAttachStateChangeListener(attachListener);
        }
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView.removeOnAttachStateChangeListener(attachListener);
            registeredView = null;
        }
    }

    /**
     * Clearing ad makes reportImpression and handleClick return early. The extension object is
     * left as it is.
     */
    public void destroy() {
        unregisterView();
        loadListener = null;
        showCallback = null;
        ad = null;
    }

    /**
     * A single field instance, so unregisterView removes the same listener object that
     * registerView added.
     */
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            reportImpression();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    private void reportImpression() {
        // The flag limits each bound ad to one impression, even when the view is attached again or
        // registered again.
        if (impressionReported || ad == null) {
            return;
        }
        impressionReported = true;
        // Copied into a local so the background report still uses this ad if destroy or a new bind
        // changes the field.
        final Ad shown = ad;
        app.network.AsyncRunner.run(new Runnable() {
            @Override
            public void run() {
                AdShowReporter.report(posId, shown);
            }
        });
        if (showCallback != null) {
            showCallback.onAdImpression();
        }
    }

    private void handleClick(Context context) {
        if (ad == null) {
            return;
        }
        // The target is "click_url" from the extension. Without it, an ad with mtType 1 and a
        // package name falls back to the store's market url. Without either, the tap does nothing
        // and no click is reported.
        String url = extension.optString("click_url", "");
        if (TextUtils.isEmpty(url) && ad.getMtType() == 1 && !TextUtils.isEmpty(ad.getPkg())) {
            url = "market://details?id=" + ad.getPkg();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If nothing handles the market url, the web store page for the same package is tried. Any
        // other url that cannot be opened returns without reporting a click.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (url.startsWith("market://")) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + ad.getPkg()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException ignored) {
                    return;
                }
            } else {
                return;
            }
        }
        // Reached only after an activity has started, so the click report and callback follow a
        // successful open.
        AdEventReporter.report(Const.Event.CLICKED, ad, posId, 0, 0L);
        if (showCallback != null) {
            showCallback.onAdClick();
        }
    }
}
