/*
 * Builds the HTTP POST that sends the app id, converted from hex to bytes, to a status endpoint.
 * The host depends on whether the core reports a test environment. isAvailable decides whether
 * such a request may be made at all. createRequest repeats only the null-core check and returns
 * null instead of throwing when it cannot build a request.
 */
package com.renvozo.library.abtest.http;

import android.text.TextUtils;

import com.renvozo.library.abtest.ABTestCore;
import com.renvozo.library.abtest.log.Logger;
import com.renvozo.library.abtest.util.ByteUtils;

import okhttp3.Request;
import okhttp3.RequestBody;

final class StatusRequestBuilder implements RequestSource {
    private static final String TAG = StatusRequestBuilder.class.getSimpleName();
    private static final String TEST_STATUS_URL = "http://test.status.example/absdk_status";
    private static final String STATUS_URL = "https://status.example/absdk_status";


    @Override
    public Request createRequest() {
        Request httpRequest;
        ABTestCore configuration = ABTestCore.getInstance();
        if (configuration == null) {
            httpRequest = null;
            Logger.error(TAG, "ab context is not ready!");
            return httpRequest;
        }
        // A null or empty byte array, such as when the app id is empty, ends the build with a null
        // request.
        byte[] requestContent = ByteUtils.hexToBytes(configuration.getAppId());
        if (requestContent == null || requestContent.length == 0) {
            httpRequest = null;
            Logger.error(TAG, "ABT status requestContent=null");
            return httpRequest;
        }
        String url;
        // Fetches the singleton again; the test host uses plain HTTP and the production host uses
        // HTTPS.
        if (ABTestCore.getInstance().isTestEnv()) {
            url = TEST_STATUS_URL;
        } else {
            url = STATUS_URL;
        }
        Logger.debug(TAG, "ABT status url=" + url);
        // The raw bytes are sent with OkHttpClientImpl's binary media type.
        httpRequest = new Request.Builder().url(url)
                .post(RequestBody.create(OkHttpClientImpl.BINARY_MEDIA_TYPE, requestContent)).build();
        return httpRequest;
    }

    @Override
    public boolean isAvailable() {
        ABTestCore abtest = ABTestCore.getInstance();
        if (abtest == null) {
            Logger.warn(TAG, "ABTesting ABContext=null");
            return false;
        } else if (abtest.isGdprAllowed()) {
            return false;
        } else {
            if (!abtest.isAutoInit()) {
                Logger.warn(TAG, "ABTesting cancelled refreshing since current NETWORK switcher is Off");
                return false;
            } else if (TextUtils.isEmpty(abtest.getAppId()) || abtest.getAppId().length() != 16) {
                Logger.warn(TAG, "ABTesting appKey is invalid");
                return false;
            } else {
                return true;
            }
        }
    }
}
