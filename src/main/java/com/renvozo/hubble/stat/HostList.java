/*
 * Holds an array of host names; loadHosts builds it through NetUtils.getDnsInfo using the given
 * Context.
 */
package com.renvozo.hubble.stat;

import android.content.Context;

import com.renvozo.hubble.log.NetUtils;

public class HostList {
    public String[] hosts;

    public HostList(String[] hosts) {
        this.hosts = hosts;
    }

    public static HostList loadHosts(Context context) {
        return NetUtils.getDnsInfo(context);
    }
}
