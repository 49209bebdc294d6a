/*
 * Keeps a duplicate-free list of observers and offers one lazily built dynamic proxy of the
 * observer interface. Calling a method on the proxy reaches ObserverHandler.invoke, which runs the
 * same method with the same arguments on each registered observer. Each call passes through
 * MethodAspect's around advice with a join point describing it. Adding, removing and dispatching
 * all lock on the subject instance.
 */
package com.renvozo.library.gid.base.proxy;

import com.elrovio.beautyplus.aspect.MethodAspect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A subject that manages all observers.
 * {@link #getProxy()} returns a proxy that handles all {@code Observer} methods
 * and delegates all observers run the same method.
 *
 * @param <Observer> The observer type for subject.
 */

@SuppressWarnings("unchecked")
public class ObserverSubject<Observer> implements ObserverContract<Observer> {

    /**
     * Guarded by this subject's lock for writes and for the dispatch copy in
     * ObserverHandler.invoke.
     */
    protected final List<Observer> observers = new ArrayList<>();
    /**
     * Volatile so that the unlocked first check in getProxy sees a proxy fully built by another
     * thread.
     */
    private volatile Observer proxy;

    @Override
    public int count() {
        return observers.size();
    }

    @Override
    public void addObserver(Observer observer) {
        // Null is rejected before locking, so the list never holds null.
        if (observer == null) throw new NullPointerException("observer == null");
        synchronized (this) {
            // The contains check keeps each observer at most once, so a repeated add does not make
            // it run twice per call.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    @Override
    public void removeObserver(Observer observer) {
        synchronized (this) {
            observers.remove(observer);
        }
    }

    @Override
    public Observer getProxy() {
        // Double-checked locking: the common path skips the lock, and the second check inside
        // stops two threads from each building a proxy.
        if (null == proxy) {
            synchronized (this) {
                if (null == proxy) {
                    ObserverHandler subject = new ObserverHandler(this);
                    // The observer interface is read from the generic superclass, so this only
                    // works on a subclass that binds Observer to an interface type. On a plain
                    // ObserverSubject the cast to ParameterizedType fails.
                    Type superClass = getClass().getGenericSuperclass();
                    Class<?> type = (Class<?>) ((ParameterizedType) superClass).getActualTypeArguments()[0];
                    proxy = (Observer) Proxy.newProxyInstance(subject.getClass().getClassLoader(), new Class[]{type}, subject);
                }
            }
        }
        return proxy;
    }

    @SuppressWarnings("unused")
    static class ObserverHandler implements InvocationHandler {

        final ObserverSubject subject;

        ObserverHandler(ObserverSubject subject) {
            this.subject = subject;
        }

        /**
         * Final step of each observer call, reached through ProxyInvokeClosure after the advice
         * proceeds. Any exception from Method.invoke propagates from here.
         */
        static final Object invokeTarget(ObserverSubject.ObserverHandler self, Method method, Object observer, Object[] args, JoinPoint joinPoint) throws Throwable {
            return method.invoke(observer, args);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // noinspection Duplicates
            synchronized (subject) {
                // Holding the subject lock for the whole loop keeps the list from changing
                // mid-iteration, and looping over a copy lets an observer add or remove observers
                // from this thread without altering the list being walked.
                for (Object observer : new ArrayList<Object>(subject.observers)) {
                    // A fresh join point is made per observer, carrying this handler, the method,
                    // that observer and the arguments.
                    final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, method, observer, args);
                    // The closure holds the same five values in the order invokeTarget takes them.
                    MethodAspect.aspectOf().aroundMethodInvoke(new ProxyInvokeClosure(new Object[]{this, method, observer, args, joinPoint}).linkClosureAndJoinPoint(4112));
                }
            }
            // Observer return values are discarded; the proxy call itself yields null.
            return null;
        }

        /**
         * Describes the observer method call for every join point made in invoke. It is set once
         * in the static initializer below.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;

        private static void ajc$patchAroundAdvice() {
            Factory ajc$factory = new Factory("SubjectDelegate.java", ObserverHandler.class);
            ajc$tjp_0 = ajc$factory.makeSJP("method-call", ajc$factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;", "arg0:arg1", "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException", "java.lang.Object"), 93);
        }

        static {
            ajc$patchAroundAdvice();
        }
    }

}
