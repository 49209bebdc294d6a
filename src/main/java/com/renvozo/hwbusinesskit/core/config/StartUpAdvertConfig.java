/*
 * Stores launch-ad bookkeeping in its own named preferences store through SPConfig: when the app
 * came back from the background, a load time for each ad id, and the day of the year last
 * recorded. The instance is created lazily with double-checked locking, so every caller shares one
 * store. isAnotherDay compares today with the stored day, which changes only when setCurrentDay is
 * called.
 */
package com.renvozo.hwbusinesskit.core.config;

import com.renvozo.library.application.BaseApplication;

import java.util.Calendar;

public class StartUpAdvertConfig extends SPConfig {
    /**
     * volatile makes the fully built instance visible to threads that pass the unlocked null check
     * in getInstance.
     */
    private static volatile StartUpAdvertConfig INSTANCE = null;
    private static final String HW_LAUNCH_AD_SHARED_PREFERENCES_NAME = "hw_launch_ad_shared_preferences_name";


    private StartUpAdvertConfig(String name) {
        super(BaseApplication.getApplication(), name);
    }

    public static StartUpAdvertConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (StartUpAdvertConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new StartUpAdvertConfig(HW_LAUNCH_AD_SHARED_PREFERENCES_NAME);
                }
            }
        }
        return INSTANCE;
    }


    private static final String KEY_LAST_BACK_TIME = "KEY_LAST_BACK_TIME";

    /**
     * 保存从后台返回的时间
     */
    public void setLastBackTime(long time) {
        putValue(KEY_LAST_BACK_TIME, time);
    }

    public long getLastBackTime() {
        return getLong(KEY_LAST_BACK_TIME, 0);
    }

    private static final String KEY_DO_LOAD_TIME = "KEY_DO_LOAD_TIME";

    public void setAdDoLoadTime(String id, long time) {
        // The key is the id followed by the suffix, so id "a1" gives "a1KEY_DO_LOAD_TIME"; a null
        // id becomes "nullKEY_DO_LOAD_TIME" by string concatenation.
        putValue(id + KEY_DO_LOAD_TIME,time);
    }
    public long getAdDoLoadTime(String id) {
        return getLong(id + KEY_DO_LOAD_TIME,0);
    }

    private static final String KEY_CURRENT_DAY = "KEY_CURRENT_DAY";


    public int getLastCurrentDay() {
        return getInt(KEY_CURRENT_DAY,0);
    }

    public void setCurrentDay(int day) {
        putValue(KEY_CURRENT_DAY, day );
    }

    public boolean isAnotherDay() {
        // Only the day of the year is compared, so the same date in another year counts as the
        // same day. The default 0 never matches, because DAY_OF_YEAR starts at 1, so this returns
        // true until a day is stored.
        if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != getLastCurrentDay()) {
            return true;
        } else {
            return false;
        }
    }


}
