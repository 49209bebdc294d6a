/*
 * Factory methods for local failure responses that never reach the server. Each one sets the
 * status to -1 and fills errorInfo with a fixed reason, and getErrorMessage returns errorInfo
 * ahead of the codes. A call therefore gets that reason as its message and fails isSuccess, since
 * extCode is also left at -1. Every call returns a new instance, so callers may change it freely.
 */
package com.renvozo.library.optimus.apm;

import com.res.ANRTrace;

public class ApmResponses {
    /**
     * Used by the upload task when its cancel token is set before or during the work.
     */
    public static ApmResponse canceledResponse() {
        ANRTrace.enter(55579);
        ApmResponse responses = new ApmResponse();
        responses.setErrorInfo("call is canceled");
        responses.setStatusCode(-1);
        ANRTrace.exit(55579);
        return responses;
    }

    public static ApmResponse gdprCanceledResponse() {
        ANRTrace.enter(55580);
        ApmResponse responses = new ApmResponse();
        responses.setErrorInfo("call is canceled because of GDPR");
        responses.setStatusCode(-1);
        ANRTrace.exit(55580);
        return responses;
    }

    public static ApmResponse filterCanceledResponse() {
        ANRTrace.enter(55581);
        ApmResponse responses = new ApmResponse();
        responses.setErrorInfo("call is canceled because of in filter strategy");
        responses.setStatusCode(-1);
        ANRTrace.exit(55581);
        return responses;
    }

    public static ApmResponse nullRequestResponse() {
        ANRTrace.enter(55577);
        ApmResponse responses = new ApmResponse();
        responses.setErrorInfo("request is null");
        responses.setStatusCode(-1);
        ANRTrace.exit(55577);
        return responses;
    }

    public static ApmResponse libLoadFailedResponse() {
        ANRTrace.enter(55578);
        ApmResponse responses = new ApmResponse();
        responses.setErrorInfo("lib loaded failed!");
        responses.setStatusCode(-1);
        ANRTrace.exit(55578);
        return responses;
    }
}
