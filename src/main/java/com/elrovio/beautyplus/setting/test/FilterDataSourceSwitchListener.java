package com.elrovio.beautyplus.setting.test;

import app.settings.AppSettings;
import com.elrovio.beautyplus.setting.widget.SwitchView;

/**
 * Test screen switch: which data source the filter lists are read from.
 */
public final class FilterDataSourceSwitchListener implements SwitchView.OnStateChangedListener {
    /**
     * The listener is stateless, so one shared instance serves every screen.
     */
    public static final FilterDataSourceSwitchListener instance = new FilterDataSourceSwitchListener();

    @Override
    public void onStateChanged(SwitchView view, boolean isOpen) {
        AppSettings.setFilterSource(isOpen);
    }
}
