package com.renvozo.global.billing.net;

public interface DataParser {
    /**
     * Fills dataModel from the raw response string.
     */
    public <T> void parse2(DataModel<T> dataModel, String data) ;
}
