/*
 * Holds one entry of the doodle manager list: a level, a nullable category name, a selected flag
 * and a nullable DoodleMaterial, each read and written through plain accessors. A flag named
 * globalEnabled lives in a static field and can be reached two ways. One is the static
 * isGlobalEnabled/setGlobalEnabled pair and the other is the SELECTION companion, which delegates
 * to that pair, so both routes read and write one shared value.
 */
package com.elrovio.studio.doodle.manager;

import androidx.annotation.Nullable;

import com.elrovio.studio.doodle.DoodleMaterial;
import com.res.ANRTrace;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DoodleSelection {

    /**
     * These are the level values, but setLevel stores any int without checking it against them.
     */
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;


    /**
     * New instances start at TYPE_PRIMARY until setLevel changes it.
     */
    private int level = TYPE_PRIMARY;
    private String categoryName;
    private boolean selected;
    private DoodleMaterial material;

    @Nullable
    public final DoodleMaterial getMaterial() {
        ANRTrace.e(38993);
        DoodleMaterial material = this.material;
        ANRTrace.a(38993);
        return material;
    }

    public final int getLevel() {
        ANRTrace.e(38997);
        int level = this.level;
        ANRTrace.a(38997);
        return level;
    }

    @Nullable
    public final String getCategoryName() {
        ANRTrace.e(38995);
        String categoryName = this.categoryName;
        ANRTrace.a(38995);
        return categoryName;
    }

    public final boolean isSelected() {
        ANRTrace.e(38991);
        boolean selected = this.selected;
        ANRTrace.a(38991);
        return selected;
    }

    public final void setMaterial(@Nullable DoodleMaterial material) {
        ANRTrace.e(38994);
        this.material = material;
        ANRTrace.a(38994);
    }

    public final void setLevel(int level) {
        ANRTrace.e(38998);
        this.level = level;
        ANRTrace.a(38998);
    }

    public final void setSelected(boolean selected) {
        ANRTrace.e(38992);
        this.selected = selected;
        ANRTrace.a(38992);
    }

    public final void setCategoryName(@Nullable String categoryName) {
        ANRTrace.e(38996);
        this.categoryName = categoryName;
        ANRTrace.a(38996);
    }



    public final static SelectionCompanion SELECTION;
    /**
     * Shared by all instances and false from the moment the class loads until setGlobalEnabled
     * changes it.
     */
    private static boolean globalEnabled = false;

    static {
        ANRTrace.e(38999);
        // The companion is built once in the static initialiser, and the null marker selects the
        // public constructor, which only calls the private one.
        SELECTION = new SelectionCompanion(null);
        ANRTrace.a(38999);
    }

    public static final class SelectionCompanion {
        private SelectionCompanion() {
        }

        public SelectionCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isGlobalEnabled() {
            ANRTrace.e(1237);
            boolean enabled = DoodleSelection.isGlobalEnabled();
            ANRTrace.a(1237);
            return enabled;
        }

        public final void setGlobalEnabled(boolean enabled) {
            ANRTrace.e(1238);
            DoodleSelection.setGlobalEnabled(enabled);
            ANRTrace.a(1238);
        }
    }

    public static final boolean isGlobalEnabled() {
        ANRTrace.e(39000);
        boolean enabled = globalEnabled;
        ANRTrace.a(39000);
        return enabled;
    }

    public static final void setGlobalEnabled(boolean enabled) {
        ANRTrace.e(39001);
        globalEnabled = enabled;
        ANRTrace.a(39001);
    }
}
