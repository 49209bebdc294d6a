/*
 * AspectJ around-closure for the setUncaughtExceptionPreHandler call. run unpacks its state array,
 * holding method, target, args and join point in that order, into invokeReflectedFour.
 */
package app.crash;

import com.res.ANRTrace;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ReflectInvokeFour extends AroundClosure {
    public ReflectInvokeFour(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] sharedState) {
        ANRTrace.e(42705);
        // sharedState is ignored; only the array given to the constructor is used.
        Object obj = PreHandlerInstaller.invokeReflectedFour((Method)((Object[])((Object[])this.state))[0], ((Object[])this.state)[1], (Object[])((Object[])this.state)[2], (JoinPoint)((Object[])this.state)[3]);
        ANRTrace.a(42705);
        return obj;
    }
}
