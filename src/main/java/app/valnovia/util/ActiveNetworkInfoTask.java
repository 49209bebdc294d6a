/*
 * An AspectJ around-closure that unpacks the state array given to its constructor, treating slot 0
 * as the ConnectivityManager and slot 1 as the JoinPoint, and passes both to
 * NetworkInfoAspect.aroundBody0. It returns that call's NetworkInfo and ignores the arguments
 * handed to run.
 */
package app.valnovia.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;

public class ActiveNetworkInfoTask extends org.aspectj.runtime.internal.AroundClosure {

  public ActiveNetworkInfoTask(Object[] args) {super(args);}

  @Override
  public Object run(Object[] args) {
    ANRTrace.e(51309);
    Object[] state = this.state;
    NetworkInfo localNetworkInfo = NetworkInfoAspect.aroundBody0((ConnectivityManager) state[0], (JoinPoint) state[1]);
    ANRTrace.a(51309);
    return localNetworkInfo;
  }
}
