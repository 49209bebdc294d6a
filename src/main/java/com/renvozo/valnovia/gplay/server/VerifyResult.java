/*
 * Holds the server's verify reply in public code, message and data fields.
 */
package com.renvozo.valnovia.gplay.server;

import com.renvozo.valnovia.core.BaseModel;
import com.res.ANRTrace;

/**
 * Google Play 订单支付校验结果
 */
public class VerifyResult implements BaseModel {

    public int code;
    public String message;
    public Boolean data;

    public boolean isSuccess() {
        ANRTrace.e(49315);
        // A null data counts as failure, so only an explicit true passes; code is not checked.
        boolean z = data != null && data;
        ANRTrace.a(49315);
        return z;
    }
}
