package com.elrovio.util;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.renvozo.mtlab.net.http.HttpListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import app.net.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The AI beauty request: the photo goes to the app's server as a JPEG with the source and photo
 * types, and the server's JSON answer (the result image URLs) goes back to the listener. One
 * request is in flight at a time; cancelling it drops its answer.
 */
public final class GaldaRixUtils {

    /**
     * Appended to ApiClient.getHost(), and the device ids are added to the result.
     */
    private static final String PATH = "/v1/ai_beauty/process";

    /** A network failure or cancel, which the caller tells apart from processing failures. */
    private static final int CODE_NETWORK = -1001;

    /**
     * Holds only the newest call; volatile so a cancel on one thread is seen by the OkHttp
     * callback thread.
     */
    private static volatile Call currentCall;

    private GaldaRixUtils() {
    }

    /**
     * Times measured after the server answered: downloadCost for fetching and decoding the
     * result, processCost with the render added, both in milliseconds.
     */
    public static class GaldaRixReport {
        public long downloadCost;
        public long processCost;
        public Point resultSize;
    }

    public static GaldaRixReport createReport() {
        return new GaldaRixReport();
    }

    public static void cancelRequest() {
        // Cleared before cancel so the cancelled call's callbacks see a mismatch and never reach
        // the listener.
        Call call = currentCall;
        currentCall = null;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * @param type      3 when camera data comes with the photo, 1 without
     * @param photoType 0 no camera data, 1 the front camera, 2 the back camera
     */
    public static void requestGaldaRix(String source, Bitmap bitmap, HttpListener listener, int type, int photoType) {
        // The whole JPEG (quality 90) is held in memory before the upload starts.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // A null source is sent as an empty field, so the part is always present.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("source", source == null ? "" : source)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("photo_type", String.valueOf(photoType))
                .addFormDataPart("image", "image.jpg",
                        RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray()));
        Request.Builder request = new Request.Builder()
                .url(ApiRequestUtil.appendDeviceIds(ApiClient.getHost() + PATH))
                .post(body.build());
        // header() replaces any earlier value with the same name.
        for (Map.Entry<String, String> header : ApiRequestUtil.getHeaderMap().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        ApiClient client = ApiClient.getInstance();
        // Before ApiClient is initialized, each request gets a fresh default OkHttpClient.
        OkHttpClient okHttpClient = client.isInitialized() ? client.getClient() : new OkHttpClient();
        final Call call = okHttpClient.newCall(request.build());
        // Set before enqueue so the callbacks can compare. A newer request replaces it, so an
        // earlier call's answer is dropped without that call being cancelled.
        currentCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (currentCall == call) {
                    currentCall = null;
                    // Runs on an OkHttp background thread, not the main thread; the message may be
                    // null.
                    listener.onFailure(CODE_NETWORK, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                // The body is read before the check, so it is consumed and closed even when the
                // answer is dropped.
                String text = response.body() != null ? response.body().string() : null;
                if (currentCall != call) {
                    return;
                }
                currentCall = null;
                // Success means a 2xx code; any other code goes to onFailure with the server's
                // text, which may be null.
                if (response.isSuccessful() && text != null) {
                    listener.onResponse(text);
                } else {
                    listener.onFailure(response.code(), text);
                }
            }
        });
    }
}
