/*
 * Shared A/B test callback that passes each list of test items the API delivers straight to
 * ABTestManager to load.
 */
package com.elrovio.home;

import com.elrovio.beautyplus.abtest.ABTestManager;
import com.elrovio.beautyplus.abtest.frame.AbTestApi;
import com.elrovio.beautyplus.abtest.model.AbTestItem;

import java.util.List;

final class HomeListUpdateListener implements AbTestApi.AbTestCallback {
    public static final HomeListUpdateListener instance = new HomeListUpdateListener();
    @Override
    public final void onDataLoaded(List<AbTestItem> t) {
        ABTestManager.getInstance().loadTests(t);
    }
}
