package com.elrovio.material;

import android.content.Context;
import android.text.TextUtils;

import app.core.context.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The materials a user has unlocked (by a rewarded ad, or kept by an old subscription), as ids
 * kept in a setting of the subclass's: a material counts as available only when its id is there.
 */
public abstract class MaterialManager {

    /** The unlocked ids, read from the setting on first use. */
    protected final List<String> materialIds = new ArrayList<>();
    /**
     * Only stored here for subclasses; nothing in this class reads it.
     */
    protected final boolean debug;
    private boolean loaded;

    protected MaterialManager() {
        this(false);
    }

    protected MaterialManager(boolean debug) {
        this.debug = debug;
    }

    /** Stores the unlocked ids, joined by commas, in the subclass's setting. */
    protected abstract void applyResourcePath(Context context, String resourcePath);

    /** The stored ids, joined by commas. */
    protected abstract String getResourceDir();

    public abstract void reload(Context context);

    public boolean isAvailable(String materialId) {
        synchronized (this) {
            ensureLoaded();
            // A null id is never available. The list never holds null or empty ids, since adding
            // and loading both skip them.
            return materialId != null && materialIds.contains(materialId);
        }
    }

    public void addMaterial(String materialId) {
        synchronized (this) {
            ensureLoaded();
            // Empty or repeated ids change nothing and trigger no save, so each id appears once in
            // the stored setting.
            if (TextUtils.isEmpty(materialId) || materialIds.contains(materialId)) {
                return;
            }
            materialIds.add(materialId);
            save();
        }
    }

    public void removeMaterial(String materialId) {
        synchronized (this) {
            ensureLoaded();
            // Saves only when the id was present; a null or unknown id leaves the setting
            // untouched.
            if (materialIds.remove(materialId)) {
                save();
            }
        }
    }

    /**
     * Runs under the caller's lock on this. It reads the setting once per instance, dropping empty
     * pieces and repeats: "a,,b,a" loads as [a, b].
     */
    private void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        String stored = getResourceDir();
        if (!TextUtils.isEmpty(stored)) {
            for (String id : stored.split(",")) {
                if (!TextUtils.isEmpty(id) && !materialIds.contains(id)) {
                    materialIds.add(id);
                }
            }
        }
    }

    private void save() {
        // Ids are joined with commas, so an id containing a comma would load back as several ids.
        applyResourcePath(AppContext.getContext(), TextUtils.join(",", materialIds));
    }
}
