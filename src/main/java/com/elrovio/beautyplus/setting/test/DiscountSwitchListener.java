package com.elrovio.beautyplus.setting.test;

import app.settings.AppSettings;
import com.elrovio.beautyplus.setting.widget.SwitchView;

/**
 * Test screen switch: whether the subscription page shows its discount offer.
 */
public final class DiscountSwitchListener implements SwitchView.OnStateChangedListener {
    /**
     * The listener is stateless, so one shared instance serves every screen.
     */
    public static final DiscountSwitchListener instance = new DiscountSwitchListener();

    @Override
    public void onStateChanged(SwitchView view, boolean isOpen) {
        AppSettings.setShowDiscount(isOpen);
    }
}
