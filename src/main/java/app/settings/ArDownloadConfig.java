/*
 * Keeps AR download counters, per-key display counts, an update tag and a business-data string in
 * one lazily created preference store that all the static accessors share. Each accessor gets that
 * singleton through getConfig and reads or writes a single key. Ints default to 0 and strings to
 * the empty string. Every method wraps its work in an ANRTrace.enter/exit pair with one id.
 */
package app.settings;

import android.content.Context;

import com.elrovio.util.common.SharedPrefStore;
import com.renvozo.library.application.BaseApplication;
import com.res.ANRTrace;

import app.core.context.AppContext;

/**
 * 记录在线道具相关数据
 *
 */
public class ArDownloadConfig extends SharedPrefStore {
    /**
     * Null until the first accessor runs, then set once under the class lock in getConfig.
     */
    private static ArDownloadConfig instance;
    // 配置文件的标签
    private static final String configName = "ArDownLoadConfig";
    // 更新标签
    private static final String updateTag = "update_tag";
    private static final String downloadTime = "ar_download_time";
    // 显示次数标签的前缀
    private static final String showTimesPrefix = "showtimes_";

    public static final String pushTag = "AR_PUSH_TAG";
    private static final String businessDataKey = "KEY_AR_BUSINESS_DATA";

    //道具指引显示次数标签的前缀
    private static final String guideShowTimes = "ar_guide_show_times";

    public ArDownloadConfig(Context context, String configName) {
        super(context, configName);
    }

    /**
     * The class lock makes the null check and the creation one step, so two concurrent first calls
     * still build a single store. The store is built with whichever context arrives first. Callers
     * that pass AppContext and callers that pass BaseApplication then share that same instance.
     */
    private static SharedPrefStore getConfig(Context context) {
        synchronized (ArDownloadConfig.class) {
            ANRTrace.enter(29716);
            if (instance == null) {
                instance = new ArDownloadConfig(context, configName);
            }
            ANRTrace.exit(29716);
            return instance;
        }
    }

    public static int getDownloadTime() {
        ANRTrace.enter(29717);
        int cellularStatus = getConfig(AppContext.getContext()).getInt2(downloadTime, 0);
        ANRTrace.exit(29717);
        return cellularStatus;
    }

    public static void setDownloadTime(int time) {
        ANRTrace.enter(29718);
        getConfig(AppContext.getContext()).putInt2(downloadTime, time);
        ANRTrace.exit(29718);
    }

    public static int getShowTimes(int cellularStatus) {
        ANRTrace.enter(29719);
        // The key is the prefix followed by the decimal int, so status 1 reads "showtimes_1"; each
        // status value keeps its own counter.
        int showTimes = getConfig(AppContext.getContext()).getInt2(showTimesPrefix + cellularStatus, 0);
        ANRTrace.exit(29719);
        return showTimes;
    }

    public static void setShowTimes(int cellularStatus, int times) {
        ANRTrace.enter(29720);
        getConfig(AppContext.getContext()).putInt2(showTimesPrefix + cellularStatus, times);
        ANRTrace.exit(29720);
    }


    public static int getGuideShowTimes(int index) {
        ANRTrace.enter(29721);
        SharedPrefStore sharedPrefStore = getConfig(BaseApplication.getApplication());
        // No separator sits between prefix and index: index 2 reads "ar_guide_show_times2", and
        // index 12 gives a key distinct from index 1.
        int value = sharedPrefStore.getInt2(guideShowTimes + index,0);
        ANRTrace.exit(29721);
        return value;
    }

    public static void setGuideShowTimes(int index,int value) {
        ANRTrace.enter(29722);
        SharedPrefStore sharedPrefStore = getConfig(BaseApplication.getApplication());
        sharedPrefStore.putInt2(guideShowTimes + index,value);
        ANRTrace.exit(29722);
    }

    public static String getUpdateTag() {
        ANRTrace.enter(29723);
        String tag = getConfig(AppContext.getContext()).getString2(updateTag, "");
        ANRTrace.exit(29723);
        return tag;
    }

    public static void setUpdateTag(String tag) {
        ANRTrace.enter(29724);
        getConfig(AppContext.getContext()).putString2(updateTag, tag);
        ANRTrace.exit(29724);
    }

    public static void setBusinessData(Context context, final String businessData) {
        ANRTrace.enter(29725);
        // A null context skips the write, so any previously stored value stays; exit is called
        // before returning to keep the trace pair matched.
        if (context == null) {
            ANRTrace.exit(29725);
            return;
        }
        getConfig(context).putString2(businessDataKey, businessData);
        ANRTrace.exit(29725);
    }

    public static String getBusinessData(final Context context) {
        ANRTrace.enter(29726);
        // A null context and a never-written key both give the empty string, so callers cannot
        // tell the two apart.
        if (context == null) {
            ANRTrace.exit(29726);
            return "";
        }
        String query = getConfig(context).getString2(businessDataKey, "");
        ANRTrace.exit(29726);
        return query;
    }
}
