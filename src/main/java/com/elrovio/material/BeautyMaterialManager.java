/*
 * Keeps the set of unlocked beauty (AR) materials as a lazily created singleton built on
 * MaterialManager, with an index-to-id map kept beside the inherited id list. registerMaterialId
 * records a material under a slot index and hands its id to the base class. For a subscriber who
 * is also an old subscribe user, the map is loaded from and written back through ArMaterialConfig.
 * isAvailable loads that saved map on first use for such users before asking the base class, and
 * reload rebuilds the id list from the map. The resource directory is read and written through
 * AppSettings.
 */
package com.elrovio.material;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.core.context.AppContext;
import app.settings.AppSettings;
import app.settings.ArMaterialConfig;
import app.settings.SubscribeManager;

import com.elrovio.camera.beauty.ArAnalyAgent;
import com.res.ANRTrace;

public class BeautyMaterialManager extends MaterialManager {
    private static volatile BeautyMaterialManager instance = null;
    /**
     * Maps a slot index to a material id held as a decimal string. It stays null until the first
     * registerMaterialId call, or until the first isAvailable call for a subscribed old user that
     * finds a saved map.
     */
    private SparseArray<String> idToValue;

    public static BeautyMaterialManager getInstance() {
        ANRTrace.enter(23741);
        BeautyMaterialManager manager = getOrCreateInstance(false);
        ANRTrace.exit(23741);
        return manager;
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance
     * exists. The debug flag matters only on the call that creates the instance; later calls
     * return the existing one whatever they pass.
     */
    public static BeautyMaterialManager getOrCreateInstance(boolean debug) {
        ANRTrace.enter(23742);
        if (instance == null) {
            synchronized(BeautyMaterialManager.class) {
                if (instance == null) {
                    instance = new BeautyMaterialManager(debug);
                }
            }
        }
        BeautyMaterialManager manager = instance;
        ANRTrace.exit(23742);
        return manager;
    }

    private BeautyMaterialManager() {}

    private BeautyMaterialManager(boolean debug) {
        super(debug);
    }

    @Override
    protected void applyResourcePath(Context context, String resourcePath) {
        ANRTrace.enter(23747);
        AppSettings.setRewardedArs(context, resourcePath);
        ANRTrace.exit(23747);
    }

    @Override
    public void reload(Context context) {
        ANRTrace.enter(23748);
        // Rebuilds the inherited id list from idToValue only when the list is non-empty; an empty
        // list stays empty even if the map holds entries. SparseArray.valueAt walks keys in
        // ascending order, so a map {3: "9", 0: "5"} gives the list [5, 9].
        if (!this.materialIds.isEmpty()) {
            this.materialIds.clear();
            SparseArray<String> values = this.idToValue;
            if (values != null && values.size() != 0) {
                int i = 0;

                for(int count = this.idToValue.size(); i < count; ++i) {
                    this.materialIds.add(this.idToValue.valueAt(i));
                }
            }
        }

        // Clears ArAnalyAgent's boolean cache after the id list is rebuilt; unregisterMaterial
        // does the same after a removal.
        ArAnalyAgent.clearBoolCache();
        ANRTrace.exit(23748);
    }

    @Override
    protected String getResourceDir() {
        ANRTrace.enter(23746);
        String getDirResource = AppSettings.getRewardedArs(AppContext.getContext());
        ANRTrace.exit(23746);
        return getDirResource;
    }

    @Override
    public boolean isAvailable(String materialId) {
        ANRTrace.enter(23743);
        // Runs only for a subscriber who is an old subscribe user, and only while idToValue is
        // still null: the saved map is loaded and each of its ids is added to the base class
        // before the lookup. If getUnlockSpecialArs returns null, the field stays null, so the
        // load is tried again on the next call.
        if (SubscribeManager.isSubscribed() && SubscribeManager.isOldSubscribeUser() && this.idToValue == null) {
            this.idToValue = ArMaterialConfig.getUnlockSpecialArs();
            if (this.idToValue != null && this.idToValue.size() > 0) {
                int i = 0;

                for(int count = this.idToValue.size(); i < count; ++i) {
                    String value = (String)this.idToValue.valueAt(i);
                    super.addMaterial(value);
                }
            }
        }

        boolean available = super.isAvailable(materialId);
        ANRTrace.exit(23743);
        return available;
    }

    /**
     * Stores the id as a decimal string under index, replacing whatever that index held, then adds
     * it to the base set. For a subscribed old user the map starts from the saved one and is
     * written back after every put; for anyone else it starts empty and lives only in memory.
     * Example: registerMaterialId(1203, 2) puts "1203" at key 2 and adds "1203".
     */
    public void registerMaterialId(int materialId, int index) {
        ANRTrace.enter(23744);
        String value = String.valueOf(materialId);
        boolean isSubscribed  = SubscribeManager.isSubscribed();
        boolean isOldUser = SubscribeManager.isOldSubscribeUser();
        if (this.idToValue == null) {
            SparseArray array;
            if (!isSubscribed || !isOldUser) {
                array = new SparseArray();
            } else {
                array = ArMaterialConfig.getUnlockSpecialArs();
            }

            this.idToValue = array;
        }

        this.idToValue.put(index, value);
        if (isSubscribed && isOldUser) {
            ArMaterialConfig.setUnlockSpecialArs(this.idToValue);
        }

        super.addMaterial(value);
        ANRTrace.exit(23744);
    }

    public void unregisterMaterial(int index) {
        ANRTrace.enter(23745);
        // Removal happens only for users who are not subscribed old users; for those users the
        // unlocks stay and only the cache below is cleared.
        if (!SubscribeManager.isSubscribed() || !SubscribeManager.isOldSubscribeUser()) {
            SparseArray<String> values = this.idToValue;
            if (values != null && values.size() != 0) {
                String value = (String)this.idToValue.get(index, (String)null);
                if (!TextUtils.isEmpty((CharSequence)value)) {

                    // Removes each entry whose value is the very string object stored at index,
                    // because SparseArray.indexOfValue compares with == rather than equals. The
                    // loop searches again after every removal, since positions shift when an entry
                    // goes.
                    while(this.idToValue.indexOfValue(value) >= 0) {
                        int position = this.idToValue.indexOfValue(value);
                        this.idToValue.removeAt(position);
                    }

                    super.removeMaterial(String.valueOf(value));
                }
            }
        }

        ArAnalyAgent.clearBoolCache();
        ANRTrace.exit(23745);
    }

    /** Whether the material with this number has been unlocked (bought or rewarded) here. */
    public boolean isPurchased(int materialNumber) {
        // Passes the decimal form of the number to isAvailable, so this call can also trigger the
        // saved-map load described there.
        return isAvailable(String.valueOf(materialNumber));
    }
}
