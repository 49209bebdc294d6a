/*
 * Keeps a list of observers and hands out one dynamic proxy of the observer interface. Calling a
 * method on the proxy invokes the same method, with the same arguments, on each registered
 * observer in registration order. The interface is read from the subclass's generic superclass, so
 * getObserverProxy needs a subclass that names a concrete type argument, as in a class extending
 * ObserverSubject<Listener>. Adding, removing and dispatching all synchronize on the subject. Each
 * call passes through MethodAspect by way of ProxyCallClosure, and the proxy returns null.
 */
package com.renvozo.library.analytics.observer;

import com.elrovio.beautyplus.aspect.MethodAspect;
import com.res.ANRTrace;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类功能描述:观察者集合，通过动态代理把接口调用分发给所有已注册的观察者
 *
 */
public class ObserverSubject<Observer> implements EventBus<Observer> {

    /**
     * Changed and read only while holding the subject's monitor, apart from the size read in
     * getObserverCount.
     */
    protected final List<Observer> observers = new ArrayList<Observer>();

    private volatile Observer proxy;

    @Override
    public int getObserverCount() {
        ANRTrace.begin(54283);
        int size = observers.size();
        ANRTrace.end(54283);
        return size;
    }

    @Override
    public void addObserver(Observer observer) {
        ANRTrace.begin(54281);
        if (observer == null) {
            NullPointerException nullPointerException = new NullPointerException("observer == null");
            ANRTrace.end(54281);
            throw nullPointerException;
        }
        try {
            synchronized (this) {
                // Duplicates by equals are ignored, so an observer added twice is called once per
                // dispatch.
                if (!this.observers.contains(observer)) {
                    this.observers.add(observer);
                }
            }
        } catch (Throwable e) {
            ANRTrace.end(54281);
            throw e;
        }
        ANRTrace.end(54281);
    }

    @Override
    public void removeObserver(Observer observer) {
        ANRTrace.begin(54282);
        try {
            synchronized (this) {
                // Removes the first equal entry; an absent or null observer changes nothing.
                this.observers.remove(observer);
            }
        } catch (Throwable e) {
            ANRTrace.end(54282);
            throw e;
        }
        ANRTrace.end(54282);
    }

    @Override
    public Observer getObserverProxy() {
        ANRTrace.begin(54284);
        // The volatile field lets other threads see a fully built proxy without taking the lock
        // once it exists.
        if (proxy == null) {
            try {
                synchronized (this) {
                    if (proxy == null) {
                        SubjectDelegate delegate = new SubjectDelegate(this);
                        // Takes the first type argument of the direct superclass; on
                        // ObserverSubject itself or a raw subclass, the superclass is not a
                        // ParameterizedType and the cast throws ClassCastException.
                        Class<Observer> obServerClass = (Class<Observer>) ((ParameterizedType) (getClass()
                                .getGenericSuperclass())).getActualTypeArguments()[0];
                        // The observer interface must be visible from the class loader that loaded
                        // SubjectDelegate.
                        proxy = (Observer) Proxy.newProxyInstance(delegate.getClass().getClassLoader(),
                                new Class<?>[]{obServerClass}, delegate);
                    }
                }
            } catch (Throwable e) {
                ANRTrace.end(54284);
                throw e;
            }
        }
        Observer observer = this.proxy;
        ANRTrace.end(54284);
        return observer;
    }

    /**
     * 把代理上的每次调用转发给所有观察者
     */
    static class SubjectDelegate implements InvocationHandler {
        /**
         * AspectJ description of the Method.invoke call, built once when the class loads and
         * shared by every dispatch.
         */
        private static JoinPoint.StaticPart invokeStaticPart;

        final ObserverSubject subject;

        static {
            ANRTrace.begin(54887);
            initStaticParts();
            ANRTrace.end(54887);
        }

        SubjectDelegate(ObserverSubject subject) {
            this.subject = subject;
        }

        private static void initStaticParts() {
            ANRTrace.begin(54889);
            Factory factory = new Factory("SubjectDelegate.java", SubjectDelegate.class);
            invokeStaticPart = factory.makeSJP("method-call",
                    factory.makeMethodSig("181", "invoke", "java.lang.reflect.Method", "java.lang.Object:[Ljava.lang.Object;",
                            "arg0:arg1",
                            "java.lang.IllegalAccessException:java.lang.IllegalArgumentException:java.lang.reflect.InvocationTargetException",
                            "java.lang.Object"), 93);
            ANRTrace.end(54889);
        }

        @SuppressWarnings({"unchecked"})
        @Override
        public Object invoke(Object _this, final Method method, final Object[] args)
                throws Throwable {
            ANRTrace.begin(54886);
            try {
                // The lock is held for the whole loop. The loop runs over a copy of the list, so an
                // observer that adds or removes observers during the callback reenters the same
                // monitor on the same thread and changes only the original list.
                synchronized (subject) {
                    for (Object observer : new ArrayList<Object>(subject.observers)) {
                        // Each observer gets its own join point, with that observer as the target
                        // and the shared args array.
                        JoinPoint joinPoint = Factory.makeJP(invokeStaticPart, this, method, observer, args);
                        // The closure's state array follows the order ProxyCallClosure.run reads
                        // it: delegate, method, target, args, join point.
                        MethodAspect.getInstance()
                                .aroundReflectInvoke(
                                        new ProxyCallClosure(
                                                new Object[]{this, method, observer, args, joinPoint})
                                                .linkClosureAndJoinPoint(4112));
                    }
                }
            } catch (Throwable e) {
                // Any throwable escaping the advice ends the loop, so later observers are not
                // called for this dispatch.
                ANRTrace.end(54886);
                throw e;
            }
            ANRTrace.end(54886);
            // Observer return values are discarded; the proxy always returns null.
            return null;
        }

        static final Object invokeMethod(ObserverSubject.SubjectDelegate subjectDelegate, Method method,
                                         Object object, Object[] objects, JoinPoint joinPoint)
                throws IllegalAccessException, InvocationTargetException {
            ANRTrace.begin(54888);
            // An exception thrown by the observer arrives wrapped in InvocationTargetException.
            Object obj = method.invoke(object, objects);
            ANRTrace.end(54888);
            return obj;
        }
    }
}
