/*
 * Wraps a subscription-status response as a code, a message and a SubsShortBean payload. It uses
 * the same code, data and message shape as ProductListBean.
 */
package com.renvozo.valnovia.core.models;

import com.renvozo.valnovia.core.BaseModel;
import com.renvozo.valnovia.storage.bean.SubsShortBean;
import com.res.ANRTrace;

/**
 * Description:订阅状态 bean
 */
public class SubsShortWrapBean implements BaseModel {
    /**
     * A primitive int that defaults to 0 when it is never set.
     */
    private int code;
    /**
     * Holds the storage-layer SubsShortBean type directly rather than a separate copy of its
     * fields.
     */
    private SubsShortBean data;

    private String message;

    public int getCode() {
        ANRTrace.e(51293);
        int i = this.code;
        ANRTrace.a(51293);
        return i;
    }

    /**
     * Returns null until setData runs.
     */
    public SubsShortBean getData() {
        ANRTrace.e(51295);
        SubsShortBean subsShortBean = this.data;
        ANRTrace.a(51295);
        return subsShortBean;
    }

    public String getMessage() {
        ANRTrace.e(51297);
        String str = this.message;
        ANRTrace.a(51297);
        return str;
    }

    public void setCode(int i) {
        ANRTrace.e(51294);
        this.code = i;
        ANRTrace.a(51294);
    }

    public void setData(SubsShortBean subsShortBean) {
        ANRTrace.e(51296);
        this.data = subsShortBean;
        ANRTrace.a(51296);
    }

    public void setMessage(String str) {
        ANRTrace.e(51298);
        this.message = str;
        ANRTrace.a(51298);
    }
}
