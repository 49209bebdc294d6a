/*
 * Wraps a product response as a code, a message and a ProductBean payload, each with a plain
 * getter and setter bracketed by ANRTrace calls.
 */
package com.renvozo.valnovia.core.models;

import com.renvozo.valnovia.core.BaseModel;
import com.res.ANRTrace;

/**
 * Description:产品 Bean
 */
public class ProductListBean implements BaseModel {
    /**
     * Primitive int, so a response that never sets code reads as 0, unlike the boxed fields of the
     * beans it carries.
     */
    private int code;
    /**
     * May be null, so check it before calling getMaterials or getPartners on it.
     */
    private ProductBean data;

    private String message;

    public int getCode() {
        ANRTrace.e(51488);
        int i = this.code;
        ANRTrace.a(51488);
        return i;
    }

    public ProductBean getData() {
        ANRTrace.e(51492);
        ProductBean productBean = this.data;
        ANRTrace.a(51492);
        return productBean;
    }

    public String getMessage() {
        ANRTrace.e(51490);
        String str = this.message;
        ANRTrace.a(51490);
        return str;
    }

    public void setCode(int i) {
        ANRTrace.e(51489);
        this.code = i;
        ANRTrace.a(51489);
    }

    public void setData(ProductBean productBean) {
        ANRTrace.e(51493);
        this.data = productBean;
        ANRTrace.a(51493);
    }

    public void setMessage(String str) {
        ANRTrace.e(51491);
        this.message = str;
        ANRTrace.a(51491);
    }
}
