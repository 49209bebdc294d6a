/*
 * Holds the settings for a set of AI photo functions identified by the int ids 1, 2, 3, 4 and 6:
 * remote preview image URLs, localized title and content strings, preference keys and before/after
 * cache file paths for each id. The lookup tables are filled once in the static initializer. The
 * first-use flag is persisted through a lazily created SharedPrefStore singleton named
 * AI_EDITOR_CONFIG. The per-function used flags live only in static fields, so they reset when the
 * process restarts. Switch-based lookups send any unknown id to the id-4 entry, while SparseArray
 * lookups return null for it.
 */
package com.elrovio.aieditor;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.core.context.AppContext;
import com.elrovio.util.ResourceUtil;
import com.elrovio.util.common.SharedPrefStore;
import com.renvozo.library.application.BaseApplication;
import com.res.provider.ResSTRING;

import java.io.File;

/**
 * Instances are made only through getInstance, and every other member is static.
 */
public class AiEditorConfig extends SharedPrefStore {

    /**
     * Created lazily by getInstance and reused for the rest of the process.
     */
    private static AiEditorConfig instance;


    private static final String PREF_NAME = "AI_EDITOR_CONFIG";

    /**
     * Preference key for the flag that isFirstUse reads and setFirstUse writes.
     */
    private static final String KEY_FIRST_USE_FUN = "IS_FIRST_USE_FUN";

    /**
     * Key strings returned by getFunctionKey, one for each function id; this one belongs to id 1.
     */
    private static final String PHOTO_RESTORE = "Photo_Restore";

    private static final String NIGHT_PHOTO = "Night_Photo";

    private static final String REMOVE_BACKGROUND = "Remove_Background";

    private static final String REMOVE_PEOPLE = "Remove_People";

    private static final String COLOR_PLUS = "Color_Plus";



    /**
     * Keyed by function id; both URL tables hold the same five ids, and any other id returns null.
     */
    private static final SparseArray<String> primaryImageUrls = new SparseArray<>();

    private static final SparseArray<String> secondaryImageUrls = new SparseArray<>();

    private static final SparseArray<String> functionTitles = new SparseArray<>();

    private static final SparseArray<String> functionContents = new SparseArray<>();

    /**
     * Built on the first call to getCacheDirectory and then reused; it ends with a slash so file
     * names can be appended directly.
     */
    private static String imageCacheDir;

    /**
     * These flags are in memory only: markFunctionUsed sets them, isFunctionUsed reads them, and
     * nothing here writes them to preferences.
     */
    private static boolean photoRestoreUsed = false;

    private static boolean nightPhotoUsed = false;

    private static boolean autoRemoverUsed = false;

    private static boolean removeBgUsed = false;

    private static boolean colorPlusUsed = false;

    static {
        // Runs once at class initialization; the ids are inserted as 1, 2, 4, 3, 6, but
        // SparseArray keeps its keys sorted, so insertion order has no effect.
        primaryImageUrls.put(1, "https://images.example/image/e09ba9264599c3383fd20891fb98f0e8.jpg");
        primaryImageUrls.put(2, "https://images.example/image/24b2f3b9b98360824b4404c92ad5c1d4.jpg");
        primaryImageUrls.put(4, "https://images.example/image/62a5367d87276325e9c5974a6f312ddf.jpg");
        primaryImageUrls.put(3, "https://images.example/image/35d825ae0bf79c86ed610cf10b66324a.jpg");
        primaryImageUrls.put(6, "https://images.example/image/ff5f6f1e000d661c6bc8e37d641635fb.jpg");

        secondaryImageUrls.put(1, "https://images.example/image/47835e04fe45f873400cd95ee2ada402.jpg");
        secondaryImageUrls.put(2, "https://images.example/image/8df02dc2c1a1428c47963778f48d3ece.jpg");
        secondaryImageUrls.put(4, "https://images.example/image/3f28c204bb99415d408c43cf249d7fc8.jpg");
        secondaryImageUrls.put(3, "https://images.example/image/a0ec01bee96e64450f25251e4f29bac8.jpg");
        secondaryImageUrls.put(6, "https://images.example/image/9cc62044654beeb6a96809eca1da7642.jpg");


        // Titles and contents become plain strings at class load, so they reflect the resources
        // active at that moment and are never looked up again.
        functionTitles.put(1, ResourceUtil.getString(ResSTRING.old_photo_restore_title));
        functionTitles.put(2, ResourceUtil.getString(ResSTRING.night_photo_title));
        functionTitles.put(4, ResourceUtil.getString(ResSTRING.auto_remover_title));
        functionTitles.put(3, ResourceUtil.getString(ResSTRING.remove_bg_title));
        functionTitles.put(6, ResourceUtil.getString(ResSTRING.color_plus_title));


        functionContents.put(1, ResourceUtil.getString(ResSTRING.old_photo_restore_content));
        functionContents.put(2, ResourceUtil.getString(ResSTRING.night_photo_content));
        functionContents.put(4, ResourceUtil.getString(ResSTRING.auto_remover_content));
        functionContents.put(3, ResourceUtil.getString(ResSTRING.remove_bg_content));
        functionContents.put(6, ResourceUtil.getString(ResSTRING.color_plus_content));
    }

    public AiEditorConfig(Context context, String name) {
        super(context, name);
    }

