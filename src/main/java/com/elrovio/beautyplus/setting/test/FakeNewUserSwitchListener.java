package com.elrovio.beautyplus.setting.test;

import com.elrovio.camera.xcamera.widget.CameraSwitchButton;

import app.settings.AppSettings;

/**
 * Test screen switch: the new-user state used while the new-user proxy switch is on.
 */
public final class FakeNewUserSwitchListener implements CameraSwitchButton.OnSwitchListener {
    /**
     * Only open is used; the user argument is ignored.
     */
    @Override
    public void onSwitch(boolean open, boolean user) {
        AppSettings.setFakeNewUser(open);
    }
}
