package com.elrovio.beautyplus.setting.test;

import com.elrovio.camera.xcamera.widget.CameraSwitchButton;

import app.toast.ToastUtils;

/**
 * Test screen switch that would stand a made-up subscription in for the purchase. Purchase checks
 * stay in force in this build, so it stores nothing and only says so; the subscription state
 * comes from the store alone.
 */
public final class FakeSubSwitchListener implements CameraSwitchButton.OnSwitchListener {
    /**
     * Turning the switch off does nothing.
     */
    @Override
    public void onSwitch(boolean open, boolean user) {
        if (open) {
            ToastUtils.showShortCentered("Subscription state comes from the store only");
        }
    }
}
