/*
 * Holds four colours resolved once at construction and three mutable flags for a MultiTypeAdapter
 * list: expanded starts false, visible starts true and darkTheme starts false. Every field is only
 * stored and returned, and nothing here rebinds rows when a flag changes, so callers refresh the
 * list themselves.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.makeup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

import kotlin.jvm.internal.Intrinsics;

public final class MakeupChildAdapter extends MultiTypeAdapter {
    private boolean expanded;
    private final int textColorDefault;
    private final int colorDark;
    private final int colorWhite;
    private final int colorAccent;
    /**
     * Starts true, so a new adapter reports visible until setVisible(false) is called.
     */
    private boolean visible = true;

    /**
     * Colours are read from resources once and kept in final fields; this adapter does not pick up
     * later resource changes.
     */
    public MakeupChildAdapter(@NonNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.textColorDefault = ResourceUtil.getColor(ResCOLOR.color_2a333333);
        this.colorDark = ResourceUtil.getColor(ResCOLOR.color_333333);
        this.colorWhite = ResourceUtil.getColor(ResCOLOR.white);
        this.colorAccent = ResourceUtil.getColor(ResCOLOR.color_fa3274);
    }

    public final int getColorWhite() {
        ANRTrace.e(18784);
        int value = this.colorWhite;
        ANRTrace.a(18784);
        return value;
    }

    public final int getColorAccent() {
        ANRTrace.e(18785);
        int value = this.colorAccent;
        ANRTrace.a(18785);
        return value;
    }

    public final int getTextColorDefault() {
        ANRTrace.e(18782);
        int value = this.textColorDefault;
        ANRTrace.a(18782);
        return value;
    }

    public final boolean getVisible() {
        ANRTrace.e(18780);
        boolean value = this.visible;
        ANRTrace.a(18780);
        return value;
    }

    public final boolean getExpanded() {
        ANRTrace.e(18778);
        boolean value = this.expanded;
        ANRTrace.a(18778);
        return value;
    }

    public final int getColorDark() {
        ANRTrace.e(18783);
        int value = this.colorDark;
        ANRTrace.a(18783);
        return value;
    }

    public final void setVisible(boolean z) {
        ANRTrace.e(18781);
        this.visible = z;
        ANRTrace.a(18781);
    }

    /**
     * Only stores the flag; getExpanded returns whatever was last set, false by default.
     */
    public final void setExpanded(boolean z) {
        ANRTrace.e(18779);
        this.expanded = z;
        ANRTrace.a(18779);
    }

    /** Whether the list is drawn on the dark (full-screen) panel; the light panel is the default. */
    private boolean darkTheme;

    /**
     * Makes no ANRTrace calls, unlike the other accessors.
     */
    public final boolean isDarkTheme() {
        return darkTheme;
    }

    public final void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }
}
