package com.renvozo.global.billing.net;

/**
 * A POST to the purchase server; the signature goes with the body parameters.
 */
public class PostRequest<T> extends DataModel<T> {
    public PostRequest(RequestSpec<T> spec) {
        super(spec, HttpMethod.POST);
    }
}
