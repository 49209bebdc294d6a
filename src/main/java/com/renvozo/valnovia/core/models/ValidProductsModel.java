package com.renvozo.valnovia.core.models;

import com.renvozo.valnovia.core.BaseModel;

/**
 * A product the store sells, as the page is told of it: id, display price, currency, and amount
 * (in the currency's units, three decimals).
 */
public class ValidProductsModel implements BaseModel {
    /**
     * The fields are final, so a model cannot change after it is built. Their names are the JSON
     * keys.
     */
    private final String productId;
    private final String price;
    private final String currency;
    /**
     * The amount is text, for example "4.990" for a price of 4.99.
     */
    private final String amount;

    public ValidProductsModel(String productId, String price, String currency, String amount) {
        this.productId = productId;
        this.price = price;
        this.currency = currency;
        this.amount = amount;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }
}