    /**
     * Reads through the singleton store, with true passed alongside the key for the case where
     * nothing has been saved yet.
     */
    public static boolean isFirstUse() {
        return getInstance(AppContext.getContext()).getBoolean2(KEY_FIRST_USE_FUN, true);
    }

    public static void setFirstUse(boolean isFirstUse) {
        getInstance(AppContext.getContext()).putBoolean2(KEY_FIRST_USE_FUN, isFirstUse);
    }

    /**
     * The method is synchronized, so at most one instance is built; the first call's context goes
     * to the constructor, and later calls get that same instance whatever context they pass.
     */
    private static synchronized SharedPrefStore getInstance(Context context){
        if (instance == null) {
            synchronized (AiEditorConfig.class) {
                if (instance == null) {
                    instance = new AiEditorConfig(context, PREF_NAME);
                }
            }
        }
        return instance;
    }

    /**
     * Ids other than 1, 2, 3, 4 and 6 read the id-4 flag, the same fallback used by
     * markFunctionUsed, getFunctionKey and getImagePath.
     */
    static boolean isFunctionUsed(int function) {
        switch (function) {
            case 1:
                return photoRestoreUsed;
            case 2:
                return nightPhotoUsed;
            case 3:
                return removeBgUsed;
            case 4:
                return autoRemoverUsed;
            case 6:
                return colorPlusUsed;
            default:
                return autoRemoverUsed;
        }
    }
    
    /**
     * A flag set here is never cleared in this class; for example, markFunctionUsed(5) sets the
     * id-4 flag, so isFunctionUsed(4) then returns true.
     */
    static void markFunctionUsed(int function) {
        switch (function) {
            case 1:
                photoRestoreUsed = true;
                break;
            case 2:
                nightPhotoUsed = true;
                break;
            case 3:
                removeBgUsed = true;
                break;
            case 4:
                autoRemoverUsed = true;
                break;
            case 6:
                colorPlusUsed = true;
                break;
            default:
                autoRemoverUsed = true;
        }
    }

    /**
     * Returns null for ids without an entry, unlike the switch-based getters, which fall back to
     * id 4.
     */
    static String getFunctionTitle(int function) {
        return functionTitles.get(function);
    }

    static String getFunctionContent(int function) {
        return functionContents.get(function);
    }

    /**
     * Unknown ids get REMOVE_PEOPLE, the same key as id 4.
     */
    public static String getFunctionKey(int function) {
        String ret;
        switch (function) {
            case 1:
                ret = PHOTO_RESTORE;
                break;
            case 2:
                ret = NIGHT_PHOTO;
                break;
            case 3:
                ret = REMOVE_BACKGROUND;
                break;
            case 4:
                ret = REMOVE_PEOPLE;
                break;
            case 6:
                ret = COLOR_PLUS;
                break;
            default:
                ret = REMOVE_PEOPLE;
                break;
        }
        return ret;
    }

    /**
     * The path is the application cache directory plus "/ai_editor/", so a cache dir of /cache
     * gives /cache/ai_editor/; the directory is created with mkdirs when it is missing.
     */
    private static String getCacheDirectory() {
        if (TextUtils.isEmpty(imageCacheDir)) {
            StringBuilder builder = new StringBuilder();
            builder.append(BaseApplication.getApplication().getCacheDir().getAbsolutePath())
                    .append("/ai_editor/");
            imageCacheDir = builder.toString();
        }

        // Existence is checked on every call, so a directory deleted after the path was cached is
        // created again.
        File dir = new File(imageCacheDir);

        if (dir.exists()) {
            return imageCacheDir;
        }

        dir.mkdirs();
        return imageCacheDir;
    }

    /**
     * before=true picks the original image file and false the processed one; for example, id 2
     * with before=false gives <cache>/ai_editor/nightAfter.jpg.
     */
    static String getImagePath(int function, boolean before) {
        switch (function) {
            case 1:
                return before ? getCacheDirectory() + "imageStoreBefore.jpg" : getCacheDirectory() + "imageStoreAfter.jpg";
            case 2:
                return before ? getCacheDirectory() + "nightBefore.jpg" : getCacheDirectory() + "nightAfter.jpg";
            case 3:
                return before ? getCacheDirectory() + "remainPeopleBefore.jpg" : getCacheDirectory() + "remainPeopleAfter.jpg";
            case 4:
                return before ? getCacheDirectory() + "remainBgBefore.jpg" : getCacheDirectory() + "remainBgAfter.jpg";
            case 6:
                return before ? getCacheDirectory() + "colorPlusBefore.jpg" : getCacheDirectory() + "colorPlusAfter.jpg";
        }
        // Ids not handled above share the id-4 file names.
        return before ? getCacheDirectory() + "remainBgBefore.jpg" : getCacheDirectory() + "remainBgAfter.jpg";
    }

    /**
     * True only when both the before and the after file exist, so one missing file counts as no
     * cache; as a side effect, the call also creates the cache directory.
     */
    static boolean hasCachedImages(int function) {
        return new File(getImagePath(function, true)).exists() &&
                new File(getImagePath(function, false)).exists();
    }

    /**
     * Returns null for ids without an entry.
     */
    static String getPrimaryImageUrl(int function) {
        return primaryImageUrls.get(function);
    }

    static String getSecondaryImageUrl(int function) {
        return secondaryImageUrls.get(function);
    }
}
