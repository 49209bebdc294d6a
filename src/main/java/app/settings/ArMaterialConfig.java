/*
 * Persists AR material settings in one lazily created SharedPrefStore: feature switches, a hot
 * string, icon group size, a serialized push item, unlocked special items and a default selection.
 * Every accessor obtains that store through getInstance and touches a single key. Most take a
 * Context and return a fixed default when it is null, while the rest use AppContext directly.
 * Objects are kept as Gson JSON strings and decoded on read. A static initializer fixes the
 * date-based use-count key once at class load, and nearly every method wraps its work in an
 * ANRTrace.enter/exit pair with one id.
 */
package app.settings;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.elrovio.push.bean.PushItem;
import com.elrovio.util.common.SharedPrefStore;
import com.elrovio.widget.PrivacyUtil;
import com.google.gson.reflect.TypeToken;
import com.renvozo.webview.utils.GsonUtils;
import com.res.ANRTrace;

import java.util.Calendar;

import app.core.context.AppContext;

public class ArMaterialConfig
{
    
    public static final String configName = "ArMaterialConfig";
    /**
     * A plain SharedPrefStore rather than a subclass; null until getInstance first runs, then
     * shared by every accessor.
     */
    private static SharedPrefStore instance;
    
    private static final String httpDataUpdateTagKey = "KEY_HTTP_DATA_UPDATE_TAG";
    private static final String buttonPictureBeanKey = "KEY_AR_BUTTON_PICTURE_BEAN";
    private static final String pullArOnOffKey = "KEY_PULL_AR_ON_OFF";
    private static final String pullArMaterialKey = "KEY_PULL_AR_MATERIAL";
    private static final String arDeleteKey = "KEY_AR_DELETE";
    private static final String arDeleteRedKey = "KEY_AR_DELETE_RED";
    private static final String defaultUseKey = "KEY_AR_HOt_DEFAULT_USE";
    
    /**
     * Read by isInitialized; isUnderUseLimit returns false while this stays false.
     */
    private static boolean initialized = false;
    //使用次数key，按日期区分
    private static String useCountKey;
    //是否第一次展示取消提示
    private static String firstShowCancelTipsKey;
    
    //列表界面h5入口
    private static final String listH5EntranceKey = "KEY_AR_LIST_H5_ENTRANCE";
    //icon一组的个数
    private static final String iconGroupNumberKey = "KEY_AR_ICON_GROUP_NUMBER";
    private static final String hotStringKey = "KEY_AR_HOT_STRING";
    //giphy开关
    private static final String giphySwitchKey = "KEY_AR_GIPHY_SWITCH";
    //giphy拍照开关
    private static final String giphyTakePictureKey = "KEY_AR_GIPHY_TAKEPICTURE";
    //已解锁的特殊道具，以SparseArray保存
    private static final String unlockSpecialArsKey = "KEY_UNLOCK_SPECIAL_ARS";

    static
    {
        ANRTrace.enter(11361);
        // Runs once when the class loads, so the key carries the day of loading and does not roll
        // over if the process lives past midnight.
        useCountKey = "USE_COUNT_SUFFIX_" + getDateSuffix();
        firstShowCancelTipsKey = "KEY_IS_FIRST_SHOW_CANCEL_TIPS";
        ANRTrace.exit(11361);
    }
    
    public static String getHttpDataUpdateTag(@NonNull Context context)
    {
        ANRTrace.enter(11329);
        // The parameter is annotated @NonNull but null is still checked at runtime; null yields
        // the empty string just as a missing key does.
        if(context == null)
        {
            ANRTrace.exit(11329);
            return "";
        }
        String tag = getInstance(context).getString2(httpDataUpdateTagKey, "");
        ANRTrace.exit(11329);
        return tag;
    }
    
    public static boolean setHttpDataUpdateTag(@NonNull Context context, @NonNull String tag)
    {
        ANRTrace.enter(11328);
        if(context == null)
        {
            ANRTrace.exit(11328);
            return false;
        }
        // Returns whatever putString2 reports, and false for a null context, so a false result
        // alone does not say which case happened.
        boolean result = getInstance(context).putString2(httpDataUpdateTagKey, tag);
        ANRTrace.exit(11328);
        return result;
    }
    
    public static boolean setPullArOnOff(@NonNull Context context, @NonNull boolean humvee)
    {
        ANRTrace.enter(11330);
        if(context == null)
        {
            ANRTrace.exit(11330);
            return false;
        }
        boolean result = getInstance(context).putBoolean2(pullArOnOffKey, humvee);
        ANRTrace.exit(11330);
        return result;
    }
    
