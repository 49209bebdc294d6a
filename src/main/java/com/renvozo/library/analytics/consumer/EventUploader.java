package com.renvozo.library.analytics.consumer;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvozo.library.analytics.log.AnalyticsLog;
import com.renvozo.library.analytics.net.HttpClient;
import com.renvozo.library.analytics.net.OkHttpClientFactory;
import com.renvozo.library.analytics.observer.InfoEvent;
import com.renvozo.library.analytics.sdk.content.Switcher;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.thread.AnalyticsExecutor;

/**
 * Sends the stored events to the collector: each batch from EventDataAssembler is packed by
 * RequestPacker and posted to the report address that TeemoContext's settings name. A batch is
 * deleted only when the next one is built after a successful answer; a failed post stops the
 * round and leaves the events stored for the next one.
 */
public class EventUploader implements InfoEvent {
    private static final String TAG = "EventUploader";
    /** The code EventCollector passes for a required event: send it at once. */
    private static final int CODE_REQUIRED = 103;
    /** The activity state AppLifecycleMonitor passes when the app goes to the background. */
    private static final int STATE_BACKGROUND = 101;

    private final UploadCallback callback;
    /**
     * Read on the caller's thread in requestUpload and written on the worker thread.
     */
    private volatile boolean uploading;

    public EventUploader(@NonNull UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEventTracked(int code) {
        if (code == CODE_REQUIRED) {
            requestUpload();
        }
    }

    @Override
    public void onStateChanged(int state) {
        if (state == STATE_BACKGROUND) {
            requestUpload();
        }
    }

    /** Starts one upload round on the SDK's worker thread, unless one is running. */
    public void requestUpload() {
        if (uploading) {
            return;
        }
        AnalyticsExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }

    void upload() {
        TeemoContext context = TeemoContext.getInstance();
        // Checked again here, as several posts can be queued before a round sets the flag.
        if (context == null || uploading) {
            return;
        }
        if (!context.isSwitcherEnabled(Switcher.NETWORK)) {
            AnalyticsLog.info(TAG, "Network switcher off, events stay stored.");
            return;
        }
        String url = context.getRabbitPlainUrl();
        if (TextUtils.isEmpty(url)) {
            AnalyticsLog.error(TAG, "No report address in the settings, events stay stored.");
            return;
        }
        // Set only after the switch and address checks; the finally resets it on every exit below,
        // exceptions included.
        uploading = true;
        try {
            EventDataAssembler assembler = new EventDataAssembler(System.currentTimeMillis(), context);
            RequestPacker packer = new RequestPacker(context);
            HttpClient http = OkHttpClientFactory.newHttpClientForUrl(url);
            byte[] data = assembler.buildOnceData();
            // Each pass sends one batch; building the next deletes the one just accepted, so a
            // failure mid-round leaves only the failed and unsent batches stored.
            while (data != null) {
                byte[] request = packer.pack(data);
                if (request == null) {
                    AnalyticsLog.error(TAG, "Failed to pack the events, they stay stored.");
                    return;
                }
                // The boot clock times the request, so a wall-clock change can't distort the
                // measure.
                long start = SystemClock.elapsedRealtime();
                HttpClient.HttpResponse response = http.post3(url, request);
                // The callback hears every answer, failed ones included, before the success check.
                callback.onUploadResult(SystemClock.elapsedRealtime() - start, response);
                // getMaxBufferSize() is the HTTP code; only a 2xx answer counts as received.
                int httpCode = response == null ? HttpClient.CODE_ERROR : response.getMaxBufferSize();
                // Returning here deletes nothing, so this batch is sent again next round.
                if (response == null || !response.isSuccess() || httpCode < 200 || httpCode >= 300) {
                    AnalyticsLog.info(TAG, "Upload failed: " + response + ", events stay stored.");
                    return;
                }
                data = assembler.buildOnceData();
            }
            // The last batch was accepted; building found nothing more, and this clears it.
            assembler.deleteSentEvents();
        } finally {
            uploading = false;
        }
    }
}
