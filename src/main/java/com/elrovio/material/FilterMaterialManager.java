/*
 * Keeps the set of obtained filter materials as a lazily created singleton built on
 * MaterialManager, reads and writes its resource directory through AppSettings, and remembers a
 * selected index for callers.
 */
package com.elrovio.material;

import android.content.Context;

import app.core.context.AppContext;
import app.settings.AppSettings;

import com.res.ANRTrace;

import java.util.List;

/**
 * 滤镜素材管理器
 */
public class FilterMaterialManager extends MaterialManager {
    private static volatile FilterMaterialManager instance = null;

    private int selectedIndex;

    public static FilterMaterialManager getInstance() {
        ANRTrace.enter(42222);
        FilterMaterialManager manager = getOrCreateInstance(false);
        ANRTrace.exit(42222);
        return manager;
    }

    /**
     * Double-checked locking on the volatile field; the debug flag counts only on the call that
     * creates the instance.
     */
    public static FilterMaterialManager getOrCreateInstance(boolean debug) {
        ANRTrace.enter(42223);
        if (instance == null) {
            synchronized(FilterMaterialManager.class) {
                if (instance == null) {
                    instance = new FilterMaterialManager(debug);
                }
            }
        }

        FilterMaterialManager manager = instance;
        ANRTrace.exit(42223);
        return manager;
    }

    private FilterMaterialManager() {}

    private FilterMaterialManager(boolean debug) {
        super(debug);
    }

    @Override
    protected void applyResourcePath(Context context, String resourcePath) {
        ANRTrace.enter(42227);
        AppSettings.setRewardedFilterThemes(context, resourcePath);
        ANRTrace.exit(42227);
    }

    @Override
    public void reload(Context context) {
        // Only empties the inherited id list, under this instance's lock; nothing is rebuilt, so
        // the list stays empty until ids are added again.
        synchronized(this){
            ANRTrace.enter(42228);
            List ids = this.materialIds;
            if ( ids != null && !ids.isEmpty()) {
                this.materialIds.clear();
            }
            ANRTrace.exit(42228);
        }
    }

    @Override
    protected String getResourceDir() {
        ANRTrace.enter(42226);
        String getResource = AppSettings.getRewardedFilterThemes(AppContext.getContext());
        ANRTrace.exit(42226);
        return getResource;
    }

    /**
     * A plain field with no range check and no lock: any int is stored, and it starts at 0.
     */
    public void setSelectedIndex(int index) {
        ANRTrace.enter(42224);
        this.selectedIndex = index;
        ANRTrace.exit(42224);
    }

    public int getSelectedIndex() {
        ANRTrace.enter(42225);
        int index = this.selectedIndex;
        ANRTrace.exit(42225);
        return index;
    }

    /** Whether this filter group was already obtained (unlocked and fetched) here. */
    public boolean isGroupDownloaded(int groupId) {
        // Passes the decimal form of the group id to the inherited isAvailable.
        return isAvailable(String.valueOf(groupId));
    }
}
