/*
 * Models the top-level response: a numeric code, a request id, a message and the Data payload that
 * holds the ad collections. The accessors only store and return fields. Nothing here checks the
 * code or ensures that data is non-null before getData is used.
 */
package com.elrovio.backend.bean;

import com.res.ANRTrace;

import java.io.Serializable;

public class OperationAdResponse implements Serializable {
    /**
     * A raw int; this class gives no meaning to any value, so comparing it against an expected
     * result is up to whoever reads it.
     */
    private int code;
    private String request_id;
    private String msg;
    private Data data;

    public int getCode() {
        ANRTrace.e(17357);
        int code = this.code;
        ANRTrace.a(17357);
        return code;
    }

    public void setCode(int code) {
        ANRTrace.e(17358);
        this.code = code;
        ANRTrace.a(17358);
    }

    public String getMsg() {
        ANRTrace.e(17359);
        String msg = this.msg;
        ANRTrace.a(17359);
        return msg;
    }

    public void setMsg(String msg) {
        ANRTrace.e(17360);
        this.msg = msg;
        ANRTrace.a(17360);
    }

    public String getRequestId() {
        ANRTrace.e(17361);
        String requestId = request_id;
        ANRTrace.a(17361);
        return requestId;
    }

    public void setRequestId(String request_id) {
        ANRTrace.e(17362);
        this.request_id = request_id;
        ANRTrace.a(17362);
    }


    public Data getData() {
        ANRTrace.e(17363);
        Data data = this.data;
        ANRTrace.a(17363);
        return data;
    }

    public void setData(Data data) {
        ANRTrace.e(17364);
        this.data = data;
        ANRTrace.a(17364);
    }
}
