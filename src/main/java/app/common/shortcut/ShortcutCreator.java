package app.common.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Collections;
import java.util.List;

/**
 * Puts a shortcut to an activity on the launcher: updates it when it is already pinned (with
 * autoUpdate), else asks the launcher to pin it, else adds it to the app's dynamic shortcuts.
 * The work runs off the main thread; each listener hears whether its step succeeded, the async
 * ones again on the main thread.
 */
public final class ShortcutCreator {

    /** Hears whether one step succeeded. */
    public interface ResultListener {
        /**
         * Boxed, but every call from this class passes true or false, never null.
         */
        void onResult(Boolean success);
    }

    private Context context;
    private String id;
    private boolean autoUpdate;
    private IconCompat icon;
    private CharSequence shortLabel;
    private CharSequence label;
    private CharSequence longLabel;
    private Class<?> activity;
    /**
     * Only a carrier of extras; build copies them into the launch intent.
     */
    private final Intent extras = new Intent();
    private ResultListener createListener;
    private ResultListener asyncCreateListener;
    private ResultListener updateListener;
    private ResultListener autoCreateListener;
    private ResultListener asyncAutoCreateListener;

    private ShortcutCreator() {
    }

    public static ShortcutCreator newInstance() {
        return new ShortcutCreator();
    }

    public ShortcutCreator with(Context context) {
        // The application context, so the background thread holds no activity.
        this.context = context.getApplicationContext();
        return this;
    }

    public ShortcutCreator info(String id) {
        this.id = id;
        return this;
    }

    public ShortcutCreator autoUpdate() {
        this.autoUpdate = true;
        return this;
    }

    public ShortcutCreator icon(IconCompat icon) {
        this.icon = icon;
        return this;
    }

    public ShortcutCreator shortLabel(CharSequence shortLabel) {
        this.shortLabel = shortLabel;
        return this;
    }

    public ShortcutCreator label(CharSequence label) {
        this.label = label;
        return this;
    }

    public ShortcutCreator longLabel(CharSequence longLabel) {
        this.longLabel = longLabel;
        return this;
    }

    public ShortcutCreator activity(Class<?> activity) {
        this.activity = activity;
        return this;
    }

    public ShortcutCreator booleanExtra(String key, boolean value) {
        extras.putExtra(key, value);
        return this;
    }

    public ShortcutCreator stringExtra(String key, String value) {
        extras.putExtra(key, value);
        return this;
    }

    public ShortcutCreator createListener(ResultListener listener) {
        createListener = listener;
        return this;
    }

    public ShortcutCreator asyncCreateListener(ResultListener listener) {
        asyncCreateListener = listener;
        return this;
    }

    public ShortcutCreator updateListener(ResultListener listener) {
        updateListener = listener;
        return this;
    }

    public ShortcutCreator autoCreateListener(ResultListener listener) {
        autoCreateListener = listener;
        return this;
    }

    public ShortcutCreator asyncAutoCreateListener(ResultListener listener) {
        asyncAutoCreateListener = listener;
        return this;
    }

    public void start() {
        // Built on the caller's thread. create still reads autoUpdate, the listeners and context
        // on the worker thread, so don't change them after start.
        final ShortcutInfoCompat info = build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                create(info);
            }
        }, "ShortcutCreator").start();
    }

    private ShortcutInfoCompat build() {
        // with, info and activity must be set first; a null context or id fails here or in the
        // builder.
        Intent intent = new Intent(context, activity).setAction(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, id)
                .setIntent(intent)
                .setShortLabel(shortLabel != null ? shortLabel : label);
        if (longLabel != null) {
            builder.setLongLabel(longLabel);
        }
        if (icon != null) {
            builder.setIcon(icon);
        }
        return builder.build();
    }

    private void create(ShortcutInfoCompat info) {
        // The pinned check runs only with autoUpdate; without it a pinned shortcut gets another
        // pin request.
        if (autoUpdate && isPinned(info.getId())) {
            // An update has no async listener: updateListener hears on the worker thread only.
            report(updateListener, null, ShortcutManagerCompat.updateShortcuts(context,
                    Collections.singletonList(info)));
        } else if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // True means the pin request was sent, not that the user accepted it.
            report(createListener, asyncCreateListener,
                    ShortcutManagerCompat.requestPinShortcut(context, info, null));
        } else {
            // Used when the launcher can't pin. A refused add reports false to both listeners.
            report(autoCreateListener, asyncAutoCreateListener,
                    ShortcutManagerCompat.addDynamicShortcuts(context, Collections.singletonList(info)));
        }
    }

    private boolean isPinned(String shortcutId) {
        // ShortcutManager exists from API 25; below it nothing counts as pinned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        // getPinnedShortcuts lists only this app's pinned shortcuts.
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return false;
        }
        List<ShortcutInfo> pinned = manager.getPinnedShortcuts();
        for (ShortcutInfo shortcut : pinned) {
            if (shortcut.getId().equals(shortcutId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The sync listener is called on the caller's thread (the worker), before the async one is
     * posted.
     */
    private static void report(ResultListener listener, final ResultListener asyncListener, final boolean success) {
        if (listener != null) {
            listener.onResult(success);
        }
        if (asyncListener != null) {
            // A new Handler on the main looper, so the async listener always runs on the main
            // thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    asyncListener.onResult(success);
                }
            });
        }
    }
}
