/*
 * Keeps two id lists: ids that need a rewarded video, and ids unlocked during this session. The
 * first list is read from app settings, or replaced from a remote comma-separated string that is
 * then saved. Both lists are static, so every instance shares them, and obtainInstance fills them
 * once when the singleton is first created.
 */
package com.elrovio.camera.beauty;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.hwbusinesskit.core.utils.TestLog;

import java.util.ArrayList;
import java.util.List;

import app.core.context.AppContext;
import app.settings.AppSettings;

/**
 * 存储含有激励视频的滤镜信息
 */
public class IncentiveFilterCache {

    private static List<Integer> incentiveIds;

    private static List<Integer> unlockedIds;

    public static IncentiveFilterCache getInstance() {
        return obtainInstance(false);
    }

    public IncentiveFilterCache() {
    }

    private volatile static IncentiveFilterCache instance;

    public static IncentiveFilterCache obtainInstance(boolean notLoadFromLacal) {
        if (instance == null) {
            synchronized (IncentiveFilterCache.class) {
                if (instance == null) {
                    instance = new IncentiveFilterCache();
                    loadIncentiveIds(notLoadFromLacal);
                }
            }
        }
        return instance;
    }

    /**
     * Reads the stored list only when the flag is false and no list exists yet, while the unlocked
     * list is reset on every call. A stored value such as 3,7,12 becomes [3, 7, 12]; an entry that
     * is not a number throws NumberFormatException.
     */
    public static void loadIncentiveIds(boolean notLoadFromLacal) {
        if (!notLoadFromLacal && incentiveIds == null) {
            incentiveIds = new ArrayList<>();
            String incentiveIdsStr = AppSettings.getRewardedMovieBlurList(AppContext.getContext());
            if (!TextUtils.isEmpty(incentiveIdsStr)) {
                String[] array = incentiveIdsStr.split(",");
                for (String id : array) {
                    incentiveIds.add(Integer.valueOf(id));
                }
            }
            TestLog.log("从缓存中读取含激励视频的电影光斑模型：" + incentiveIdsStr);
        }
        unlockedIds = new ArrayList<>();
    }

    public void addUnlockedId(int id) {
        synchronized (this) {
            if (!unlockedIds.contains(id)) {
                unlockedIds.add(id);
            }
        }
    }

    public void removeUnlockedId(int id) {
        synchronized (this) {
            if (unlockedIds.contains(id)) {
                // indexOf boxes the id and passes its position to remove(int), so the matching
                // value is removed rather than the element at index id.
                unlockedIds.remove(unlockedIds.indexOf(id));
            }
        }
    }

    public void clearUnlockedIds() {
        synchronized (this) {
            if (unlockedIds != null) {
                unlockedIds.clear();
            }
        }
    }

    public boolean isUnlocked(int id) {
        synchronized (this) {
            return unlockedIds.contains(id);
        }
    }

    /**
     * Returns false while no list has been loaded.
     */
    public boolean isIncentiveId(int id) {
        return incentiveIds != null && !incentiveIds.isEmpty() && incentiveIds.contains(id);
    }

    /**
     * Replaces the whole list, so an empty string leaves no rewarded ids, then saves the string so
     * the next start loads the same list. A non-numeric entry throws before the save, leaving the
     * list partly filled.
     */
    public void loadIncentiveIdsFromFirebase(Context context, String remoteBackgroundV) {
        synchronized (this) {
            TestLog.log("从Firebase中读取含激励视频的滤镜号：" + remoteBackgroundV);
            if (incentiveIds == null) {
                incentiveIds = new ArrayList<>();
            }
            incentiveIds.clear();
            if (!TextUtils.isEmpty(remoteBackgroundV)) {
                String[] array = remoteBackgroundV.split(",");
                for (String id : array) {
                    incentiveIds.add(Integer.valueOf(id));
                }
            }
            AppSettings.setRewardedMovieBlurList(context, remoteBackgroundV);
        }
    }
}
