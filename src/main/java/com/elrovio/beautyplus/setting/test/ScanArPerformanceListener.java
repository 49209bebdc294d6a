package com.elrovio.beautyplus.setting.test;

import android.content.Context;

import com.elrovio.beautyplus.setting.widget.SwitchView;

import app.settings.AppSettings;
import app.toast.ToastUtils;

/**
 * Test screen switch: whether the camera scans and records the AR materials' rendering
 * performance. The change takes effect the next time the camera opens, which the toast says.
 */
public final class ScanArPerformanceListener implements SwitchView.OnStateChangedListener {

    private final Context context;

    public ScanArPerformanceListener(Context context) {
        this.context = context;
    }

    @Override
    public void onStateChanged(SwitchView view, boolean isOpen) {
        // Stored first; the toast only reports the new state.
        AppSettings.setScanArPerformance(isOpen);
        ToastUtils.showShortCentered("AR performance scan " + (isOpen ? "on" : "off") + ", from the next camera start");
    }
}
