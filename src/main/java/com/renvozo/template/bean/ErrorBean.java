/*
 * Holds the details of one failed request as a plain mutable bean: the request and response text,
 * an error message and detail, a status code and a numeric error code. Each getter and setter only
 * reads or writes one field, between `ANRTrace.e` and `ANRTrace.a` calls that pass the same
 * number. A getter copies the field into a local first, so the closing call runs before the value
 * is returned.
 */
package com.renvozo.template.bean;

import com.res.ANRTrace;

/**
 * Getters use even trace numbers and the matching setters use the next odd number, e.g. `getError`
 * 13202 and `setError` 13203.
 */
public class ErrorBean extends BaseBean {
    private String response;
    private String error;
    private int statusCode;
    private int error_code;
    private String request;
    private String error_detail;
    private String flag;

    /**
     * Returns null until `setError` runs, like every String getter here; the two int getters
     * return 0 instead.
     */
    public String getError() {
        ANRTrace.e(13202);
        String error = this.error;
        ANRTrace.a(13202);
        return error;
    }

    /**
     * Reads `error_code`, which is kept apart from `statusCode`, so callers have to say which of
     * the two codes they mean.
     */
    public int getErrorCode() {
        ANRTrace.e(13204);
        int errorCode = this.error_code;
        ANRTrace.a(13204);
        return errorCode;
    }

    public String getErrorDetail() {
        ANRTrace.e(13206);
        String errorDetail = this.error_detail;
        ANRTrace.a(13206);
        return errorDetail;
    }

    public String getRequest() {
        ANRTrace.e(13200);
        String request = this.request;
        ANRTrace.a(13200);
        return request;
    }

    public String getResponse() {
        ANRTrace.e(13196);
        String response = this.response;
        ANRTrace.a(13196);
        return response;
    }

    public int getStatusCode() {
        ANRTrace.e(13198);
        int statusCode = this.statusCode;
        ANRTrace.a(13198);
        return statusCode;
    }

    public void setError(String error) {
        ANRTrace.e(13203);
        this.error = error;
        ANRTrace.a(13203);
    }

    public void setErrorCode(int errorCode) {
        ANRTrace.e(13205);
        this.error_code = errorCode;
        ANRTrace.a(13205);
    }

    public void setErrorDetail(String errorDetail) {
        ANRTrace.e(13207);
        this.error_detail = errorDetail;
        ANRTrace.a(13207);
    }

    public void setRequest(String request) {
        ANRTrace.e(13201);
        this.request = request;
        ANRTrace.a(13201);
    }

    public void setResponse(String response) {
        ANRTrace.e(13197);
        this.response = response;
        ANRTrace.a(13197);
    }

    public void setStatusCode(int statusCode) {
        ANRTrace.e(13199);
        this.statusCode = statusCode;
        ANRTrace.a(13199);
    }
}
