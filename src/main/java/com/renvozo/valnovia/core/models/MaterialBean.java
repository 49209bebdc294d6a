/*
 * Holds one material entry as a mutable BaseModel with boxed Integer and String fields, each
 * reached through a plain getter and setter pair. Every accessor wraps its single field read or
 * write between ANRTrace.e and ANRTrace.a calls that carry the same number. No method checks or
 * converts a value, so any field stays null until its setter runs. ProductBean carries a list of
 * these.
 */
package com.renvozo.valnovia.core.models;

import com.renvozo.valnovia.core.BaseModel;
import com.res.ANRTrace;

/**
 * Description:素材Bean
 */
public class MaterialBean implements BaseModel {
    /**
     * Boxed Integer rather than int, so an id that was never set reads back as null, not zero.
     */
    private Integer id;
    /**
     * Stored exactly as given; nothing in this class links these ids to a PartnerBean or
     * ProductBean object.
     */
    private Integer idIpPartner;
    private Integer idIpProduct;

    private String materialDes;
    private String materialName;
    private String productMallId;
    /**
     * The price is kept twice, as text here and as a number in productPriceInt. Each setter writes
     * only its own field, so nothing here keeps the two in step.
     */
    private String productPrice;
    private Integer productPriceInt;
    private String resourceIcon;
    private String resourceThumb;
    private String resourceUrl;
    /**
     * Also boxed, so an unknown size stays null instead of reading as 0.
     */
    private Integer resourceSize;

    /**
     * The field is read into a local first so the closing ANRTrace.a call still runs before the
     * return. Every getter below has the same shape.
     */
    public Integer getId() {
        ANRTrace.e(51239);
        Integer obj = this.id;
        ANRTrace.a(51239);
        return obj;
    }

    public Integer getIdIpPartner() {
        ANRTrace.e(51241);
        Integer obj = this.idIpPartner;
        ANRTrace.a(51241);
        return obj;
    }

    public Integer getIdIpProduct() {
        ANRTrace.e(51243);
        Integer obj = this.idIpProduct;
        ANRTrace.a(51243);
        return obj;
    }

    public String getMaterialDes() {
        ANRTrace.e(51245);
        String str = this.materialDes;
        ANRTrace.a(51245);
        return str;
    }

    public String getMaterialName() {
        ANRTrace.e(51247);
        String str = this.materialName;
        ANRTrace.a(51247);
        return str;
    }

    public String getProductMallId() {
        ANRTrace.e(51249);
        String str = this.productMallId;
        ANRTrace.a(51249);
        return str;
    }

    public String getProductPrice() {
        ANRTrace.e(51251);
        String str = this.productPrice;
        ANRTrace.a(51251);
        return str;
    }

    /**
     * Returns only the numeric form; setProductPrice never changes this value.
     */
    public Integer getProductPriceInt() {
        ANRTrace.e(51253);
        Integer obj = this.productPriceInt;
        ANRTrace.a(51253);
        return obj;
    }

    public String getResourceIcon() {
        ANRTrace.e(51257);
        String str = this.resourceIcon;
        ANRTrace.a(51257);
        return str;
    }

    public Integer getResourceSize() {
        ANRTrace.e(51259);
        Integer obj = this.resourceSize;
        ANRTrace.a(51259);
        return obj;
    }

    public String getResourceThumb() {
        ANRTrace.e(51255);
        String str = this.resourceThumb;
        ANRTrace.a(51255);
        return str;
    }

    public String getResourceUrl() {
        ANRTrace.e(51261);
        String str = this.resourceUrl;
        ANRTrace.a(51261);
        return str;
    }

    /**
     * Setters store the argument as is, null included, with no range or format check.
     */
    public void setId(Integer num) {
        ANRTrace.e(51240);
        this.id = num;
        ANRTrace.a(51240);
    }

    public void setIdIpPartner(Integer num) {
        ANRTrace.e(51242);
        this.idIpPartner = num;
        ANRTrace.a(51242);
    }

    public void setIdIpProduct(Integer num) {
        ANRTrace.e(51244);
        this.idIpProduct = num;
        ANRTrace.a(51244);
    }

    public void setMaterialDes(String str) {
        ANRTrace.e(51246);
        this.materialDes = str;
        ANRTrace.a(51246);
    }

    public void setMaterialName(String str) {
        ANRTrace.e(51248);
        this.materialName = str;
        ANRTrace.a(51248);
    }

    public void setProductMallId(String str) {
        ANRTrace.e(51250);
        this.productMallId = str;
        ANRTrace.a(51250);
    }

    public void setProductPrice(String str) {
        ANRTrace.e(51252);
        this.productPrice = str;
        ANRTrace.a(51252);
    }

    /**
     * Changing the number leaves the productPrice text untouched, and setProductPrice leaves this
     * one untouched.
     */
    public void setProductPriceInt(Integer num) {
        ANRTrace.e(51254);
        this.productPriceInt = num;
        ANRTrace.a(51254);
    }

    public void setResourceIcon(String str) {
        ANRTrace.e(51258);
        this.resourceIcon = str;
        ANRTrace.a(51258);
    }

    public void setResourceSize(Integer num) {
        ANRTrace.e(51260);
        this.resourceSize = num;
        ANRTrace.a(51260);
    }

    public void setResourceThumb(String str) {
        ANRTrace.e(51256);
        this.resourceThumb = str;
        ANRTrace.a(51256);
    }

    public void setResourceUrl(String str) {
        ANRTrace.e(51262);
        this.resourceUrl = str;
        ANRTrace.a(51262);
    }
}
