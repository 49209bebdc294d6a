/*
 * Wraps a ConnectivityManager (state[0]) and JoinPoint (state[1]) as an AspectJ around-closure
 * whose run returns NetworkUtil.fetchActiveNetworkInfo3's NetworkInfo.
 */
package app.network;

import android.net.ConnectivityManager;
import org.aspectj.lang.JoinPoint;

public class ActiveNetworkInfoCallC extends org.aspectj.runtime.internal.AroundClosure {

    public ActiveNetworkInfoCallC(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return NetworkUtil.fetchActiveNetworkInfo3((ConnectivityManager) state[0], (JoinPoint) state[1]);
    }
}
