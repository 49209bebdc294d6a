/*
 * Stand-in for Google Play services' connection manager (com.google.android.gms.common.internal),
 * which no registry serves: the ConnectionManager that getInstance makes. It keeps one
 * ServiceConnectionRecord a service, binds on the first connection, unbinds a while after the last
 * one leaves, and reports a bind that got no answer in time as a disconnect.
 */
package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.util.HashMap;

final class LocalConnectionManager extends ConnectionManager implements Handler.Callback {
    /** Message: unbind a record that has had no connection since it was sent. */
    private static final int MSG_UNBIND = 0;
    /** Message: a bind got no answer in time (ServiceConnectionRecord sends it). */
    private static final int MSG_BIND_TIMEOUT = 1;
    private static final long UNBIND_DELAY = 5000L;
    private static final long BIND_TIMEOUT = 300000L;

    private final HashMap<ConnectionIdentity, ServiceConnectionRecord> records = new HashMap<>();
    private final Context context;
    private final Handler handler;
    private final ConnectionTracker connectionTracker = ConnectionTracker.getInstance();

    LocalConnectionManager(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(context.getMainLooper(), this);
    }

    static ConnectionTracker getConnectionTracker(LocalConnectionManager manager) {
        return manager.connectionTracker;
    }

    static Context getContext(LocalConnectionManager manager) {
        return manager.context;
    }

    static Handler getHandler(LocalConnectionManager manager) {
        return manager.handler;
    }

    static long getBindTimeout(LocalConnectionManager manager) {
        return BIND_TIMEOUT;
    }

    static Object getLock(LocalConnectionManager manager) {
        return manager.records;
    }

    @Override
    protected boolean bindInternal(ConnectionIdentity identity, ServiceConnection connection, String tag) {
        Preconditions.checkNotNull(connection);
        synchronized (records) {
            ServiceConnectionRecord record = records.get(identity);
            if (record == null) {
                record = new ServiceConnectionRecord(this, identity);
                record.bindConnection(connection, tag);
                record.startBind(tag);
                records.put(identity, record);
            } else {
                handler.removeMessages(MSG_UNBIND, identity);
                if (record.containsConnection(connection)) {
                    throw new IllegalStateException("Connection already bound to " + identity);
                }
                record.bindConnection(connection, tag);
                int state = record.getState();
                if (state == 1) {
                    connection.onServiceConnected(record.getComponentName(), record.getBinder());
                } else if (state == 2) {
                    record.startBind(tag);
                }
            }
            return record.isBound();
        }
    }

    @Override
    protected void unbindInternal(ConnectionIdentity identity, ServiceConnection connection, String tag) {
        Preconditions.checkNotNull(connection);
        synchronized (records) {
            ServiceConnectionRecord record = records.get(identity);
            if (record == null) {
                throw new IllegalStateException("No connection bound to " + identity);
            }
            if (!record.containsConnection(connection)) {
                throw new IllegalStateException("Connection not bound to " + identity);
            }
            record.unbindConnection(connection, tag);
            if (record.hasNoConnections()) {
                handler.sendMessageDelayed(handler.obtainMessage(MSG_UNBIND, identity), UNBIND_DELAY);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        ConnectionIdentity identity = (ConnectionIdentity) msg.obj;
        if (msg.what == MSG_UNBIND) {
            synchronized (records) {
                ServiceConnectionRecord record = records.get(identity);
                if (record != null && record.hasNoConnections()) {
                    if (record.isBound()) {
                        record.stopBind("unbind");
                    }
                    records.remove(identity);
                }
            }
            return true;
        }
        if (msg.what == MSG_BIND_TIMEOUT) {
            synchronized (records) {
                ServiceConnectionRecord record = records.get(identity);
                if (record != null && record.getState() == 3) {
                    ComponentName name = record.getComponentName();
                    if (name == null) {
                        name = identity.getComponentName();
                    }
                    if (name == null) {
                        name = new ComponentName(identity.getPackageName(), "unknown");
                    }
                    record.onServiceDisconnected(name);
                }
            }
            return true;
        }
        return false;
    }
}
