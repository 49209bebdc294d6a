/*
 * Singleton preference store for the doodle feature, kept in the "DOODLE_CONFIG" preferences
 * through inherited string and boolean accessors. Besides persisted flags and tags, it serves
 * fixed data: a shared preset palette, a built-in set of virtual filter tabs, a material directory
 * resolved once at class load, and per-doodle image paths. Callers reach it only through INSTANCE,
 * because the constructor is private.
 */
package com.elrovio.studio.doodle;

import androidx.annotation.NonNull;

import com.elrovio.beautyplus.util.StoragePaths;
import com.elrovio.util.common.SharedPrefStore;
import com.renvozo.library.storage.FileUtils;
import com.renvozo.template.bean.Doodle;

import kotlin.collections.CollectionsKt;

import app.core.context.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DoodleConfig extends SharedPrefStore {

    @NonNull
    public static final String CONFIG_FILE = "config.mtpe";

    @NonNull
    public static final String COLOR_CONFIG_FILE = "config_color.mtpe";

    /**
     * Resolved once at class load from the application context. The trailing slash lets
     * getDoodleFilePath append the id directly.
     */
    @NonNull
    private static final String doodleMaterialDir = StoragePaths.getSubDir(AppContext.getContext(), "doodle_material") + "/";

    @NonNull
    public static final String PARAM_FILE = "param.json";

    private static final String PRE_RELEASE_KEY = "PRE_RELEASE_KEY_DOODLE";

    private static final String COLLECT_ANIM_KEY = "DOODLE_COLLECT_ANIM";

    private static final String REQUEST_TAG_KEY = "DOODLE_REQUEST_TAG";
    private static final String HISTORY_TRANS_TAG_KEY = "HISTORY_DOODLE_TRANS_TAG";

    /**
     * The last entry, "end", is not a color. DoodleColorViewHolder hides the swatch for it, so it
     * must never reach Color.parseColor.
     */
    @NonNull
    private static final ArrayList<String> presetColors = CollectionsKt.arrayListOf(new String[]{
            "#000000", "#CCCCCC", "#FFFFFF", "#FFA691", "#F6CB79",
            "#FBF195", "#B6CE90", "#90CE9B", "#C5E0E7", "#D3CEEE",
            "#F2D6E7", "#EC706B", "#ECB36D", "#FCEE77", "#BEDF60",
            "#7ED997", "#8CC2FF", "#9471CE", "#F9ABC6", "#D94639",
            "#F09E38", "#F9DA49", "#99BF47", "#6FB58F", "#6DC1F4",
            "#8761D9", "#E888C1", "#B82E2A", "#B05B2F", "#B38F34",
            "#718635", "#489390", "#538BBD", "#685175", "#A46E84", "end"});

    private DoodleConfig() {
        super(AppContext.getContext(), "DOODLE_CONFIG");
    }

    @NonNull
    public final ArrayList<String> getColors() {
        // Returns the shared static list itself, so any change a caller makes alters the palette
        // for every later caller.
        return presetColors;
    }

    /**
     * Builds a new list of built-in tabs on each call, all with internal state 1. Negative ids
     * mark virtual filters: -5 premium, -6 hot, -7 new and -8 all are handled by
     * DoodleMemoryRepository.getDoodlesByFilter, while -1 and -2 carry no name.
     */
    @NonNull
    public final List<DoodleCategory> getFilterTabs() {
        ArrayList tabs = new ArrayList();

        DoodleCategory favCategory = new DoodleCategory();
        // Sort values are not unique: -2 is shared by the "-1" and "-5" tabs, and -1 by the "-2"
        // and "-7" tabs.
        favCategory.setCategorySort(-2);
        favCategory.setCategoryId("-1");
        favCategory.setInternalState(1);
        tabs.add(favCategory);

        DoodleCategory recentCategory = new DoodleCategory();
        recentCategory.setCategorySort(-1);
        recentCategory.setCategoryId("-2");
        recentCategory.setInternalState(1);
        tabs.add(recentCategory);

        DoodleCategory vipCategory = new DoodleCategory();
        vipCategory.setCategorySort(-2);
        vipCategory.setCategoryId("-5");
        vipCategory.setCategoryName("Premium");
        vipCategory.setInternalState(1);
        tabs.add(vipCategory);

        DoodleCategory newCategory = new DoodleCategory();
        newCategory.setCategorySort(-1);
        newCategory.setCategoryId("-7");
        newCategory.setInternalState(1);
        newCategory.setCategoryName("New");
        tabs.add(newCategory);

        DoodleCategory hotCategory = new DoodleCategory();
        hotCategory.setCategorySort(-3);
        hotCategory.setCategoryId("-6");
        hotCategory.setInternalState(1);
        hotCategory.setCategoryName("Hot");
        tabs.add(hotCategory);

        DoodleCategory allCategory = new DoodleCategory();
        allCategory.setCategorySort(-4);
        allCategory.setCategoryId("-8");
        allCategory.setInternalState(1);
        allCategory.setCategoryName("All");
        tabs.add(allCategory);

        return tabs;
    }

    @NonNull
    public final String getMaterialDirectory() {
        return doodleMaterialDir;
    }

    @NonNull
    public final String getPreReleaseKey() {
        String valueOnly = getString2(PRE_RELEASE_KEY, "");
        return valueOnly;
    }

    public final void setPreReleaseKey(@NonNull String key) {
        putString2(PRE_RELEASE_KEY, key);
    }


    @NonNull
    public final String getDoodleBitmapDir() {
        // Creates the cache directory if needed, then returns a path inside it built from
        // createFileBaseName, not the directory itself.
        String tmpDir = StoragePaths.getStudioCacheDir(AppContext.getContext(), "DoodleBitmap");
        FileUtils.createDirectory(tmpDir);
        return tmpDir + File.separator + StoragePaths.createFileBaseName();
    }

    @NonNull
    public final String getDoodleFilePath(@NonNull Doodle doodle) {
        int id = doodle.getDoodleId();
        String doodlePath;
        // With internal state 1 the path is relative; any other state resolves under the material
        // directory. For id 12 this gives doodle/12/12.jpg, or the material directory followed by
        // 12/12.jpg.
        if (doodle.getInternalState() == 1) {
            doodlePath = "doodle/" + id + '/' + id + ".jpg";  //local doodle
        } else {
            doodlePath = doodleMaterialDir + id + '/' + id + ".jpg";
        }
        return doodlePath;
    }

    public final boolean shouldPlayCollectAnim() {
        // Defaults to false and turns true only after markCollectAnimShown has stored it.
        return getBoolean2(COLLECT_ANIM_KEY, false);
    }

    public final void markCollectAnimShown() {
        putBoolean2(COLLECT_ANIM_KEY, true);
    }

    public final void setRequestTag(@NonNull String updateTag) {
        putString2(REQUEST_TAG_KEY, updateTag);
    }

    public final boolean shouldShowDoodleStore() {
        // Defaults to true, so the store is shown until setShowDoodleStore(false) is saved.
        return getBoolean2("isShowDoodleStore", true);
    }

    public final void setShowDoodleStore(boolean enable) {
        putBoolean2("isShowDoodleStore", enable);
    }

    public final boolean shouldTransitHistory() {
        // Defaults to true until setHistoryTrans(false) is saved.
        return getBoolean2(HISTORY_TRANS_TAG_KEY, true);
    }

    public final void setHistoryTrans(boolean enable) {
        putBoolean2(HISTORY_TRANS_TAG_KEY, enable);
    }

    /**
     * Created at class load after the material directory and the palette. The app context must
     * therefore already be available when DoodleConfig is first touched.
     */
    public static final DoodleConfig INSTANCE = new DoodleConfig();
}
