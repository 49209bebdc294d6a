/*
 * AspectJ around-closure that performs an intercepted reflective call again: run unpacks the
 * captured state and passes it to SystemUtils.invokeAroundBody.
 */
package com.renvozo.utils.system;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

public class SystemMethodCall extends org.aspectj.runtime.internal.AroundClosure
{
  public SystemMethodCall(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    ANRTrace.e(57449);
    // state must hold a Method, the target, an Object[] of arguments and a JoinPoint, in that
    // order, or the casts fail; args is unused.
    Object[] state = this.state;
    Object result = SystemUtils.invokeAroundBody((Method)state[0], state[1], (Object[])state[2], (JoinPoint)state[3]);
    ANRTrace.a(57449);
    return result;
  }
}
