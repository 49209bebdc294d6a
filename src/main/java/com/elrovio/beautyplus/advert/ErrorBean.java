/*
 * Carries an error message and a numeric code, each with a plain getter and setter wrapped in
 * ANRTrace calls.
 */
package com.elrovio.beautyplus.advert;

import com.res.ANRTrace;

import java.io.Serializable;

/**
 * Function:错误实体
 */
public class ErrorBean implements Serializable {

    /**
     * The only code defined in this class; callers can compare getErrorCode() with it.
     */
    public static final int ERROR_CODE_EMPTY = 10001; //没有广告数据

    private String error;
    /**
     * Starts at 0, so a bean that was never given a code does not match ERROR_CODE_EMPTY.
     */
    private int error_code;

    public String getError() {
        try {
            ANRTrace.e(3270);
            return error;
        } finally {
            ANRTrace.a(3270);
        }
    }

    public int getErrorCode() {
        try {
            ANRTrace.e(3272);
            return error_code;
        } finally {
            ANRTrace.a(3272);
        }
    }

    public void setError(String error) {
        try {
            ANRTrace.e(3271);
            this.error = error;
        } finally {
            ANRTrace.a(3271);
        }
    }

    public void setErrorCode(int error_code) {
        try {
            ANRTrace.e(3273);
            this.error_code = error_code;
        } finally {
            ANRTrace.a(3273);
        }
    }

}
