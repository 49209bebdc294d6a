package com.elrovio.beautyplus.setting.test;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The test-function entrance: a small floating button over every screen (overlay permission is
 * checked by the starters) that opens TestFuncActivity. Stopping the service removes the button.
 */
public class TestFuncFloatingWinService extends Service {

    private WindowManager windowManager;
    private View floatingView;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        TextView button = new TextView(this);
        button.setText("Test");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xCC3366FF);
        // Padding is in pixels, so the button's size varies with screen density.
        button.setPadding(24, 16, 24, 16);
        button.setOnClickListener(v -> {
            Intent intent = new Intent(this, TestFuncActivity.class);
            // Needed to start an activity from a service, which has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        // TYPE_APPLICATION_OVERLAY is required from Android O on; older versions use TYPE_PHONE.
        // FLAG_NOT_FOCUSABLE leaves key input and focus to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        try {
            windowManager.addView(button, params);
            // Set only after addView succeeds, so onDestroy removes only a view that was actually
            // attached.
            floatingView = button;
        } catch (RuntimeException e) {
            // No overlay permission: the entrance stays hidden.
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        if (floatingView != null) {
            windowManager.removeView(floatingView);
            floatingView = null;
        }
        super.onDestroy();
    }
}
