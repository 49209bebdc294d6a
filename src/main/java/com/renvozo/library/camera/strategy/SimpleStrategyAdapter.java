/*
 * Answers the CameraStrategy queries from the SimpleConfig section of the strategy config. The
 * base constructor calls checkSupported, which stores that section in config, and every getter
 * afterwards reads config, returning false, null or -1 when nothing was stored. The report key,
 * timeout limit and test version are also gated on isBuglyLogOpen. The comma-separated token list
 * is parsed lazily on the first membership check. getInstance keeps one process-wide instance
 * alongside the unshared ones that the builder creates.
 */
package com.renvozo.library.camera.strategy;

import android.text.TextUtils;

import com.renvozo.library.camera.config.StrategyConfig;
import com.renvozo.library.camera.config.simple.SimpleConfig;
import com.renvozo.library.camera.util2.StrategyLog;
import com.res.ANRTrace;

import java.util.Arrays;
import java.util.List;

public class SimpleStrategyAdapter extends CameraStrategy {

    private static final String TAG = "MTCameraSimpleStrategyAdapter";

    /**
     * This field is assigned inside the superclass constructor through checkSupported, so it must
     * stay without an initializer. A field initializer runs after super returns and would
     * overwrite the stored value.
     */
    private SimpleConfig config;
    /**
     * Cached result of splitting the comma-separated token list; it stays null until a non-empty
     * list string is seen.
     */
    private List<String> teemoList;

    public SimpleStrategyAdapter(CameraStrategyBuilder builder) {
        super(builder);
    }

    private static volatile SimpleStrategyAdapter instance;

    /**
     * Double-checked locking on the volatile field. The builder is used only while no instance
     * exists, so later calls with a different builder still get the first instance. If
     * construction throws, the error propagates and the field stays null, so the next call tries
     * again.
     */
    public static SimpleStrategyAdapter getInstance(CameraStrategyBuilder builder) {
        ANRTrace.e(47303);
        try {
            if (instance == null) {
                synchronized (SimpleStrategyAdapter.class) {
                    if (instance == null) {
                        instance = new SimpleStrategyAdapter(builder);
                    }
                }
            }
        } catch (Throwable t) {
            ANRTrace.a(47303);
            throw t;
        }
        SimpleStrategyAdapter result = instance;
        ANRTrace.a(47303);
        return result;
    }

    @Override
    protected boolean checkSupported(StrategyConfig params) {
        ANRTrace.e(47316);
        // Being disabled is only logged; the result depends solely on params having a camera
        // section.
        if (!isEnabled()) {
            StrategyLog.debug(TAG, "it's not active");
        }
        if (params != null && params.getCamera() != null) {
            if (StrategyLog.isDebugEnabled()) {
                StrategyLog.debug(TAG, "init");
            }
            // This runs inside the superclass constructor. config can still end up null if
            // getSimpleConfig returns null, and every getter treats that like a missing config.
            config = params.getCamera().getSimpleConfig();
            ANRTrace.a(47316);
            return true;
        } else {
            if (StrategyLog.isDebugEnabled()) {
                StrategyLog.error(TAG, "init failed!");
            }
            ANRTrace.a(47316);
            return false;
        }
    }