    public static boolean isPullArOnOff(@NonNull Context context)
    {
        ANRTrace.enter(11331);
        if(context == null)
        {
            ANRTrace.exit(11331);
            return false;
        }
        boolean result = getInstance(context).getBoolean2(pullArOnOffKey, false);
        ANRTrace.exit(11331);
        return result;
    }
    
    public static boolean setPullArMaterial(@NonNull Context context, @NonNull boolean humvee)
    {
        ANRTrace.enter(11332);
        if(context == null)
        {
            ANRTrace.exit(11332);
            return false;
        }
        boolean result = getInstance(context).putBoolean2(pullArMaterialKey, humvee);
        ANRTrace.exit(11332);
        return result;
    }
    
    public static boolean isPullArMaterial(@NonNull Context context)
    {
        ANRTrace.enter(11333);
        if(context == null)
        {
            ANRTrace.exit(11333);
            return false;
        }
        boolean result = getInstance(context).getBoolean2(pullArMaterialKey, false);
        ANRTrace.exit(11333);
        return result;
    }
    
    public static boolean setArDelete(@NonNull Context context, @NonNull boolean isDelete)
    {
        ANRTrace.enter(11335);
        if(context == null)
        {
            ANRTrace.exit(11335);
            return false;
        }
        boolean result = getInstance(context).putBoolean2(arDeleteKey, isDelete);
        ANRTrace.exit(11335);
        return result;
    }
    
    public static boolean isArDelete(@NonNull Context context)
    {
        ANRTrace.enter(11334);
        if(context == null)
        {
            ANRTrace.exit(11334);
            return false;
        }
        boolean isRed = getInstance(context).getBoolean2(arDeleteKey, false);
        ANRTrace.exit(11334);
        return isRed;
    }
    
    public static boolean setArDeleteRed(@NonNull Context context, @NonNull boolean isRed)
    {
        ANRTrace.enter(11337);
        if(context == null)
        {
            ANRTrace.exit(11337);
            return false;
        }
        boolean result = getInstance(context).putBoolean2(arDeleteRedKey, isRed);
        ANRTrace.exit(11337);
        return result;
    }

    /** Whether old AR data may be removed; the same switch as isArDelete. */
    public static boolean isArDeleteEnabled(@NonNull Context context) {
        return isArDelete(context);
    }

    public static boolean isArDeleteRed(@NonNull Context context)
    {
        ANRTrace.enter(11336);
        if(context == null)
        {
            ANRTrace.exit(11336);
            // Unlike the other flags this one defaults to true, so a null context and a
            // never-written key both report the red state as on.
            return true;
        }
        boolean isRed = getInstance(context).getBoolean2(arDeleteRedKey, true);
        ANRTrace.exit(11336);
        return isRed;
    }
    
    /**
     * This setter returns nothing, unlike the boolean setters above, so the outcome of the write
     * is not passed back to the caller.
     */
    public static void setListH5Entrance(Context context,boolean isRed)
    {
        ANRTrace.enter(11339);
        if(context == null)
        {
            ANRTrace.exit(11339);
            return;
        }
        getInstance(context).putBoolean2(listH5EntranceKey, isRed);
        ANRTrace.exit(11339);
    }

    public static boolean isListH5Entrance(Context context)
    {
        ANRTrace.enter(11338);
        if(context == null)
        {
            ANRTrace.exit(11338);
            return false;
        }
        boolean isRed = getInstance(context).getBoolean2(listH5EntranceKey, false);
        ANRTrace.exit(11338);
        return isRed;
    }
    
    public static void setButtonPictureBean(Context context, PushItem bean)
    {
        ANRTrace.enter(11340);
        if(context == null)
        {
            ANRTrace.exit(11340);
            return;
        }
        // A null bean is stored as the empty string rather than by removing the key, and
        // getButtonPictureBean reads that back as null.
        if(bean == null)
        {
            getInstance(context).putString2(buttonPictureBeanKey, "");
        }
        else
        {
            // Encoded with the shared Gson instance; the read side decodes the same text with
            // GsonUtils.fromJson6 into a PushItem.
            String value = GsonUtils.getGson().toJson(bean);
            getInstance(context).putString2(buttonPictureBeanKey, value);
        }
        ANRTrace.exit(11340);
    }
    
