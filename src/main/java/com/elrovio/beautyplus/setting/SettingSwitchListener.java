/*
 * Stateless singleton switch listener that forwards each switch change, with both flags unchanged,
 * to SettingActivity.applyBeautyLevel, so one shared instance serves every button.
 */
package com.elrovio.beautyplus.setting;

import com.elrovio.camera.xcamera.widget.CameraSwitchButton;

public final class SettingSwitchListener implements CameraSwitchButton.OnSwitchListener {

    public static final SettingSwitchListener INSTANCE = new SettingSwitchListener();

    private SettingSwitchListener() {
    }

    @Override
    public final void onSwitch(boolean isOpen, boolean flag) {
        SettingActivity.applyBeautyLevel(isOpen, flag);
    }
}