    @Override
    public boolean isBuglyLogOpen() {
        ANRTrace.e(47306);
        if (config == null) {
            ANRTrace.a(47306);
            return false;
        }
        Boolean value = config.isBuglyLogOpen();
        // An unset Boolean counts as closed, so a null in the config yields false instead of
        // failing on unboxing.
        boolean open = value != null && value;
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  isBuglyLogOpen:" + open);
        }
        ANRTrace.a(47306);
        return open;
    }

    @Override
    public boolean isPauseLogOpen() {
        ANRTrace.e(47307);
        if (config == null) {
            ANRTrace.a(47307);
            return false;
        }
        Boolean value = config.isPauseLogOpen();
        boolean open = value != null && value;
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  pauseLogOpen:" + open);
        }
        ANRTrace.a(47307);
        return open;
    }

    @Override
    public String getBuglyReportKey() {
        ANRTrace.e(47309);
        // The log switch is re-read on every call, so while it is off the key is withheld even
        // when one is configured.
        if (config == null || !isBuglyLogOpen()) {
            ANRTrace.a(47309);
            return null;
        }
        String buglyReportKey = config.getBuglyReportPrimaryKey();
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  buglyReportKey:" + buglyReportKey);
        }
        ANRTrace.a(47309);
        return buglyReportKey;
    }

    @Override
    public long getBuglyReportOotLimit() {
        ANRTrace.e(47308);
        if (config == null || !isBuglyLogOpen()) {
            ANRTrace.a(47308);
            // -1 comes back both when the log switch is off and, below, when no timeout is set, so
            // callers cannot tell these two cases apart.
            return -1;
        }
        Long value = config.getBuglyReportOOTTime();
        long result;
        if (value == null) {
            result = -1;
        } else {
            result = value;
        }
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  11buglyReportOOTLimit:" + result);
        }
        ANRTrace.a(47308);
        return result;
    }

    @Override
    public String getTestVersion() {
        ANRTrace.e(47310);
        if (config == null || !isBuglyLogOpen()) {
            ANRTrace.a(47310);
            return null;
        }

        String testVersion = config.getTestVersion();
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  testVersion:" + testVersion);
        }

        ANRTrace.a(47310);
        return testVersion;
    }

    private void parseTeemoList() {
        ANRTrace.e(47311);
        if (config == null) {
            ANRTrace.a(47311);
            return;
        }
        // The list is re-parsed while the cache is null or empty, so a list that appears in the
        // config later is picked up on a later check. Once the cache is filled, later changes to
        // the config are ignored.
        if (teemoList == null || teemoList.size() == 0) {
            String teemoConfig = config.getReportToTeemoList();
            if (StrategyLog.isDebugEnabled()) {
                StrategyLog.debug(TAG, "StrategyKey  teemoList:" + teemoConfig);
            }
            if (!TextUtils.isEmpty(teemoConfig)) {
                // split drops trailing empty entries but keeps spaces, so "a, b," yields ["a", "
                // b"] and isTeemoListed("b") is false while " b" matches. Arrays.asList returns a
                // fixed-size list.
                teemoList = Arrays.asList(teemoConfig != null ? teemoConfig.split(",") : null);
            }
        }
        ANRTrace.a(47311);
    }

    @Override
    public boolean isTeemoListed(String token) {
        ANRTrace.e(47305);
        parseTeemoList();
        // Exact, case-sensitive match against the parsed entries; a null config or a missing list
        // gives false.
        boolean listed = teemoList != null && teemoList.contains(token);
        ANRTrace.a(47305);
        return listed;
    }

    @Override
    public boolean isInfoCollectionOpen() {
        ANRTrace.e(47304);
        if (config == null) {
            ANRTrace.a(47304);
            return false;
        }
        Boolean value = config.isInfoCollectionOpen();
        boolean open = value != null && value;
        if (StrategyLog.isDebugEnabled()) {
            StrategyLog.debug(TAG, "StrategyKey  infoCollectionOpen:" + open);
        }
        ANRTrace.a(47304);
        return open;
    }

    @Override
    public Boolean getFirstSwitch() {
        ANRTrace.e(47313);
        if (config == null) {
            ANRTrace.a(47313);
            return null;
        }
        Boolean value = config.isAsyncRecord();
        ANRTrace.a(47313);
        return value;
    }

    @Override
    public Boolean getSecondSwitch() {
        ANRTrace.e(47314);
        if (config == null) {
            ANRTrace.a(47314);
            return null;
        }
        Boolean value = config.isAsyncRecordFence();
        ANRTrace.a(47314);
        return value;
    }

    @Override
    public Boolean getThirdSwitch() {
        ANRTrace.e(47312);
        if (config == null) {
            ANRTrace.a(47312);
            return null;
        }
        Boolean value = config.isHevcRecord();
        ANRTrace.a(47312);
        return value;
    }

    @Override
    public Long getTimeLimit() {
        ANRTrace.e(47315);
        if (config == null) {
            ANRTrace.a(47315);
            return null;
        }
        Long value = config.getMaxRecordPendingCount();
        ANRTrace.a(47315);
        return value;
    }
}
