/*
 * Resolves and caches per-activity tracking data: getActivityInfo (reached through resolve) looks
 * up a soft-cached IntentSignature by the activity's hashCode, refreshes its intent on a hit, and
 * on a miss builds one around a page name from resolvePageName. The page name is looked up in an
 * order controlled by the constructor's flags. Annotation-based and class-name results are
 * memoised per class in a second soft cache. Both caches are plain maps with no locking, shared by
 * every call on the instance.
 */
package com.renvozo.library.analytics.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvozo.library.analytics.PageNameProvider;
import com.renvozo.library.analytics.annotation.IgnorePage;
import com.renvozo.library.analytics.annotation.PageName;
import com.renvozo.library.analytics.core.data.ActivityCache;
import com.renvozo.library.analytics.intent.IntentSignature;
import com.res.ANRTrace;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of {@link ActivityCache} to provide cache of activity data.
 *
 */
public class ActivityInfoCache implements ActivityCache {

    /**
     * Per-class memo of a resolved page name; a null name is allowed and is returned as is from
     * the cache.
     */
    private static class PageRecord {
        @Nullable
        String name;

        PageRecord(@Nullable String name) {
            this.name = name;
        }
    }

    /**
     * Values are soft references, so the collector may clear them under memory pressure; a cleared
     * entry reads as a miss and the name is resolved again.
     */
    private Map<Class<Activity>, SoftReference<PageRecord>> classPageCache
            = new HashMap<Class<Activity>, SoftReference<PageRecord>>();
    /**
     * Keyed by Activity.hashCode(), so the signature lives as long as that hash is reused and the
     * soft reference survives.
     */
    private SparseArray<SoftReference<IntentSignature>> infoCache = new SparseArray<SoftReference<IntentSignature>>();
    private final int flags;

    public ActivityInfoCache(int flags) {
        this.flags = flags;
    }

    @Nullable
    private String resolvePageName(Activity activity) {
        ANRTrace.e(52421);
        String pageName = null;
        Class activityClass = activity.getClass();
        // Ignore wins over every flag, and nothing is cached for such classes.
        if (activityClass.getAnnotation(IgnorePage.class) != null) {
            ANRTrace.a(52421);
            return null;
        }
        // Flag 0x1: take the name the activity provides itself
        if ((flags & 1) == 1
                && (activity instanceof PageNameProvider)) {
            // The provider's name is not cached, so it is asked again on every call and can change
            // between calls.
            pageName = ((PageNameProvider) activity).getPageName();
        }
        if (!TextUtils.isEmpty(pageName)) {
            ANRTrace.a(52421);
            return pageName;
        }

        // A cached record ends the search with whatever name it holds, so the annotation and
        // class-name steps run at most once per class while the reference lives.
        PageRecord record = getCachedRecord(activityClass);
        if (record != null) {
            String str = record.name;
            ANRTrace.a(52421);
            return str;
        }
        // Flag 0x10: take the name from the class annotation
        if ((flags & 0x10) == 0x10) {
            PageName annotation = (PageName) activityClass.getAnnotation(PageName.class);
            if (annotation != null) {
                pageName = annotation.value();
                // The record is stored even when the annotation value is empty.
                putRecord(activityClass, new PageRecord(pageName));
            }
        }
        if (!TextUtils.isEmpty(pageName)) {
            ANRTrace.a(52421);
            return pageName;
        }
        // Flag 0x100: fall back to the class name
        if ((flags & 0x100) == 0x100) {
            pageName = activityClass.getName();
            putRecord(activityClass, new PageRecord(pageName));
        }

        ANRTrace.a(52421);
        return pageName;
    }

    @Nullable
    private PageRecord getCachedRecord(Class<Activity> cls) {
        ANRTrace.e(52417);
        SoftReference<PageRecord> reference = classPageCache.get(cls);
        if (reference != null) {
            PageRecord record = reference.get();
            ANRTrace.a(52417);
            return record;
        }
        ANRTrace.a(52417);
        return null;
    }

    @Nullable
    private IntentSignature getCachedInfo(int hash) {
        ANRTrace.e(52419);
        SoftReference<IntentSignature> reference = infoCache.get(hash);
        if (reference != null) {
            IntentSignature signature = reference.get();
            ANRTrace.a(52419);
            return signature;
        }
        ANRTrace.a(52419);
        return null;
    }

    private void putRecord(Class<Activity> cls, PageRecord record) {
        ANRTrace.e(52418);
        SoftReference<PageRecord> reference = new SoftReference<PageRecord>(record);
        classPageCache.put(cls, reference);
        ANRTrace.a(52418);
    }

    private void putInfo(int hash, IntentSignature record) {
        ANRTrace.e(52420);
        SoftReference<IntentSignature> reference = new SoftReference<IntentSignature>(record);
        infoCache.put(hash, reference);
        ANRTrace.a(52420);
    }

    @NonNull
    @Override
    public Object resolve(Object host) {
        ANRTrace.e(52423);
        IntentSignature signature = getActivityInfo((Activity) host);
        ANRTrace.a(52423);
        return signature;
    }

    @NonNull
    public IntentSignature getActivityInfo(Activity activity) {
        ANRTrace.e(52422);
        // The same hash is both the cache key and the id stored in the new signature.
        int hashcode = activity.hashCode();
        IntentSignature signature = getCachedInfo(hashcode);
        if (signature != null) {
            // A hit keeps the originally resolved page name and only refreshes the intent from the
            // activity's current one.
            signature.updateSignature(activity.getIntent());
            ANRTrace.a(52422);
            return signature;
        }
        // The page name may be null here when the activity is ignored or no flag produced a name.
        signature = new IntentSignature(hashcode, resolvePageName(activity), activity.getIntent());
        putInfo(hashcode, signature);
        ANRTrace.a(52422);
        return signature;
    }
}
