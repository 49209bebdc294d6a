/*
 * An AspectJ around-closure whose run ignores its argument and forwards the state captured at
 * construction (a Method, a target, an argument array and a JoinPoint) to
 * NativeLibDiagnostics.invokeIs64Bit.
 */
package com.elrovio.util;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

public class ReflectIs64BitClosure
  extends org.aspectj.runtime.internal.AroundClosure
{
  public ReflectIs64BitClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] localObject = this.state;
    return NativeLibDiagnostics.invokeIs64Bit((Method)localObject[0], localObject[1], (Object[])localObject[2], (JoinPoint)localObject[3]);
  }
}
