/*
 * Bridges the A/B-testing library to startup: a successful request hands the returned code JSON to
 * PullAbTestDataTask on the task executor, and failures are ignored.
 */
package com.elrovio.beautyplus.start;

import com.elrovio.util.TaskExecutor;
import com.renvozo.library.abtesting.AbTestingListener;

class AbTestListener implements AbTestingListener {

    final AppStartupManager manager;

    AbTestListener(AppStartupManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(boolean addUserProp, String abCodes) {
        TaskExecutor.submit(new PullAbTestDataTask(this, "pullABTestData", abCodes));
    }

    @Override
    public void onFailure(String error) {
    }
}
