/*
 * Wraps a ConnectivityManager (state[0]) and JoinPoint (state[1]) as an AspectJ around-closure
 * whose run returns NetworkUtil.fetchActiveNetworkInfo2's NetworkInfo.
 */
package app.network;

import android.net.ConnectivityManager;
import org.aspectj.lang.JoinPoint;

public class ActiveNetworkInfoCallB extends org.aspectj.runtime.internal.AroundClosure {

    public ActiveNetworkInfoCallB(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NetworkUtil.fetchActiveNetworkInfo2((ConnectivityManager) state[0], (JoinPoint) state[1]);
    }
}
