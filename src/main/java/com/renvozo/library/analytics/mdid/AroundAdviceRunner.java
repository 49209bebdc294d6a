/*
 * An AspectJ around-closure that replays a reflective call through
 * MdidReflection.ReflectionProvider.invokeReflective, using values captured when the closure was
 * built.
 */
package com.renvozo.library.analytics.mdid;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AroundAdviceRunner extends AroundClosure {

    /**
     * The state array must hold, in this order, the provider, the Method, the target object, the
     * argument array and the JoinPoint, because run casts each slot by position.
     */
    public AroundAdviceRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        ANRTrace.enter(52166);
        // 读取构造时保存的 state 字段，而非参数
        MdidReflection.ReflectionProvider reflectionSupport = (MdidReflection.ReflectionProvider) this.state[0];
        Method method = (Method) this.state[1];
        Object object = this.state[2];
        Object[] args = (Object[]) this.state[3];
        JoinPoint jp = (JoinPoint) this.state[4];
        Object result = MdidReflection.ReflectionProvider.invokeReflective(reflectionSupport, method, object, args, jp);
        ANRTrace.exit(52166);
        return result;
    }
}
