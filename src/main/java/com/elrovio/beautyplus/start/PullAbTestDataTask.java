/*
 * Runs on the task executor after the A/B-testing library returns its code JSON, and marks codes
 * as pulled in AbTestConfig. It first checks every ABTestDataEnum code under a lock on
 * AppStartupManager.class, then parses the JSON into AbConfig and checks the received codes that
 * fall in fixed ranges. A code is marked only if it is not marked yet and
 * AbTestHelper.isEnabledInternal reports it enabled. Log lines before and after show the codes
 * involved.
 */
package com.elrovio.beautyplus.start;

import android.app.Application;
import android.text.TextUtils;

import com.elrovio.beautyplus.data.AbConfig;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.beautyplus.util.AbTestHelper;
import com.elrovio.util.NamedTask;
import com.renvozo.hwbusinesskit.core.utils.TestLog;
import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.application.BaseApplication;

import app.settings.AbTestConfig;

class PullAbTestDataTask extends NamedTask {
    final AbTestListener manager;
    final String abCodesJson;
    PullAbTestDataTask(AbTestListener manager, String name, String abCodesJson) {
        super(name);
        this.manager = manager;
        this.abCodesJson = abCodesJson;
    }

    @Override
    public void execute() {
        TestLog.log("拉取到ABCodes：" + abCodesJson);
        // An empty or null JSON string ends the task before any code is checked, including the
        // enum codes.
        if (TextUtils.isEmpty(abCodesJson)) {
            return;
        }
        Application context = BaseApplication.getApplication();
        if (context == null) {
            return;
        }
        // Only this enum pass holds the lock; the JSON pass below runs unlocked.
        synchronized (AppStartupManager.class) {
            ABTestDataEnum[] values = ABTestDataEnum.values();
            for (ABTestDataEnum value : values) {
                if (!AbTestConfig.isPullTestEnabled(context, value.getCode())) {
                    if (AbTestHelper.isEnabledInternal(context, value.getCode(), true)) {
                        AbTestConfig.setPullTestEnabled(context, value.getCode());
                    }
                }
            }
        }
        AbConfig abConfig = (AbConfig) com.renvozo.webview.utils.GsonUtils.fromJson6(abCodesJson, AbConfig.class);
        // Unparseable JSON or a missing code list skips the range pass, while enum codes marked
        // above stay marked.
        if (null != abConfig && null != abConfig.getAbCodes()) {
            for (AbConfig.AbCode abCode : abConfig.getAbCodes()) {
                final int code = abCode.getCode();
                // Both range checks are inclusive; a code outside all three ranges is left alone.
                if (code >= 5651 && code <= 5800 && !AbTestConfig.isPullTestEnabled(context, code)) {
                    if (AbTestHelper.isEnabledInternal(context, code, true)) {
                        AbTestConfig.setPullTestEnabled(context, code);
                    }
                }
                if (((code >= 6668 && code <= 6817) || (code >= 6975 && code <= 7028)) && !AbTestConfig.isPullTestEnabled(context, code)) {
                    if (AbTestHelper.isEnabledInternal(context, code, true)) {
                        AbTestConfig.setPullTestEnabled(context, code);
                    }
                }
            }
        }
        TestLog.log("拉取到ABCodes+1后的: " + ABTestingManager.getABTestCodes(context));
    }
}
