/*
 * Holds an on flag and an optional boxed interval; toString renders them as "{on:true
 * interval:null}" while interval is unset.
 */
package com.renvozo.pushkit.sdk.info;

import com.res.ANRTrace;

public class SelfWakeBean {

    public boolean on;
    public Long interval;

    @Override
    public String toString() {
        ANRTrace.e(47629);
        String sb = "{" +
                "on:" + on +
                " interval:" + interval +
                "}";
        ANRTrace.a(47629);
        return sb;
    }
}
