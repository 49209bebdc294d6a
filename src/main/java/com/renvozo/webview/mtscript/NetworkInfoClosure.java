/*
 * Bridges the around advice to GetNetworkScript: run unpacks the stored state (script,
 * ConnectivityManager, join point, in that order) into fetchActiveNetworkInfo.
 */
package com.renvozo.webview.mtscript;

import android.net.ConnectivityManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NetworkInfoClosure extends AroundClosure {
    public NetworkInfoClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        return GetNetworkScript.fetchActiveNetworkInfo(
                (GetNetworkScript) (this.state[0]), (ConnectivityManager) (this.state[1]),
                (JoinPoint) (this.state[2]));
    }
}
