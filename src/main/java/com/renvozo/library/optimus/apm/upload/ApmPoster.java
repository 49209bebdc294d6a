/*
 * Sends one APM payload over a caller-supplied ApmTransport and turns the outcome into an
 * ApmResponse. The byte payload is attached to the request, the transport's reply body is parsed,
 * and the caller's exception and file-upload lists are attached to the result. The optional
 * listener is told the success flag. When sending, parsing or the listener throws, a fresh
 * response is built from the exception message instead, so the method returns a response rather
 * than throwing.
 */
package com.renvozo.library.optimus.apm.upload;

import com.renvozo.library.optimus.apm.ApmClient;
import com.renvozo.library.optimus.apm.ApmErrorDetail;
import com.renvozo.library.optimus.apm.ApmResponse;
import com.renvozo.library.optimus.apm.util.ApmLogger;
import com.res.ANRTrace;

import app.http.HttpRequest;
import app.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

public class ApmPoster {

    public static ApmResponse postApmData(ApmTransport apmTransport,
                                          HttpRequest request,
                                          byte[] apmData,
                                          List<JSONObject> filePostResultList,
                                          List<ApmErrorDetail> exceptionDetailList,
                                          ApmClient.UploadListener listener) {
        ANRTrace.e(55427);
        // The payload is stored under the key "Apm" before sending; a null apmData is handed to
        // putBytes as is and logged as length 0.
        request.putBytes("Apm", apmData);
        if (ApmLogger.isEnabled()) {
            ApmLogger.debug("apm post byte.len=" + (apmData == null ? 0 : apmData.length));
        }

        ApmResponse r = null;
        try {
            // Exceptions from send, from parse, from the setters or from the listener below all
            // land in the catch block.
            HttpResponse response = apmTransport.send(request);
            // A null HTTP response reaches parse as null, so the parser decides what an empty
            // reply means.
            r = ApmResponse.parse(response == null ? null : response.getBodyString());
            // Both caller lists are attached before the listener runs, so the listener sees them
            // on the response it receives.
            r.setExceptionsList(exceptionDetailList);
            r.setFileUploadResult(filePostResultList);
            boolean postResult = r.isSuccess();
            if (listener != null) {
                listener.onResult(postResult, r);
            }

            String error = r.getErrorMessage();
            String responseString = r.getResponse();
            if (ApmLogger.isEnabled()) {
                ApmLogger.debug("apm post response:" + responseString + ", error: " + error);
            }
        } catch (Exception e) {
            if (ApmLogger.isEnabled()) {
                ApmLogger.error("apm post error.", e);
            }

            // On failure the response holds only the exception message as its error, plus the same
            // two lists as the success path, and the listener is told false.
            r = new ApmResponse();
            r.setErrorInfo(e.getMessage());
            r.setExceptionsList(exceptionDetailList);
            r.setFileUploadResult(filePostResultList);

            if (listener != null) {
                listener.onResult(false, r);
            }
        }
        ANRTrace.a(55427);
        return r;
    }
}
