package com.elrovio.beautyplus.setting.test;

import com.elrovio.camera.xcamera.widget.CameraSwitchButton;

import app.settings.AppSettings;

/**
 * Test screen switch: whether the new-user state is taken from the fake new-user switch instead of
 * the install date (it changes which offers are shown, not what is unlocked).
 */
public final class NewUserProxySwitchListener implements CameraSwitchButton.OnSwitchListener {
    /**
     * Only open is used; the user argument is ignored.
     */
    @Override
    public void onSwitch(boolean open, boolean user) {
        AppSettings.setProxyNewUser(open);
    }
}
