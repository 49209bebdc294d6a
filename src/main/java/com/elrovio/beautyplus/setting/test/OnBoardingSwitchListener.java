package com.elrovio.beautyplus.setting.test;

import app.settings.AppSettings;
import com.elrovio.beautyplus.setting.widget.SwitchView;

/**
 * Test screen switch: whether the onboarding pages show at the next start.
 */
public final class OnBoardingSwitchListener implements SwitchView.OnStateChangedListener {
    /**
     * The listener is stateless, so one shared instance serves every screen.
     */
    public static final OnBoardingSwitchListener instance = new OnBoardingSwitchListener();

    @Override
    public void onStateChanged(SwitchView view, boolean isOpen) {
        AppSettings.setOnboardingEnabled(isOpen);
    }
}
