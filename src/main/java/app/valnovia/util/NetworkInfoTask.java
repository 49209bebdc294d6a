/*
 * An AspectJ around-closure that reads a ConnectivityManager and a JoinPoint from slots 0 and 1 of
 * its constructor state and delegates to NetworkInfoAspect.aroundBody2. It returns the resulting
 * NetworkInfo and ignores run's own arguments.
 */
package app.valnovia.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;

public class NetworkInfoTask extends org.aspectj.runtime.internal.AroundClosure {

  public NetworkInfoTask(Object[] args) {super(args);}

  @Override
  public Object run(Object[] args) {
    ANRTrace.e(51559);
    Object[] state = this.state;
    NetworkInfo localNetworkInfo = NetworkInfoAspect.aroundBody2((ConnectivityManager) state[0], (JoinPoint) state[1]);
    ANRTrace.a(51559);
    return localNetworkInfo;
  }
}
