/*
 * Wraps a call as an AspectJ around closure. run ignores its arguments and passes the
 * ContentResolver, String and JoinPoint stored in state at positions 0 to 2 to
 * FirebaseAgent.getSecureString.
 */
package com.elrovio.statistics;

import android.content.ContentResolver;

import com.res.ANRTrace;

import org.aspectj.lang.JoinPoint;

public class ContentResolverClosure extends org.aspectj.runtime.internal.AroundClosure {

    public ContentResolverClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ANRTrace.enter(20359);
        // 使用构造时保存的参数，而非传入的 args
        Object[] state = this.state;
        // The casts require exactly that order in state; any other order throws
        // ClassCastException.
        String getSecureString = FirebaseAgent.getSecureString((ContentResolver) state[0], (String) state[1], (JoinPoint) state[2]);
        ANRTrace.exit(20359);
        return getSecureString;
    }
}
