/*
 * Wraps a ConnectivityManager (state[0]) and JoinPoint (state[1]) as an AspectJ around-closure
 * whose run returns NetworkUtil.fetchActiveNetworkInfo4's NetworkInfo.
 */
package app.network;

import android.net.ConnectivityManager;
import org.aspectj.lang.JoinPoint;

public class ActiveNetworkInfoCallD extends org.aspectj.runtime.internal.AroundClosure {

    public ActiveNetworkInfoCallD(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NetworkUtil.fetchActiveNetworkInfo4((ConnectivityManager) state[0], (JoinPoint) state[1]);
    }
}
