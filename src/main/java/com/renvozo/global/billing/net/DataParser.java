/*
 * Fills a DataModel from a raw response string.
 */
package com.renvozo.global.billing.net;

public interface DataParser {
    <T> void parse(DataModel<T> dataModel, String data);
}
