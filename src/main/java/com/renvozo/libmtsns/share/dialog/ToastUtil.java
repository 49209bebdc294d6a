/*
 * Holds the application context given to initToast and posts each toast to the main looper, so it
 * can be called from any thread; calls made before initToast show nothing.
 */
package com.renvozo.libmtsns.share.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short messages of the share platforms, shown on the main thread with the app's context.
 */
public final class ToastUtil {
    private static Context appContext;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void initToast(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void showMessageRes(final int resId) {
        // Taken into a local so the posted runnable uses the context present when the message was
        // asked for.
        final Context context = appContext;
        if (context == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
