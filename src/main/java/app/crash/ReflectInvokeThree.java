/*
 * AspectJ around-closure for calling the hidden getUncaughtExceptionPreHandler. run unpacks its
 * state array, holding method, target, args and join point in that order, into
 * invokeReflectedThree, returning the current pre-handler.
 */
package app.crash;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ReflectInvokeThree extends AroundClosure {
    public ReflectInvokeThree(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] sharedState) {
        ANRTrace.e(42704);
        // sharedState is ignored; only the array given to the constructor is used.
        Object obj = PreHandlerInstaller.invokeReflectedThree((Method)((Object[])((Object[])this.state))[0], ((Object[])this.state)[1], (Object[])((Object[])this.state)[2], (JoinPoint)((Object[])this.state)[3]);
        ANRTrace.a(42704);
        return obj;
    }
}
