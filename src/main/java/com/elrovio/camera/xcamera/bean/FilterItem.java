/*
 * Bean describing one filter entry, with display data such as name, description and icon URL, list
 * state such as enabled, favorite, locked, priority, sort order and position, and two
 * configuration sources. The accessor names cross over: getFilter and setFilter use the
 * filterConfig field, while getMaterials and setMaterials use the field named filter. isTypeOne
 * and getValidRatio derive values from the stored type and entry array, and the remaining members
 * are plain accessors.
 */
package com.elrovio.camera.xcamera.bean;

import androidx.annotation.Nullable;

import app.ar.ConfigEntry;
import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

public final class FilterItem {
    /**
     * Exposed through getFilter and setFilter.
     */
    @Nullable
    private Filter filterConfig;
    /**
     * Exposed through getMaterials and setMaterials, and read by getValidRatio.
     */
    @Nullable
    private ConfigEntry[] filter;
    /**
     * A new item starts enabled, with priority 5, and neither favorite nor locked.
     */
    private boolean enabled = true;
    @Nullable
    private String name;
    @Nullable
    private Integer type;
    @Nullable
    private String description;
    private boolean favorite;
    private int priority = 5;
    private boolean locked;
    @Nullable
    private String iconUrl;
    private int sortOrder;
    private int position;

    @Nullable
    public final ConfigEntry[] getMaterials() {
        ANRTrace.e(12568);
        // Returns the stored array itself, so changes a caller makes to its elements show up in
        // this item.
        ConfigEntry[] materials = this.filter;
        ANRTrace.a(12568);
        return materials;
    }

    public final void setMaterials(@Nullable ConfigEntry[] materials) {
        ANRTrace.e(12569);
        this.filter = materials;
        ANRTrace.a(12569);
    }

    public final int getSortOrder() {
        ANRTrace.e(12570);
        int sortOrder = this.sortOrder;
        ANRTrace.a(12570);
        return sortOrder;
    }

    public final void setSortOrder(int sortOrder) {
        ANRTrace.e(12571);
        this.sortOrder = sortOrder;
        ANRTrace.a(12571);
    }

    public final boolean isEnabled() {
        ANRTrace.e(12572);
        boolean enabled = this.enabled;
        ANRTrace.a(12572);
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        ANRTrace.e(12573);
        this.enabled = enabled;
        ANRTrace.a(12573);
    }

    @Nullable
    public final String getName() {
        ANRTrace.e(12574);
        String name = this.name;
        ANRTrace.a(12574);
        return name;
    }

    public final void setName(@Nullable String name) {
        ANRTrace.e(12575);
        this.name = name;
        ANRTrace.a(12575);
    }

    @Nullable
    public final Integer getType() {
        ANRTrace.e(12576);
        Integer type = this.type;
        ANRTrace.a(12576);
        return type;
    }

    public final void setType(@Nullable Integer type) {
        ANRTrace.e(12577);
        this.type = type;
        ANRTrace.a(12577);
    }

    @Nullable
    public final String getDescription() {
        ANRTrace.e(12578);
        String description = this.description;
        ANRTrace.a(12578);
        return description;
    }

    public final void setDescription(@Nullable String description) {
        ANRTrace.e(12579);
        this.description = description;
        ANRTrace.a(12579);
    }

    public final boolean isFavorite() {
        ANRTrace.e(12580);
        boolean favorite = this.favorite;
        ANRTrace.a(12580);
        return favorite;
    }

    public final void setFavorite(boolean favorite) {
        ANRTrace.e(12581);
        this.favorite = favorite;
        ANRTrace.a(12581);
    }

    public final int getPriority() {
        ANRTrace.e(12582);
        int priority = this.priority;
        ANRTrace.a(12582);
        return priority;
    }

    public final void setPriority(int priority) {
        ANRTrace.e(12583);
        this.priority = priority;
        ANRTrace.a(12583);
    }

    public final boolean isLocked() {
        ANRTrace.e(12584);
        boolean locked = this.locked;
        ANRTrace.a(12584);
        return locked;
    }

    public final void setLocked(boolean locked) {
        ANRTrace.e(12585);
        this.locked = locked;
        ANRTrace.a(12585);
    }

    @Nullable
    public final String getIconUrl() {
        ANRTrace.e(12586);
        String iconUrl = this.iconUrl;
        ANRTrace.a(12586);
        return iconUrl;
    }

    public final void setIconUrl(@Nullable String iconUrl) {
        ANRTrace.e(12587);
        this.iconUrl = iconUrl;
        ANRTrace.a(12587);
    }

    @Nullable
    public final Filter getFilter() {
        ANRTrace.e(12588);
        Filter filter = this.filterConfig;
        ANRTrace.a(12588);
        return filter;
    }

    public final void setFilter(@Nullable Filter filter) {
        ANRTrace.e(12589);
        this.filterConfig = filter;
        ANRTrace.a(12589);
    }

    public final int getPosition() {
        ANRTrace.e(12590);
        int position = this.position;
        ANRTrace.a(12590);
        return position;
    }

    public final void setPosition(int position) {
        ANRTrace.e(12591);
        this.position = position;
        ANRTrace.a(12591);
    }

    /**
     * True only when type is set and equals 1. A null type gives false, not an exception.
     */
    public final boolean isTypeOne() {
        ANRTrace.e(12592);
        boolean typeOne = false;
        Integer type = this.type;
        if (type != null && type.intValue() == 1) {
            typeOne = true;
        }

        ANRTrace.a(12592);
        return typeOne;
    }

    /**
     * The ratio flags (see PlistConfigParser) the material's entries allow together; 0, allowing
     * every ratio, when there are no entries or one entry sets no limit.
     */
    public final int getValidRatio() {
        ConfigEntry[] entries = this.filter;
        int ratio = 0;
        if (entries != null) {
            for (ConfigEntry entry : entries) {
                // Null slots are skipped and do not affect the result.
                if (entry == null) {
                    continue;
                }
                // Any entry with no limit makes the whole item unrestricted, and the method
                // returns at once. Example: flags 2 then 0 give 0.
                if (entry.validRatio == 0) {
                    return 0;
                }
                // Flags are combined with bitwise OR. Example: entries with 1 and 4 give 5, and an
                // empty or null array gives 0.
                ratio |= entry.validRatio;
            }
        }
        return ratio;
    }
}
