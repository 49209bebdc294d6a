/*
 * Holds the colors and two state flags shared by an effects tab list, as a MultiTypeAdapter
 * subclass. Six colors are looked up from ResCOLOR through ResourceUtil when the adapter is built,
 * and are only read after that. Each getter and setter calls ANRTrace.e and ANRTrace.a with the
 * same number around its single read or write. Of the setters, only setInteractiveAndRefresh calls
 * refreshAll, so the plain setters change state without redrawing anything.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import android.content.Context;

import androidx.annotation.Nullable;

import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

public final class EffectTabView extends MultiTypeAdapter {
    public EffectTabView(@Nullable Context context) {
        super(context);
    }

    /**
     * Field initializers run after super(context) returns, so each color is resolved once per
     * instance and kept as a final int. A later resource or theme change does not reach an
     * existing adapter.
     */
    private final int grayAColor = ResourceUtil.getColor(ResCOLOR.Gray_A);

    private final int darkTextColor = ResourceUtil.getColor(ResCOLOR.color_cc333333);

    private final int whiteColor = ResourceUtil.getColor(ResCOLOR.white);

    private final int white60Color = ResourceUtil.getColor(ResCOLOR.white60);

    private final int white30Color = ResourceUtil.getColor(ResCOLOR.white30);

    private final int grayBackgroundColor = ResourceUtil.getColor(ResCOLOR.Gray_Background);

    /**
     * highlighted starts false and interactive starts true, so a new adapter reports itself
     * interactive before any setter runs.
     */
    private boolean highlighted;
    private boolean interactive = true;

    public final int getWhite30Color() {
        ANRTrace.e(39753);
        int write30Color = this.white30Color;
        ANRTrace.a(39753);
        return write30Color;
    }

    public final int getGrayBackgroundColor() {
        ANRTrace.e(39754);
        int grayBG = this.grayBackgroundColor;
        ANRTrace.a(39754);
        return grayBG;
    }

    public final int getWhiteColor() {
        ANRTrace.e(39751);
        int white = this.whiteColor;
        ANRTrace.a(39751);
        return white;
    }

    public final int getGrayAColor() {
        ANRTrace.e(39749);
        int gray = this.grayAColor;
        ANRTrace.a(39749);
        return gray;
    }

    public final int getWhite60Color() {
        ANRTrace.e(39752);
        int white60 = this.white60Color;
        ANRTrace.a(39752);
        return white60;
    }

    public final int getDarkTextColor() {
        ANRTrace.e(39750);
        int dark = this.darkTextColor;
        ANRTrace.a(39750);
        return dark;
    }

    public final boolean isInteractive() {
        ANRTrace.e(39755);
        boolean interactive = this.interactive;
        ANRTrace.a(39755);
        return interactive;
    }

    public final boolean isHighlighted() {
        ANRTrace.e(39757);
        boolean highlighted = this.highlighted;
        ANRTrace.a(39757);
        return highlighted;
    }

    public final void setHighlighted(boolean highlighted) {
        ANRTrace.e(39758);
        this.highlighted = highlighted;
        ANRTrace.a(39758);
    }

    /**
     * Stores the flag only. Items already bound keep their look until refreshAll runs, which
     * setInteractiveAndRefresh does in one step.
     */
    public final void setInteractive(boolean interactive) {
        ANRTrace.e(39756);
        this.interactive = interactive;
        ANRTrace.a(39756);
    }

    /**
     * Updates the interactive flag and refreshes all items.
     *
     * @param interactive
     */
    public final void setInteractiveAndRefresh(boolean interactive) {
        ANRTrace.e(39759);
        // The flag is assigned before refreshAll, so any item redrawn during the refresh reads the
        // new value through isInteractive.
        this.interactive = interactive;
        this.refreshAll();
        ANRTrace.a(39759);
    }
}
