/*
 * Provides an ArrayDeque subclass for okhttp RealConnection objects. In strict debug mode it logs
 * each addition and removal. When a connection is removed on a daemon thread in realtime mode, it
 * passes that connection to HubbleImpl.notifyConnection. A static helper finds, by reflection, the
 * Deque-typed field declared in ConnectionPool and caches it.
 */
package com.renvozo.hubble.plugin;

import com.renvozo.hubble.HubbleConfig;
import com.renvozo.hubble.HubbleImpl;
import com.renvozo.hubble.log.LoggerHolder;
import com.res.ANRTrace;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.internal.connection.RealConnection;

public class HArrayDeque<E> extends ArrayDeque<E> {
    /**
     * Cached result of findDeque. It stays null until a lookup succeeds, so a failed lookup is
     * repeated on the next call.
     */
    private static Field fDeque = null;

    private ConnectionPool connectionPool;

    public HArrayDeque(ConnectionPool pool) {
        this.connectionPool = pool;
    }

    public static Field findDeque() {
        ANRTrace.e(192);
        if (fDeque != null) {
            Field field = fDeque;
            ANRTrace.a(192);
            return field;
        }

        Field field = null;
        // Takes the first declared field whose type is exactly Deque; a field declared as a Deque
        // subtype or an implementation class does not match.
        for (Field f : ConnectionPool.class.getDeclaredFields()) {
            if (Deque.class == f.getType()) {
                f.setAccessible(true);
                field = f;
                break;
            }
        }
        fDeque = field;
        ANRTrace.a(192);
        return field;
    }

    @Override
    public boolean add(E e) {
        ANRTrace.e(190);
        // Appends at the tail and always returns true. ArrayDeque rejects a null element here with
        // a NullPointerException, before any logging runs.
        addLast(e);
        if (HubbleConfig.isStrict() && HubbleConfig.isDebug()
                && e instanceof RealConnection) {
            HttpUrl url = ((RealConnection) e).route().address().url();
            LoggerHolder.logger.debug("HDeque.add "
                    + url.host()
                    + ":" + url.port()
                    + "@" + Integer.toHexString(e.hashCode())
                    + " size=" + size()
                    + " thread=" + Thread.currentThread().getName()
                    + "@" + Thread.currentThread().getId());
        }
        ANRTrace.a(190);
        return true;
    }

    @Override
    public boolean remove(Object o) {
        ANRTrace.e(191);
        // Removes only the first matching element. The notification below runs for any
        // RealConnection argument, even when nothing was removed.
        boolean removed = removeFirstOccurrence(o);
        if (o instanceof RealConnection) {
            RealConnection connection = (RealConnection) o;
            if (HubbleConfig.isStrict() && HubbleConfig.isDebug()) {
                HttpUrl url = connection.route().address().url();
                LoggerHolder.logger.debug("HDeque.remove = "
                        + url.host()
                        + ":" + url.port()
                        + "@" + Integer.toHexString(o.hashCode())
                        + " size=" + size()
                        + " thread=" + Thread.currentThread().getName()
                        + "@" + Long.toHexString(Thread.currentThread().getId()));
            }
            if (Thread.currentThread().isDaemon() && HubbleConfig.isRealtime()) {
                HubbleImpl.notifyConnection(connection);
            }
        }
        ANRTrace.a(191);
        return removed;
    }
}
