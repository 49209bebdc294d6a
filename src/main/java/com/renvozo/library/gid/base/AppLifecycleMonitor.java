/*
 * Listens on the provider's "notify" URI and turns its change notifications into foreground and
 * background callbacks. The constructor registers this observer for that URI. onChange reads the
 * "key" query parameter as an event code, and the START and STOP codes call dispatchLifecycle.
 * dispatchLifecycle posts the matching call on the listener proxy to GidThreadExecutor. Listeners
 * arrive only through the HolderBinder returned by getListener, which sets the holder field; until
 * it is bound, notifications are dropped.
 */
package com.renvozo.library.gid.base;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.gid.base.proxy.AppLifecycleListener;
import com.renvozo.library.gid.base.proxy.HolderBinder;
import com.renvozo.library.gid.base.proxy.ObserverContract;
import com.renvozo.library.gid.base.thread.GidThreadExecutor;

/**
 * 通过ContentProvider的方式，在Application生命周期切换时收到通知。
 */
public class AppLifecycleMonitor extends ContentObserver {

    private static final String TAG = "AppLifecycleMonitor";

    private ObserverContract<AppLifecycleListener> holder;

    private final HolderBinder<AppLifecycleListener> listener = new HolderBinder<AppLifecycleListener>() {
        @Override
        public void bindHolder(final ObserverContract<AppLifecycleListener> holder) {
            AppLifecycleMonitor.this.holder = holder;
        }
    };

    public AppLifecycleMonitor(Context context) {
        // A null Handler makes onChange run directly on the thread that delivers the notification,
        // not on a Looper.
        super(null);
        ContentResolver resolver = context.getContentResolver();
        // The URI comes from GidContext's context, while only the resolver comes from the
        // constructor argument.
        Uri uri = Uri.parse(ProviderContract.buildUri(GidContext.getInstance().getContext(), ProviderContract.NOTIFY));
        try {
            // A failed registration is only printed, and the monitor then receives nothing.
            resolver.registerContentObserver(uri, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dispatchLifecycle(final boolean foreground) {
        // The count is checked before posting, so nothing is queued when no listener is bound; run
        // reads the holder field again when it executes.
        if (holder != null && holder.count() > 0) {
            GidThreadExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (foreground) {
                        holder.getProxy().onForeground();
                    } else {
                        holder.getProxy().onBackground();
                    }
                }
            });
        }
    }

    public HolderBinder<AppLifecycleListener> getListener() {
        return listener;
    }

    @Override
    public void onChange(final boolean selfChange, final Uri uri) {
        Logger.debugFormat(TAG, "On provider changed:%s", uri);
        if (uri == null) {
            return;
        }
        // For example, ".../notify?key=102" yields "102"; a missing or empty key ends handling
        // here.
        String keyName = uri.getQueryParameter(ProviderContract.KEY);
        if (TextUtils.isEmpty(keyName)) {
            return;
        }
        try {
            // 回调
            int callbackType = Integer.parseInt(keyName);
            if (callbackType == ProviderContract.EVENT_START) {
                dispatchLifecycle(true);
            } else if (callbackType == ProviderContract.EVENT_STOP) {
                dispatchLifecycle(false);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
