/*
 * Caches the colours used to draw the makeup list's items and carries the per-list flags
 * (adjustable, beautyMode, loading, darkTheme) and the MakeupViewModel. The colours are resolved
 * once in the constructor and exposed through getters. The two item type ids live in static
 * fields, read and written by the Companion through the static access$ methods, so every
 * MakeupAdapter instance shares them. MakeupItemDecoration writes beautyMode when a group is
 * selected or cleared, then calls refreshAll on this adapter so the rows can read the new flag.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.elrovio.util.ViewUtils;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MakeupAdapter extends MultiTypeAdapter {
    public static final Companion Companion;
    /**
     * Static, so one value serves every adapter: a Companion setter called for one list changes
     * the id that all of them see, including adapters already built.
     */
    private static int itemTypeA;
    private static int itemTypeB;
    /**
     * Set to true in the constructor, so adjustable starts on while beautyMode and loading start
     * false.
     */
    private boolean adjustable;
    /**
     * Written by MakeupItemDecoration.onGroupSelected: true once a group is selected, false when
     * the selection is cleared.
     */
    private boolean beautyMode;
    private final int colorAlpha;
    private final int colorPressed;
    private final int colorPrimary;
    private final int colorSemiDark;
    private final int colorSemiWhite;
    private final int colorWhite;
    private boolean loading;
    @NonNull
    private final MakeupViewModel viewModel;
    private final int overlayWhite;
    private final int overlayWhite60;
    private final int textColorDefault;

    static {
        // The static block and most methods open with ANRTrace.e and close with ANRTrace.a, using
        // one number unique to that body; keep the pair matched if a body gains another exit path.
        ANRTrace.e(26008);
        Companion = new Companion(null);
        itemTypeA = 10002;
        itemTypeB = 10003;
        ANRTrace.a(26008);
    }

    /**
     * Colours are looked up once here and kept in final fields, so the getters return
     * construction-time values; a resource change after that is not seen until a new adapter is
     * built.
     */
    public MakeupAdapter(@NonNull Context context, @NonNull MakeupViewModel makeupViewModel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(makeupViewModel, "makeupViewModel");
        this.viewModel = makeupViewModel;
        this.adjustable = true;
        this.textColorDefault = ResourceUtil.getColor(ResCOLOR.color_2a333333);
        // Taken from a literal rather than the resource table, so it does not follow ResCOLOR.
        this.colorPressed = -13421773;
        this.colorSemiDark = ResourceUtil.getColor(ResCOLOR.color_cc333333);
        this.colorSemiWhite = ResourceUtil.getColor(ResCOLOR.color_e6ffffff);
        this.colorWhite = ResourceUtil.getColor(ResCOLOR.white);
        this.colorPrimary = ResourceUtil.getColor(ResCOLOR.Primary_A);
        // Uses the same ResCOLOR.white as colorWhite but looks it up through ViewUtils instead of
        // ResourceUtil.
        this.overlayWhite = ViewUtils.getColor(ResCOLOR.white);
        // The long is above Integer.MAX_VALUE, so the narrowing cast keeps only the low 32 bits:
        // 3425907507 − 4294967296 gives −869059789.
        this.colorAlpha = (int) 3425907507L;
        this.overlayWhite60 = ViewUtils.getColor(ResCOLOR.white60);
    }

    /**
     * Static entry point for the shared item type ids; each getter and setter goes through the
     * matching access$ method on MakeupAdapter.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getItemTypeA() {
            ANRTrace.e(11920);
            int i = MakeupAdapter.access$getItemTypeA$cp();
            ANRTrace.a(11920);
            return i;
        }

        /**
         * Affects every MakeupAdapter at once because the field is static; nothing here refreshes
         * lists already showing rows.
         */
        public final void setItemTypeA(int i) {
            ANRTrace.e(11921);
            MakeupAdapter.access$setItemTypeA$cp(i);
            ANRTrace.a(11921);
        }

        public final int getItemTypeB() {
            ANRTrace.e(11922);
            int i = MakeupAdapter.access$getItemTypeB$cp();
            ANRTrace.a(11922);
            return i;
        }

        public final void setItemTypeB(int i) {
            ANRTrace.e(11923);
            MakeupAdapter.access$setItemTypeB$cp(i);
            ANRTrace.a(11923);
        }
    }

    public final int getTextColorDefault() {
        ANRTrace.e(25998);
        int value = this.textColorDefault;
        ANRTrace.a(25998);
        return value;
    }

    public final int getColorPressed() {
        ANRTrace.e(25999);
        int value = this.colorPressed;
        ANRTrace.a(25999);
        return value;
    }

    public final int getColorSemiDark() {
        ANRTrace.e(26000);
        int value = this.colorSemiDark;
        ANRTrace.a(26000);
        return value;
    }

    public final int getColorSemiWhite() {
        ANRTrace.e(26001);
        int value = this.colorSemiWhite;
        ANRTrace.a(26001);
        return value;
    }

    public final int getColorWhite() {
        ANRTrace.e(26002);
        int value = this.colorWhite;
        ANRTrace.a(26002);
        return value;
    }

    @NonNull
    public final MakeupViewModel getViewModel() {
        ANRTrace.e(26007);
        MakeupViewModel value = this.viewModel;
        ANRTrace.a(26007);
        return value;
    }

    public final int getColorPrimary() {
        ANRTrace.e(26003);
        int value = this.colorPrimary;
        ANRTrace.a(26003);
        return value;
    }

    public final int getOverlayWhite() {
        ANRTrace.e(26004);
        int value = this.overlayWhite;
        ANRTrace.a(26004);
        return value;
    }

    public final int getColorAlpha() {
        ANRTrace.e(26005);
        int value = this.colorAlpha;
        ANRTrace.a(26005);
        return value;
    }

    public final int getOverlayWhite60() {
        ANRTrace.e(26006);
        int value = this.overlayWhite60;
        ANRTrace.a(26006);
        return value;
    }

    public final boolean getAdjustable() {
        ANRTrace.e(25992);
        boolean value = this.adjustable;
        ANRTrace.a(25992);
        return value;
    }

    /**
     * Only stores the flag and requests no refresh, so rows already bound keep their look until
     * the list is refreshed.
     */
    public final void setAdjustable(boolean z) {
        ANRTrace.e(25993);
        this.adjustable = z;
        ANRTrace.a(25993);
    }

    public final boolean getBeautyMode() {
        ANRTrace.e(25994);
        boolean value = this.beautyMode;
        ANRTrace.a(25994);
        return value;
    }

    /**
     * MakeupItemDecoration calls this and then refreshAll; any other caller has to refresh the
     * rows itself for the change to show.
     */
    public final void setBeautyMode(boolean z) {
        ANRTrace.e(25995);
        this.beautyMode = z;
        ANRTrace.a(25995);
    }

    public final boolean getLoading() {
        ANRTrace.e(25996);
        boolean value = this.loading;
        ANRTrace.a(25996);
        return value;
    }

    public final void setLoading(boolean z) {
        ANRTrace.e(25997);
        this.loading = z;
        ANRTrace.a(25997);
    }

    /**
     * Static bridges that read and write itemTypeA and itemTypeB for the Companion; they do no
     * checks, so any int is stored.
     */
    public static final int access$getItemTypeA$cp() {
        ANRTrace.e(26009);
        int i = itemTypeA;
        ANRTrace.a(26009);
        return i;
    }

    public static final int access$getItemTypeB$cp() {
        ANRTrace.e(26011);
        int i = itemTypeB;
        ANRTrace.a(26011);
        return i;
    }

    public static final void access$setItemTypeA$cp(int i) {
        ANRTrace.e(26010);
        itemTypeA = i;
        ANRTrace.a(26010);
    }

    public static final void access$setItemTypeB$cp(int i) {
        ANRTrace.e(26012);
        itemTypeB = i;
        ANRTrace.a(26012);
    }

    /** Whether the list is drawn on the dark (full-screen) panel; the light panel is the default. */
    private boolean darkTheme;

    /**
     * Unlike the other accessors, the darkTheme pair makes no ANRTrace calls.
     */
    public final boolean isDarkTheme() {
        return darkTheme;
    }

    public final void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    /** Payload that refreshes only the group names' colours. */
    public static final String GROUP = "GROUP";
}
