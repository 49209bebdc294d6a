/*
 * Keeps one shared manager that turns the server's A/B test items and the ABTestDataEnum table
 * into ScoreDialogHelper entries, then answers whether an experiment's score dialog should show.
 * init starts an AbTestApi loader. loadTests fills testList: online entries are kept only when a
 * server item lists their experiment code, and offline entries are built by reflection. It then
 * sets initialized and calls updateActiveTests, which keys entries passing canShow() by experiment
 * code in activeTests. getTestCode, resolveTest, handleActivity and showTest read only
 * activeTests, and report nothing until loadTests has finished.
 */
package com.elrovio.beautyplus.abtest;

import android.app.Activity;
import android.content.Context;

import com.elrovio.beautyplus.abtest.data.FilterItem;
import com.elrovio.beautyplus.abtest.frame.AbTestApi;
import com.elrovio.beautyplus.abtest.model.AbTestItem;
import com.elrovio.beautyplus.setting.abtest.ABTestDataEnum;
import com.elrovio.widget.dialog.ScoreDialog;
import com.res.ANRTrace;

import app.core.context.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * abtest 的管理类，判定 入口
 */
public class ABTestManager {
    private static final String TAG = "ABFrameWorkManager";
    private static ABTestManager INSTANCE = null;
    private AbTestApi dataLoader;
    /**
     * Becomes true only at the end of loadTests; every query method checks it, so before that they
     * report no active test.
     */
    private AtomicBoolean initialized = new AtomicBoolean();

    /**
     * 所有已加载的 test
     */
    private CopyOnWriteArrayList<ScoreDialogHelper> testList;
    /**
     * 已经被激活的 test
     */
    private Map<Integer, ScoreDialogHelper> activeTests = new HashMap<>(16);

    private ABTestManager() {
    }

