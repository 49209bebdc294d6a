/*
 * An AspectJ around-closure whose run unpacks five state slots (a DeviceInfo, a Method, a
 * receiver, an argument array and a JoinPoint) and passes them to DeviceInfo.invokeReflective,
 * returning its result between ANRTrace calls.
 */
package com.renvozo.library.device;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;

import java.lang.reflect.Method;

public class AspectCallRunnable extends org.aspectj.runtime.internal.AroundClosure {
    public AspectCallRunnable(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.enter(55062);
        DeviceInfo target = (DeviceInfo)this.state[0];
        Method method = (Method)this.state[1];
        Object receiver = this.state[2];
        Object[] methodArgs = (Object[])this.state[3];
        Object result = DeviceInfo.invokeReflective(target, method, receiver, methodArgs, (JoinPoint)this.state[4]);
        ANRTrace.exit(55062);
        return result;
    }
}
