/*
 * Serializable holder for one long, the VIP expiry date, read and written through a getter and
 * setter that wrap the field access in paired ANRTrace calls.
 */
package com.elrovio.billing.bean;

import com.res.ANRTrace;

import java.io.Serializable;

public class ManualUnlockStatusInfo implements Serializable {

    private long vip_expires_date;

    public long getVip_expires_date() {
        ANRTrace.enter(21131);
        long tempGet = vip_expires_date;
        ANRTrace.exit(21131);
        return tempGet;
    }

    public void setVip_expires_date(long vip_expires_date) {
        ANRTrace.enter(21132);
        this.vip_expires_date = vip_expires_date;
        ANRTrace.exit(21132);
    }
}