    /**
     * Lazily builds the instance with a second null check inside the class lock, so two threads
     * racing on first use still get one manager.
     */
    public static ABTestManager getInstance() {
        ANRTrace.e(1116);
        if (INSTANCE == null) {
            synchronized (ABTestManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ABTestManager();
                }
            }
        }
        ABTestManager ret = INSTANCE;
        ANRTrace.a(1116);
        return ret;
    }


    /**
     * Online tests are added with setRequireNetwork(true), and only when matchesTest attached a
     * server item to the filter.
     */
    private void addTestIfMatched(List<AbTestItem> abTestItems, FilterItem filterItem) {
        ANRTrace.e(1118);
        if (matchesTest(filterItem, abTestItems)) {
            ScoreDialogHelper scoreDialogHelper = new ScoreDialogHelper(filterItem);
            scoreDialogHelper.setRequireNetwork(true);
            testList.add(scoreDialogHelper);
        }

        ANRTrace.a(1118);
    }


    /**
     * Scans items in list order and stops at the first whose ab code list contains the filter's
     * experiment code, attaching that item to the filter. For items A{codes [5]} and B{codes [5,
     * 7]} with code 5, A is attached and B is ignored. A null or empty list, or a null filter,
     * gives false.
     */
    private boolean matchesTest(FilterItem filterItem, List<AbTestItem> abTestItems) {
        ANRTrace.e(1119);
        if (abTestItems == null || abTestItems.isEmpty() || filterItem == null) {
            ANRTrace.a(1119);
            return false;
        }

        for (int i = 0; i < abTestItems.size(); i++) {
            AbTestItem abTestItem = abTestItems.get(i);

            if (abTestItem != null && abTestItem.getAbCodes() != null && abTestItem.getAbCodes()
                    .contains(filterItem.getExperimentCode())) {
                filterItem.setItem(abTestItem);
                ANRTrace.a(1119);
                return true;
            }
        }
        ANRTrace.a(1119);
        return false;
    }


    /**
     * Each call makes and starts a new loader with the application context, replacing the one held
     * before.
     */
    public void init(AbTestApi.AbTestCallback abTestCallback) {
        ANRTrace.e(1120);
        dataLoader = new AbTestApi(AppContext.getContext(), abTestCallback);
        dataLoader.start();
        ANRTrace.a(1120);
    }


    /**
     * 加载 abtest：线上的需匹配下发的 abcode，本地的直接实例化。
     */
    public void loadTests(List<AbTestItem> abTestItems) {
        ANRTrace.e(1117);
        // Made once and then reused, so a later call appends to the entries already loaded rather
        // than starting over.
        if (testList == null)
            testList = new CopyOnWriteArrayList<>();

        for (ABTestDataEnum abTestDataEnum : ABTestDataEnum.values()) {
            // Enum entries that don't need the score dialog never become tests.
            if (!abTestDataEnum.isNeedSDialog()) {
                continue;
            }
            if (abTestDataEnum.isOnLine()) {
                // The anonymous filter reports the enum entry's code through getCode; it captures
                // the loop variable for that entry.
                FilterItem filterItem = new FilterItem() {
                    @Override
                    public int getCode() {
                        ANRTrace.e(30342);
                        int ret = abTestDataEnum.getCode();
                        ANRTrace.a(30342);
                        return ret;
                    }

                };

                addTestIfMatched(abTestItems, filterItem);
            } else {
                // Offline tests are built by calling newInstance on the enum's class and casting
                // to AbTestConfig; any exception drops just that entry and the loop continues.
                try {
                    ScoreDialogHelper scoreDialogHelper = new ScoreDialogHelper(
                            (AbTestConfig) abTestDataEnum.getcClass().newInstance());

                    testList.add(scoreDialogHelper);
                } catch (Exception e) {
                }
            }
        }
        // Must be set before updateActiveTests, which does nothing while initialized is false.
        initialized.set(true);
        updateActiveTests();
        ANRTrace.a(1117);
    }

    /**
     * 更新 状态。
     */
    public void updateActiveTests() {
        ANRTrace.e(1121);
        // Entries are only ever put, never removed; an entry passing canShow() replaces any
        // earlier one with the same experiment code.
        if (testList != null && !testList.isEmpty() && initialized.get()) {
            for (ScoreDialogHelper scoreDialogHelper : testList) {
                if (scoreDialogHelper.canShow()) {
                    activeTests.put(scoreDialogHelper.getExperimentCode(), scoreDialogHelper);
                }
            }
        }
        ANRTrace.a(1121);
    }

    /**
     * updateActiveTests 后调用
     */
    public int getTestCode(Context context, int experimentCode) {
        // Locks on the manager and asks resolveTest with conditionOnly false.
        synchronized (this) {
            ANRTrace.e(1123);
            int ret = resolveTest(context, experimentCode, false);
            ANRTrace.a(1123);
            return ret;
        }

    }

    /**
     * Returns the experiment code itself as a yes and 0 as a no. If code 12 is active and its
     * shouldShow(context, conditionOnly) is true, the result is 12; an unknown code, a failing
     * check or an uninitialized manager gives 0.
     */
    public int resolveTest(Context context, int experimentCode, boolean conditionOnly) {
        ANRTrace.e(1124);
        if (activeTests.isEmpty() || !initialized.get()) {
            ANRTrace.a(1124);
            return 0;
        }

        ScoreDialogHelper scoreDialogHelper = activeTests.get(experimentCode);
        if (scoreDialogHelper != null && scoreDialogHelper.shouldShow(context, conditionOnly)) {
            ANRTrace.a(1124);
            return experimentCode;
        } else {
            ANRTrace.a(1124);
            return 0;
        }

    }

    /**
     * @return true 表示具有 进行新 弹窗 行为的能力
     */
    public boolean handleActivity(Activity activity, boolean condition) {
        ANRTrace.e(1122);
        if (activeTests.isEmpty() || !initialized.get()) {
            ANRTrace.a(1122);
            return false;
        }

        // Returns true at the first active entry whose shouldShow passes; HashMap order is not
        // fixed, so which entry is checked first can vary.
        for (Map.Entry<Integer, ScoreDialogHelper> item : activeTests.entrySet()) {
            if (item.getValue().shouldShow(activity, condition)) {
                ANRTrace.a(1122);
                return true;
            }
        }

        ANRTrace.a(1122);
        return false;
    }

    public void showTest(Context context, int experimentCode, ScoreDialog.ScoreDialogListener
            scoreDialogListener, boolean condition) {
        ANRTrace.e(1125);
        // Before initialization every code is treated as not active, so the listener's onClose
        // path runs.
        ScoreDialogHelper scoreDialogHelper = initialized.get() ? activeTests.get(experimentCode) : null;
        if (scoreDialogHelper != null) {
            scoreDialogHelper.showScoreDialog(context, scoreDialogListener, condition);
        } else if (scoreDialogListener != null) {
            // No test of this code is on: no dialog shows, and the caller goes on as if it was closed.
            scoreDialogListener.onClose();
        }

        ANRTrace.a(1125);
    }
}
