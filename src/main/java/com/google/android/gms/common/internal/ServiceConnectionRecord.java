/*
 * Tracks one bound service for a LocalConnectionManager and passes its connection events to every
 * ServiceConnection registered for the same ConnectionIdentity. startBind asks the manager's
 * tracker to bind with the identity's Intent and flags. On success it queues a delayed message 1
 * carrying the identity as a timeout, which onServiceConnected, onServiceDisconnected and stopBind
 * remove. state goes from 2 to 3 when binding starts, to 1 once connected, and back to 2 on a
 * failed bind, a disconnect or stopBind.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

/**
 * 封装与某个服务的连接，并把连接和断开的回调分发给所有已注册的ServiceConnection。
 */
final class ServiceConnectionRecord implements ServiceConnection {
    /**
     * 链接状态，2表示未连接，3表示启动链接，1表示已经连接
     */
    private int          state;
    /**
     * Both are set by the latest callback. binder is null until connected and again after a
     * disconnect.
     */
    private ComponentName componentName;
    private IBinder binder;

    /**
     * 所有该服务的链接回调
     */
    private final Set<ServiceConnection> connections = new HashSet<>();
    /**
     * 是否已经绑定，如果为true，当前service要么已经连接上，要么延迟等待系统来连接上。
     */
    private boolean bound;
    /**
     * 链接的ComponentName 和 Intent flags
     */
    private final ConnectionManager.ConnectionIdentity key;

    /**
     * 所属的连接管理器
     */
    private final LocalConnectionManager manager;

    /**
     * 构造了一个服务链接记录器
     *
     * @param manager 所属的连接管理器
     * @param key     该服务连接的链接的key，这个key包含了要启动的服务的所有信息
     */
    public ServiceConnectionRecord(LocalConnectionManager manager, ConnectionManager.ConnectionIdentity key) {
        this.manager = manager;
        this.key = key;
        state = 2;
    }

    /**
     * 获取链接建立之后，服务的Binder是可用的。
     */
    public final IBinder getBinder() {
        return binder;
    }

    /**
     * 返回建立链接的ComponentName。
     */
    public final ComponentName getComponentName() {
        return componentName;
    }

    /**
     * 获取链接状态
     */
    public final int getState() {
        return state;
    }

    public final boolean isBound() {
        return bound;
    }

    /**
     * 添加一个service连接回调
     *
     * @param connection 即将添加的回调
     * @param tag        标签
     */
    public final void bindConnection(ServiceConnection connection, String tag) {
        LocalConnectionManager.getConnectionTracker(manager);
        LocalConnectionManager.getContext(manager);
        key.toIntent(LocalConnectionManager.getContext(manager));
        // The set holds each connection once, so adding the same connection twice needs only one
        // removal.
        connections.add(connection);
    }

    /**
     * 判断是否包含该回调
     *
     * @param connection 测试回调的对象实例
     */
    public final boolean containsConnection(ServiceConnection connection) {
        return connections.contains(connection);
    }

    /**
     * 移除一个service连接回调
     *
     * @param connection 解绑的连接对象
     * @param tag        标签
     */
    public final void unbindConnection(ServiceConnection connection, String tag) {
        LocalConnectionManager.getConnectionTracker(manager);
        LocalConnectionManager.getContext(manager);
        connections.remove(connection);
    }

    /**
     * 将当前的服务与应用绑定在一起
     *
     * @param tag 标签
     */
    public final void startBind(String tag) {
        state = 3;
        // A true result leaves the record in state 3 with the timeout queued, until a connection
        // callback or stopBind changes it.
        bound = LocalConnectionManager.getConnectionTracker(manager).bindService(LocalConnectionManager.getContext(manager), tag, key.toIntent(LocalConnectionManager.getContext(manager)), this, key.getFlags());
        if (bound) {
            Message message = LocalConnectionManager.getHandler(manager).obtainMessage(1, key);
            LocalConnectionManager.getHandler(manager).sendMessageDelayed(message, LocalConnectionManager.getBindTimeout(manager));
        } else {
            state = 2;
            try {
                // A failed bind is still unbound. The IllegalArgumentException that unbindService
                // raises for an unregistered connection is ignored.
                LocalConnectionManager.getConnectionTracker(manager).unbindService(LocalConnectionManager.getContext(manager), this);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * stop绑定一个连接
     *
     * @param tag 标签
     */
    public final void stopBind(String tag) {
        // The timeout message is removed first so it cannot fire for a record that is being
        // unbound.
        LocalConnectionManager.getHandler(manager).removeMessages(1, key);
        LocalConnectionManager.getConnectionTracker(manager).unbindService(LocalConnectionManager.getContext(manager), this);
        bound = false;
        state = 2;
    }

    public final boolean hasNoConnections() {
        return connections.isEmpty();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        synchronized (LocalConnectionManager.getLock(manager)) {
            LocalConnectionManager.getHandler(manager).removeMessages(1, key);
            this.binder = binder;
            this.componentName = componentName;
            // Listeners run under the manager lock with binder and componentName already set.
            // state becomes 1 only after every listener returns, and a listener must not add or
            // remove connections here while the set is iterated.
            for (ServiceConnection sc : connections) {
                sc.onServiceConnected(componentName, binder);
            }
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (LocalConnectionManager.getLock(manager)) {
            LocalConnectionManager.getHandler(manager).removeMessages(1, key);
            this.binder = null;
            // bound is left unchanged, so the record still counts as bound after a disconnect.
            this.componentName = componentName;
            for (ServiceConnection sc : connections) {
                sc.onServiceDisconnected(componentName);
            }
            state = 2;
        }
    }
}
