/*
 * Gives out one process-wide connection manager and turns public bind and unbind requests into
 * ConnectionIdentity values for the concrete subclass to act on. Each public method builds an
 * identity from a component name or an action, then forwards it with the caller's connection and
 * tag to bindInternal or unbindInternal. ConnectionIdentity holds what is needed to build the bind
 * Intent and flags. Its equals and hashCode compare all four fields, so two requests for the same
 * service give equal identities.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * service连接管理器，负责发起与service的绑定和解绑。
 */
@KeepForSdk
public abstract class ConnectionManager {
    /**
     * 锁
     */
    private static final Object                   LOCK     = new Object();
    /**
     * 连接管理器的单例
     */
    private static       ConnectionManager instance;

    /**
     * 获取连接管理器的实例
     */
    @KeepForSdk
    public static ConnectionManager getInstance(Context context) {
        // Creation happens under LOCK, so concurrent first calls build only one
        // LocalConnectionManager. The application context is kept instead of the caller's, so the
        // singleton does not hold a short-lived context such as an activity.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LocalConnectionManager(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * 通过组件名绑定服务。
     *
     * @param name       绑定的组件名
     * @param connection 连接监听
     * @param tag        标签
     * @return true：回调已经成功绑定， false表示绑定失败
     */
    @KeepForSdk
    public boolean bindComponent(ComponentName name, ServiceConnection connection, String tag) {
        // Component and action binds both use flags 129, so a later unbind with the same name or
        // action builds an equal identity.
        return bindInternal(new ConnectionIdentity(name, 129), connection, tag);
    }

    /**
     * 同{@link #bindComponent(ComponentName, ServiceConnection, String)}，
     * 绑定服务是基于intent的服务的action名字的
     *
     * @param action     服务的对应的action
     * @param connection 连接监听
     * @param tag        标签
     */
    @KeepForSdk
    public boolean bindAction(String action, ServiceConnection connection, String tag) {
        return bindInternal(new ConnectionIdentity(action, 129), connection, tag);
    }

    /**
     * 通过组件名解绑服务。
     *
     * @param name       解绑组件名
     * @param connection 绑定之前的监听
     * @param tag        标签
     */
    @KeepForSdk
    public void unbindComponent(ComponentName name, ServiceConnection connection, String tag) {
        unbindInternal(new ConnectionIdentity(name, 129), connection, tag);
    }

    /**
     * 这个方法与{@link #unbindComponent(ComponentName, ServiceConnection, String)}相同，除了使用服务动作进行标识。
     *
     * @param action     服务对应的action
     * @param connection 监听服务状态的connection
     * @param tag        标签
     */
    @KeepForSdk
    public void unbindAction(String action, ServiceConnection connection, String tag) {
        unbindInternal(new ConnectionIdentity(action, 129), connection, tag);
    }

    /**
     * 与上面的方法类似，但是这里又会传递更多的字段
     */
    public final void unbindWithFlags(String action,
                                      String packageName,
                                      int flags,
                                      ServiceConnection connection,
                                      String tag) {
        // Unlike the other unbind methods, this passes the caller's package name and flags
        // through. It matches an earlier identity only if action, package and flags are all equal.
        unbindInternal(new ConnectionIdentity(action, packageName, flags), connection, tag);
    }

    /**
     * 实际的绑定服务的方法，具体由子类来实现。
     *
     * @param identity   {@code bind}服务的正常数据
     * @param connection 绑定服务的connection
     * @param tag        标签
     * @return true表示服务已经绑定，false表示绑定失败
     */
    protected abstract boolean bindInternal(ConnectionIdentity identity, ServiceConnection connection, String tag);

    /**
     * 实际的解绑服务的方法，具体由子类来实现。
     *
     * @param identity   提供{@code bind}服务时候的正常信息参数
     * @param connection 即将解绑的connection
     * @param tag        标签
     */
    protected abstract void unbindInternal(ConnectionIdentity identity, ServiceConnection connection, String tag);

    /**
     * 标识一个要绑定的服务连接。
     */
    protected static final class ConnectionIdentity {
        /**
         * 服务的action名字
         */
        private final String        action;
        /**
         * 服务的包名
         */
        private final String        packageName;
        /**
         * 服务的component
         */
        private final ComponentName componentName;
        /**
         * 打开服务的flags
         */
        private final int           flags;

        /**
         * 使用组件名构造一个service的ConnectionIdentity
         *
         * @param name  组件的名字
         * @param flags 打开的标志
         */
        public ConnectionIdentity(ComponentName name, int flags) {
            // The stored flags are 129 whatever flags is passed. action and packageName stay null,
            // so toIntent takes the component branch.
            action = null;
            packageName = null;
            componentName = Preconditions.checkNotNull(name);
            this.flags = 129;
        }

        /**
         * 通过action名去定位要绑定的服务，包名为com.google.android.gms
         *
         * @param action 服务对应的action
         * @param flags  服务操作的flags
         */
        public ConnectionIdentity(String action, int flags) {
            this.action = Preconditions.checkNotEmpty(action);
            // Action-based identities from this constructor are fixed to the package
            // com.google.android.gms with flags 129.
            this.packageName = "com.google.android.gms";
            componentName = null;
            this.flags = 129;
        }

        /**
         * 使用特定的action，包名和绑定的flags去定位一个service
         *
         * @param action      服务对象的action
         * @param packageName service所在的package
         * @param flags       绑定service时候打开的一些flag
         */
        public ConnectionIdentity(String action, String packageName, int flags) {
            this.action = Preconditions.checkNotEmpty(action);
            this.packageName = Preconditions.checkNotEmpty(packageName);
            componentName = null;
            this.flags = flags;
        }

        public final ComponentName getComponentName() {
            return componentName;
        }

        public final String getPackageName() {
            return packageName;
        }

        /**
         * 返回用于绑定service的Intent
         *
         * @param context  context对象
         */
        public final Intent toIntent(Context context) {
            // An action gives an implicit Intent limited to packageName. Otherwise the Intent
            // names componentName explicitly.
            return action != null ? new Intent(action).setPackage(packageName) : new Intent().setComponent(componentName);
        }

        /**
         * 返回绑定的service的flag
         */
        public final int getFlags() {
            return flags;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConnectionIdentity)) {
                return false;
            }
            ConnectionIdentity other = (ConnectionIdentity) obj;
            // Objects2.equal is used because action and packageName are null for component
            // identities, while componentName is null for action identities.
            return Objects2.equal(action, other.action) && Objects2.equal(packageName, other.packageName) &&
                   Objects2.equal(componentName, other.componentName) && flags == other.flags;
        }

        @Override
        public final int hashCode() {
            // Hashes the same four fields that equals compares, so equal identities hash alike.
            return Objects2.hashCode(action, packageName, componentName, flags);
        }

        @Override
        public final String toString() {
            // Action identities print their action. Component identities print the flattened
            // component name, which the constructor already checked is not null.
            return action == null ? componentName.flattenToString() : action;
        }
    }
}