    public static PushItem getButtonPictureBean(Context context)
    {
        ANRTrace.enter(11341);
        if(context == null)
        {
            ANRTrace.exit(11341);
            return null;
        }
        String value = getInstance(context).getString2(buttonPictureBeanKey, "");
        // Only non-empty text is parsed; an empty or never-written value returns null without
        // calling the decoder.
        if(!TextUtils.isEmpty(value))
        {
            PushItem bean = GsonUtils.fromJson6(value, PushItem.class);
            ANRTrace.exit(11341);
            return bean;
        }
        ANRTrace.exit(11341);
        return null;
    }
    
    public static void setIconGroupNumber(Context context, int size)
    {
        ANRTrace.enter(11342);
        if(context == null)
        {
            ANRTrace.exit(11342);
            return;
        }
        getInstance(context).putInt2(iconGroupNumberKey, size);
        ANRTrace.exit(11342);
    }
    
    public static int getIconGroupNumber(Context context)
    {
        ANRTrace.enter(11343);
        if(context == null)
        {
            ANRTrace.exit(11343);
            return 1;
        }
        // Defaults to 1 for both a null context and a never-written key.
        int size = getInstance(context).getInt2(iconGroupNumberKey, 1);
        ANRTrace.exit(11343);
        return size;
    }
    
    public static boolean setHotString(Context context, String hotString)
    {
        ANRTrace.enter(11344);
        if(context == null)
        {
            ANRTrace.exit(11344);
            return false;
        }
        boolean result = getInstance(context).putString2(hotStringKey, hotString);
        ANRTrace.exit(11344);
        return result;
    }
    
    public static String getHotString(Context context)
    {
        ANRTrace.enter(11345);
        if(context == null)
        {
            ANRTrace.exit(11345);
            return "";
        }
        String result = getInstance(context).getString2(hotStringKey, "");
        ANRTrace.exit(11345);
        return result;
    }
    
    public static void setGiphySwitch(Context context, boolean giphySwitch)
    {
        ANRTrace.enter(11346);
        if(context == null)
        {
            ANRTrace.exit(11346);
            return;
        }
        getInstance(context).putBoolean2(giphySwitchKey, giphySwitch);
        ANRTrace.exit(11346);
    }
    
    public static boolean isGiphySwitchOn(Context context)
    {
        ANRTrace.enter(11347);
        if(context == null)
        {
            ANRTrace.exit(11347);
            return false;
        }
        boolean result = getInstance(context).getBoolean2(giphySwitchKey, false);
        ANRTrace.exit(11347);
        return result;
    }
    
    public static void setGiphyTakePicture(Context context, boolean giphyTakePicture)
    {
        ANRTrace.enter(11348);
        if(context == null)
        {
            ANRTrace.exit(11348);
            return;
        }
        getInstance(context).putBoolean2(giphyTakePictureKey, giphyTakePicture);
        ANRTrace.exit(11348);
    }
    
    public static boolean isGiphyTakePicture(Context context)
    {
        ANRTrace.enter(11349);
        if(context == null)
        {
            ANRTrace.exit(11349);
            return false;
        }
        boolean result = getInstance(context).getBoolean2(giphyTakePictureKey, false);
        ANRTrace.exit(11349);
        return result;
    }
    
    public static void setUnlockSpecialArs(SparseArray<String> array)
    {
        ANRTrace.enter(11350);
        // Null and empty arrays are both saved as the empty string, which getUnlockSpecialArs
        // turns back into a new empty array.
        if(array == null || array.size() == 0)
        {
            getInstance(AppContext.getContext()).putString2(unlockSpecialArsKey, "");
        }
        else
        {
            // The JSON form is whatever the shared Gson produces for a SparseArray, so the reader
            // must decode it with the same Gson and the same element type.
            String value = GsonUtils.getGson().toJson(array);
            getInstance(AppContext.getContext()).putString2(unlockSpecialArsKey, value);
        }
        ANRTrace.exit(11350);
    }
    
