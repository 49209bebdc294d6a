/*
 * A checked exception that carries an integer error code next to its message. The code is set by
 * the constructor and can be replaced later through setCode.
 */
package com.renvozo.http.exception;

import com.res.ANRTrace;

/**
 * 网络请求错误异常，附带错误code.
 */
public class HttpException extends Exception {

    private int code;

    public HttpException(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        ANRTrace.e(37218);
        int code = this.code;
        ANRTrace.a(37218);
        return code;
    }

    public void setCode(int code) {
        ANRTrace.e(37219);
        this.code = code;
        ANRTrace.a(37219);
    }
}
