/*
 * AspectJ around-closure whose run ignores its args. It calls
 * NetWorkStateReceiver.getActiveNetworkInfoAroundBody with the receiver, ConnectivityManager and
 * JoinPoint held in state, and returns the resulting NetworkInfo.
 */
package com.elrovio.studio.sticker;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知的闭包，执行原始的网络信息查询。
 */
public class NetworkInfoCall extends AroundClosure {

    public NetworkInfoCall(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        ANRTrace.enter(1344);
        // state must hold these three types at indexes 0 to 2, or the casts throw
        // ClassCastException.
        NetworkInfo info = NetWorkStateReceiver.getActiveNetworkInfoAroundBody((NetWorkStateReceiver) this.state[0], (ConnectivityManager) this.state[1], (JoinPoint) this.state[2]);
        ANRTrace.exit(1344);
        return info;
    }
}