    public static SparseArray<String> getUnlockSpecialArs()
    {
        ANRTrace.enter(11351);
        String unlockArIds = getInstance(AppContext.getContext()).getString2(unlockSpecialArsKey, "");
        if(TextUtils.isEmpty(unlockArIds))
        {
            SparseArray<String> arrays = new SparseArray<>();
            ANRTrace.exit(11351);
            return arrays;
        }
        SparseArray<String> array;
        try
        {
            // The anonymous TypeToken subclass keeps the generic SparseArray<String> type so Gson
            // knows the element type; any exception while parsing gives a new empty array instead
            // of propagating.
            array = GsonUtils.getGson().fromJson(unlockArIds, new TypeToken<SparseArray<String>>()
            {
            }.getType());
        }
        catch(Exception e)
        {
            SparseArray<String> arrays = new SparseArray<>();
            ANRTrace.exit(11351);
            return arrays;
        }
        ANRTrace.exit(11351);
        return array;
    }
    
    public static boolean isNotRestricted()
    {
        ANRTrace.enter(11352);
        // Returns the negation of PrivacyUtil.isRestricted for the AppContext context.
        if(PrivacyUtil.isRestricted(AppContext.getContext()))
        {
            ANRTrace.exit(11352);
            return false;
        }
        ANRTrace.exit(11352);
        return true;
    }
    
    public static void setDefaultUse(Context context, String ar)
    {
        ANRTrace.enter(11353);
        if(context == null)
        {
            ANRTrace.exit(11353);
            return;
        }
        getInstance(context).putString2(defaultUseKey, ar);
        ANRTrace.exit(11353);
    }
    
    public static String getDefaultUse(Context context)
    {
        ANRTrace.enter(11354);
        // A null context returns null while a missing key returns the empty string; callers
        // treating both as "no default" must check for both.
        if(context == null)
        {
            ANRTrace.exit(11354);
            return null;
        }
        String ar = getInstance(context).getString2(defaultUseKey, "");
        ANRTrace.exit(11354);
        return ar;
    }
    
    public static boolean isInitialized()
    {
        ANRTrace.enter(11355);
        boolean result = initialized;
        ANRTrace.exit(11355);
        return result;
    }
    
    public static boolean isUnderUseLimit()
    {
        ANRTrace.enter(11356);
        // Short-circuits, so the store is not read at all unless initialized is true. Otherwise
        // the count under the current day's key must be below 10, so 9 passes and 10 fails; an
        // unwritten count reads as 0.
        boolean result = isInitialized() && getInstance(AppContext.getContext()).getInt2(useCountKey, 0) < 10;
        ANRTrace.exit(11356);
        return result;
    }
    
    private static String getDateSuffix()
    {
        ANRTrace.enter(11327);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1. The parts are joined without padding or
        // separators, so a one-digit month or day adds one character and a two-digit one adds two.
        String suffix = year + "" + (month + 1) + day;
        ANRTrace.exit(11327);
        return suffix;
    }
    
    public static void setFirstShowCancelTips(boolean isFirstShowCancelTips)
    {
        ANRTrace.enter(11357);
        getInstance(AppContext.getContext()).putBoolean2(firstShowCancelTipsKey, isFirstShowCancelTips);
        ANRTrace.exit(11357);
    }
    
    public static boolean isFirstShowCancelTips()
    {
        ANRTrace.enter(11358);
        // Defaults to true, so the tips count as first-shown until false has been stored through
        // setFirstShowCancelTips.
        boolean result = getInstance(AppContext.getContext()).getBoolean2(firstShowCancelTipsKey, true);
        ANRTrace.exit(11358);
        return result;
    }

    public static void setLocalDataInserted(boolean hasInsertLocalData) {
        ANRTrace.enter(11360);
        // Uses a literal key instead of a named constant. The setter and isLocalDataInserted must
        // keep the same spelling.
        getInstance(AppContext.getContext()).putBoolean2("hasInsertLocalData", hasInsertLocalData);
        ANRTrace.exit(11360);
    }

    /**
     * Reads the same literal key the setter writes, defaulting to false when nothing was stored.
     */
    public static boolean isLocalDataInserted() {
        ANRTrace.enter(11359);
        boolean hasInsertLocalData = getInstance(AppContext.getContext()).getBoolean2("hasInsertLocalData", false);
        ANRTrace.exit(11359);
        return hasInsertLocalData;
    }

    /**
     * Builds the store with the first context it receives and returns that instance afterwards.
     * The class lock keeps two concurrent first calls from creating two stores.
     */
    private static SharedPrefStore getInstance(@NonNull Context context)
    {
        synchronized(ArMaterialConfig.class)
        {
            ANRTrace.enter(11326);
            if(instance == null)
            {
                instance = new SharedPrefStore(context, configName);
            }
            ANRTrace.exit(11326);
            return instance;
        }
    }
    
}
