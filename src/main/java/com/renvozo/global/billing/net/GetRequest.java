package com.renvozo.global.billing.net;

/**
 * A GET to the purchase server; the signature goes in the query.
 */
public class GetRequest<T> extends DataModel<T> {
    /**
     * The spec builds the GET url, so the parameters go in its query.
     */
    public GetRequest(RequestSpec<T> spec) {
        super(spec, HttpMethod.GET);
    }
}
