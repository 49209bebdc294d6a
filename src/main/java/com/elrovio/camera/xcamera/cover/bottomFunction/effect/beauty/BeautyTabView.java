/*
 * Keeps five colors and two flags for a beauty tab list, as a MultiTypeAdapter subclass. The
 * colors come from ResCOLOR through ResourceUtil when the adapter is built, and are then only
 * read. The selected flag is reached through isActive and setActive, and enabled through
 * isEnabledState and setEnabledState. Every accessor calls ANRTrace.e and ANRTrace.a with one
 * shared number around its read or write. No method here calls refreshAll, so flag changes show
 * only when the adapter is refreshed elsewhere.
 */
package com.elrovio.camera.xcamera.cover.bottomFunction.effect.beauty;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrovio.util.ResourceUtil;
import com.elrovio.widget.recycler.MultiTypeAdapter;
import com.res.ANRTrace;
import com.res.provider.ResCOLOR;

public final class BeautyTabView extends MultiTypeAdapter {


    /**
     * Resolved once during construction, after the super constructor has run, and never
     * reassigned.
     */
    private final int color2a333333 = ResourceUtil.getColor(ResCOLOR.color_2a333333);

    private final int color333333 = ResourceUtil.getColor(ResCOLOR.color_333333);

    private final int colorE6ffffff = ResourceUtil.getColor(ResCOLOR.color_e6ffffff);

    private final int whiteColor = ResourceUtil.getColor(ResCOLOR.white);

    private final int primaryColor = ResourceUtil.getColor(ResCOLOR.Primary_A);

    private boolean selected;

    /**
     * Both flags start false, so a new adapter reports neither active nor enabled. In
     * EffectTabView, by contrast, the interactive flag starts true.
     */
    private boolean enabled;

    public final int getColor333333() {
        ANRTrace.e(14980);
        int i = color333333;
        ANRTrace.a(14980);
        return i;
    }

    public final int getColorE6ffffff() {
        ANRTrace.e(14981);
        int i = colorE6ffffff;
        ANRTrace.a(14981);
        return i;
    }

    public final int getWhiteColor() {
        ANRTrace.e(14982);
        int i = whiteColor;
        ANRTrace.a(14982);
        return i;
    }

    public final int getPrimaryColor() {
        ANRTrace.e(14983);
        int i = primaryColor;
        ANRTrace.a(14983);
        return i;
    }

    public BeautyTabView(@NonNull Context context) {
        super(context);
    }

    public final int getColor2a333333() {
        ANRTrace.e(14979);
        int i = color2a333333;
        ANRTrace.a(14979);
        return i;
    }

    public final boolean isEnabledState() {
        ANRTrace.e(14984);
        boolean z = enabled;
        ANRTrace.a(14984);
        return z;
    }

    /**
     * 是否处于选中状态
     */
    public final boolean isActive() {
        ANRTrace.e(14977);
        boolean z = selected;
        ANRTrace.a(14977);
        return z;
    }

    public final void setEnabledState(boolean enabled) {
        ANRTrace.e(14985);
        this.enabled = enabled;
        ANRTrace.a(14985);
    }

    /**
     * 设置选中状态
     */
    public final void setActive(boolean active) {
        ANRTrace.e(14978);
        selected = active;
        ANRTrace.a(14978);
    }
}
