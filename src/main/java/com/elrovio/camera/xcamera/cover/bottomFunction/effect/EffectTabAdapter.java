package com.elrovio.camera.xcamera.cover.bottomFunction.effect;

import android.content.Context;

import com.elrovio.widget.recycler.MultiTypeAdapter;

/**
 * Adapter of the effect sub tabs. It carries the row's shared state that each tab reads when it
 * binds: whether the effect tab is highlighted (its own background then hides), whether the row
 * is interactive, and the two tab background colours (gray while interactive, white at 30%
 * otherwise).
 */
public class EffectTabAdapter extends MultiTypeAdapter {

    private boolean highlighted;
    private boolean interactive = true;
    /**
     * Colours are ARGB: 0xFFF2F2F2 is opaque light gray, and alpha 0x4D is 77 of 255, about 30%
     * white.
     */
    private final int grayBackgroundColor = 0xFFF2F2F2;
    private final int white30Color = 0x4DFFFFFF;

    public EffectTabAdapter(Context context) {
        super(context);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /**
     * Only stores the flag. Tabs read it when they bind, so a caller must refresh the items before
     * the change shows.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public int getGrayBackgroundColor() {
        return grayBackgroundColor;
    }

    public int getWhite30Color() {
        return white30Color;
    }
}
