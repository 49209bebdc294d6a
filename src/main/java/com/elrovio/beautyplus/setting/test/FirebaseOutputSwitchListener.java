package com.elrovio.beautyplus.setting.test;

import app.settings.AppSettings;
import com.elrovio.beautyplus.setting.widget.SwitchView;

/**
 * Test screen switch: whether analytics events are also printed to the log as Firebase sends them.
 */
public final class FirebaseOutputSwitchListener implements SwitchView.OnStateChangedListener {
    /**
     * The listener is stateless, so one shared instance serves every screen.
     */
    public static final FirebaseOutputSwitchListener instance = new FirebaseOutputSwitchListener();

    @Override
    public void onStateChanged(SwitchView view, boolean isOpen) {
        AppSettings.setFirebaseOutput(isOpen);
    }
}
