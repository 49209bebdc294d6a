/*
 * A Gson-mapped, Serializable holder for one product: an id read from "m_id", an integer type from
 * "type" and a file URL from "asset_url". It has only getters and setters, each wrapped in an
 * ANRTrace begin/end pair with its own id.
 */
package com.elrovio.studio.formula;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.res.ANRTrace;

import java.io.Serializable;

public final class ProductInfo implements Serializable {

    /**
     * Null when the JSON has no "m_id".
     */
    @Nullable
    @SerializedName(value = "m_id")
    private String productId;

    /**
     * Stays 0 when "type" is absent from the JSON, because Gson then leaves the field at its
     * default.
     */
    @SerializedName(value = "type")
    private int type;

    /**
     * Uses the same JSON key that JsFormula maps to its config URL.
     */
    @SerializedName(value = "asset_url")
    @Nullable
    private String file;

    @Nullable
    public final String getFile() {
        ANRTrace.begin(42097);
        String str = this.file;
        ANRTrace.end(42097);
        return str;
    }

    @Nullable
    public final String getProductId() {
        ANRTrace.begin(42093);
        String str = this.productId;
        ANRTrace.end(42093);
        return str;
    }

    public final int getType() {
        ANRTrace.begin(42095);
        int i = this.type;
        ANRTrace.end(42095);
        return i;
    }

    public final void setFile(@Nullable String str) {
        ANRTrace.begin(42098);
        this.file = str;
        ANRTrace.end(42098);
    }

    public final void setProductId(@Nullable String str) {
        ANRTrace.begin(42094);
        this.productId = str;
        ANRTrace.end(42094);
    }

    public final void setType(int i) {
        ANRTrace.begin(42096);
        this.type = i;
        ANRTrace.end(42096);
    }
}
